/*
 * Flips a container like a card: it turns around Y from start to end, swaps which button is
 * visible once that half ends, then jumps to -end and turns back to start. With start 0 and end
 * 90, it turns edge-on, shows the other button and swings in from -90 to 0, 150 ms per half.
 */
package com.brivorio.player.demo.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * 翻转切换: 容器绕Y轴转过 start 到 end 度后, 隐藏 fromView 显示 toView, 再转回
 */
public class RotateViewUtil {

    private static final long DURATION = 150;

    public void applyRotation(final FrameLayout container, final ImageButton fromView, final ImageButton toView, final int start, final int end) {
        container.setRotationY(start);
        container.animate().rotationY(end).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                fromView.setVisibility(View.GONE);
                toView.setVisibility(View.VISIBLE);
                container.setRotationY(-end);
                container.animate().rotationY(start).setDuration(DURATION);
            }
        });
    }
}
