/*
 * A clickable text span takes its color either as a raw color value or from a color resource,
 * leaves text un-underlined unless set otherwise, and forwards clicks to a weakly held listener.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welraro.android.sdk.application.DobyApp;

import java.lang.ref.WeakReference;

public class NoLineClickSpan extends ClickableSpan {
	private boolean isUnderline = false;
	private Context context;
	/**
	 * Weak, so the span does not keep the listener alive; once it is collected, clicks do nothing.
	 */
	private WeakReference<View.OnClickListener> listenerRef;
	private int colorResId;
	private int pColor;
	public NoLineClickSpan(int color, View.OnClickListener listener) {
		super();
		if(listener != null) {
			listenerRef = new WeakReference<>(listener);
		}
		pColor = color;
	}

	public NoLineClickSpan(Context context, int color, View.OnClickListener listener) {
		super();
		if(listener != null) {
			listenerRef = new WeakReference<>(listener);
		}
		// Only the application context is kept; its presence tells updateDrawState to resolve
		// colorResId.
		this.context = context.getApplicationContext();
		this.colorResId = color;
	}
	@Override
	public void onClick(View widget) {
		if(listenerRef != null) {
			View.OnClickListener listener = listenerRef.get();
			if (listener != null) {
				listener.onClick(widget);
			}
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// The two-argument constructor leaves context null, so pColor is applied as a raw color.
		if (this.context == null) {
			ds.setColor(pColor);
		}
		else {
			try {
				int color = ContextCompat.getColor(DobyApp.app(), colorResId);
				ds.setColor(color);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		}
		ds.setUnderlineText(isUnderline);
	}

	public void setUnderline(boolean isUnderline) {
		this.isUnderline = isUnderline;
	}
}
