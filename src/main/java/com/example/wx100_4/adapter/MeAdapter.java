/*
 * Lists conversations. Row 0 is a fixed system-message entry, and each later row shows one value
 * of a map from a key to that conversation's NewChatMsg list. Map values are copied into chatMsgs
 * in the map's iteration order, so row n shows chatMsgs.get(n - 1): its first message supplies
 * avatar and name, its last supplies the preview text. Tapping row 0 shows a toast; other rows
 * pass the position and that conversation's list to the listener.
 */
package com.example.wx100_4.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.wx100_4.R;
import com.example.wx100_4.activity.MyApplication;
import com.example.wx100_4.base.NewChatMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeAdapter extends RecyclerView.Adapter<MeAdapter.MeRVHolder> {
    private onItemClickListener listener;
    private Map<String, List<NewChatMsg>> listMap;

    /**
     * Row order follows the entrySet iteration order of listMap.
     */
    private ArrayList<List<NewChatMsg>> chatMsgs = new ArrayList<>();

    public MeAdapter(Map<String, List<NewChatMsg>> listMap) {
        this.listMap = listMap;
        chatMsgs.clear();
        for (Map.Entry<String, List<NewChatMsg>> entry : listMap.entrySet()){
            chatMsgs.add(entry.getValue());
        }
    }

    @NonNull
    @Override
    public MeRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item's own root layout attributes are dropped and
        // RecyclerView supplies default layout params.
        return new MeRVHolder(LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.fragment_me_recyclerview, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MeRVHolder holder, final int position) {
        // Rebuilt from listMap on every bind, so rows reflect the map's current contents, matching
        // getItemCount which also reads listMap.
        chatMsgs.clear();
        for (Map.Entry<String, List<NewChatMsg>> entry : listMap.entrySet()){
            chatMsgs.add(entry.getValue());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 0 is the system entry; for others the offset is one, e.g. row 3 maps to
                // chatMsgs.get(2).
                if (position==0){
                    Toast.makeText(MyApplication.getContext(),"客服上线中，敬请期待",Toast.LENGTH_SHORT).show();
                }else {
                    listener.onItemClick(position,chatMsgs.get(position-1));
                }
            }
        });

        if(position==0){
            Glide.with(MyApplication.getContext()).load(R.drawable.xtmsg)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.head_photo);
            holder.text.setText("快去我们广场，去找你喜欢的TA…和TA热恋吧！");
            holder.name.setText("系统消息");
        }else {
            // Each conversation list needs at least one message, since both get(0) and get(size -
            // 1) are read.
            Glide.with(MyApplication.getContext())
                    .load(chatMsgs.get(position-1).get(0).getUser_head_photo())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.head_photo);
            // For a list of 4 messages, size() - 1 = 3 picks the newest stored last.
            holder.text.setText(chatMsgs.get(position-1).get(chatMsgs.get(position-1).size()-1).getMsg());
            holder.name.setText(chatMsgs.get(position-1).get(0).getUserName());
        }


    }

    @Override
    public int getItemCount() {
        // One extra row for the system entry ahead of the conversations.
        return listMap.size()+1;
    }


    public interface onItemClickListener {
        void onItemClick(int position, List<NewChatMsg> chatMsgs);
    }

    public void setOnitemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    class MeRVHolder extends RecyclerView.ViewHolder {
        ImageView head_photo;
        TextView name;
        TextView text;
        ImageView msg_image;

        private MeRVHolder(@NonNull View itemView) {
            super(itemView);
            head_photo = itemView.findViewById(R.id.head_photo);
            name = itemView.findViewById(R.id.name);
            text = itemView.findViewById(R.id.text);
            msg_image = itemView.findViewById(R.id.msg_img);
        }
    }


}
