/*
 * Lets a user change the password through phone verification, using two server round trips. A tap
 * on the code button checks the phone number and posts it through ModifyPassPresenter. When
 * updateView receives event 0, the returned message id is kept and a five-minute countdown locks
 * the button. A tap on the modify button checks the code and both password fields, then posts the
 * message id, new password and code. Any other event code in updateView counts as success, so the
 * stored password digest is replaced and the screen closes.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityModifyPassBinding;
import com.obdevex.xianriversysmanager.model.bean.ModifyPassBean;
import com.obdevex.xianriversysmanager.presenter.ModifyPassPresenter;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.trycatch.mysnackbar.Prompt;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.constant.Constant;

@Route(path = "/app/ModifyPassActivity")
public class ModifyPassActivity extends BaseActivity {

    /**
     * Created in initView and attached to this activity; its results come back through updateView
     * and showErrorSnack.
     */
    private ModifyPassPresenter presenter;
    private ActivityModifyPassBinding mBinding;
    private String verifCode;//验证码
    private String passwordSec;//重复密码
    private String password;//新密码
    private String phone;

    /**
     * Created on the first getCode call and reused after that, so later code requests restart the
     * same timer; it is cancelled and cleared in onDestroy.
     */
    private TimeCount timeCount;//倒计时
    /**
     * Message id returned by a successful code request; modifyPass sends it with the code, so
     * updateView event 0 has to set it before the modify request.
     */
    private String msgId;

    @Override
    void initData() {

    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_pass);
        mBinding.setClickListener(new ModifyClickPresenter());
        setStatusBarColorRes(R.color.default_bar);
        setupToolbar(true, "修改密码");
        presenter = new ModifyPassPresenter(this);
        presenter.onAttached(this);
    }


    /**
     * Bound to the layout as its click listener; the two flags track whether each password field
     * is shown as plain text, and both start as false (masked).
     */
    public class ModifyClickPresenter {
        private boolean codeShow = false;
        private boolean codeShow2 = false;

        public void clickView(View view) {
            switch (view.getId()) {
                case R.id.bt_forget_code://获取验证码
                    // A tap is ignored when ComUtils.isFastClick returns true, so only taps it
                    // lets through send a request.
                    if (!ComUtils.isFastClick()) {
                        getCode();
                    }
                    break;
                case R.id.bt_modify:
                    if (!ComUtils.isFastClick()) {
                        modifyPass();
                    }
                    break;
                case R.id.iv_code_hide:
                    // With codeShow false, the first tap switches to
                    // HideReturnsTransformationMethod so the text is readable and shows the
                    // open-eye icon; the next tap restores masking.
                    if (codeShow) {
                        mBinding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mBinding.ivCodeHide.setImageResource(R.drawable.icon_code_hide);
                    } else {
                        mBinding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        mBinding.ivCodeHide.setImageResource(R.drawable.icon_code_show);
                    }
                    codeShow = !codeShow;
                    break;
                case R.id.iv_code_sec_hide:
                    // Same toggle for the repeat field, kept in its own flag so the two fields
                    // switch independently.
                    if (codeShow2) {
                        mBinding.passwordEditTextSec.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mBinding.ivCodeSecHide.setImageResource(R.drawable.icon_code_hide);
                    } else {
                        mBinding.passwordEditTextSec.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        mBinding.ivCodeSecHide.setImageResource(R.drawable.icon_code_show);
                    }
                    codeShow2 = !codeShow2;
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 获取短信验证码
     */
    private void getCode() {
        if (!checkCodeData()) return;
        if (timeCount == null)
            timeCount = new TimeCount(60000 * 5, 1000);
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "2");
        map.put("projId", "124");
        // The result arrives in updateView as event 0, which stores msgId and starts the
        // countdown; the timer is not started here, so a failed request leaves the button enabled.
        presenter.getMessaCode(loadingDialog, map, "http://203.0.113.10:9907/app/member/set/code");
    }

    public boolean checkCodeData() {
        // Also stores the trimmed phone in the field that getCode sends, so this check must run
        // before the request map is built.
        phone = mBinding.userphoneEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showSnackbar(Prompt.WARNING, "请输入手机号");
            return false;
        } else if (!ComUtils.isPhoneNumer(phone)) {
            showSnackbar(Prompt.WARNING, "手机号格式不正确");
            return false;
        } else if (!ComUtils.checkLength(phone)) {
            showSnackbar(Prompt.WARNING, "手机号必须是11个字符");
            return false;
        }
        return true;
    }

    /**
     * 检查密码输入是否合法
     *
     * @return true代表输入合法，false代表输入不合法
     */
    public boolean checkRegisData() {
        verifCode = mBinding.verifCodeEditText.getText().toString().trim();
        passwordSec = mBinding.passwordEditTextSec.getText().toString().trim();
        password = mBinding.passwordEditText.getText().toString().trim();

        // oriPassword is the digest saved in preferences under "password", and userPhone is the
        // phone held under Constant.USERPHONE, not the one typed on this screen.
        String oriPassword = PreferenceUtils.getString(ModifyPassActivity.this, "password");
        String userPhone = PreferenceUtils.getString(ModifyPassActivity.this, Constant.USERPHONE);

        // Checks run in order and stop at the first failure with its own snackbar, so a bad phone
        // is reported before any password problem.
        if (!checkCodeData()) {
            return false;
        } else if (TextUtils.isEmpty(verifCode)) {
            showSnackbar(Prompt.WARNING, "验证码不能为空");
            return false;
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordSec)) {
            showSnackbar(Prompt.WARNING, "请输入密码");
            return false;
        } else if (ComUtils.containsEmoji(password) || ComUtils.containsEmoji(passwordSec)) {
            showSnackbar(Prompt.WARNING, "密码中不能含有表情");
            return false;
        } else if (ComUtils.checkChar(password) || ComUtils.checkChar(passwordSec)) {
            showSnackbar(Prompt.WARNING, "密码中不能含有汉字");
            return false;
        } else if (password.length() < 6 || password.length() > 16) {
            showSnackbar(Prompt.WARNING, "密码长度必须是6~16位数");
            return false;
        } else if (passwordSec.length() < 6 || passwordSec.length() > 16) {
            showSnackbar(Prompt.WARNING, "密码长度必须是6~16位数");
            return false;
        } else if (!password.equals(passwordSec)) {
            showSnackbar(Prompt.WARNING, "两次密码不一致");
            return false;
        } else if (ComUtils.passwordDigest(userPhone, password).equals(oriPassword)) {// 两次密码已一致
            showSnackbar(Prompt.WARNING, "新密码与旧密码不能相同");
            return false;
        }
        return true;
    }


    /**
     * 修改密码
     */
    public void modifyPass() {
        if (!checkRegisData()) return;
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("msgId", msgId);
        map.put("password", password);
        map.put("code", verifCode);
        map.put("projId", "124");
        presenter.modifyCode(loadingDialog, map, "http://203.0.113.10:9907/app/member/verify/code");
    }


    /**
     * 验证码倒计时
     */
    private class TimeCount extends CountDownTimer {


        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mBinding.btForgetCode.setEnabled(true);
            mBinding.btForgetCode.setText("获取验证码");

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            mBinding.btForgetCode.setEnabled(false);
            // Division truncates, so 125400 ms left shows "125秒"; the button is disabled on every
            // tick and re-enabled only by onFinish.
            mBinding.btForgetCode.setText((millisUntilFinished / 1000) + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks, which write to the bound button.
        if(timeCount != null){
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public void showErrorSnack(String message, int code) {
        showSnackbar(Prompt.WARNING, message);
    }

    @Override
    public void updateView(int eventCode) {
        ModifyPassBean modifyPassBean = presenter.getModifyPassBean();
        if (modifyPassBean == null) return;
        // Event 0 is the code-request result; timeCount is non-null here because getCode creates
        // it before sending the request.
        if (eventCode == 0) {
            msgId = modifyPassBean.getData();
            timeCount.start();
        } else {
            // Any other event counts as a completed change: the new digest replaces the stored
            // one, keyed by the stored phone as checkRegisData expects, and the screen closes one
            // second later.
            Toasty.success(ModifyPassActivity.this, "密码修改成功", Toast.LENGTH_LONG, true).show();
            PreferenceUtils.put(ModifyPassActivity.this, "password", ComUtils.passwordDigest(
                    PreferenceUtils.getString(ModifyPassActivity.this, Constant.USERPHONE), password));
            handler.postDelayed(() -> finish(), 1000L);
        }
    }
}
