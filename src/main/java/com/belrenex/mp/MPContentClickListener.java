/*
 * Forwards each click on its view to activity.submitContent(), keeping no state besides the
 * activity.
 */
package com.belrenex.mp;

import android.view.View;

class MPContentClickListener implements View.OnClickListener{
    final MPContentActivity activity;
    MPContentClickListener(MPContentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitContent();
    }
}
