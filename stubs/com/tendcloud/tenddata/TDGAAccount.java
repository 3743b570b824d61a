/*
 * Plain stand-in written for this project (stubs/) for TalkingData game analytics
 * (com.tendcloud.tenddata), which no registry serves. Nothing is sent anywhere: calls are only written
 * to the log (tag "TalkingData").
 */
package com.tendcloud.tenddata;

/**
 * The player's account as the analytics know it.
 */
public class TDGAAccount {

    public enum Gender {
        UNKNOW,
        MALE,
        FEMALE
    }

    public enum AccountType {
        ANONYMOUS,
        REGISTERED,
        SINA_WEIBO,
        QQ,
        QQ_WEIBO,
        TYPE1,
        TYPE2,
        TYPE3
    }

    private final String accountId;
    private String accountName;
    private int level;
    private Gender gender = Gender.UNKNOW;
    private AccountType accountType = AccountType.ANONYMOUS;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        return new TDGAAccount(accountId);
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }
}
