/*
 * Runs the interest-matching screen. It shows a fixed tag list in a Lable and counts selections
 * through the select and cancel callbacks. The button then starts a simulated matching timer that
 * updates a dialog every second and gives up after 15 seconds. MyRunnable, mtime and dialog
 * together hold the timer state; stopTime resets it, and onDestroy also calls it so no tick
 * outlives the fragment.
 */
package com.example.wx100_4.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_4.R;
import com.example.wx100_4.base.BaseFragment;
import com.example.wx100_4.tool.CommomDialog;
import com.example.wx100_4.view.Lable;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.lable)
    Lable lable;
    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.select_num)
    TextView select_num;
    private MyRunnable myRunnable;

    /**
     * Goes up on select and down on cancel; the "/3" in the label is display text only, and this
     * class sets no upper limit.
     */
    int onSelectNum = 0;
    private CommomDialog dialog;

    /**
     * Elapsed matching time in milliseconds, increased by 1000 on each tick.
     */
    private long mtime = 0;
    Handler handler = new Handler();

    public HomeFragment() {
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(),R.layout.fragment_home,null);
        ButterKnife.bind(this,view);

        topBar.setTitle("兴趣匹配");

        initView();
        return view;
    }

    private void initView(){
        lable.setDataList(getData());

        lable.setOnItemSelectClickListener(new Lable.OnItemSelectClickListener() {
            @Override
            public void selectclick(String text, int position) {
                onSelectNum++;
                select_num.setText("("+onSelectNum+"/3)");
            }
        });

        lable.setOnCancelSelectClickListener(new Lable.OnCancelSelectClickListener() {
            @Override
            public void cancelselectclick(String text, int position) {
                onSelectNum--;
                select_num.setText("("+onSelectNum+"/3)");
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectNum==0){
                    Toast.makeText(getContext(),"请选择兴趣标签",Toast.LENGTH_SHORT).show();
                }else {
                    // A non-null myRunnable means a match is already running, so repeated taps do
                    // not start a second timer or open a second dialog.
                    if (myRunnable==null){
                        myRunnable = new MyRunnable();
                        handler.postDelayed(myRunnable,1000);

                        dialog = new CommomDialog(getContext(),R.style.dialog,"");
                        dialog.show();
                    }
                }
            }
        });


    }

    public List<String> getData(){
        List<String> list = new ArrayList<>();
        list.add("篮球");
        list.add("羽毛球");
        list.add("兵乓球");
        list.add("足球");
        list.add("滑板");
        list.add("滑冰");
        list.add("跑步");
        list.add("听音乐");
        list.add("看电影");
        list.add("绘画");
        list.add("看书");
        list.add("积木");
        list.add("拼图");
        list.add("收藏");
        list.add("弹吉他");
        list.add("钢琴");
        list.add("品茶");
        list.add("涂鸦");

        list.add("英雄联盟");
        list.add("DOTA");
        list.add("绝地求生");
        list.add("CF");
        list.add("CS");
        list.add("真心话大冒险");
        list.add("国际象棋");
        return list;
    }

    private class MyRunnable implements Runnable{
        @Override
        public void run() {
            mtime+=1000;

            // The runnable posts itself again before it checks the time, so ticks continue until
            // stopTime removes the pending post.
            handler.postDelayed(this,1000);
            // After the 15th tick mtime reaches exactly 15000, so the timer stops, the dialog
            // closes and a failure toast appears.
            if (mtime==15000){
                stopTime();
                dialog.dismiss();
                Toast.makeText(getContext(),"匹配失败",Toast.LENGTH_SHORT).show();
            }else {
                dialog.setContentTxt(getFormatHMS(mtime));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    private void stopTime(){
        handler.removeCallbacks(myRunnable);
        myRunnable = null;
        mtime = 0;
    }

    /**
     * Converts milliseconds to a "mm:ss" string; for example, 75000 becomes 75 seconds, then
     * minute 1 and second 15, giving "01:15". Hours are not split out, so minutes can grow past
     * 59.
     */
    public static String getFormatHMS(long time) {
        time = time / 1000;

        int minute = (int) (time / 60);
        int second = (int) (time % 60);

        return String.format("%02d:%02d", minute, second);
    }
}
