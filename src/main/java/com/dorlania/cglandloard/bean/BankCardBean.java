/*
 * Carries one bank card's id, number, serial, name, image, status, type and quota as Strings, for
 * use as an item of BankListBean's list. Getters and setters only read or assign the public
 * fields.
 */
package com.dorlania.cglandloard.bean;

/**
 * 实现功能： 银行卡类
 */
public final class BankCardBean extends BaseBean {
  /**
   * Every card field is a String, null until set, with no format or length check on assignment.
   */
  public String bankID; //银行卡id

  public String bankCardNum; //银行卡号

  public String bankserial; //银行卡序列号

  public String bank_name; //银行卡名字

  public String bankimage; //银行卡图片

  public String bankCardStatus;

  public String bank_landname;

  /**
   * Quota is a String like the rest, so any numeric use must parse it and handle null.
   */
  public String quota;

  public String bankCardType;

  /**
   * Getter and setter names keep the field's underscore, as in getBank_landname, so they match the
   * field name as written.
   */
  public final String getBank_landname() {
    return bank_landname;
  }

  public final void setBank_landname(String bank_landname) {
    this.bank_landname = bank_landname;
  }

  public final String getQuota() {
    return quota;
  }

  public final void setQuota(String quota) {
    this.quota = quota;
  }

  public final String getBankCardType() {
    return bankCardType;
  }

  public final void setBankCardType(String bankCardType) {
    this.bankCardType = bankCardType;
  }

  public final String getBankCardStatus() {
    return bankCardStatus;
  }

  public final void setBankCardStatus(String bankCardStatus) {
    this.bankCardStatus = bankCardStatus;
  }

  public final String getBankserial() {
    return bankserial;
  }

  public final void setBankserial(String bankserial) {
    this.bankserial = bankserial;
  }

  public final String getBankimage() {
    return bankimage;
  }

  public final void setBankimage(String bankimage) {
    this.bankimage = bankimage;
  }

  public final String getBank_name() {
    return bank_name;
  }

  public final void setBank_name(String bank_name) {
    this.bank_name = bank_name;
  }

  public final String getBankID() {
    return bankID;
  }

  public final void setBankID(String bankID) {
    this.bankID = bankID;
  }

  public final String getBankCardNum() {
    return bankCardNum;
  }

  public final void setBankCardNum(String bankCardNum) {
    this.bankCardNum = bankCardNum;
  }
}
