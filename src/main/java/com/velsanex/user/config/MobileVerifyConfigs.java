/*
 * Fixed settings for sending SMS verification codes: gateway login values, gateway address and
 * channel number, plus limits on the resend gap, daily sends, code lifetime (60 * 30 evaluates to
 * 1800) and code length.
 */
package com.velsanex.user.config;

public class MobileVerifyConfigs
{
	
	//短信操作员帐号
	public static final String OPERID = "YOUR_SMS_OPERATOR_ID";
	//短信操作密码
	public static final String OPERPASS = "YOUR_SMS_OPERATOR_PASSWORD";
	//短信发送URL
	public static final String SMS_SEND_URL = "http://203.0.113.10:9007/QxtSms/QxtFirewall";
	//短信通道号码
	public static final String APPENDID_DEFAULT = "0000";
		
	//两次发送的最小间隔
	public static final int MIN_PERIOD_BETWEEN_TWO_SEND = 60;
	
	//验证码发送的每日最大次数
	public static final int MAX_SEND_TIME_PER_DAY = 5;
	
	//验证码过期时间
	public static final int VERIFY_CODE_EXPIRE_TIME = 60 * 30;
	
	//验证码的长度
	public static final int VERIFY_CODE_LENGTH = 6;
	

	
}
