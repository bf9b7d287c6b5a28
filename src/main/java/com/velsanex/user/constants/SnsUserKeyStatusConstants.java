/*
 * Key states: 0 normal, 1 expired by time, 2 expired by use count.
 */
package com.velsanex.user.constants;

public class SnsUserKeyStatusConstants 
{
	public static final int NORMAL = 0;//正常
	
	public static final int EXPIRED_BY_TIME = 1;//时间过期
	
	public static final int EXPIRED_BY_COUNT = 2;//次数过期
}
