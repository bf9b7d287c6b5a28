/*
 * Integer codes for the two kinds of school application, virtual and real.
 */
package com.velsanex.user.constants;

/**学校申请类型
 */
public class AuthSchoolTypeConstant
{
	public static final int sclass8 = 1;			// 虚拟申请
	
	public static final int sreal   = 2; 			// 实际申请
	
}
