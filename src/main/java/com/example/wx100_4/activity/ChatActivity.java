/*
 * Shows and records a conversation with one contact. onCreate reads the name, id and head photo
 * extras from the launching Intent, then initView loads the stored NewChatMsg records whose
 * UserName matches that name through a greenDAO query. It copies only their message text into
 * msgList and hands that list to ChatMsgAdapter. The send button appends non-blank text to the
 * same msgList the adapter holds, so notifying the insert is enough to show it. It then stores a
 * new record carrying the contact's id, name and photo.
 */
package com.example.wx100_4.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_4.R;
import com.example.wx100_4.adapter.ChatMsgAdapter;
import com.example.wx100_4.base.GreenDaoManager;
import com.example.wx100_4.base.NewChatMsg;
import com.example.wxfour.greendao.db.DaoSession;
import com.example.wxfour.greendao.db.NewChatMsgDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.edt)
    EditText editText;

    private ChatMsgAdapter adapter;
    /**
     * name is both the title text and the key for loading past messages, so records are matched by
     * name, not by id.
     */
    private String name;
    /**
     * Becomes 0 when the Intent has no "id" extra.
     */
    private Long id;
    private int head_photo;
    /**
     * Shared with the adapter by reference, so adding here and notifying the adapter is how a new
     * message appears.
     */
    private List<String> msgList;
    private String type = "";
    /**
     * Full records loaded at start; only their text reaches msgList.
     */
    private List<NewChatMsg> list = new ArrayList<>();
    /**
     * Obtained when the activity object is constructed, before onCreate runs.
     */
    DaoSession daoSession = GreenDaoManager.getInstance().getmDaoSession();
    private int[] head = {R.drawable.head1, R.drawable.head2, R.drawable.head3, R.drawable.head4,
            R.drawable.head5, R.drawable.head6, R.drawable.head7, R.drawable.head8,
            R.drawable.head9, R.drawable.head10, R.drawable.head11, R.drawable.head12,
            R.drawable.head13, R.drawable.head14, R.drawable.head15, R.drawable.head16,
            R.drawable.head17};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding must follow setContentView so the annotated views are found in the inflated
        // layout; title.setText below depends on it.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        title.setText(name);
        id = intent.getLongExtra("id", 0);
        head_photo = intent.getIntExtra("head_photo", 0);
        initView();
    }

    private void initView() {
        msgList = new ArrayList<>();
        // name must already be read from the Intent, since the query filters on it.
        list.addAll(queryListBySql(name));
        for (int i=0;i<list.size();i++){
            msgList.add(list.get(i).getMsg());
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new ChatMsgAdapter(msgList);
        recyclerView.setAdapter(adapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = editText.getText().toString();
                // Whitespace-only input such as "  " trims to "" and is ignored, but accepted text
                // is shown and stored untrimmed because str itself is used.
                if (!"".equals(str.trim())) {
                    msgList.add(str);
                    // With 3 earlier messages the new one sits at index 3, which is size() - 1
                    // after the add.
                    adapter.notifyItemInserted(msgList.size() - 1);
                    recyclerView.scrollToPosition(msgList.size() - 1);

                    //添加数据库
                    NewChatMsg chatMsg = new NewChatMsg();
                    chatMsg.setUserId(id);
                    chatMsg.setUserName(name);
                    chatMsg.setUser_head_photo(head_photo);
                    chatMsg.setMsg(str);
                    // The record is written after the message is already on screen; if insert
                    // throws, the message stays visible and the box is not cleared.
                    daoSession.insert(chatMsg);

                    editText.setText("");
                }
            }
        });
    }

    /**
     * Returns every record whose UserName equals userName exactly, with no ordering set on the
     * query, as a raw List that the caller adds unchecked.
     */
    public List queryListBySql(String userName){
        DaoSession daoSession = GreenDaoManager.getInstance().getmDaoSession();
        QueryBuilder<NewChatMsg> qb = daoSession.getNewChatMsgDao().queryBuilder();
        qb.where(NewChatMsgDao.Properties.UserName.eq(userName));
        return qb.list();
    }
}
