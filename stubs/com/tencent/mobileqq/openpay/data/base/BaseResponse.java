/*
 * Plain stand-in written for this project (stubs/) for the QQ wallet pay SDK (com.tencent.mobileqq.openpay),
 * which no registry serves. Mobile QQ is not installed here: it reports so, and no payment is made.
 */
package com.tencent.mobileqq.openpay.data.base;

/**
 * An answer from QQ: c the return code (0 done, -1 cancelled), d its message, e the API name.
 */
public abstract class BaseResponse {

    public int c;
    public String d;
    public String e;

    /** Whether it succeeded. */
    public boolean a() {
        return c == 0;
    }
}
