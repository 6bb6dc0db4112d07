package com.obdevex.xianriversysmanager.ui.activity;

import android.net.Uri;

/**
 * Plays a video from the server: the extra "video" is its URL.
 */
public class VideoPreviewNetActivity extends VideoPreviewLocalActivity {

    @Override
    protected Uri video() {
        return Uri.parse(getIntent().getStringExtra("video"));
    }
}
