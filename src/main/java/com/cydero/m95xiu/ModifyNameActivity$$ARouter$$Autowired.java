/*
 * Copies the launching Intent's extras into a ModifyNameActivity's fields when ARouter injects it.
 * Integer extras fall back to the field's current value when the extra is absent.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNameActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ModifyNameActivity substitute = (ModifyNameActivity)target;
        substitute.imageUrl = substitute.getIntent().getStringExtra("modify_name_head");
        substitute.nickName = substitute.getIntent().getStringExtra("modify_name_nick_name");
        // sex and uid keep their existing values (0 unless set earlier) when their extras are
        // missing.
        substitute.sex = substitute.getIntent().getIntExtra("modify_name_sex", substitute.sex);
        substitute.sessionId = substitute.getIntent().getStringExtra("session_id");
        substitute.uid = substitute.getIntent().getIntExtra("id", substitute.uid);
    }
}
