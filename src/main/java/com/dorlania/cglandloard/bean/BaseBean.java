/*
 * Common response base: a result string, a message and an int error code, with isSuccess deriving
 * success from result alone. It is Serializable, so subclasses whose fields are serializable can
 * be passed whole.
 */
package com.dorlania.cglandloard.bean;

import java.io.Serializable;

/**
 * 实现功能：基础数据类
 */
public class BaseBean implements Serializable {

  /**
   * A separate field from result; isSuccess never reads it.
   */
  public String reults;

  public String result;

  public String message;  //返回信息

  public int error;   //错误码

  public final String getReults() {
    return reults;
  }

  public final void setReults(String reults) {
    this.reults = reults;
  }

  public final String getResult() {
    return result;
  }

  public final void setResult(String result) {
    this.result = result;
  }

  public final String getMessage() {
    return message;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final int getError() {
    return error;
  }

  public final void setError(int error) {
    this.error = error;
  }

  /**
   * A null result counts as success; otherwise Boolean.parseBoolean applies, so "true" or "TRUE"
   * gives true and "1", "ok" or "" gives false.
   */
  public final boolean isSuccess() {
    return result != null
        ? Boolean.parseBoolean(result)
        : true;
  }
}
