/*
 * Screen for writing a post of up to 144 characters with up to three pictures, acting as the view
 * half of DynamicEditViewModel. Text changes, emoticon taps, picture-slot taps and the title-bar
 * send button are forwarded to the view model. The view model calls back through IDynamicEditView:
 * updateAddImaginView redraws the picture slots from its list of paths, setRightTextViewEnable
 * toggles the send button, and onDynamicSent closes the screen with a result. Each slot view
 * carries its image path as its tag, so a null tag marks an empty slot, and tapping an empty slot
 * opens the picker.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.InputUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.AndroidQUtils;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.view.TitleBarView;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.live2.adapter.ExpressionGridAdapter;
import com.cydero.m95xiu.live2.widget.LimitTextWatcher;
import com.cydero.m95xiu.view.ExpressionView;
import com.cydero.m95xiu.views.abs.IDynamicEditView;
import com.cydero.m95xiu.vm.DynamicEditViewModel;

import java.util.List;

/**
 * 发布动态
 */
public class DynamicEditActivity extends BaseMVVMAvtivity implements TitleBarView.OnTitleBarClickListener, IDynamicEditView {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.iv_expression)
    ImageView ivExpression;
    @BindView(R.id.v_exp)
    ExpressionView vExp;
    @BindView(R.id.iv_picture1)
    ImageView ivPicture1;
    @BindView(R.id.iv_picture2)
    ImageView ivPicture2;
    @BindView(R.id.iv_picture3)
    ImageView ivPicture3;

    /**
     * Filled in initViews so that index i in both arrays is the same slot. That index also matches
     * the argument given to removeImage and the position in the list passed to
     * updateAddImaginView.
     */
    ImageView[] pictureViews;
    ImageView[] deleteViews;
    @BindView(R.id.iv_picture_delected1)
    ImageView ivPictureDelected1;
    @BindView(R.id.iv_picture_delected2)
    ImageView ivPictureDelected2;
    @BindView(R.id.iv_picture_delected3)
    ImageView ivPictureDelected3;


    /**
     * Delegates to createEditViewModel so a subclass can supply its own DynamicEditViewModel;
     * every cast of vm() below relies on that type.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return createEditViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.cffffffff);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ViewDataBinding createBinding() {
        // Inflates dynamic_edit_layout as the content view and returns its binding to the base
        // class.
        return DataBindingUtil.setContentView(this, R.layout.dynamic_edit_layout);
    }
    protected DynamicEditViewModel createEditViewModel() {
        return new DynamicEditViewModel(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The @BindView fields are read right after this, so they must be bound by the time the
        // base initViews returns.
        super.initViews(savedInstanceState);

        // Applies an input filter built from this character-class pattern, using the same 144
        // limit as the watcher and the tip text below; all three 144 values have to change
        // together.
        ApplicationUtil.setInputFilter(editContent,
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd17]|[\u2b50]",
                144);
        tvLimit.setText(getString(R.string.line_chat_dynamic_publish_text_length_tips, "144"));

        // LimitTextWatcher reports how many of the 144 characters are left. Each change rewrites
        // the tip and lets the view model react through updateInputLimit.
        editContent.addTextChangedListener(new LimitTextWatcher(editContent, 144) {
            @Override
            public void onRemainingChanged(int remaining) {
                tvLimit.setText(getString(R.string.line_chat_dynamic_publish_text_length_tips, remaining+""));
                ((DynamicEditViewModel)vm()).updateInputLimit();
            }
        });

        // The view model must implement ExpressionGridAdapter.OnEmoClickListener, or this cast
        // fails at start-up; emoticon taps go straight to it.
        vExp.setOnEmoClickListener(((ExpressionGridAdapter.OnEmoClickListener) vm()));
        // Touching the text field closes the emoticon panel. Returning false leaves the touch to
        // the EditText, so cursor placement and the keyboard still work.
        editContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                vExp.setVisibility(View.GONE);
                return false;
            }
        });

        pictureViews = new ImageView[3];
        pictureViews[0] = ivPicture1;
        pictureViews[1] = ivPicture2;
        pictureViews[2] = ivPicture3;

        deleteViews = new ImageView[3];
        deleteViews[0] = ivPictureDelected1;
        deleteViews[1] = ivPictureDelected2;
        deleteViews[2] = ivPictureDelected3;

        // Starts with every slot empty: the tags are cleared, and only the first picture slot is
        // shown.
        for (int i = 0; i < pictureViews.length; i++) {
            pictureViews[i].setTag(null);
            deleteViews[i].setTag(null);
            if (i == 0) {
                pictureViews[i].setVisibility(View.VISIBLE);
            } else {
                pictureViews[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题以及发送按钮的点击
     */
    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(getString(R.string.send_dynamic));
            titleBarView.setRightString(R.string.release);
            titleBarView.setOnTitleBarClickListener(this);
        }
    }

    @Override
    public void onClick(View view, int id) {
        // The right-hand button was registered with R.string.release, and the same id is matched
        // here to mean send. The raw text is handed to the view model unchanged.
        if (id == R.string.release) {
            String content = editContent.getText().toString();
            ((DynamicEditViewModel)vm()).sendDynamic(content);
        }
    }

    /**
     * 键盘外点击也支持隐藏键盘
     *
     * @param event The motion event.
     * @return true if the event was handled, false otherwise.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard hides once per gesture. The event is always
        // passed on to super, so the touched view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (InputUtils.isTouchOutsideEditText(getWindow().getDecorView(), event.getX(), event.getY())) {
                InputUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @OnClick({R.id.iv_expression, R.id.iv_picture1, R.id.iv_picture_delected1, R.id.iv_picture2, R.id.iv_picture_delected2, R.id.iv_picture3, R.id.iv_picture_delected3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_expression:
                // The keyboard is asked to hide first. When the panel is opening, it appears 100
                // ms later rather than at once.
                hideSoftInput();
                if (vExp.getVisibility() == View.VISIBLE) {
                    vExp.setVisibility(View.GONE);
                } else {
                    vExp.postDelayed(new Runnable() {
                        public void run() {
                            vExp.setVisibility(View.VISIBLE);
                        }

                    }, 100);
                }
                break;
            case R.id.iv_picture1:
            case R.id.iv_picture2:
            case R.id.iv_picture3:
                // A non-null tag holds the path set by updateAddImaginView, so tapping a filled
                // slot does nothing and only an empty slot opens the picker.
                if ((String) v.getTag() == null) {
                    ((DynamicEditViewModel)vm()).openImagePicker();
                }
                break;
            // Each delete badge passes its own slot index, which is the position of that picture's
            // path in the view model's list.
            case R.id.iv_picture_delected1:
                ((DynamicEditViewModel)vm()).removeImage(0);
                break;
            case R.id.iv_picture_delected2:
                ((DynamicEditViewModel)vm()).removeImage(1);
                break;
            case R.id.iv_picture_delected3:
                ((DynamicEditViewModel)vm()).removeImage(2);
                break;
        }
    }

    @Override
    public void setRightTextViewEnable(boolean enable) {
        if(titleBarView !=null){
            titleBarView.setRightTextViewEnable(enable);
        }
    }

    @Override
    public void onDynamicSent() {
        // The result code is 2 rather than Activity.RESULT_OK, together with the extra flag=true,
        // so the caller has to test for 2.
        editContent.setText("");
        Intent data = new Intent();
        data.putExtra("flag", true);
        setResult(2, data);
        finish();
    }

    @Override
    public void updateAddImaginView(List<String> imagGridDatas, List<Integer> compressImageIndex) {
        // Rebuilds every slot from scratch: all slots and badges are hidden and untagged, then
        // slot i shows imagGridDatas.get(i) with its badge, and the slot after the last picture
        // becomes the add button. Example: two paths fill slots 0 and 1, and slot 2 shows the add
        // icon.
        try {
            for (int i = 0; i < pictureViews.length; i++) {
                pictureViews[i].setVisibility(View.GONE);
                deleteViews[i].setVisibility(View.GONE);
                pictureViews[i].setTag(null);
            }
            // With no pictures, only slot 0 is shown, holding the add icon centred without
            // cropping.
            if (imagGridDatas.size() == 0) {
                pictureViews[0].setVisibility(View.VISIBLE);
                pictureViews[0].setImageResource(R.mipmap.ic_photo_add);
                pictureViews[0].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                for (int i = 0; i < imagGridDatas.size(); i++) {
                    pictureViews[i].setVisibility(View.VISIBLE);
                    deleteViews[i].setVisibility(View.VISIBLE);
                    pictureViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                    pictureViews[i].setTag(imagGridDatas.get(i));
                    // On Android Q, an index listed in compressImageIndex is loaded from its path
                    // string, and any other index through a Uri built from the path by
                    // AndroidQUtils.buildImageUri. On earlier versions every path is loaded
                    // directly.
                    if(AndroidQUtils.isAndroidQ()){
                        boolean hasCompress = false;
                        for(int k = 0; k < compressImageIndex.size(); k++){
                            int j = compressImageIndex.get(k);
                            if(j == i){
                                ImageHelper.loadImage(this, imagGridDatas.get(i), pictureViews[i], R.drawable.img_default);
                                hasCompress = true;
                            }
                        }
                        if(!hasCompress){
                            ImageHelper.loadImageUri(this, AndroidQUtils.buildImageUri(imagGridDatas.get(i)), pictureViews[i], R.drawable.img_default);
                        }
                    }else{
                        ImageHelper.loadImage(this, imagGridDatas.get(i), pictureViews[i], R.drawable.img_default);
                    }
                }
                // With three pictures this index is 3, one past the end of the array. The
                // exception is caught below, so the three filled slots stay and no add slot is
                // shown; more than three paths stop the loop at index 3 in the same way.
                pictureViews[imagGridDatas.size()].setVisibility(View.VISIBLE);
                pictureViews[imagGridDatas.size()].setImageResource(R.mipmap.ic_photo_add);
                pictureViews[imagGridDatas.size()].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPageName() {
        return "发布动态";
    }

    @Override
    public EditText getEditContent() {
        return editContent;
    }

    @Override
    public void hideSoftInput() {
        // Hides the keyboard tied to editContent; this is also called before the emoticon panel
        // opens.
        InputUtils.hideSoftInputForViewResult(this, editContent);
    }
}
