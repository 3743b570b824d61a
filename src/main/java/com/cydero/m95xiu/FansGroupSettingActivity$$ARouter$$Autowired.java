/*
 * Copies the intent extras that FansGroupSettingActivity needs into its package-private fields:
 * group name, avatar URL, badge name, anchor id and level. The two int fields keep their current
 * value when the extra is absent, while a missing string extra sets the field to null.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansGroupSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansGroupSettingActivity substitute = (FansGroupSettingActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("fans_group_name");
    substitute.anchorId = substitute.getIntent().getIntExtra("anchorId", substitute.anchorId);
    substitute.avatarUrl = substitute.getIntent().getStringExtra("fans_group_avatar_url");
    substitute.badgeName = substitute.getIntent().getStringExtra("fans_group_badge_name");
    substitute.level = substitute.getIntent().getIntExtra("fans_group_level", substitute.level);
  }
}
