/*
 * Tests the interest tab (index 0). Its tag grid allows at most three selected tags and shows the
 * count as (n/3). The match button needs a tag; with one it opens a dialog whose mm:ss timer fails
 * the match with a toast at 15 seconds. Destroying the activity must stop that timer. Time is
 * advanced on the paused main looper's clock, so the tests do not really wait.
 */
package com.example.wx100_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wx100_4.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeFragmentTest extends AppTest {

    @Test
    public void tagsSelectUpToThree() throws Exception {
        View screen = showTab(startApp().get(), 0).getView();
        ViewGroup lable = screen.findViewById(R.id.lable);
        // The grid holds 25 tag views.
        assertEquals(25, lable.getChildCount());
        tap(screen, 0);
        tap(screen, 1);
        assertEquals("(2/3)", count(screen));
        // Tapping a selected tag deselects it, which takes the count from 2 to 1.
        tap(screen, 0);
        assertEquals("(1/3)", count(screen));
        // With only tag 1 left, taps on 2 and 3 reach 3/3; the tap on tag 4 is refused, so it
        // stays unselected.
        tap(screen, 2);
        tap(screen, 3);
        tap(screen, 4);
        assertEquals("(3/3)", count(screen));
        assertFalse(lable.getChildAt(4).isSelected());
    }

    @Test
    public void buttonWithoutTagsAsksForOne() throws Exception {
        View screen = showTab(startApp().get(), 0).getView();
        screen.findViewById(R.id.btn).performClick();
        assertEquals("请选择兴趣标签", ShadowToast.getTextOfLatestToast());
        // No dialog may appear when no tag is chosen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void matchingCountsUpAndFailsAfterFifteenSeconds() throws Exception {
        View screen = showTab(startApp().get(), 0).getView();
        tap(screen, 5);
        screen.findViewById(R.id.btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time reads 00:01.
        assertEquals("00:01", content.getText().toString());
        screen.findViewById(R.id.btn).performClick();
        // A second press while a match is running must not open another dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        // 1 + 13 seconds gives 00:14; the next second, the 15th, must close the dialog and show
        // the failure toast.
        assertEquals("00:14", content.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals("匹配失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingStopsMatching() throws Exception {
        ActivityController<MainActivity> app = startApp();
        View screen = showTab(app.get(), 0).getView();
        tap(screen, 5);
        screen.findViewById(R.id.btn).performClick();
        // The activity is destroyed during the match. Fifteen seconds of looper time must then
        // give no toast at all, so the timer is stopped on teardown.
        app.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static void tap(View screen, int tag) {
        ((ViewGroup) screen.findViewById(R.id.lable)).getChildAt(tag).performClick();
    }

    private static String count(View screen) {
        return ((TextView) screen.findViewById(R.id.select_num)).getText().toString();
    }
}
