/*
 * Flow layout that turns a JSON array of goods categories into tappable grey text tags placed left
 * to right and wrapped onto new rows. The constructor creates one TextView per entry, and a tap
 * sends the handler a message. onMeasure and onLayout walk the children with the same wrapping
 * rule, so measured height and placed positions agree; the gap between tags and rows is spacing.
 */
package com.brivavan.shop.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Goods categories as tags that wrap onto new rows. A tap sends a message to the handler whose
 * Bundle holds "tag" (given here) and "code" (the category's goodsClassCode).
 */
public class MYFlowLayoutGoodsType extends ViewGroup {
    private int spacing;

    public MYFlowLayoutGoodsType(Context context, JSONArray jsonArray, final Handler mHandler, final String tag) {
        super(context);
        // The 10-pixel base gap is scaled by MyCommon.getScreenRate. A rate of 1.5 gives 15: tags
        // then get 30 px padding left and right, 15 px top and bottom, and 15 px gaps.
        spacing = (int) (10 * MyCommon.getScreenRate(context));
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jObj = jsonArray.getJSONObject(i);
                final String code = jObj.getString("goodsClassCode");
                TextView tv = new TextView(context);
                tv.setText(jObj.getString("name"));
                tv.setTextSize(14);
                tv.setTextColor(Color.parseColor("#666666"));
                tv.setBackgroundColor(Color.parseColor("#f2f2f2"));
                tv.setPadding(spacing * 2, spacing, spacing * 2, spacing);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", tag);
                        bundle.putString("code", code);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                });
                addView(tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag may be at most the layout's width and as tall as it needs.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // a tag that does not fit starts a new row
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Width is always the spec size. Height is the top of the last row plus its tallest tag,
        // adjusted by resolveSize to the parent's limit.
        setMeasuredDimension(maxWidth, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputes the rows from the final width with the same rule as onMeasure. Positions are
        // relative to this view, starting at its top-left corner.
        int maxWidth = r - l;
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
