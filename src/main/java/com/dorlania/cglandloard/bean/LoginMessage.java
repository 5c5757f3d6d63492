/*
 * Extends BaseBean with a list of UserInfo subtypes; the getter returns that same list, cast to
 * List<UserInfo> with no copying or element checks.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class LoginMessage extends BaseBean {

    public List<? extends UserInfo> userinfo;


    @SuppressWarnings("unchecked")
    public final List<UserInfo> getUserinfo() {
        return (List<UserInfo>) this.userinfo;
    }

    public final void setUserinfo(List<? extends UserInfo> value) {
        this.userinfo = value;
    }
}
