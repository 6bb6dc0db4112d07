/*
 * Copies the "bundle" Parcelable extra from a HomeNoticeActivity's Intent into its bundle field
 * when ARouter calls inject with that activity.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeNoticeActivity substitute = (HomeNoticeActivity)target;
    // The extra key matches the name given in the field's @Autowired annotation.
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
