/*
 * Adapts the handleMessage around-advice to an AspectJ closure: the state holds the feature, the
 * Message and the join point, and run() calls onHandleMessageAdvice and boxes its boolean result.
 */
package com.cydero.m95xiu.live2.feature;

import android.os.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LiveGift2$AjcClosure1 extends AroundClosure {
    public LiveGift2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(LiveGift2.onHandleMessageAdvice((LiveGift2) state[0], (Message) state[1], (JoinPoint) state[2]));
    }
}
