package com.cj.lib.myapp.database.bean;

/**
 * greenDAO entity holding the device activation state: the register step (0 not sent, 1 info sent
 * and waiting for the activation check, 2 registered), the guid from the server, when the
 * activation check may run, when the next loop step may run, and the upload flag.
 */
public class RegisterBean {

    private Long id;

    private int mRegisterState;

    private String mGuid = "";

    private long mNextCheckTime;

    private long mNextLoopTime;

    private int mApkUpLoadOK;

    public RegisterBean() {
    }

    public RegisterBean(Long id, int mRegisterState, String mGuid, long mNextCheckTime, long mNextLoopTime, int mApkUpLoadOK) {
        this.id = id;
        this.mRegisterState = mRegisterState;
        this.mGuid = mGuid;
        this.mNextCheckTime = mNextCheckTime;
        this.mNextLoopTime = mNextLoopTime;
        this.mApkUpLoadOK = mApkUpLoadOK;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMRegisterState() {
        return mRegisterState;
    }

    public void setMRegisterState(int mRegisterState) {
        this.mRegisterState = mRegisterState;
    }

    public String getMGuid() {
        return mGuid;
    }

    public void setMGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public long getMNextCheckTime() {
        return mNextCheckTime;
    }

    public void setMNextCheckTime(long mNextCheckTime) {
        this.mNextCheckTime = mNextCheckTime;
    }

    public long getMNextLoopTime() {
        return mNextLoopTime;
    }

    public void setMNextLoopTime(long mNextLoopTime) {
        this.mNextLoopTime = mNextLoopTime;
    }

    public int getMApkUpLoadOK() {
        return mApkUpLoadOK;
    }

    public void setMApkUpLoadOK(int mApkUpLoadOK) {
        this.mApkUpLoadOK = mApkUpLoadOK;
    }

    @Override
    public String toString() {
        return "RegisterBean{id=" + id + ", mRegisterState=" + mRegisterState + ", mGuid='" + mGuid
                + "', mNextCheckTime=" + mNextCheckTime + ", mNextLoopTime=" + mNextLoopTime
                + ", mApkUpLoadOK=" + mApkUpLoadOK + "}";
    }
}
