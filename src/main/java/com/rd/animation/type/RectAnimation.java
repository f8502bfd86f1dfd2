/*
 * Drives a start/end pair in an AnimatedValues object with two integer animators, which a
 * sequential AnimatorSet plays for half the duration each. animate records position, extent,
 * radius and reverse and seeds the pair at position minus and plus radius. It rebuilds the set
 * only when an argument differs from the stored one. Each update writes one side of the pair and
 * passes the object to the listener, while setProgress seeks the set by hand instead of running
 * it.
 */
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class RectAnimation extends BaseAnimation {

    /**
     * A single instance is reused across animate calls; every update changes it in place.
     */
    private v4.AnimatedValues values = new v4.AnimatedValues();

    int radius;
    int position;
    int extent;
    boolean reverse;

    int startPosition;
    int endPosition;

    public RectAnimation(t4.ValueController.ValueListener listener) {
        super(listener);
    }

    @Override
    public AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * The fields are read here, so animate stores them first. The names do not mean rectangle
     * edges: left to top becomes the first animator's range and right to bottom the second's.
     */
    RectAnimation.Rect2 createRect(boolean reverse) {
        final int left;
        final int top;
        final int right;
        final int bottom;

        if (reverse) {
            left = position + radius;
            top = extent + radius;
            right = position - radius;
            bottom = extent - radius;
        } else {
            left = position - radius;
            top = extent - radius;
            right = position + radius;
            bottom = extent + radius;
        }

        return new RectAnimation.Rect2(left, top, right, bottom);
    }

    ValueAnimator createAnimator(int start, int end, long duration, boolean isEnd, v4.AnimatedValues values) {
        final ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyAnimatedValue(values, valueAnimator, isEnd);
            }
        });

        return animator;
    }

    public RectAnimation setDuration(long duration) {
        super.setDurationValue(duration);
        return this;
    }

    /**
     * The fields start at 0 and false, so animate(0, 0, 0, false) on a new instance returns early
     * and leaves animator unset.
     */
    boolean hasChanged(int position, int extent, int radius, boolean reverse) {
        if (this.position != position) {
            return true;
        }

        if (this.extent != extent) {
            return true;
        }

        if (this.radius != radius) {
            return true;
        }

        if (this.reverse != reverse) {
            return true;
        }

        return false;
    }

    @Override
    public RectAnimation setProgress(float progress) {

        if (animator == null) {
            return this;
        }

        // Example: a duration of 400 gives two children of 200 each; progress 0.75 gives 300, so
        // the first child is set to 200 and the second to 100.
        long playTime = (long) (duration * progress);

        for (Animator anim : ((AnimatorSet) animator).getChildAnimations()) {

            ValueAnimator valueAnimator = (ValueAnimator) anim;
            long duration = valueAnimator.getDuration();

            if (playTime > duration) {
                valueAnimator.setCurrentPlayTime(duration);
                playTime -= duration;
            } else {
                valueAnimator.setCurrentPlayTime(playTime);
                playTime = 0;
            }
        }

        return this;
    }

    public RectAnimation animate(int position, int extent, int radius, boolean reverse) {
        if (!hasChanged(position, extent, radius, reverse)) {
            return this;
        }

        animator = createAnimatorSet();
        this.position = position;
        this.extent = extent;
        this.radius = radius;
        this.reverse = reverse;
        this.startPosition = position - radius;
        this.endPosition = position + radius;

        values.setStart(startPosition);
        values.setEnd(endPosition);

        Rect2 rect = createRect(reverse);
        // Integer division: an odd duration such as 301 gives 150 for each half.
        long duration = this.duration / 2;

        // Example with position 10, extent 40, radius 5 and reverse false: the first animator runs
        // 5 to 35 and moves start, then the second runs 15 to 45 and moves end.
        ValueAnimator animation1 = createAnimator(rect.left, rect.top, duration, false, values);
        ValueAnimator animation2 = createAnimator(rect.right, rect.bottom, duration, true, values);

        ((AnimatorSet) animator).playSequentially(animation1, animation2);

        return this;
    }

    private void applyAnimatedValue(v4.AnimatedValues values, ValueAnimator animation, boolean isEnd) {
        Integer value = (Integer) animation.getAnimatedValue();

        // Reverse swaps which side each animator drives, so the end side moves first.
        if (reverse) {
            if (!isEnd) {
                values.setEnd(value);
            } else {
                values.setStart(value);
            }
        } else {
            if (!isEnd) {
                values.setStart(value);
            } else {
                values.setEnd(value);
            }
        }

        if (listener != null) {
            listener.onValuesUpdated(values);
        }
    }

    class Rect2 {
        final int left;
        final int top;
        final int right;
        final int bottom;

        Rect2(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
