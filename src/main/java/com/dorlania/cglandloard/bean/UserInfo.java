/*
 * Holds one user's profile, device, bank-card, identity and location values as strings, and maps
 * them onto the Room table "user", one row per phone value. Every field is public and also has a
 * plain getter and setter that read or write it with no checks or conversion, so callers and Room
 * may use either route.
 */
package com.dorlania.cglandloard.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user")
public class UserInfo{

    @ColumnInfo(name = "Name")
    public String Name = "";

    /**
     * phone is the primary key, so no two rows can share one phone value; whether a second insert
     * with the same phone replaces, fails or is skipped depends on the DAO's conflict setting, not
     * on this class.
     */
    @PrimaryKey
    @ColumnInfo(name = "phone")
    public String phone = "";

    @ColumnInfo(name = "push")
    public String push = "";

    @ColumnInfo(name = "tokenID")
    public String tokenID = "";

    @ColumnInfo(name = "phoneType")
    public String phoneType = "";

    @ColumnInfo(name = "phoneSystem")
    public String phoneSystem = "";

    @ColumnInfo(name = "isFirstLogin")
    public String isFirstLogin = "";

    @ColumnInfo(name = "IconUrl")
    public String IconUrl = "";

    @ColumnInfo(name = "bankCardNum")
    public String bankCardNum = "";

    @ColumnInfo(name = "bankCardOwner")
    public String bankCardOwner = "";

    @ColumnInfo(name = "bankID")
    public String bankID = "";

    @ColumnInfo(name = "bankType")
    public String bankType = "";

    @ColumnInfo(name = "provingType")
    public String provingType = "";

    @ColumnInfo(name = "userReal")
    public String userReal = "";

    /**
     * type is the only field with a non-empty default, "0", so a new object reports that value
     * until a setter or Room changes it.
     */
    @ColumnInfo(name = "type")
    public String type = "0";

    @ColumnInfo(name = "userIDNumber")
    public String userIDNumber = "";

    @ColumnInfo(name = "userRealName")
    public String userRealName = "";

    public String userLon = "";
    public String userLat = "";

    /**
     * Getters return the field as it is, including null if a setter stored null; nothing here
     * fills in defaults or trims values.
     */
    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankCardOwner() {
        return bankCardOwner;
    }

    public String getBankID() {
        return bankID;
    }

    public String getBankType() {
        return bankType;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneSystem() {
        return phoneSystem;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getProvingType() {
        return provingType;
    }

    public String getPush() {
        return push;
    }

    public String getTokenID() {
        return tokenID;
    }

    public String getType() {
        return type;
    }

    public String getUserIDNumber() {
        return userIDNumber;
    }

    public String getUserLat() {
        return userLat;
    }

    public String getUserLon() {
        return userLon;
    }

    public String getUserReal() {
        return userReal;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBankCardOwner(String bankCardOwner) {
        this.bankCardOwner = bankCardOwner;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    /**
     * setIconUrl and setName assign the capitalised fields directly, because the parameter names
     * differ from them in case and so need no this prefix.
     */
    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneSystem(String phoneSystem) {
        this.phoneSystem = phoneSystem;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setProvingType(String provingType) {
        this.provingType = provingType;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserIDNumber(String userIDNumber) {
        this.userIDNumber = userIDNumber;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public void setUserLon(String userLon) {
        this.userLon = userLon;
    }

    public void setUserReal(String userReal) {
        this.userReal = userReal;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }
}
