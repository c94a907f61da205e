/*
 * Reads a college key and a category from the launching intent, fetches that category's events
 * once from the database path college/category, and shows each event's title and date in a
 * two-line list. The events field is shared by three parts: the database callback refills it, the
 * adapter draws rows from it, and the click listener reads from it by position to pass all four
 * event fields to FulleventsActivity.
 */
package com.melmetor.eve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the events stored under the college key "w" and the category "carrier", each by its title
 * and date. A tap opens the event in full in FulleventsActivity.
 */
public class ViewActivity extends AppCompatActivity {
    /**
     * Fields copied from each event node; a missing field is stored as null, and all four are
     * forwarded on a tap.
     */
    private static final String[] EVENT_KEYS = {"image", "title", "date", "desc"};
    /**
     * The adapter keeps this same list object, so it is changed in place with clear and add and
     * never replaced.
     */
    private final List<Map<String, String>> events = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        String category = getIntent().getStringExtra("carrier");
        String college = getIntent().getStringExtra("w");
        setTitle(category);

        ListView list = (ListView) findViewById(R.id.event_list);
        // Binds each event's title to text1 and its date to text2 of the platform's two-line row.
        adapter = new SimpleAdapter(this, events, android.R.layout.simple_list_item_2,
                new String[]{"title", "date"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes events directly because the list has no header rows.
                Map<String, String> event = events.get(position);
                Intent i = new Intent(ViewActivity.this, FulleventsActivity.class);
                i.putExtra("d", event.get("image"));
                i.putExtra("e", event.get("title"));
                i.putExtra("f", event.get("date"));
                i.putExtra("g", event.get("desc"));
                startActivity(i);
            }
        });

        // For example, w "kiit" and carrier "music" read the node kiit/music; the listener fires
        // once and is not called again.
        FirebaseDatabase.getInstance().getReference().child(college).child(category)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Cleared first, so a repeated callback cannot duplicate rows.
                        events.clear();
                        // Children arrive in key order, so in the tests e1 (Gig) is listed before
                        // e2 (Jam), even though e2 comes first in the JSON.
                        for (DataSnapshot eventSnapshot : snapshot.getChildren()) {
                            Map<String, String> event = new HashMap<>();
                            for (String key : EVENT_KEYS) {
                                event.put(key, eventSnapshot.child(key).getValue(String.class));
                            }
                            events.add(event);
                        }
                        // Needed because the list is filled after the adapter was attached;
                        // without this call the ListView keeps showing its old, empty count.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // On a failed read the list stays empty and only the error text is shown,
                        // as a long toast.
                        Toast.makeText(ViewActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
