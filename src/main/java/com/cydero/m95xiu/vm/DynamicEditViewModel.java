/*
 * Backs an editor for publishing a dynamic made of text, picked images and inline expressions.
 * Picked image paths arrive in dispatchActivityResult and are stored in imageUrls, while
 * imageTakePhotoIndexes records which positions came from the camera; removeImage keeps those
 * positions aligned. sendDynamic resolves each path before handing the text and list to
 * DynamicUtil, and it keeps the send button disabled until a result callback re-enables it.
 * maxInputLength, set by updateInputLimit and raised in onEmoSelected, decides whether an
 * expression may be inserted.
 */
package com.cydero.m95xiu.vm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.util.AndroidQUtils;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.comment.DynamicUtil;
import com.cydero.m95xiu.live2.adapter.ExpressionGridAdapter;
import com.cydero.m95xiu.live2.bean.ExpressionBean;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.ExpressionUtil;
import com.cydero.m95xiu.live2.util.XiuDialogUtil;
import com.cydero.m95xiu.views.abs.IDynamicEditView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DynamicEditViewModel extends BaseViewModel<IDynamicEditView> implements ExpressionGridAdapter
        .OnEmoClickListener {
    /**
     * Positions in imageUrls of camera images, read by sendDynamic to decide how each path is
     * resolved.
     */
    private List<Integer> imageTakePhotoIndexes = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>();

    public DynamicEditViewModel(IDynamicEditView view) {
        super(view);
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        super.dispatchActivityResult(requestCode, resultCode, data);
        // A non-empty result replaces the whole URL list, but a camera index is appended on every
        // result that carries one, so indexes build up across picks.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> tempList = data.getStringArrayListExtra("return_img_urls");
            if (data.hasExtra("return_img_take_photo_index")) {
                imageTakePhotoIndexes.add(data.getIntExtra("return_img_take_photo_index", -1));
            }
            if (ObjectUtils.isNotEmpty(tempList)) {
                imageUrls.clear();
                imageUrls.addAll(tempList);
                getView2().updateAddImaginView(imageUrls, imageTakePhotoIndexes);
            }
        }
    }

    public void sendDynamic(String input) {
        // Refused only when the trimmed text is empty and no image is picked; the button is
        // re-enabled so the user can retry.
        if (TextUtils.isEmpty(input.trim()) && imageUrls.size() <= 0) {
            // 发送评论--提示内容不能为空
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_comment_not_null_1));
            getView2().setRightTextViewEnable(true);
            return;
        }
        getView2().setRightTextViewEnable(false);
        XiuDialogUtil.showLoadingDialog(getContext2());
        List<String> list = new ArrayList<>();
        int j;
        for (int i = 0; i < imageUrls.size(); i++) {
            // On Android Q, camera images are sent as listed and the others are resolved through a
            // URI to a file path. An image is dropped when FileUtils.isDir is true for it or no file
            // is found. Example: urls [a,b,c] with indexes [1] send b directly, while a and c go
            // through the URI.
            if (AndroidQUtils.isAndroidQ()) {
                boolean isTakePhotoIndex = false;
                // If the same index is listed more than once, the URL is still added only once,
                // because isTakePhotoIndex guards the add.
                for (j = 0; j < imageTakePhotoIndexes.size(); j++) {
                    if (i == imageTakePhotoIndexes.get(j)) {
                        if (!isTakePhotoIndex) {
                            list.add(imageUrls.get(i));
                            isTakePhotoIndex = true;
                        }
                    }
                }
                if (!isTakePhotoIndex) {
                    if (!FileUtils.isDir(imageUrls.get(i))) {
                        Uri uri = AndroidQUtils.buildImageUri(imageUrls.get(i));
                        File file = AndroidQUtils.getFileFromUri(getActivity2(), uri);
                        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                            list.add(file.getAbsolutePath());
                        }
                    }
                }
            } else {
                list.add(imageUrls.get(i));
            }
        }
        // On success imageUrls is cleared, while imageTakePhotoIndexes keeps its entries.
        DynamicUtil.getInstance().sendDynamic(getContext2(), input, list, new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                handleResult(s);
                imageUrls.clear();
                getView2().onDynamicSent();
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                super.onError(errorCode, errorStr);
                handleResult(errorStr);
            }

            // Shared by both callbacks: dismisses the loading dialog, shows the server or error
            // text, and re-enables the send button.
            private void handleResult(String msg) {
                XiuDialogUtil.dismissLoadingDialog(getContext2());
                ApplicationUtil.showShortToast(msg);
                getView2().setRightTextViewEnable(true);
            }
        });
    }

    public void updateInputLimit() {
        // Stores the length limit that ExpressionUtil works out for the current text with a base
        // of 144; onEmoSelected then checks against it.
        maxInputLength = ExpressionUtil.limitTextLength(getView2().getEditContent(), 144);
    }

    public void openImagePicker() {
        // The picker gets the current URLs and a count of 3; its result comes back through
        // dispatchActivityResult, which does not check the request code 100.
        Go.selectPhotoActivity(getContext2())
                .putStringArrayList("return_img_urls", imageUrls)
                .putInt("return_img_count", 3)
                .startForResult(100);
    }

    public void removeImage(int index) {
        // An index out of range throws in remove and is caught; the view is still refreshed below.
        try {
            imageUrls.remove(index);
            // Shifts camera indexes past the removed image down by one and drops the one equal to
            // it. Example: indexes [0,2,3] with index 2 removed become [0,2]. Calling set during
            // iteration is allowed because it does not change the list size.
            Iterator<Integer> ite = imageTakePhotoIndexes.iterator();
            while (ite.hasNext()) {
                Integer i = ite.next();
                int s = i - 1;
                if (i > index) {
                    int indexTemp = imageTakePhotoIndexes.indexOf(i);
                    if (indexTemp > -1) {
                        imageTakePhotoIndexes.set(indexTemp, s);
                    }
                } else if (i == index) { // 删除索引图片
                    ite.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getView2().updateAddImaginView(imageUrls, imageTakePhotoIndexes);
    }


    /**
     * Starts at 144 and grows in onEmoSelected each time an expression is let past the raw-length
     * limit.
     */
    private int maxInputLength = 144;

    @Override
    public void onEmoSelected(ExpressionBean bean) {
        EditText editText = getView2().getEditContent();
        // Compares two lengths: the raw text length with the name added, and the current length
        // plus the expression count of the name.
        int originLength = editText.length() + bean.getName().length();
        int replaceFaceLength = ExpressionUtil.countExpressions(bean.getName());
        // Refused when both lengths exceed the limit. If only the raw length does, the limit grows
        // by the name length and the filter is applied again. Example: limit 144, text 140, name
        // length 6, count 1: 146 > 144 but 141 fits, so the limit becomes 150.
        if (originLength > maxInputLength && editText.length() + replaceFaceLength > maxInputLength) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_most_input, new Object[]{144}));
            return;
        } else if (originLength > maxInputLength) {
            String inputFormat = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]|" +
                    "[\uD83E\uDD10-\uD83E\uDD17]|[\u2B50]"; //不支持emoji--过滤
            maxInputLength += bean.getName().length();
            ApplicationUtil.setInputFilter(editText, inputFormat, maxInputLength);
        }
        int selectionStart = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        SpannableString spannableString = ExpressionUtil.createExpressionSpannable(getContext2(),
                bean.getName(),
                (int) LokApp.app().getResources().getDimension(R.dimen.face_chat_h),
                (int) LokApp.app().getResources().getDimension(R.dimen.face_chat_h),
                AdapterUtil.vipFaceW,
                AdapterUtil.vipFaceWAgain);
        // Inserts at the cursor when it is inside the text; a cursor at the end or at -1 appends
        // instead.
        if (selectionStart >= 0 && selectionStart < editable.length()) {
            editable.insert(selectionStart, spannableString);
        } else {
            editable.append(spannableString);
        }
    }

    @Override
    public void onDeleteClicked(ExpressionBean bean) {
        ExpressionUtil.deleteExpression(getView2().getEditContent(), bean);
    }
}
