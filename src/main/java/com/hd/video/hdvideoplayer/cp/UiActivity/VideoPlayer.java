/*
 * Plays one video full screen and steps through the shared MainActivity.mediaArrayList by index.
 * Creating the surface calls MediaPlayerset, which replaces any old MediaPlayer and prepares the
 * current Uri, and on its first run it also builds the VideoControllerView. onPrepared then picks
 * the orientation from the video's size and starts playback. The controller drives playback
 * through the MediaPlayerControlListener methods below, and onCompletion advances to the next
 * entry. A screen-off broadcast, a ringing phone, onPause and onStop all pause through the
 * controller. Pausing a playing video opens a native ad dialog, and its close button resumes
 * playback.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.hd.video.hdvideoplayer.cp.R;
import com.hd.video.hdvideoplayer.cp.UiActivity.MediaData.ResizeSurfaceView;
import com.hd.video.hdvideoplayer.cp.UiActivity.MediaData.ScreenUtil;
import com.hd.video.hdvideoplayer.cp.UiActivity.MediaData.VideoControllerView;
import com.hd.video.hdvideoplayer.cp.UiActivity.MediaData.utility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayer extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        VideoControllerView.MediaPlayerControlListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnCompletionListener {

    /**
     * Pauses playback when the screen turns off. It is registered in onCreate and unregistered in
     * onDestroy.
     */
    BroadcastReceiver mybroadcast;
    PhoneStateListener phoneStateListener;
    TelephonyManager telephonyManager;
    VideoControllerView videocontrollerView;
    /**
     * Null before the first surface exists and after resetPlayer; in that case the getters below
     * return 0 or false.
     */
    MediaPlayer mediaPlayer;
    ResizeSurfaceView resizeSurfaceview_videoSurface;
    private View view, loading_View;
    private Uri uri_videoUri;
    /**
     * Index into MainActivity.mediaArrayList; loadNextVideo and loadPreviousVideo only move it
     * within 0 to size minus 1.
     */
    private int video_index;
    private Activity activity;
    private String str_videoTitle, str_videoPath, str_getUri;
    /**
     * Zero until onPrepared reads the video size. Resizing in onVideoSizeChanged and
     * onConfigurationChanged waits until both sizes are positive.
     */
    private int video_width;
    private int video_height;
    /**
     * Mode passed to every adjustSize and zoomVideo call in this class; changeScreenSize replaces
     * it.
     */
    private String screen_size = "Fit Screen";
    /**
     * Set when the last video in the list finishes with repeat off, cleared by start and
     * onPrepared, and reported through isComplete.
     */
    private boolean b_Complete;
    public RelativeLayout rlProVersion;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_player);

        // On a fresh launch, the position, path, title and uri come from the intent extras. When
        // state is restored, the position, path and title saved in onSaveInstanceState are read
        // back.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                video_index = 1;
            } else {
                video_index = extras.getInt("POSITION");
                str_videoPath = extras.getString("getPath");
                str_videoTitle = extras.getString("getName");
                str_getUri = extras.getString("getUri");

            }
        } else {
            // onSaveInstanceState stores the position as a String, so it is cast and parsed back:
            // index 3 is saved as "3" and read back as 3. Both sides must keep the same type.
            video_index = Integer.parseInt((String) savedInstanceState.getSerializable("POSITION"));
            str_videoPath = savedInstanceState.getString("getPath");
            str_videoTitle = savedInstanceState.getString("getName");
        }

        activity = this;
        // The path becomes the Uri that MediaPlayerset hands to setDataSource; no player is
        // created until the surface exists.
        File file_videoSelected = new File(str_videoPath);
        uri_videoUri = utility.getVideoContentUri(VideoPlayer.this, file_videoSelected);

        System.out.println("uri_videoUri................vp.." + str_videoPath);
        System.out.println("uri_videoUri................vt.." + str_videoTitle);
        System.out.println("uri_videoUri.................." + uri_videoUri);
        System.out.println("uri_videoUri.................." + uri_videoUri);
        System.out.println("uri_videoUri.................." + uri_videoUri);


        resizeSurfaceview_videoSurface = (ResizeSurfaceView) findViewById(R.id.resizevideoSurface);
        view = findViewById(R.id.rl_video_container);
        loading_View = findViewById(R.id.progress_loading);

        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvMessage.setText(Html.fromHtml("Get Update Version For Video Player <b>(No Ads Or Without Ads)</b>"));
        rlProVersion = (RelativeLayout) findViewById(R.id.rlProVersion);


        // Playback starts from surfaceCreated, because the MediaPlayer needs this surface's holder
        // as its display.
        resizeSurfaceview_videoSurface.getHolder().addCallback(this);
        // Taps anywhere on the video container show or hide the controller.
        view.setOnClickListener(new mainViewOnClick());

        mybroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i("[BroadcastReceiver]", "MyReceiver");
                // Pauses through the controller's doPause rather than the MediaPlayer, then show
                // makes the controls visible so the user can resume.
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    Log.i("[BroadcastReceiver]", "Screen OFF");
                    Log.e("Phone Incomming", "Screen Off");
                    if (videocontrollerView != null) {
                        videocontrollerView.doPause();
                        videocontrollerView.show();
                    }
                }
            }
        };

        registerReceiver(mybroadcast, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        // Registered with the TelephonyManager below, so a ringing call pauses playback.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Only CALL_STATE_RINGING acts here; every other state just reaches the base
                // class.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    Log.e("Phone Incomming", "Yuup");
                    if (videocontrollerView != null) {
                        videocontrollerView.doPause();
                        videocontrollerView.show();
                    }
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Shows a non-cancelable dialog at once and fills it when the ad arrives. The close button is
     * the only shown way to dismiss it, and it restarts the MediaPlayer.
     */
    private void ShowDialogFBNative() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_video_dialog_fb_nativead);
        dialog.setCancelable(false);
        // The placement id comes from the fb_native string resource. Load errors are only logged,
        // which leaves the dialog with an empty ad container.
        final NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Fb Error", "fb native Error" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Unregister last ad
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }

                LinearLayout adContainer = (LinearLayout)dialog.findViewById(R.id.native_ad_container);
                // Inflated without attaching, so the layout params come from adContainer, and then
                // added by hand on the next line.
                LinearLayout adView = (LinearLayout) LayoutInflater.from(VideoPlayer.this).inflate(R.layout.native_ad_layout, adContainer, false);
                adContainer.addView(adView);

                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);


                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Downloading and setting the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and setting the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout)dialog.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(VideoPlayer.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Only the title and the call to action are clickable
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(adContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
        dialog.show();
        LinearLayout closeButton = (LinearLayout)dialog.findViewById(R.id.closedialog);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Resumes the MediaPlayer directly rather than through start(), so b_Complete is
                // left as it was.
                mediaPlayer.start();
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (mybroadcast != null) {
            unregisterReceiver(mybroadcast);
        }
        // Stops call-state callbacks so the listener no longer reaches this activity's controller
        // once it is destroyed.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        resetPlayer();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a String through putSerializable; onCreate casts it and parses it back.
        outState.putSerializable("POSITION", String.valueOf(video_index));
        outState.putString("getPath", str_videoPath);
        outState.putString("getName", str_videoTitle);
    }

    @Override
    public void onBackPressed() {
        // While the controller is locked, back does nothing. Otherwise the player is reset, which
        // any state allows, and released before the activity closes.
        if (videocontrollerView != null && !videocontrollerView.isLocked()) {
            resetPlayer();
            // Cleared before the activity closes so the null checks in onPause and onStop skip
            // doPause on the released player, and surfaceDestroyed takes its reset branch.
            videocontrollerView = null;
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        if (videocontrollerView != null) {
            videocontrollerView.doPause();
            videocontrollerView.show();
        }
        super.onStop();
    }

    @Override
    protected void onPause() {

        // Leaving the foreground pauses through the controller and shows its controls, so the
        // video waits, paused, on return.
        if (videocontrollerView != null) {
            videocontrollerView.doPause();
            videocontrollerView.show();
        }
        super.onPause();
    }

    /**
     * Builds a fresh MediaPlayer for uri_videoUri, releasing the previous one first. The loading
     * view stays visible until onPrepared hides it, and playback itself starts there, not here.
     */
    private void MediaPlayerset() {
        resetPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // Both branches prepare the player the same way. They differ only in that the first call,
        // while no controller exists, also builds one; later loads reuse it.
        if (videocontrollerView != null) {
            loading_View.setVisibility(View.VISIBLE);
            try {
                mediaPlayer.setDataSource(activity, uri_videoUri);
                // prepare is synchronous and throws on a source it cannot open, which skips the
                // remaining steps and goes to the catch blocks.
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setDisplay(resizeSurfaceview_videoSurface.getHolder());
            } catch (IllegalArgumentException e) {
            } catch (IllegalStateException e) {
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            loading_View.setVisibility(View.VISIBLE);
            try {
                mediaPlayer.setDataSource(activity, uri_videoUri);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setDisplay(resizeSurfaceview_videoSurface.getHolder());
                // Built last, so any failure in setDataSource or prepare leaves the controller
                // null and triggers the exit below.
                videocontrollerView = new VideoControllerView.Builder(activity, this)
                        .withVideoTitle(str_videoTitle)
                        .withVideoSurfaceView(resizeSurfaceview_videoSurface)
                        .canControlBrightness(true)
                        .canControlVolume(true)
                        .canSeekVideo(true)
                        .build((ViewGroup) VideoPlayer.this.findViewById(R.id.frame_videoSurfaceViewContainer));
            } catch (IllegalArgumentException e) {
            } catch (IllegalStateException e) {
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // A first video that cannot be opened leaves no controller to leave by: say so and
            // close.
            if (videocontrollerView == null) {
                Toast.makeText(activity, R.string.video_not_playable, Toast.LENGTH_SHORT).show();
                exit();
            }
        }
    }

    public void loadNextVideo() {
        // Stays on the last entry at the end of the list. With 5 videos and index 4, 4 + 1 < 5 is
        // false, so nothing loads.
        if (video_index + 1 < MainActivity.mediaArrayList.size()) {
            video_index = video_index + 1;
            loadVideo();
        }
    }

    public void loadPreviousVideo() {
        // At index 0 nothing happens.
        if (video_index - 1 >= 0) {
            video_index = video_index - 1;
            loadVideo();
        }
    }

    /**
     * Reads the new entry's path and title from the shared list, updates the controller's title
     * and rebuilds the player. It uses videocontrollerView without a null check.
     */
    private void loadVideo() {
        str_videoPath = MainActivity.mediaArrayList.get(video_index).getPath();
        str_videoTitle = MainActivity.mediaArrayList.get(video_index).getName();
        File file_videoSelected = new File(str_videoPath);
        uri_videoUri = utility.getVideoContentUri(VideoPlayer.this, file_videoSelected);
        videocontrollerView.setVideoTitle(str_videoTitle);
        MediaPlayerset();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        // video_width and video_height are set in onPrepared, so until then size change events are
        // ignored. The mode passed is the current screen_size.
        if (video_height > 0 && video_width > 0) {
            // Fits the video to the container view's current size, unlike onConfigurationChanged
            // and changeScreenSize, which use the device's pixel size.
            resizeSurfaceview_videoSurface.adjustSize(view.getWidth(), view.getHeight(),
                    mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(), screen_size);

            resizeSurfaceview_videoSurface.saveMinMaxVideoSize(mediaPlayer.getVideoWidth(),
                    mediaPlayer.getVideoHeight());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (video_width > 0 && video_height > 0) {
            // After a configuration change, refits the surface using the device's pixel size and
            // the video size stored in onPrepared.
            resizeSurfaceview_videoSurface.adjustSize(ScreenUtil.getDeviceWidth(activity, "pixel"),
                    ScreenUtil.getDeviceHeight(activity, "pixel"),
                    video_width,
                    video_height,
                    screen_size);
        }
    }

    /**
     * reset runs before release. Nulling the field marks that no player exists, which
     * surfaceCreated uses to decide whether to build one.
     */
    private void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // When the player was kept across a surface loss, as surfaceDestroyed does while a
        // controller exists, only the new holder needs attaching.
        if (mediaPlayer == null) {
            MediaPlayerset();
        } else {
            mediaPlayer.setDisplay(resizeSurfaceview_videoSurface.getHolder());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Without a controller there is no way to resume, so the player is released. Otherwise it
        // is only paused and kept for the next surfaceCreated.
        if (videocontrollerView == null) {
            resetPlayer();
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        loading_View.setVisibility(View.GONE);
        resizeSurfaceview_videoSurface.setVisibility(View.VISIBLE);
        b_Complete = false;
        video_height = mp.getVideoHeight();
        video_width = mp.getVideoWidth();
        // Chooses the orientation by aspect: 1920 by 1080 is wider than tall and goes landscape,
        // while a square video goes portrait.
        if (video_width > video_height) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        // Playback starts here, and the controller's play state is then toggled to match.
        mediaPlayer.start();
        videocontrollerView.togglePausePlay();
    }

    @Override
    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public boolean isComplete() {
        return b_Complete;
    }

    /**
     * Only a playing video is paused, and each such pause opens the native ad dialog. On a paused
     * or missing player this does nothing.
     */
    @Override
    public void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                ShowDialogFBNative();
            }
        }
    }

    @Override
    public void seekTo(int pos) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(pos);
        }
    }

    /**
     * Clears b_Complete so that isComplete reports false once a finished video is played again.
     */
    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            b_Complete = false;
        }
    }

    /**
     * Compares the requested orientation, not the current configuration. It reflects the last
     * setRequestedOrientation call from onPrepared or toggleRotateScreen.
     */
    @Override
    public boolean isLandscape() {
        return this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    /**
     * Flips between sensor portrait and sensor landscape. The upgrade banner is hidden in
     * portrait, and in landscape it is shown only while the video is not playing.
     */
    @Override
    public void toggleRotateScreen() {
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            if (rlProVersion != null) {
                rlProVersion.setVisibility(View.GONE);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            if (rlProVersion != null) {
                if (!isPlaying()) {
                    rlProVersion.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Always reports 0 buffered.
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    /**
     * The stored mode also applies to later resizes. Before onPrepared, video_width and
     * video_height are still 0.
     */
    @Override
    public void changeScreenSize(String size) {
        screen_size = size;
        resizeSurfaceview_videoSurface.adjustSize(ScreenUtil.getDeviceWidth(activity, "pixel"),
                ScreenUtil.getDeviceHeight(activity, "pixel"),
                video_width,
                video_height,
                screen_size);
    }

    /**
     * Reads the video size from mediaPlayer with no null check, then shows the resulting zoom
     * percentage, followed by a percent sign, in the controller.
     */
    @Override
    public void zoomVideo(String action) {
        resizeSurfaceview_videoSurface.zoomVideo(ScreenUtil.getDeviceWidth(activity, "pixel"),
                ScreenUtil.getDeviceHeight(activity, "pixel"),
                mediaPlayer.getVideoWidth(),
                mediaPlayer.getVideoHeight(),
                screen_size,
                action);

        videocontrollerView.showInfo(this.resizeSurfaceview_videoSurface.getZoomPercentage() + "%");
    }

    /**
     * Never consumes touches that reach the activity; taps on the video are handled by
     * mainViewOnClick.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Part of the controller listener, and also called by MediaPlayerset when the first video
     * cannot open. It releases the player before finishing.
     */
    @Override
    public void exit() {
        resetPlayer();
        finish();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With repeat off, playback moves to the next video, or stays put, marked complete, if
        // this was the last one. With repeat on, a looping player is stopped and a non-looping
        // one restarts from the end position.
        if (!videocontrollerView.getRepeat()) {
            // Computed before loadNextVideo moves the index. At index 4 of 5, 5 >= 5 is true, and
            // loadNextVideo then stays where it is.
            b_Complete = video_index + 1 >= MainActivity.mediaArrayList.size();
            loadNextVideo();
            videocontrollerView.show();
        } else {
            if (mp.isLooping()) {
                mp.stop();
            } else {
                mp.start();
            }
        }
    }

    /**
     * Attached to the video container in onCreate, and it ignores taps until the controller
     * exists.
     */
    class mainViewOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (videocontrollerView != null)
                videocontrollerView.toggleControllerView();
        }
    }
}
