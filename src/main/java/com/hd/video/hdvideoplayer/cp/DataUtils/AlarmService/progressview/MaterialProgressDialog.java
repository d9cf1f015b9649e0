/*
 * Wraps one Dialog whose only content is a default ProgressBar. The constructor builds and
 * configures the dialog, and setLoaderColor tints the spinner. run shows the dialog and ClosePD
 * dismisses it, and each checks isShowing first, so repeated calls have no effect.
 */
package com.hd.video.hdvideoplayer.cp.DataUtils.AlarmService.progressview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A modal spinning loader on a see-through window. It cannot be cancelled by the user; only
 * ClosePD() takes it away.
 */
public class MaterialProgressDialog {
    private final Dialog dialog;
    private final ProgressBar progressBar;

    public MaterialProgressDialog(Context context) {
        progressBar = new ProgressBar(context);
        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, because window features
        // cannot be changed once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(progressBar);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setLoaderColor(int color) {
        // Tinting the indeterminate drawable recolours the spinning animation; a one-colour
        // ColorStateList applies the same colour in every state.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void run() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void ClosePD() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
