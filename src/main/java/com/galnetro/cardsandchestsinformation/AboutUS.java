/*
 * Shows the about screen's layout and nothing more; attachBaseContext passes the base context
 * through Calligraphy's wrapper so the layout's text can use the fonts that library supplies.
 */
package com.galnetro.cardsandchestsinformation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * A short text about the app.
 */
public class AboutUS extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
