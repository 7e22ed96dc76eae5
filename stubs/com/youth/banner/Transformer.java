// Working replacement of the Banner library's page animations (only DepthPage), written from the app's calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {
    /** The page leaving to the right fades and shrinks behind the current one. */
    public static final ViewPager.PageTransformer DepthPage = (page, position) -> {
        boolean leaving = position > 0 && position <= 1;
        float scale = leaving ? 0.75f + 0.25f * (1 - position) : 1f;
        page.setAlpha(leaving ? 1 - position : 1f);
        page.setTranslationX(leaving ? -page.getWidth() * position : 0f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    };
}
