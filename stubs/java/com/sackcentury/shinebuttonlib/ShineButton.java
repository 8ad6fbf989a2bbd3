// Stand-in for ShineButton (com.sackcentury:shinebutton, in the fork the app uses, which adds
// setOnAnimatorListener); the served 1.0.0 lacks that listener and needs an unserved
// dependency. A like button: each click toggles the checked state and plays a short
// "pop" animation, telling the listener when it starts and ends. Unchecked it is tinted with
// the button colour, checked with the fill colour.
package com.sackcentury.shinebuttonlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

public class ShineButton extends AppCompatImageView {

    private boolean checked;
    private int btnColor = Color.GRAY;
    private int btnFillColor = Color.RED;
    private OnAnimatorListener animatorListener;
    private OnCheckedChangeListener checkedChangeListener;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            dot.setSize(size, size);
            setImageDrawable(dot);
        }
        applyTint();
        super.setOnClickListener(v -> {
            setChecked(!checked, true);
        });
    }

    public void setBtnColor(int color) {
        btnColor = color;
        applyTint();
    }

    public void setBtnFillColor(int color) {
        btnFillColor = color;
        applyTint();
    }

    private void applyTint() {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(checked ? btnFillColor : btnColor));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean anim) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        applyTint();
        if (changed && checkedChangeListener != null) checkedChangeListener.onCheckedChanged(this, checked);
        if (anim) playAnimation();
    }

    private void playAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(a -> {
            float s = (float) a.getAnimatedValue();
            setScaleX(s);
            setScaleY(s);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animatorListener != null) animatorListener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) animatorListener.onAnimationEnd();
            }
        });
        animator.start();
    }

    public void setOnAnimatorListener(OnAnimatorListener listener) {
        animatorListener = listener;
    }

    public void setOnCheckStateChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public interface OnAnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ShineButton view, boolean checked);
    }
}
