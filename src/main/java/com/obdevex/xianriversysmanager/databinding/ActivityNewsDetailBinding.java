/*
 * Holds typed references to the views of the news detail layout: a Toolbar, an ImageView, a
 * RelativeLayout, a ScrollView, a LinearLayout, six TextViews and a WebView. It declares no
 * bindable variables, and all twelve fields are final and set once in the constructor. The static
 * factories either inflate R.layout.activity_news_detail or bind a view that already exists. The
 * short forms supply the library's default component to the deprecated overloads.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  
    public final Toolbar defaultToolbar;
  
    public final ImageView ivBack;
  
    public final LinearLayout llNoData;
  
    public final RelativeLayout rlTitle;
  
    public final ScrollView scrollView;
  
    public final TextView titleView;
  
    public final TextView tvArticalAutho;
  
    public final TextView tvArticalTime;
  
    public final TextView tvArticalTitle;
  
    public final TextView tvNetErro;
  
    public final TextView tvRead;
  
    public final WebView webContent;

    /**
     * Stores each view as given and looks nothing up, so the caller decides which view lands in
     * which field.
     */
    protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar defaultToolbar, ImageView ivBack, LinearLayout llNoData, RelativeLayout rlTitle, ScrollView scrollView,
        TextView titleView, TextView tvArticalAutho, TextView tvArticalTime, TextView tvArticalTitle,
        TextView tvNetErro, TextView tvRead, WebView webContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultToolbar = defaultToolbar;
        this.ivBack = ivBack;
        this.llNoData = llNoData;
        this.rlTitle = rlTitle;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.tvArticalAutho = tvArticalAutho;
        this.tvArticalTime = tvArticalTime;
        this.tvArticalTitle = tvArticalTitle;
        this.tvNetErro = tvNetErro;
        this.tvRead = tvRead;
        this.webContent = webContent;
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only provides layout parameters; the hierarchy
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null as root means the layout_ attributes on the layout's top element get no
        // parent to apply them.
        return (ActivityNewsDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_detail, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The component is handed to the library, which passes it to the binding it creates. The
        // cast relies on that binding extending this type.
        return (ActivityNewsDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View view) {
        // Uses an already inflated view of this layout instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityNewsDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_news_detail);
    }
}
