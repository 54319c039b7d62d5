/*
 * Draws a two-hour window of one day around a cursor time held on the centre line, with recording
 * regions, ten-minute ticks and hour labels. setTimeShaftItems sets the day and puts the cursor at
 * the first region; setPlayCalendar then moves it while the bar follows the player. A touch stops
 * following, drags shift the cursor, and lifting the finger reports the cursor time to the
 * listener; following resumes only after setRefereshPlayTimeWithPlayer.
 */
package com.brivorio.player.demo.ui.widget.timershaftbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 回放时间轴: 中线所指为当前时刻, 控件宽度内显示两小时, 画出当天的录像区域和刻度。
 * 拖动时轴随手指移动, 松手时报告中线所指的时刻; 未拖动时随播放器的时间走。
 */
public class TimerShaftBar extends View {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /* 控件宽度内显示的时长 */
    private static final long SPAN = 2 * HOUR;
    /* 刻度间隔 */
    private static final long SCALE = 10 * MINUTE;

    private ArrayList<TimerShaftRegionItem> items = new ArrayList<>();

    private TimerShaftBarListener listener;

    /* 当天0点 */
    private long dayStart;

    /* 中线所指时刻 */
    private long cursorTime;

    /* 是否随播放器时间移动 */
    private boolean followPlayer = true;

    private boolean isDragging = false;

    private float lastX;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface TimerShaftBarListener {
        /* 拖动结束, startTime 为中线所指时刻 */
        void onTimerShaftBarPosChanged(Calendar startTime);

        /* 开始拖动 */
        void onTimerShaftBarDown();
    }

    public TimerShaftBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTimerShaftLayoutListener(TimerShaftBarListener listener) {
        this.listener = listener;
    }

    /**
     * 设置当天的录像区域, 中线移到第一段录像的开始
     */
    public void setTimeShaftItems(ArrayList<TimerShaftRegionItem> items) {
        // The list needs at least one item, since the first item's start sets both the cursor and
        // the day, taken as that start's local midnight.
        this.items = items;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(items.get(0).getStartTime());
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        dayStart = day.getTimeInMillis();
        cursorTime = items.get(0).getStartTime();
        invalidate();
    }

    /**
     * 播放开始后调用, 时间轴重新随播放器时间移动
     */
    public void setRefereshPlayTimeWithPlayer() {
        followPlayer = true;
    }

    /**
     * 播放器当前时间
     */
    public void setPlayCalendar(Calendar calendar) {
        // Player times are dropped while a finger is down and after any drag until following is
        // switched back on, so the bar stays where the user left it.
        if (followPlayer && !isDragging) {
            cursorTime = calendar.getTimeInMillis();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                // Following stays off after the finger lifts, so the reported time is not
                // overwritten by player updates before playback restarts.
                followPlayer = false;
                lastX = event.getX();
                if (listener != null) {
                    listener.onTimerShaftBarDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 向右拖动时间后退; 不超出当天
                cursorTime -= (long) ((event.getX() - lastX) * SPAN / Math.max(getWidth(), 1));
                // Keeps the cursor within the day, from midnight to 23:59:59.
                cursorTime = Math.max(dayStart, Math.min(cursorTime, dayStart + DAY - 1000));
                lastX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture reports the cursor time just like lifting the finger.
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                if (listener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(cursorTime);
                    listener.onTimerShaftBarPosChanged(calendar);
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture's MOVE and UP events coming
        // to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // On a 720 px view, pxPerMs is 720 / 7,200,000 = 0.0001.
        float pxPerMs = (float) width / SPAN;
        // left is the time at the view's left edge, half the span before the cursor, which puts
        // the cursor on the centre line.
        long left = cursorTime - SPAN / 2;

        // 录像区域: 云存储蓝色, 设备存储绿色
        for (TimerShaftRegionItem item : items) {
            paint.setColor(item.getRecordType() == TimerShaftRegionItem.TYPE_CLOUD ? 0x661495EB : 0x6643A047);
            // Regions fill the lower two thirds; parts outside the window are drawn off the
            // canvas.
            canvas.drawRect((item.getStartTime() - left) * pxPerMs, height / 3f, (item.getEndTime() - left) * pxPerMs, height, paint);
        }

        // 刻度: 每10分钟一格, 整点标出时间
        paint.setColor(Color.GRAY);
        // floorDiv rounds toward negative infinity, so the first tick is at or before the left
        // edge even when left is before midnight: with left at 23:35 the day before, left minus
        // dayStart is -35 minutes and t starts at -40 minutes.
        for (long t = dayStart + Math.floorDiv(left - dayStart, SCALE) * SCALE; t <= left + SPAN; t += SCALE) {
            // Ticks outside the day are skipped; the tick at the next midnight is kept and
            // labelled 24:00.
            if (t < dayStart || t > dayStart + DAY) {
                continue;
            }
            float x = (t - left) * pxPerMs;
            boolean isHour = (t - dayStart) % HOUR == 0;
            // Hour ticks reach a third of the height down, the others a sixth.
            canvas.drawLine(x, height / 3f, x, height / 3f + (isHour ? height / 3f : height / 6f), paint);
            if (isHour) {
                canvas.drawText(String.format("%02d:00", (t - dayStart) / HOUR), x + 4, height - 4, paint);
            }
        }

        // 中线与当前时刻
        paint.setColor(Color.RED);
        canvas.drawLine(width / 2f, 0, width / 2f, height, paint);
        // %tT formats the millisecond value as HH:mm:ss in the default time zone.
        canvas.drawText(String.format("%tT", cursorTime), width / 2f + 4, paint.getTextSize(), paint);
    }
}
