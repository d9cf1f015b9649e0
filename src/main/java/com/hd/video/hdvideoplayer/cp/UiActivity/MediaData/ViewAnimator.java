package com.hd.video.hdvideoplayer.cp.UiActivity.MediaData;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A small fluent animator: putOn(view).animate().translationY(...).duration(...)
 * .andAnimate(other)...start(listener) or end(listener) runs every property animation so far
 * together, on the view that was current when each was added.
 */
public class ViewAnimator {

    public interface Listeners {
        interface Start {
            void onStart();
        }

        interface End {
            void onEnd();
        }

        interface Size {
            void onSize(ViewAnimator viewAnimator);
        }
    }

    /**
     * Never cleared: each start or end plays every animation added so far, so calling both runs
     * them twice.
     */
    private final List<Animator> animators = new ArrayList<>();
    private View view;
    /**
     * In milliseconds. It is applied to the whole set and overrides each animation's own duration.
     */
    private long duration = 300;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator putOn(View view) {
        return new ViewAnimator(view);
    }

    /**
     * Calls back at once when the view has been measured, else after the next layout pass.
     */
    public ViewAnimator waitForSize(final Listeners.Size size) {
        // Either side above zero counts as measured.
        if (view.getWidth() > 0 || view.getHeight() > 0) {
            size.onSize(this);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the callback runs once, not on every later layout.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    size.onSize(ViewAnimator.this);
                }
            });
        }
        return this;
    }

    public ViewAnimator animate() {
        return this;
    }

    /**
     * One value animates from the current value to it; two animate from the first to the second.
     */
    public ViewAnimator translationY(float... values) {
        // Bound to the view current now; a later andAnimate does not move it.
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values));
        return this;
    }

    /**
     * Takes values the same way as translationY.
     */
    public ViewAnimator alpha(float... values) {
        animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, values));
        return this;
    }

    /**
     * The duration of the whole animation; the last value given wins.
     */
    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Only animations added after this go to the new view.
     */
    public ViewAnimator andAnimate(View view) {
        this.view = view;
        return this;
    }

    public ViewAnimator start(final Listeners.Start start) {
        play(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                start.onStart();
            }
        });
        return this;
    }

    public ViewAnimator end(final Listeners.End end) {
        play(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end.onEnd();
            }
        });
        return this;
    }

    /**
     * playTogether starts all animations at once. The listener hears the set's start or end, not
     * each animation's.
     */
    private void play(Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.addListener(listener);
        set.start();
    }
}
