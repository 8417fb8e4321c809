/*
 * Binds a ReviewDialog's button layout and both buttons to views of its window, and sends clicks
 * on either button to onBtnClick. Both buttons share one debounced click path. Their views are
 * kept so unbind can detach the listeners and release the dialog, and unbind throws if it is
 * called a second time.
 */
package com.zalvelix.sound.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;

public class ReviewDialog_ViewBinding implements Unbinder {
  public ReviewDialog target;

  public View viewCloseBtn;

  public View viewConfirmBtn;

  public ReviewDialog_ViewBinding(ReviewDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewDialog_ViewBinding(final ReviewDialog target, View source) {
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
    // The local view variable is reused for the confirm button, which is why each button is saved
    // to its own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn' and method 'onBtnClick'");
    target.mTwoButton_ConfirmBtn = Utils.castView(view, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn'", Button.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTwoButton_CloseBtn = null;
    target.mTwoButton_ConfirmBtn = null;

    // Each listener captures the dialog, so detaching both removes that reference from each
    // button.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
