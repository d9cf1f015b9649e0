/*
 * Builds and shows the app's modal dialogs and toasts for an Activity, and keeps at most one
 * dialog at a time in materialDialog. Each show method first calls dismissAlertDialog to close and
 * drop any dialog still held. It then builds a new non-cancelable dialog, shows it and tints both
 * buttons with the theme color saved under APP_COLOR_THEME. Button handlers dismiss the dialog and
 * may launch a settings screen for result, so the outcome reaches the calling activity's
 * onActivityResult under a Constant request code. Every method catches its exceptions and prints
 * them instead of throwing.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.hd.video.hdvideoplayer.cp.R;

public class AlertDialogManager {
    /**
     * The dialog currently tracked by this manager; null when none has been shown or after
     * dismissAlertDialog has run.
     */
    private AlertDialog materialDialog;

    public String TAG = "AlertDialogManager";


    public AlertDialogManager() {
    }


    /**
     * Dismisses the tracked dialog if it is visible, cancels it and clears the reference, so the
     * next show call starts from nothing; with no tracked dialog it does nothing.
     */
    public void dismissAlertDialog() {
        try {
            if (this.materialDialog != null) {
                if (this.materialDialog.isShowing()) {
                    this.materialDialog.dismiss();
                }
                this.materialDialog.cancel();
                this.materialDialog = null;
            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }


    /**
     * Asks the user to grant storage access in the system settings screen for this app; it is
     * reached once the permission can no longer be requested directly.
     */
    public void showReadWritePermissionDialog(final Activity activity) {
        try {
            dismissAlertDialog();
            AlertDialog.Builder materialDialog = new AlertDialog.Builder(Utils.GetDialogContext(activity));
            // The app name fills the placeholder in the allow_permission_read_write format string.
            materialDialog.setMessage(String.format(activity.getString(R.string.allow_permission_read_write), activity.getString(R.string.AppName)));
            // Not cancelable, so back presses and outside taps leave it open and the user must
            // choose ALLOW or DENY.
            materialDialog.setCancelable(false);
            materialDialog.setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Opens this package's App info screen; the activity's onActivityResult
                        // later receives READ_WRITE_PERMISSION, where the permission state can be
                        // checked again.
                        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        myAppSettings.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(myAppSettings, Constant.READ_WRITE_PERMISSION);
                    } catch (Exception e) {
                        System.out.println("" + e.toString());
                    }
                }
            });
            materialDialog.setNegativeButton("DENY", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            System.out.println("" + e.toString());
                        }
                    }
                }
            });
            this.materialDialog = materialDialog.create();
            this.materialDialog.show();
            // Colors are set after show() because getButton returns the buttons only once the
            // dialog has been created and shown; an unparseable stored color throws into the outer
            // catch, which leaves the dialog on screen with default button colors.
            int alertButtonColor = Color.parseColor(Utils.getPref(activity, Constant.APP_COLOR_THEME, "#FFFFFF"));
            this.materialDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(alertButtonColor);
            this.materialDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(alertButtonColor);
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }


    public void showAlertToast(Context activity, String message) {
        try {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }


    /**
     * Offers the device settings screen when there is no connection; Cancel finishes the activity,
     * so the caller closes unless the user goes to Settings.
     */
    public void showNointernetSettingDialog(final Activity activity, String title, String message) {
        try {
            dismissAlertDialog();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Setting", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The result comes back to the activity under REQ_CODE_SETTING, where the
                        // connection can be checked again.
                        activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), Constant.REQ_CODE_SETTING);
                    } catch (Exception e) {
                        System.out.println("" + e.toString());
                    }
                }
            });
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The dialog is not cancelable, so finishing here is the only way out
                        // other than opening Settings.
                        activity.finish();
                    } catch (Exception e) {
                        System.out.println("" + e.toString());
                    }
                }
            });
            this.materialDialog = alertDialog.create();
            this.materialDialog.show();
            // The button color is the theme color stored under APP_COLOR_THEME, white if none is.
            int alertButtonColor = Color.parseColor(Utils.getPref(activity, Constant.APP_COLOR_THEME, "#FFFFFF"));
            this.materialDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(alertButtonColor);
            this.materialDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(alertButtonColor);
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }
}
