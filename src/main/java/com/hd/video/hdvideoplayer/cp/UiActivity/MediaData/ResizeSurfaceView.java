package com.hd.video.hdvideoplayer.cp.UiActivity.MediaData;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * The video's surface, sized by the controller's screen-size modes and by pinch zoom. A size
 * larger than the container overflows it and is cut at its edges.
 */
public class ResizeSurfaceView extends SurfaceView {

    /**
     * Zoom moves between half and three times the size that fits the video on the surface.
     */
    private static final float MIN_ZOOM = 0.5f;
    private static final float MAX_ZOOM = 3f;
    /**
     * Each zoom step grows or shrinks the view by 5%.
     */
    private static final float ZOOM_STEP = 1.05f;

    private int surfaceWidth, surfaceHeight;
    private int videoWidth, videoHeight;
    private int currentWidth, currentHeight;
    private int minWidth, minHeight, maxWidth, maxHeight;

    public ResizeSurfaceView(Context context) {
        super(context);
    }

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Modes: "Fit Screen" is the largest size with the video's aspect inside the surface, "Crop"
     * the smallest with that aspect that fills it, "Stretch" the surface itself and "100%" the
     * video's own size. A video without a size leaves the view as it is.
     */
    public void adjustSize(int surfaceWidth, int surfaceHeight, int videoWidth, int videoHeight, String mode) {
        // Returns before storing anything, so the last sizes and zoom bounds stay.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;

        // Example: surface 1080x1920, video 1920x1080. fit = min(0.5625, 1.78) gives 1080x608;
        // crop = 1.78 gives 3413x1920, cut at the sides.
        float fit = Math.min((float) surfaceWidth / videoWidth, (float) surfaceHeight / videoHeight);
        float crop = Math.max((float) surfaceWidth / videoWidth, (float) surfaceHeight / videoHeight);
        if ("Crop".equals(mode)) {
            setSize(Math.round(videoWidth * crop), Math.round(videoHeight * crop));
        } else if ("Stretch".equals(mode)) {
            // Stretch ignores the video's aspect.
            setSize(surfaceWidth, surfaceHeight);
        } else if ("100%".equals(mode)) {
            setSize(videoWidth, videoHeight);
        } else {
            setSize(Math.round(videoWidth * fit), Math.round(videoHeight * fit));
        }
    }

    /**
     * Keeps the zoom bounds of this video in the surface last given to adjustSize.
     */
    public void saveMinMaxVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Uses the surface from the last adjustSize; before any call both are 0 and every bound is
        // 0. For the 1080x1920 surface above the bounds run from 540x304 to 3240x1823.
        float fit = Math.min((float) surfaceWidth / videoWidth, (float) surfaceHeight / videoHeight);
        minWidth = Math.round(videoWidth * fit * MIN_ZOOM);
        minHeight = Math.round(videoHeight * fit * MIN_ZOOM);
        maxWidth = Math.round(videoWidth * fit * MAX_ZOOM);
        maxHeight = Math.round(videoHeight * fit * MAX_ZOOM);
    }

    /**
     * "z_in" grows the view one step and "z_out" shrinks it, within the saved bounds. A view not
     * yet sized for this video is first sized for the mode and its bounds saved.
     */
    public void zoomVideo(int surfaceWidth, int surfaceHeight, int videoWidth, int videoHeight, String mode, String action) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Sizes again when the video changed or no size or bounds exist yet, so the step below
        // starts from that mode's size.
        if (videoWidth != this.videoWidth || videoHeight != this.videoHeight || currentWidth <= 0 || maxWidth <= 0) {
            adjustSize(surfaceWidth, surfaceHeight, videoWidth, videoHeight, mode);
            saveMinMaxVideoSize(videoWidth, videoHeight);
        }
        // A step stops at the bound and never moves the other way, even from outside the bounds.
        float scale;
        // Any action other than "z_in" zooms out. From 3200 wide with a max of 3240 the step is
        // 1.0125, landing on 3240 rather than 3360.
        if ("z_in".equals(action)) {
            scale = Math.max(1, Math.min(ZOOM_STEP, Math.min((float) maxWidth / currentWidth, (float) maxHeight / currentHeight)));
        } else {
            scale = Math.min(1, Math.max(1 / ZOOM_STEP, Math.max((float) minWidth / currentWidth, (float) minHeight / currentHeight)));
        }
        setSize(Math.round(currentWidth * scale), Math.round(currentHeight * scale));
    }

    /**
     * The current width as a percentage of the video's own width.
     */
    public int getZoomPercentage() {
        // 1080 shown of a 1920 video gives 56; before any video it is 100.
        return videoWidth > 0 ? Math.round(currentWidth * 100f / videoWidth) : 100;
    }

    private void setSize(int width, int height) {
        currentWidth = width;
        currentHeight = height;
        // Needs layout params, which the view has once inside a layout. The new size applies on
        // the next layout pass.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }
}
