/*
 * Drives the video player end to end. It is opened from MainActivity's list as a user would open
 * it, its surface is created by hand to start playback, and the VideoControllerView on the surface
 * container then serves play and pause, seeking, next and previous, repeat, lock, rotation,
 * screen-size modes, swipes and pinch zoom. Other tests cover recreation, a file that cannot be
 * opened, a ringing call and the screen going off. The fake store holds two videos lasting 3725000
 * and 65000 ms, and every shadow player reports 1280x720. The static repeat flag and media list
 * are reset in setUp because they outlive each test's activities.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hd.video.hdvideoplayer.cp.MediaStoreProvider;
import com.hd.video.hdvideoplayer.cp.R;
import com.hd.video.hdvideoplayer.cp.UiActivity.MediaData.ResizeSurfaceView;
import com.hd.video.hdvideoplayer.cp.UiActivity.MediaData.VideoControllerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * Idled after actions so posted player and controller work runs before each assertion.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * Kept so a test can recreate the same player activity.
     */
    private ActivityController<VideoPlayer> playerController;
    private VideoPlayer player;
    /**
     * Replaced whenever a test creates a new surface or builds its own controller.
     */
    private VideoControllerView controller;

    /**
     * Opens the first of two 1280x720 videos as MainActivity opens it, and creates its surface.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity.mediaArrayList.clear();
        // isRepeat is static, so a repeat left on elsewhere would change what completion does.
        VideoControllerView.isRepeat = false;
        MediaStoreProvider.install("/sdcard/Movies/a.mp4", "a.mp4", "/sdcard/Movies/b.mp4", "b.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, MediaStoreProvider.uriOf(0)), new ShadowMediaPlayer.MediaInfo(3725000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, MediaStoreProvider.uriOf(1)), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // Every MediaPlayer created afterwards reports 1280x720, which the size and zoom checks
        // rely on.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 1280);
            ReflectionHelpers.setField(shadow, "videoHeight", 720);
        });
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.listVideos)).performItemClick(null, 0, 0);
        // The list click's intent carries the extras VideoPlayer reads, so the player opens
        // exactly as from the list.
        Intent intent = shadowOf(main).getNextStartedActivity();
        playerController = Robolectric.buildActivity(VideoPlayer.class, intent).setup();
        controller = createSurface(playerController.get());
    }

    /**
     * Creates the player's surface, which starts playback, and answers its controller.
     */
    private VideoControllerView createSurface(VideoPlayer videoPlayer) {
        player = videoPlayer;
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((ResizeSurfaceView) player.findViewById(R.id.resizevideoSurface)).getFakeSurfaceHolder();
        // The callback list is copied so the loop is not disturbed if a callback changes the
        // holder's list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        looper.idle();
        ViewGroup anchor = (ViewGroup) player.findViewById(R.id.frame_videoSurfaceViewContainer);
        // The controller is the container's third child, at index 2.
        return (VideoControllerView) anchor.getChildAt(2);
    }

    private void click(int id) {
        controller.findViewById(id).performClick();
        looper.idle();
    }

    private String text(int id) {
        return ((TextView) controller.findViewById(id)).getText().toString();
    }

    @Test
    public void playsPausesWithTheAdDialogAndResumesOnClose() {
        assertTrue(player.isPlaying());
        // Once prepared, the loading indicator is gone, the screen asks for sensor landscape and
        // the end time shows 3725000 ms as 1:02:05.
        assertEquals(View.GONE, player.findViewById(R.id.progress_loading).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        assertEquals("a.mp4", text(R.id.txt_top_title));
        assertEquals("1:02:05", text(R.id.tvlastTime));
        assertTrue(controller.isShowing());

        click(R.id.imgPlayPaush);
        assertFalse(player.isPlaying());
        // The pause shows a dialog alongside the pro-version banner.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, player.findViewById(R.id.rlProVersion).getVisibility());

        dialog.findViewById(R.id.closedialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(player.isPlaying());

        View top = controller.findViewById(R.id.mRelativelayoutTop);
        assertTrue(top.getHeight() > 0);
        // After 8 seconds idle the controller hides and the top bar slides up by its full height;
        // a tap on the video container brings both back within a second.
        looper.idleFor(Duration.ofSeconds(8));
        assertFalse(controller.isShowing());
        assertEquals(-top.getHeight(), top.getTranslationY(), 0.5f);
        player.findViewById(R.id.rl_video_container).performClick();
        looper.idleFor(Duration.ofSeconds(1));
        assertTrue(controller.isShowing());
        assertEquals(0f, top.getTranslationY(), 0.5f);
    }

    @Test
    public void seekNextPreviousAndRepeat() {
        SeekBar seekBar = (SeekBar) controller.findViewById(R.id.mediaSeekbar);
        // Progress 500 of a 1000-step bar seeks to half of 3725000, which is 1862500 ms, shown as
        // 31:02.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 500, true);
        looper.idle();
        assertEquals(1862500, player.getCurrentPosition());
        assertEquals("31:02", text(R.id.tvCurrentTime));

        // Next loads the second video's URI and keeps playing; another next at the last video
        // stays on it, and previous returns to the first.
        click(R.id.imgNext);
        assertEquals("b.mp4", text(R.id.txt_top_title));
        assertEquals(MediaStoreProvider.uriOf(1), shadowOf(player.mediaPlayer).getSourceUri());
        assertTrue(player.isPlaying());
        click(R.id.imgNext);
        assertEquals("b.mp4", text(R.id.txt_top_title));
        click(R.id.imgPrevious);
        assertEquals("a.mp4", text(R.id.txt_top_title));

        // Completion with repeat off moves to the next video; with repeat on it replays the same
        // URI.
        shadowOf(player.mediaPlayer).invokeCompletionListener();
        assertEquals("b.mp4", text(R.id.txt_top_title));
        click(R.id.imgRepeat);
        assertTrue(controller.getRepeat());
        shadowOf(player.mediaPlayer).invokeCompletionListener();
        assertEquals("b.mp4", text(R.id.txt_top_title));
        assertEquals(MediaStoreProvider.uriOf(1), shadowOf(player.mediaPlayer).getSourceUri());
        click(R.id.imgRepeat);
        assertFalse(controller.getRepeat());
    }

    @Test
    public void aRecreatedPlayerGoesOnWithTheSameVideo() {
        click(R.id.imgNext);
        // A recreated activity needs its surface created again, and it goes on with b.mp4 rather
        // than the first video.
        controller = createSurface(playerController.recreate().get());
        assertEquals("b.mp4", text(R.id.txt_top_title));
        assertEquals(MediaStoreProvider.uriOf(1), shadowOf(player.mediaPlayer).getSourceUri());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aVideoThatCannotBeOpenedClosesThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the second URI as a source throws IOException, so the player finishes and toasts
        // video_not_playable.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, MediaStoreProvider.uriOf(1)), new IOException("unsupported"));
        Intent intent = new Intent(app, VideoPlayer.class).putExtra("POSITION", 1)
                .putExtra("getPath", "/sdcard/Movies/b.mp4").putExtra("getName", "b.mp4");
        createSurface(Robolectric.buildActivity(VideoPlayer.class, intent).setup().get());
        assertTrue(player.isFinishing());
        assertEquals(app.getString(R.string.video_not_playable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockRotateScreenSizesAndZoom() {
        // While locked the play control is hidden behind the unlock bar and back does not finish;
        // unlocking restores it.
        click(R.id.imgLock);
        assertTrue(controller.isLocked());
        assertEquals(View.VISIBLE, controller.findViewById(R.id.llLockOpen).getVisibility());
        assertEquals(View.INVISIBLE, controller.findViewById(R.id.imgPlayPaush).getVisibility());
        player.onBackPressed();
        assertFalse(player.isFinishing());
        click(R.id.imgLockOpen);
        assertFalse(controller.isLocked());
        assertEquals(View.VISIBLE, controller.findViewById(R.id.imgPlayPaush).getVisibility());

        // Each rotation tap switches between sensor portrait and sensor landscape.
        click(R.id.imgBtn_rotation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, player.getRequestedOrientation());
        click(R.id.imgBtn_rotation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());

        View surface = player.findViewById(R.id.resizevideoSurface);
        // Each tap moves on from Fit Screen, set on open. These widths imply a 320 by 470 area:
        // Crop scales 720 to 470, giving 1280 x 470/720, about 836; Stretch and Fit take 320; 100%
        // keeps 1280.
        String[] sizes = {"Crop", "Stretch", "100%", "Fit Screen"};
        int[] widths = {836, 320, 1280, 320};
        for (int i = 0; i < sizes.length; i++) {
            click(R.id.ImgBtn_fullscreen);
            assertEquals(sizes[i], text(R.id.txtview_info));
            assertEquals(widths[i], surface.getLayoutParams().width);
        }


        // Back on an unlocked player finishes the screen.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /**
     * Builds one pointer per x,y pair with ids from 0; an odd trailing value is ignored.
     */
    private static MotionEvent touch(int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The move carries the end point, so each swipe is a single step from start to end.
     */
    private void swipe(float fromX, float fromY, float toX, float toY) {
        controller.onTouchEvent(touch(MotionEvent.ACTION_DOWN, fromX, fromY));
        controller.onTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, toY));
        controller.onTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY));
        looper.idle();
    }

    @Test
    public void swipesSeekSetVolumeAndBrightnessAndPinchZooms() {
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        player.seekTo(10000);
        looper.idle();
        assertEquals(10000, player.getCurrentPosition());
        // A 100px rightward swipe from 10000 ms seeks 800 ms forward to 10800, and playback
        // continues.
        swipe(100, 200, 200, 210);
        assertEquals(10800, player.getCurrentPosition());
        assertTrue(player.isPlaying());
        // A 100px upward swipe at x 300, on the right, raises the music volume.
        swipe(300, 400, 300, 300);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        // The same swipe at x 50, on the left, sets brightness to about 0.01 + 100/470, roughly
        // 0.223; a later 10px swipe at x 300 leaves brightness as it was.
        swipe(50, 400, 50, 300);
        assertEquals(0.01f + 100f / 470, player.getWindow().getAttributes().screenBrightness, 0.01f);
        swipe(300, 400, 300, 390);
        assertEquals(0.01f + 100f / 470, player.getWindow().getAttributes().screenBrightness, 0.01f);

        // Two pointers 100px apart spread to 140px; the surface grows to 336 wide, and 336/1280 is
        // about 26%.
        controller.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 200, 200));
        controller.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 200, 220, 200));
        assertEquals("26%", text(R.id.txtview_info));
        assertEquals(336, player.findViewById(R.id.resizevideoSurface).getLayoutParams().width);

        // A controller built without volume control leaves the volume to the device's keys.
        controller = new VideoControllerView.Builder(player, player).canControlVolume(false)
                .build((ViewGroup) player.findViewById(R.id.frame_videoSurfaceViewContainer));
        // The volume is read again after the new controller is built, and a right-side swipe must
        // leave it unchanged.
        volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        swipe(300, 400, 300, 300);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aRingingCallOrTheScreenGoingOffPauses() {
        TelephonyManager telephony = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call pauses playback; closing the dialog that the pause shows resumes it, and
        // a screen-off broadcast pauses it again.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        looper.idle();
        assertFalse(player.isPlaying());

        ShadowDialog.getLatestDialog().findViewById(R.id.closedialog).performClick();
        assertTrue(player.isPlaying());
        player.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        looper.idle();
        assertFalse(player.isPlaying());
    }
}
