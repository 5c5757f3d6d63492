// Stand-in for MobPush's com.mob.pushsdk.MobPushCustomMessage: a pass-through message (content + extras).
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushCustomMessage {

    private String messageId;
    private String content;
    private HashMap<String, String> extrasMap = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public void setExtrasMap(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap;
    }
}
