/*
 * Shows all stored chat messages grouped by user. It loads every NewChatMsg from the GreenDAO
 * session, groups them by user id into a map, and hands that map to MeAdapter. onStart reloads the
 * messages and refills the same map object in place when the count has grown, so the adapter sees
 * the new groups. Tapping a group opens ChatActivity with type "mefg", the user's details from the
 * group's first message, and all of the group's message texts in order.
 */
package com.example.wx100_4.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_4.R;
import com.example.wx100_4.activity.ChatActivity;
import com.example.wx100_4.adapter.MeAdapter;
import com.example.wx100_4.base.BaseFragment;
import com.example.wx100_4.base.GreenDaoManager;
import com.example.wx100_4.base.NewChatMsg;
import com.example.wx100_4.tool.ChatInfoPerson;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.topBar)
    QMUITopBar topBar;
    private MeAdapter adapter;
    public List<NewChatMsg> chatMsgs;
    private ChatInfoPerson msg = new ChatInfoPerson();

    /**
     * The adapter holds this same map object, so refreshes clear and refill it rather than
     * assigning a new map.
     */
    Map<String, List<NewChatMsg>> listMap;

    public MeFragment() {
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        topBar.setTitle("全部消息");

        initView();
        return view;
    }

    private void initView() {
        // The first load sets the baseline count that onStart compares against.
        chatMsgs = GreenDaoManager.getInstance().getmDaoSession().getNewChatMsgDao().loadAll();

        listMap = getListGroup(chatMsgs);
        adapter = new MeAdapter(listMap);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnitemClickListener(new MeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, List<NewChatMsg> list) {
                ArrayList<String> msgList = new ArrayList<>();
                // Copies the message texts in the order the group stores them, which is the order
                // they were loaded.
                for (int i = 0; i < list.size(); i++) {
                    msgList.add(list.get(i).getMsg());
                }
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("type", "mefg");
                // Every group has at least one message, because getListGroup creates a group
                // together with its first message, so index 0 is always present.
                intent.putExtra("name", list.get(0).getUserName());
                intent.putExtra("id", list.get(0).getUserId());
                intent.putExtra("head_photo", list.get(0).getUser_head_photo());
                intent.putStringArrayListExtra("chat", msgList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        List<NewChatMsg> chatMsgs2 = GreenDaoManager.getInstance().getmDaoSession().getNewChatMsgDao().loadAll();

        // A refresh happens only when the number of rows has grown; an equal or smaller count
        // keeps the current grouping.
        if (chatMsgs2.size() > chatMsgs.size()) {
            chatMsgs = chatMsgs2;
            listMap.clear();
            listMap.putAll(getListGroup(chatMsgs2));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 通过List<NewChatMsg>数据封装成Map<String, List<NewChatMsg>>的数据
     */
    private static Map<String, List<NewChatMsg>> getListGroup(List<NewChatMsg> chatMsgList) {
        // Keys are user ids as strings, and the HashMap does not keep any group order. Within a
        // group, messages keep their load order; for example, messages from users 7, 3, 7 become
        // {"7": [first, third], "3": [second]}.
        Map<String, List<NewChatMsg>> listMap = new HashMap<String, List<NewChatMsg>>();
        for (int i = 0; i < chatMsgList.size(); i++) {
            NewChatMsg msg = chatMsgList.get(i);
            if (!listMap.containsKey(msg.getUserId().toString())) {
                List<NewChatMsg> msgList = new ArrayList<NewChatMsg>();
                msgList.add(msg);
                listMap.put(msg.getUserId().toString(), msgList);
            } else {
                listMap.get(msg.getUserId().toString()).add(msg);
            }
        }
        return listMap;
    }
}
