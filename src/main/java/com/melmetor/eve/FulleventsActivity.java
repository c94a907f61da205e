/*
 * Shows one event's details from values passed in the launching intent's extras. The extras are
 * "d" (image URL), "e" (title), "f" (date) and "g" (description). The title is used both for the
 * screen title and for a text view. Picasso loads the image from the URL, and tapping the image
 * opens DownloadImageActivity with the same URL under "m".
 */
package com.melmetor.eve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class FulleventsActivity extends AppCompatActivity {
    TextView title,description,date;
    Context context;
    AppCompatImageView image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullevents);
        title = (TextView)findViewById(R.id.event_title1);
        description = (TextView)findViewById(R.id.event_desc1);
        date = (TextView)findViewById(R.id.event_date1);
        image = (AppCompatImageView) findViewById(R.id.event_image1);

        Intent intent=getIntent();
        // getExtras returns null when the intent has no extras, so the launching code must supply
        // this bundle with these four keys.
        Bundle extras=intent.getExtras();

        // Declared final so the anonymous click listener below can capture it.
        final String imageUrl=extras.getString("d");
        String eventTitle=extras.getString("e");
        String eventDate=extras.getString("f");
        String eventDescription=extras.getString("g");
        setTitle(eventTitle);

        context = this;
        // Picasso fetches and decodes the image off the main thread and sets it on the view when
        // ready, so the text fields fill in without waiting.
        Picasso.with(context)
                .load(imageUrl)
                .into(image);

        title.setText(eventTitle);
        date.setText(eventDate);
        description.setText(eventDescription);


        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the image in full view
                Intent gotofullimage = new Intent(FulleventsActivity.this, DownloadImageActivity.class);
                // Passes the same URL on, so the full view loads the image this screen showed.
                gotofullimage.putExtra("m",imageUrl);
                startActivity(gotofullimage);
            }
        });

    }
}
