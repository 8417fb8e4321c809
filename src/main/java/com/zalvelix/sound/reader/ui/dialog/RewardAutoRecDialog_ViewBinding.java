/*
 * Binds a RewardAutoRecDialog's button layout, buttons and background to views of its window.
 * Clicks on the three clickable views are routed to the dialog's onBtnClick through debounced
 * listeners. Each clickable view is stored so unbind can detach its listener, and unbind clears
 * the target first so a second call throws.
 */
package com.zalvelix.sound.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;

public class RewardAutoRecDialog_ViewBinding implements Unbinder {
  public RewardAutoRecDialog target;

  public View viewCloseBtn;

  public View viewConfirmBtn;

  public View viewBlackBg;

  public RewardAutoRecDialog_ViewBinding(RewardAutoRecDialog target) {
    // The window's decor view is the search root, so the dialog's content must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RewardAutoRecDialog_ViewBinding(final RewardAutoRecDialog target, View source) {
    this.target = target;

    View view;
    target.mTwoButton_Layout = Utils.findRequiredViewAsType(source, R.id.alert_two_button_layout, "field 'mTwoButton_Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn' and method 'onBtnClick'");
    target.mTwoButton_CloseBtn = Utils.castView(view, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn'", Button.class);
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn' and method 'onBtnClick'");
    target.mTwoButton_ConfirmBtn = Utils.castView(view, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn'", Button.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // The background is bound for clicks too. onBtnClick does nothing for its id, but the listener
    // still makes the background consume touches.
    view = Utils.findRequiredView(source, R.id.blackBg, "field 'mBlackBg' and method 'onBtnClick'");
    target.mBlackBg = Utils.castView(view, R.id.blackBg, "field 'mBlackBg'", RelativeLayout.class);
    viewBlackBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RewardAutoRecDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTwoButton_CloseBtn = null;
    target.mTwoButton_ConfirmBtn = null;
    target.mBlackBg = null;

    // Each listener holds the dialog, so all three are removed to release it after unbind.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewBlackBg.setOnClickListener(null);
    viewBlackBg = null;
  }
}
