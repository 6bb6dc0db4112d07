/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the launching intent, opened
 * at the tapped image, and lets a long press save that page's image to external storage. A
 * ViewPager adapter inflates one PhotoView per page and loads it with Glide. Glide's callbacks
 * record which pages have loaded in initialedPositions, and onPageSelected reads that array to
 * decide whether the rotating loading indicator should run. curPosition tracks the visible page,
 * so the callbacks only touch the indicator for that page. Saving runs from a confirm dialog to a
 * background download, then back on the main thread to a permission check, a JPEG write and a
 * media-scan broadcast.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityImageBinding;
import com.obdevex.xianriversysmanager.ui.customview.ImageSaveDialog;
import com.trycatch.mysnackbar.Prompt;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import test.sinfotek.com.comment_lib.mylib.commonUtils.TimeUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * A single tap on a photo closes the screen. The BaseActivity hooks initView, initData, updateView
 * and showErrorSnack do no work here, so all setup lives in onCreate and initIntent.
 */
public class ImageActivity extends BaseActivity {

    /**
     * 当前位置，初始化时为-1
     */
    private int curPosition = -1;

    /**
     * 当前页图片的url
     */
    private String curImageUrl;

    /**
     * 图片布局对应的布局资源
     */
    private ActivityImageBinding mBinding;

    /**
     * 所有图片的URL地址
     */
    private String[] imageUrls;

    /**
     * bitmap
     */
    private Bitmap bitmap;

    /**
     * 属性动画
     */
    private ObjectAnimator objectAnimator;

    /**
     * handler
     */
    private Handler handler;

    /**
     * 已初始化的图片位置，未加载的值为-1
     */
    private int[] initialedPositions = null;

    /**
     * 单击事件
     */
    private PhotoViewAttacher.OnPhotoTapListener tabListener = (view, x, y) -> finish();

    /**
     * 长按事件
     */
    private View.OnLongClickListener longClickListener = (v) -> {
        // A new dialog is built for each long press. Only its result callback goes on to the
        // download, so closing it any other way saves nothing.
        ImageSaveDialog dialog = new ImageSaveDialog(ImageActivity.this);
        dialog.show();
        dialog.setOnResultChangeListener(() -> {
            dialog.dismiss();
            // v is the long-pressed PhotoView; startDownload reads its page index from the tag
            // keyed by the pager's id.
            startDownload(v);
        });
        // Returning true consumes the long press, so the view does not also handle it as a click.
        return true;
    };

    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    public void updateView(int requestCode) {

    }

    @Override
    public void showErrorSnack(String msg, int type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features and flags have to be set before the content view is installed, so this
        // runs ahead of setContentView below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        //初始化bingding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image);

        //初始化
        initIntent();
    }

    /**
     * 从意图中接收图片的地址列表，进行初始化
     */
    private void initIntent() {
        //从意图中获取数据
        Intent intent = getIntent();
        //获取LayoutInflater
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The whole gallery, including handler, is set up only when there is an intent; onDestroy
        // later uses handler.
        if (null != intent) {
            //初始化Handler
            handler = new Handler(getMainLooper());
            //从意图中获取当前的URL
            curImageUrl = intent.getStringExtra("current_image");
            //从意图中获取所有图片的URL数组
            imageUrls = intent.getStringArrayExtra("imageList");
            // There is one slot per URL. Slot i holds i once page i's image has loaded and -1
            // otherwise, so a loaded page 0 (value 0) can still be told apart from an unloaded one
            // (-1).
            initialedPositions = new int[imageUrls.length];
            //将未加载的图片设置为-1
            initInitialedPositions();
            //页面之间的间距
            mBinding.pager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
            //ViewPager适配器
            mBinding.pager.setAdapter(new PagerAdapter() {
                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // Each page object is the inflated item view itself, as returned by
                    // instantiateItem.
                    return view == object;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    //销毁时清空 无任何引用
                    releaseOnePosition(position);
                    // Clearing the slot means that if the user scrolls back to this page,
                    // onPageSelected shows the spinner until Glide delivers the image again into
                    // the new view.
                    container.removeView((View) object);
                }

                @Override
                public int getCount() {
                    return imageUrls.length;
                }

                @Override
                public Object instantiateItem(ViewGroup container, final int position) {
                    String url = imageUrls[position];

                    // Only a non-empty URL gets a page view; for null or empty, nothing is added
                    // and null is returned as the page object.
                    if (null != url && !"".equals(url)) {
                        View convertView = inflater.inflate(R.layout.item_photo_preview, mBinding.pager, false);
                        // The PhotoView also carries its page index as a tag keyed by the pager's
                        // id, which startDownload reads back to choose the URL to save.
                        final PhotoView mPhotoView = (PhotoView) convertView.findViewById(R.id.photoView);
                        //设置点击事件的监听
                        mPhotoView.setOnPhotoTapListener(tabListener);
                        //设置Tag
                        mPhotoView.setTag(mBinding.pager.getId(), position);
                        //设置长按事件
                        mPhotoView.setOnLongClickListener(longClickListener);
                        //使用glide下载图片
                        Glide.with(ImageActivity.this)
                                .load(url)
                                //使用原始尺寸
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                //调整大小以适应布局
                                .fitCenter()
                                //渐入渐出动画
                                .crossFade()
                                //设置监听
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    // On failure the slot stays at -1, so selecting this page
                                    // again restarts the spinner. The error image appears only if
                                    // the failed page is the one on screen.
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        //如果是当前页，则隐藏加载动画
                                        if (position == curPosition) {
                                            hideLoadingAnimation();
                                            //显示图片加载失败
                                            showErrorLoading();
                                        }
                                        // Returning false leaves the target to Glide's normal
                                        // failure handling.
                                        return false;
                                    }

                                    /**
                                     * 资源加载成功
                                     */
                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        //代表该位置图片已经初始化了
                                        occupyOnePosition(position);
                                        //如果是当前页，则隐藏加载动画
                                        if (position == curPosition) {
                                            hideLoadingAnimation();
                                        }
                                        // Returning false lets Glide still put the drawable into
                                        // the PhotoView with the cross-fade.
                                        return false;
                                    }
                                })
                                .into(mPhotoView);

                        // The item view is added to the container before it is returned, so
                        // isViewFromObject can match it.
                        container.addView(convertView);
                        return convertView;
                    }

                    return null;
                }
            });

            //获取当前位置
            curPosition = (-1 == returnClickedPosition()) ? 0 : returnClickedPosition();
            //设置ViewPager当前页
            mBinding.pager.setCurrentItem(curPosition);
            // By here curPosition is the index of current_image in imageUrls, or 0 when the extra
            // is absent or unmatched. The pager's plain tag mirrors it and is updated again in
            // onPageSelected.
            mBinding.pager.setTag(curPosition);

            //当前图片尚未初始化
            if (initialedPositions[curPosition] != curPosition) {
                //显示图片加载动画
                showLoadingAnimation();
            }

            // For URLs {a, b, c} with current_image b, returnClickedPosition gives 1, curPosition
            // becomes 1 and the counter reads 2/3. If nothing matches, page 0 shows as 1/3.
            mBinding.photoOrderTv.setText((curPosition + 1) + "/" + imageUrls.length);

            // Only onPageSelected does work; it drives the spinner, curPosition and the page
            // counter.
            mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Example: moving to page 2 before its image has arrived finds slot 2 at -1, so
                // the spinner starts. It stops when that page's onResourceReady sees position ==
                // curPosition, which is set below before any later callback runs.
                @Override
                public void onPageSelected(int position) {
                    //若未被初始化，则播放动画等待加载完成
                    if (initialedPositions[position] != position)
                        //显示图片加载动画
                        showLoadingAnimation();
                    else {
                        //否则隐藏加载动画
                        hideLoadingAnimation();
                    }
                    //修改当前页页码
                    curPosition = position;
                    //修改图片页面导航
                    mBinding.photoOrderTv.setText((position + 1) + "/" + imageUrls.length);
                    mBinding.pager.setTag(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    /**
     * 显示图片加载错误
     */
    private void showErrorLoading() {
        // This runs for a failure on the current page and replaces the spinner with the error image.
        mBinding.centerIv.setVisibility(View.VISIBLE);
        releaseResource();
        mBinding.centerIv.setImageResource(R.drawable.image_error);
    }

    /**
     * 隐藏图片加载动画
     */
    private void hideLoadingAnimation() {
        // Called on success for the current page, when an already loaded page is selected, and
        // just before the error image replaces the spinner.
        releaseResource();
        mBinding.centerIv.setVisibility(View.GONE);
    }

    /**
     * 显示图片加载动画
     */
    private void showLoadingAnimation() {
        mBinding.centerIv.setVisibility(View.VISIBLE);
        mBinding.centerIv.setImageResource(R.drawable.loading);
        // The animator is built once and reused, so repeated page changes restart the same spin
        // rather than stacking animators.
        if (objectAnimator == null) {
            // The indicator makes one full turn every 2000 ms, repeated without end (-1 is
            // ValueAnimator.INFINITE), until releaseResource cancels it. setAutoCancel makes
            // starting it cancel any other running animator on the same target and property.
            objectAnimator = ObjectAnimator.ofFloat(mBinding.centerIv, "rotation", 0f, 360f);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setAutoCancel(true);
        }
        objectAnimator.start();
    }

    /**
     * 占据某个位置
     *
     * @param position 图片位置
     */
    private void occupyOnePosition(int position) {
        // The index itself is stored, not a flag, because the checks in initIntent and
        // onPageSelected compare the slot value to the position.
        initialedPositions[position] = position;
    }

    /**
     * 释放某个位置上的索引
     *
     * @param position 图片位置
     */
    private void releaseOnePosition(int position) {
        initialedPositions[position] = -1;
    }

    /**
     * 将未加载的图片设置为-1
     */
    private void initInitialedPositions() {
        // Every slot starts at -1, meaning not loaded; a fresh int array would hold 0, which would
        // read as page 0 already loaded.
        for (int i = 0; i < initialedPositions.length; i++) {
            initialedPositions[i] = -1;
        }
    }

    /**
     * 销毁动画
     */
    private void releaseResource() {
        // Cancels both the ObjectAnimator and any view Animation on the indicator; either may be
        // absent.
        if (objectAnimator != null)
            objectAnimator.cancel();
        if (mBinding.centerIv.getAnimation() != null)
            mBinding.centerIv.getAnimation().cancel();
    }

    /**
     * 返回被点击的图片位置
     *
     * @return 被点击的图片位置
     */
    private int returnClickedPosition() {
        // Returns the index of the first URL equal to current_image. With duplicate URLs the first
        // match wins, and the result is -1 when either value is null or nothing matches.
        if (imageUrls == null || curImageUrl == null)
            return -1;
        for (int i = 0; i < imageUrls.length; i++) {
            if (curImageUrl.equals(imageUrls[i]))
                return i;
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        // Drops anything still posted to the main-looper handler, so none of it runs after
        // destruction.
        super.onDestroy();
        //清空所有消息
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 保存路径
     */
    private final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    /**
     * Files go under the external storage root when it is mounted, otherwise under /mnt/sdcard.
     * Then come KnowWater/ and PIC_PATH, giving <root>/KnowWater/ShuiYuntianPic/<time>.jpg.
     */
    private final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/KnowWater/";
    /**
     * 文件夹名称
     */
    private final String PIC_PATH = "ShuiYuntianPic";

    /**
     * 开始下载
     *
     * @param v 被长按的图片
     */
    private void startDownload(View v) {
        // The tag was set in instantiateItem; the cast expects the long-pressed view to be one of
        // the pager's PhotoViews.
        final int position = (int) v.getTag(mBinding.pager.getId());
        // Glide's get() blocks until the bitmap is decoded and may not be called on the main
        // thread, so the download runs on this new thread; the save, which shows snackbars and
        // may ask for permissions, goes back to the main thread.
        new Thread(() -> {
            // The bitmap is fetched again at original size from the page's URL rather than taken
            // from the PhotoView.
            try {
                //异步下载
                Bitmap bitmap = Glide.with(this)
                        .load(imageUrls[position])
                        .asBitmap()
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                // A null result saves nothing and shows no message.
                if (null != bitmap) {
                    runOnUiThread(() -> saveImageLocal(bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from the download, including interruption, ends in a warning
                // snackbar posted to the main thread.
                runOnUiThread(() -> showSnackbar(Prompt.WARNING, "图片下载失败"));
            }
        }).start();
    }

    /**
     * 保存图片到本地
     *
     * @param bm bitmap
     */
    private void saveImageLocal(Bitmap bm) {
        String fileName;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Below Lollipop no check is made and the save goes straight ahead. From Lollipop up to
        // Marshmallow the granted state is checked through PermissionsChecker. From Marshmallow
        // on, permission is asked for at runtime.
        if (sdkVersion < android.os.Build.VERSION_CODES.LOLLIPOP) {
        } else if (sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP && sdkVersion < android.os.Build.VERSION_CODES.M) {
            PermissionsChecker mPermissionsChecker = new PermissionsChecker();
            if (mPermissionsChecker.lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showSnackbar(Prompt.WARNING, "缺少SD卡读写权限！");
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(ImageActivity.this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // When write access is missing, this asks for write and read access with request
                // code 100 and returns, so this call writes nothing.
                ActivityCompat.requestPermissions(ImageActivity.this, new String[]{
                        WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE}, 100 );
                return;
            }
        }
        // The file name is the current time as formatted by TimeUtils plus .jpg. Two saves that
        // format to the same text write to the same file, and the later one replaces the earlier.
        fileName = TimeUtils.formatSystemDate(System.currentTimeMillis()) + ".jpg";
        saveImageFile(bm, fileName, PIC_PATH);
    }

    /**
     * 检测权限的工具类
     */
    private class PermissionsChecker {
        /**
         * 是否缺少权限
         */
        private boolean lacksPermission(String permission) {
            // A PERMISSION_DENIED result counts as missing.
            return ContextCompat.checkSelfPermission(ImageActivity.this, permission) == PackageManager.PERMISSION_DENIED;
        }

        /**
         * Returns true as soon as any listed permission is missing, and false when all are granted
         * or none are passed.
         */
        private boolean lacksPermissions(@NonNull String... permission) {
            for (String per : permission) {
                if (lacksPermission(per)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 保存图片到本地
     *
     * @param bitmap 目标bitmap
     * @param name   文件名
     * @param path   文件目录
     */
    private void saveImageFile(Bitmap bitmap, String name, String path) {
        BufferedOutputStream bos = null;
        try {
            String SDPATH = SAVE_REAL_PATH + path;
            File dirs = new File(SDPATH);
            //判断此路径存不存在
            if (!dirs.exists()) {
                // mkdirs also creates missing parent folders. If it fails, creating or opening the
                // file throws an IOException, which ends in the failure snackbar.
                dirs.mkdirs();
            }
            File file = new File(SDPATH, name);
            //判断此文件存不存在 没有就创建一个文件
            if (!file.exists())
                file.createNewFile();
            //装载到缓冲流
            bos = new BufferedOutputStream(new FileOutputStream(file));
            //将bm压缩到bos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // Flushing pushes the buffered JPEG bytes (quality 100) into the file before the scan
            // request goes out; the stream is closed later in finally.
            bos.flush();
            //刷新到系统相册
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The media-scanner broadcast makes the new file show up in gallery apps.
            scanIntent.setData(Uri.fromFile(file));
            sendBroadcast(scanIntent);
            showSnackbar(Prompt.SUCCESS, "图片保存成功!");
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is caught here; it reports through the warning snackbar.
            showSnackbar(Prompt.WARNING, "图片保存失败!");
        } finally {
            if (bos != null) {
                try {
                    // Once opened, the stream is closed on both success and failure; a failure to
                    // close is only logged.
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
