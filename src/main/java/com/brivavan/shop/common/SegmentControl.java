/*
 * Custom view that splits its width evenly among the segment texts and paints every segment itself
 * with one Paint. Lifting a finger over a segment selects it; the index starts at 0, changes only
 * through touch, and only a change triggers a redraw and the listener callback. Colours come from
 * the two setters, which keep only each ColorStateList's default colour.
 */
package com.brivavan.shop.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.brivavan.shop.R;

/**
 * A row of segments, one selected at a time. The texts come from the layout attribute texts
 * ("a|b"). The selected segment is filled with the text colour and shows its text in the
 * background colour; the others the other way round.
 */
public class SegmentControl extends View {
    private String[] mTexts = new String[0];
    private int mSelectedIndex = 0;
    private int mBackgroundColor = Color.WHITE;
    private int mTextColor = Color.GRAY;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSegmentControlClickListener mOnSegmentControlClickListener;

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
        String texts = ta.getString(R.styleable.SegmentControl_texts);
        if (texts != null) {
            // The pipe must be escaped for split: "Day|Week|Month" gives three segments; a missing
            // attribute leaves the array empty and nothing is drawn.
            mTexts = texts.split("\\|");
        }
        ta.recycle();
        // 15 sp converted to pixels for the current font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        mPaint.setStrokeWidth(2);
    }

    public void setBackGroundColor(ColorStateList colors) {
        mBackgroundColor = colors.getDefaultColor();
        invalidate();
    }

    public void setTextColor(ColorStateList colors) {
        mTextColor = colors.getDefaultColor();
        invalidate();
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        mOnSegmentControlClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content height: the text height plus a text height of padding
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // E.g. ascent -14 and descent 4 give 18 px of text and a 36 px height; resolveSize still
        // obeys an exact or at-most spec.
        int height = (int) ((fm.descent - fm.ascent) * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTexts.length == 0) {
            return;
        }
        float w = (float) getWidth() / mTexts.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the glyph box vertically: height 36 with ascent -14 and descent 4 gives 18 + 5 =
        // 23.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mTexts.length; i++) {
            boolean selected = i == mSelectedIndex;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(selected ? mTextColor : mBackgroundColor);
            canvas.drawRect(i * w, 0, (i + 1) * w, getHeight(), mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mTextColor);
            // Inset by 1 px so the 2 px border stroke stays inside this segment's cell.
            canvas.drawRect(i * w + 1, 1, (i + 1) * w - 1, getHeight() - 1, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(selected ? mBackgroundColor : mTextColor);
            canvas.drawText(mTexts[i], i * w + (w - mPaint.measureText(mTexts[i])) / 2, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mTexts.length > 0) {
            // E.g. x 250 on a 300 px view with three segments gives 750 / 300 = 2; the clamp
            // covers a lift outside the view.
            int index = (int) (event.getX() * mTexts.length / getWidth());
            index = Math.max(0, Math.min(mTexts.length - 1, index));
            if (index != mSelectedIndex) {
                mSelectedIndex = index;
                invalidate();
                if (mOnSegmentControlClickListener != null) {
                    mOnSegmentControlClickListener.onSegmentControlClick(index);
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true;
    }
}
