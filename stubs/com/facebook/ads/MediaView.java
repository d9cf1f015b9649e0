package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK's media view: an empty view, as no ad content
 * is ever loaded.
 */
public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ad is ignored, unlike the SDK, which shows its media.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
