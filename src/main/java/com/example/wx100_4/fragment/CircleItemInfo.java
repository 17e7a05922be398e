/*
 * Shows the detail page for one circle post: it reads the "position" argument, takes that entry
 * from the shared WenData list, and fills in the post's optional image and text. The name, age and
 * round avatar come from three local arrays indexed by the same position, so position must be
 * valid for the WenData list and for all three arrays (0 to 14). The back icon hands control to
 * the host activity's back handling.
 */
package com.example.wx100_4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.wx100_4.R;
import com.example.wx100_4.activity.MyApplication;
import com.example.wx100_4.base.BaseFragment;
import com.example.wx100_4.tool.WenData;
import com.example.wx100_4.tool.WenDataMode;

import java.util.ArrayList;

public class CircleItemInfo extends BaseFragment {

    @BindView(R.id.head_photo)
    ImageView head_photo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_age)
    TextView age;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.back)
    ImageView back;

    private ArrayList<WenDataMode> list = new ArrayList<>();
    /**
     * head, nameStr and ageStr are parallel arrays of 15 entries, all indexed by the same
     * position; for example, position 3 selects head4 and age "25".
     */
    private int []head = new int[]{R.drawable.head1,R.drawable.head2,R.drawable.head3,R.drawable.head4,R.drawable.head5,
            R.drawable.head6,R.drawable.head7,R.drawable.head8,R.drawable.head9,R.drawable.head10,R.drawable.head11,
            R.drawable.head12,R.drawable.head13,R.drawable.head14,R.drawable.head15};
    private String []nameStr = new String[]{"Ben","彼岸花","佛系少女","候贤","俊xx","刘小佳","蜜雪儿",
            "妮可","你的名字","浅陌","青涩","兔大屯","小楠","呀莉呀莉","嫣然一笑"};
    private String []ageStr = new String[]{"24","19","21","25","26","28","19","30","26","24","27","20","23","29","26"};
    public CircleItemInfo() {
    }

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.fragment_circle_item_info,null);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView(){
        // The fragment must be created with an arguments Bundle; if the "position" key is absent,
        // getInt returns 0 and the first entry is shown.
        Bundle bundle = getArguments();
        int position = bundle.getInt("position");

        // Replaces the initially empty list with the shared WenData list, so the post text and
        // image use the same index as the local name and avatar arrays.
        list = WenData.getInstance().getList();
        // An image id of 0 means the post has no picture, so the view is removed from the layout
        // instead of loading anything.
        if (list.get(position).getImage()!=0){
            Glide.with(MyApplication.getContext()).load(list.get(position).getImage())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(image);
        }else {
            image.setVisibility(View.GONE);
        }
        name.setText(nameStr[position]);
        // CircleCrop makes the avatar round, while the post image above only gets 20-pixel rounded
        // corners.
        Glide.with(MyApplication.getContext()).load(head[position]).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_photo);
        context.setText(list.get(position).getContext());
        age.setText(ageStr[position]);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }
}
