/*
 * A reply built on BaseBean that carries an fdId, an fdPhone, a manager name and a list of
 * occupant records. Each record, ViewDataBean, is an expandable multi-type entry with fixed level
 * 1 and item type 1. Its toString renders a seven-line labelled summary in Chinese for display.
 * All accessors store and return fields unchanged.
 */
package com.dorlania.cglandloard.bean;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RoomManBean extends BaseBean {


    public String fdId;
    public String fdPhone;
    public String manager;
    /**
     * Null until set. Callers iterating it should guard against null, because the setter accepts
     * any list, including null.
     */
    public List<ViewDataBean> viewData;

    public String getFdId() {
        return fdId;
    }

    public void setFdId(String fdId) {
        this.fdId = fdId;
    }

    public String getFdPhone() {
        return fdPhone;
    }

    public void setFdPhone(String fdPhone) {
        this.fdPhone = fdPhone;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public List<ViewDataBean> getViewData() {
        return viewData;
    }

    public void setViewData(List<ViewDataBean> viewData) {
        this.viewData = viewData;
    }


    /**
     * Extends the raw AbstractExpandableItem type, so sub-items are untyped. It reports a fixed
     * level and item type of 1, the same as the room child rows.
     */
    public static class ViewDataBean extends AbstractExpandableItem implements MultiItemEntity {
        public int getLevel() {
            return 1;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public String familyGroupID;
        /**
         * Read as a boolean only by toString, through Boolean.valueOf. That method gives true only
         * for "true" in any letter case, so "1", "yes" or null count as false.
         */
        public String familyGroupIsAdmin;
        public String realIdCard;
        public String realName;
        public String sex;
        public String age;
        public String nativePlace;

        public String getFamilyGroupID() {
            return familyGroupID;
        }

        public void setFamilyGroupID(String familyGroupID) {
            this.familyGroupID = familyGroupID;
        }

        public String getFamilyGroupIsAdmin() {
            return familyGroupIsAdmin;
        }

        public void setFamilyGroupIsAdmin(String familyGroupIsAdmin) {
            this.familyGroupIsAdmin = familyGroupIsAdmin;
        }

        public String getRealIdCard() {
            return realIdCard;
        }

        public void setRealIdCard(String realIdCard) {
            this.realIdCard = realIdCard;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        /**
         * Declared after the other fields and methods; field order has no effect on behaviour
         * here.
         */
        public String realPhone;

        public String getRealPhone() {
            return realPhone;
        }

        public void setRealPhone(String realPhone) {
            this.realPhone = realPhone;
        }


        /**
         * Builds seven lines joined by \n, each a Chinese label followed by a value. String
         * concatenation writes any null field as the text null. For the first line,
         * familyGroupIsAdmin "TRUE" gives 是, while "1" or null gives 否.
         */
        @NonNull
        @Override
        public String toString() {
            return "签约人:" + (Boolean.valueOf(familyGroupIsAdmin) ? "是" : "否") +
                    "\n姓名:" + realName +
                    "\n性别:" + sex +
                    "\n年龄:" + age +
                    "\n籍贯:" + nativePlace +
                    "\n身份证:" + realIdCard +
                    "\n手机号:" + realPhone;
        }
    }
}
