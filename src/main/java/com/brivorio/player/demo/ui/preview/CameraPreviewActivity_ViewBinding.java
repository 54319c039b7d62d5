/*
 * Connects the views of a camera preview screen to fields of CameraPreviewActivity, routes their
 * clicks to its handler methods, and undoes both on unbind. The constructor looks up each view by
 * id in a source view, casts it to the field's widget type and stores it on the activity. For
 * clickable views it also keeps its own reference and installs a debouncing click listener that
 * forwards to the matching activity method. unbind reverses this by clearing the activity fields,
 * removing every listener it installed and dropping its own references, and it may run only once
 * per binding object.
 */
package com.brivorio.player.demo.ui.preview;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivorio.player.demo.R;

public class CameraPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CameraPreviewActivity target;

  /**
   * Views that received a click listener are kept here so unbind can detach exactly those
   * listeners; ivToolBarBackView and ibControlFullscreenView have no matching activity field, so
   * these are the only references to them.
   */
  private View ibFullScreenBackView;
  private View svPlayView;
  private View ivLoadingPlayView;
  private View ibControlPauseView;
  private View ibControlSoundView;
  private View tvControlVideoLevelView;
  private View ibControlPTZView;
  private View ibControlTalkView;
  private View ibControlScreenshotView;
  private View ibControlRecordView;
  private View ibControlRecordStartView;
  private View ivToolBarBackView;
  private View ibControlFullscreenView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set,
   * otherwise the required lookups below fail.
   */
  public CameraPreviewActivity_ViewBinding(CameraPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the quoted field or method if the
   * id is absent from source, and castView throws if the view is not of the given class, so a
   * layout missing any of these ids fails here rather than later with a null field.
   */
  public CameraPreviewActivity_ViewBinding(final CameraPreviewActivity target, View source) {
    this.target = target;

    // Reused for every view that gets a listener; each one is copied to its own field before the
    // next lookup overwrites it.
    View view;
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.viewPlayerControl = Utils.findRequiredViewAsType(source, R.id.viewPlayerControl, "field 'viewPlayerControl'", LinearLayout.class);
    target.viewFunctionControl = Utils.findRequiredViewAsType(source, R.id.viewFunctionControl, "field 'viewFunctionControl'", RelativeLayout.class);
    // Clickable views are first found untyped, because the same View is needed both for the typed
    // activity field and for the listener field.
    view = Utils.findRequiredView(source, R.id.ibFullScreenBack, "field 'ibFullScreenBack' and method 'onBindClickScreenBack'");
    target.ibFullScreenBack = Utils.castView(view, R.id.ibFullScreenBack, "field 'ibFullScreenBack'", ImageButton.class);
    ibFullScreenBackView = view;
    // DebouncingOnClickListener calls doClick only when no earlier click is still pending on the
    // main thread, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged.
        target.onBindClickScreenBack(p0);
      }
    });
    // The video surface itself is clickable and forwards taps to onBindClickPlay.
    view = Utils.findRequiredView(source, R.id.svPlay, "field 'svPlay' and method 'onBindClickPlay'");
    target.svPlay = Utils.castView(view, R.id.svPlay, "field 'svPlay'", SurfaceView.class);
    svPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickPlay(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvLoadingHint = Utils.findRequiredViewAsType(source, R.id.tvLoadingHint, "field 'tvLoadingHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLoadingPlay, "field 'ivLoadingPlay' and method 'onBindClickLoadingPlay'");
    target.ivLoadingPlay = Utils.castView(view, R.id.ivLoadingPlay, "field 'ivLoadingPlay'", ImageView.class);
    ivLoadingPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickLoadingPlay(p0);
      }
    });
    target.ivLoadingAnim = Utils.findRequiredViewAsType(source, R.id.ivLoadingAnim, "field 'ivLoadingAnim'", ImageView.class);
    target.tvPlaySpeed = Utils.findRequiredViewAsType(source, R.id.tvPlaySpeed, "field 'tvPlaySpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibControlPause, "field 'ibControlPause' and method 'onBindClickPause'");
    target.ibControlPause = Utils.castView(view, R.id.ibControlPause, "field 'ibControlPause'", ImageButton.class);
    ibControlPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickPause(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlSound, "field 'ibControlSound' and method 'onBindClickSound'");
    target.ibControlSound = Utils.castView(view, R.id.ibControlSound, "field 'ibControlSound'", ImageButton.class);
    ibControlSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickSound(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvControlVideoLevel, "field 'tvControlVideoLevel' and method 'onBindClickVideoLevel'");
    target.tvControlVideoLevel = Utils.castView(view, R.id.tvControlVideoLevel, "field 'tvControlVideoLevel'", TextView.class);
    tvControlVideoLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickVideoLevel(p0);
      }
    });
    target.ivRecordIcon = Utils.findRequiredViewAsType(source, R.id.ivRecordIcon, "field 'ivRecordIcon'", ImageView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tvRecordTime, "field 'tvRecordTime'", TextView.class);
    target.viewPlayerRecord = Utils.findRequiredViewAsType(source, R.id.viewPlayerRecord, "field 'viewPlayerRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibControlPTZ, "field 'ibControlPTZ' and method 'onBindClickPTZ'");
    target.ibControlPTZ = Utils.castView(view, R.id.ibControlPTZ, "field 'ibControlPTZ'", ImageButton.class);
    ibControlPTZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickPTZ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlTalk, "field 'ibControlTalk' and method 'onBindClickTalk'");
    target.ibControlTalk = Utils.castView(view, R.id.ibControlTalk, "field 'ibControlTalk'", ImageButton.class);
    ibControlTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickTalk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlScreenshot, "field 'ibControlScreenshot' and method 'onBindClickScreenshot'");
    target.ibControlScreenshot = Utils.castView(view, R.id.ibControlScreenshot, "field 'ibControlScreenshot'", ImageButton.class);
    ibControlScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickScreenshot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlRecord, "field 'ibControlRecord' and method 'onBindClickRecord'");
    target.ibControlRecord = Utils.castView(view, R.id.ibControlRecord, "field 'ibControlRecord'", ImageButton.class);
    ibControlRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlRecordStart, "field 'ibControlRecordStart' and method 'onBindClickRecordStart'");
    target.ibControlRecordStart = Utils.castView(view, R.id.ibControlRecordStart, "field 'ibControlRecordStart'", ImageButton.class);
    ibControlRecordStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickRecordStart(p0);
      }
    });
    target.flControlRecordContainer = Utils.findRequiredViewAsType(source, R.id.flControlRecordContainer, "field 'flControlRecordContainer'", FrameLayout.class);
    // Only a listener is bound here; the activity has no field for this view, so the lookup
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ivToolBarBack, "method 'onBindClickBack'");
    ivToolBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlFullscreen, "method 'onBindClickFullscreen'");
    ibControlFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClickFullscreen(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field so the rest of the method can still
    // reach the activity.
    CameraPreviewActivity target = this.target;
    // A second call finds null and throws, so each binding object can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every field assigned in the constructor lets the activity drop its references to
    // the view hierarchy.
    target.rlToolBar = null;
    target.viewPlayerControl = null;
    target.viewFunctionControl = null;
    target.ibFullScreenBack = null;
    target.svPlay = null;
    target.tvLoadingHint = null;
    target.ivLoadingPlay = null;
    target.ivLoadingAnim = null;
    target.tvPlaySpeed = null;
    target.ibControlPause = null;
    target.ibControlSound = null;
    target.tvControlVideoLevel = null;
    target.ivRecordIcon = null;
    target.tvRecordTime = null;
    target.viewPlayerRecord = null;
    target.ibControlPTZ = null;
    target.ibControlTalk = null;
    target.ibControlScreenshot = null;
    target.ibControlRecord = null;
    target.ibControlRecordStart = null;
    target.flControlRecordContainer = null;

    // Listeners are removed before the references are dropped, since each listener holds the
    // activity through its captured target and the views may outlive this object.
    ibFullScreenBackView.setOnClickListener(null);
    ibFullScreenBackView = null;
    svPlayView.setOnClickListener(null);
    svPlayView = null;
    ivLoadingPlayView.setOnClickListener(null);
    ivLoadingPlayView = null;
    ibControlPauseView.setOnClickListener(null);
    ibControlPauseView = null;
    ibControlSoundView.setOnClickListener(null);
    ibControlSoundView = null;
    tvControlVideoLevelView.setOnClickListener(null);
    tvControlVideoLevelView = null;
    ibControlPTZView.setOnClickListener(null);
    ibControlPTZView = null;
    ibControlTalkView.setOnClickListener(null);
    ibControlTalkView = null;
    ibControlScreenshotView.setOnClickListener(null);
    ibControlScreenshotView = null;
    ibControlRecordView.setOnClickListener(null);
    ibControlRecordView = null;
    ibControlRecordStartView.setOnClickListener(null);
    ibControlRecordStartView = null;
    // The two listener-only views are released the same way, although no activity field was set
    // for them.
    ivToolBarBackView.setOnClickListener(null);
    ivToolBarBackView = null;
    ibControlFullscreenView.setOnClickListener(null);
    ibControlFullscreenView = null;
  }
}
