/*
 * Fills QuestionReportActivity's longitude, latitude and address from the "Lon", "Lat" and
 * "Address" extras of its Intent when ARouter injects into it.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionReportActivity substitute = (QuestionReportActivity)target;
    // The current field values serve as defaults, so latitude and longitude keep them when an
    // extra is absent, while a missing address becomes null.
    substitute.longitude = substitute.getIntent().getDoubleExtra("Lon", substitute.longitude);
    substitute.latitude = substitute.getIntent().getDoubleExtra("Lat", substitute.latitude);
    substitute.address = substitute.getIntent().getStringExtra("Address");
  }
}
