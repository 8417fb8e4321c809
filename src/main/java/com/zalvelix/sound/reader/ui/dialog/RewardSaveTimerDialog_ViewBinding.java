/*
 * Binds a RewardSaveTimerDialog to its layout views by id and stores them in the dialog's fields.
 * Clicks on the close button, the confirm button and the black background are all sent to the
 * dialog's onBtnClick handler. The three clicked views are kept here so unbind can detach their
 * listeners, and unbind may run only once.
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

public class RewardSaveTimerDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public RewardSaveTimerDialog target;

  /**
   * Kept only so unbind can clear this view's listener; the same holds for the two fields below.
   */
  public View closeBtnView;

  public View confirmBtnView;

  public View blackBgView;

  public RewardSaveTimerDialog_ViewBinding(RewardSaveTimerDialog target) {
    // The window's decor view is the root for every id lookup, so the dialog's content must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public RewardSaveTimerDialog_ViewBinding(final RewardSaveTimerDialog target, View source) {
    this.target = target;

    View view;
    target.mTwoButton_Layout = Utils.findRequiredViewAsType(source, R.id.alert_two_button_layout, "field 'mTwoButton_Layout'", LinearLayout.class);
    // If the id is absent or the view has the wrong type, this throws with the quoted field name
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn' and method 'onBtnClick'");
    target.mTwoButton_CloseBtn = Utils.castView(view, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn'", Button.class);
    closeBtnView = view;
    // All three listeners call one handler, so onBtnClick must tell the views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn' and method 'onBtnClick'");
    target.mTwoButton_ConfirmBtn = Utils.castView(view, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackBg, "field 'mBlackBg' and method 'onBtnClick'");
    target.mBlackBg = Utils.castView(view, R.id.blackBg, "field 'mBlackBg'", RelativeLayout.class);
    blackBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RewardSaveTimerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTwoButton_CloseBtn = null;
    target.mTwoButton_ConfirmBtn = null;
    target.mBlackBg = null;

    // Each listener holds a reference to the dialog, so it is removed before the view reference is
    // dropped.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    blackBgView.setOnClickListener(null);
    blackBgView = null;
  }
}
