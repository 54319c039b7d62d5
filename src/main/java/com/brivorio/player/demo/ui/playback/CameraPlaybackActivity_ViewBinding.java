/*
 * Connects CameraPlaybackActivity to its layout: looks up every view it needs by resource id,
 * stores each one in the activity's field of that name, and routes clicks on thirteen of them to
 * the activity's onBindClick handlers. The work runs once, in the constructor, and depends on the
 * layout already being attached to the given root. unbind() undoes it by nulling the activity's
 * view fields and detaching each click listener, using the Clickable fields kept only for that
 * purpose. After unbind the instance cannot be reused, and a second unbind throws.
 */
package com.brivorio.player.demo.ui.playback;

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
import com.brivorio.player.demo.ui.widget.timershaftbar.TimerShaftBar;

/**
 * Implements Butterknife's Unbinder, so the activity can keep this object and call unbind() when
 * its views must be released, typically while it is being destroyed.
 */
public class CameraPlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; a null value marks the bindings as cleared, and
   * unbind() tests that to refuse a second call.
   */
  private CameraPlaybackActivity target;

  /**
   * Each of these thirteen fields keeps the exact View that got a listener, kept apart from the
   * typed field on the activity, so unbind() can still reach it after the activity's fields are
   * nulled.
   */
  private View ivToolBarBackClickable;
  private View svPlaybackClickable;
  private View ibPlaybackPauseClickable;
  private View ibPlaybackSoundClickable;
  private View ibPlaybackCaptureClickable;
  private View ibPlaybackRecordClickable;
  private View ibPlaybackRecordingClickable;
  private View ibPlaybackFullscreenClickable;
  private View ivLoadingPlayClickable;
  private View llDeviceRecordClickable;
  private View llRecordSourceClickable;
  private View tvCloudDateTitleClickable;
  private View tvDeviceDateTitleClickable;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the window; call
   * it after setContentView, or the required lookups below find nothing and throw.
   */
  public CameraPlaybackActivity_ViewBinding(CameraPlaybackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the lookups search only that subtree; every lookup below is
   * required, so a layout without any one of these ids makes construction fail with an
   * IllegalStateException naming the missing field.
   */
  public CameraPlaybackActivity_ViewBinding(final CameraPlaybackActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each view that needs both a typed field and a click listener; it is
    // overwritten on each such binding.
    View view;
    // Views with no click handler take the single-call path: find by id and cast to the declared
    // type in one step. The quoted text only feeds the error message if the view is missing or of
    // the wrong class.
    target.viewPlaybackControl = Utils.findRequiredViewAsType(source, R.id.viewPlaybackControl, "field 'viewPlaybackControl'", LinearLayout.class);
    // Clickable views take two steps: find the raw View first, so the listener can be attached
    // whatever its class, then cast it for the activity's typed field. The message names both the
    // field and the handler, so a failure points at either.
    view = Utils.findRequiredView(source, R.id.ivToolBarBack, "field 'ivToolBarBack' and method 'onBindClickBack'");
    // castView throws if the view with this id is not an ImageButton, so changing the widget type
    // in the layout must be matched in the activity's field type.
    target.ivToolBarBack = Utils.castView(view, R.id.ivToolBarBack, "field 'ivToolBarBack'", ImageButton.class);
    // The untyped reference is saved here for unbind(), not read from the activity, because
    // unbind() nulls the activity's field before it removes listeners.
    ivToolBarBackClickable = view;
    // DebouncingOnClickListener keeps one enabled flag shared by every instance and clears it on
    // each accepted click until a re-enable posted to the main thread runs. A second tap on this
    // or any other bound view before then is dropped, so one tap never fires two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler gets the clicked view itself; for example, a tap on the back button reaches
        // onBindClickBack with the same ImageButton stored in ivToolBarBack.
        target.onBindClickBack(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    // The playback SurfaceView is both a field and a click target, so taps on the video area reach
    // onBindClickPlayback.
    view = Utils.findRequiredView(source, R.id.svPlayback, "field 'svPlayback' and method 'onBindClickPlayback'");
    target.svPlayback = Utils.castView(view, R.id.svPlayback, "field 'svPlayback'", SurfaceView.class);
    svPlaybackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickPlayback(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibPlaybackPause, "field 'ibPlaybackPause' and method 'onBindClickPause'");
    target.ibPlaybackPause = Utils.castView(view, R.id.ibPlaybackPause, "field 'ibPlaybackPause'", ImageButton.class);
    ibPlaybackPauseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickPause(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibPlaybackSound, "field 'ibPlaybackSound' and method 'onBindClickSound'");
    target.ibPlaybackSound = Utils.castView(view, R.id.ibPlaybackSound, "field 'ibPlaybackSound'", ImageButton.class);
    ibPlaybackSoundClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickSound(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibPlaybackCapture, "field 'ibPlaybackCapture' and method 'onBindClickCapture'");
    target.ibPlaybackCapture = Utils.castView(view, R.id.ibPlaybackCapture, "field 'ibPlaybackCapture'", ImageButton.class);
    ibPlaybackCaptureClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickCapture(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibPlaybackRecord, "field 'ibPlaybackRecord' and method 'onBindClickRecord'");
    target.ibPlaybackRecord = Utils.castView(view, R.id.ibPlaybackRecord, "field 'ibPlaybackRecord'", ImageButton.class);
    ibPlaybackRecordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickRecord(v);
      }
    });
    // The record and recording buttons are bound to separate handlers, so each needs its own id
    // and listener in the layout even if only one is shown at a time.
    view = Utils.findRequiredView(source, R.id.ibPlaybackRecording, "field 'ibPlaybackRecording' and method 'onBindClickRecording'");
    target.ibPlaybackRecording = Utils.castView(view, R.id.ibPlaybackRecording, "field 'ibPlaybackRecording'", ImageButton.class);
    ibPlaybackRecordingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickRecording(v);
      }
    });
    // Plain binding: this container gets no listener here, so clicks on it reach no handler from
    // this class.
    target.flPlaybackRecordContainer = Utils.findRequiredViewAsType(source, R.id.flPlaybackRecordContainer, "field 'flPlaybackRecordContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ibPlaybackFullscreen, "field 'ibPlaybackFullscreen' and method 'onBindClickFullscreen'");
    target.ibPlaybackFullscreen = Utils.castView(view, R.id.ibPlaybackFullscreen, "field 'ibPlaybackFullscreen'", ImageButton.class);
    ibPlaybackFullscreenClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickFullscreen(v);
      }
    });
    // The loading hint text and the play overlay below are bound separately; only ivLoadingPlay
    // gets a click handler.
    target.tvLoadingHint = Utils.findRequiredViewAsType(source, R.id.tvLoadingHint, "field 'tvLoadingHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLoadingPlay, "field 'ivLoadingPlay' and method 'onBindClickLoadingPlay'");
    target.ivLoadingPlay = Utils.castView(view, R.id.ivLoadingPlay, "field 'ivLoadingPlay'", ImageView.class);
    ivLoadingPlayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickLoadingPlay(v);
      }
    });
    target.ivLoadingAnim = Utils.findRequiredViewAsType(source, R.id.ivLoadingAnim, "field 'ivLoadingAnim'", ImageView.class);
    target.ivRecordIcon = Utils.findRequiredViewAsType(source, R.id.ivRecordIcon, "field 'ivRecordIcon'", ImageView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tvRecordTime, "field 'tvRecordTime'", TextView.class);
    target.ivCloudRecord = Utils.findRequiredViewAsType(source, R.id.ivCloudRecord, "field 'ivCloudRecord'", ImageView.class);
    target.tvCloudRecord = Utils.findRequiredViewAsType(source, R.id.tvCloudRecord, "field 'tvCloudRecord'", TextView.class);
    // llCloudRecord is bound without a listener, while its device counterpart llDeviceRecord below
    // gets onBindClickDeviceRecord.
    target.llCloudRecord = Utils.findRequiredViewAsType(source, R.id.llCloudRecord, "field 'llCloudRecord'", LinearLayout.class);
    target.ivDeviceRecord = Utils.findRequiredViewAsType(source, R.id.ivDeviceRecord, "field 'ivDeviceRecord'", ImageView.class);
    target.tvDeviceRecord = Utils.findRequiredViewAsType(source, R.id.tvDeviceRecord, "field 'tvDeviceRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDeviceRecord, "field 'llDeviceRecord' and method 'onBindClickDeviceRecord'");
    target.llDeviceRecord = Utils.castView(view, R.id.llDeviceRecord, "field 'llDeviceRecord'", LinearLayout.class);
    llDeviceRecordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickDeviceRecord(v);
      }
    });
    // llRecordSource gets its own handler, onBindClickRecordSource, apart from the device-record
    // row above.
    view = Utils.findRequiredView(source, R.id.llRecordSource, "field 'llRecordSource' and method 'onBindClickRecordSource'");
    target.llRecordSource = Utils.castView(view, R.id.llRecordSource, "field 'llRecordSource'", LinearLayout.class);
    llRecordSourceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickRecordSource(v);
      }
    });
    // Of the cloud date row, only the title text is clickable here; the minus and plus icons and
    // their containers are bound as plain fields.
    target.ivCloudDateMinus = Utils.findRequiredViewAsType(source, R.id.ivCloudDateMinus, "field 'ivCloudDateMinus'", ImageView.class);
    target.llCloudDateMinus = Utils.findRequiredViewAsType(source, R.id.llCloudDateMinus, "field 'llCloudDateMinus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCloudDateTitle, "field 'tvCloudDateTitle' and method 'onBindClickCloudDateTitle'");
    target.tvCloudDateTitle = Utils.castView(view, R.id.tvCloudDateTitle, "field 'tvCloudDateTitle'", TextView.class);
    tvCloudDateTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickCloudDateTitle(v);
      }
    });
    target.ivCloudDatePlus = Utils.findRequiredViewAsType(source, R.id.ivCloudDatePlus, "field 'ivCloudDatePlus'", ImageView.class);
    target.llCloudDatePlus = Utils.findRequiredViewAsType(source, R.id.llCloudDatePlus, "field 'llCloudDatePlus'", LinearLayout.class);
    // TimerShaftBar is the project's own widget class; the cast fails if the layout puts another
    // view class at this id.
    target.tfbCloudRecordList = Utils.findRequiredViewAsType(source, R.id.tfbCloudRecordList, "field 'tfbCloudRecordList'", TimerShaftBar.class);
    target.rlCloudTimeRuler = Utils.findRequiredViewAsType(source, R.id.rlCloudTimeRuler, "field 'rlCloudTimeRuler'", RelativeLayout.class);
    target.tvNoCloudRecords = Utils.findRequiredViewAsType(source, R.id.tvNoCloudRecords, "field 'tvNoCloudRecords'", TextView.class);
    target.llCloud = Utils.findRequiredViewAsType(source, R.id.llCloud, "field 'llCloud'", LinearLayout.class);
    target.ivDeviceDateMinus = Utils.findRequiredViewAsType(source, R.id.ivDeviceDateMinus, "field 'ivDeviceDateMinus'", ImageView.class);
    target.llDeviceDateMinus = Utils.findRequiredViewAsType(source, R.id.llDeviceDateMinus, "field 'llDeviceDateMinus'", LinearLayout.class);
    // The device date title mirrors the cloud one: clickable title, with the minus and plus views
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.tvDeviceDateTitle, "field 'tvDeviceDateTitle' and method 'onBindClickDeviceDateTitle'");
    target.tvDeviceDateTitle = Utils.castView(view, R.id.tvDeviceDateTitle, "field 'tvDeviceDateTitle'", TextView.class);
    tvDeviceDateTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClickDeviceDateTitle(v);
      }
    });
    target.ivDeviceDatePlus = Utils.findRequiredViewAsType(source, R.id.ivDeviceDatePlus, "field 'ivDeviceDatePlus'", ImageView.class);
    target.llDeviceDatePlus = Utils.findRequiredViewAsType(source, R.id.llDeviceDatePlus, "field 'llDeviceDatePlus'", LinearLayout.class);
    target.tfbDeviceRecordList = Utils.findRequiredViewAsType(source, R.id.tfbDeviceRecordList, "field 'tfbDeviceRecordList'", TimerShaftBar.class);
    target.rlDeviceTimeRuler = Utils.findRequiredViewAsType(source, R.id.rlDeviceTimeRuler, "field 'rlDeviceTimeRuler'", RelativeLayout.class);
    target.tvNoDeviceRecords = Utils.findRequiredViewAsType(source, R.id.tvNoDeviceRecords, "field 'tvNoDeviceRecords'", TextView.class);
    // Last binding; once the constructor returns, every listed activity field is non-null and each
    // of the thirteen click targets has a listener.
    target.llDevice = Utils.findRequiredViewAsType(source, R.id.llDevice, "field 'llDevice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first, which makes any later unbind() call fail
    // the check below instead of running again.
    CameraPlaybackActivity target = this.target;
    // A second unbind() is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 42 view fields the constructor set, so the activity no longer references the
    // views; code in the activity that reads these fields after unbind() sees null.
    target.viewPlaybackControl = null;
    target.ivToolBarBack = null;
    target.tvTitle = null;
    target.rlToolBar = null;
    target.svPlayback = null;
    target.ibPlaybackPause = null;
    target.ibPlaybackSound = null;
    target.ibPlaybackCapture = null;
    target.ibPlaybackRecord = null;
    target.ibPlaybackRecording = null;
    target.flPlaybackRecordContainer = null;
    target.ibPlaybackFullscreen = null;
    target.tvLoadingHint = null;
    target.ivLoadingPlay = null;
    target.ivLoadingAnim = null;
    target.ivRecordIcon = null;
    target.tvRecordTime = null;
    target.ivCloudRecord = null;
    target.tvCloudRecord = null;
    target.llCloudRecord = null;
    target.ivDeviceRecord = null;
    target.tvDeviceRecord = null;
    target.llDeviceRecord = null;
    target.llRecordSource = null;
    target.ivCloudDateMinus = null;
    target.llCloudDateMinus = null;
    target.tvCloudDateTitle = null;
    target.ivCloudDatePlus = null;
    target.llCloudDatePlus = null;
    target.tfbCloudRecordList = null;
    target.rlCloudTimeRuler = null;
    target.tvNoCloudRecords = null;
    target.llCloud = null;
    target.ivDeviceDateMinus = null;
    target.llDeviceDateMinus = null;
    target.tvDeviceDateTitle = null;
    target.ivDeviceDatePlus = null;
    target.llDeviceDatePlus = null;
    target.tfbDeviceRecordList = null;
    target.rlDeviceTimeRuler = null;
    target.tvNoDeviceRecords = null;
    target.llDevice = null;

    // Each listener is removed before its reference is dropped; an anonymous listener holds the
    // activity through the captured target, so a view left with its listener would keep the
    // activity reachable.
    ivToolBarBackClickable.setOnClickListener(null);
    ivToolBarBackClickable = null;
    svPlaybackClickable.setOnClickListener(null);
    svPlaybackClickable = null;
    ibPlaybackPauseClickable.setOnClickListener(null);
    ibPlaybackPauseClickable = null;
    ibPlaybackSoundClickable.setOnClickListener(null);
    ibPlaybackSoundClickable = null;
    ibPlaybackCaptureClickable.setOnClickListener(null);
    ibPlaybackCaptureClickable = null;
    ibPlaybackRecordClickable.setOnClickListener(null);
    ibPlaybackRecordClickable = null;
    ibPlaybackRecordingClickable.setOnClickListener(null);
    ibPlaybackRecordingClickable = null;
    ibPlaybackFullscreenClickable.setOnClickListener(null);
    ibPlaybackFullscreenClickable = null;
    ivLoadingPlayClickable.setOnClickListener(null);
    ivLoadingPlayClickable = null;
    llDeviceRecordClickable.setOnClickListener(null);
    llDeviceRecordClickable = null;
    llRecordSourceClickable.setOnClickListener(null);
    llRecordSourceClickable = null;
    tvCloudDateTitleClickable.setOnClickListener(null);
    tvCloudDateTitleClickable = null;
    // After this, the instance keeps no references to views or to the activity, and it cannot be
    // bound again.
    tvDeviceDateTitleClickable.setOnClickListener(null);
    tvDeviceDateTitleClickable = null;
  }
}
