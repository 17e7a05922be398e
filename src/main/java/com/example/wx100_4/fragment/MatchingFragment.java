/*
 * Shows a fixed list of invitation entries in a single-column staggered grid. Tapping an entry
 * opens ChatActivity with the name reported by the adapter, the entry's position as a long id, and
 * the avatar at that same position. The list holds 17 entries and head holds 17 drawables, so
 * every position has an avatar. Both are indexed by position, so adding an entry means adding a
 * drawable too.
 */
package com.example.wx100_4.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_4.R;
import com.example.wx100_4.activity.ChatActivity;
import com.example.wx100_4.activity.MyApplication;
import com.example.wx100_4.adapter.YaoyueAdapter;
import com.example.wx100_4.base.BaseFragment;
import com.example.wx100_4.tool.GridDividerItemDecoration;
import com.example.wx100_4.tool.YaoyueMode;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

public class MatchingFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.topBar)
    QMUITopBar topBar;

    private ArrayList<YaoyueMode> list;
    /**
     * Matches the invitation list one-to-one by position; an entry without a drawable here would
     * break the click handler.
     */
    private int []head = new int[]{R.drawable.head1,R.drawable.head2,R.drawable.head3,R.drawable.head4,R.drawable.head5,
            R.drawable.head6,R.drawable.head7,R.drawable.head8,R.drawable.head9,R.drawable.head10,R.drawable.head11,
            R.drawable.head12,R.drawable.head13,R.drawable.head14,R.drawable.head15,R.drawable.head16,R.drawable.head17};

    public MatchingFragment() {
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_matching,null);
        ButterKnife.bind(this,view);

        topBar.setTitle("匹配");

        initView();
        return view;
    }

    private void initView(){
        // Entries are added in display order, and each entry's index in this list becomes its
        // position, its chat id and its avatar index.
        list = new ArrayList<>();
        list.add(new YaoyueMode("可商议","约*旅游","男","可商议",
                "苏州","只要你来我就安排",2));
        list.add(new YaoyueMode("我买单","约*竞技","男","可商议",
                "深圳龙岗","吃鸡，上分的吓怕了",2));
        list.add(new YaoyueMode("可商议","约*个会","男","可商议",
                "东莞塘厦镇","求约会",2));
        list.add(new YaoyueMode("我买单","约*其他","男","可商议",
                "北京宣颐路","刚来，第一次玩，有点我聊天的嘛",2));
        list.add(new YaoyueMode("我买单","约*旅游","男","可商议",
                "北京花乡丰葆路","巴黎出国游，可以的话私我",2));
        list.add(new YaoyueMode("可商议","约*竞技","男","可商议",
                "杭州市元成恒盛公寓","求小哥哥带吃鸡（手游！），打自闭了",2));
        list.add(new YaoyueMode("我买单","约*竞技","男","可商议",
                "成都市武侯区","有小哥哥 带我吃鸡嘛",2));
        list.add(new YaoyueMode("可商议","约*旅游","男/女","可商议",
                "北京市","我想去 北京玩 有一起玩的么 那种拍照技",2));


        list.add(new YaoyueMode("我买单","约*竞技","男","可商议",
                "杭州市西湖","地点随便选的 来个大佬 带我打王者荣耀",2));
        list.add(new YaoyueMode("我买单","约*竞电影","男","可商议",
                "杭州市余杭塘路","来个小哥哥 我请你看电影",2));
        list.add(new YaoyueMode("AA","约*吃饭","男","可商议",
                "天津市葛沽镇","好久没和人外面吃饭了 来个人可好",2));
        list.add(new YaoyueMode("可商议","约*运动","男","可商议",
                "杭州市环城东路","约晚上放松下",2));
        list.add(new YaoyueMode("我买单","约*唱歌","女","可商议",
                "成都市万柳路","喝酒*唱歌*来个小妹妹",1));
        list.add(new YaoyueMode("可商议","约*其他","女/男","可商议",
                "成都市天府大道","有没有玩COS的童鞋",2));
        list.add(new YaoyueMode("你买单","约*运动","女","可商议",
                "成都市梓州大道","约，夜跑运动...",2));
        list.add(new YaoyueMode("AA","约*旅游","女","可商议",
                "哈尔滨市松北区","有去南方旅游的吗？云南7日游",1));

        list.add(new YaoyueMode("可商议","约*运动","女","可商议",
                "南昌市东湖区","来个姐妹，一起约晨跑",2));

        YaoyueAdapter adapter = new YaoyueAdapter(list);
        // The divider decoration is added before the layout manager and adapter are set, and it is
        // applied to every item.
        recyclerView.addItemDecoration(new GridDividerItemDecoration(MyApplication.getContext(), 1));
        // With a span count of 1, the staggered grid lays items out as a simple vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClikListener(new YaoyueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,String name) {
                Intent intent = new Intent(getActivity(),ChatActivity.class);
                intent.putExtra("name",name);
                // The position is stored as a long extra, so the receiving side must read it as a
                // long to get the value back.
                intent.putExtra("id",(long)position);
                intent.putExtra("head_photo",head[position]);
                startActivity(intent);
            }
        });
    }
}
