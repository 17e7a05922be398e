/*
 * Base for the app's Robolectric tests. startApp runs the welcome screen, takes the intent it
 * starts and builds MainActivity from that intent, so a test starts where a real launch would
 * land. The helpers drive MainActivity through its tab bar and lists, and let the main looper run
 * for 100 ms after each tab tap or scroll so that posted work and fragment transactions settle
 * before views are read. nextStartedActivity reads the application's queue of started intents,
 * which is how tests follow navigation.
 */
package com.example.wx100_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wx100_4.activity.MainActivity;
import com.example.wx100_4.activity.WelcomeActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app from its launcher, as a person does, and walks its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Setup takes the welcome activity through create, start and resume. It must start
     * MainActivity within 5 seconds and finish itself; a timeout leaves next null, and the
     * getComponent call then throws.
     */
    protected ActivityController<MainActivity> startApp() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // MainActivity is built from the same intent, so any extras the welcome screen put in it
        // reach it.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Activities may be started from worker threads, so this waits for one. */
    protected static Intent nextStartedActivity(long timeoutMillis) throws InterruptedException {
        // Polls every 20 ms until an intent appears or the deadline passes. With a timeout of 0
        // the queue is read once, so the result is null unless something was already started; each
        // intent returned is taken off the queue.
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        System.out.println("opened: " + intent);
        return intent;
    }

    /** Taps a bottom tab and gives the one screen then shown. */
    protected static Fragment showTab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(index).performClick();
        // Runs the queued main-looper work so the tab switch has taken effect before fragments are
        // checked.
        idle();
        Fragment shown = null;
        // The tab screens are children of the fragment in the main container, so they are found
        // through its child fragment manager.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.qmuidemo);
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // Fails if a second child is visible, so the result is the single shown tab, or
                // null if none is shown.
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /** Scrolls the list to a row and gives that row's view. */
    protected static View row(View screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        idle();
        // The scroll plus idle lays the row out; a row that was not laid out would have no view
        // holder here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        // Moves the paused main looper's clock on by 100 ms and runs whatever falls due in that
        // time, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
