/*
 * Holds a balance and withdrawal response: the total, withdrawable and applied amounts as doubles,
 * and the monthly count and min/max limits as strings, alongside the result, message and error
 * fields inherited from BaseBean. Every field is public and also reachable through a final getter
 * and setter that only read or assign it.
 */
package com.dorlania.cglandloard.bean;

/**
 * 实现功能：余额
 */
public final class BalanceBean extends BaseBean
{

	/**
	 * Amounts are binary doubles, while the limits below are Strings, so comparing an amount with
	 * a limit needs the limit parsed first.
	 */
	public double allMoney;//一共余额

	public double money;//可提现余额

	/**
	 * Kept as a String, so it must be parsed before any counting; it stays null until set.
	 */
	public String getMoneyMaxmunCount;//每个月最多提现次数

	public String maxmunMoney;//最高提现金额

	public String minmunMoney;        //最低提现金额

	public String present;        //提现跳转网页

	public double applyMoney;        //申请金额

	/**
	 * An int defaults to 0, so an unset value and a real zero look the same here.
	 */
	public int dayCount;      //提现剩余时间

	public String accumulatedCash;        //历史累计收益


	public String accumulatedCashDate;//提到账时间

	/**
	 * Stored exactly as assigned; no status values are checked or interpreted in this class.
	 */
	public String status;

	public final String getStatus()
	{
		return status;
	}

	public final void setStatus(String status)
	{
		this.status = status;
	}

	public final String getAccumulatedCashDate()
	{
		return accumulatedCashDate;
	}

	public final void setAccumulatedCashDate(String accumulatedCashDate)
	{
		this.accumulatedCashDate = accumulatedCashDate;
	}

	public final String getAccumulatedCash()
	{
		return accumulatedCash;
	}

	public final void setAccumulatedCash(String accumulatedCash)
	{
		this.accumulatedCash = accumulatedCash;
	}

	public final double getApplyMoney()
	{
		return applyMoney;
	}

	public final void setApplyMoney(double applyMoney)
	{
		this.applyMoney = applyMoney;
	}

	public final int getDayCount()
	{
		return dayCount;
	}

	public final void setDayCount(int dayCount)
	{
		this.dayCount = dayCount;
	}

	public final String getPresent()
	{
		return present;
	}

	public final void setPresent(String present)
	{
		this.present = present;
	}

	public final String getMinmunMoney()
	{
		return minmunMoney;
	}

	public final void setMinmunMoney(String minmunMoney)
	{
		this.minmunMoney = minmunMoney;
	}

	public final String getGetMoneyMaxmunCount()
	{
		return getMoneyMaxmunCount;
	}

	public final void setGetMoneyMaxmunCount(String getMoneyMaxmunCount)
	{
		this.getMoneyMaxmunCount = getMoneyMaxmunCount;
	}

	public final String getMaxmunMoney()
	{
		return maxmunMoney;
	}

	public final void setMaxmunMoney(String maxmunMoney)
	{
		this.maxmunMoney = maxmunMoney;
	}

	public final double getAllMoney()
	{
		return allMoney;
	}

	public final void setAllMoney(double allMoney)
	{
		this.allMoney = allMoney;
	}

	public final double getMoney()
	{
		return money;
	}

	public final void setMoney(double money)
	{
		this.money = money;
	}
}
