/*
 * Shows a list of strings as chat rows, each inflated from item_chat_msg with its text in one
 * TextView.
 */
package com.example.wx100_4.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wx100_4.R;

import java.util.List;

public class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.ChatMsgHolder> {
    private List<String> msgList;

    public ChatMsgAdapter(List<String> msgList) {
        // Keeps the caller's list itself, not a copy, so later changes show once the adapter is
        // notified.
        this.msgList = msgList;
    }

    @NonNull
    @Override
    public ChatMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_msg, parent, false);
        return new ChatMsgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatMsgHolder holder, int position) {
        // Position runs from 0 to getItemCount() minus one, so it indexes the list directly.
        holder.msg.setText(msgList.get(position));
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    class ChatMsgHolder extends RecyclerView.ViewHolder {
        TextView msg;

        private ChatMsgHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets text.
            msg = itemView.findViewById(R.id.msg);
        }
    }
}
