/*
 * Collects loosely related response fields (year, status, image list and URL, identity, arrears
 * message, ID card, PDF URL, contract id, sensor flag) on top of BaseBean's result, message and
 * error. Accessors only read or assign the public fields.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

/**
 * 实现功能：基础数据类
 */
public final class BaseMessage extends BaseBean
{

	/**
	 * A boxed Boolean, so it holds true, false or null; null means it was never set.
	 */
	public Boolean isHaveSensor;

	public String year;

	public String status;

	/**
	 * The setter stores the caller's list reference, so later changes to that list show through
	 * here.
	 */
	public List<String> upImageList;

	public String newImageURL;

	public String identity;

	public String arrearsMessage;

	public String idCard;

	public String pdfUrl;

	public String contractId;

	public final String getContractId()
	{
		return contractId;
	}

	public final void setContractId(String contractId)
	{
		this.contractId = contractId;
	}

	/**
	 * Returns the Boolean field itself, which may be null; unboxing that into a primitive boolean
	 * throws NullPointerException.
	 */
	public final Boolean isHaveSensor()
	{
		return isHaveSensor;
	}

	/**
	 * The setter drops the "is" prefix while the getter keeps it, so both are named around
	 * "HaveSensor".
	 */
	public final void setHaveSensor(Boolean haveSensor)
	{
		isHaveSensor = haveSensor;
	}

	public final String getIdCard()
	{
		return idCard;
	}

	public final void setIdCard(String idCard)
	{
		this.idCard = idCard;
	}

	public final String getPdfUrl()
	{
		return pdfUrl;
	}

	public final void setPdfUrl(String pdfUrl)
	{
		this.pdfUrl = pdfUrl;
	}

	public final String getArrearsMessage()
	{
		return arrearsMessage;
	}

	public final void setArrearsMessage(String arrearsMessage)
	{
		this.arrearsMessage = arrearsMessage;
	}

	public final String getIdentity()
	{
		return identity;
	}

	public final void setIdentity(String identity)
	{
		this.identity = identity;
	}

	public final String getNewImageURL()
	{
		return newImageURL;
	}

	public final void setNewImageURL(String newImageURL)
	{
		this.newImageURL = newImageURL;
	}

	public final List<String> getUpImageList()
	{
		return upImageList;
	}

	public final void setUpImageList(List<String> upImageList)
	{
		this.upImageList = upImageList;
	}

	public final String getStatus()
	{
		return status;
	}

	public final void setStatus(String status)
	{
		this.status = status;
	}

	public final String getYear()
	{
		return year;
	}

	public final void setYear(String year)
	{
		this.year = year;
	}
}
