/*
 * Robolectric tests of the event path: a category tap on the home screen opens ViewActivity, its
 * rows come from the JSON file named by FirebaseDatabase.FILE_PROPERTY, a row tap opens
 * FulleventsActivity, and an image tap opens DownloadImageActivity, which loads the picture. The
 * tree is read when the posted listener runs, not when the reference is built, so each database
 * test sets the property before the looper is idled.
 */
package com.melmetor.eve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EventsFromDatabaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the JSON as UTF-8 to a new temporary file and points the global system property at
     * it; the property outlives the test, so each database test sets it again.
     */
    private void useDatabase(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
    }

    /** Taps the music category on the home screen and opens the list that it starts. */
    private static ViewActivity openMusicList() {
        // setup() drives create, start and resume, so the home screen's buttons and stored college
        // are ready before the tap.
        EventsActivity home = Robolectric.buildActivity(EventsActivity.class).setup().get();
        // With nothing stored, the started intent carries college "kiit" and category "music",
        // matching the kiit/music node in the test JSON.
        home.music1(null);
        Intent started = shadowOf(home).getNextStartedActivity();
        ViewActivity list = Robolectric.buildActivity(ViewActivity.class, started).setup().get();
        // The database result is posted to the main looper, so this idle() is what runs
        // onDataChange or onCancelled before the caller inspects the list.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void listShowsTheCollegesEventsInTheCategoryAndOpensOne() throws Exception {
        // e2 is written before e1 to check that rows follow key order rather than file order, and
        // the dance node must not appear in the music list.
        useDatabase("{\"kiit\": {\"music\": {"
                + "\"e2\": {\"image\": \"file:/b.png\", \"title\": \"Jam\", \"date\": \"2 May\", \"desc\": \"Bands\"},"
                + "\"e1\": {\"image\": \"file:/a.png\", \"title\": \"Gig\", \"date\": \"1 May\", \"desc\": \"Solo\"}},"
                + " \"dance\": {\"e3\": {\"title\": \"Salsa\"}}}}");
        ViewActivity activity = openMusicList();
        ListView list = activity.findViewById(R.id.event_list);
        // Lays out the rows, so getChildAt returns real row views with their texts.
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        assertEquals("Gig", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText());
        assertEquals("1 May", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText());

        // Position 1 is e2 after sorting, so the extras must carry Jam's fields.
        shadowOf(list).performItemClick(1);
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FulleventsActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("file:/b.png", full.getStringExtra("d"));
        assertEquals("Jam", full.getStringExtra("e"));
        assertEquals("2 May", full.getStringExtra("f"));
        assertEquals("Bands", full.getStringExtra("g"));
    }

    @Test
    public void unreadableOrBrokenDatabaseShowsTheError() throws Exception {
        // A missing file makes the read throw; the toast carries the exception's text, which
        // includes the path.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "/no/such/events.json");
        openMusicList();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/no/such/events.json"));

        // Truncated JSON makes the parser throw, and the exception's toString begins with its
        // class name, JSONException.
        useDatabase("{\"kiit\": ");
        openMusicList();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
    }

    @Test
    public void fullEventShowsItsTextsAndOpensItsImage() {
        // Extras d, e, f and g are the image URL, title, date and description, the same keys that
        // ViewActivity sends.
        Intent event = new Intent().putExtra("d", "file:/a.png").putExtra("e", "Gig")
                .putExtra("f", "1 May").putExtra("g", "Solo");
        Activity activity = Robolectric.buildActivity(FulleventsActivity.class, event).setup().get();
        assertEquals("Gig", ((TextView) activity.findViewById(R.id.event_title1)).getText());
        assertEquals("1 May", ((TextView) activity.findViewById(R.id.event_date1)).getText());
        assertEquals("Solo", ((TextView) activity.findViewById(R.id.event_desc1)).getText());

        activity.findViewById(R.id.event_image1).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("file:/a.png", image.getStringExtra("m"));
    }

    @Test
    public void fullImageIsLoadedIntoItsView() throws Exception {
        // Writes a real 4x4 PNG, so Picasso has a decodable file to load from a file: URI.
        File png = folder.newFile("event.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.buildActivity(DownloadImageActivity.class,
                new Intent().putExtra("m", png.toURI().toString())).setup().get();
        ImageView image = activity.findViewById(R.id.full_image);
        // Picasso decodes on its own threads, so this polls for up to 500 rounds, about 5 s of
        // real sleep and 25 s of simulated time, and stops as soon as a drawable is set.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            // Picasso's dispatcher batches results on Robolectric's clock, which only idleFor moves.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(image.getDrawable());
    }
}
