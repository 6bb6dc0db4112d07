/*
 * Plays the video at the Uri that video() returns in the layout's video view, starting as soon as
 * the data is set. A subclass overrides video() to take the Uri from somewhere else, such as a URL
 * extra.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityVideoPreviewBinding;

/**
 * Plays a video kept on the phone: the extra "video" is its Uri.
 */
public class VideoPreviewLocalActivity extends BaseActivity {
    protected ActivityVideoPreviewBinding mBinding;

    protected Uri video() {
        // getParcelableExtra returns null if the "video" extra is missing.
        return getIntent().getParcelableExtra("video");
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview);
    }

    @Override
    void initData() {
        mBinding.vvPlay.setVideoURI(video());
        mBinding.vvPlay.start();
    }

    @Override
    public void updateView(int requestCode) {
    }

    @Override
    public void showErrorSnack(String msg, int requestCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the binding is released.
        mBinding.vvPlay.stopPlayback();
        mBinding.unbind();
    }
}
