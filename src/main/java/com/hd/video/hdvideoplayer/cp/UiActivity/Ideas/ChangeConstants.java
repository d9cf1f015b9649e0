/*
 * Holds fixed app strings and the share action, which sends an image file with a promotional text
 * and the store link through the system chooser.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hd.video.hdvideoplayer.cp.R;

import java.io.File;

public class ChangeConstants {

    public static String TAG = "ChangeConstants";

    public static final String COLOR_DEFAULT_DISABLE = "#FF0000";
    public static final String SERVER_URL = "http://appserver.example/";

    public static final String Category_name = "fashionhub";
    public static final String APP_COLOR_BG_THEME = "#FFFFFF";

    public static final String imgurl_name_end = ").jpg";

    static final String tiny_url = "https://play.google.com/store/apps/details?id=com.hd.video.hdvideoplayer.cp";

    /**
     * Returns the share_text resource, then a colon, a newline and tiny_url; for a share_text of
     * "Try it", the result is "Try it:\n" followed by the store link.
     */
    public static String getShareText(Context context, String AppName) {
        return context.getString(R.string.share_text) + ":\n"+tiny_url;
    }

    /**
     * Sends the file at the absolute path imgurl as a file URI; the chooser is started for result
     * with DEFAULT_INTENT, and any failure is printed rather than thrown.
     */
    public static void shareImageDialog(Activity mContext, String imgurl, String mInsp_qu) {
        try {
            String AppName = mContext.getString(R.string.AppName);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imgurl)));
            share.putExtra(Intent.EXTRA_TEXT, getShareText(mContext, AppName));
            share.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.AppName));
            share.setType("image/*");
            // Lets the receiving app read the stream.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivityForResult(Intent.createChooser(share, "Share image by..."), Constant.DEFAULT_INTENT);
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }


}
