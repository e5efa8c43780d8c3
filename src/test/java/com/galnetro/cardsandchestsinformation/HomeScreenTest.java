/*
 * Robolectric tests for the home menu: its full-screen window and six tiles, the offline alert,
 * the forced update when the stored version is newer, the interstitial ad otherwise, the rating
 * prompt schedule, which screen each tile opens, and what still works offline. Each test starts
 * from freshDatabase. After offline, the alert with ShowDialog's "No Internet Connection" title is
 * expected wherever a network is needed.
 */
package com.galnetro.cardsandchestsinformation;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.galnetro.cardsandchestsinformation.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        freshDatabase();
    }

    @Test
    public void homeMenuOpensFullScreenWithSixTilesAndOfflineShowsNoConnection() {
        HomeScreen home = start(HomeScreen.class);
        // The home window must carry FLAG_FULLSCREEN.
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(texts(home.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Encyclopedia", "Sneak Peek", "Decks", "Balancing", "Feedback", "About Us")));
        // Online, with the seeded version, no dialog shows at start.
        assertNull(dialog());

        offline();
        HomeScreen offline = start(HomeScreen.class);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("No Internet Connection"));
        // Offline, no interstitial ad is created.
        assertNull(offline.mInterstitialAd);
    }

    @Test
    public void newerServerVersionForcesTheUpdateWhoseButtonOpensTheStore() {
        // A stored version of 2.6 is newer than the app's, so a non-cancelable update dialog shows
        // and no ad is created.
        db("Version").setValue(2.6);
        HomeScreen home = start(HomeScreen.class);
        Dialog update = dialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("Hurray new update available!"));
        assertFalse(shadowOf(update).isCancelable());
        assertNull(home.mInterstitialAd);

        // The positive button starts a view intent for this app's store page and finishes the
        // menu.
        tap(((AlertDialog) update).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galnetro.cardsandchestsinformation", store.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void versionAtTheThresholdAsksForTheAdInsteadOfAnUpdate() {
        // With the seeded version at the threshold, the ad is prepared, no dialog shows, and
        // PrefManager's isLoggedIn is true afterwards.
        HomeScreen home = start(HomeScreen.class);
        assertNotNull(home.mInterstitialAd);
        assertNull(dialog());
        assertTrue(new PrefManager(home).isLoggedIn());
    }

    @Test
    public void aClosedHomeMenuNoLongerWatchesTheVersion() {
        // The menu is fully torn down before the version changes; an update dialog appearing
        // afterwards would mean its listener was still attached.
        ActivityController<HomeScreen> home = Robolectric.buildActivity(HomeScreen.class).setup();
        idle();
        home.pause().stop().destroy();
        db("Version").setValue(2.6);
        idle();
        assertNull(dialog());
    }

    @Test
    public void ratingPromptComesEveryFifthLaunchUntilNever() {
        // Indexed by launch number 1 to 11, slot 0 unused. ratingPrompts counts every prompt shown
        // so far, so the values are cumulative: launches 6 and 11 each add one.
        int[] prompted = new int[12];
        for (int launch = 1; launch <= 11; launch++) {
            start(HomeScreen.class);
            prompted[launch] = ratingPrompts();
        }
        // The first launch only starts the count; the prompt follows five launches later.
        assertEquals(0, prompted[5]);
        assertEquals(1, prompted[6]);
        assertEquals(1, prompted[10]);
        assertEquals(2, prompted[11]);

        // The negative button of the latest prompt stops further prompts: launches 12 to 17 pass
        // launch 16, where a third prompt would otherwise come, and the count stays at 2.
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        for (int launch = 0; launch < 6; launch++) {
            start(HomeScreen.class);
        }
        assertEquals(2, ratingPrompts());
    }

    /**
     * Counts shown dialogs whose views contain the rating request text.
     */
    private static int ratingPrompts() {
        int prompts = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (texts(dialog.getWindow().getDecorView()).contains("Kindly Rate us 5 star")) prompts++;
        }
        return prompts;
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        HomeScreen home = start(HomeScreen.class);
        View[] tiles = {home.enclopedia, home.sneakpeeks, home.decks, home.balancing, home.feedback, home.aboutus};
        Class<?>[] screens = {MainActivity.class, SneakPeek.class, Decks.class, Balancing.class, Videos.class, AboutUS.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            assertEquals(screens[i], next(home).getClass());
        }
    }

    @Test
    public void offlineOnlyFeedbackAndAboutOpen() {
        HomeScreen home = start(HomeScreen.class);
        offline();
        for (View tile : new View[]{home.enclopedia, home.sneakpeeks, home.decks, home.balancing}) {
            ShadowDialog.reset();
            tap(tile);
            assertNull(shadowOf(home).getNextStartedActivity());
            assertTrue(texts(dialog().getWindow().getDecorView()).contains("No Internet Connection"));
        }
        tap(home.feedback);
        assertEquals(Videos.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home.aboutus);
        assertEquals(AboutUS.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsScreensListTheirOwnNodeAndAboutShowsItsText() throws Exception {
        HomeScreen home = start(HomeScreen.class);
        View[] tiles = {home.sneakpeeks, home.balancing, home.feedback};
        String[] firstEntries = {"A new legendary card arrives next month.", "Knight: hitpoints +5%.",
                "Tell us what you think: feedback@cardbase-db.example"};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            ListView list = (ListView) next(home).findViewById(R.id.list);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals(firstEntries[i], texts(row(list, 0)).get(0));
        }
        tap(home.aboutus);
        Activity about = next(home);
        assertTrue(texts(about.getWindow().getDecorView()).contains(about.getString(R.string.about)));
    }

    @Test
    public void backFromTheHomeMenuClosesTheApp() {
        HomeScreen home = start(HomeScreen.class);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
