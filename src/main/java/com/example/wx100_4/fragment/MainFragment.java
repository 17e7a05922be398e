/*
 * Hosts four child fragments stacked in main_content, with a row of tab labels built in code, one
 * per fragment. onCreateView adds every fragment in one transaction and then calls selectTab(0).
 * All four stay attached, and switching only shows one and hides the rest.
 */
package com.example.wx100_4.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wx100_4.R;
import com.example.wx100_4.base.BaseFragment;

/**
 * The app's home: a bottom bar of four tabs, each showing its screen above it. The selected tab's
 * title is coloured.
 */
public class MainFragment extends BaseFragment {
    /**
     * Parallel to fragments: titles[i] labels tab i, so both arrays need the same length and
     * order.
     */
    private final String[] titles = {"兴趣匹配", "匹配", "广场", "消息"};
    /**
     * Created along with this fragment, so the same four instances are reused on every tab switch.
     */
    private final Fragment[] fragments = {new HomeFragment(), new MatchingFragment(), new CircleFragment(), new MeFragment()};
    private final TextView[] tabs = new TextView[fragments.length];

    public MainFragment() {
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_main, null);
        LinearLayout tabBar = view.findViewById(R.id.tab_bar);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            final int index = i;
            tabs[i] = new TextView(getActivity());
            tabs[i].setText(titles[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Width 0 with weight 1 splits the bar evenly, a quarter each.
            tabBar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            transaction.add(R.id.main_content, fragments[i]);
        }
        transaction.commit();
        selectTab(0);
        return view;
    }

    /**
     * For example, selectTab(2) colours the third tab, shows CircleFragment and hides the other
     * three, all in one commit.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == index ? "#FF4081" : "#666666"));
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
