/*
 * Checks that the launch ends on MainActivity with the main fragment in its container, and that
 * the four titled tabs each show the expected screen. Tabs are tapped from the last to the first,
 * so every tap, including the final one on tab 0, follows a different tab. After each tap only the
 * tapped tab's text may be in the highlight colour.
 */
package com.example.wx100_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wx100_4.activity.MainActivity;
import com.example.wx100_4.fragment.CircleFragment;
import com.example.wx100_4.fragment.HomeFragment;
import com.example.wx100_4.fragment.MainFragment;
import com.example.wx100_4.fragment.MatchingFragment;
import com.example.wx100_4.fragment.MeFragment;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensTheFourTabs() throws Exception {
        MainActivity main = startApp().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.qmuidemo) instanceof MainFragment);

        ViewGroup tabBar = main.findViewById(R.id.tab_bar);
        Class<?>[] screens = {HomeFragment.class, MatchingFragment.class, CircleFragment.class, MeFragment.class};
        String[] titles = {"兴趣匹配", "匹配", "广场", "消息"};
        for (int i = screens.length - 1; i >= 0; i--) {
            assertEquals(screens[i], showTab(main, i).getClass());
            for (int j = 0; j < screens.length; j++) {
                TextView tab = (TextView) tabBar.getChildAt(j);
                assertEquals(titles[j], tab.getText().toString());
                // i == j: only the current tab may have #FF4081 text, and every other tab must
                // have some other colour.
                assertEquals(i == j, tab.getCurrentTextColor() == Color.parseColor("#FF4081"));
            }
        }
    }
}
