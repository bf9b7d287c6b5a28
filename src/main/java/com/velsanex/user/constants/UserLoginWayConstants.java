package com.velsanex.user.constants;

/**
 * 渠道常量
 * 
 */
public class UserLoginWayConstants {
	/**
	*PC客户端
	*/
	public static final int PC_Client = 0;
	/**
	*IOS
	*/
	public static final int IOS = 1;
	/**
	*PC网站
	*/
	public static final int pc_web = 2;
	/**
	*Android
	*/
	public static final int Andriod = 3;
	
	/**
	*移动网站
	*/
	public static final int mobile_web = 4;

}
