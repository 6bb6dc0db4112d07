/*
 * Supplies the cells of an image grid. Each position's relative path is appended to baseUrl and
 * loaded by Glide into an ImageView. The ImageView is cached in a ViewHolder stored as the row's
 * tag, so recycled cells skip inflation. Every cell also gets a minimum height taken from the
 * display height.
 */
package com.obdevex.xianriversysmanager.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdevex.xianriversysmanager.R;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {

    ArrayList<String> imagePaths;
    Activity activity;
    String baseUrl;

    public GridViewAdapter(Activity activity, ArrayList<String> imagePaths, String baseUrl) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only when it carries a holder tag; any other view is replaced
        // by a fresh inflation.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // With a null parent the inflated root gets no layout params from the grid, so the
            // height comes from the minimum height set below.
            convertView = LayoutInflater.from(activity).inflate(R.layout.grid_item_pic,null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_grid);
            convertView.setTag(holder);
        }
        // The two parts are joined with no separator, so either baseUrl must end with the
        // separator or each path must start with one.
        String url = baseUrl + imagePaths.get(position);
        Glide.with(activity)
                .load(url)
                .centerCrop()
                .error(R.drawable.default_image)
                .placeholder(R.drawable.default_image)
                .crossFade()
                .into(holder.imageView);
        // The minimum height is (display height - 60) / 6. A 1920 px display gives 310 px.
        holder.imageView.setMinimumHeight((getDisplayHeight()-60)/6);
        return convertView;
    }

    /**
     * Queried on every getView call; returns the default display's height in pixels.
     */
    public int getDisplayHeight() {
        WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public class ViewHolder {
         ImageView imageView;
    }
}
