/*
 * Checks the feed tab (index 2). It lists 15 posts, and tapping a post opens a detail page on top
 * of the main fragment with the post's name, age, text and picture visibility. The page's back
 * arrow returns to the feed and removes the page. Two posts are tried in turn, one with a picture
 * (position 0) and one without (position 2).
 */
package com.example.wx100_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.wx100_4.activity.MainActivity;
import com.example.wx100_4.fragment.CircleFragment;
import com.example.wx100_4.fragment.CircleItemInfo;

import org.junit.Test;

public class CircleTest extends AppTest {

    @Test
    public void postOpensItsPageAndBackReturns() throws Exception {
        MainActivity main = startApp().get();
        Fragment feed = showTab(main, 2);
        assertTrue(feed instanceof CircleFragment);
        assertEquals(15, ((RecyclerView) feed.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Each entry holds the list position, then the expected name, age and post text.
        String[][] posts = {{"0", "Ben", "24", "周末去爬山，山顶的风景真的太美了"}, {"2", "佛系少女", "21", "一个人的咖啡时光，也很惬意"}};
        for (String[] post : posts) {
            int position = Integer.parseInt(post[0]);
            View row = row(feed.getView(), position);
            assertEquals(post[3], text(row, R.id.context));
            // The visibility is read before the click so the page can be compared with the row.
            int picture = row.findViewById(R.id.image).getVisibility();
            row.performClick();
            idle();
            // findFragmentById gives the fragment added last to the container, so after the click
            // it is the detail page.
            Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.qmuidemo);
            assertTrue(page instanceof CircleItemInfo);
            View view = page.getView();
            assertEquals(post[1], text(view, R.id.name));
            assertEquals(post[2], text(view, R.id.tv_age));
            assertEquals(post[3], text(view, R.id.context));
            assertEquals(position == 0 ? View.VISIBLE : View.GONE, picture);
            assertEquals(picture, view.findViewById(R.id.image).getVisibility());

            view.findViewById(R.id.back).performClick();
            idle();
            // Back must show the feed again and detach the page, so the second post starts from
            // the same state as the first.
            assertTrue(feed.isVisible());
            assertFalse(page.isAdded());
        }
    }
}
