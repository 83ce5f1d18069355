package free.up.toip.mobil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class F1 extends AppCompatActivity {
    TextView messageView;

    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f1);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.adView);

        // Instantiate an AdRequest
        AdRequest adRequest = P1.adRequest(this);

        adView.loadAd(adRequest);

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

        int min = 3;
        int max = 7;
        Random rand = new Random();
        // get a random interger value
        int randomNum = rand.nextInt(max - min + 1) + min;
        String promptText = getString(R.string.a) +" "+randomNum+" "+ getString(R.string.aa);


        messageView = this.findViewById(R.id.textView28);
        messageView.setText(promptText);

        // share the app link
        final Button shareBtn = findViewById(R.id.button15);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Free FalcoTopUp");
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareViaMes)+ "\n\n https://play.google.com/store/apps/details?id=free.up.toip.mobil \n\n");
                    startActivity(Intent.createChooser(i, getString(R.string.shareVia)));
                } catch(Exception e) {
                }

            }
        });
        //move to choice mobile plan acivity
        Button menuBtn=findViewById(R.id.button16);
        menuBtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                Intent myIntent = new Intent(F1.this, Menu.class);
                F1.this.startActivity(myIntent);
                // try to call Ads if it's loaded
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    //create new request managment of ads
    private void requestNewInterstitial() {
        AdRequest adRequest = P1.adRequest(this);
        interstitialAd.loadAd(adRequest);
    }

}
