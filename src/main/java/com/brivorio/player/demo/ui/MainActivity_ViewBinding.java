/*
 * Looks up MainActivity's five text fields and two buttons by id, assigns the fields, and routes
 * both buttons' clicks through debouncing listeners to the activity's onClick. The one-argument
 * constructor searches the window's decor view. The required-view lookups throw if an id is
 * missing or has the wrong type, and the description string names the field or method in that
 * error. unbind clears the target first, so it works once and a second call throws
 * IllegalStateException.
 */
package com.brivorio.player.demo.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivorio.player.demo.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The button views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View realPlayView;

  private View playbackView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    target.etAppKey = Utils.findRequiredViewAsType(source, R.id.etAppKey, "field 'etAppKey'", EditText.class);
    target.etAccessToken = Utils.findRequiredViewAsType(source, R.id.etAccessToken, "field 'etAccessToken'", EditText.class);
    target.etDeviceSerial = Utils.findRequiredViewAsType(source, R.id.etDeviceSerial, "field 'etDeviceSerial'", EditText.class);
    target.etChanNum = Utils.findRequiredViewAsType(source, R.id.etChanNum, "field 'etChanNum'", EditText.class);
    target.etValidateCode = Utils.findRequiredViewAsType(source, R.id.etValidateCode, "field 'etValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRealPlay, "method 'onClick'");
    realPlayView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlayback, "method 'onClick'");
    playbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAppKey = null;
    target.etAccessToken = null;
    target.etDeviceSerial = null;
    target.etChanNum = null;
    target.etValidateCode = null;

    // Removing the listeners drops their references to the activity, so the buttons no longer hold
    // it.
    realPlayView.setOnClickListener(null);
    realPlayView = null;
    playbackView.setOnClickListener(null);
    playbackView = null;
  }
}
