/*
 * Stands in for PageIndicatorView's BaseAnimation (com.rd, which the registry does not serve), the
 * base of the first commit's RectAnimation: holds the listener that frames are reported to, the
 * duration, and the animator that a subclass builds.
 */
package com.rd.animation.type;

import android.animation.Animator;

public abstract class BaseAnimation {
    protected final t4.ValueController.ValueListener listener;
    protected long duration;
    protected Animator animator;

    public BaseAnimation(t4.ValueController.ValueListener listener) {
        this.listener = listener;
    }

    public abstract Animator createAnimatorSet();

    public abstract BaseAnimation setProgress(float progress);

    public void setDurationValue(long duration) {
        this.duration = duration;
    }

    public void start() {
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    /** Jumps a running animation to its last frame. */
    public void end() {
        if (animator != null && animator.isStarted()) {
            animator.end();
        }
    }
}
