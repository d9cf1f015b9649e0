/*
 * Checks, under Robolectric on the JVM, that VideoStatus.startActivity launches VideoStatus, then
 * builds that activity from the captured intent and checks its layout's first child reads "Video
 * Status".
 */
package com.hd.video.hdvideoplayer.cp.UiActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest {

    @Test
    public void opensAndShowsItsLayout() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoStatus.startActivity(caller);
        // Robolectric records the started intent instead of launching it, so the test builds the
        // activity itself below.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(VideoStatus.class.getName(), started.getComponent().getClassName());
        VideoStatus activity = Robolectric.buildActivity(VideoStatus.class, started).setup().get();
        // The layout passed to setContentView sits at index 0 inside android.R.id.content.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Video Status", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
