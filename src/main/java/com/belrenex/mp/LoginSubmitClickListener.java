/*
 * Forwards each click on its view to activity.submitLogin(), keeping no state besides the
 * activity.
 */
package com.belrenex.mp;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitLogin();
    }
}
