/*
 * Keeps one process-wide ProgressDialog bound to the most recent Context passed to getInstance.
 * Since getInstance is the only way to reach the instance and it creates the dialog, show,
 * showWithTitle, showMessage and dismiss always act on that screen's dialog.
 */
package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {

    private Context context;
    private ProgressDialog dialog;
    /**
     * The static instance holds the last context passed, which keeps that screen referenced until
     * another context replaces it.
     */
    private final static ProgressDialogHelper instance;

    static {
        instance = new ProgressDialogHelper();
    }

    private ProgressDialogHelper() {

    }

    public static ProgressDialogHelper getInstance(Context context) {
        // This is a reference comparison. A new context builds a new dialog; the old screen's dialog
        // is closed first, unless that screen is destroyed and its windows are gone with it.
        if (instance.context != context) {
            // The previous context is cast to Activity, so if a non-Activity context was passed
            // earlier, a later call with a different context throws ClassCastException.
            if (instance.dialog != null && !((Activity) instance.context).isDestroyed()) {
                instance.dialog.dismiss();
            }
            instance.context = context;
            instance.dialog = new ProgressDialog(context);
        }
        return instance;
    }

    public void showWithTitle(String title) {
        showDialogWithTitle(title, dialog);
    }

    public void show() {
        showLoadingDialog(dialog);
    }

    public void dismiss() {
        dismissDialog(dialog);
    }

    public static void showDialogWithTitle(String title, ProgressDialog dialog) {
        dialog.setTitle(title);
        // The dialog is not cancelable, so it stays on screen until dismiss is called.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showLoadingDialog(ProgressDialog dialog) {
        dialog.setMessage("卖力加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showMessage(String message) {
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The static helpers work on any ProgressDialog, apart from the shared instance.
     */
    public static void dismissDialog(ProgressDialog dialog) {
        dialog.dismiss();
    }

}
