package com.cydero.library.dobyfunction.utils;

/**
 * EventBus events of the function module.
 */
public class FunctionEvent {

    /**
     * 直播间输入区布局状态变化: status 当前状态, preStatus 之前的状态
     * (0 隐藏, 1 输入框, 2 表情, 3 快捷聊天, 4 广播).
     */
    public static class LiveLayoutStatusEvent {
        public int preStatus;
        public int status;

        public LiveLayoutStatusEvent(int preStatus, int status) {
            this.preStatus = preStatus;
            this.status = status;
        }
    }

    /**
     * 软键盘将要打开(actionType 1)或收起(actionType 2), flag 为发起方.
     */
    public static class Live2KeyboardActionPioneer {
        public int flag;
        public int actionType;

        public Live2KeyboardActionPioneer(int flag, int actionType) {
            this.flag = flag;
            this.actionType = actionType;
        }
    }

    /**
     * 全局软键盘变化: type 1 显示, 2 隐藏, 3 将显示, 4 将隐藏; height 键盘高度.
     */
    public static class GlobalKeyboardChangeEvent {
        public int type;
        public int height;

        public GlobalKeyboardChangeEvent(int type, int height) {
            this.type = type;
            this.height = height;
        }
    }

    /**
     * 推送 token 上传结果
     */
    public static class PushTokenResult {
        public boolean success;

        public PushTokenResult(boolean success) {
            this.success = success;
        }
    }
}
