/*
 * Short one-off view animations: TranslateAnimations that slide a view vertically or in from the
 * right by fixed pixel offsets, and ObjectAnimator rotations between 0 and 180 degrees.
 * Translations animate only the drawing, and without setFillAfter the view is drawn back at its
 * laid-out position when they end. Rotations change the view's rotation property itself, so that
 * angle remains afterward.
 */
package ltd.deepblue.eip.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class ViewAnimUtils {

    public static void slideUpIn(View view) {
        // Offsets are (fromX, toX, fromY, toY) in pixels with positive Y downward, so this moves
        // the view from 100 px below up to its place in 150 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(150);
        view.startAnimation(animation);
    }

    public static void slideDownOut(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 150);
        animation.setDuration(200);
        view.startAnimation(animation);
    }


    public static void slideDownInFromAbove(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, -150, 0);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void slideUpOut(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -150);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void slideUpInFromFar(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 150, 0);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void slideUpInFast(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    public static void slideInFromRight(View view) {
        TranslateAnimation animation = new TranslateAnimation(500, 0, 0, 0);
        animation.setDuration(700);
        view.startAnimation(animation);
    }

    public static void rotateForward(View view) {
        ObjectAnimator rotate = animateRotation(view, 0, 180);
        rotate.start();
    }

    public static void rotateBackward(View view) {
        ObjectAnimator rotate = animateRotation(view, 180, 0);
        rotate.start();
    }

    /**
     * Returned unstarted; rotateForward and rotateBackward start it. It runs 300 ms at constant
     * speed.
     */
    public static ObjectAnimator animateRotation(View view, float a, float b) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, View.ROTATION, a, b);
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

}
