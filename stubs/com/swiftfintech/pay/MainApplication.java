/*
 * Plain stand-in written for this project (stubs/) for the SwiftPass pay plugin (com.swiftfintech.pay),
 * which no registry serves. No payment is made: the WeChat mini-program it would open is not there.
 */
package com.swiftfintech.pay;

/**
 * Trade types.
 */
public class MainApplication {

    public static final String PAY_MINI_PROGRAM = "pay.weixin.wappay.miniprogram";

    private MainApplication() {
    }
}
