/*
 * Pins the numeric rules of the player helpers: how ResizeSurfaceView sizes itself for the four
 * screen-size modes and for stepwise zoom, how utility turns milliseconds into a clock string, and
 * how utility finds or adds a media store row for a video file. Sizes are read back from the
 * layout params the view ends up with, for a 1000x1000 area and a 400x200 video.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.MediaData;

import android.app.Application;
import android.net.Uri;
import android.view.ViewGroup;

import com.hd.video.hdvideoplayer.cp.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    /**
     * The view gets layout params before any sizing call because the results are read back from
     * them.
     */
    private static ResizeSurfaceView surface() {
        ResizeSurfaceView view = new ResizeSurfaceView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private static String size(ResizeSurfaceView view) {
        return view.getLayoutParams().width + "x" + view.getLayoutParams().height;
    }

    @Test
    public void theFourScreenSizes() {
        ResizeSurfaceView view = surface();
        // Fit keeps the 2:1 video ratio inside the area, so width 1000 limits it and height is
        // 500.
        view.adjustSize(1000, 1000, 400, 200, "Fit Screen");
        assertEquals("1000x500", size(view));
        // Crop fills the whole area, so height 1000 sets the size and width doubles to 2000.
        view.adjustSize(1000, 1000, 400, 200, "Crop");
        assertEquals("2000x1000", size(view));
        // Stretch takes the area as is, and 100% keeps the 400x200 video size with a zoom of 100.
        view.adjustSize(1000, 1000, 400, 200, "Stretch");
        assertEquals("1000x1000", size(view));
        view.adjustSize(1000, 1000, 400, 200, "100%");
        assertEquals("400x200", size(view));
        assertEquals(100, view.getZoomPercentage());
        // With a zero-sized video the params come out at 400x200.
        view.adjustSize(1000, 1000, 0, 0, "Fit Screen");
        assertEquals("400x200", size(view));
    }

    @Test
    public void zoomStepsStayWithinHalfAndThreeTimesTheFit() {
        ResizeSurfaceView view = surface();
        view.adjustSize(1000, 1000, 400, 200, "Fit Screen");
        // The saved 400x200 video size sets the zoom limits; the fit size of 1000x500 is the base
        // for each step.
        view.saveMinMaxVideoSize(400, 200);
        // One zoom in adds 5% of the fit size, giving 1050x525, which is 1050/400 = 262.5, shown
        // as 263%.
        view.zoomVideo(1000, 1000, 400, 200, "Fit Screen", "z_in");
        assertEquals("1050x525", size(view));
        assertEquals(263, view.getZoomPercentage());
        for (int i = 0; i < 50; i++) {
            view.zoomVideo(1000, 1000, 400, 200, "Fit Screen", "z_in");
        }
        // Fifty steps in stop at three times the fit size, and fifty out stop at half of it,
        // 500x250, which is 125% of the video width.
        assertEquals("3000x1500", size(view));
        for (int i = 0; i < 50; i++) {
            view.zoomVideo(1000, 1000, 400, 200, "Fit Screen", "z_out");
        }
        assertEquals("500x250", size(view));
        assertEquals(125, view.getZoomPercentage());

        ResizeSurfaceView fresh = surface();
        // A fresh view in 100% mode does not shrink below the video size, and one step in adds 5%
        // of it, giving 420x210.
        fresh.zoomVideo(1000, 1000, 400, 200, "100%", "z_out");
        assertEquals("400x200", size(fresh));
        fresh.zoomVideo(1000, 1000, 400, 200, "100%", "z_in");
        assertEquals("420x210", size(fresh));
    }

    @Test
    public void timeStrings() {
        // 999 ms truncates to 00:00 and 65000 ms is 1 min 5 s; below an hour the format is mm:ss,
        // and 3725000 ms, 1 h 2 min 5 s, switches to h:mm:ss with an unpadded hour.
        assertEquals("00:00", utility.parseTimeFromMilliseconds("999"));
        assertEquals("01:05", utility.parseTimeFromMilliseconds("65000"));
        assertEquals("59:59", utility.parseTimeFromMilliseconds("3599999"));
        assertEquals("1:02:05", utility.parseTimeFromMilliseconds("3725000"));
    }

    @Test
    public void contentUriIsFoundByPathOrAdded() {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.install("/sdcard/Movies/a.mp4", "a.mp4", "/sdcard/Movies/b.mp4", "b.mp4");
        // A known path returns its existing row's URI; an unknown path adds a row, which becomes
        // index 2 of three.
        assertEquals(MediaStoreProvider.uriOf(1), utility.getVideoContentUri(app, new File("/sdcard/Movies/b.mp4")));
        Uri added = utility.getVideoContentUri(app, new File("/sdcard/Movies/c.mp4"));
        assertEquals(3, MediaStoreProvider.rows.size());
        assertEquals(MediaStoreProvider.uriOf(2), added);
    }
}
