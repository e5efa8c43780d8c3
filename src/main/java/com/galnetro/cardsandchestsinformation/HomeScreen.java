/*
 * Serves as the app's main menu. When a network connection exists it shows a progress dialog and
 * listens to the Version node of the Firebase database. That listener either forces an update
 * through the store listing, or loads an interstitial ad and runs the rate-us counter kept in
 * PrefManager. Six tiles start the other screens, four of them only while a connection exists.
 * onDestroy detaches the Version listener, and onBackPressed shows the interstitial only if the
 * no-update branch created and loaded it.
 */
package com.galnetro.cardsandchestsinformation;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HomeScreen extends AppCompatActivity {
    LinearLayout enclopedia;
    PrefManager prefManager;
    LinearLayout sneakpeeks,aboutus,feedback,balancing,decks;
    /**
     * Created only on the online path and dismissed by both Version callbacks; stays null when the
     * activity starts offline.
     */
    ProgressDialog dialog;
    DatabaseReference databaseReference;
    /**
     * Kept so onDestroy can detach this exact listener; it stays null when the activity starts
     * offline, which tells onDestroy there is nothing to remove.
     */
    ValueEventListener versionListener;
    /**
     * Assigned only in the branch where no update is needed, so it stays null offline, after a
     * failed read, or when an update is forced.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home_screen);
        if(MainActivity.haveNetworkConnection(HomeScreen.this)) {
            dialog = ProgressDialog.show(HomeScreen.this, "Loading", "");
            databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://cardbase-db.example");
            // This listener stays attached until onDestroy, so onDataChange runs again whenever the
            // Version node changes while the activity lives, and the update dialog can show again.
            versionListener = databaseReference.child("Version").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    dialog.dismiss();
                    // A newer version on the server forces the user to update
                    if (Double.parseDouble(dataSnapshot.getValue() + "") > 2.5) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeScreen.this);
                        alertDialogBuilder.setMessage("Hurray new update available!");
                        // Not cancelable, so back presses and outside taps can't close it; the
                        // update button is the only way out.
                        alertDialogBuilder.setCancelable(false).setPositiveButton("update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The market: scheme opens the store app directly; if no activity
                                // handles it, the catch below falls back to the web listing.
                                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                // NO_HISTORY keeps the store screen off the back stack, and
                                // NEW_DOCUMENT together with MULTIPLE_TASK open it in a task of
                                // its own.
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                // The home screen is finished before the store opens, so leaving
                                // the store does not bring the user back here.
                                finish();

                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                    finish();
                                }
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        // Started loading now so it may be ready by the time onBackPressed checks
                        // isLoaded.
                        mInterstitialAd = new InterstitialAd(HomeScreen.this);
                        mInterstitialAd.setAdUnitId("YOUR_HOME_AD_UNIT_ID");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAd.loadAd(adRequest);
                        prefManager = new PrefManager(HomeScreen.this);
                        // Ask for a rating every fifth launch until the user declines
                        if(!prefManager.isLoggedIn()){
                            // On the first pass only the session is created and nothing is
                            // counted.
                            prefManager.createLoginSession(0);
                        }else{
                            // Trace of the stored count: 0 becomes 1, later passes raise it to 2,
                            // 3, 4 and 5, and at 5 (5 % 5 == 0) it resets to 0 and the prompt
                            // shows. Each run of this listener counts as a pass, including reruns
                            // caused by a Version change.
                            if(prefManager.getTotal()==0){
                                prefManager.setTOTAL(1);
                            }
                         else if(!prefManager.getIsRated()) {
                                prefManager.setTOTAL(prefManager.getTotal()+1);
                            if(prefManager.getTotal()%5==0) {
                                prefManager.setTOTAL(0);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeScreen.this);
                                alertDialogBuilder.setMessage("Kindly Rate us 5 star");
                                // Cancelable, so dismissing it without choosing leaves isRated
                                // false and the count starts again from 0.
                                alertDialogBuilder.setCancelable(true).setPositiveButton("rate us", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        try {
                                            startActivity(goToMarket);
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                        }

                                    }
                                }).setNegativeButton("never", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // Once isRated is true the counter no longer advances, so
                                        // the prompt is not shown again.
                                        prefManager.setIsRated(true);

                                    }
                                });

                                AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();
                            }}
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // On a failed or denied read only the progress dialog closes; neither the
                    // update check nor the ad and rating logic runs.
                    dialog.dismiss();
                }
            });
        }
        else {
            // No listener is attached on this path, so versionListener stays null and onDestroy
            // skips removal.
            MainActivity.ShowDialog(HomeScreen.this);
        }
        // The tiles are wired whether or not the device is online; four of them recheck the
        // connection on each tap.
        enclopedia = (LinearLayout) findViewById(R.id.enclopedia);
        sneakpeeks = (LinearLayout) findViewById(R.id.sneakpeek);
        aboutus=(LinearLayout) findViewById(R.id.aboutus);
        feedback=(LinearLayout) findViewById(R.id.feedback);
        balancing=(LinearLayout) findViewById(R.id.balancing);
        decks=(LinearLayout) findViewById(R.id.decks);

        enclopedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.haveNetworkConnection(HomeScreen.this)) {
                    startActivity(new Intent(HomeScreen.this, MainActivity.class));
                }
                else {
                    MainActivity.ShowDialog(HomeScreen.this);
                }
            }
        });
        sneakpeeks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.haveNetworkConnection(HomeScreen.this)) {
                    startActivity(new Intent(HomeScreen.this, SneakPeek.class));
                }
                else {
                    MainActivity.ShowDialog(HomeScreen.this);
                }
            }
        });decks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.haveNetworkConnection(HomeScreen.this)) {
                    startActivity(new Intent(HomeScreen.this, Decks.class));
                }
                else {
                    MainActivity.ShowDialog(HomeScreen.this);
                }
            }
        });balancing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.haveNetworkConnection(HomeScreen.this)) {
                    startActivity(new Intent(HomeScreen.this, Balancing.class));
                }
                else {
                    MainActivity.ShowDialog(HomeScreen.this);
                }
            }
        });
        // The feedback tile opens the Videos screen; this tile and the about tile skip the
        // connection check.
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeScreen.this, Videos.class));
            }
        });
        aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeScreen.this, AboutUS.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad shows only if it was created and has finished loading; offline, after a forced
        // update prompt, or before Version data arrives, it is null or not ready and the screen
        // just closes.
        if(mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            finish();
        }
        else{
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (versionListener != null) {
            // Removes the listener from the same Version child it was added to, so no further
            // onDataChange calls reach this destroyed activity.
            databaseReference.child("Version").removeEventListener(versionListener);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
