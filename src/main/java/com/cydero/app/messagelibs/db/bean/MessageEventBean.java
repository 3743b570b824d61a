/*
 * Groups event payloads for the message module. PassThroughMessage carries one chat message parsed
 * from JSON, plus an object id, a count and a placeholder flag. fromJson builds the message's
 * clickable text during parsing, and createEmpty supplies a placeholder when input is missing.
 */
package com.cydero.app.messagelibs.db.bean;

import android.text.SpannableString;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;

import org.json.JSONObject;

public class MessageEventBean {

    /**
     * 透传消息事件
     */
    public static class PassThroughMessage extends MessageEventBean{

        public MessageChatListBean message;
        public String objId;
        public int calculate;
        public boolean placeholder;

        public PassThroughMessage(MessageChatListBean message, String objId, int calculate, boolean placeholder) {
            this.message = message;
            this.objId = objId;
            this.calculate = calculate;
            this.placeholder = placeholder;
        }

        public static PassThroughMessage createEmpty(){
            // The placeholder flag is true only here; the wrapped bean has all-default fields.
            return new PassThroughMessage(new MessageChatListBean(), "", 0, true);
        }

        public static PassThroughMessage fromJson(JSONObject object){
            if(ObjectUtils.isNotEmpty(object)){
                // A missing message key gives a null object, which yields a default bean whose
                // null content is then passed to buildClickableText.
                MessageChatListBean message = new MessageChatListBean(object.optJSONObject("message"));
                SpannableString content = Go.libsDispatcher()
                        .buildClickableText(DobyApp.app(), null, message.getContent());
                message.setSpannableText(content);
                // objId falls back to an empty string and calculate to 0 when absent.
                String objId = object.optString("objId");
                int calculate = object.optInt("calculate");
                return new PassThroughMessage(message, objId, calculate, false);
            }
            return createEmpty();
        }
    }
}
