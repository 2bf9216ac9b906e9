/*
 * One-shot pre-draw hook: it starts the view's AnimationThread and then removes itself so only one
 * animation runs; returning false cancels this single draw pass.
 */
package com.belrenex.mp.widget;

import android.view.ViewTreeObserver;

class PreDrawAnimationStarter implements ViewTreeObserver.OnPreDrawListener {
  final PercentProgressView view; // 进度视图控件

  PreDrawAnimationStarter(PercentProgressView progressView) {

    view = progressView;
  }

  public boolean onPreDraw() {
    view.new AnimationThread(); // 开启动画
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    return false;
  }
}
