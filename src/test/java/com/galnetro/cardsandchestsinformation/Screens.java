package com.galnetro.cardsandchestsinformation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a fresh stand-in database loaded from stubs/database.json, starting screens,
 * tapping and reading views.
 */
final class Screens {
    private Screens() {
    }

    /** Drops the database of the last test, with its listeners, so the next use reloads the sample file. */
    static void freshDatabase() throws ReflectiveOperationException {
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReferenceFromUrl("https://cardbase-db.example/" + path);
    }

    /** A card with the fields that the lists and the deck builder read. */
    static CardsView card(String title, String rarity) {
        CardsView card = new CardsView();
        card.setTitle(title);
        card.setRarity(rarity);
        card.setElixercost("2");
        card.setImage("https://cardbase-db.example/images/" + title + ".png");
        return card;
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <A extends Activity> A start(Class<A> activity) {
        return start(activity, null);
    }

    private static <A extends Activity> A start(Class<A> activity, Intent intent) {
        A screen = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return screen;
    }

    /** Starts the activity that the screen last asked for, as the system would. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The fragment of that class among the activity's pages. */
    static <F extends Fragment> F page(AppCompatActivity activity, Class<F> fragment) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(page)) return fragment.cast(page);
        }
        throw new AssertionError(fragment.getSimpleName() + " is not shown");
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Every non-empty text shown in the view and its children, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The list's row at a position, built by its adapter. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
