/*
 * Copies the "problemId" string extra from the launching Intent into the AcceptQuestionActivity
 * passed to inject. The target must be that activity type or the cast fails, and the method also
 * looks up ARouter's serialization service.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AcceptQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AcceptQuestionActivity substitute = (AcceptQuestionActivity)target;
    // problemId is null when the Intent carries no "problemId" extra.
    substitute.problemId = substitute.getIntent().getStringExtra("problemId");
  }
}
