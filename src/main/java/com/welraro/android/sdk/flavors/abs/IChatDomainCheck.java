/*
 * Declares chat-domain handling: load candidate domains from a JSON array, resolve a name, run a
 * check from an activity, and report validity.
 */
package com.welraro.android.sdk.flavors.abs;

import com.welraro.android.sdk.activity.CommonActivity;

import org.json.JSONArray;

public interface IChatDomainCheck {

    Object resolveDomain(Object domainName);

    boolean isChatDomainValid();

    void checkChatDomain();

    void startDomainCheck(CommonActivity activity);

    void applyDomainList(JSONArray domainArray);
}
