/*
 * Applies one of four page-change effects to each pager page, fixed by the style given to the
 * constructor. The pager calls transformPage with each page's offset from the centre: 0 for the
 * current page, -1 one page to the left and 1 one page to the right. Each case turns that offset
 * into rotation, alpha, translation and scale on the page view.
 */
package app.status2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AnimationPageTransformer implements ViewPager.PageTransformer {
    public final TransitionStyle style;

    public enum TransitionStyle {
        FLOW,
        DEPTH,
        ZOOM,
        SLIDE_OVER
    }

    public AnimationPageTransformer(TransitionStyle style) {
        this.style = style;
    }

    @Override
    public void transformPage(View page, float position) {

        switch (style) {

            case FLOW:
                // Rotation grows with offset: at 0.5 the page turns -15 degrees, and at -1 it
                // turns 30 degrees.
                page.setRotationY(position * -30f);
                break;

            case DEPTH:
                if (position < 0 && position > -1) {    // (-1,0)

                    // a runs from 0 at the far left to 1 at centre. At -0.5: a = 0.5, scale = 0.85
                    // + 0.15 * 0.5 = 0.925, and alpha = max(0.35, 0.5) = 0.5.
                    float a = 1 + position;
                    float scaleFactor = Math.min(0.85f + (1 - 0.85f) * a, 1);

                    float alpha = Math.max(0.35f, 1 - Math.abs(position));

                    final float translationX;
                    if (position > -1) {
                        // Shifting by -width * position cancels the pager's own slide, so a page
                        // leaving to the left stays in place while it shrinks and fades.
                        translationX = -page.getWidth() * position;
                    } else {
                        translationX = -page.getWidth();
                    }

                    page.setAlpha(alpha);
                    page.setTranslationX(translationX);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);

                } else {
                    // Normal behavior for other pages
                    page.setAlpha(1);
                    page.setTranslationX(0);
                    page.setScaleX(1);
                    page.setScaleY(1);
                }
                break;

            case ZOOM:
                // Only pages to the right of centre, within one page, change here. At 0.5: alpha
                // is 0.5, a translation of -width/2 holds the page in place, and scale is 0.75 +
                // 0.5 * 0.25 = 0.875.
                if (position > 0 && position < 1) { // (0,1)

                    // Fade the page out.
                    float alpha = 1 - position;

                    // Counteract the default slide transition
                    final float translationX = page.getWidth() * -position;

                    // Scale the page down (between 0.75 and 1)
                    float scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f;

                    page.setAlpha(alpha);
                    page.setTranslationX(translationX);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);

                } else {
                    // Normal behavior for other pages
                    page.setAlpha(1);
                    page.setTranslationX(0);
                    page.setScaleX(1);
                    page.setScaleY(1);
                }
                break;

            case SLIDE_OVER:
                if (position >= -1 && position <= 1) { // [-1,1]

                    // Modify the default slide transition to shrink the page as well
                    float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                    // Scale bottoms out at 0.85 from |position| 0.15 on. The margins are the room
                    // each side loses by shrinking, and translationX pulls the page back toward
                    // the centre. At 0.1, scale is 0.9 and each margin is 5% of its dimension.
                    float vertMargin = page.getHeight() * (1 - scaleFactor) / 2;
                    float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;
                    float translationX = position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2;

                    // Fade the page relative to its size.
                    float scale = (scaleFactor - 0.85f) / (1 - 0.85f);
                    // Maps scale 0.85..1 onto alpha 0.5..1, so a scale of 0.9 gives alpha of about
                    // 0.67.
                    float alpha = 0.5f + scale * (1 - 0.5f);

                    page.setAlpha(alpha);
                    page.setTranslationX(translationX);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);

                }
                break;

        }
    }

}
