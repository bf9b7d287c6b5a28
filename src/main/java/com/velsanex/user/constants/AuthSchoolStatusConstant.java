/*
 * Integer status codes for a school's certification: 0 pending, 1 rejected, 20 passed, 30 refused.
 */
package com.velsanex.user.constants;

/**
 *学校状态
 *
 */
public class AuthSchoolStatusConstant 
{
	public static final int apply = 0;		//申请中
	
	public static final int reapply = 1;	//申请被拒
	
	public static final int pass = 20;		//通过认证
	
	public static final int refuse = 30;	//拒绝
	
}
