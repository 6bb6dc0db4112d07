/*
 * Screen for reporting a river problem. The route supplies coordinates and an address; the user
 * then picks urgency and problem type from radio groups, a river and reach from a two-level
 * picker, a handling mode when one is offered, a description and photos (the add button hides at
 * three). The whole form is posted as one multipart request. initView builds views and listeners,
 * then initData shows the time and location, converts the coordinates and asks
 * QuestionReportPresenter for rivers and handling modes. The presenter answers through updateView
 * with flag 1, 2 or 3 and through showErrorSnack; choices and loaded lists live in fields that
 * checkData and startApplyFeedback read when apply is pressed.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityQuestionReportBinding;
import com.obdevex.xianriversysmanager.model.bean.HandleTypeBean;
import com.obdevex.xianriversysmanager.model.bean.RiversBean;
import com.obdevex.xianriversysmanager.presenter.QuestionReportPresenter;
import com.obdevex.xianriversysmanager.ui.customview.ChooseDialog;
import com.obdevex.xianriversysmanager.util.BimpUtil;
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

@Route(path = "/app/QuestionReportActivity")
public class QuestionReportActivity extends BaseActivity {

    /**
     * Count of photo views in imageContainer. addChildView inserts each new photo at this index
     * and the delete handler decrements it, so it also drives the add button's label and
     * visibility.
     */
    private int childId = 0;
    private TakePhotoUtils takePhotoUtils;
    private ActivityQuestionReportBinding mBinding;
    /**
     * Description as last edited, after ComUtils.emojiConvert when it contains emoji; sent as the
     * remarks part.
     */
    private String etDescriText = "";
    private String reportTime;
    private ChooseDialog chooseDialog;
    public static final int CAMERA_PERMISSION = 200;
    private OptionsPickerView optionPick = null;
    /**
     * Parallel lists for the two-level picker: reachList.get(i) holds the reach names of
     * riverList.get(i), both appended by updateView flag 1.
     */
    private List<String> riverList = new ArrayList<>();
    private List<List<String>> reachList = new ArrayList<>();
    private String riverName;
    private String reachName;
    /**
     * problemType and matterType take the text of the checked radio buttons; matterType is posted
     * as incidentType.
     */
    private String problemType;
    private String matterType;
    private QuestionReportPresenter presenter;
    /**
     * handleType code of the chosen handling mode; it stays empty until the solve-mode picker
     * returns, and checkData requires it only when cardItem is non-null.
     */
    private String modeId = "";
    /**
     * Handling modes from the presenter, null until flag 2 brings a non-empty list; handleMsg and
     * handleType hold their labels and codes at the same indexes.
     */
    private List<HandleTypeBean.DataBean> cardItem;
    private List<String> handleMsg;
    private List<String> handleType;
    private OptionsPickerView pvCustomOptions;
    /**
     * Filled from intent extras by the generated ARouter injector.
     */
    @Autowired(name = "Lon")
    double longitude;
    @Autowired(name = "Lat")
    double latitude;
    @Autowired(name = "Address")
    String address;
    /**
     * Converted coordinates as strings: jlat/jlon from bd09togcj02 and glat/glon from bd09to84,
     * posted as lat/lon and glat/glon.
     */
    private String jlat;
    private String jlon;
    private String glon;
    private String glat;
    /**
     * Compared in the picker dismiss listeners to tell whether the width changed while a picker
     * was open.
     */
    int lastScreenWidth;//获取进入底部弹框前的屏幕宽度


    @Override
    void initView() {
        // The binding must exist first, since every later step reaches views through mBinding;
        // ClickPresenter becomes the layout's click listener.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_question_report);
        mBinding.setClickListener(new ClickPresenter());
        setupToolbar(true, "问题上报");
        setStatusBarColorRes(R.color.default_bar);
        //MVP架构
        presenter = new QuestionReportPresenter(this);
        // Paired with presenter.onDestroy in onDestroy.
        presenter.onAttached(this);
        //拍照选择图片弹框
        takePhotoUtils = new TakePhotoUtils(this, (f, imageUri, path) -> addChildView(imageUri), false);
        //通过数组动态生成常见问题单选按钮
        String[] array = getResources().getStringArray(R.array.problem_type);
        if (array.length > 0) {
            int h = ComUtils.dip2px(this, 32f);
            int w = (int) (ComUtils.screenWidth(this) * 0.2);
            LinearLayout.LayoutParams radioParam = new LinearLayout.LayoutParams(w, h);
            int margin = (int) (h * 0.5);
            radioParam.setMargins(margin, 0, margin, 0);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            for (String e : array) {
                // Inflated with the group as parent but not attached, so the layout's own params
                // apply; buttons are added in array order.
                AppCompatRadioButton radioButton = (AppCompatRadioButton) inflater.inflate(R.layout.radio_button, mBinding.radioGroup, false);
                radioButton.setText(e);
                mBinding.radioGroup.addView(radioButton);
            }
        }
        // One listener serves both radio groups and tells them apart by group id.
        mBinding.tvMatter.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        //监听描述框变化
        mBinding.etDescri.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emoji are converted before storing, so the upload carries the converted text.
                if (ComUtils.containsEmoji(s.toString())) {
                    etDescriText = ComUtils.emojiConvert(s.toString());
                } else {
                    etDescriText = s.toString();
                }

            }
        });
    }


    @Override
    void initData() {
        // address is null when the extra is missing; checkData then blocks the upload.
        mBinding.tvLocation.setText(address);
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.data_format), Locale.CHINA);
        // The time is fixed when the screen opens, and tvTime's text is what the upload sends as
        // reportTime.
        reportTime = sdf.format(new Date(System.currentTimeMillis()));
        mBinding.tvTime.setText(reportTime);
        // The intent's coordinates are converted twice with LatLonChangeUtil, each call returning
        // a map with "lat" and "lon" keys.
        Map<String, Double> afterChangeLatLon = LatLonChangeUtil.bd09togcj02(latitude, longitude);
        jlat = String.valueOf(afterChangeLatLon.get("lat"));
        jlon = String.valueOf(afterChangeLatLon.get("lon"));
        Map<String, Double> gps84LatLon = LatLonChangeUtil.bd09to84(latitude, longitude);
        glat = String.valueOf(gps84LatLon.get("lat"));
        glon = String.valueOf(gps84LatLon.get("lon"));

        // Requests the user's rivers, answered through updateView(1); projId is the same fixed
        // value sent in the upload.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
        params.put("projId", "124");
        presenter.getRivers(null, params, "http://203.0.113.10:9907/riverReachMgr/selectByUserId");

        // Requests handling modes; updateView(2) shows the solve-mode row only for a non-empty
        // list.
        HashMap<String, String> params2 = new HashMap<>();
        params2.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
        presenter.getSolveMode(null, params2, "http://203.0.113.10:9010/app/masses/handleType");
    }

    /**
     * 展示选择图片弹框
     */
    private void showChooseDialog() {
        // A new dialog is built on each call, so onConfigurationChanged can reopen it. select1
        // runs selectPhoto and select2 runs takePhoto, and their result arrives through
        // onActivityResult.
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
     * 添加一个图片
     *
     * @param image Uri
     */
    private void addChildView(@NonNull Uri image) {
        // Inflated without attaching so it can be inserted at index childId below.
        View child = LayoutInflater.from(this).inflate(R.layout.view_image_delete, mBinding.imageContainer, false);
        ImageView imageView = child.findViewById(R.id.image);
        imageView.setImageURI(image);
        // The Uri is stored as a tag keyed by the view id so startApplyFeedback can read it back
        // when building the upload.
        imageView.setTag(imageView.getId(), image);
        TransitionManager.beginDelayedTransition(mBinding.imageContainer);
        mBinding.imageContainer.addView(child, childId++);
        // The first photo clears the add button's label and the third hides the button. After
        // three adds childId is 3 and the button is gone; one delete makes it 2 and shows the
        // button again, and deleting all three restores the label.
        if (childId > 0) {
            mBinding.ivAddImage.setText("");
        }
        if (childId == 3) {
            mBinding.ivAddImage.setVisibility(View.GONE);
        }

        // Tapping a photo opens ImagePreviewActivity with the local Uri, using a shared-element
        // transition from Lollipop on.
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("image", image);
            intent.putExtra("image_type", "local");
            intent.setClass(this, ImagePreviewActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, imageView,
                        getString(R.string.trans_image));
                startActivity(intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        });
        child.findViewById(R.id.delete).setOnClickListener(v -> {
            mBinding.imageContainer.removeView(child);
            // Decrementing keeps later insert indexes in step with the photos still in the
            // container.
            childId--;
            if (childId < 3) {
                mBinding.ivAddImage.setVisibility(View.VISIBLE);
            }
            if (childId == 0) {
                mBinding.ivAddImage.setText("添加图片");
            }
        });
    }

    /**
     * 点击事件
     */
    public class ClickPresenter {

        /**
         * Each branch skips its action when ComUtils.isFastClick returns true.
         */
        public void clickView(View view) {
            switch (view.getId()) {
                case R.id.btn_apply://申请上报
                    if (!ComUtils.isFastClick())
                        startApplyFeedback();
                    break;
                case R.id.iv_addImage://添加图片
                    if (!ComUtils.isFastClick()) {
                        // With permissions granted, the chooser opens. Otherwise, from Android M
                        // on, permissions are requested and onRequestPermissionsResult opens the
                        // chooser, while older versions only show a toast.
                        if (PermissionUtils.checkCamerStorPermissions(QuestionReportActivity.this)) {
                            showChooseDialog();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                PermissionUtils.requestCamerStorPermissions(QuestionReportActivity.this
                                        , CAMERA_PERMISSION);
                            } else {
                                Toasty.info(QuestionReportActivity.this, R.string.cam_stor_permission, Toast.LENGTH_LONG, true).show();
                            }
                        }
                    }
                    break;
                case R.id.tv_river_course://所属河道
                    if (!ComUtils.isFastClick()) {
                        // The picker is not opened before any rivers have loaded, since it would
                        // have nothing to list.
                        if (riverList.size() == 0 && reachList.size() == 0) {
                            showSnackbar(Prompt.WARNING, "无河道可选择,请联系管理人员添加河道权限");
                            return;
                        }
                        lastScreenWidth = ComUtils.screenWidth(QuestionReportActivity.this);//获取进入底部弹框前的屏幕宽度
                        showOptionDialog();
                    }
                    break;
                case R.id.tv_solve_mode://问题解决方式
                    if (!ComUtils.isFastClick()) {
                        lastScreenWidth = ComUtils.screenWidth(QuestionReportActivity.this);//获取进入底部弹框前的屏幕宽度
                        // Nothing opens until updateView(2) has set cardItem.
                        if (cardItem != null) {
                            initCustomOptionPicker();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    //底部二级弹框
    private void showOptionDialog() {
        // Maps wheel indexes back to names: options1 picks the river and options2 its reach.
        // Choosing 1 then 0 yields riverList[1] and reachList[1][0], shown as "river—reach". A
        // river with no reaches gives an empty reachName, which checkData rejects.
        optionPick = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            riverName = riverList.get(options1);
            reachName = (reachList.get(options1) != null && reachList.get(options1).size() > 0)
                    ? reachList.get(options1).get(options2)
                    : "";
            mBinding.tvRiverCourse.setText(riverName + "—" + reachName);
        })
                .setVisibility(1)
                .setBgColor(Color.parseColor("#f5f5f5"))
                .setContentTextSize(16)//设置滚轮文字大小
                .setLinkage(true)
                .setCyclic(false, false)
                .setSelectOptions(0, 0)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        optionPick.setKeyBackCancelable(true);
        optionPick.setPicker(riverList, reachList);
        // If the width is unchanged since the picker opened, the dismissal counts as a normal
        // close and isShowing is reset. In either case the current width is recorded for the next
        // comparison.
        optionPick.setOnDismissListener(o -> {
            if (lastScreenWidth == ComUtils.screenWidth(QuestionReportActivity.this)) {//屏幕宽度未变化时重置显示状态
                optionPick.isShowing = false;
            }
            lastScreenWidth = ComUtils.screenWidth(QuestionReportActivity.this);

        });
        optionPick.show(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    }

    //单选框变动监听
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {

        // The group id decides the target: radio_Group sets problemType and tv_matter sets
        // matterType.
        RadioButton radioButton = group.findViewById(checkedId);
        String s = radioButton.getText().toString();
        switch (group.getId()) {
            case R.id.radio_Group:
                problemType = s;
                break;
            case R.id.tv_matter:
                matterType = s;
                break;
        }
    };

    /**
     * 申请上报问题
     */
    private synchronized void startApplyFeedback() {
        // Validation comes first; loading is shown only for a complete form, and loadingDialog is
        // handed to the presenter with the body.
        if (!checkData())
            return;
        showLoading();
        // The boundary comes from resources, and every field is a text part; checkData has already
        // ensured the required values are non-empty.
        MultipartBody.Builder builder = new MultipartBody.Builder(getString(R.string.boundary))
                .setType(MultipartBody.FORM)
                .addFormDataPart("userId", PreferenceUtils.getString(this, "userId"))
                .addFormDataPart("projId", "124")
                .addFormDataPart("incidentType", matterType)
                .addFormDataPart("locName", address)
                .addFormDataPart("remarks", etDescriText)
                .addFormDataPart("reportTime", mBinding.tvTime.getText().toString())
                .addFormDataPart("courseName", riverName)
                .addFormDataPart("reachName", reachName)
                .addFormDataPart("problemType", problemType)
                .addFormDataPart("handleType", modeId)
                .addFormDataPart("lat", jlat)
                .addFormDataPart("lon", jlon)
                .addFormDataPart("glat", glat)
                .addFormDataPart("glon", glon);

        // Children that are RelativeLayouts are treated as photo views; each Uri is read back from
        // the tag set in addChildView.
        int childCount = mBinding.imageContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mBinding.imageContainer.getChildAt(i);
            if (view instanceof RelativeLayout) {
                ImageView iv = view.findViewById(R.id.image);
                Uri imageUri = (Uri) iv.getTag(iv.getId());
                File file;
                // From Android Q on, the image is decoded from the Uri and written to a file
                // through BimpUtil; earlier versions use the Uri's path directly as a file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Bitmap bitmap = BimpUtil.getBitmapFromUri(this, imageUri);
                    file = BimpUtil.getImageGalleryFile(this, bitmap);
                } else {
                    file = new File(imageUri.getPath());
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                // Every image goes under the same part name "file", with a random UUID .png file
                // name.
                builder.addFormDataPart("file", UUID.randomUUID().toString() + ".png", body);
            }
        }
        presenter.uploadData(loadingDialog, builder.build(), "http://203.0.113.10:9010/app/masses/ProblemUpload");
    }

    /**
     * 判断填写的数据完整性
     */
    public boolean checkData() {
        // Checks urgency, address, problem type, river and reach, then handling mode, in that
        // order. The first missing item is shown in a warning snackbar and false is returned. The
        // mode is required only when modes were loaded.
        Prompt prompt;
        String msg;
        if (TextUtils.isEmpty(matterType)) {
            prompt = Prompt.WARNING;
            msg = "紧急程度不能为空";
        } else if (TextUtils.isEmpty(address)) {
            prompt = Prompt.WARNING;
            msg = "定位位置不能为空";
        } else if (TextUtils.isEmpty(problemType)) {
            prompt = Prompt.WARNING;
            msg = "问题类型不能为空";
        } else if (TextUtils.isEmpty(riverName) || TextUtils.isEmpty(reachName)) {
            prompt = Prompt.WARNING;
            msg = "所属河道不能为空";
        } else if (cardItem != null && TextUtils.isEmpty(modeId)) {
            prompt = Prompt.WARNING;
            msg = "请选择解决方式";
        } else {
            return true;
        }
        showSnackbar(prompt, msg);
        return false;
    }

    //问题解决方式
    private void initCustomOptionPicker() {
        // options1 indexes the parallel handleType and handleMsg lists: the code goes to modeId
        // and the label to tvSolveMode. Any exception is printed.
        pvCustomOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            try {
                modeId = handleType.get(options1);
                mBinding.tvSolveMode.setText(handleMsg.get(options1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        })
                .setLayoutRes(R.layout.pickerview_solve, v ->
                        v.findViewById(R.id.tv_next).setOnClickListener(v1 -> {
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        }))
                .isDialog(true) //是否开启对话框模式
                .build();
        pvCustomOptions.setPicker(handleMsg);
        // Same width comparison as the river picker's dismiss listener.
        pvCustomOptions.setOnDismissListener(o -> {
            if (lastScreenWidth == ComUtils.screenWidth(QuestionReportActivity.this)) {//屏幕宽度未变化时重置显示状态
                pvCustomOptions.isShowing = false;
            }
            lastScreenWidth = ComUtils.screenWidth(QuestionReportActivity.this);

        });
        pvCustomOptions.show(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//弹出框
    }


    @Override
    public void updateView(int flag) {
        // Flags from the presenter: 1 means rivers loaded, 2 handling modes loaded, 3 upload
        // succeeded.
        switch (flag) {
            case 1:
                RiversBean riversBean = presenter.getRiversBean();
                // Appends each river's name and its list of reach names at the same index, keeping
                // riverList and reachList parallel; the river row is shown even when no rivers
                // came back.
                if (riversBean.getData() != null && riversBean.getData().size() > 0) {
                    List<RiversBean.DataBean> data = riversBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        riverList.add(data.get(i).getCourseName());
                        List<RiversBean.DataBean.ReachBean> reach = data.get(i).getReach();
                        List<String> itemReach = new ArrayList<>();
                        for (int j = 0; j < reach.size(); j++) {
                            itemReach.add(reach.get(j).getReachName());
                        }
                        reachList.add(itemReach);
                    }
                }
                mBinding.llRiver.setVisibility(View.VISIBLE);
                break;
            case 2:
                HandleTypeBean handleTypeBean = presenter.getHandleTypeBean();
                // A null or empty result hides the solve-mode row and leaves cardItem null, so
                // checkData does not demand a mode.
                if (handleTypeBean != null && handleTypeBean.getData() != null && handleTypeBean.getData().size() > 0) {
                    mBinding.llSolve.setVisibility(View.VISIBLE);
                    cardItem = handleTypeBean.getData();
                    handleMsg = new ArrayList<>();
                    handleType = new ArrayList<>();
                    for (HandleTypeBean.DataBean bean : cardItem) {
                        handleMsg.add(bean.getHandleMsg());
                        handleType.add(bean.getHandleType());


                    }
                } else {
                    mBinding.llSolve.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Apply is disabled so no second upload starts during the one-second wait before
                // finish.
                mBinding.btnApply.setClickable(false);
                showSnackbar(Prompt.SUCCESS, "问题上报成功");
                handler.postDelayed(this::finish, 1000);
                break;
        }
    }

    @Override
    public void showErrorSnack(String errorMsg, int flag) {
        // The flag is not read; every error shows the same error snackbar.
        showSnackbar(Prompt.ERROR, errorMsg);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Each open dialog is dismissed and rebuilt for the new configuration; the builders read
        // the current fields, so the loaded rivers and modes carry over.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
            showChooseDialog();
        }
        if (optionPick != null && optionPick.isShowing()) {
            optionPick.dismiss();
            showOptionDialog();
        }
        if (pvCustomOptions != null && pvCustomOptions.isShowing()) {
            pvCustomOptions.dismiss();
            initCustomOptionPicker();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so takePhotoUtils can complete a pick or capture and call addChildView.
        takePhotoUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the layout and releases the presenter once the activity goes away.
        mBinding.unbind();
        presenter.onDestroy();
    }


    //处理权限问题
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the camera request with exactly three results, and only the first two
        // decide whether the chooser opens. With both granted it opens. Otherwise, all three
        // denied gives the combined message, a denied first gives the camera message, and a
        // granted first with a later denial gives the storage message: granted, denied, granted
        // shows the storage text.
        if (requestCode == CAMERA_PERMISSION && grantResults.length == 3) {
            int stringId = 0;
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                    grantResults[1] != PackageManager.PERMISSION_GRANTED) {

                if (grantResults[0] != PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] != PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    stringId = R.string.cam_stor_permission;
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    stringId = R.string.camera_permission;
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        (grantResults[1] != PackageManager.PERMISSION_GRANTED ||
                                grantResults[2] != PackageManager.PERMISSION_GRANTED)) {
                    stringId = R.string.storage_permission;
                }
                if (stringId != 0)
                    Toasty.info(this, stringId, Toast.LENGTH_LONG, true).show();
            } else {
                showChooseDialog();
            }
        }
    }

}
