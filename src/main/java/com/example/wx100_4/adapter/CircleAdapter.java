/*
 * Binds a list of WenDataMode posts to card rows. Each row's avatar, name and age come from fixed
 * arrays indexed by row position, while the post text and optional picture come from the list item
 * at the same position. Row taps are forwarded to the listener set through setOnItemClikListener
 * as the row position only.
 */
package com.example.wx100_4.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.wx100_4.R;
import com.example.wx100_4.activity.MyApplication;
import com.example.wx100_4.tool.RandNumber;
import com.example.wx100_4.tool.WenDataMode;

import java.util.ArrayList;

public class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.CircleRVHolder> {
    /**
     * Replaced by the constructor argument, which is held by reference, not copied.
     */
    private ArrayList<WenDataMode> list = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * head, nameStr and ageStr are parallel with 15 entries each: index 1, for example, gives
     * head2, "彼岸花" and "19".
     */
    private int[] head = {R.drawable.head1, R.drawable.head2, R.drawable.head3, R.drawable.head4, R.drawable.head5,
            R.drawable.head6, R.drawable.head7, R.drawable.head8, R.drawable.head9, R.drawable.head10,
            R.drawable.head11, R.drawable.head12, R.drawable.head13, R.drawable.head14, R.drawable.head15};

    private String[] nameStr = {"Ben", "彼岸花", "佛系少女", "候贤", "俊xx", "刘小佳", "蜜雪儿", "妮可",
            "你的名字", "浅陌", "青涩", "兔大屯", "小楠", "呀莉呀莉", "嫣然一笑"};
    private String[] ageStr = {"24", "19", "21", "25", "26", "28", "19", "30", "26", "24",
            "27", "20", "23", "29", "26"};

    private RandNumber randNumber = new RandNumber();

    public CircleAdapter(ArrayList<WenDataMode> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CircleRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.fragment_circlr_recyclerview, parent, false);
        return new CircleRVHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CircleRVHolder holder, int position) {
        // Each bind installs a new click listener capturing this bind's position;
        // setOnItemClikListener must have been called before a row is tapped, as listener is used
        // unchecked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });

        // CircleCrop crops the avatar to a circle; the post picture below gets corners rounded by
        // 20 pixels instead.
        Glide.with(MyApplication.getContext()).load(head[position])
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.head_photo);
        // An image value of 0 means the post has no picture, so the view is GONE and takes no
        // space; VISIBLE is set explicitly because a recycled holder may still carry GONE from an
        // earlier row.
        if (list.get(position).getImage() != 0) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).load(list.get(position).getImage()).apply(
                    RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.image);
        }else {
            holder.image.setVisibility(View.GONE);
        }
        holder.name.setText(nameStr[position]);
        // getContext returns the post's text here, not an Android Context.
        holder.text.setText(list.get(position).getContext());
        holder.tv_age.setText(ageStr[position]);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClikListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class CircleRVHolder extends RecyclerView.ViewHolder {
        ImageView head_photo;
        TextView name;
        TextView text;
        ImageView image;
        TextView tv_age;

        private CircleRVHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            head_photo = itemView.findViewById(R.id.head_photo);
            image = itemView.findViewById(R.id.image);
            tv_age = itemView.findViewById(R.id.tv_age);
            text = itemView.findViewById(R.id.context);
        }
    }
}
