/*
 * Collects a name, a college and a feedback text. When the floating button is pressed, it sends
 * them to an email app. onFabClick checks all three fields first. If any is empty after trimming,
 * it marks each empty field with an error and shows one Toast. Otherwise it builds a mailto intent
 * with the fields in the body and offers a chooser.
 */
package com.melmetor.eve;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class FeedbackActivity extends AppCompatActivity {
    FloatingActionButton fab;
    /**
     * Bound in onCreate from editText1 to editText3, in that order; onFabClick reads all three.
     */
    EditText name,college,feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle("Feedback");
        fab =(FloatingActionButton)findViewById(R.id.fab);
        name =(EditText)findViewById(R.id.editText1);
        college =(EditText)findViewById(R.id.editText2);
        feedback =(EditText)findViewById(R.id.editText3);



    }
    public void onFabClick(View v){
        // Trimming means a field holding only spaces counts as length 0 and is rejected like an
        // empty one.
        int nameLength = name.getText().toString().trim().length();
        int collegeLength = college.getText().toString().trim().length();
        int feedbackLength = feedback.getText().toString().trim().length();
        if(nameLength==0||collegeLength==0||feedbackLength==0){
            // Separate ifs, not else-ifs, so all empty fields get their error at once. For
            // example, empty name and feedback both get marked while college does not.
            if(nameLength==0){
                name.setError("Hey! You must have a name");
            }if(collegeLength==0){
                college.setError("We need to know your college to help you better");
            }if(feedbackLength==0){
                feedback.setError("You are here for some feedback,right?");
            }
            Toast.makeText(this, "Some fields are empty.",Toast.LENGTH_SHORT).show();
        }else {
            //send mail
            Intent send = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
            send.setData(Uri.parse("mailto: support@campus-events.example"));
            send.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            // Only the name is upper-cased. For example, name "ann", college "X" and text "hi"
            // give "Name : ANN\nCollege : X.\nhi".
            send.putExtra(Intent.EXTRA_TEXT, "Name : " + name.getText().toString().toUpperCase() + "\nCollege : " + college.getText().toString() + ".\n" + feedback.getText().toString());
            startActivity(Intent.createChooser(send, "Choose an email client"));

        }
    }
}
