/*
 * A generic response holder pairing a payload of type T with result and message strings; unlike
 * the other beans it neither extends BaseBean nor is Serializable.
 */
package com.dorlania.cglandloard.bean;

/**
 * 实现功能：基础数据类
 */
public final class BaseMessageUser<T>
{

	/**
	 * The payload type is fixed by the type argument at use, with no bound on T.
	 */
	public T t;

	public String result;

	public String message;  //返回信息


	public final T getT()
	{
		return t;
	}

	public final void setT(T t)
	{
		this.t = t;
	}

	public final String getResult()
	{
		return result;
	}

	public final void setResult(String result)
	{
		this.result = result;
	}

	public final String getMessage()
	{
		return message;
	}

	public final void setMessage(String message)
	{
		this.message = message;
	}
}
