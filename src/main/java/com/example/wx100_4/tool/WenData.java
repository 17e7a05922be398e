/*
 * Single shared store of the square's posts, each a text with an optional picture id. initData
 * fills the store, and getList hands out the same list object that the adapters read.
 */
package com.example.wx100_4.tool;

import com.example.wx100_4.R;

import java.util.ArrayList;

/**
 * The square's 15 posts. Post i belongs to the i-th name, age and avatar of CircleAdapter and
 * CircleItemInfo.
 */
public class WenData {
    private static WenData instance;
    private ArrayList<WenDataMode> list = new ArrayList<>();

    /**
     * Synchronized so that two threads asking at once still get one instance.
     */
    public static synchronized WenData getInstance() {
        if (instance == null) {
            instance = new WenData();
        }
        return instance;
    }

    public void initData() {
        // Clearing first stops repeated calls from doubling the list.
        list.clear();
        list.add(new WenDataMode("周末去爬山，山顶的风景真的太美了", R.drawable.pic1));
        list.add(new WenDataMode("今天的晚霞像一幅画", R.drawable.pic2));
        // 0 marks a post with no picture.
        list.add(new WenDataMode("一个人的咖啡时光，也很惬意", 0));
        list.add(new WenDataMode("球场上又赢了一局，有一起打篮球的吗", R.drawable.pic3));
        list.add(new WenDataMode("新学的吉他曲终于弹下来了", R.drawable.pic4));
        list.add(new WenDataMode("加班到深夜，犒劳自己一顿夜宵", 0));
        list.add(new WenDataMode("养的多肉开花了", R.drawable.pic5));
        list.add(new WenDataMode("想找个人一起去看海", R.drawable.pic6));
        list.add(new WenDataMode("今天读完了一本好书，推荐给大家", 0));
        list.add(new WenDataMode("第一次做蛋糕，卖相还不错吧", R.drawable.pic7));
        list.add(new WenDataMode("下雨天最适合睡觉", 0));
        list.add(new WenDataMode("晨跑五公里打卡", R.drawable.pic8));
        list.add(new WenDataMode("家里的猫又在捣乱了", R.drawable.pic9));
        list.add(new WenDataMode("有没有一起开黑的，来个会玩的", 0));
        list.add(new WenDataMode("旅行的意义，在于路上遇见的人", R.drawable.pic10));
    }

    public ArrayList<WenDataMode> getList() {
        // Returns the live list, not a copy, so changes made through it reach every reader.
        return list;
    }
}
