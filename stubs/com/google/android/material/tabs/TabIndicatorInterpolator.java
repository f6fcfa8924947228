// Stand-in for material's TabIndicatorInterpolator (package-private, and absent from the material
// 1.2.1 this build links): moves the tab indicator between two tabs.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TabIndicatorInterpolator {
    /** The bounds of a tab's indicator: the tab's own left and right edges. */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        return tab == null ? new RectF() : new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF start = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF end = calculateIndicatorWidthForTab(tabLayout, endTitle);
        indicator.setBounds((int) (start.left + (end.left - start.left) * fraction), indicator.getBounds().top,
                (int) (start.right + (end.right - start.right) * fraction), indicator.getBounds().bottom);
    }
}
