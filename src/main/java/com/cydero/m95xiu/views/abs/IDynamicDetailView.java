/*
 * Contract for an activity list view showing one dynamic with its comments. The presenter reads
 * the comment input widget, adds a header item and an empty state, resets the input hint, and
 * reports comment sending and delete prompts.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.live2.widget.InputView;

import java.util.List;

public interface IDynamicDetailView extends IBaseActRecyclerView {

    InputView getInputView();

    void addDynamicTitle(DynamicBean dynamicBean);

    void addEmptyView(List<CommentDetailBean> dynamic);

    void resetInputHint();

    void onSentComment();

    void showDeleteDialog(int disc);
}
