/*
 * Gives a ViewPager a page count equal to the size of the resource list (0 when the list is null),
 * with each page object being the page view itself; subclasses create the views. setPrimaryItem
 * tracks the page shown and tells the listener only when the position differs from the last one
 * reported.
 */
package com.obdevex.xianriversysmanager.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages one view per resource; subclasses make the views. The listener hears of each change of the
 * page shown.
 */
public class BasePagerAdapter extends PagerAdapter {
    protected Context context;
    protected List<String> resources;
    /**
     * Starts at -1 so that the first primary page is reported, even when it is position 0.
     */
    private int currentPosition = -1;
    private OnItemChangeListener onItemChangeListener;

    public BasePagerAdapter(Context context, List<String> resources, AlertDialog dialog) {
        this.context = context;
        this.resources = resources;
    }

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        onItemChangeListener = listener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls setPrimaryItem repeatedly for the same page; this check turns those
        // calls into one report per change, so the sequence 0, 0, 1 reports 0 and then 1.
        if (currentPosition != position) {
            currentPosition = position;
            if (onItemChangeListener != null) {
                onItemChangeListener.onItemChange(position);
            }
        }
    }

    @Override
    public int getCount() {
        return resources == null ? 0 : resources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds only if a subclass's instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's view from the container when the pager drops that page.
        container.removeView((View) object);
    }
}
