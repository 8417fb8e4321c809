/*
 * Fills SplashActivity's three bound views from a view tree and clears them again on unbind. The
 * one-argument constructor searches the activity's whole window decor view.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist with the expected type, and the quoted field name
   * appears in the error when it does not.
   */
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mImgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'mImgSplash'", ImageView.class);
    target.mImgSplashTxt = Utils.findRequiredViewAsType(source, R.id.img_splash_txt, "field 'mImgSplashTxt'", ImageView.class);
    target.mBlackBg = Utils.findRequiredViewAsType(source, R.id.blackBg, "field 'mBlackBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Since target is cleared on the first call, a second unbind fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSplash = null;
    target.mImgSplashTxt = null;
    target.mBlackBg = null;
  }
}
