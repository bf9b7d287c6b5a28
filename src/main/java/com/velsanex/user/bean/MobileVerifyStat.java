/*
 * Holds one mobile number's verification SMS record: first and last send times, a recent daily
 * count, a lifetime count and a modification stamp. It is a plain mutable bean that is built
 * empty, built from a number alone with every counter at zero, or built fully populated, and then
 * read or overwritten field by field. No method here advances a counter or a time, so the code
 * that calls the setters must keep the daily and total counts in step with the send times.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class MobileVerifyStat extends AbstractBean implements Serializable{


	/**
	 * 用户手机短信验证码发送统计 id = mobile 
	 */
	private static final long serialVersionUID = -7765285031234354390L;
	
	private String mobile;//手机号。
	/**
	 * The send times and lastmodified are int, so whatever time unit the writer uses must fit in
	 * 32 bits.
	 */
	private int smsSendTimeFirst;//验证码短信发送首次时间。
	private int smsSendTimeLast;//验证码短信发送最后时间。
	private int smsDailySendCount;//验证码短信最近24小时发送总数
	private int smsTotalSendCount;//验证码短信发送总数
	private int lastmodified;//最后修改时间
	
	public MobileVerifyStat() {
		super();
	}
	
	/**
	 * Starts the record for a number that has not yet been sent a code; each time and counter is
	 * set to 0, which matches the int defaults.
	 */
	public MobileVerifyStat(String mobile) {
		super();
		this.mobile = mobile;
		this.smsSendTimeFirst = 0;
		this.smsSendTimeLast = 0;
		this.smsDailySendCount = 0;
		this.smsTotalSendCount = 0;
		this.lastmodified = 0;
	}

	/**
	 * Rebuilds a record from stored values, copying each argument as given without range or order
	 * checks, so smsSendTimeFirst ends up after smsSendTimeLast if the caller passes them that
	 * way.
	 */
	public MobileVerifyStat(String mobile, int smsSendTimeFirst,
			int smsSendTimeLast, int smsDailySendCount, int smsTotalSendCount,
			int lastmodified) {
		this.mobile = mobile;
		this.smsSendTimeFirst = smsSendTimeFirst;
		this.smsSendTimeLast = smsSendTimeLast;
		this.smsDailySendCount = smsDailySendCount;
		this.smsTotalSendCount = smsTotalSendCount;
		this.lastmodified = lastmodified;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getSmsSendTimeFirst() {
		return smsSendTimeFirst;
	}

	public void setSmsSendTimeFirst(int smsSendTimeFirst) {
		this.smsSendTimeFirst = smsSendTimeFirst;
	}

	public int getSmsSendTimeLast() {
		return smsSendTimeLast;
	}

	public void setSmsSendTimeLast(int smsSendTimeLast) {
		this.smsSendTimeLast = smsSendTimeLast;
	}

	public int getSmsDailySendCount() {
		return smsDailySendCount;
	}

	public void setSmsDailySendCount(int smsDailySendCount) {
		this.smsDailySendCount = smsDailySendCount;
	}

	public int getSmsTotalSendCount() {
		return smsTotalSendCount;
	}

	public void setSmsTotalSendCount(int smsTotalSendCount) {
		this.smsTotalSendCount = smsTotalSendCount;
	}

	public int getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}
}
