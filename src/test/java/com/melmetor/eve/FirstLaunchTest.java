/*
 * Robolectric tests of start-up. launch() builds whichever activity the manifest marks as the
 * launcher, as a phone would. The tests check that the college selector refuses to go on until a
 * usable college is picked, then stores the choice, clears the Session flag and opens the splash
 * screen. A second launch in the same test then skips straight to the splash screen, and the
 * splash screen opens EventsActivity after its delay.
 */
package com.melmetor.eve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    /** Starts the app as a phone's launcher does, from the manifest's launch intent. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager supplies the launcher intent, so the test follows the manifest's
        // entry point instead of naming an activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> first =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(first, intent).setup().get();
        // Runs anything the first screen posted, such as toasts or redirects, before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The start command of the README: launches the app and prints what its first screen shows. */
    @Test
    public void launcherStartsTheCollegeSelector() throws Exception {
        Activity first = launch();
        // The manifest must name Common as the application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Common);
        assertTrue(first instanceof SelectorActivity);
        StringBuilder screen = new StringBuilder();
        // Walks the window's view tree depth-first from the decor view.
        printTexts(first.getWindow().getDecorView(), screen);
        System.out.println("First screen of " + first.getClass().getSimpleName() + ":" + screen
                + "\n  toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void printTexts(View view, StringBuilder screen) {
        // Only TextViews that are shown count, and Button extends TextView, so button labels are
        // printed too.
        if (view instanceof TextView && view.isShown()) {
            screen.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }

    private static void assertStaysPut(Activity selector) {
        // Next and Skip must each show the same prompt and start nothing while no usable college
        // is selected.
        for (int button : new int[]{R.id.btn_next1, R.id.btn_skip1}) {
            selector.findViewById(button).performClick();
            assertEquals("Select a college to continue!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(selector).getNextStartedActivity());
        }
    }

    @Test
    public void firstLaunchNeedsACollegeThenGoesOnAndIsNotShownAgain() throws Exception {
        Activity selector = launch();
        assertStaysPut(selector);
        Spinner spinner = selector.findViewById(R.id.spinner);
        // Index 4 is an entry that the selector answers with "Not available", after which both
        // buttons must still refuse.
        spinner.setSelection(4);
        // idle() lets any posted selection callback run before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not available", ShadowToast.getTextOfLatestToast());
        assertStaysPut(selector);

        // Index 1 corresponds to the key "kiit", which Next passes to the splash screen as extra
        // "clg".
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        selector.findViewById(R.id.btn_next1).performClick();
        Intent splash = shadowOf(selector).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("kiit", splash.getStringExtra("clg"));
        // The selector finishes itself, so it is gone from the back stack.
        assertTrue(selector.isFinishing());
        assertFalse(new Session(selector).isFirstTimeLaunch());

        // The relaunch sees the cleared flag within this test, so the launcher activity forwards
        // to SplashActivity and finishes at once.
        Activity later = launch();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void splashOpensTheHomeScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may start before the delay has elapsed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Two simulated seconds exceed the 1500 ms delay, which fires the posted runnable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(EventsActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
