package free.up.toip.mobil;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Loading extends AppCompatActivity {

    private static int SPLASH_TIME_OUT = 5000;

    private InterstitialAd interstitialAd;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        // Instantiate an InterstitialAd object
        interstitialAd = new InterstitialAd(this);

        // Set the ad unit ID
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Set the AdListener
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // create try to ask ads
        requestNewInterstitial();

        String reference = (String) getIntent().getSerializableExtra("reference");
        String number = (String) getIntent().getSerializableExtra("numero");
        String balance = (String) getIntent().getSerializableExtra("solde");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //check internet connection
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED))

                {
                    //**Red Internet Connection
                    Intent i = new Intent(Loading.this, Checck.class);
                    // Pass a value from activity A to B
                    i.putExtra("Lref2", reference);
                    i.putExtra("Lnmr2", number);
                    i.putExtra("Lsol2", balance);
                    i.putExtras(getIntent());

                    startActivity(i);

                    // close this activity
                    finish();
                    // try to call Ads if it's loaded
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                } else
                {
                    //Red Internet disconnected
                    Toast.makeText(Loading.this, getString(R.string.internet), Toast.LENGTH_SHORT).show();
                }

            }
        }, SPLASH_TIME_OUT);
    }//end oncreate
    //the loading screen is left: the check screen is not opened
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    //create new request managment of ads
    private void requestNewInterstitial() {
        AdRequest adRequest = P1.adRequest(this);
        interstitialAd.loadAd(adRequest);
    }
}
