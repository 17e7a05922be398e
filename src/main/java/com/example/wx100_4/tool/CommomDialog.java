/*
 * Dialog that inflates dialog_commom in onCreate and shows the stored content text.
 */
package com.example.wx100_4.tool;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.example.wx100_4.R;

/**
 * A dialog that shows one line of content, which setContentTxt replaces while it is open.
 */
public class CommomDialog extends Dialog {
    private String content;
    /**
     * Found only in onCreate, so setContentTxt must wait until the dialog has been shown; until
     * then contentTxt is still null.
     */
    private TextView contentTxt;

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        contentTxt = findViewById(R.id.content);
        contentTxt.setText(content);
    }

    public void setContentTxt(String content) {
        // Stored as well, so a later onCreate shows the latest text.
        this.content = content;
        contentTxt.setText(content);
    }
}
