/*
 * Backs a full-screen image gallery pager. Each page is a UrlTouchImageView whose URL is baseUrl
 * plus that position's path. When a page becomes primary, its inner image view is stored on the
 * GalleryViewPager as mCurrentView and given a tap handler. A tap closes the attached dialog if it
 * is showing, otherwise it finishes the activity.
 */
package com.obdevex.xianriversysmanager.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.obdevex.xianriversysmanager.ui.customview.GalleryViewPager;
import com.obdevex.xianriversysmanager.ui.customview.UrlTouchImageView;

import java.util.ArrayList;

public class UrlPagerAdapter extends BasePagerAdapter {
    Activity activity;
    ArrayList<String> urls;
    AlertDialog dialog;
    String baseUrl;

    public UrlPagerAdapter(Activity activity, ArrayList<String> urls,AlertDialog dialog,String baseUrl) {
        // The superclass keeps its own copies; the context used in instantiateItem is the
        // inherited field.
        super(activity,urls,dialog);
        this.activity = activity;
        this.urls = urls;
        this.dialog = dialog;
        this.baseUrl = baseUrl;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UrlTouchImageView iv = new UrlTouchImageView(this.context);
        iv.setUrl(baseUrl + urls.get(position));
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 puts the new page beneath views already in the container.
        container.addView(iv, 0);
        return iv;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The container must be a GalleryViewPager, or this cast fails.
        GalleryViewPager pager = (GalleryViewPager) container;
        pager.mCurrentView = ((UrlTouchImageView) object).getImageView();
        // A showing dialog takes priority. Without one, on API 21+ finishAfterTransition lets any
        // return transition run, and older versions simply finish.
        pager.mCurrentView.setOnClickListener(view -> {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.activity.finishAfterTransition();
            } else {
                this.activity.finish();
            }

        });
    }

}
