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
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.adView);

        // Instantiate an AdRequest
        AdRequest adRequest = P1.adRequest(this);

        adView.loadAd(adRequest);
        final Button rechargeBtn = findViewById(R.id.button33);

        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                int min = 1;
                int max = 39;
                //1-39 this is euro recharge

                Random rand1 = new Random();
                int value1 = rand1.nextInt(max - min + 1) + min;

                Random rand2 = new Random();
                int value2 = rand2.nextInt(max - min + 1) + min;

                Random rand3 = new Random();
                int value3 = rand3.nextInt(max - min + 1) + min;

                String offer1 =(value1 + "\u20AC");
                String offer2 =(value2 + "\u20AC");
                String offer3 =(value3 + "\u20AC");

                Intent i = new Intent(Menu.this, Numer.class);
                i.putExtra("a1", offer1);
                i.putExtra("a2", offer2);
                i.putExtra("a3", offer3);
                startActivity(i);
            }
        });
        final Button planBtn = findViewById(R.id.button444);

        planBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                int min = 1;
                int max = 29;
                //1-29 this is mobile plans

                Random rand1 = new Random();
                int value1 = rand1.nextInt(max - min + 1) + min;

                Random rand2 = new Random();
                int value2 = rand2.nextInt(max - min + 1) + min;

                Random rand3 = new Random();
                int value3 = rand3.nextInt(max - min + 1) + min;

                String offer1 =(value1 + "Go");
                String offer2 =(value2 + "Go");
                String offer3 =(value3 + "Go");

                Intent i = new Intent(Menu.this, Numer.class);
                i.putExtra("a1", offer1);
                i.putExtra("a2", offer2);
                i.putExtra("a3", offer3);
                startActivity(i);
            }
        });
    }


}
