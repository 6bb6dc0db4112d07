/*
 * Plays a video Uri in an AlertDialog that starts playback as soon as it opens, sized from the
 * screen's display metrics.
 */
package com.obdevex.xianriversysmanager.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.obdevex.xianriversysmanager.R;

public class VideoplayDialog {
    AlertDialog dialog;


    public void showDialog(Activity context,Uri uri) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_video_preview, null);
        this.dialog = builder.create();
        this.dialog.show();
        // The view is set after show, once the AlertDialog has installed its own layout, so the
        // inflated view replaces it.
        this.dialog.setContentView(view);
        VideoView videoView = view.findViewById(R.id.vv_play);
        videoView.setVideoURI(uri);
        videoView.start();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        double height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            height = dm.heightPixels * 0.25;
        }else {
            height = dm.heightPixels * 0.18;
        }
        // On Lollipop and later, a 1920 by 1080 screen gives a dialog 480 px high and 885 px wide,
        // since the int cast truncates 885.6.
        params.height = (int)height;
        params.width = (int)(dm.widthPixels * 0.82);
        this.dialog.getWindow().setAttributes(params);
    }
}
