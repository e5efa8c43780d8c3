/*
 * Opens the encyclopedia screen and holds static helpers that other screens share. onCreate puts
 * three fragments (cards, chests, player levels) into the layout's viewpager through showPages,
 * which Decks also uses for its own pages. haveNetworkConnection and ShowDialog are static, so any
 * screen can check connectivity and show the offline alert without an instance of this activity.
 */
package com.galnetro.cardsandchestsinformation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Encyclopedia: the cards, chests and player levels as swipeable pages.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showPages(this, new String[]{"Cards", "Chests", "Player Levels"}, new CardsFragment(), new ChestsInfo(), new PlayersInfo());
    }

    /**
     * Fills the activity's viewpager with one page per fragment, titled in the same order.
     */
    static void showPages(AppCompatActivity activity, final String[] titles, final Fragment... pages) {
        // The activity must already have set a layout holding R.id.viewpager; otherwise
        // findViewById returns null and setAdapter throws.
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        // FragmentPagerAdapter reuses fragments it has already added to the fragment manager and
        // calls getItem only for positions without one, so the passed fragments are the ones first
        // shown.
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles must be at least as long as pages, or asking for the title of a later
                // page throws.
                return titles[position];
            }
        });
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means none is available; isConnected then tells a network that
        // exists from one that can carry data.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void ShowDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("No Internet Connection");
        alertDialogBuilder.setMessage("Kindly connect to the internet and try again");
        // A null listener leaves the button with the dialog's default behaviour of simply
        // dismissing it.
        alertDialogBuilder.setPositiveButton("ok", null);
        alertDialogBuilder.create().show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
