/*
 * Copies the launch arguments of an EditableDialogFragment into its fields when ARouter injects
 * the fragment. Each value is read by a fixed key from getArguments(), so the bundle must be set
 * before inject runs. A key that is absent yields the Bundle default of null, 0 or false.
 */
package com.cydero.m95xiu.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditableDialogFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EditableDialogFragment substitute = (EditableDialogFragment)target;
        substitute.phone = substitute.getArguments().getString("phone");
        substitute.title = substitute.getArguments().getString("title");
        substitute.explain = substitute.getArguments().getString("explain");
        substitute.content = substitute.getArguments().getString("content");
        substitute.contentHint = substitute.getArguments().getString("content_hint");
        // The key starts with a capital L. setLengthFilter writes the same spelling; any other
        // spelling would leave lengthFilter at 0.
        substitute.lengthFilter = substitute.getArguments().getInt("Length_filter");
        substitute.inputType = substitute.getArguments().getInt("input_type");
        substitute.length = substitute.getArguments().getInt("content_len");
        substitute.regex = substitute.getArguments().getString("regex");
        substitute.state = substitute.getArguments().getBoolean("content_state");
        substitute.isShowClean = substitute.getArguments().getBoolean("is_show_clean");
    }
}
