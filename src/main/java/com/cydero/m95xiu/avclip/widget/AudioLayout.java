/*
 * A frame layout that inflates layout_audio into itself and binds its state text and frame
 * container through ButterKnife. Only the two-argument constructor, which XML inflation uses,
 * stores the context and inflates; the other constructors leave mContext null, so both setters
 * return without doing anything. The setters take resource ids and resolve them against the
 * application context.
 */
package com.cydero.m95xiu.avclip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.application.LokApp;

public class AudioLayout extends FrameLayout{

    private Context mContext;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.llyt_frame)
    LinearLayout llytFrame;

    public AudioLayout(Context context) {
        super(context);
    }

    public AudioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init(context);
    }

    public AudioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_audio, this);
        ButterKnife.bind(this,view);
    }

    public void setBackground(int resId){
        // A null mContext means init never ran, so there is nothing to style.
        if (llytFrame== null||mContext==null)return;
        llytFrame.setBackground(ContextCompat.getDrawable(LokApp.app(),resId));
    }

    public void setTextColor(int resId){
        if (tvState== null||mContext==null)return;
        tvState.setTextColor(ContextCompat.getColor(LokApp.app(),resId));
    }
}
