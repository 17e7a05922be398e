/*
 * Binds YaoyueMode entries to invitation cards. Avatar, name, age and the large photo come from
 * four fixed parallel arrays indexed by row position. The headline, five detail fields and sex
 * come from the list item at the same position. A sex value of 1 selects the boy icon and the
 * first background color; any other value selects the girl icon and the second. Taps pass the
 * position and the name shown on that row to the listener.
 */
package com.example.wx100_4.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.wx100_4.R;
import com.example.wx100_4.activity.MyApplication;
import com.example.wx100_4.tool.YaoyueMode;

import java.util.ArrayList;

public class YaoyueAdapter extends RecyclerView.Adapter<YaoyueAdapter.YaoyueRVHolder> {

    /**
     * Replaced by the constructor argument, which is held by reference, not copied.
     */
    private ArrayList<YaoyueMode> list = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * photo, head, nameStr and ageStr are parallel with 17 entries each: position 15, for example,
     * shows y16, head16, "Kaka" and "27".
     */
    private int[] photo = {R.drawable.y1, R.drawable.y2, R.drawable.y3, R.drawable.y4,
            R.drawable.y5, R.drawable.y6, R.drawable.y7, R.drawable.y8,
            R.drawable.y9, R.drawable.y10, R.drawable.y11, R.drawable.y12,
            R.drawable.y13, R.drawable.y14, R.drawable.y15, R.drawable.y16, R.drawable.y17};
    private int[] head = {R.drawable.head1, R.drawable.head2, R.drawable.head3, R.drawable.head4,
            R.drawable.head5, R.drawable.head6, R.drawable.head7, R.drawable.head8,
            R.drawable.head9, R.drawable.head10, R.drawable.head11, R.drawable.head12,
            R.drawable.head13, R.drawable.head14, R.drawable.head15, R.drawable.head16,
            R.drawable.head17};

    private String[] nameStr = {"Ben", "彼岸花", "佛系少女", "候贤", "俊xx", "刘小佳", "蜜雪儿", "妮可",
            "你的名字", "浅陌", "青涩", "兔大屯", "小楠", "呀莉呀莉", "嫣然一笑", "Kaka", "sunnie"};
    private String[] ageStr = {"24", "19", "21", "25", "26", "28", "19", "30", "26", "24",
            "27", "20", "23", "29", "26", "27", "21"};

    public YaoyueAdapter(ArrayList<YaoyueMode> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public YaoyueRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item's root layout attributes are dropped and
        // RecyclerView supplies default layout params.
        View view = LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.fragment_yaoyue_recyclerview, null);
        return new YaoyueRVHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YaoyueRVHolder holder, final int position) {
        // Each bind installs a new click listener capturing this bind's position;
        // setOnItemClikListener must have been called before a row is tapped, as listener is used
        // unchecked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name comes from the same nameStr entry that the row displays, so the
                // listener receives exactly the shown name.
                listener.onItemClick(position,nameStr[position]);
            }
        });

        // The avatar is cropped to a circle; the photo below has its corners rounded by 20 pixels
        // instead.
        Glide.with(MyApplication.getContext())
                .load(head[position]).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.head_photo);
        Glide.with(MyApplication.getContext())
                .load(photo[position]).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(holder.image);
        holder.name.setText(nameStr[position]);
        holder.age.setText(ageStr[position]);
        // up_text is the headline; text1 to text5 below take getLx, getDx, getSj, getDd and getSm
        // in that order.
        holder.up_text.setText(list.get(position).getUp_text());
        holder.text1.setText(list.get(position).getLx());
        holder.text2.setText(list.get(position).getDx());
        holder.text3.setText(list.get(position).getSj());
        holder.text4.setText(list.get(position).getDd());
        holder.text5.setText(list.get(position).getSm());
        // Icon and background color use the same sex test, so within a row they always agree; sex
        // 2, for example, gives the girl icon and the second color.
        holder.iv_sex.setImageResource(list.get(position).getSex() == 1 ? R.mipmap.boy : R.mipmap.girl);
        // Color.parseColor turns the "#RRGGBB" literal into the int that setBackgroundColor needs.
        holder.sex_bg.setBackgroundColor(
                Color.parseColor(list.get(position).getSex()==1?"#4C9DFF":"#FD85AD"));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClikListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,String name);
    }

    /**
     * Holds the row's views found once when the row is inflated, so binding doesn't search the
     * view tree each time.
     */
    class YaoyueRVHolder extends RecyclerView.ViewHolder {
        ImageView head_photo;
        TextView name;
        TextView age;
        TextView up_text;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        ImageView image;
        ImageView iv_sex;
        RelativeLayout sex_bg;

        private YaoyueRVHolder(@NonNull View itemView) {
            super(itemView);
            head_photo = itemView.findViewById(R.id.head_photo);
            name = itemView.findViewById(R.id.name);
            age = itemView.findViewById(R.id.tv_age);
            up_text = itemView.findViewById(R.id.up_text);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            text4 = itemView.findViewById(R.id.text4);
            text5 = itemView.findViewById(R.id.text5);
            // The large photo goes into R.id.photo, and sex_bg is the container that receives the
            // sex-dependent background color.
            image = itemView.findViewById(R.id.photo);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            sex_bg = itemView.findViewById(R.id.layout_sex_and_age);
        }
    }
}
