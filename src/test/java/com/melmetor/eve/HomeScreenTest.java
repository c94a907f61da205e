/*
 * Robolectric tests of the home screen, EventsActivity, which is set up once per test through a
 * controller kept in a field, so that a test can pause and resume it. The tests drive the category
 * buttons, drawer items, toolbar menu and Back key directly. They check the intents that start,
 * the toasts and dialogs that appear, and whether the activity finishes. The college is stored in
 * the default SharedPreferences under "list1" and is read in onResume, so every change is followed
 * by pause and resume before the next tap.
 */
package com.melmetor.eve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets a freshly
     * set-up activity.
     */
    private final ActivityController<EventsActivity> controller = Robolectric.buildActivity(EventsActivity.class).setup();
    private final EventsActivity home = controller.get();

    /**
     * A depth-first walk that stops at each Button, so buttons are collected in layout order and
     * children of a Button are not searched.
     */
    private static void collectButtons(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    private List<Button> categoryButtons() {
        List<Button> buttons = new ArrayList<>();
        // Searching from the drawer layout yields the category buttons; the first test expects
        // exactly 12 of them.
        collectButtons(home.findViewById(R.id.drawer_layout), buttons);
        return buttons;
    }

    private void chooseCollege(String college) {
        // apply() changes the in-memory value at once, so the resume that follows already reads
        // the new college.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("list1", college).apply();
        // Pausing and then resuming runs onResume again, and that is where the home screen reloads
        // the college.
        controller.pause().resume();
    }

    private Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    private void assertStarted(Class<?> activity) {
        assertEquals(activity.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void categoryButtonsOpenTheListForTheStoredCollege() {
        assertEquals(12, categoryButtons().size());
        for (Button category : categoryButtons()) {
            category.performClick();
            Intent list = nextStarted();
            assertEquals(ViewActivity.class.getName(), list.getComponent().getClassName());
            // Each button's category extra is its label in lower case; for example, a label
            // "Music" sends "music".
            assertEquals(category.getText().toString().toLowerCase(), list.getStringExtra("carrier"));
            // With nothing stored, the college key defaults to "kiit".
            assertEquals("kiit", list.getStringExtra("w"));
        }

        // The stored entry name is translated to a database key before it is sent as extra w.
        chooseCollege("IIT Bhubaneswar");
        categoryButtons().get(0).performClick();
        assertEquals("iitbbsr", nextStarted().getStringExtra("w"));

        // For "Others" no list starts, and a toast explains why.
        chooseCollege("Others");
        categoryButtons().get(0).performClick();
        assertNull(nextStarted());
        assertEquals("No other university found!", ShadowToast.getTextOfLatestToast());
    }

    private void tapDrawerItem(int id) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void collegeChosenInSettingsAppliesBackOnTheHomeScreen() {
        tapDrawerItem(R.id.nav_select);
        Intent settings = nextStarted();
        PreferenceSettingsActivity activity =
                Robolectric.buildActivity(PreferenceSettingsActivity.class, settings).setup().get();
        @SuppressWarnings("deprecation")
        ListPreference college = (ListPreference) activity.findPreference("list1");
        // ListPreference.setValue also persists the value under "list1" in the default
        // preferences, which the home screen reads; the third entry value comes back as "bits".
        college.setValue(college.getEntryValues()[2].toString());
        activity.finish();

        // Returning from settings is simulated by pausing and resuming the home screen.
        controller.pause().resume();
        home.dance1(null);
        assertEquals("bits", nextStarted().getStringExtra("w"));
    }

    @Test
    public void feedbackNeedsEveryFieldThenGoesToAnEmailApp() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText name = feedback.findViewById(R.id.editText1);
        EditText college = feedback.findViewById(R.id.editText2);
        EditText text = feedback.findViewById(R.id.editText3);
        // A name made only of spaces must count as empty, so the check ignores surrounding blanks.
        name.setText("   ");
        college.setText("KIIT");
        feedback.findViewById(R.id.fab).performClick();
        assertEquals("Hey! You must have a name", name.getError());
        // The college field is filled, so only the two empty fields get errors.
        assertNull(college.getError());
        assertEquals("You are here for some feedback,right?", text.getError());
        assertEquals("Some fields are empty.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        name.setText("Ann");
        text.setText("Great app");
        feedback.findViewById(R.id.fab).performClick();
        // The mail intent is wrapped in a chooser, so it is read back from EXTRA_INTENT.
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto: support@campus-events.example", mail.getDataString());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body holds the name in upper case, then the college followed by a period, then the
        // text on its own line; "Ann" becomes "ANN".
        assertEquals("Name : ANN\nCollege : KIIT.\nGreat app", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        tapDrawerItem(R.id.nav_feedback);
        assertStarted(FeedbackActivity.class);
        tapDrawerItem(R.id.nav_about_us);
        assertStarted(AboutusActivity.class);

        tapDrawerItem(R.id.nav_rate);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate item opens a market: link to this app's package.
        assertEquals("market://details?id=com.melmetor.eve", rate.getDataString());
        // With no app store to handle the link, the tap must not crash the home screen.
        shadowOf(home.getApplication()).checkActivities(true);
        tapDrawerItem(R.id.nav_rate);
        assertEquals("No app store found!", ShadowToast.getTextOfLatestToast());
        // Turned back off, so later starts in this test are recorded without needing a resolving
        // activity.
        shadowOf(home.getApplication()).checkActivities(false);

        tapDrawerItem(R.id.nav_event_post);
        // The post-event item shows a dialog instead of starting an activity.
        Dialog post = ShadowDialog.getLatestDialog();
        assertTrue(post.isShowing());
        assertEquals("Post Your Event", ((TextView) post.findViewById(R.id.alertTitle)).getText());
    }

    @Test
    public void optionsMenuSharesHelpsAndExits() {
        // Idle first so any posted options-menu setup has run before the toolbar menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must carry the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.melmetor.eve"));

        // item1 opens HelpActivity and leaves the home screen running, while item3 finishes it.
        toolbar.getMenu().performIdentifierAction(R.id.item1, 0);
        assertStarted(HelpActivity.class);
        assertFalse(home.isFinishing());
        toolbar.getMenu().performIdentifierAction(R.id.item3, 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerElseAsksBeforeExiting() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // The drawer slides shut as it is drawn: draw frames while Robolectric's clock moves on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 20 frames of 50 ms give one simulated second for the close animation.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first Back only closes the drawer, and the activity must not finish.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        android.support.v7.app.AlertDialog exit =
                (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) exit.findViewById(android.R.id.message)).getText());
        // Confirming the exit dialog finishes the home screen; idle() runs any posted dismissal
        // and finish steps before the check.
        exit.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
