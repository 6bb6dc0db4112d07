/*
 * Collects a river problem report and uploads it as a multipart form. The user fills in an urgency
 * choice (tv_matter group), a problem type (radio buttons built from R.array.problem_type), a
 * description, up to three photos and, when the server offers any, a handling mode. initData reads
 * location, address and river id from the intent and asks the presenter for handling modes. The
 * presenter answers through updateView: code 2 means the modes were loaded and code 3 means the
 * upload succeeded. initData uses mBinding and presenter, so it depends on initView having run
 * first. The caller gets RESULT_OK with a "report" extra set to "success" after an upload, or
 * "error" when the user leaves through back or navigation.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityRiverQuestionReportBinding;
import com.obdevex.xianriversysmanager.model.bean.HandleTypeBean;
import com.obdevex.xianriversysmanager.presenter.QuestionReportPresenter;
import com.obdevex.xianriversysmanager.ui.customview.ChooseDialog;
import com.obdevex.xianriversysmanager.util.BimpUtil;
import com.obdevex.xianriversysmanager.util.DataUtil;
import com.obdevex.xianriversysmanager.util.LatLonChangeUtil;
import com.obdevex.xianriversysmanager.util.PermissionUtils;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.obdevex.xianriversysmanager.util.TakePhotoUtils;
import com.trycatch.mysnackbar.Prompt;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

/**
 * 问题上报
 */
public class RiverQuestionReportActivity extends BaseActivity {

    /**
     * Number of photo thumbnails in imageContainer, also used as the insertion position for the
     * next one; it stays between 0 and 3 because the add button is hidden at 3.
     */
    private int childId = 0;

    /**
     * Request code passed to the permission request and checked in onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSION = 200;

    /**
     * Screen width recorded when the mode picker is opened; the picker's dismiss listener compares
     * it with the current width.
     */
    private int screenWid;

    private QuestionReportPresenter presenter;
    /**
     * Rebuilt on each submit with the URI string of every photo sent, then stored with the record
     * in updateView(3).
     */
    private ArrayList<String> imgList;
    /**
     * Both fields are set only by onCheckedChangeListener; checkData rejects the form while either
     * is empty.
     */
    private String matterType;
    private String problemType;
    /**
     * Both fields are overwritten for each photo during one submit, so after the loop they hold
     * only the last file's values.
     */
    String fileName;
    RequestBody fileBody;
    private String address;
    /**
     * jlat and jlon come from bd09togcj02, and glat and glon from bd09to84; all four stay null if
     * the Location extra is absent or incomplete.
     */
    private String jlat;
    private String jlon;
    private String glat;
    private String glon;
    /**
     * Replaced in initData by the "Location" extra, which may be null.
     */
    private String[] locations = new String[2];
    private TakePhotoUtils takePhotoUtils;
    private OptionsPickerView pvCustomOptions;
    /**
     * Parallel to handleType: position i holds the text shown in the picker for the id stored at
     * position i of handleType.
     */
    private List<String> handleMsg;
    private List<String> handleType;
    /**
     * Non-null only after the server returned at least one mode; checkData then requires a mode to
     * be chosen.
     */
    private List<HandleTypeBean.DataBean> cardItem;
    /**
     * Holds the description after emoji conversion, updated on every edit; this is the value sent
     * as "remarks".
     */
    private String etDescriText = "";
    /**
     * Empty until a mode is picked in the picker; it is sent as handleType.
     */
    private String modeId = "";
    private Intent resultIntent;
    private String xRiverId;
    private ActivityRiverQuestionReportBinding mBinding;
    private String reportTime;
    private ChooseDialog chooseDialog;

    @Override
    void initData() {
        Intent intent = getIntent();
        locations = intent.getStringArrayExtra("Location");
        // Both coordinates must be present, or the conversions are skipped; Double.parseDouble
        // still throws NumberFormatException on text that is not a number.
        if (locations != null && locations.length == 2 && locations[0] != null && locations[1] != null) {
            // Element 0 is passed as the first coordinate and element 1 as the second; updateView
            // later stores them as "Lat" and "lon".
            Map<String, Double> map = LatLonChangeUtil.bd09togcj02(Double.parseDouble(locations[0]), Double.parseDouble(locations[1]));
            jlat = String.valueOf(map.get("lat"));
            jlon = String.valueOf(map.get("lon"));

            Map<String, Double> map2 = LatLonChangeUtil.bd09to84(Double.parseDouble(locations[0]), Double.parseDouble(locations[1]));
            glat = String.valueOf(map2.get("lat"));
            glon = String.valueOf(map2.get("lon"));
        }
        address = intent.getStringExtra("Address");
        xRiverId = intent.getStringExtra("XRiverId");
        mBinding.tvLocation.setText(address);
        mBinding.tvPeople.setText(PreferenceUtils.getString(getApplicationContext(), "name"));
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
        // The answer arrives later through updateView(2), which decides whether the handling-mode
        // row is shown.
        presenter.getSolveMode(null, map, "http://203.0.113.10:9010/app/masses/handleType");
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_river_question_report);
        mBinding.setClickListener(new ClickPresenter());
        setStatusBarColorRes(R.color.default_bar);
        setupToolbar(true, "问题上报");
        // Created here because initData calls presenter.getSolveMode right after setup.
        presenter = new QuestionReportPresenter(this);
        presenter.onAttached(this);
        mBinding.llPeople.setVisibility(View.VISIBLE);
        // Each photo taken or picked is delivered to this callback and becomes one thumbnail
        // through addChildView.
        this.takePhotoUtils = new TakePhotoUtils(this, (File file, Uri uri, String path) -> {
            addChildView(uri);
        }, false);
        // The time is fixed when the screen opens; the submit reads it back from tvTime, not from
        // reportTime.
        reportTime = new SimpleDateFormat(getString(R.string.data_format), Locale.CHINA)
                .format(new Date(System.currentTimeMillis()));
        mBinding.tvTime.setText(reportTime);

        String[] problemType = getResources().getStringArray(R.array.problem_type);
        if (problemType.length > 0) {
            int btnHeight = ComUtils.dip2px(this, 32);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (ComUtils.screenWidth(this) * 0.2), btnHeight);
            int eventMargin = (int) (btnHeight * 0.5f);
            layoutParams.setMargins(eventMargin, 0, eventMargin, 0);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Adds one radio button per entry of the problem type array; each inflated button's
            // text becomes problemType when it is checked.
            for (String s : problemType) {
                RadioButton rb = (AppCompatRadioButton) inflater.inflate(R.layout.radio_button, mBinding.radioGroup, false);
                rb.setText(s);
                mBinding.radioGroup.addView(rb);
            }
        }
        Toolbar toolbar = mBinding.include.findViewById(R.id.default_toolbar);
        // Leaving through the toolbar reports "error" with RESULT_OK, the same result that
        // onKeyDown gives for the back key.
        toolbar.setNavigationOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("report", "error");
            setResult(RESULT_OK, intent);
            finish();
        });

        // One listener serves both groups and tells them apart by the group id.
        mBinding.tvMatter.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.etDescri.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text with emoji is converted by ComUtils.emojiConvert before it is kept; other
                // text is kept as typed.
                etDescriText = ComUtils.containsEmoji(s.toString()) ? ComUtils.emojiConvert(s.toString())
                        : s.toString();
            }
        });
    }

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // The checked button's label is stored as the value itself, so the submitted type is
            // the visible text.
            RadioButton rb = group.findViewById(checkedId);
            String text = rb.getText().toString();
            switch (group.getId()) {
                case R.id.tv_matter:
                    matterType = text;
                    break;
                case R.id.radio_Group:
                    problemType = text;
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded so that photos from the camera or gallery reach the
        // TakePhotoUtils callback.
        takePhotoUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //如果是全屏下弹出的dialog  那屏幕变化时 弹出的dialog也应该是全屏的
        //拍照提示语选择
        if (chooseDialog != null && chooseDialog.isShowing()) {
            // An open dialog is closed and built again so that the new one is laid out for the new
            // configuration.
            chooseDialog.dismiss();
            showChooseDialog();
        }
        //解决方案选择
        if (pvCustomOptions != null && pvCustomOptions.isShowing()) {
            pvCustomOptions.dismiss();
            initCustomOptionPicker();
        }

        super.onConfigurationChanged(newConfig);
    }

    private void addChildView(@NonNull Uri uri) {

        View inflate = LayoutInflater.from(this).inflate(R.layout.view_image_delete, mBinding.imageContainer, false);
        ImageView image = inflate.findViewById(R.id.image);
        image.setImageURI(uri);
        // The URI is stored as a tag keyed by the image's own id; startApplyFeedback reads it back
        // with the same key to find the file to upload.
        image.setTag(image.getId(), uri);
        // Transitions will only run on the latest call to beginDelayedTransition(ViewGroup)
        // for a given scene root. This is the optimized approach for the majority of cases
        // when there are not multiple simultaneous transitions occurring on the same root.
        TransitionManager.beginDelayedTransition(mBinding.imageContainer);
        // Inserts the thumbnail at position childId, after the earlier thumbnails, then increments
        // the count.
        mBinding.imageContainer.addView(inflate, childId++);
        // For example, the first photo makes childId 1 and clears the add button label; the third
        // makes it 3 and hides the button.
        if (childId > 0)
            mBinding.ivAddImage.setText("");
        if (childId == 3)
            mBinding.ivAddImage.setVisibility(View.GONE);
        // Tapping a thumbnail opens a local preview of its URI, with a shared element transition
        // on Lollipop and later.
        image.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("image_type", "local");
            intent.putExtra("image", uri);
            intent.setClass(this, ImagePreviewActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation
                        (this, image, getString(R.string.trans_image));
                startActivity(intent, options.toBundle());
            } else startActivity(intent);
        });
        // Deleting a thumbnail reverses the add: the count drops, the add button comes back below
        // 3, and its label returns at 0.
        inflate.findViewById(R.id.delete).setOnClickListener(v1 -> {
            mBinding.imageContainer.removeView(inflate);
            childId--;
            if (childId < 3) mBinding.ivAddImage.setVisibility(View.VISIBLE);
            if (childId == 0) {
                mBinding.ivAddImage.setText("添加图片");
            }
        });
    }

    public class ClickPresenter {

        /**
         * Bound through mBinding.setClickListener; every branch is guarded by ComUtils.isFastClick
         * so repeated taps are ignored.
         */
        public void clickView(View view) {
            switch (view.getId()) {
                case R.id.iv_addImage:
                    if (!ComUtils.isFastClick()) {
                        // With both permissions granted the photo source dialog opens at once;
                        // otherwise Android M and later request them, and older versions only show
                        // a hint.
                        if (PermissionUtils.checkCamerStorPermissions(RiverQuestionReportActivity.this))
                            showChooseDialog();
                        else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                PermissionUtils.requestCamerStorPermissions(RiverQuestionReportActivity.this, CAMERA_PERMISSION);
                            else
                                Toasty.info(RiverQuestionReportActivity.this, R.string.cam_stor_permission, Toast.LENGTH_LONG, true).show();
                        }
                    }
                    break;
                case R.id.tv_solve_mode:
                    if (!ComUtils.isFastClick()) {
                        // Records the width before the picker opens; the picker is only available
                        // after modes have loaded and cardItem is set.
                        screenWid = ComUtils.screenWidth(RiverQuestionReportActivity.this);
                        if (cardItem != null)
                            initCustomOptionPicker();
                    }
                    break;
                case R.id.btn_apply:
                    if (!ComUtils.isFastClick())
                        startApplyFeedback();
                    break;
            }
        }
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // options1 is the chosen row and indexes both parallel lists; a bad index is caught and
        // printed, and modeId is left as it was.
        pvCustomOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            try {
                modeId = handleType.get(options1);
                mBinding.tvSolveMode.setText(handleMsg.get(options1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        })
                .setLayoutRes(R.layout.pickerview_solve, v -> {
                    final TextView tvNext = (TextView) v.findViewById(R.id.tv_next);
                    // The custom layout's next button confirms the current row through returnData,
                    // which calls the selection callback, and then closes the picker.
                    tvNext.setOnClickListener(v1 -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                })
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(handleMsg);
        // The isShowing flag is cleared only when the width has not changed since the picker
        // opened; the stored width is then updated for the next comparison.
        pvCustomOptions.setOnDismissListener(opt -> {
            if (screenWid == ComUtils.screenWidth(this)) {
                pvCustomOptions.isShowing = false;
            }
            screenWid = ComUtils.screenWidth(this);
        });
        pvCustomOptions.show(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }


    private void showChooseDialog() {
        // A new dialog is made on each call; the first option picks from the gallery and the
        // second takes a photo.
        chooseDialog = new ChooseDialog(this);
        chooseDialog.show();
        chooseDialog.setOnResultChangeListener(new ChooseDialog.OnResultChangeListener() {
            @Override
            public void select1() {
                takePhotoUtils.selectPhoto();
            }

            @Override
            public void select2() {
                takePhotoUtils.takePhoto();
            }
        });
    }

    /**
     * Nothing is sent unless checkData passes; the loading indicator starts before the form is
     * built.
     */
    private synchronized void startApplyFeedback() {
        if (!checkData())
            return;
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder(getString(R.string.boundary))
                .setType(MultipartBody.FORM)
                .addFormDataPart("userId", PreferenceUtils.getString(this, "userId"))
                .addFormDataPart("projId", "124")
                .addFormDataPart("incidentType", matterType)
                .addFormDataPart("locName", address)
                .addFormDataPart("remarks", etDescriText)
                .addFormDataPart("problemType", problemType)
                .addFormDataPart("XRiverId", xRiverId)
                .addFormDataPart("lat", jlat)
                .addFormDataPart("lon", jlon)
                .addFormDataPart("glat", glat)
                .addFormDataPart("glon", glon)
                .addFormDataPart("reportTime", mBinding.tvTime.getText().toString())
                .addFormDataPart("name", PreferenceUtils.getString(this, "name"))
                .addFormDataPart("handleType", modeId)
        ;

        // Only RelativeLayout children are treated as photo views; each one gives one "file" part
        // and one entry in imgList.
        int childCount = mBinding.imageContainer.getChildCount();
        imgList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childAt = mBinding.imageContainer.getChildAt(i);
            if (childAt instanceof RelativeLayout) {
                ImageView image = childAt.findViewById(R.id.image);
                Uri tag = (Uri) image.getTag(image.getId());
                File file_pic;
                // On Android Q and later the image is decoded from its URI and written to an
                // app-specific file; earlier versions upload the file at the URI's path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //将bitmap写入文件应用沙盒目录
                    Bitmap bitmap = BimpUtil.getBitmapFromUri(RiverQuestionReportActivity.this, tag);
                    file_pic = BimpUtil.getImageGalleryFile(RiverQuestionReportActivity.this, bitmap);//应用专属文件路径

                } else {
                    file_pic = new File(tag.getPath());
                }

                fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file_pic);
                // Each part gets a fresh random name ending in .png, so files sent in the same
                // request do not share a name.
                UUID uuid = UUID.randomUUID();
                fileName = uuid.toString() + ".png";
                builder.addFormDataPart("file", fileName, fileBody);
                imgList.add(tag.toString());//保存照片uri
            }
        }
        MultipartBody body = builder.build();
        // A successful upload comes back as updateView(3); errors arrive through showErrorSnack.
        presenter.uploadData(loadingDialog, body, "http://203.0.113.10:9010/app/river/XRiverProblemUpload");
    }

    /**
     * The checks run in order and stop at the first failure, which shows its warning; the location
     * check looks only at the array, not at the converted coordinates.
     */
    public boolean checkData() {
        if (TextUtils.isEmpty(matterType)) {
            showSnackbar(Prompt.WARNING, "请选择紧急程度");
            return false;
        } else if (TextUtils.isEmpty(address)) {
            showSnackbar(Prompt.WARNING, "请重新定位位置");
            return false;
        } else if (locations == null || locations.length < 2) {
            showSnackbar(Prompt.WARNING, "经纬度错误，请返回重新定位");
            return false;
        } else if (TextUtils.isEmpty(problemType)) {
            showSnackbar(Prompt.WARNING, "请选择问题类型");
            return false;
        } else if (cardItem != null && TextUtils.isEmpty(modeId)) {
            showSnackbar(Prompt.WARNING, "请选择解决方式");
            return false;
        }
        return true;
    }

    @Override
    public void showErrorSnack(String msg, int requestCode) {
        showSnackbar(Prompt.ERROR, msg);
    }

    @Override
    public void updateView(int requestCode) {
        switch (requestCode) {
            case 3:
                // The button is disabled so the report cannot be sent twice while the success
                // message shows.
                mBinding.btnApply.setClickable(false);
                showSnackbar(Prompt.SUCCESS, "问题上报成功");

                Map<String, Object> map = new HashMap<>();
                map.put("incidentType", matterType);
                map.put("locName", address);
                map.put("remarks", mBinding.etDescri.getText().toString());
                map.put("problemType", problemType);
                map.put("date", mBinding.tvTime.getText().toString());
                map.put("XRiverId", xRiverId);
                map.put("name", PreferenceUtils.getString(getApplicationContext(), "name"));
                // The raw extra values go into the record, not the converted coordinates that were
                // uploaded.
                map.put("Lat", locations[0]);
                map.put("lon", locations[1]);
                map.put("imgFile", imgList);
                // Keeps a local copy of the submitted report in the shared DataUtil.reportList.
                DataUtil.reportList.add(map);

                resultIntent = new Intent();
                resultIntent.putExtra("report", "success");
                setResult(RESULT_OK, resultIntent);
                // Finishing is delayed by one second so the success snackbar can be seen first.
                handler.postDelayed(() -> finish(), 1000);
                break;
            case 2:
                HandleTypeBean handleTypeBean = presenter.getHandleTypeBean();
                // An empty or missing list hides the handling row and leaves cardItem null, so the
                // mode stays optional.
                if (handleTypeBean != null && handleTypeBean.getData() != null &&
                        handleTypeBean.getData().size() > 0) {
                    mBinding.llSolve.setVisibility(View.VISIBLE);
                    cardItem = handleTypeBean.getData();
                    handleMsg = new ArrayList<>();
                    handleType = new ArrayList<>();
                    for (HandleTypeBean.DataBean b : cardItem) {
                        handleMsg.add(b.getHandleMsg());
                        handleType.add(b.getHandleType());
                    }
                } else {
                    mBinding.llSolve.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_PERMISSION) {
            // Only a result with exactly three entries is handled. For example, [granted, granted,
            // denied] opens the dialog because only the first two are checked; [denied, denied,
            // denied] shows the combined message; [denied, granted, granted] shows the camera
            // message.
            if (grantResults.length == 3) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showChooseDialog();
                } else {
                    int msgRes;
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                        msgRes = R.string.cam_stor_permission;
                    } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        msgRes = R.string.camera_permission;
                    } else {
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        msgRes = R.string.storage_permission;
                    }
                    Toasty.info(this, msgRes, Toast.LENGTH_LONG, true).show();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gives the same "error" result as the toolbar and consumes the event so the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("report", "error");
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
