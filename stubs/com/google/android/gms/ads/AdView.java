package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner: an empty view group, so it takes no room; with no ad
 * network a load fills nothing.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and no ad is shown.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
