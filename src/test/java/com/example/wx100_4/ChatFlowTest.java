/*
 * End-to-end chat tests. A row on the invitation tab (index 1) opens ChatActivity with the
 * person's name, id and head photo as extras. Messages sent there are stored in the database and
 * listed. The messages tab (index 3) shows a system row plus partner rows with the latest text.
 * The private chat helpers pause and stop MainActivity, build ChatActivity by hand from the
 * captured intent, type and send, press back and then restart MainActivity, so the lists can
 * refresh on resume.
 */
package com.example.wx100_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.wx100_4.activity.ChatActivity;
import com.example.wx100_4.activity.MainActivity;
import com.example.wx100_4.base.GreenDaoManager;
import com.example.wx100_4.base.NewChatMsg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Invitations, chat and the messages list, which hand people on to each other. */
public class ChatFlowTest extends AppTest {

    @Test
    public void invitationOpensItsChat() throws Exception {
        View screen = showTab(startApp().get(), 1).getView();
        // The invitation list has 17 entries; row 3 is then checked field by field.
        assertEquals(17, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View row = row(screen, 3);
        assertEquals("候贤", text(row, R.id.name));
        assertEquals("25", text(row, R.id.tv_age));
        assertEquals("北京宣颐路", text(row, R.id.text4));
        assertEquals("刚来，第一次玩，有点我聊天的嘛", text(row, R.id.text5));
        row.performClick();
        // The click must already have queued the chat intent, because a timeout of 0 reads the
        // queue only once.
        assertPerson(nextStartedActivity(0), "候贤", 3, R.drawable.head4);
    }

    @Test
    public void chatStoresAndShowsItsMessages() throws Exception {
        ActivityController<MainActivity> app = startApp();
        // A whitespace-only message is sent between the other two, and only 2 messages are
        // expected, so it must be dropped.
        ChatActivity chat = chat(app, 3, "你好", "  ", "在吗");
        assertEquals("候贤", text(chat.getWindow().getDecorView(), R.id.title));
        assertEquals(2, shownMessages(chat));
        // The input box is expected to be empty after sending.
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.edt));

        // Reads the table directly to check that the messages persisted in send order, with the
        // id, name and photo from the intent.
        List<NewChatMsg> stored = GreenDaoManager.getInstance().getmDaoSession().getNewChatMsgDao().loadAll();
        assertEquals(2, stored.size());
        assertEquals("在吗", stored.get(1).getMsg());
        for (NewChatMsg msg : stored) {
            assertEquals(Long.valueOf(3), msg.getUserId());
            assertEquals("候贤", msg.getUserName());
            assertEquals(R.drawable.head4, msg.getUser_head_photo());
        }
        // Reopening the same chat with no new messages must still show the 2 stored ones, so the
        // chat loads its history.
        assertEquals(2, shownMessages(chat(app, 3)));
    }

    @Test
    public void messagesListsEachPartnerAndRefreshes() throws Exception {
        ActivityController<MainActivity> app = startApp();
        chat(app, 3, "你好");
        chat(app, 0, "Hi Ben");
        View screen = showTab(app.get(), 3).getView();
        // 3 rows: the system row plus one for each of the two partners messaged above.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("系统消息", text(row(screen, 0), R.id.name));
        row(screen, 0).performClick();
        // The system row shows a toast instead of opening a chat.
        assertEquals("客服上线中，敬请期待", ShadowToast.getTextOfLatestToast());

        // The test does not fix the order of the two partner rows, so it finds which of positions
        // 1 and 2 belongs to this person; 3 - houXian is then the other row (1 gives 2, 2 gives
        // 1).
        int houXian = "候贤".equals(text(row(screen, 1), R.id.name)) ? 1 : 2;
        assertEquals("你好", text(row(screen, houXian), R.id.text));
        assertEquals("Hi Ben", text(row(screen, 3 - houXian), R.id.text));
        row(screen, houXian).performClick();
        Intent intent = nextStartedActivity(0);
        assertPerson(intent, "候贤", 3, R.drawable.head4);
        // A chat opened from the messages list adds to the same history, which makes 2 messages.
        assertEquals(2, shownMessages(chat(app, intent, "再见")));
        idle();
        // After MainActivity resumes, the row must show the newest message, so the list refreshes
        // on return.
        assertEquals("再见", text(row(screen, houXian), R.id.text));
    }

    /** Taps an invitation, sends the messages in the chat it opens, and comes back by the back arrow. */
    private ChatActivity chat(ActivityController<MainActivity> app, int position, String... messages) throws Exception {
        row(showTab(app.get(), 1).getView(), position).performClick();
        return chat(app, nextStartedActivity(0), messages);
    }

    /**
     * The pause and stop stand in for MainActivity leaving the screen when the chat starts;
     * restart and resume bring it back after the back arrow finishes the chat.
     */
    private ChatActivity chat(ActivityController<MainActivity> app, Intent intent, String... messages) {
        app.pause().stop();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        for (String message : messages) {
            ((EditText) chat.findViewById(R.id.edt)).setText(message);
            chat.findViewById(R.id.send).performClick();
        }
        chat.findViewById(R.id.back).performClick();
        assertTrue(chat.isFinishing());
        app.restart().resume();
        return chat;
    }

    /**
     * Checks the target class and all three extras; the defaults -1 and 0 only make a missing
     * extra fail against the expected id and resource id.
     */
    private static void assertPerson(Intent intent, String name, long id, int headPhoto) {
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(id, intent.getLongExtra("id", -1));
        assertEquals(headPhoto, intent.getIntExtra("head_photo", 0));
    }

    /**
     * The chat's list has the id recyclerview in lower case, which is a different id from the
     * tabs' recyclerView.
     */
    private static int shownMessages(Activity chat) {
        return ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }
}
