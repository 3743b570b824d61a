/*
 * AspectJ aspect with one instance, created in a static block, that suppresses intercepted calls
 * on a LazyHolder until its lazy initialization has run. If creation failed, getInstance throws
 * NoAspectBoundException with the stored creation error as its cause.
 */
package com.welraro.android.sdk.core;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@SuppressWarnings("unused") @Aspect public class CheckUtil {

    public static CheckUtil instance = null;
    private static java.lang.Throwable initError;

    static {
        try {
            createInstance();
        } catch (java.lang.Throwable throwable) {
            // The error is kept so that getInstance can report it as the cause.
            CheckUtil.initError = throwable;
        }
    }

    public static CheckUtil getInstance() {
        if (null == instance) {
            throw new NoAspectBoundException("com.welraro.android.sdk.core.CheckUtil",
                    initError);
        }
        return instance;
    }

    private static void createInstance() {
        instance = new CheckUtil();
    }

    // Only lets the intercepted call through once the LazyHolder has been initialized
    @Around("checkMethod()")
    public Object checkAround(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        // Any target that is not a LazyHolder is blocked too, including a null target from a
        // static call, because instanceof is false for null.
        if (target instanceof LazyHolder && ((LazyHolder) target).isLazyInit()) {
            return joinPoint.proceed();
        } else {
            // The intercepted method body never runs and its caller receives null.
            return null;
        }
    }
}
