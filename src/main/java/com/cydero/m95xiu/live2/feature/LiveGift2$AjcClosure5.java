/*
 * Closure for the setUserInfo around-advice: run() unpacks the feature and the join point from its
 * state, calls refreshGiftInfo and returns null for the void method.
 */
package com.cydero.m95xiu.live2.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveGift2$AjcClosure5 extends AroundClosure {
    public LiveGift2$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveGift2.refreshGiftInfo((LiveGift2) state[0], (JoinPoint) state[1]);
        return null;
    }
}
