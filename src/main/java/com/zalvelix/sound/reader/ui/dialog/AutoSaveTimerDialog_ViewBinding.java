/*
 * Binds AutoSaveTimerDialog's fields to its layout views and routes clicks on the close, confirm
 * and save-timer toggle buttons to the dialog's onBtnClick, and unbind reverses both. Every lookup
 * is required, so a layout lacking one of these ids fails during binding rather than leaving a
 * null field. The three clicked views are also held here so their listeners can be removed later,
 * and the three pickers are bound as plain fields.
 */
package com.zalvelix.sound.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;
import com.shawnlin.numberpicker.NumberPicker;

public class AutoSaveTimerDialog_ViewBinding implements Unbinder {
  public AutoSaveTimerDialog target;

  public View closeBtnView;
  public View confirmBtnView;
  public View toggleBtnView;

  public AutoSaveTimerDialog_ViewBinding(AutoSaveTimerDialog target) {
    // Searches from the dialog's decor view, so this must run after setContentView, as onCreate
    // binds right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public AutoSaveTimerDialog_ViewBinding(final AutoSaveTimerDialog target, View source) {
    this.target = target;

    target.mTwoButton_Layout = Utils.findRequiredViewAsType(source, R.id.alert_two_button_layout, "field 'mTwoButton_Layout'", LinearLayout.class);

    View closeButton = Utils.findRequiredView(source, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn' and method 'onBtnClick'");
    target.mTwoButton_CloseBtn = Utils.castView(closeButton, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn'", Button.class);
    closeBtnView = closeButton;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap on confirm saves once.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    View confirmButton = Utils.findRequiredView(source, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn' and method 'onBtnClick'");
    target.mTwoButton_ConfirmBtn = Utils.castView(confirmButton, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn'", Button.class);
    confirmBtnView = confirmButton;
    confirmButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    View toggleButton = Utils.findRequiredView(source, R.id.btnSaveTimerToggle, "field 'mBtnSaveTimerToggle' and method 'onBtnClick'");
    // castView checks that the found view is a ToggleButton and reports the field description when
    // it is not.
    target.mBtnSaveTimerToggle = Utils.castView(toggleButton, R.id.btnSaveTimerToggle, "field 'mBtnSaveTimerToggle'", ToggleButton.class);
    toggleBtnView = toggleButton;
    toggleButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The pickers get no click handler; their values are read only when confirm is pressed.
    target.mHourPicker = Utils.findRequiredViewAsType(source, R.id.hour_picker, "field 'mHourPicker'", NumberPicker.class);

    target.mMinPicker = Utils.findRequiredViewAsType(source, R.id.min_picker, "field 'mMinPicker'", NumberPicker.class);

    target.mSecPicker = Utils.findRequiredViewAsType(source, R.id.sec_picker, "field 'mSecPicker'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    AutoSaveTimerDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTwoButton_CloseBtn = null;
    target.mTwoButton_ConfirmBtn = null;
    target.mBtnSaveTimerToggle = null;
    target.mHourPicker = null;
    target.mMinPicker = null;
    target.mSecPicker = null;

    // Detaching the listeners stops the views from keeping the dialog reachable through the
    // anonymous handlers.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    toggleBtnView.setOnClickListener(null);
    toggleBtnView = null;
  }
}
