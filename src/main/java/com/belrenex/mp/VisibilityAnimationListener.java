/*
 * Shows the given view while an animation runs and removes it from the layout when the animation
 * ends, so the view is visible only for the animation's duration.
 */
package com.belrenex.mp;

import android.view.View;
import android.view.animation.Animation;

class VisibilityAnimationListener implements Animation.AnimationListener {
    final ShopOrderActivity activity;
    final View view;

    VisibilityAnimationListener(final ShopOrderActivity activity, final View view) {
        this.activity = activity;
        this.view = view;

    }

    @Override
    public void onAnimationStart(final Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        view.setVisibility(View.GONE);
    }
}
