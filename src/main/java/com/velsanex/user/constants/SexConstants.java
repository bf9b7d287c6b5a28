/*
 * Sex codes: 0 unknown, 1 male, 2 female.
 */
package com.velsanex.user.constants;

public class SexConstants 
{
	public static final int UNKNOWN = 0;//未知
	
	public static final int MALE = 1;//男
	
	public static final int FEMALE = 2;//女
}
