/*
 * Shows a live list of strings read from one database node through a FirebaseListAdapter, each in
 * a one-line row. node() names the node and also sets the screen title; Balancing and Videos
 * override it to reuse this screen for their own nodes. The adapter is created in onCreate and
 * released in onDestroy.
 */
package com.galnetro.cardsandchestsinformation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseListAdapter;
import com.google.firebase.database.FirebaseDatabase;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the text entries of one database node; this screen shows the SneakPeek node.
 */
public class SneakPeek extends AppCompatActivity {
    FirebaseListAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(node());
        ListView list = (ListView) findViewById(R.id.list);
        // The adapter keeps listening to the node and updates the list as entries change, until
        // cleanup is called.
        adapter = new FirebaseListAdapter<String>(this, String.class, android.R.layout.simple_list_item_1,
                FirebaseDatabase.getInstance().getReferenceFromUrl("https://cardbase-db.example/" + node())) {
            @Override
            protected void populateView(View view, String entry, int i) {
                ((TextView) view.findViewById(android.R.id.text1)).setText(entry);
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cleanup removes the adapter's database listener; without it the list would keep
        // receiving updates after the screen is gone.
        adapter.cleanup();
    }

    /**
     * Called from onCreate, so an override must not depend on fields set later.
     */
    String node() {
        return "SneakPeek";
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
