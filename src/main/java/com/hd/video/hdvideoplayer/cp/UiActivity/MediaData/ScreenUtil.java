package com.hd.video.hdvideoplayer.cp.UiActivity.MediaData;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the display, in pixels for PIXEL and in dp for any other unit.
 */
public class ScreenUtil {
    public static final String PIXEL = "pixel";

    public static int getDeviceWidth(Context context, String unit) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Any unit but PIXEL, null included, gives dp, truncated: 1080 px at density 2.75 gives
        // 392.
        return PIXEL.equals(unit) ? metrics.widthPixels : (int) (metrics.widthPixels / metrics.density);
    }

    public static int getDeviceHeight(Context context, String unit) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return PIXEL.equals(unit) ? metrics.heightPixels : (int) (metrics.heightPixels / metrics.density);
    }
}
