/*
 * Drives a two-step password reset screen: the user first asks for an SMS verification code for a
 * phone number, then submits that code with a new password typed twice. Clicks arrive through the
 * bound ForgetClickPresenter, which debounces the two action buttons and toggles masking of the
 * two password fields. getCode and modifyPass validate input, fill a request map and hand it to
 * ModifyPassPresenter. Results come back through updateView: requestCode 0 is the code request and
 * any other code is the reset. The msgId returned by the code request is stored and sent along
 * with the reset.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityForgetPassBinding;
import com.obdevex.xianriversysmanager.model.bean.ModifyPassBean;
import com.obdevex.xianriversysmanager.presenter.ModifyPassPresenter;
import com.trycatch.mysnackbar.Prompt;

import java.util.HashMap;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class ForgetPassActivity extends BaseActivity {

    private ActivityForgetPassBinding mBinding;
    private ModifyPassPresenter      presenter;
    /**
     * Id taken from bean.getData() when the code request succeeds; sent as "msgId" with the reset
     * request.
     */
    private String msgId;
    /**
     * Filled by checkCodeData and checkRegisData from the trimmed inputs, then reused for the
     * request maps and for the values passed to the login screen.
     */
    private String verifCode,password,passwordSec,phone;
    /**
     * Created on the first code request but only started once the server answers, in updateView.
     */
    private TimeCount timeCount;

    /**
     * Bound as the layout's click listener in initView; the single instance holds the show/hide
     * state for both password fields.
     */
    public class ForgetClickPresenter {
        /**
         * codeShow tracks the first password field and codeShow2 the confirmation field; false
         * means the text is masked.
         */
        private boolean codeShow = false;
        private boolean codeShow2 = false;
        public void clickView(View view) {
            switch (view.getId()) {
                case R.id.bt_forget_code:
                    // ComUtils.isFastClick filters rapid repeat taps so one burst of taps sends
                    // one request.
                    if (!ComUtils.isFastClick())
                        getCode();
                    break;
                case R.id.bt_modify:
                    if (!ComUtils.isFastClick())
                        modifyPass();
                    break;
                case R.id.iv_code_hide:
                    // If the text is shown, mask it and show the hide icon; otherwise reveal it.
                    // The flag flips afterwards, so each tap alternates.
                    if(codeShow){
                        mBinding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mBinding.ivCodeHide.setImageResource(R.drawable.icon_code_hide);
                    }else{
                        mBinding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                        mBinding.ivCodeHide.setImageResource(R.drawable.icon_code_show);
                    }
                    codeShow = !codeShow;
                    break;
                case R.id.iv_code_sec_hide:
                    if(codeShow2){
                        mBinding.passwordEditTextSec.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mBinding.ivCodeSecHide.setImageResource(R.drawable.icon_code_hide);
                    }else{
                        mBinding.passwordEditTextSec.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                        mBinding.ivCodeSecHide.setImageResource(R.drawable.icon_code_show);
                    }
                    codeShow2 = !codeShow2;
                    break;
            }
        }
    }

    @Override
    void initData() {

    }
    /**
     * 检查提交手机号码是否符合条件
     */
    public boolean checkCodeData(){

        phone = mBinding.userphoneEditText.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            showSnackbar(Prompt.WARNING,"请输入手机号");
            return false;
        }else{
            if (!ComUtils.isPhoneNumer(phone)) {
                showSnackbar(Prompt.WARNING,"手机号格式不正确");
                return false;
            }else if(!ComUtils.checkLength(phone)){
                showSnackbar(Prompt.WARNING,"手机号必须是11个字符");
                return false;

            }
        }
        return true;
    }

    /**
     * 验证找回密码数据
     */
    public boolean checkRegisData(){
        // All three inputs are read before the phone check, so the fields hold current values even
        // when validation stops early.
        verifCode = mBinding.verifCodeEditText.getText().toString().trim();
        passwordSec = mBinding.passwordEditTextSec.getText().toString().trim();
        password = mBinding.passwordEditText.getText().toString().trim();
        if(!checkCodeData())
            return false;

        // Checks run in a fixed order and only the first failure is shown; for example "abc" typed
        // twice passes the empty, emoji and character checks but fails the 6 to 16 length rule,
        // while "abcdef1" and "abcdef2" reach the mismatch check.
        if(TextUtils.isEmpty(verifCode)){
            showSnackbar(Prompt.WARNING,"验证码不能为空");
        }else if(TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordSec)){
            showSnackbar(Prompt.WARNING,"请输入密码");
        }else if(ComUtils.containsEmoji(password) || ComUtils.containsEmoji(passwordSec)){
            showSnackbar(Prompt.WARNING,"密码中不能含有表情");
        }else if(ComUtils.checkChar(password) || ComUtils.checkChar(passwordSec)){

            showSnackbar(Prompt.WARNING,"密码中不能含有汉字");
        }else if(password.length()<6 || password.length() >16 || passwordSec.length()<6 || passwordSec.length()>16){
            showSnackbar(Prompt.WARNING,"密码长度必须是6~16位数");
        }else if(!password.equals(passwordSec)){
            showSnackbar(Prompt.WARNING,"两次密码不一致");
        }else{
            return true;
        }

        // Every warning branch above falls through to here.
        return false;
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pass);
        setStatusBarColorRes(R.color.default_bar);
        setupToolbar(true, "找回密码");
        // Attaching the presenter to this activity routes its results to updateView and
        // showErrorSnack.
        presenter = new ModifyPassPresenter(this);
        presenter.onAttached(this);
        mBinding.setClickListener(new ForgetClickPresenter());
    }

    private void getCode(){
        if(!checkCodeData())
            return;

        if(timeCount == null){
            // 300000 ms total with 1000 ms ticks gives a five-minute countdown.
            timeCount = new TimeCount(300000, 1000);
        }

        // showLoading prepares loadingDialog, which is handed to the presenter with the request.
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("type", "2");
        hashMap.put("projId", "124");
        presenter.getMessaCode(loadingDialog, hashMap, "http://203.0.113.10:9907/app/member/set/code");
    }

    /**
     * Drives the code button: while counting it is disabled and shows the seconds left, and when
     * time runs out it is re-enabled with its original label.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mBinding.btForgetCode.setEnabled(true);
            mBinding.btForgetCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            mBinding.btForgetCode.setEnabled(false);
            // Integer division truncates, so 299500 ms left is shown as 299 seconds.
            mBinding.btForgetCode.setText(millisUntilFinished / 1000 +"秒");
        }
    }

    /**
     * Sends msgId, the new password, the verification code and projId; the result arrives in
     * updateView with a non-zero request code.
     */
    public void modifyPass(){
        if(!checkRegisData())
            return;

        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("msgId",msgId);
        hashMap.put("password", password);
        hashMap.put("code",verifCode);
        hashMap.put("projId","124");
        presenter.modifyCode(loadingDialog,hashMap,"http://203.0.113.10:9907/app/member/verify/code");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
        // Cancelling stops ticks that would otherwise write to the unbound binding after the
        // screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public void showErrorSnack(String msg, int requestCode) {
        showSnackbar(Prompt.WARNING, msg);
    }

    @Override
    public void updateView(int requestCode) {
        // A null bean means no usable result, so neither the countdown nor the navigation runs.
        ModifyPassBean bean = presenter.getModifyPassBean();
        if (bean == null)
            return;

        // For the code request, keep the returned msgId and start the resend countdown; any other
        // code is handled as a finished reset.
        if(requestCode == 0){
            msgId = bean.getData();
            timeCount.start();
        }else{
            Toast.makeText(this,"操作成功",Toast.LENGTH_LONG).show();
            // Hands the phone and new password to the login screen with jump_page set to
            // forgetPass, then closes this screen.
            router.build("/app/LoginActivity")
                    .withString("jump_page","forgetPass")
                    .withString("phone",phone)
                    .withString("password",password)
                    .navigation();
            finish();
        }
    }
}
