/*
 * Holds one key record tied to a user id and a device: its status, three int time stamps, and use
 * counters per day, week, month, year and in total. It can render itself as a JSON object. The
 * no-argument constructor leaves every field at its default, so callers fill it with setters.
 * toString goes through toJSONObject, so the two always give the same content.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class UserKey implements Serializable {
	/**
	 * Fixed serialVersionUID, so serialized instances stay readable across builds as long as the
	 * field layout is compatible.
	 */
	private static final long serialVersionUID = 8209260432801830439L;
	/**
	 * deviceName is read and written through getAppid and setAppid; no accessor uses the field's
	 * own name.
	 */
	private String deviceName;
	private long uid;
	private String deviceid;
	private String key;
	private int status;
	/**
	 * createTime, lastActiveTime and expireTime are int, so each holds whatever the caller passes,
	 * up to Integer.MAX_VALUE.
	 */
	private int createTime;
	private int lastActiveTime;
	private int expireTime;
	private int totalUsedCount;
	private int dailyUsedCount;
	private int weeklyUsedCount;
	private int monthlyUsedCount;
	private int yearlyUsedCount;
	private int expireCount;
	
	public UserKey() {
		
	}
	public UserKey(String deviceName, long uid, String deviceid, String key, int status, int createTime, int lastActiveTime, int expireTime,
			int totalUsedCount, int dailyUsedCount, int weeklyUsedCount, int monthlyUsedCount, int yearlyUsedCount, int expireCount) {
		this.deviceName = deviceName;
		this.uid = uid;
		this.deviceid = deviceid;
		this.key = key;
		this.status = status;
		this.createTime = createTime;
		this.lastActiveTime = lastActiveTime;
		this.expireTime = expireTime;
		this.totalUsedCount = totalUsedCount;
		this.dailyUsedCount = dailyUsedCount;
		this.weeklyUsedCount = weeklyUsedCount;
		this.monthlyUsedCount = monthlyUsedCount;
		this.yearlyUsedCount = yearlyUsedCount;
		this.expireCount = expireCount;
	}
	/**
	 * Builds a new JSONObject on each call, with one entry per field under the field's own name.
	 * In org.json, putting a null value removes the key, so a null deviceName, deviceid or key is
	 * simply absent from the output.
	 */
	public JSONObject toJSONObject(){
		JSONObject json = new JSONObject();
		try {
			json.put("deviceName", deviceName);
			json.put("uid", uid);
			json.put("deviceid", deviceid);
			json.put("key", key);
			json.put("status", status);
			json.put("createTime", createTime);
			json.put("lastActiveTime", lastActiveTime);
			json.put("expireTime", expireTime);
			json.put("totalUsedCount", totalUsedCount);
			json.put("dailyUsedCount", dailyUsedCount);
			json.put("weeklyUsedCount", weeklyUsedCount);
			json.put("monthlyUsedCount", monthlyUsedCount);
			json.put("yearlyUsedCount", yearlyUsedCount);
			json.put("expireCount", expireCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	@Override
	public String toString()
	{
		return this.toJSONObject().toString();
	}
	/**
	 * getAppid and setAppid map to the deviceName field, which the JSON output also emits under
	 * the key deviceName.
	 */
	public String getAppid() {
		return deviceName;
	}
	public void setAppid(String appid) {
		this.deviceName = appid;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public int getCreateTime() {
		return createTime;
	}
	public void setCreateTime(int createTime) {
		this.createTime = createTime;
	}
	public int getLastActiveTime() {
		return lastActiveTime;
	}
	public void setLastActiveTime(int lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}
	public int getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(int expireTime) {
		this.expireTime = expireTime;
	}
	public int getTotalUsedCount() {
		return totalUsedCount;
	}
	public void setTotalUsedCount(int totalUsedCount) {
		this.totalUsedCount = totalUsedCount;
	}
	public int getDailyUsedCount() {
		return dailyUsedCount;
	}
	public void setDailyUsedCount(int dailyUsedCount) {
		this.dailyUsedCount = dailyUsedCount;
	}
	public int getWeeklyUsedCount() {
		return weeklyUsedCount;
	}
	public void setWeeklyUsedCount(int weeklyUsedCount) {
		this.weeklyUsedCount = weeklyUsedCount;
	}
	public int getMonthlyUsedCount() {
		return monthlyUsedCount;
	}
	public void setMonthlyUsedCount(int monthlyUsedCount) {
		this.monthlyUsedCount = monthlyUsedCount;
	}
	public int getYearlyUsedCount() {
		return yearlyUsedCount;
	}
	public void setYearlyUsedCount(int yearlyUsedCount) {
		this.yearlyUsedCount = yearlyUsedCount;
	}
	public int getExpireCount() {
		return expireCount;
	}
	public void setExpireCount(int expireCount) {
		this.expireCount = expireCount;
	}
}
