/*
 * Preference keys, activity request codes and the storage path shared across the app's screens.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.os.Environment;

public class Constant {



    public static final String NOTIFICATION_GENERATE_COUNT = "notification_generate_count";

    public static final int DEFAULT_INTENT = 108;


    public static int READ_WRITE_PERMISSION = 121;
    public static int READ_WRITE_PERMISSION_TATTOOIDES = 191;

    public static int SD_SCANNER_PERMISSION = 131;
    public static final int REQ_CODE_SETTING = 111;

    public static final String APP_COLOR_THEME = "APP_COLOR_THEME";
    public static final String firstTimePermission = "firstTimePermission";

    /**
     * Computed once when the class loads, as the absolute path of the shared public Pictures
     * directory.
     */
    public static final String storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

}
