/*
 * Custom ViewGroup that builds one clickable TextView per string in setDataList. onLayout places
 * the tags and starts a new row when the next tag would pass the right padding. Each tag keeps its
 * own selected flag, selectNum counts them, and every change goes through showSelected. onMeasure
 * and onLayout share arrange, so the measured height and the placement follow the same rules.
 */
package com.example.wx100_4.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays tags out in rows that wrap. A tap selects a tag or deselects it; at most three are
 * selected at once, and a tap on another tag then does nothing.
 */
public class Lable extends ViewGroup {
    private static final int MAX_SELECT = 3;

    private OnItemSelectClickListener onItemSelectClickListener;
    private OnCancelSelectClickListener onCancelSelectClickListener;
    private int selectNum = 0;
    /**
     * Ten dp in pixels, used for the gaps between tags and rows and for tag padding.
     */
    private final int spacing;

    public Lable(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setDataList(List<String> dataList) {
        removeAllViews();
        // The old tags go with their selection, so the count starts again.
        selectNum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            final int position = i;
            final TextView tag = new TextView(getContext());
            tag.setText(dataList.get(i));
            tag.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            showSelected(tag, false);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = tag.getText().toString();
                    // A selected tag can always be deselected, even at the limit. Example: with
                    // three chosen, tapping a fourth does nothing and calls no listener. Tapping a
                    // chosen one drops the count to two, and then the fourth can be chosen.
                    if (tag.isSelected()) {
                        showSelected(tag, false);
                        selectNum--;
                        if (onCancelSelectClickListener != null) {
                            onCancelSelectClickListener.cancelselectclick(text, position);
                        }
                    } else if (selectNum < MAX_SELECT) {
                        showSelected(tag, true);
                        selectNum++;
                        if (onItemSelectClickListener != null) {
                            onItemSelectClickListener.selectclick(text, position);
                        }
                    }
                }
            });
            addView(tag);
        }
    }

    private void showSelected(TextView tag, boolean selected) {
        // The click handler reads this flag back, so colour and state stay in step.
        tag.setSelected(selected);
        tag.setBackgroundColor(Color.parseColor(selected ? "#FF4081" : "#EEEEEE"));
        tag.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is the spec's size in every mode; height comes from arrange, limited by the spec
        // through resolveSize.
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }

    /** Walks the tags row by row within the width, placing them if asked; gives the height used. */
    private int arrange(int width, boolean place) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only if the row already holds a tag, so a tag wider than the row sits alone
            // rather than leaving an empty row. Example: width 300, no padding, spacing 30, widths
            // 120, 120, 80. The first two fit at x 0 and 150, but the third would end at 380, so
            // it moves down.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // Counts the last row's height and the bottom padding.
        return y + rowHeight + getPaddingBottom();
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener listener) {
        this.onItemSelectClickListener = listener;
    }

    public void setOnCancelSelectClickListener(OnCancelSelectClickListener listener) {
        this.onCancelSelectClickListener = listener;
    }

    public interface OnItemSelectClickListener {
        void selectclick(String text, int position);
    }

    public interface OnCancelSelectClickListener {
        void cancelselectclick(String text, int position);
    }
}
