/*
 * Draws on-screen video controls over an anchor ViewGroup and turns button presses and touch
 * gestures on them into playback, seek, volume, brightness and zoom changes. A Builder collects
 * options and icons, and its build call constructs the view, which inflates the layout, wires the
 * listeners and shows itself at once. Start, pause, seek, zoom and screen-size requests go to a
 * MediaPlayerControlListener, while next/previous and a layout toggled on pause go through the
 * hosting VideoPlayer activity. A weakly held Handler drives the 6-second auto-hide and the
 * per-second progress refresh. The showing, dragging, locked and scrolling flags coordinate the
 * animations, the seek bar and the gesture paths.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.MediaData;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hd.video.hdvideoplayer.cp.R;
import com.hd.video.hdvideoplayer.cp.UiActivity.VideoPlayer;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Formatter;
import java.util.Locale;

/**
 * A FrameLayout that holds the inflated controller layout and is itself added to the anchor. It
 * handles touches on its own area for taps, swipes and pinches.
 */
@SuppressLint("ViewConstructor")
public class VideoControllerView extends FrameLayout {
    private static final String TAG = "CONTROLLER";

    private View view_rootView;
    /**
     * Shared by stringToTime. The Formatter appends into this builder, so the builder is cleared
     * before every format.
     */
    private StringBuilder format_builder;
    private Formatter formatter;
    private ViewConfiguration view_config;
    /**
     * Scaled touch slop in pixels. It is the smallest change in finger spread that triggers one
     * zoom step.
     */
    private int viewscaled_touchSlop;

    private View mRelativelayoutTop;
    private TextView textview_titleText;

    private View view_centerLayout;
    private TextView tvVolumeBrightness;
    private VerticalSeekBar mVerticalSeekbarBrightness;
    private LinearLayout llVolumeBrightness;
    private VerticalSeekBar mVerticalSeekbarVolume;
    private LinearLayout llVerticalSeekbarVolume;
    private ImageView imgVolume_brightness;
    private TextView textview_Info;
    private ImageButton imgButton_Rotation;

    private View mRelativelayoutBottom;
    private ImageButton imgPlayPaush;
    private ImageButton imgLockOpen;
    private LinearLayout llLockOpen;
    private ImageView imgLock;
    private ImageButton imgNext;
    private ImageButton imgPrevious;
    private ImageButton imgBack;
    private ImageButton img_changeScreenSize;
    private SeekBar mediaSeekbar;
    ImageView imgRepeat;
    /**
     * Static, so a single repeat flag is shared by all instances of this class.
     */
    public static boolean isRepeat = false;

    private TextView tvlastTime;
    private TextView tvCurrentTime;

    private String str_videoTitle;

    /**
     * Maximum index of the music stream. It is filled only when volume control is enabled, and
     * updateVolume divides by it.
     */
    private int max_volume;
    /**
     * True while the user holds the seek bar thumb. setSeekProgress and the progress loop skip
     * their updates so they don't fight the drag.
     */
    private boolean dragging;
    private AudioManager audioManager;
    private VideoPlayer videoplayactivity_Contex;
    private ViewGroup Viewgroup_anchorView;
    private MediaPlayerControlListener mediaPlayer_controlListener;
    /**
     * Set true when the slide-in animation starts and false when the slide-out ends, not at the
     * moment show or hide are called.
     */
    private boolean showing;


    private int mPauseIcon;
    private int play_icon;
    private int stretch_icon;
    private int shrink_Icon;
    /**
     * Per-gesture permission to seek. It is cleared when a volume, brightness or pinch gesture
     * takes over and restored from control_seek on finger up.
     */
    private boolean seek_video;
    private int exit_icon;
    private int lock_icon;
    private int unlock_icon;
    private int next_icon;
    private int previous_icon;
    private boolean control_volume;
    private boolean control_brightness;
    /**
     * The builder's seek setting, kept so that seek_video can be restored after each gesture.
     */
    private boolean control_seek;
    private SurfaceView surfaceView;

    /**
     * Names passed to changeScreenSize and shown as info text. SCREEN_SIZE_ICONS is read with the
     * same index, so both arrays must keep the same length and order.
     */
    private String[] SCREEN_SIZES = new String[]{"Fit Screen", "Crop", "Stretch", "100%"};
    private int[] SCREEN_SIZE_ICONS = new int[]{
            R.drawable.selector_crop,
            R.drawable.selector_video_stretch,
            R.drawable.selector_video_strach,
            R.drawable.selector_video_fit_screen
    };

    private final static int HANDLER_ANIMATE_OUT = 1;
    private final static int HANDLER_UPDATE_PROGRESS = 2;
    /**
     * Slide-in time in ms for both bars.
     */
    private static final long ANIMATE_TIME = 700L;
    /**
     * Slide-out time in ms. A quarter of it (200 ms) is also the fade time of the info text.
     */
    private static final long ANIMATE_TIME_return = 800L;
    /**
     * Milliseconds moved per horizontal-swipe seek step.
     */
    private static final long PROGRESS_SEEK = 800L;

    private View.OnClickListener back_onClickListener = new onclick_exitListener();

    /**
     * Gesture kinds stored in touchFlag. Touch-down sets TOUCH_NONE and a second finger sets
     * TOUCH_ZOOM.
     */
    private static final int TOUCH_NONE = -1;
    private static final int TOUCH_SEEK = 0;
    private static final int TOUCH_VOLUME = 1;
    private static final int TOUCH_BRIGHTNESS = 2;
    private static final int TOUCH_ZOOM = 3;


    /**
     * Per-gesture enables. Each gesture type clears the others' flags when it starts, so a swipe
     * stays volume, brightness, seek or zoom until the finger lifts and all of them are set back
     * to true.
     */
    public boolean isBrighness = true;
    public boolean isVoluem = true;
    public boolean isZoom = true;

    /**
     * Finger spread in pixels at the last pinch step, used as the baseline for the next zoom
     * decision.
     */
    private float primSecStart_touchDistance;


    /**
     * -1 means not captured yet. The first volume or brightness step of a gesture stores the
     * starting level here, and finger up resets both to -1, so each swipe works relative to its
     * own start.
     */
    private float current_brightness = -1;
    private int current_volume = -1;

    /**
     * A touch counts as a tap if it is released within 1000 ms and within 15 dp of where it went
     * down.
     */
    private static final int MAX_CLICK_DURATION = 1000;
    private static final int MAX_CLICK_DISTANCE = 15;
    private long press_startTime;
    private float pressedX;
    private float pressedY;

    private View.OnClickListener lockScreen_listener = new onclick_lockscreen();
    private boolean locked = false;

    private View.OnClickListener onclick_Pause = new onclick_pauseBtnListener();
    /**
     * Posts the auto-hide and progress-refresh messages that ControllerViewHandler handles.
     */
    private Handler handler = new ControllerViewHandler(this);

    private View.OnClickListener onclick_changeScreenSize = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Applies the mode at the current index and then advances. Starting from index 1,
            // presses go Crop, Stretch, 100%, Fit Screen, then Crop again.
            if (screensize_index < SCREEN_SIZES.length) {
                mediaPlayer_controlListener.changeScreenSize(SCREEN_SIZES[screensize_index]);
                img_changeScreenSize.setBackgroundResource(SCREEN_SIZE_ICONS[screensize_index]);
                showInfo(SCREEN_SIZES[screensize_index]);
            }

            // Wraps after the last mode so the next press starts again at index 0.
            if (screensize_index == SCREEN_SIZES.length - 1) {
                screensize_index = 0;
            } else {
                screensize_index++;
            }

            // Keeps the bars visible and restarts the auto-hide countdown.
            show();
        }
    };
    private View.OnClickListener onclick_nextButton = new onclick_nextButtonListener();
    private View.OnClickListener onclick_previousButton = new onclick_PreviousBtnListener();
    private View.OnClickListener onclick_rotatescreen = new onclick_rotationListener();
    /**
     * Index of the next screen mode to apply on click. It starts at 1, so the first press selects
     * Crop.
     */
    private int screensize_index = 1;
    /**
     * Set by a horizontal-swipe seek. On finger up it makes the controller call start on the
     * player.
     */
    private boolean scrolling = false;
    private float sectouchY = -1;

    /**
     * Runs the delayed fade of the info text. All of its pending work is dropped whenever new info
     * is shown.
     */
    private Handler info_handler = new Handler();
    private SeekBar.OnSeekBarChangeListener seekbarchanged = new seekbarChangedListener();

    private float sectouchX = -1;
    /**
     * Raw screen coordinates of the touch-down. A value of -1 means no touch is in progress, and
     * movement deltas are then treated as zero.
     */
    private float touchDownX = -1;
    private float touchDownY = -1;
    private int touchFlag;

    /**
     * Copies the builder's settings, seeds the window brightness from the system setting, then
     * inflates and attaches the controls and shows them. The context must be a VideoPlayer, or the
     * cast throws ClassCastException.
     */
    public VideoControllerView(Builder builder) {
        super(builder.context);
        this.videoplayactivity_Contex = (VideoPlayer) builder.context;
        this.mediaPlayer_controlListener = builder.mediaPlayerControl;
        this.str_videoTitle = builder.str_videoTitle;

        this.seek_video = builder.seekVideo;
        this.control_seek = builder.seekVideo;
        this.control_volume = builder.controlvolume;
        this.control_brightness = builder.controlbrightness;
        this.exit_icon = builder.exit_icon;
        this.mPauseIcon = builder.pause_icon;
        this.play_icon = builder.play_icon;
        this.stretch_icon = builder.stretch_icon;
        this.shrink_Icon = builder.shrink_icon;
        this.lock_icon = builder.lock_icon;
        this.unlock_icon = builder.unlock_icon;
        this.next_icon = builder.nextVideo_icon;
        this.previous_icon = builder.previous_videoIcon;
        this.surfaceView = builder.surfaceView;

        try {
            WindowManager.LayoutParams lps = videoplayactivity_Contex.getWindow().getAttributes();
            float currentBrightness = Settings.System.getInt(videoplayactivity_Contex.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            // The system setting runs from 0 to 255 and the window expects 0 to 1, so 128 becomes
            // about 0.50. Later brightness swipes start from this window value.
            float level = currentBrightness / 255.0f;
            lps.screenBrightness = level;
            videoplayactivity_Contex.getWindow().setAttributes(lps);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // setAnchorView must run before show, because show needs the anchor and the inflated
        // views.
        setAnchorView(builder.viewgroup_anchorView);
        show();
    }

    /**
     * Inflates the controller layout without a parent. The caller then adds it to this
     * FrameLayout.
     */
    private View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) videoplayactivity_Contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view_rootView = inflater.inflate(R.layout.activity_video_controller, null);
        initControllerView();
        return view_rootView;
    }

    /**
     * Looks up each child view and attaches listeners. The null checks let the layout leave out
     * those buttons, but imgRepeat and the centre views are used unchecked, so they must exist.
     */
    private void initControllerView() {

        mRelativelayoutTop = view_rootView.findViewById(R.id.mRelativelayoutTop);

        imgBack = (ImageButton) view_rootView.findViewById(R.id.imgBack);

        if (imgBack != null) {
            imgBack.requestFocus();
            imgBack.setOnClickListener(back_onClickListener);
        }

        textview_titleText = (TextView) view_rootView.findViewById(R.id.txt_top_title);
        view_centerLayout = view_rootView.findViewById(R.id.Relativelayout_center);
        // The centre volume/brightness panel starts hidden and appears during a vertical swipe.
        view_centerLayout.setVisibility(View.GONE);

        tvVolumeBrightness = (TextView) view_rootView.findViewById(R.id.tvVolumeBrightness);
        mVerticalSeekbarBrightness = (VerticalSeekBar) view_rootView.findViewById(R.id.mVerticalSeekbarBrightness);
        llVolumeBrightness = (LinearLayout) view_rootView.findViewById(R.id.llVolumeBrightness);

        mVerticalSeekbarVolume = (VerticalSeekBar) view_rootView.findViewById(R.id.mVerticalSeekbarVolume);
        llVerticalSeekbarVolume = (LinearLayout) view_rootView.findViewById(R.id.llVerticalSeekbarVolume);
        imgVolume_brightness = (ImageView) view_rootView.findViewById(R.id.imgVolume_brightness);

        textview_Info = (TextView) view_rootView.findViewById(R.id.txtview_info);


        imgButton_Rotation = (ImageButton) view_rootView.findViewById(R.id.imgBtn_rotation);

        imgRepeat = (ImageView) view_rootView.findViewById(R.id.imgRepeat);
        imgRepeat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared repeat flag and swaps the icon to match the new state.
                if (isRepeat) {
                    imgRepeat.setBackgroundResource(R.drawable.selector_suffule);
                    setRepeat(false);
                } else {
                    imgRepeat.setBackgroundResource(R.drawable.ic_shuffle_press);
                    setRepeat(true);
                }
            }
        });


        mRelativelayoutBottom = view_rootView.findViewById(R.id.mRelativelayoutBottom);

        imgPlayPaush = (ImageButton) view_rootView.findViewById(R.id.imgPlayPaush);

        imgLockOpen = (ImageButton) view_rootView.findViewById(R.id.imgLockOpen);
        llLockOpen = (LinearLayout) view_rootView.findViewById(R.id.llLockOpen);
        imgLock = (ImageView) view_rootView.findViewById(R.id.imgLock);
        imgNext = (ImageButton) view_rootView.findViewById(R.id.imgNext);
        imgPrevious = (ImageButton) view_rootView.findViewById(R.id.imgPrevious);
        img_changeScreenSize = (ImageButton) view_rootView.findViewById(R.id.ImgBtn_fullscreen);

        mediaSeekbar = (SeekBar) view_rootView.findViewById(R.id.mediaSeekbar);
        view_config = ViewConfiguration.get(videoplayactivity_Contex);
        viewscaled_touchSlop = view_config.getScaledTouchSlop();

        if (imgButton_Rotation != null) {
            imgButton_Rotation.setOnClickListener(onclick_rotatescreen);
        }

        if (imgPlayPaush != null) {
            imgPlayPaush.setOnClickListener(onclick_Pause);
        }

        if (imgNext != null) {
            imgNext.setOnClickListener(onclick_nextButton);
        }

        if (imgPrevious != null) {
            imgPrevious.setOnClickListener(onclick_previousButton);
        }

        if (imgLock != null) {
            imgLock.setOnClickListener(lockScreen_listener);
        }

        if (imgLockOpen != null) {
            imgLockOpen.setOnClickListener(lockScreen_listener);
        }

        if (img_changeScreenSize != null) {
            img_changeScreenSize.setOnClickListener(onclick_changeScreenSize);
        }

        if (mediaSeekbar != null) {
            mediaSeekbar.setOnSeekBarChangeListener(seekbarchanged);
            // Progress uses a 0–1000 scale. setSeekProgress and onProgressChanged convert with the
            // same factor of 1000.
            mediaSeekbar.setMax(1000);
        }


        tvlastTime = (TextView) view_rootView.findViewById(R.id.tvlastTime);
        tvCurrentTime = (TextView) view_rootView.findViewById(R.id.tvCurrentTime);
        format_builder = new StringBuilder();
        // Uses the device locale for the digits produced by stringToTime.
        formatter = new Formatter(format_builder, Locale.getDefault());
    }


    /**
     * Slides the bars in if they are not already showing, then refreshes progress and the play
     * icon and restarts the 6 s auto-hide. Every call pushes the hide time back, which is why each
     * button handler calls it.
     */
    public void show() {
        if (!showing && Viewgroup_anchorView != null) {
            LayoutParams frameLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The controller is added only when the anchor holds exactly two children. With any
            // other child count it is not added here.
            if (Viewgroup_anchorView.getChildCount() == 2) {
                Viewgroup_anchorView.addView(this, frameLayoutParams);
            }
            // showvideo runs once the top bar's size is known, because the slide offsets are the
            // heights of the two bars.
            ViewAnimator.putOn(mRelativelayoutTop).waitForSize(new showvideo());
        }

        setSeekProgress();
        if (imgPlayPaush != null) {
            imgPlayPaush.requestFocus();
        }


        // Removing pending messages first leaves a single queued hide, so the countdown restarts
        // at 6000 ms from this call.
        Message msg = handler.obtainMessage(HANDLER_ANIMATE_OUT);
        handler.removeMessages(HANDLER_ANIMATE_OUT);
        handler.sendMessageDelayed(msg, ControllerViewHandler.TIMEOUT);
        togglePausePlay();
        // Kicks off the progress loop. The loop reschedules itself only while the bars are
        // showing, the player is playing and the thumb is not being dragged.
        handler.sendEmptyMessage(HANDLER_UPDATE_PROGRESS);
    }


    /**
     * Returns the seek bar, the icon and the player to the start: progress 0, the play icon and
     * position 0.
     */
    public void resetMediaController() {
        mediaSeekbar.setProgress(0);
        imgPlayPaush.setBackgroundResource(play_icon);
        mediaPlayer_controlListener.seekTo(0);
    }

    /**
     * A tap while the bars are shown hides them after 100 ms. Otherwise it shows them and starts
     * the countdown.
     */
    public void toggleControllerView() {
        if (isShowing()) {
            Message msg = handler.obtainMessage(HANDLER_ANIMATE_OUT);
            handler.removeMessages(HANDLER_ANIMATE_OUT);
            handler.sendMessageDelayed(msg, 100);
        } else {
            show();
        }
    }

    /**
     * The title is only stored here. The title view picks it up on the next setSeekProgress.
     */
    public void setVideoTitle(String title) {
        this.str_videoTitle = title;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isLocked() {
        return locked;
    }


    /**
     * Slides the top bar up and the bottom bar down by their heights. hideAll then stops the
     * progress loop and clears showing. Nothing happens without an anchor.
     */
    private void hide() {
        if (Viewgroup_anchorView != null) {
            ViewAnimator.putOn(mRelativelayoutTop).animate().translationY(-mRelativelayoutTop.getHeight())
                    .duration(ANIMATE_TIME_return).andAnimate(mRelativelayoutBottom).translationY(mRelativelayoutBottom.getHeight())
                    .duration(ANIMATE_TIME_return).end(new hideAll());
        }
    }

    /**
     * Formats milliseconds as H:MM:SS when the value is at least an hour, else as MM:SS. For
     * example, 3725000 gives 1:02:05 and 65000 gives 01:05. Integer division drops partial
     * seconds.
     */
    private String stringToTime(int position) {
        int seconds = (position / 1000) % 60;
        int minutes = (position / (1000 * 60)) % 60;
        int hour = position / (1000 * 60 * 60);
        // The Formatter appends to format_builder, so the builder must be emptied first or earlier
        // results would prefix this one.
        format_builder.setLength(0);
        return hour > 0 ? formatter.format("%d:%02d:%02d", hour, minutes, seconds).toString() : formatter
                .format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Copies the player's position, duration and buffer level into the seek bar and the time
     * labels, and returns the position in ms. It returns 0 and changes nothing when there is no
     * listener or while the thumb is dragged.
     */
    private int setSeekProgress() {
        if (mediaPlayer_controlListener == null || dragging) {
            return 0;
        }

        int position = mediaPlayer_controlListener.getCurrentPosition();
        int duration = mediaPlayer_controlListener.getDuration();
        if (mediaSeekbar != null) {
            if (duration > 0) {

                // Scales to 0–1000 in long arithmetic, because 1000 times a position past about 35
                // minutes overflows int. For example, 30000 of 120000 ms gives 250. A duration of
                // 0 or less leaves the bar unchanged.
                long pos = 1000L * position / duration;
                mediaSeekbar.setProgress((int) pos);
            }
            int percent = mediaPlayer_controlListener.getBufferPercentage();
            // A buffer percentage of 0–100 times 10 matches the 0–1000 scale, so 45% gives 450.
            mediaSeekbar.setSecondaryProgress(percent * 10);
        }

        if (tvlastTime != null) {
            tvlastTime.setText(stringToTime(duration));
        }

        if (tvCurrentTime != null) {
            tvCurrentTime.setText(stringToTime(position));
            // Once playback is complete, the current-time label shows the full duration instead of
            // the reported position.
            if (mediaPlayer_controlListener.isComplete()) {
                tvCurrentTime.setText(stringToTime(duration));
            }
        }

         // The title is refreshed on every progress update, so a new setVideoTitle value appears
         // on the next refresh.
         textview_titleText.setText(str_videoTitle);
        return position;
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise. It does nothing before the
     * layout is inflated or when there is no listener.
     */
    public void togglePausePlay() {
        if (view_rootView == null || imgPlayPaush == null || mediaPlayer_controlListener == null) {
            return;
        }

        if (mediaPlayer_controlListener.isPlaying()) {
            imgPlayPaush.setBackgroundResource(mPauseIcon);
        } else {
            imgPlayPaush.setBackgroundResource(play_icon);
        }
    }

    public boolean getRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    /**
     * Flips locked and applies the matching layout. It does nothing before inflation, without the
     * screen-size button, or without a listener.
     */
    private void toggleLock() {
        if (view_rootView == null || img_changeScreenSize == null || mediaPlayer_controlListener == null) {
            return;
        }

        if (locked) {
            locked = false;
            doLockScreen(false);
        } else {
            locked = true;
            doLockScreen(true);
        }
    }

    /**
     * Locking hides both bars and their controls and leaves llLockOpen as the way back. Unlocking
     * restores them. Controls in the bottom bar go INVISIBLE, so they keep their space, while
     * rotation and the top bar go GONE.
     */
    private void doLockScreen(boolean lockscreen) {

        if (lockscreen) {

            imgLock.setVisibility(View.GONE);
            llLockOpen.setVisibility(View.VISIBLE);

            imgPlayPaush.setVisibility(View.INVISIBLE);
            img_changeScreenSize.setVisibility(View.INVISIBLE);
            imgNext.setVisibility(View.INVISIBLE);
            imgPrevious.setVisibility(View.INVISIBLE);
            imgRepeat.setVisibility(View.INVISIBLE);
            mediaSeekbar.setVisibility(View.INVISIBLE);
            tvCurrentTime.setVisibility(View.INVISIBLE);
            mRelativelayoutBottom.setVisibility(View.INVISIBLE);
            tvlastTime.setVisibility(View.INVISIBLE);
            imgButton_Rotation.setVisibility(View.GONE);
            mRelativelayoutTop.setVisibility(View.GONE);

        } else {

            mRelativelayoutTop.setVisibility(View.VISIBLE);
            mRelativelayoutBottom.setVisibility(View.VISIBLE);

            imgLock.setVisibility(View.VISIBLE);
            llLockOpen.setVisibility(View.GONE);

            imgPlayPaush.setVisibility(View.VISIBLE);
            img_changeScreenSize.setVisibility(View.VISIBLE);
            imgNext.setVisibility(View.VISIBLE);
            imgRepeat.setVisibility(View.VISIBLE);
            imgPrevious.setVisibility(View.VISIBLE);
            mediaSeekbar.setVisibility(View.VISIBLE);
            tvCurrentTime.setVisibility(View.VISIBLE);
            tvlastTime.setVisibility(View.VISIBLE);
            imgButton_Rotation.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Pauses or resumes through the listener and then updates the icon. On pause, the activity's
     * rlProVersion layout is shown only in landscape. On resume it is hidden.
     */
    private void doPauseResume() {
        if (mediaPlayer_controlListener != null) {
            if (mediaPlayer_controlListener.isPlaying()) {
                mediaPlayer_controlListener.pause();
                if (videoplayactivity_Contex.rlProVersion != null) {
                    if (videoplayactivity_Contex.isLandscape()) {
                        videoplayactivity_Contex.rlProVersion.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (videoplayactivity_Contex.rlProVersion != null) {
                    videoplayactivity_Contex.rlProVersion.setVisibility(View.GONE);
                }
                mediaPlayer_controlListener.start();
            }

            togglePausePlay();
        }
    }

    /**
     * Pauses only if the player is playing, so calling it while paused has no effect.
     */
    public void doPause() {
        if ((mediaPlayer_controlListener != null) && (mediaPlayer_controlListener.isPlaying())) {
            mediaPlayer_controlListener.pause();
            togglePausePlay();
        }
    }

    private void doToggleScreenRotate() {
        if (mediaPlayer_controlListener != null) {
            mediaPlayer_controlListener.toggleRotateScreen();
        }
    }

    /**
     * Also enables or disables the play button and the seek bar, because a parent's enabled flag
     * does not change its children.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (imgPlayPaush != null) {
            imgPlayPaush.setEnabled(enabled);
        }

        if (mediaSeekbar != null) {
            mediaSeekbar.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }


    /**
     * Replaces the player link and syncs the play/pause icon with the player's state.
     */
    public void setMediaPlayerControlListener(MediaPlayerControlListener listener) {
        this.mediaPlayer_controlListener = listener;
        togglePausePlay();
    }

    /**
     * Clears this FrameLayout, inflates a fresh controller layout into it and sets up audio.
     * Calling it again rebuilds every child view and its listeners.
     */
    private void setAnchorView(ViewGroup view) {
        Viewgroup_anchorView = view;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        removeAllViews();
        View v = makeControllerView();
        addView(v, params);
        setGestureListener();
    }

    /**
     * The AudioManager and the maximum volume are fetched only when volume control is on.
     * updateVolume runs only under the same flag.
     */
    private void setGestureListener() {
        if (this.control_volume) {
            audioManager = (AudioManager) videoplayactivity_Contex.getSystemService(Context.AUDIO_SERVICE);
            max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Handles touches on the controller. A quick, short touch toggles the bars, a horizontal swipe
     * seeks, a vertical swipe changes volume or brightness, and two fingers zoom. Moves it does
     * not take are reported as unhandled by returning false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x_changed, y_changed;
        // Deltas are measured in raw screen pixels from the touch-down point, not from the
        // previous event.
        if (touchDownX != -1 && touchDownY != -1) {
            y_changed = event.getRawY() - touchDownY;
            x_changed = event.getRawX() - touchDownX;
        } else {
            y_changed = 0;
            x_changed = 0;
        }
        // This is the ratio of vertical to horizontal movement since touch-down. A zero horizontal
        // delta gives Infinity, or NaN when both deltas are zero, and both make horizontalEnough
        // false.
        float coef = Math.abs(y_changed / x_changed);
        // The vertical delta is at most twice the horizontal one.
        boolean horizontalEnough = coef <= 2;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // A second finger switches the gesture to zoom and records the spread between the two
            // fingers as the pinch baseline.
            case MotionEvent.ACTION_POINTER_DOWN:
                touchFlag = TOUCH_ZOOM;
                sectouchX = event.getX(1);
                sectouchY = event.getY(1);
                primSecStart_touchDistance = distanceBetweenTwoTouch(event, 0, 1);
                break;
            case MotionEvent.ACTION_DOWN:
                // Records the time and position for tap detection and resets the gesture kind.
                press_startTime = System.currentTimeMillis();
                pressedX = event.getX();
                pressedY = event.getY();
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                touchFlag = TOUCH_NONE;
                break;
            case MotionEvent.ACTION_UP:
                // Releasing re-enables every gesture kind for the next touch, seeking only if the
                // builder allowed it.
                seek_video = control_seek;
                isBrighness = true;
                isZoom = true;
                isVoluem = true;

                long pressDuration = System.currentTimeMillis() - press_startTime;
                // A tap lasts under 1000 ms and travels under 15 dp. For example, 30 px on a
                // density-3 screen is 10 dp and counts as a tap.
                if (pressDuration < MAX_CLICK_DURATION && distance(videoplayactivity_Contex, pressedX, pressedY, event.getX(), event.getY()) < MAX_CLICK_DISTANCE) {
                    toggleControllerView();
                }

                // Clears the sentinels so the next gesture captures its own start point and
                // levels.
                touchDownX = -1;
                touchDownY = -1;
                current_volume = -1;
                current_brightness = -1;
                view_centerLayout.setVisibility(View.GONE);
                // A seek swipe sets scrolling. Finger up then calls start and updates the icon.
                if (scrolling) {
                    scrolling = false;
                    mediaPlayer_controlListener.start();
                    togglePausePlay();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // This branch is taken when the move is horizontal enough, uses other than one
                // finger, or the gesture is not volume, brightness or unset.
                if (horizontalEnough || event.getPointerCount() != 1 || !(touchFlag == TOUCH_BRIGHTNESS || touchFlag == TOUCH_VOLUME || touchFlag == TOUCH_NONE)) {
                    // Because x_changed is measured from touch-down, every move event past 60 px
                    // seeks another 800 ms, so holding a swipe longer seeks further.
                    if (Math.abs(x_changed) > 60
                            && event.getPointerCount() == 1 && (touchFlag == TOUCH_NONE || touchFlag == TOUCH_SEEK || !isZoom)) {
                        doHorizontalScroll(x_changed > 0);
                    } else if (event.getPointerCount() == 2) {

                        // While locked, two-finger moves are reported as unhandled.
                        if (!isLocked()) {

                            isVoluem = false;
                            isBrighness = false;
                            seek_video = false;
                            isZoom = true;

                            float dist_btwn_twofinger = distanceBetweenTwoTouch(event, 0, 1);

                            // Compares the spread with the previous step against the touch slop.
                            // For example, with a 24 px slop, a change from 300 to 330 px zooms in
                            // and 300 to 270 px zooms out.
                            if (dist_btwn_twofinger - primSecStart_touchDistance > viewscaled_touchSlop) {
                                mediaPlayer_controlListener.zoomVideo("z_in");
                            } else if (dist_btwn_twofinger - primSecStart_touchDistance < -viewscaled_touchSlop) {
                                mediaPlayer_controlListener.zoomVideo("z_out");
                            }
                            // The baseline moves to the current spread on every event, so pinches
                            // that change less than the slop per event do not zoom.
                            primSecStart_touchDistance = dist_btwn_twofinger;
                        } else {
                            return false;
                        }

                    }
                } else {
                    // Vertical swipe: right half of the screen changes volume, left half brightness
                    float scrollHeight = Math.abs(y_changed
                            / ScreenUtil.getDeviceHeight(videoplayactivity_Contex, ScreenUtil.PIXEL));
                    // The vertical travel must be at least 8% of the screen height. For example,
                    // 160 px on a 2000 px tall screen. Shorter moves, and any while locked, are not
                    // consumed.
                    if (scrollHeight >= 0.08 && !isLocked()) {

                        // The right half sets volume when no brightness gesture has started and
                        // volume control is on. Upward travel is negative y, so negating it gives
                        // a positive change: 400 px up on a 2000 px screen passes 0.2.
                        if (event.getRawX() > (ScreenUtil.getDeviceWidth(videoplayactivity_Contex, ScreenUtil.PIXEL) / 2) && isVoluem && control_volume) {
                            isVoluem = true;
                            isBrighness = false;
                            seek_video = false;
                            isZoom = false;
                            imgVolume_brightness.setImageDrawable(videoplayactivity_Contex.getResources().getDrawable(R.drawable.ic_volume));
                            updateVolume(-y_changed / ScreenUtil.getDeviceHeight(videoplayactivity_Contex, ScreenUtil.PIXEL));
                        }

                        // The left half sets brightness under the same rules. A touch exactly on
                        // the midline matches neither side.
                        if (event.getRawX() < (ScreenUtil.getDeviceWidth(videoplayactivity_Contex, ScreenUtil.PIXEL) / 2) && isBrighness && control_brightness) {
                            isVoluem = false;
                            isBrighness = true;
                            seek_video = false;
                            isZoom = false;
                            imgVolume_brightness.setImageDrawable(videoplayactivity_Contex.getResources().getDrawable(R.drawable.ic_brightness));
                            updateBrightness(-y_changed / ScreenUtil.getDeviceHeight(videoplayactivity_Contex, ScreenUtil.PIXEL));

                        }
                    } else {
                        return false;
                    }
                }
                break;

        }
        return true;
    }

    /**
     * Straight-line distance between two points, converted from pixels to dp so the tap threshold
     * is the same across screen densities.
     */
    private float distance(Context context, float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return pxToDp(context, (float) Math.sqrt(dx * dx + dy * dy));
    }

    /**
     * Divides by the display density, so 30 px at density 2.0 is 15 dp.
     */
    private static float pxToDp(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Pixel distance between two pointers of the event. It returns 0 if fewer than two pointers
     * are down.
     */
    public float distanceBetweenTwoTouch(MotionEvent event, int touch1_index, int touch2_index) {
        if (event.getPointerCount() < 2) return 0.0f;
        float x = event.getX(touch1_index) - event.getX(touch2_index);
        float y = event.getY(touch1_index) - event.getY(touch2_index);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Claims the gesture for seeking by turning off volume, brightness and zoom, then seeks one
     * step unless the screen is locked or seeking is off.
     */
    public void doHorizontalScroll(boolean isRight) {
        isVoluem = false;
        isBrighness = false;
        isZoom = false;
        if (!isLocked() && seek_video) {
            if (isRight) {
                seekForWard();
            } else {
                seekBackWard();
            }
        }
    }

    private void seekBackWard() {
        if (mediaPlayer_controlListener != null) {
            scrolling = true;
            // For example, position 5000 seeks to 4200. setSeekProgress then reads the player's
            // reported position back into the bar.
            int currentPosition = (int) (mediaPlayer_controlListener.getCurrentPosition() - PROGRESS_SEEK);
            mediaPlayer_controlListener.seekTo(currentPosition);
            setSeekProgress();
            showInfo(currentTimeString(currentPosition, mediaPlayer_controlListener.getDuration()));
            if (showing && !scrolling) {
                show();
            }
        }
    }

    private void seekForWard() {
        if (mediaPlayer_controlListener != null) {
            scrolling = true;
            // Same as seekBackWard, but moves 800 ms forward.
            int currentPosition = (int) (mediaPlayer_controlListener.getCurrentPosition() + PROGRESS_SEEK);
            mediaPlayer_controlListener.seekTo(currentPosition);
            setSeekProgress();
            showInfo(currentTimeString(currentPosition, mediaPlayer_controlListener.getDuration()));
            if (showing && !scrolling) {
                show();
            }
        }
    }

    /**
     * Joins the current and total time with a slash for the info overlay shown after each seek
     * step.
     */
    private String currentTimeString(int CurrentTime, int TotalTime) {
        return utility.parseTimeFromMilliseconds(CurrentTime + "") + " / " + utility.parseTimeFromMilliseconds(TotalTime + "");
    }

    /**
     * Shows text in the centre info label for 500 ms, then fades it over 200 ms and removes it.
     * Each call cancels the pending fade first, so rapid calls keep the label up until 500 ms
     * after the last one.
     */
    public void showInfo(String text) {
        textview_Info.setVisibility(View.VISIBLE);
        // Alpha is reset because an earlier fade leaves it at 0.
        textview_Info.setAlpha(1.0f);
        textview_Info.setText(text);
        info_handler.removeCallbacksAndMessages(null);
        info_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimator.putOn(textview_Info).animate().alpha(0).duration(ANIMATE_TIME_return / 4)
                        .end(new showinfo());
            }

            class showinfo implements ViewAnimator.Listeners.End {
                @Override
                public void onEnd() {
                    textview_Info.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    /**
     * Sets the music volume to the gesture's start level plus the swipe fraction of the maximum,
     * clamped to 0..max, and shows the level in the centre panel. For example, with max 15, start
     * 5 and fraction 0.2: 5 + 3 = 8, shown as 53%.
     */
    private void updateVolume(float vol_percent) {
        view_centerLayout.setVisibility(View.VISIBLE);
        tvVolumeBrightness.setVisibility(View.VISIBLE);

        llVerticalSeekbarVolume.setVisibility(View.VISIBLE);
        llVolumeBrightness.setVisibility(View.GONE);

        // Captured once per gesture, so the swipe acts relative to the volume when the gesture
        // began.
        if (current_volume == -1) {
            current_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (current_volume < 0) {
                current_volume = 0;
            }
        }

        // The cast truncates toward zero, so a swipe worth less than one volume step changes
        // nothing.
        int volume = (int) (vol_percent * max_volume) + current_volume;
        if (volume > max_volume) {
            volume = max_volume;
        }
        if (volume < 0) volume = 0;

        // Flags 0 sets the volume without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int percent = (volume * 100) / max_volume;
        mVerticalSeekbarVolume.setProgress(percent);
        tvVolumeBrightness.setText("Volume : " + MessageFormat.format("{0}%", percent));
    }

    /**
     * Sets the window brightness to the gesture's start level plus the swipe fraction, clamped to
     * 0.01..1, and shows it as a percent. For example, 0.5 plus 0.25 gives 75%. Only this window's
     * attribute changes, not the system setting.
     */
    private void updateBrightness(float brightnessPercent) {
        llVerticalSeekbarVolume.setVisibility(View.GONE);
        llVolumeBrightness.setVisibility(View.VISIBLE);

        tvVolumeBrightness.setVisibility(View.VISIBLE);
        if (current_brightness == -1) {
            current_brightness = videoplayactivity_Contex.getWindow().getAttributes().screenBrightness;
            // A window brightness of 0 or less, including -1 for following the system, makes the
            // gesture start from 0.01.
            if (current_brightness <= 0.01f) current_brightness = 0.01f;
        }

        view_centerLayout.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams attribute_layouts = videoplayactivity_Contex.getWindow().getAttributes();
        attribute_layouts.screenBrightness = current_brightness + brightnessPercent;

        // Clamping at 0.01 rather than 0 keeps the window brightness above zero.
        if (attribute_layouts.screenBrightness >= 1.0f) {
            attribute_layouts.screenBrightness = 1.0f;
        } else if (attribute_layouts.screenBrightness <= 0.01f) {
            attribute_layouts.screenBrightness = 0.01f;
        }
        videoplayactivity_Contex.getWindow().setAttributes(attribute_layouts);

        float percent = attribute_layouts.screenBrightness * 100;
        mVerticalSeekbarBrightness.setProgress((int) percent);
        tvVolumeBrightness.setText("Brightness : " + MessageFormat.format("{0}%", (int) percent));
    }


    /**
     * Everything the controller needs from the player. Positions and durations are in
     * milliseconds, as seekTo and the time formatting assume. changeScreenSize receives one of the
     * SCREEN_SIZES names, and zoomVideo receives z_in or z_out.
     */
    public interface MediaPlayerControlListener {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        boolean isComplete();

        int getBufferPercentage();

        void exit();

        void toggleRotateScreen();

        void changeScreenSize(String screen_size);

        void zoomVideo(String zoom_type);

        boolean isLandscape();
    }

    /**
     * Collects options for a controller. Seek, volume and brightness gestures default to enabled,
     * and the icons default to the app's drawables. The context must be a VideoPlayer activity.
     */
    public static class Builder {
        private boolean seekVideo = true;
        private boolean controlbrightness = true;
        private boolean controlvolume = true;
        private int exit_icon = R.drawable.selector_back;
        private int pause_icon = R.drawable.selector_paush;
        private int play_icon = R.drawable.selector_play;
        private int lock_icon = R.drawable.selector_lock;
        private int unlock_icon = R.drawable.selector_unlock;
        private int stretch_icon = R.drawable.selector_video_fit_screen;
        private int shrink_icon = R.drawable.selector_video_strach;
        private int nextVideo_icon = R.drawable.ic_next;
        private int previous_videoIcon = R.drawable.selector_privious;

        private ViewGroup viewgroup_anchorView;
        private String str_videoTitle = "";
        private Activity context;
        private MediaPlayerControlListener mediaPlayerControl;
        private SurfaceView surfaceView;

        public Builder(Activity context, MediaPlayerControlListener listener) {
            this.context = context;
            this.mediaPlayerControl = listener;
        }

        /**
         * Replaces the activity given to the constructor.
         */
        public Builder with(Activity context) {
            this.context = context;
            return this;
        }

        public Builder withMediaControlListener(MediaPlayerControlListener mediaPlayerControlListener) {
            this.mediaPlayerControl = mediaPlayerControlListener;
            return this;
        }

        public Builder withVideoTitle(String videoTitle) {
            this.str_videoTitle = videoTitle;
            return this;
        }

        public Builder withVideoSurfaceView(SurfaceView videoSurfaceView) {
            this.surfaceView = videoSurfaceView;
            return this;
        }

        public Builder exitIcon(int exit_icon) {
            this.exit_icon = exit_icon;
            return this;
        }

        public Builder pauseIcon(int pause_icon) {
            this.pause_icon = pause_icon;
            return this;
        }

        public Builder playIcon(int play_icon) {
            this.play_icon = play_icon;
            return this;
        }

        public Builder shrinkIcon(int shrink_icon) {
            this.shrink_icon = shrink_icon;
            return this;
        }

        public Builder stretchIcon(int stretch_icon) {
            this.stretch_icon = stretch_icon;
            return this;
        }

        public Builder lockIcon(int lock_icon) {
            this.lock_icon = lock_icon;
            return this;
        }

        public Builder unlockIcon(int unlock_icon) {
            this.unlock_icon = unlock_icon;
            return this;
        }

        public Builder nextVideoIcon(int nextVideo_icon) {
            this.nextVideo_icon = nextVideo_icon;
            return this;
        }

        public Builder previousVideoIcon(int previous_videoIcon) {
            this.previous_videoIcon = previous_videoIcon;
            return this;
        }

        public Builder canSeekVideo(boolean canSeek) {
            this.seekVideo = canSeek;
            return this;
        }

        public Builder canControlVolume(boolean canControlVolume) {
            this.controlvolume = canControlVolume;
            return this;
        }

        public Builder canControlBrightness(boolean canControlBrightness) {
            this.controlbrightness = canControlBrightness;
            return this;
        }


        /**
         * Stores the anchor and constructs the view, which attaches and shows itself immediately.
         */
        public VideoControllerView build(ViewGroup view_anchor) {
            this.viewgroup_anchorView = view_anchor;
            return new VideoControllerView(this);
        }
    }


    /**
     * Runs on the looper of the thread that created the controller and holds the view weakly, so
     * queued messages don't keep a discarded controller alive. Messages for a collected view, or
     * for one without a listener, are dropped.
     */
    private static class ControllerViewHandler extends Handler {
        /**
         * Auto-hide delay in ms after the latest show.
         */
        private final static int TIMEOUT = 6000;
        private final WeakReference<VideoControllerView> mView;

        ControllerViewHandler(VideoControllerView view) {
            mView = new WeakReference<VideoControllerView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoControllerView view = mView.get();
            if (view == null || view.mediaPlayer_controlListener == null) return;

            switch (msg.what) {
                case HANDLER_ANIMATE_OUT:
                    view.hide();
                    break;
                case HANDLER_UPDATE_PROGRESS:
                    int pos = view.setSeekProgress();
                    // The loop continues only while the bars are shown, nothing is dragging and
                    // the player is playing. Otherwise it stops until show, the slide-in start or
                    // a drag end restarts it.
                    if (!view.dragging && view.showing && view.mediaPlayer_controlListener.isPlaying()) {
                        msg = obtainMessage(HANDLER_UPDATE_PROGRESS);
                        // The delay lands on the next whole second of playback. For example,
                        // position 12350 waits 650 ms.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }


    }

    /**
     * Slides the top bar down from above and the bottom bar up from below into place, each over
     * 700 ms.
     */
    class showvideo implements ViewAnimator.Listeners.Size {
        @Override
        public void onSize(final ViewAnimator viewAnimator) {
            viewAnimator.animate().translationY(-mRelativelayoutTop.getHeight(), 0)
                    .duration(ANIMATE_TIME).andAnimate(mRelativelayoutBottom).translationY(mRelativelayoutBottom.getHeight(), 0)
                    .duration(ANIMATE_TIME).start(new show_viewListner());
        }

        /**
         * showing flips true as the animation starts, so toggles during the slide-in already see
         * the bars as shown. The progress loop restarts now that its showing check passes.
         */
        class show_viewListner implements ViewAnimator.Listeners.Start {
            @Override
            public void onStart() {
                showing = true;
                handler.sendEmptyMessage(HANDLER_UPDATE_PROGRESS);
            }
        }
    }


    /**
     * Stops the progress loop and marks the bars hidden once the slide-out ends.
     */
    class hideAll implements ViewAnimator.Listeners.End {
        @Override
        public void onEnd() {
            handler.removeMessages(HANDLER_UPDATE_PROGRESS);
            showing = false;
        }
    }

    /**
     * While dragging, the player seeks live to each thumb position, and the progress loop pauses
     * so it cannot move the thumb back.
     */
    class seekbarChangedListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // show also queues a progress update, which the removeMessages below cancels.
            show();
            dragging = true;
            handler.removeMessages(HANDLER_UPDATE_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Ignores changes made in code by setSeekProgress, so only user drags seek.
            if (mediaPlayer_controlListener == null || !fromUser) {
                return;
            }

            // Maps the 0–1000 thumb position to ms using long math. Progress 250 of a 200000 ms
            // video gives 50000 ms, shown as 00:50.
            long newposition = ((long) mediaPlayer_controlListener.getDuration() * progress) / 1000L;
            mediaPlayer_controlListener.seekTo((int) newposition);
            if (tvCurrentTime != null) {
                tvCurrentTime.setText(stringToTime((int) newposition));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Clears dragging first so that setSeekProgress runs, then resyncs the icon and
            // restarts the hide countdown and the progress loop.
            dragging = false;
            setSeekProgress();
            togglePausePlay();
            show();
            handler.sendEmptyMessage(HANDLER_UPDATE_PROGRESS);
        }

    }

    class onclick_nextButtonListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The activity loads the next video, and show keeps the bars up.
            videoplayactivity_Contex.loadNextVideo();
            show();
        }
    }

    class onclick_pauseBtnListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            doPauseResume();
            show();
        }
    }

    class onclick_PreviousBtnListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            videoplayactivity_Contex.loadPreviousVideo();
            show();
        }
    }

    class onclick_rotationListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            doToggleScreenRotate();
            show();
        }
    }

    class onclick_lockscreen implements OnClickListener {
        @Override
        public void onClick(View v) {
            toggleLock();
            show();
        }
    }

    class onclick_exitListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Hands exit to the listener without touching the bars or the handler.
            mediaPlayer_controlListener.exit();
        }
    }
}
