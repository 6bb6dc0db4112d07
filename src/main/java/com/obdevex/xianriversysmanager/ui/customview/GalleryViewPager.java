package com.obdevex.xianriversysmanager.ui.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Description: pager of full-screen gallery images.
 */
public class GalleryViewPager extends ViewPager {

    /** Image of the page shown now; the pager adapter sets it. */
    public ImageView mCurrentView;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
