package com.hd.video.hdvideoplayer.cp.ThemeData;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hd.video.hdvideoplayer.cp.UiActivity.Ideas.ChangeConstants;
import com.hd.video.hdvideoplayer.cp.UiActivity.Ideas.Constant;
import com.hd.video.hdvideoplayer.cp.UiActivity.Ideas.Utils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * Base of the themed screens. The colours are read again on every resume, so a colour stored
 * under Constant.APP_COLOR_THEME shows the next time a screen comes to the front.
 */
public class ThemedActivity extends AppCompatActivity {

    /**
     * Primary colour used until one is stored under Constant.APP_COLOR_THEME.
     */
    public static final String DEFAULT_PRIMARY_COLOR = "#3F51B5";

    /**
     * Keeps the shown colour under Constant.APP_COLOR_THEME when none is stored yet, so the
     * dialogs that read that pref get the toolbar colour. A stored colour stays as it is.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes back the stored value, or the default when there is none, so the pref always
        // holds a colour after the first screen.
        Utils.setPref(this, Constant.APP_COLOR_THEME, Utils.getPref(this, Constant.APP_COLOR_THEME, DEFAULT_PRIMARY_COLOR));
    }

    /**
     * updateUiElements runs here, after the subclass's onCreate has found its views, and again on
     * every return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateUiElements();
    }

    /**
     * Screens override this to colour the views they found in onCreate.
     */
    public void updateUiElements() {
    }

    public int getPrimaryColor() {
        // Color.parseColor throws IllegalArgumentException when the stored string is not a colour
        // such as "#RRGGBB".
        return Color.parseColor(Utils.getPref(this, Constant.APP_COLOR_THEME, DEFAULT_PRIMARY_COLOR));
    }

    public int getBackgroundColor() {
        return Color.parseColor(ChangeConstants.APP_COLOR_BG_THEME);
    }

    /**
     * The icon is drawn black on a light primary colour and white on a dark one.
     */
    public Drawable getToolbarIcon(IIcon icon) {
        int primary = getPrimaryColor();
        // Weighted brightness from 0 to 1. The default #3F51B5 is (63, 81, 181): (18.8 + 47.5 +
        // 20.6) / 255 = 0.34, so its icon is white.
        double luminance = (0.299 * Color.red(primary) + 0.587 * Color.green(primary) + 0.114 * Color.blue(primary)) / 255;
        return new IconicsDrawable(this, icon).color(luminance > 0.6 ? Color.BLACK : Color.WHITE).actionBar();
    }

    public void setStatusBarColor() {
        getWindow().setStatusBarColor(getPrimaryColor());
    }

    public void setNavBarColor() {
        getWindow().setNavigationBarColor(getPrimaryColor());
    }
}
