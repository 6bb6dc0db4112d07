/*
 * Fills LoginActivity's phone, password, jumpPage and pushContent fields from the string extras
 * "phone", "password", "jump_page" and "push_content" of the intent that started it; a missing
 * extra leaves its field null.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a LoginActivity, or this cast throws ClassCastException.
    LoginActivity substitute = (LoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.password = substitute.getIntent().getStringExtra("password");
    substitute.jumpPage = substitute.getIntent().getStringExtra("jump_page");
    substitute.pushContent = substitute.getIntent().getStringExtra("push_content");
  }
}
