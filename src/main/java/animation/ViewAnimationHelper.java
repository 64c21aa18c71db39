/*
 * Rocks one view about its rotation angle, swinging left and right with shrinking swings before
 * coming back to rest. animate wraps the view, duration replaces the default of 600 ms, and start
 * builds the animator, starts it and returns it.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A short shake of one view: animate(view).duration(ms).start().
 */
public class ViewAnimationHelper {
    public View view;
    public long duration = 600;

    public ViewAnimationHelper(View view) {
        this.view = view;
    }

    public static ViewAnimationHelper animate(View view) {
        return new ViewAnimationHelper(view);
    }

    public ViewAnimationHelper duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ObjectAnimator start() {
        // 左右摆动后回正
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -15f, 15f, -10f, 10f, -5f, 5f, 0f);
        // The eight keyframes, 0, ±15, ±10, ±5 and back to 0, give seven equal shares of the
        // animation's progress, so at 600 ms each share is about 86 ms before easing.
        animator.setDuration(duration);
        animator.start();
        return animator;
    }
}
