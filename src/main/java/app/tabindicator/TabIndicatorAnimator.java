/*
 * Animates the Material tab indicator between two tabs, moving its left and right edges on
 * different easing curves so it stretches toward the target and then contracts into it. For each
 * offset fraction, updateIndicatorForOffset reads the start and end indicator rects and sets only
 * the drawable's horizontal bounds, keeping its current top and bottom.
 */
package app.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class TabIndicatorAnimator extends TabIndicatorInterpolator {

    // Accelerating curve: starts slow, ends fast
    public static float easeIn(float t) {
        return (float) (1.0 - Math.cos(t * Math.PI / 2.0));
    }

    // Decelerating curve: starts fast, ends slow
    public static float easeOut(float t) {
        return (float) Math.sin(t * Math.PI / 2.0);
    }

    @Override
    public void updateIndicatorForOffset(final TabLayout tabLayout, View startTitle,
                  View endTitle, float fraction, Drawable tabIndicator) {
        RectF startIndicatorRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endIndicatorRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);
        float left;
        float right;
        // Moving right, the leading right edge follows easeOut and the trailing left edge follows
        // easeIn. At fraction 0.5, the right edge has covered about 71% of its distance and the
        // left about 29%. Moving left swaps the curves.
        if (startIndicatorRect.left < endIndicatorRect.left) {
            // Moving right
            left = easeIn(fraction);
            right = easeOut(fraction);
        } else {
            // Moving left
            left = easeOut(fraction);
            right = easeIn(fraction);
        }
        tabIndicator.setBounds(
                AnimationUtils.lerp((int) startIndicatorRect.left,
                        (int) endIndicatorRect.left,
                        left),
                tabIndicator.getBounds().top,
                AnimationUtils.lerp((int) startIndicatorRect.right,
                        (int) endIndicatorRect.right,
                        right),
                tabIndicator.getBounds().bottom);
    }
}
