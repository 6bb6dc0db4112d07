/*
 * Runs the camera, gallery-pick, crop and video-recording flows for an Activity and reports the
 * resulting file and Uri to a PhotoSelectListener. takePhoto, takeVideo and selectPhoto start
 * activities for result, and the host forwards onActivityResult to attachToActivityForResult,
 * which picks the next step by request code. A crop is a second round-trip, and a recording is
 * compressed with VideoCompress behind a loading dialog. Fields such as imgPath, photoUri,
 * videoUri, mInputFile and mOutputUri carry state from launch to result, so a second launch before
 * the first returns overwrites it.
 */
package com.obdevex.xianriversysmanager.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iceteck.silicompressorr.VideoCompress;
import com.obdevex.xianriversysmanager.R;

import java.io.File;

public class TakePhotoUtils {
    /**
     * Request codes 10001 to 10004, matched in attachToActivityForResult; the host's own requests
     * need other codes.
     */
    private static final int REQ_TAKE_PHOTO = 10001;
    private static final int REQ_SELECT_PHOTO = REQ_TAKE_PHOTO + 1;
    private static final int REQ_ZOOM_PHOTO = REQ_SELECT_PHOTO + 1;
    private static final int REQ_TAKE_VIDEO = 10004;
    /**
     * External storage root with a trailing separator. Captures, recordings, resized copies and
     * compressed videos are stored under it, named by the current time in milliseconds.
     */
    private String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    private String AUTHORITIES = "";
    private Activity mActivity;
    PhotoSelectListener selectListener;
    private File mInputFile;
    private File mOutputFile;
    /**
     * Crop settings, read only when mShouldCrop is true; the defaults give a 1:1 crop scaled to
     * 800 by 480.
     */
    private boolean      mShouldCrop = false;
    private int mAspectX = 1;
    private int mAspectY = 1;
    private int mOutputX = 800;
    private int mOutputY = 480;
    private String           imgPath;
    private String videoPath;
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }
    /**
     * Uri handed to the listener; from Q it is also the destination the crop writes into.
     */
    private Uri mOutputUri = null;
    /**
     * Uri given to the camera as EXTRA_OUTPUT, kept so the result step can reuse it from Q on.
     */
    Uri photoUri= null;
    Uri videoUri= null;
    private String destPath;
    private Dialog loadingDialog;


    /**
     * Inflates progress_dialog_util into a new dialog on each call, full width and wrapped height,
     * centred on screen; back dismisses it, a touch outside does not.
     */
    public void showLoading(String msg) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.progress_dialog_util,null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        TextView tipTextView = v.findViewById(R.id.tipTextView);
        tipTextView.setText("视频处理中...");
        loadingDialog = new Dialog(mActivity,R.style.MyDialogStyle);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        loadingDialog.show();
    }
    public void hidenLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Turns cropping on with an aspect ratio of width to height and a fixed output size; for
     * example 1, 1, 300, 300 asks for square crops of 300 by 300.
     */
    public TakePhotoUtils(Activity activity, PhotoSelectListener selectListener, int width,
                          int height, int outputWidth, int outputHeight) {
        this(activity, selectListener, true);
        mAspectX = width;
        mAspectY = height;
        mOutputX = outputWidth;
        mOutputY = outputHeight;
    }
    public TakePhotoUtils(Activity activity, PhotoSelectListener selectListener, boolean shouldCrop) {
        this.mActivity = activity;
        this.selectListener = selectListener;
        mShouldCrop = shouldCrop;
        // Default provider authority, the package name plus .fileprovider, which setAuthorities
        // can replace.
        AUTHORITIES = activity.getPackageName() + ".fileprovider";
    }

    /**
     * Inserts an empty image row into the external MediaStore when storage is mounted, or the
     * internal one otherwise, and returns its Uri; the insert can return null. From Q the camera
     * or crop writes into that row.
     */
    private Uri createUri() {
        ContentResolver resolver;
        ContentValues imageContentValues;
        Uri imageUri;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            resolver = mActivity.getContentResolver();
            imageContentValues = new ContentValues();
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContentValues);
        } else {
            resolver = mActivity.getContentResolver();
            imageContentValues = new ContentValues();
            imageUri = resolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, imageContentValues);
        }
        return imageUri;
    }
    /**
     * Path in the app's Android/data directory on external storage, named by the current time in
     * milliseconds.
     */
    private String generateImagePath() {
        return getExternalStoragePath() + File.separator + String.valueOf(System.currentTimeMillis()) + ".jpg";
    }
    private String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "Android/data/" + mActivity.getPackageName() + File.separator;
    }
    /**
     * Size in megabytes, or 0 when the file is missing; for example 3,145,728 bytes gives 3.0.
     */
    private float getFileSize(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return 0;
        }
        return file.length() / 1024f / 1024f;
    }
    /**
     * Finds the external image row whose DATA column equals the file's path and builds its content
     * Uri from the _ID. With no such row it inserts one for an existing file, and it returns null
     * when the file is absent. zoomPhoto uses it from N to P, so the crop app gets a content Uri
     * instead of a file Uri.
     */
    private Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (new File(filePath).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
    /**
     * Same lookup-or-insert as getImageContentUri, for the external video table.
     */
    public static Uri getVideoContentUri(Context context, File videoFile) {
        String filePath = videoFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Video.Media._ID },
                MediaStore.Video.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/video/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (videoFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
    public void takePhoto() {
        imgPath = sdPath + System.currentTimeMillis() + ".jpg";
        File file = new File(imgPath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri;
        // From Q the Uri is a new row with no path, so the photo is not written to imgPath. Below
        // N a file Uri is enough. From N to P a row whose DATA is imgPath lets the camera write
        // that file through a content Uri, as N rejects file Uris passed to other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageUri = createUri();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(file);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            imageUri = mActivity.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        photoUri = imageUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        mActivity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }
    public void takeVideo() {
        videoPath = sdPath + System.currentTimeMillis() + ".mp4";
        File file = new File(videoPath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri videoUri;
        // Same three-way choice as takePhoto, for the video table.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            videoUri = mActivity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            videoUri = Uri.fromFile(file);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            videoUri = mActivity.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        this.videoUri = videoUri;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        // Asks the recorder to stop after 10 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
        mActivity.startActivityForResult(intent, REQ_TAKE_VIDEO);
    }
    /**
     * Opens the gallery picker over external images; the result comes back with REQ_SELECT_PHOTO.
     */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        mActivity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }
    /**
     * Launches the crop activity on the image. Its input Uri is a file Uri below N, a MediaStore
     * content Uri from N to P, and inputUri from Q. With return-data false, the crop is written to
     * EXTRA_OUTPUT instead of coming back as a bitmap in the result.
     */
    private void zoomPhoto(File inputFile, File outputFile, Uri inputUri) {
        File parentFile = outputFile.getParentFile();
        if (!parentFile.exists()) parentFile.mkdirs();
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(inputFile);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = inputUri;
            } else {
                uri = getImageContentUri(mActivity, inputFile);
            }
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", mAspectX);
        intent.putExtra("aspectY", mAspectY);
        intent.putExtra("outputX", mOutputX);
        intent.putExtra("outputY", mOutputY);
        intent.putExtra("return-data", false);
        // On Q and above the crop writes into mOutputUri: the capture row it reads from after a
        // capture, a new row after a gallery pick.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? mOutputUri : Uri.fromFile(outputFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        mActivity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
    }
    /**
     * Ignores any result other than RESULT_OK, so a cancel leaves the saved state in place;
     * unknown request codes reach default.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO: {
                try {
                    // Below Q the capture is shrunk by BimpUtil and saved back over imgPath, and
                    // mInputFile is whatever saveBitmapFile returns; if that throws, the unshrunk
                    // file is used. From Q this block is skipped and the photo is reached through
                    // photoUri.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        Bitmap bitmap = BimpUtil.revitionImageSize(imgPath);
                        mInputFile = BimpUtil.saveBitmapFile(bitmap, imgPath);
                    }
                } catch (Exception e) {
                    mInputFile = new File(imgPath);
                }
                if (mShouldCrop) {
                    // Below Q the crop gets a file of its own under the app's Android/data
                    // directory.
                    mOutputFile = new File(generateImagePath());
                    mOutputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? photoUri : Uri.fromFile(mOutputFile);
                    zoomPhoto(mInputFile, mOutputFile, photoUri);
                    return;
                } else {
                    mOutputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? photoUri : Uri.fromFile(mInputFile);
                    if (selectListener != null) {
                        selectListener.onFinish(mInputFile, mOutputUri,"takePhoto");
                    }
                }
                break;
            }
            case REQ_SELECT_PHOTO: {
                if (data != null) {
                    Uri pickedUri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Turns the picked content uri into a file path through the DATA column, when
                    // the provider has one. managedQuery ties the cursor to the activity lifecycle.
                    Cursor cursor = mActivity.managedQuery(pickedUri, proj, null, null, null);
                    // getColumnIndex gives -1 when the provider has no DATA column, and a null
                    // cursor is treated the same way, so pickedPath ends up null.
                    int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String pickedPath = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
                    // Below Q the picture is read from that path, so without one nothing is reported.
                    if (pickedPath == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) break;
                    // The resized copy gets a file of its own: the picked image is never
                    // overwritten, nor deleted after a crop.
                    imgPath = sdPath + System.currentTimeMillis() + ".jpg";
                    try {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            Bitmap bitmap = BimpUtil.revitionImageSize(pickedPath);
                            mInputFile = BimpUtil.saveBitmapFile(bitmap, imgPath);
                        }
                    } catch (Exception e) {
                        // If shrinking fails, the picked file itself becomes the input.
                        mInputFile = new File(pickedPath);
                    }
                    if (mShouldCrop) {
                        mOutputFile = new File(generateImagePath());
                        // From Q the crop destination is a new empty row made by createUri.
                        mOutputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? createUri() : Uri.fromFile(mOutputFile);
                        zoomPhoto(mInputFile, mOutputFile, pickedUri);
                        return;
                    } else {
                        mOutputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? pickedUri : Uri.fromFile(mInputFile);
                        if (selectListener != null) {
                            selectListener.onFinish(mInputFile, mOutputUri,"takePhoto");
                        }
                    }
                }
                break;
            }
            case REQ_ZOOM_PHOTO: {
                // Reports only when the crop returned an intent and a destination was set; the
                // listener gets the mOutputFile and mOutputUri chosen before the crop began.
                if (data != null && mOutputUri != null) {
                    // After a crop, the file at imgPath is deleted: the capture, or the resized
                    // copy of a picked image.
                    File inputFile = new File(imgPath);
                    if (inputFile.exists()) inputFile.delete();
                    if (selectListener != null) {
                        selectListener.onFinish(mOutputFile, mOutputUri,"takePhoto");
                    }
                }
                break;
            }
            case REQ_TAKE_VIDEO: {
                // The compressed copy gets its own time-named path beside the recording at
                // videoPath.
                destPath = sdPath+ String.valueOf(System.currentTimeMillis())+".mp4";
                // VideoCompress reports through this listener: onStart opens the loading dialog,
                // and onSuccess or onFail closes it after reporting to selectListener.
                VideoCompress.compressVideoMedium(videoPath, destPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        showLoading("视频处理中...");
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            // From Q the recording's own row is reported. The assignment inside
                            // the expression runs only on the below-Q branch, so only there does
                            // mInputFile become the compressed file.
                            mOutputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? videoUri :
                                    Uri.fromFile(mInputFile = new File(destPath));
                            if(selectListener != null)
                                selectListener.onFinish(mInputFile, mOutputUri,"takeVideo");
                            hidenLoading();
                        } catch (Exception e) {
                            hidenLoading();
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFail() {
                        // Failure reports the recording itself, as no compressed copy was written.
                        mOutputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? videoUri :
                                Uri.fromFile(mInputFile = new File(videoPath));
                        if(selectListener != null)
                            selectListener.onFinish(mInputFile, mOutputUri,"takeVideo");
                        hidenLoading();
                    }
                    @Override
                    public void onProgress(float percent) {}
                });
            }
            // The video case has no break and falls through to here, which only breaks.
            default:
                break;
        }
    }
    public void setAuthorities(String authorities) { this.AUTHORITIES = authorities; }

    /**
     * fileFrom is takePhoto for captures, picks and crops alike, and takeVideo for recordings.
     */
    public interface PhotoSelectListener {
        void onFinish(File inputFile, Uri outputUri, String fileFrom);
    }
}
