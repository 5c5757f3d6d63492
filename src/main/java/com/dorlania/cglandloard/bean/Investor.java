/*
 * Holds a message string, a result string and a list of person entries, each with a final getter
 * and setter over a public field. The outer class and the nested entry class both implement
 * Serializable, so an instance and its list can be written with Java object serialization, for
 * example to pass it in a Bundle or Intent extra. Serialization walks every reachable object, so
 * the list implementation and every value stored in the Object-typed fields must also be
 * serializable, or writeObject throws NotSerializableException.
 */
package com.dorlania.cglandloard.bean;

import java.io.Serializable;
import java.util.List;

public final class Investor implements Serializable {
    public String message;
    public String result;
    public List<ViewDataBean> viewData;


    public final String getMessage() {
        return this.message;
    }

    public final String getResult() {
        return this.result;
    }

    /**
     * Returns the stored list without copying, so changes through it are shared with this object.
     */
    public final List<ViewDataBean> getViewData() {
        return this.viewData;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final void setViewData(List<ViewDataBean> viewData) {
        this.viewData = viewData;
    }


    /**
     * One person entry with identity and contact strings plus bookkeeping values. It must stay
     * Serializable because the outer class holds a list of these. No serialVersionUID is declared,
     * so the runtime derives one from the class structure, and adding or removing members changes
     * that value.
     */
    public static final class ViewDataBean implements Serializable {
        public String id;
        public String ids;
        public String orderId;
        public String name;
        public String phone;
        public String email;
        public String idCard;
        public String createTime;
        /**
         * These three fields are typed Object, so they accept a value of any type. For
         * serialization to succeed, each value actually stored must itself be serializable or
         * null.
         */
        public Object createUserKey;
        public Object lastUpdateTime;
        public Object lastUpdateUserKey;

        public final String getCreateTime() {
            return this.createTime;
        }

        public final Object getCreateUserKey() {
            return this.createUserKey;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getId() {
            return this.id;
        }

        public final String getIdCard() {
            return this.idCard;
        }

        public final String getIds() {
            return this.ids;
        }

        public final Object getLastUpdateTime() {
            return this.lastUpdateTime;
        }

        public final Object getLastUpdateUserKey() {
            return this.lastUpdateUserKey;
        }

        public final String getName() {
            return this.name;
        }

        public final String getOrderId() {
            return this.orderId;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public final void setCreateUserKey(Object createUserKey) {
            this.createUserKey = createUserKey;
        }

        public final void setEmail(String email) {
            this.email = email;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public final void setIds(String ids) {
            this.ids = ids;
        }

        public final void setLastUpdateTime(Object lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public final void setLastUpdateUserKey(Object lastUpdateUserKey) {
            this.lastUpdateUserKey = lastUpdateUserKey;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public final void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
