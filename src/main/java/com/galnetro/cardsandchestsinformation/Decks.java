/*
 * Hosts the deck screens as two swipeable pages, admin decks first and user decks second, built by
 * MainActivity.showPages, plus a button that starts the PostDeck builder. Code that selects page 1
 * relies on this order to reach the user decks.
 */
package com.galnetro.cardsandchestsinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Admin decks and user decks as swipeable pages, and the button that opens the deck builder.
 */
public class Decks extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decks);
        // Titles pair with fragments by position, so reordering one array without the other
        // mislabels the pages.
        MainActivity.showPages(this, new String[]{"Admin Decks", "User Decks"}, new DecksList(), new UserDeckslist());
        findViewById(R.id.postdeck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Decks.this, PostDeck.class));
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
