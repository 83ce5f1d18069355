package free.up.toip.mobil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;

import java.util.Random;

public class Numer extends AppCompatActivity {

    CountryCodePicker ccp;
    EditText numberField;
    private RadioGroup radioGroup;
    private RadioButton selectedOffer;
    TextView firstValueView;
    TextView secondValueView;
    TextView thirdValueView;
    TextView referenceView;
    TextView promotionLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numer);

        String offer1 = (String) getIntent().getSerializableExtra("a1");
        String offer2 = (String) getIntent().getSerializableExtra("a2");
        String offer3 = (String) getIntent().getSerializableExtra("a3");

        ccp = findViewById(R.id.ccp);

        referenceView = this.findViewById(R.id.textView6606);
        Random rand = new Random();
        int n = 99999;
        // get a random reference number (never 0)
        int reference = rand.nextInt(n) + 1;
        referenceView.setText(String.valueOf(reference));


        numberField = findViewById(R.id.nmra);

        promotionLabel = findViewById(R.id.textView8);

        radioGroup = findViewById(R.id.Rd);

        final Button nextBtn = findViewById(R.id.button06);

        final Button verifBtn = findViewById(R.id.button555);

        verifBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                //getText first
                if (numberField.getText().toString().length() == 0)
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.errNum),Toast.LENGTH_SHORT).show();
                }
                else {
                    // set the view
                    firstValueView = Numer.this.findViewById(R.id.r1);
                    firstValueView.setText(String.valueOf(offer1));

                    // set the view
                    secondValueView = Numer.this.findViewById(R.id.r2);
                    secondValueView.setText(String.valueOf(offer2));

                    // set the view
                    thirdValueView = Numer.this.findViewById(R.id.r3);
                    thirdValueView.setText(String.valueOf(offer3));

                    promotionLabel.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.VISIBLE);

                    nextBtn.setVisibility(View.VISIBLE);
                    nextBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            //getText first
                            if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) {
                                Toast.makeText(getApplicationContext(), getString(R.string.errPromo), Toast.LENGTH_SHORT).show();

                            }else {
                                // get selected radio button from radioGroup
                                String number = numberField.getText().toString();
                                String ref = referenceView.getText().toString();
                                int selectedId = radioGroup.getCheckedRadioButtonId();
                                // find the radiobutton by returned id
                                selectedOffer = findViewById(selectedId);
                                String balance = selectedOffer.getText().toString();


                                Intent a = new Intent(Numer.this, Loading.class);
                                a.putExtra("reference", ref);
                                a.putExtra("numero", number);
                                a.putExtra("solde", balance);
                                // hand on the offers, for a return to this form from the check screen
                                a.putExtras(getIntent());
                                startActivity(a);
                            }
                        }
                    });
                }
            }
        });

    }
}
