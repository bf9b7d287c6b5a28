/*
 * Holds one user's login and class-attendance statistics as a plain serializable bean. Each field
 * is private and is read or written only through its matching getter and setter, with no checks
 * and no link between fields. Running totals are long values, while the lengths of the last
 * session are int values.
 */
package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class UserLoginStatisticsInfo extends AbstractBean implements Serializable
{
	/**
	 * The fixed serialVersionUID keeps serialized instances readable across rebuilds; changing it
	 * makes previously stored instances fail to deserialize.
	 */
	private static final long serialVersionUID = -5902389584842744676L;
	
	private long uid;
	/**
	 * Object fields such as this Timestamp and the String fields stay null until set, while
	 * numeric fields start at 0.
	 */
	private Timestamp lastLoginTime;
	private String lastLoginIp;
	private int loginTotalTimes;
	private long onlineTotalTimeLength;     // 累计在线时长 秒    
	/**
	 * No setter keeps totals and last-session values consistent, so callers must update
	 * onlineTotalTimeLength and lastOnlineTimeLength together.
	 */
	private int lastOnlineTimeLength;
	private int lastLoginType;
	private String lastLoginPhone;
	private long inClassTotalLength;// 累计上课时长   秒
	private int lastInClassLength; // 最后一次上课时长 秒
	private long lastEnterClassId;
	private Timestamp lastEnterClassTime; // 最后一次上课的时间
	
	
	/**
	 * Unlike the other time fields, this is an int rather than a Timestamp.
	 */
	private int lastmodified;
	
	public long getUid()
	{
		return uid;
	}
	public void setUid(long uid)
	{
		this.uid = uid;
	}
	public Timestamp getLastLoginTime()
	{
		return lastLoginTime;
	}
	public void setLastLoginTime(Timestamp lastLoginTime)
	{
		this.lastLoginTime = lastLoginTime;
	}
	public String getLastLoginIp()
	{
		return lastLoginIp;
	}
	public void setLastLoginIp(String lastLoginIp)
	{
		this.lastLoginIp = lastLoginIp;
	}
	public int getLoginTotalTimes()
	{
		return loginTotalTimes;
	}
	public void setLoginTotalTimes(int loginTotalTimes)
	{
		this.loginTotalTimes = loginTotalTimes;
	}
	
	public long getOnlineTotalTimeLength()
	{
		return onlineTotalTimeLength;
	}
	public void setOnlineTotalTimeLength(long onlineTotalTimeLength)
	{
		this.onlineTotalTimeLength = onlineTotalTimeLength;
	}
	public int getLastOnlineTimeLength()
	{
		return lastOnlineTimeLength;
	}
	public void setLastOnlineTimeLength(int lastOnlineTimeLength)
	{
		this.lastOnlineTimeLength = lastOnlineTimeLength;
	}
	public int getLastLoginType()
	{
		return lastLoginType;
	}
	public void setLastLoginType(int lastLoginType)
	{
		this.lastLoginType = lastLoginType;
	}
	public String getLastLoginPhone()
	{
		return lastLoginPhone;
	}
	public void setLastLoginPhone(String lastLoginPhone)
	{
		this.lastLoginPhone = lastLoginPhone;
	}
	public long getInClassTotalLength()
	{
		return inClassTotalLength;
	}
	public void setInClassTotalLength(long inClassTotalLength)
	{
		this.inClassTotalLength = inClassTotalLength;
	}
	public int getLastInClassLength()
	{
		return lastInClassLength;
	}
	public void setLastInClassLength(int lastInClassLength)
	{
		this.lastInClassLength = lastInClassLength;
	}
	
	public long getLastEnterClassId()
	{
		return lastEnterClassId;
	}
	public void setLastEnterClassId(long lastEnterClassId)
	{
		this.lastEnterClassId = lastEnterClassId;
	}
	public Timestamp getLastEnterClassTime()
	{
		return lastEnterClassTime;
	}
	/**
	 * The Timestamp is kept by reference, so changing the caller's object afterwards also changes
	 * the value this bean returns.
	 */
	public void setLastEnterClassTime(Timestamp lastEnterClassTime)
	{
		this.lastEnterClassTime = lastEnterClassTime;
	}
	public int getLastmodified()
	{
		return lastmodified;
	}
	public void setLastmodified(int lastmodified)
	{
		this.lastmodified = lastmodified;
	}
	
	
}
