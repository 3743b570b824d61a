/*
 * Plain stand-in written for this project (stubs/) for the SwiftPass pay plugin (com.swiftfintech.pay),
 * which no registry serves. No payment is made: the WeChat mini-program it would open is not there.
 */
package com.swiftfintech.pay.bean;

import java.io.Serializable;

/**
 * A payment request.
 */
public class RequestMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tokenId;
    private String appId;
    private String miniProgramId;
    private int miniProgramType;
    private String tradeType;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
