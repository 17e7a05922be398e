/*
 * Builds the square page: a titled top bar over a vertical list whose adapter reads WenData's
 * shared post list. That list must be filled by initData beforehand, or the page shows nothing. A
 * tap hands the post's index to a new CircleItemInfo pushed onto the QMUI fragment stack.
 */
package com.example.wx100_4.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.wx100_4.R;
import com.example.wx100_4.adapter.CircleAdapter;
import com.example.wx100_4.base.BaseFragment;
import com.example.wx100_4.tool.WenData;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * The square: WenData's posts in a list. Tapping a post opens its CircleItemInfo page.
 */
public class CircleFragment extends BaseFragment {

    public CircleFragment() {
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_circle, null);
        ((QMUITopBar) view.findViewById(R.id.topBar)).setTitle("广场");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        CircleAdapter adapter = new CircleAdapter(WenData.getInstance().getList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClikListener(new CircleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Under the key "position", the tapped index into WenData's list reaches
                // CircleItemInfo through its arguments.
                bundle.putInt("position", position);
                CircleItemInfo fragment = new CircleItemInfo();
                fragment.setArguments(bundle);
                startFragment(fragment);
            }
        });
        return view;
    }
}
