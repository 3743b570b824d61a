package com.cydero.m95xiu.adapter.messages;

import com.cydero.app.messagelibs.db.bean.MessageChatListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息中的消息管理
 */
public class SystemMessageManager {

    /**
     * The list keeps insertion order, and the map indexes the same beans by message id for
     * updateCount.
     */
    private List<MessageChatListBean> messages;
    private Map<String,MessageChatListBean> messageMap;

    public SystemMessageManager(){
        messages = new ArrayList<>();
        messageMap = new HashMap<>();
    }

    /**
     * The index only ever adds entries. With duplicate ids, the later bean in the list wins, and
     * null beans are skipped.
     */
    private void rebuildIndex(){
        if(messageMap == null){
            messageMap = new HashMap<>();
        }
        for(MessageChatListBean messageChatListBean:messages){
            if(messageChatListBean != null)
                messageMap.put(messageChatListBean.getMessageId(),messageChatListBean);
        }
    }

    public void clear(){
        if(messages != null) {
            messages.clear();
        }
        if (messageMap != null){
            messageMap.clear();
        }

    }
    /**
     * Returns the size of the batch just added, not the total held. A null argument throws from
     * addAll.
     */
    public int addMessages(List<MessageChatListBean> messages){
        this.messages.addAll(messages);
        rebuildIndex();
        return messages.size();
    }

    /**
     * This is the live list, and beans added through it reach the index only on the next
     * addMessages.
     */
    public List<MessageChatListBean> getMessages(){
        return this.messages;
    }
    /**
     * An unknown id is ignored.
     */
    public void updateCount(String messageId, int activate){
        if(messageMap != null){
            if(messageMap.get(messageId) != null){
                messageMap.get(messageId).setActivate(activate);
            }
        }
    }
}
