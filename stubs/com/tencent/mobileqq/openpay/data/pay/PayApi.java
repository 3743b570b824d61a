/*
 * Plain stand-in written for this project (stubs/) for the QQ wallet pay SDK (com.tencent.mobileqq.openpay),
 * which no registry serves. Mobile QQ is not installed here: it reports so, and no payment is made.
 */
package com.tencent.mobileqq.openpay.data.pay;

/**
 * A payment request: a app id, e serial number, f callback scheme, g/h public account and hint, i token
 * (order) id, j nonce, k time stamp (s), l bargainor id, m signature type, n signature.
 */
public class PayApi {

    public String a;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public long k;
    public String l;
    public String m;
    public String n;

    /** Whether the required fields are there. */
    public boolean c() {
        return notEmpty(a) && notEmpty(e) && notEmpty(f) && notEmpty(i) && notEmpty(j) && notEmpty(l)
                && notEmpty(n) && notEmpty(m) && k > 0;
    }

    private static boolean notEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
