/*
 * Carries the outcome of a web-page payment, WapPayResult, as the PayParams of the request, an
 * integer result code and a description, so a receiver can match the result to its own request.
 */
package com.cj.xinhai.show.pay.constants;

import com.cj.xinhai.show.pay.bean.PayParams;

public class PayEvent {

    public static class WapPayResult{
        public PayParams payParams;
        public int resultCode;
        public String description;

        public WapPayResult(PayParams payParams, int resultCode, String description) {
            this.payParams = payParams;
            this.resultCode = resultCode;
            this.description = description;
        }

        /**
         * Returns false when this result holds no PayParams; otherwise PayParams.isFlagSame on the
         * stored params decides the match.
         */
        public boolean isFlagSame(PayParams payParams){
            return this.payParams != null && this.payParams.isFlagSame(payParams);
        }
    }
}
