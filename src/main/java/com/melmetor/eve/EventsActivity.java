/*
 * Main screen of the app, with a navigation drawer, an options menu and a set of event-category
 * buttons. onResume reads the college chosen in the default shared preferences into collegeName.
 * Each category handler then reads collegeName. For the three known colleges, the handler starts
 * ViewActivity with the category under "carrier" and a short college key under "w". For "Others",
 * it shows a Toast instead. The drawer and the options menu lead to feedback, help, about,
 * settings, sharing and store pages, and the back key asks for confirmation before closing.
 */
package com.melmetor.eve;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

/**
 * Implements the drawer's item listener itself, so onNavigationItemSelected below receives drawer
 * clicks.
 */
public class EventsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public String collegeId;
    /**
     * Holds one of the four college labels that onResume accepts. Every category handler compares
     * against it, so it must be set before any of them runs.
     */
    public String collegeName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        setTitle("Events");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toggle ties the drawer to the toolbar's home icon, and syncState draws the icon to
        // match whether the drawer is open or closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Routes drawer item clicks to this activity's onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
    }
    @Override
    protected void onResume() {
        // Runs on every return to the screen, not only the first, so a college changed on the
        // settings screen takes effect as soon as the user comes back here.
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the stored selection under key "list1", defaulting to "KIIT University" when
        // nothing has been saved yet.
        String colleges=prefs.getString("list1",   "KIIT University");
        // Only these four exact strings update collegeName; any other stored value leaves the
        // field as it was.
        if(colleges.equals("KIIT University")){
            collegeName = "KIIT University";
        }else if(colleges.equals("IIT Bhubaneswar")){
            collegeName = "IIT Bhubaneswar";
        }else if(colleges.equals("BITS Mesra")){
            collegeName = "BITS Mesra";
        }else if(colleges.equals("Others")){
            collegeName = "Others";
        }

    }
    /**
     * The public, single-View signature is the form a layout onClick attribute needs. For example,
     * with collegeName "bits mesra" the case-insensitive match picks the third branch, so
     * ViewActivity gets carrier "music" and w "bits", with request code 1.
     */
    public void music1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","music");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","music");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","music");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "sports". For example, IIT Bhubaneswar yields w
     * "iitbbsr", and "Others" gives only the Toast.
     */
    public void sports1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","sports");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","sports");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","sports");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "dance". The college keys sent in "w" are "kiit",
     * "iitbbsr" and "bits".
     */
    public void dance1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","dance");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","dance");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","dance");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "tech". A collegeName matching none of the four
     * branches starts nothing and shows nothing.
     */
    public void tech1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","tech");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","tech");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","tech");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "education". ViewActivity is started for a result
     * with request code 1, as in every other handler.
     */
    public void education1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","education");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","education");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","education");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "cultural". For example, KIIT University sends
     * carrier "cultural" and w "kiit".
     */
    public void cultural1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","cultural");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","cultural");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","cultural");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "social". "Others" shows the short "No other
     * university found!" Toast.
     */
    public void social1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","social");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","social");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","social");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "fest". For example, BITS Mesra sends carrier "fest"
     * and w "bits".
     */
    public void fest1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","fest");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","fest");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","fest");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "quiz". The comparisons ignore case, so the stored
     * label's capitalisation does not matter here.
     */
    public void quiz1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","quiz");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","quiz");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","quiz");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "drama". For example, IIT Bhubaneswar sends w
     * "iitbbsr".
     */
    public void drama1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","drama");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","drama");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","drama");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "art". Only the carrier string differs from the other
     * category handlers.
     */
    public void art1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","art");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","art");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","art");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same branching as music1, with carrier "others". This is the category value, separate from
     * the college label "Others", which still gives the Toast.
     */
    public void others1(View view) {
        if(collegeName.equalsIgnoreCase("KIIT University")) {

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","others");
            i.putExtra("w","kiit");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("IIT Bhubaneswar")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","others");
            i.putExtra("w","iitbbsr");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("BITS Mesra")){

            Intent i = new Intent(EventsActivity.this, ViewActivity.class);
            i.putExtra("carrier","others");
            i.putExtra("w","bits");
            startActivityForResult(i, 1);

        }else if(collegeName.equalsIgnoreCase("Others")){

            Toast.makeText(this, "No other university found!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the optionmenu resource, which supplies the share, item1 and item3 entries
        // handled below.
        getMenuInflater().inflate(R.menu.optionmenu,menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.share){
            // Builds a plain-text ACTION_SEND intent. Wrapping it in a chooser lets the user pick
            // the app that receives the subject and body.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Hey there! I found this new app on playstore.Its notifies you about the upcoming events happening in college.Download it from google playstore.Here's the link:https://play.google.com/store/apps/details?id=com.melmetor.eve";
            String shareSub = "EvE:College events.In and around.";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
        }else if(id==R.id.item3){
            // The item3 entry closes this activity directly, without the confirmation dialog that
            // the back key shows.
            finish();
        }else if(id==R.id.item1){
            Intent i = new Intent(EventsActivity.this, HelpActivity.class);
            startActivity(i);

        }
        // Every branch, including the handled ones, falls through to the superclass result, so
        // handled items are not reported as consumed here.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // The first back press only closes an open drawer. The exit dialog appears only once the
        // drawer is already closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(EventsActivity.this);
            alert.setMessage("Do you want to exit?");
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Finishes this activity from inside the anonymous listener, which is why it
                    // uses the qualified EventsActivity.this.
                    EventsActivity.this.finish();
                }
            });
            // The Cancel handler is empty because AlertDialog dismisses itself on a button click,
            // which returns the user to the screen.
            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //do nothing
                }
            });

            AlertDialog dialog = alert.create();
            dialog.show();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each drawer item below either starts another activity or shows a dialog. All of them
        // then reach the drawer-closing code at the end.
        if (id == R.id.nav_feedback) {
            Intent i = new Intent(EventsActivity.this,FeedbackActivity.class);
            startActivity(i);

        } else if (id == R.id.nav_event_post) {
            // Shows a one-button informational dialog. The neutral button's listener is empty
            // because the click alone dismisses it.
            AlertDialog.Builder post = new AlertDialog.Builder(EventsActivity.this);
            post.setTitle("Post Your Event");
            post.setMessage("Hello! Please contact in the email below for posting your event advertisement.Our posting policy is completly free.Thank you.\n*No hidden condition applied.\n\nEmail: support@campus-events.example");
            post.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            //show alert
            AlertDialog postDialog = post.create();
            postDialog.show();

        } else if (id == R.id.nav_rate) {
            // The market: scheme opens only where an app handles it. With none installed, a
            // Toast says so.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.melmetor.eve"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app store found!",Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_about_us) {
            // Opens the about page. i2 and i3 are just separate local intents for their own
            // branches.
            Intent i2 = new Intent(EventsActivity.this,AboutusActivity.class);
            startActivity(i2);
        }else if (id == R.id.nav_select) {
            // Opens the settings screen. The onResume reload above picks up any change to "list1"
            // when the user returns.
            Intent i3 = new Intent(EventsActivity.this,PreferenceSettingsActivity.class);
            startActivity(i3);
        }

        // Closes the drawer after any item, including unrecognised ones, and returns true so the
        // clicked item is shown as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
