/*
 * Holds one ImageView that fills this RelativeLayout; setUrl has Glide show the loading drawable,
 * then the picture, or image_error if loading fails.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.obdevex.xianriversysmanager.R;

/**
 * A gallery page: the image at a URL, loaded by Glide and fitted to the page.
 */
public class UrlTouchImageView extends RelativeLayout {
    private final ImageView imageView;

    public UrlTouchImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        // FIT_CENTER scales the whole picture to fit inside the page without cropping, keeping its
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        // Loading is asynchronous, so this returns at once.
        Glide.with(getContext()).load(url).placeholder(R.drawable.loading).error(R.drawable.image_error).into(imageView);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
