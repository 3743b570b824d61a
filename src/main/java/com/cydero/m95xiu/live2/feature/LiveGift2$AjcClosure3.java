/*
 * Closure for the onClick around-advice: run() unpacks the feature, the clicked View and the join
 * point from its state, calls onClickAdvice and returns null for the void method.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveGift2$AjcClosure3 extends AroundClosure {
    public LiveGift2$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveGift2.onClickAdvice((LiveGift2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
