package free.up.toip.mobil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Menu extends AppCompatActivity {
    private AdView mAV ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAV = findViewById(R.id.adView);

        // Instantiate an AdRequest
        AdRequest adRequest = P1.adRequest(this);

        mAV.loadAd(adRequest);
        final Button recharg1 = findViewById(R.id.button33);

        recharg1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                int min = 1;
                int max = 39;
                //1-39 this is euro recharge

                Random rand1 = new Random();
                int rValu1 = rand1.nextInt(max - min + 1) + min;

                Random rand2 = new Random();
                int rValu2 = rand2.nextInt(max - min + 1) + min;

                Random rand3 = new Random();
                int rValu3 = rand3.nextInt(max - min + 1) + min;

                String promoe1 =(rValu1 + "\u20AC");
                String promoe2 =(rValu2 + "\u20AC");
                String promoe3 =(rValu3 + "\u20AC");

                Intent i = new Intent(Menu.this, Numer.class);
                i.putExtra("a1", promoe1);
                i.putExtra("a2", promoe2);
                i.putExtra("a3", promoe3);
                startActivity(i);
            }
        });
        final Button recharg2 = findViewById(R.id.button444);

        recharg2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                int min = 1;
                int max = 29;
                //1-29 this is mobile plans

                Random rand1 = new Random();
                int rValu1 = rand1.nextInt(max - min + 1) + min;

                Random rand2 = new Random();
                int rValu2 = rand2.nextInt(max - min + 1) + min;

                Random rand3 = new Random();
                int rValu3 = rand3.nextInt(max - min + 1) + min;

                String promoe1 =(rValu1 + "Go");
                String promoe2 =(rValu2 + "Go");
                String promoe3 =(rValu3 + "Go");

                Intent i = new Intent(Menu.this, Numer.class);
                i.putExtra("a1", promoe1);
                i.putExtra("a2", promoe2);
                i.putExtra("a3", promoe3);
                startActivity(i);
            }
        });
    }


}
