/*
 * Animates ViewPager pages so the page on the left slides normally. The page on the right stays in
 * place behind it, fading and shrinking toward 75% as it moves away from the centre.
 */
package ltd.deepblue.eip.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            //使用默认动画
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            //使用透明、缩放动画
            page.setAlpha(1 - position);
            // Offsetting by minus position times the width cancels the pager's scroll. For
            // example, position 0.5 gives alpha 0.5, a shift of half the width to the left, and
            // scale 0.75 + 0.25 × 0.5 = 0.875.
            page.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);

        }
    }
}
