/*
 * Immutable holder for one quick-chat text, set once by the constructor.
 */
package com.cydero.m95xiu.live2.bean;

public class FastChatBean {
    private String content;

    public FastChatBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
