/*
 * Shows a small popup above an anchor view with up to four video quality buttons and reports the
 * chosen level, 0 to 3, through VideoLevelSelectCallback. Which buttons appear is decided once, in
 * the constructor, from the VideoLevelInfo values passed in. The PopupWindow is created on the
 * first show and reused. Static helpers convert between dp and pixels using the display density.
 */
package com.brivorio.player.demo.ui.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.hi.yun.video.VideoLevelInfo;
import com.brivorio.player.demo.R;

import java.util.List;

public class VideoLevelPopupWindowMgr implements View.OnClickListener {

    private Context context;

    /* 视频清晰度列表 */
    private List<VideoLevelInfo> list;

    /* 视频清晰度选择回调 */
    private VideoLevelSelectCallback callback;

    /* 菜单内容视图 */
    private View contentView;

    /* 顶部菜单 */
    public PopupWindow popupWindow;

    public VideoLevelPopupWindowMgr(Context context, List<VideoLevelInfo> list, VideoLevelSelectCallback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_select_video_level, null);
        Button btnFluent = contentView.findViewById(R.id.btnFluent);
        Button btnBalance = contentView.findViewById(R.id.btnBalance);
        Button btnHigh = contentView.findViewById(R.id.btnHigh);
        Button btnSuperClear = contentView.findViewById(R.id.btnSuperClear);

        // 点击事件监听
        btnFluent.setOnClickListener(this);
        btnBalance.setOnClickListener(this);
        btnHigh.setOnClickListener(this);
        btnSuperClear.setOnClickListener(this);

        // 清晰度选项显示隐藏
        if (list != null) {
            // Each value from 0 to 3 makes its button visible, and other values are skipped. Only
            // visibility is switched on here, so an unmatched button keeps whatever state the
            // layout gives it.
            for (VideoLevelInfo info: list) {
                if (info.value == 0) {
                    btnFluent.setVisibility(View.VISIBLE);
                } else if (info.value == 1) {
                    btnBalance.setVisibility(View.VISIBLE);
                } else if (info.value == 2) {
                    btnHigh.setVisibility(View.VISIBLE);
                } else if (info.value == 3) {
                    btnSuperClear.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With no list, the first three levels are shown, and the level-3 button is left as
            // the layout sets it.
            btnFluent.setVisibility(View.VISIBLE);
            btnBalance.setVisibility(View.VISIBLE);
            btnHigh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 弹出PopupWindow
     */
    public void showPopupWindow(View view) {
        if (this.popupWindow == null) {
            // The height is fixed at 115dp, the same figure the show offset below subtracts.
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(context, 115), true);
            // On older platform versions a background drawable is needed before outside touches
            // can dismiss the window, as the next lines request.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(false);
            // 使得点击屏幕时PopupWindow自动消失
            popupWindow.setOutsideTouchable(true);
        }

        if (!popupWindow.isShowing()) {
            // The y offset lifts the window from below the anchor to above it with an 8dp gap, and
            // x shifts it 15dp left; at density 2 with a 96px anchor, y = -(96 + 230 + 16) =
            // -342px and x = -30px.
            popupWindow.showAsDropDown(view,
                    -dip2px(context, 15),
                    -(view.getHeight() + dip2px(context, 115) + dip2px(context, 8)));
        }
    }

    /**
     * 关闭PopupWindow
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // A click only reports the level; the window stays open for the caller to close.
        if (v.getId() == R.id.btnFluent) {
            if (callback != null) {
                callback.onVideoLevelSelected(0);
            }
        }
        if (v.getId() == R.id.btnBalance) {
            if (callback != null) {
                callback.onVideoLevelSelected(1);
            }
        }
        if (v.getId() == R.id.btnHigh) {
            if (callback != null) {
                callback.onVideoLevelSelected(2);
            }
        }
        if (v.getId() == R.id.btnSuperClear) {
            if (callback != null) {
                callback.onVideoLevelSelected(3);
            }
        }
    }

    /**
     * dp到px转换
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 115dp at density 2.75 gives
        // 316.25 + 0.5 = 316.75, which casts to 316.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px到dp转换
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding works the other way: 342px at density 2 gives 171 + 0.5, which casts
        // to 171.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 视频清晰度选中回调
     */
    public interface VideoLevelSelectCallback {
        void onVideoLevelSelected(int level);
    }
}
