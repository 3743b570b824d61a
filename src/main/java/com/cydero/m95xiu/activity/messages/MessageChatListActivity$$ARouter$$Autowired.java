/*
 * Fills a MessageChatListActivity, passed in as a plain Object and cast, from its launching intent
 * by copying the MSGID, TYPE, RELEV_ID and MSG_NAME extras into the four routed fields.
 */
package com.cydero.m95xiu.activity.messages;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageChatListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService =ARouter.getInstance().navigation(SerializationService.class);
        MessageChatListActivity substitute = (MessageChatListActivity)target;
        substitute.mCalculateObjId = substitute.getIntent().getStringExtra("MSGID");
        // The field's current value is the default, so a missing TYPE or RELEV_ID extra leaves the
        // field unchanged.
        substitute.mType = substitute.getIntent().getIntExtra("TYPE", substitute.mType);
        substitute.mRelevUid = substitute.getIntent().getLongExtra("RELEV_ID", substitute.mRelevUid);
        substitute.mTitle = substitute.getIntent().getStringExtra("MSG_NAME");
    }
}
