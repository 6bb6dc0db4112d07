/*
 * Turns a list of station values into list rows. Each row shows "name (unit)" in one TextView and
 * the value in another. Recycled rows reuse their TextViews through a ViewHolder kept in the view
 * tag.
 */
package com.obdevex.xianriversysmanager.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.model.bean.SingleStationBean;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    Context context;

    List<SingleStationBean.DataBean.ValueBean> values;

    public ListViewAdapter(Context context,List<SingleStationBean.DataBean.ValueBean> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public SingleStationBean.DataBean.ValueBean getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only views tagged with a holder are recycled; anything else is inflated again.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_home_site_item,null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.valueView = (TextView) convertView.findViewById(R.id.tv_value);
            convertView.setTag(holder);
        }
        // Builds the label from two getters, e.g. dataname "Level" and unit "m" give "Level (m)";
        // a null unit shows as "Level (null)" through string concatenation.
        holder.nameView.setText(getItem(position).getDataname() +" ("+getItem(position).getUnit()+")");
        holder.valueView.setText(getItem(position).getValue());

        return convertView;
    }

    /**
     * Reads the default display's height in pixels through the WindowManager of the stored
     * context.
     */
    public int getDisplayHeight() {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Caches the two row TextViews so getView avoids findViewById on recycled rows.
     */
    public class ViewHolder {
        TextView nameView;
        TextView valueView;
    }
}
