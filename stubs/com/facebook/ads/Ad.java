package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: an ad that the
 * listener callbacks are about.
 */
public interface Ad {
    void loadAd();

    void destroy();
}
