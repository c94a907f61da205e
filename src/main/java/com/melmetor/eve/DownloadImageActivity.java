package com.melmetor.eve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the full view of the image whose URL comes in extra "m".
 */
public class DownloadImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_image);
        ImageView image = (ImageView) findViewById(R.id.full_image);
        Picasso.with(this)
                .load(getIntent().getStringExtra("m"))
                .into(image);
    }
}
