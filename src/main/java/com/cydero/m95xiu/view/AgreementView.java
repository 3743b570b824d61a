/*
 * A compound view of a checkbox and a line of agreement text in which the document names are
 * tappable links. Up to three tips and the lead color come from the AgreementView attributes. init
 * inflates view_agreement, reads these, checks the box and builds the text once. The second link
 * opens the service agreement when a third tip exists and the user agreement otherwise, and the
 * third link opens the privacy agreement. Callers read consent through isAgreed.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.util.SpannableUtil;
import com.cydero.m95xiu.util.AppUtil;

public class AgreementView extends LinearLayout{

    private Context context;
    private CheckBox checkBox;
    private TextView agreementText;
    private String firstTip;
    private String secondTip;
    private String thirdTip;
    private int firstColor;

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        this.context = context;
        inflate(context, R.layout.view_agreement, this);

        checkBox = (CheckBox) findViewById(R.id.cb_agreement);
        agreementText = (TextView) findViewById(R.id.tv_agreement);

        agreementText.setHighlightColor(this.context.getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        // Without attrs the tips stay null, so buildAgreementText falls back to the default
        // strings.
        if(attrs != null){
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.AgreementView, 0, 0);
            firstTip = a.getString(R.styleable.AgreementView_firstTip);
            secondTip = a.getString(R.styleable.AgreementView_secondTip);
            thirdTip = a.getString(R.styleable.AgreementView_thirdTip);
            firstColor = a.getColor(R.styleable.AgreementView_firstColor, ContextCompat.getColor(LokApp.app(), R.color.c999999));
            a.recycle();
        }
        firstTip = ApplicationUtil.replaceLoginText(firstTip);
        // Consent starts pre-checked; callers can clear it with setChecked(false).
        checkBox.setChecked(true);
        buildAgreementText();
    }

    private void buildAgreementText(){
        if(agreementText != null){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Empty or null tips fall back to resource strings, so the first two segments always
            // appear.
            builder.append(SpannableUtil.createForegroundSpan(TextUtils.isEmpty(firstTip) ? LanguageUtils.getString(R.string.agreement_common) : firstTip, firstColor));
            builder.append(" ");
            builder.append(SpannableUtil.createClickSpan(TextUtils.isEmpty(secondTip) ? LanguageUtils.getString(R.string.agreement_user_secret) : secondTip, ContextCompat.getColor(LokApp.app(), R.color.cfcb628),
                    secondClickListener, null, false));
            // The joining word and the third link are added only when thirdTip is set; with
            // thirdTip blank, the text is the lead, a space and one link.
            if(!TextUtils.isEmpty(thirdTip)){
                builder.append(SpannableUtil.createForegroundSpan(LanguageUtils.getString(R.string.agreement_title_and), firstColor));
                builder.append(SpannableUtil.createClickSpan(thirdTip, ContextCompat.getColor(LokApp.app(), R.color.cfcb628),
                        thirdClickListener, null, false));
            }
            agreementText.setText(builder);
            // LinkMovementMethod is needed for the click spans to receive taps.
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Field initializers run before the constructors call init, so these listeners already exist
     * when buildAgreementText uses them.
     */
    private OnClickListener secondClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With two segments the second link opens the user agreement; with three it opens the
            // service agreement, and the privacy agreement moves to the third link.
            if(!TextUtils.isEmpty(thirdTip)){
                AppUtil.openServiceAgreement(context);
            }else{
                AppUtil.openUserAgreement(context);
            }
        }
    };

    private OnClickListener thirdClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtil.openPrivacyAgreement(context);
        }
    };

    public void setCheckBackground(int resId){
         if(checkBox != null){
             checkBox.setBackground(ContextCompat.getDrawable(LokApp.app(), resId));
         }
    }

    public void setCheckVisibility(int visibility){
        if(checkBox != null){
            checkBox.setVisibility(visibility);
        }
    }

    public boolean isAgreed(){
        // Reports false if the checkbox was not found.
        return checkBox != null && checkBox.isChecked();
    }

    public void setChecked(boolean checked){
        if(checkBox != null){
            checkBox.setChecked(checked);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        if(checkBox != null){
            checkBox.setOnCheckedChangeListener(listener);
        }
    }
}
