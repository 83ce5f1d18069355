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

public class Checck extends AppCompatActivity {
    TextView referenceView;
    TextView numberView;
    TextView balanceView;
    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checck);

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

        String reference = (String) getIntent().getSerializableExtra("Lref2");
        String number = (String) getIntent().getSerializableExtra("Lnmr2");
        String balance = (String) getIntent().getSerializableExtra("Lsol2");


        referenceView = this.findViewById(R.id.textView17);
        referenceView.setText(String.valueOf(reference));
        numberView = this.findViewById(R.id.textView19);
        numberView.setText(String.valueOf(number));
        balanceView = this.findViewById(R.id.textView21);
        balanceView.setText(String.valueOf(balance));



        final Button googleBtn = findViewById(R.id.button9);
        final Button facBtn = findViewById(R.id.button10);
        final Button twitBtn = findViewById(R.id.button11);


        Button backBtn = findViewById(R.id.button6);
        // back to the number entry activity
        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent myIntent = new Intent(Checck.this, Numer.class);
                // with the offers it was opened with
                myIntent.putExtras(getIntent());
                Checck.this.startActivity(myIntent);
            }
        });
        Button validBtn = findViewById(R.id.button7);
        // show the three option buttons
        validBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                googleBtn.setVisibility(View.VISIBLE);
                facBtn.setVisibility(View.VISIBLE);
                twitBtn.setVisibility(View.VISIBLE);
                // show the interstitial ad
                interstitialAd.show();

                googleBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        //move to share activity
                        Intent myIntent = new Intent(Checck.this, F1.class);
                        Checck.this.startActivity(myIntent);
                        // try to call Ads if it's loaded
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                });
                facBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        Intent myIntent = new Intent(Checck.this, FF2.class);
                        Checck.this.startActivity(myIntent);
                        // try to call Ads if it's loaded
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                });

                twitBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        Intent myIntent = new Intent(Checck.this, FFF3.class);
                        Checck.this.startActivity(myIntent);
                        // try to call Ads if it's loaded
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                });
            }
        });

    }//Oncreate
    //create new request managment of ads
    private void requestNewInterstitial() {
        AdRequest adRequest = P1.adRequest(this);
        interstitialAd.loadAd(adRequest);
    }
}
