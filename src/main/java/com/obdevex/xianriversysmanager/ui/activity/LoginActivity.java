/*
 * Checks the typed phone number and password, then sends them through LoginPresenter to the login
 * endpoint with the stored channel id and a fixed project id. On success, updateView saves the
 * returned user's details in preferences and opens the main screen. The jump page and push content
 * taken from the intent are passed on to the main screen unchanged. The phone and password extras
 * fill the two input fields in initData.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityLoginBinding;
import com.obdevex.xianriversysmanager.model.bean.LoginBean;
import com.obdevex.xianriversysmanager.presenter.LoginPresenter;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.trycatch.mysnackbar.Prompt;

import java.util.HashMap;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.constant.Constant;

/**
 * 登录: the launcher. Forgotten password and log-out come back here with the phone (and the new
 * password) filled in; a push notice's content is passed on to the main screen.
 */
@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity {

    /**
     * Injected from the starting intent; checkData later overwrites phone and password with the
     * trimmed field contents.
     */
    @Autowired(name = Constant.USERPHONE)
    String phone;
    @Autowired(name = Constant.USERPASS)
    String password;
    @Autowired(name = Constant.JUMP_PAFE)
    String jumpPage;
    @Autowired(name = Constant.PUSH_CONTENT)
    String pushContent;

    private ActivityLoginBinding mBinding;
    private LoginPresenter presenter;

    /**
     * Set on the binding as its click listener; it dispatches on the clicked view's id, and any
     * other id does nothing.
     */
    public class LoginClickPresenter {
        public void clickView(View view) {
            switch (view.getId()) {
                case R.id.btn_login:
                    if (!ComUtils.isFastClick())
                        login();
                    break;
                case R.id.tv_forget_pass:
                    startActivity(new Intent(LoginActivity.this, ForgetPassActivity.class));
                    break;
                case R.id.tv_agreement:
                    startActivity(new Intent(LoginActivity.this, AgreeStateMentActivity.class));
                    break;
            }
        }
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setStatusBarColorRes(R.color.default_bar);
        presenter = new LoginPresenter(this);
        // Paired with presenter.onDestroy in onDestroy.
        presenter.onAttached(this);
        mBinding.setClickListener(new LoginClickPresenter());
    }

    @Override
    void initData() {
        mBinding.etPhone.setText(phone);
        mBinding.etPassword.setText(password);
    }

    /**
     * 检查手机号和密码
     */
    private boolean checkData() {
        // The trimmed texts are written back into the fields, so login sends these values and
        // updateView digests them, not the injected ones.
        phone = mBinding.etPhone.getText().toString().trim();
        password = mBinding.etPassword.getText().toString().trim();
        // The checks run in order and only the first failure is shown; for example, an empty phone
        // warns EMPTY_PHONE without the password being looked at.
        if (TextUtils.isEmpty(phone)) {
            showSnackbar(Prompt.WARNING, Constant.EMPTY_PHONE);
        } else if (!ComUtils.isPhoneNumer(phone)) {
            showSnackbar(Prompt.WARNING, Constant.ERROR_PHONE);
        } else if (!ComUtils.checkLength(phone)) {
            showSnackbar(Prompt.WARNING, Constant.LENGTH_PHONE);
        } else if (TextUtils.isEmpty(password)) {
            showSnackbar(Prompt.WARNING, Constant.EMPTY_CODE);
        } else if (password.length() < 6 || password.length() > 16) {
            showSnackbar(Prompt.WARNING, Constant.LENGTH_CODE);
        } else {
            return true;
        }
        return false;
    }

    private void login() {
        if (!checkData())
            return;

        // The loading dialog shown here is the loadingDialog that is handed to the presenter with
        // the request.
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(Constant.USERPHONE, phone);
        hashMap.put(Constant.USERPASS, password);
        hashMap.put(Constant.CHANELID, PreferenceUtils.getString(this, Constant.CHANELID));
        hashMap.put(Constant.PROJID, "124");
        presenter.loginRequst(loadingDialog, hashMap, "http://203.0.113.10:9907/app/member/login");
    }

    @Override
    public void updateView(int requestCode) {
        // Reads the user from the presenter's stored login result; getData() must be non-null
        // here, or the first put throws.
        LoginBean.DataBean user = presenter.getLoginBean().getData();
        PreferenceUtils.put(this, Constant.USERID, user.getUserId());
        PreferenceUtils.put(this, Constant.USERNAME, user.getName());
        PreferenceUtils.put(this, Constant.USERPHONE, user.getPhone());
        PreferenceUtils.put(this, Constant.OFFICE, user.getOffice());
        PreferenceUtils.put(this, Constant.ROLE, user.getRole());
        PreferenceUtils.put(this, Constant.IMAGEURL, user.getImageUrl());
        // The password is stored as ComUtils.passwordDigest of the returned phone and the typed
        // password, not as typed.
        PreferenceUtils.put(this, Constant.USERPASS, ComUtils.passwordDigest(user.getPhone(), password));
        // jumpPage and pushContent are passed on as they came in, possibly null.
        router.build(Constant.MAIN_URL)
                .withString(Constant.JUMP_PAFE, jumpPage)
                .withString(Constant.PUSH_CONTENT, pushContent)
                .navigation();
        // finish takes the login screen off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public void showErrorSnack(String msg, int requestCode) {
        // requestCode is ignored; every failure message is shown as a warning.
        showSnackbar(Prompt.WARNING, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
    }
}
