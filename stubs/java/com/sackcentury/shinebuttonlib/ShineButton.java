/*
 * Stand-in for ShineButton (com.sackcentury:shinebutton, a fork with an animator listener; not served
 * with its dependencies): a like button. A click toggles the checked state, tints it in the fill colour
 * when checked and the button colour when not, and plays a short pop animation, telling the
 * OnAnimatorListener when it starts and ends.
 */
package com.sackcentury.shinebuttonlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShineButton extends AppCompatImageView {

    public interface OnAnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private boolean checked;
    private int btnColor = Color.GRAY;
    private int btnFillColor = Color.parseColor("#E53935");
    private OnAnimatorListener onAnimatorListener;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    public void setBtnColor(int btnColor) {
        this.btnColor = btnColor;
        showState();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        showState();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnAnimatorListener(OnAnimatorListener onAnimatorListener) {
        this.onAnimatorListener = onAnimatorListener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        setChecked(!checked);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            float scale = (float) a.getAnimatedValue();
            setScaleX(scale);
            setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationEnd();
                }
            }
        });
        animator.start();
        return handled;
    }

    private void showState() {
        GradientDrawable heart = new GradientDrawable();
        heart.setShape(GradientDrawable.OVAL);
        heart.setColor(checked ? btnFillColor : btnColor);
        setImageDrawable(heart);
    }
}
