/*
 * Runs the Launch class below under JUnit from a plain main, so the app starts inside
 * Robolectric's Android environment. The test asks the package manager for the app's launcher
 * intent, builds and sets up the activity that intent names, and then runs the main looper's
 * queued work. It then prints the texts visible on that activity and on each dialog still showing.
 * Any failure's stack trace goes to standard error, and the exit status tells whether the run
 * passed.
 */
package com.galnetro.cardsandchestsinformation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, under Robolectric, with the database that the system property
 * database.json names, and prints the texts on the screen and in each dialog showing. Not a test:
 * run it with mvn -q test-compile exec:exec
 */
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Status 0 only when the test passed and 1 otherwise, so a calling script can tell the two
        // apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The runner supplies the Android environment; calling launch() straight from main would run
     * without it.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws ClassNotFoundException {
            // getLaunchIntentForPackage gives null when the manifest declares no launcher
            // activity, so the next line would then throw.
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(activity, launcher).setup().get();
            // Runs what is already posted to the main looper, such as the database events the stub
            // posts, so that the printed screen shows loaded data.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getSimpleName());
            print(screen.getWindow().getDecorView());
            // getShownDialogs also keeps dialogs that were later dismissed, which is why isShowing
            // is checked.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("== dialog");
                    print(dialog.getWindow().getDecorView());
                }
            }
        }

        private static void print(View view) {
            // A hidden or gone view is skipped with its whole subtree, unlike Screens.texts, which
            // also reads views that are not visible.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
