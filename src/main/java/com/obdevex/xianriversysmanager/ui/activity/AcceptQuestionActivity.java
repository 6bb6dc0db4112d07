/*
 * Handles one reported problem, identified by the injected problemId. initView wires the binding,
 * presenter, photo helper and description watcher, and initData then asks for the problem's
 * details. Results come back through updateView: code 2 fills the header and photos, then
 * updateSolveData either shows the finished result read-only or opens the editable form, which may
 * in turn request the solve-mode list (code 1). The user adds up to three photos, picks a mode and
 * writes a description. startApplyFeedback validates these, uploads them as one multipart form,
 * and code 3 reports success and closes the screen.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityQuestionAcceptBinding;
import com.obdevex.xianriversysmanager.model.bean.EventOfficeBean;
import com.obdevex.xianriversysmanager.model.bean.HandleTypeBean;
import com.obdevex.xianriversysmanager.model.bean.SolverDataBean;
import com.obdevex.xianriversysmanager.presenter.AcceptQuesttionPresenter;
import com.obdevex.xianriversysmanager.ui.adapter.GridViewAdapter;
import com.obdevex.xianriversysmanager.ui.customview.ChooseDialog;
import com.obdevex.xianriversysmanager.util.BimpUtil;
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
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.commonUtils.EventBusUtil;

/**
 * 诉求问题处理
 */
@Route(path = "/app/AcceptQuestionActivity")
public class AcceptQuestionActivity extends BaseActivity {
    /**
     * Created in initView; onActivityResult feeds it activity results, and it hands each picked or
     * captured image's Uri to addChildView.
     */
    private TakePhotoUtils takePhotoUtils;
    /**
     * Request code that onRequestPermissionsResult matches before acting on the grants.
     */
    public static final int CAMERA_PERMISSION = 200;
    /**
     * Count of images currently in the container, also used as the insertion index for the next
     * one; it stays within 0 to 3 because the add button is hidden at three.
     */
    private int childId = 0;
    /**
     * solveDescri holds the emoji-converted description typed so far. modeId stays empty until the
     * picker is used, and checkData calls equals on it, so it must never be null.
     */
    private String solveState, solveDescri = "", modeId = "";
    private ActivityQuestionAcceptBinding mBinding;
    private AcceptQuesttionPresenter presenter;
    private ChooseDialog chooseDialog;
    private OptionsPickerView pvCustomOptions;
    /**
     * Compared in the picker's dismiss listener against the current width.
     */
    private int screenWid;//打开选择框时的屏幕宽度
    /**
     * handleType and handleMsg are parallel lists built from cardItem in the same order, so a
     * picker index selects both an id and its label.
     */
    private List<String> handleType;
    private List<String> handleMsg;
    /**
     * Stays null unless the solve-mode request returned at least one entry; checkData reads null
     * as "no modes offered".
     */
    private List<HandleTypeBean.DataBean> cardItem;
    /**
     * Set by fillSolutionData when the form opens and sent as the handling date on submit.
     */
    private String handleDate;
    private String solveType;
    /**
     * Set by the generated injector from the "problemId" extra and sent with both the detail
     * request and the submission.
     */
    @Autowired(name = "problemId")
    String problemId;

    /**
     * Bound as the layout's click handler; each branch returns early on a fast repeated click.
     */
    public class ClickPresenter {
        public void clickView(View v) {
            switch (v.getId()) {
                case R.id.tv_addImage:
                    if (ComUtils.isFastClick())
                        return;
                    // When permissions are missing, API 23+ asks for them at runtime and the
                    // answer arrives in onRequestPermissionsResult; older versions only show a
                    // hint.
                    if (PermissionUtils.checkCamerStorPermissions(AcceptQuestionActivity.this)) {
                        showChooseDialog();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PermissionUtils.requestCamerStorPermissions(AcceptQuestionActivity.this, CAMERA_PERMISSION);
                        } else {
                            Toasty.info(AcceptQuestionActivity.this, R.string.cam_stor_permission, Toast.LENGTH_LONG, true).show();
                        }
                    }
                    break;
                case R.id.btn_apply:
                    if (ComUtils.isFastClick())
                        return;
                    startApplyFeedback();
                    break;
                case R.id.tv_solve_mode:
                    if (ComUtils.isFastClick())
                        return;
                    // The width is recorded before the picker opens, but nothing opens until the
                    // solve-mode list has loaded.
                    screenWid = ComUtils.screenWidth(AcceptQuestionActivity.this);
                    if (cardItem == null)
                        return;
                    initCustomOptionPicker();
                    break;
            }
        }
    }


    /**
     * 动态给图片容器添加ImageView
     *
     * @param filePath 文件路径
     */
    private void addChildView(@NonNull Uri filePath) {
        // Inflated without attaching so the view can be added at an explicit index below.
        final View child = LayoutInflater.from(this)
                .inflate(R.layout.view_image_delete, mBinding.imageSolveContainer, false);
        final ImageView image = child.findViewById(R.id.image);
        image.setImageURI(filePath);
        // The Uri is stored as a tag keyed by the image's own id so startApplyFeedback can read it
        // back when building the upload.
        image.setTag(image.getId(), filePath);
        TransitionManager.beginDelayedTransition(mBinding.imageSolveContainer);
        // Post-increment inserts at the current count, so images stay in order ahead of any later
        // child: the first goes to index 0, after which childId is 1.
        mBinding.imageSolveContainer.addView(child, childId++);
        if (childId > 0) {
            mBinding.tvAddImage.setText("");
        }
        // The third image hides the add button, which caps the count at three.
        if (childId == 3) {
            mBinding.tvAddImage.setVisibility(View.GONE);
        }
        image.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("image", filePath);
            intent.setClass(AcceptQuestionActivity.this, ImagePreviewActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options = ActivityOptions
                        .makeSceneTransitionAnimation(AcceptQuestionActivity.this, image,
                                getString(R.string.trans_image));
                startActivity(intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        });
        final View rmvImg = child.findViewById(R.id.delete);
        // Removing an image shows the add button again below three and restores its label at zero.
        rmvImg.setOnClickListener(v -> {
            mBinding.imageSolveContainer.removeView(child);
            childId--;
            if (childId < 3) {
                mBinding.tvAddImage.setVisibility(View.VISIBLE);
            }
            if (childId == 0) {
                mBinding.tvAddImage.setText("添加图片");
            }
        });
    }

    /**
     * 解决方式选择框
     */
    private void initCustomOptionPicker() {
        //条件选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            try {
                // options1 indexes both parallel lists. Any exception is printed and swallowed,
                // which leaves the previous selection in place.
                modeId = handleType.get(options1);//方式id
                mBinding.tvSolveMode.setText(handleMsg.get(options1));//方式名
            } catch (Exception e) {
                e.printStackTrace();
            }
        })
                .setLayoutRes(R.layout.pickerview_solve, v -> {
                    TextView tvNext = (TextView) v.findViewById(R.id.tv_next);
                    // The custom layout's next button commits the highlighted item through
                    // returnData before dismissing.
                    tvNext.setOnClickListener(v1 -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                })
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(handleMsg);
        // If the width is unchanged since the picker opened, the isShowing flag is cleared; in
        // either case screenWid is refreshed.
        pvCustomOptions.setOnDismissListener(o -> {
            if (screenWid == ComUtils.screenWidth(AcceptQuestionActivity.this))
                pvCustomOptions.isShowing = false;
            screenWid = ComUtils.screenWidth(AcceptQuestionActivity.this);
        });
        pvCustomOptions.show(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 上传图片对话框
     */
    private void showChooseDialog() {
        // A new dialog is built each time. Option 1 selects an existing photo and option 2 takes a
        // new one, both through takePhotoUtils.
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
     * 提交处理结果
     */
    private synchronized void startApplyFeedback() {
        // Validation runs before the loading indicator is shown, so a rejected form leaves no
        // dialog open.
        if (!checkData()) return;
        showLoading();
        //开始写数据,添加到请求体
        MultipartBody.Builder multipartBody = new MultipartBody.Builder(getString(R.string.boundary))
                .setType(MultipartBody.FORM)
                .addFormDataPart("userId", PreferenceUtils.getString(getApplicationContext(), "userId"))
                .addFormDataPart("problemId", problemId)
                .addFormDataPart("handleMsg", solveDescri)
                .addFormDataPart("handleType", modeId)
                .addFormDataPart("handleDate", handleDate);
        //把图片添加到请求实体
        //所有添加的图片
        int count = mBinding.imageSolveContainer.getChildCount();
        RequestBody body;
        // Only RelativeLayout children are treated as image items; any other child of the
        // container is skipped.
        for (int i = 0; i < count; i++) {
            View view = mBinding.imageSolveContainer.getChildAt(i);
            if (view instanceof RelativeLayout) {
                ImageView image = ((RelativeLayout) view).findViewById(R.id.image);
                Uri filePath = (Uri) image.getTag(image.getId());
                File file;
                //api  29
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Bitmap bitmapFromUri = BimpUtil.getBitmapFromUri(this, filePath);
                    file = BimpUtil.getImageGalleryFile(this, bitmapFromUri);
                } else {
                    file = new File(filePath.getPath());
                }
                //表单类型
                body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                // Each image becomes its own "file" part, with a random UUID name ending in .png.
                multipartBody.addFormDataPart("file", UUID.randomUUID().toString() + ".png", body);
            }
        } //end for
        MultipartBody requestBody = multipartBody.build();
        // The loading dialog is passed to the presenter; a successful upload is handled as code 3
        // in updateView.
        presenter.uploadData(loadingDialog, requestBody, "http://203.0.113.10:9010/app/masses/handleProblem");
    }

    @Override
    void initData() {
        //请求当前接受问题详细数据
        fillProblemData();
    }

    /**
     * A mode is required whenever modes were loaded. A description is required when no modes were
     * loaded or the chosen mode id is "1". For example, with modes loaded, modeId "2" and an empty
     * description passes, while with no modes an empty description is rejected.
     */
    public boolean checkData() {
        if (cardItem != null && TextUtils.isEmpty(modeId)) {
            showSnackbar(Prompt.WARNING, "请选择解决方式");
            return false;
        }
        if (cardItem == null || modeId.equals("1")) {
            if (TextUtils.isEmpty(solveDescri)) {
                showSnackbar(Prompt.WARNING, "解决问题描述不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * 请求当前接受问题数据
     */
    public void fillProblemData() {
        // The reply is handled as code 2 in updateView.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("problemId", problemId);
        presenter.getData(loadingDialog, map, "http://203.0.113.10:9010/app/masses/selectById");
    }

    /**
     * 解决问题数据填充
     */
    public void fillSolutionData() {
        //添加日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.data_format), Locale.CHINA);
        // Captures the time the form was opened, formatted with the resource pattern in the
        // Chinese locale; the same string is shown and later submitted.
        handleDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        mBinding.tvSolveTime.setText(handleDate);
        //解决方式为自行解决，不显示
        if ("自行解决".equals(solveType)) {
            // For this solve type no mode request is made, so cardItem stays null and checkData
            // makes the description mandatory.
            mBinding.llSolve.setVisibility(View.GONE);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
            // No loading dialog is passed for this request; its reply is handled as code 1 in
            // updateView.
            presenter.getSolveMode(null, map, "http://203.0.113.10:9010/app/masses/handleType");
        }
    }

    @Override
    void initView() {
        // The binding must exist first because every later step and callback reads mBinding.
        // EventBus is registered here and unregistered in onDestroy.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_question_accept);
        mBinding.setClickListener(new ClickPresenter());
        setStatusBarColorRes(R.color.default_bar);
        EventBusUtil.register(this);

        presenter = new AcceptQuesttionPresenter(this);
        presenter.onAttached(this);

        //添加图片
        takePhotoUtils = new TakePhotoUtils(this, (filePath, uri, time) -> addChildView(uri), false);

        //解决描述
        mBinding.etSolveDescri.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emoji are converted before storing, matching the emojiRecovery used when saved
                // text is shown.
                solveDescri = ComUtils.containsEmoji(s.toString()) ?
                        ComUtils.emojiConvert(s.toString()) : s.toString();
            }
        });
    }

    @Override
    public void showErrorSnack(String msg, int type) {
        showSnackbar(Prompt.ERROR, msg);
    }

    /**
     * An empty state returns before either panel is changed. "0" shows the editable panel and "1"
     * the read-only one; any other non-empty state hides both but still takes the accept branch
     * below.
     */
    public void updateSolveData(SolverDataBean.DataBean items1) {
        solveState = items1.getState();
        if (TextUtils.isEmpty(solveState)) {
            return;
        }
        mBinding.llEditable.setVisibility(solveState.equals("0") ? View.VISIBLE : View.GONE);
        mBinding.llNonEditable.setVisibility(solveState.equals("1") ? View.VISIBLE : View.GONE);
        if (solveState.equals("1")) {
            setupToolbar(true, "解决问题");

            mBinding.tvSolveTimeSec.setText(items1.getHandleDate());
            mBinding.tvSolveDescri.setText(ComUtils.emojiRecovery(items1.getHandleMsg()));

            //显示图片
            if (items1.getHandlePhotoPath() == null || items1.getHandlePhotoPath().size() <= 0) {
                mBinding.imageSolveContainerSec.setVisibility(View.GONE);
                return;
            }
            //图片显示
            mBinding.imageSolveContainerSec.setVisibility(View.VISIBLE);
            BaseAdapter adapter = new GridViewAdapter(this, items1.getHandlePhotoPath(), "http://203.0.113.10:9010");
            mBinding.solveGrid.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Tapping a photo opens the gallery at that position with the full list and URL
            // prefix, animating from the grid on Lollipop and above.
            mBinding.solveGrid.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent();
                intent.putExtra("index", position);
                intent.putExtra("urlPrefix", "http://203.0.113.10:9010");
                intent.putExtra("imageList", items1.getHandlePhotoPath());
                intent.setClass(AcceptQuestionActivity.this, GalleryViewActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options =
                            ActivityOptions.makeSceneTransitionAnimation(AcceptQuestionActivity.this, mBinding.solveGrid,
                                    getString(R.string.trans_image));
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            });
        } else {
            setupToolbar(true, "接受问题");
            //填充数据
            solveType = items1.getRhRemarks();
            fillSolutionData();
        }
    }

    @Override
    public void updateView(int requestCode) {
        switch (requestCode) {
            case 1: //获取解决方式列表
                HandleTypeBean handleTypeBean = presenter.getHandleTypeBean();
                // A null or empty list hides the mode section and leaves cardItem null.
                if (handleTypeBean == null || handleTypeBean.getData() == null || handleTypeBean.getData().size() <= 0) {
                    mBinding.llSolve.setVisibility(View.GONE);
                    return;
                }
                mBinding.llSolve.setVisibility(View.VISIBLE);
                cardItem = handleTypeBean.getData();
                // Both lists are rebuilt from scratch in cardItem's order, so picker index i
                // always maps to entry i.
                handleMsg = new ArrayList<>();
                handleType = new ArrayList<>();
                for (HandleTypeBean.DataBean bean : cardItem) {
                    handleMsg.add(bean.getHandleMsg());
                    handleType.add(bean.getHandleType());
                }
                break;
            case 2://获取问题详情
                SolverDataBean solverDataBean = presenter.getSolverDataBean();
                if (solverDataBean == null) return;
                SolverDataBean.DataBean items = solverDataBean.getData();
                if (items == null) return;
                mBinding.tvTitle.setText(items.getProblemType());
                mBinding.tvStatu.setText(items.getIncidentType());
                mBinding.tvTime.setText(items.getCreateDate());
                mBinding.tvAddress.setText(items.getProblemData());
                if (!TextUtils.isEmpty(items.getRemarks())) {
                    mBinding.tvDescription.setVisibility(View.VISIBLE);
                    mBinding.tvDescription.setText(ComUtils.emojiRecovery(items.getRemarks()));
                } else {
                    mBinding.tvDescription.setVisibility(View.GONE);
                }
                // An incident type of "紧急" swaps the status label to the red background.
                if (items.getIncidentType().equals("紧急")) {
                    mBinding.tvStatu.setBackgroundResource(R.drawable.tv_office_item_statu_red_shape);
                }
                //显示图片
                if (items.getPhotoPath() != null && items.getPhotoPath().size() > 0) {
                    BaseAdapter adapter = new GridViewAdapter(this, items.getPhotoPath(), "http://203.0.113.10:9010");
                    mBinding.gridView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    mBinding.gridView.setOnItemClickListener((parent, view, position, id) -> {
                        Intent intent = new Intent();
                        intent.putExtra("index", position);
                        intent.putExtra("urlPrefix", "http://203.0.113.10:9010");
                        intent.putExtra("imageList", items.getPhotoPath());
                        intent.setClass(AcceptQuestionActivity.this, GalleryViewActivity.class);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptions options =
                                    ActivityOptions.makeSceneTransitionAnimation(AcceptQuestionActivity.this, mBinding.gridView,
                                            getString(R.string.trans_image));
                            startActivity(intent, options.toBundle());
                        } else {
                            startActivity(intent);
                        }
                    });
                }
                //解决状态
                updateSolveData(items);
                break;
            case 3:
                // Disabling the button blocks a second submission during the one-second delay
                // before finish.
                mBinding.btnApply.setClickable(false);
                showSnackbar(Prompt.SUCCESS, "提交成功");
                // Posts an EventOfficeBean on the event bus after a successful submission.
                EventBusUtil.post(new EventOfficeBean(""));
                handler.postDelayed(this::finish, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the photo helper can pick out its own request codes.
        takePhotoUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Each open dialog is dismissed and rebuilt so it lays out for the new configuration; this
        // is done before the superclass call.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
            showChooseDialog();
        }
        if (pvCustomOptions != null && pvCustomOptions.isShowing()) {
            pvCustomOptions.dismiss();
            initCustomOptionPicker();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when exactly three results arrive. Going by the messages chosen, index 0 is
        // treated as camera and indices 1 and 2 as storage.
        if (requestCode == CAMERA_PERMISSION && grantResults.length == 3) {
            // Only the first two grants are checked before the choose dialog opens.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showChooseDialog();
            } else {
                int tip;
                // When all three are denied the combined message is shown; otherwise camera is
                // checked first, then storage.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    tip = R.string.cam_stor_permission;
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    tip = R.string.camera_permission;
                } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    tip = R.string.storage_permission;
                } else {
                    return;
                }
                Toasty.info(AcceptQuestionActivity.this, tip, Toast.LENGTH_LONG, true).show();
            }
        }
    }

}
