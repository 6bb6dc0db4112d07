/*
 * Abstract binding for the home layout that holds seventeen view references, among them a Baidu
 * TextureMapView, a notice card, two list views, a toolbar and several text views, plus a bindable
 * ClickPresenter. The concrete subclass fills the final view fields through the protected
 * constructor and implements setClickListener, which stores the presenter and triggers a rebind.
 * getClickListener returns whatever was last stored. The static inflate and bind overloads resolve
 * the layout through R.layout.fragment_home, and those without a component use the default one.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.customview.BaiduTextView;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentHome;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @Bindable
    protected FragmentHome.ClickPresenter mClickListener;

    @NonNull
    public final TextureMapView bmapView;
    @NonNull
    public final CardView cardNotice;
    @NonNull
    public final ImageView ivFabStart;
    @NonNull
    public final ImageView ivRiverInfo;
    @NonNull
    public final ListView listRiverData;
    @NonNull
    public final LinearLayout llMarkContainer;
    @NonNull
    public final ListView lvSite;
    @NonNull
    public final RelativeLayout mapParent;
    @NonNull
    public final RelativeLayout rlNotice;
    @NonNull
    public final LinearLayout rlTitle;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final BaiduTextView tvBaiduChange;
    @NonNull
    public final TextView tvCheckDate;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvSpotName;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the bindings
     * slots. The subclass must pass each cast view in exactly this position, or a view of the
     * wrong type lands in a field.
     */
    protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount
        , TextureMapView bmapView, CardView cardNotice, ImageView ivFabStart, ImageView ivRiverInfo
        , ListView listRiverData, LinearLayout llMarkContainer, ListView lvSite, RelativeLayout mapParent
        , RelativeLayout rlNotice, LinearLayout rlTitle, TextView titleView, Toolbar toolbar, TextView tvAddress
        , BaiduTextView tvBaiduChange, TextView tvCheckDate, TextView tvNotice, TextView tvSpotName) {
        super(bindingComponent, root, localFieldCount);
        this.bmapView = bmapView;
        this.cardNotice = cardNotice;
        this.ivFabStart = ivFabStart;
        this.ivRiverInfo = ivRiverInfo;
        this.listRiverData = listRiverData;
        this.llMarkContainer = llMarkContainer;
        this.lvSite = lvSite;
        this.mapParent = mapParent;
        this.rlNotice = rlNotice;
        this.rlTitle = rlTitle;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvBaiduChange = tvBaiduChange;
        this.tvCheckDate = tvCheckDate;
        this.tvNotice = tvNotice;
        this.tvSpotName = tvSpotName;
    }

    /**
     * The concrete binding stores the presenter, sets its dirty bit and requests a rebind, which
     * attaches the presenter to the four clickable views.
     */
    public abstract void setClickListener(@Nullable FragmentHome.ClickPresenter clickListener);
    @Nullable
    public FragmentHome.ClickPresenter getClickListener() {
        // Returns null when no listener has been set yet.
        return mClickListener;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached for the caller to place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with a false attachToRoot gives a free-standing view tree.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component, so it pairs with inflate calls that used it too.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_home, since the lookup goes by
        // that layout id.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
