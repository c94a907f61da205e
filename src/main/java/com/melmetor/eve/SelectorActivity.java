/*
 * First-run screen where the user picks a college from a spinner before continuing to
 * SplashActivity. On later launches, Session reports that it is not the first launch, so onCreate
 * goes straight on. The spinner listener turns the chosen label into a short key in name, with
 * "none" for the prompt entry and for "Others". Both buttons proceed only when name is not "none".
 * launchHomeScreen clears the first-launch flag, passes name as "clg" and finishes this activity.
 */
package com.melmetor.eve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class SelectorActivity extends Activity {

    private ViewPager viewPager;

    private Button btnSkip, btnNext;
Spinner spinner;
    public String name;
    /**
     * Index 0 is a prompt rather than a college. Spinner positions index straight into this array,
     * so the order sets which key each position yields.
     */
    public String[] college = {"Select your college", "KIIT University", "IIT Bhubaneswar", "BITS Mesra", "Others"};
    private TextView[] dots;
    private int[] layouts;
    private Session session;
    private LinearLayout dotsLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new Session(this);
        // After the first successful selection, launchHomeScreen has cleared the flag, so later
        // launches take this path.
        if (!session.isFirstTimeLaunch()) {
            launchHomeScreen();
            finish();
        }
        setContentView(R.layout.activity_selector);
        //Spinner Work
        spinner = (Spinner)findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,college);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Spinner item selection Listener
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item

                if(college[position].equals("Select your college")){
                    Toast.makeText(SelectorActivity.this, "Select a college!",Toast.LENGTH_SHORT).show();
                    name="none";
                }else if(college[position].equalsIgnoreCase("Others")) {
                    Toast.makeText(SelectorActivity.this, "Not available",Toast.LENGTH_SHORT).show();
                    name = "none";
                }else if(college[position].equalsIgnoreCase("KIIT University")){
                    name = "kiit";
                }
                else if(college[position].equalsIgnoreCase("IIT Bhubaneswar")){
                    name = "iitbbs";
                } else if(college[position].equalsIgnoreCase("BITS Mesra")){
                    name = "bits";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?>arg0){
            }
        });
        btnSkip = (Button) findViewById(R.id.btn_skip1);
        btnNext = (Button) findViewById(R.id.btn_next1);

        // Skip button click listener
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip and Next apply the same check and do the same thing, so neither can pass
                // the prompt or "Others" entry.
                if(name.equalsIgnoreCase("none")){
                    Toast.makeText(SelectorActivity.this, "Select a college to continue!",Toast.LENGTH_SHORT).show();
                }else {
                    launchHomeScreen();
                }

            }
        });
        // Next button click listener
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(name.equalsIgnoreCase("none")){
                    Toast.makeText(SelectorActivity.this, "Select a college to continue!",Toast.LENGTH_SHORT).show();
                }else {
                    launchHomeScreen();
                }

            }
        });
    }
    /**
     * Clearing the flag before moving on is what makes the next onCreate skip this screen.
     */
    private void launchHomeScreen() {
        session.setFirstTimeLaunch(false);
        Intent i = new Intent(SelectorActivity.this, SplashActivity.class);
        // Hands the selected key to SplashActivity under "clg".
        i.putExtra("clg",name);
        startActivityForResult(i, 1);
        // Finishing removes this screen from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

}
