/*
 * School membership codes: 1 to 5 track a request from application to contract end, and 100 upward
 * record how a member joined.
 */
package com.velsanex.user.constants;

/**
 * 学校成员添加状态
 * 
 */
public class SchoolMembersStatueConstant 
{
	public static final int apply = 1;			//学校申请
	
	public static final int pass = 2;			//申请成功
	
	public static final int refuse = 3;			//申请被拒
	
	public static final int cancel = 4;			//取消申请
	
	public static final int endcontract = 5;	//合同到期
	
	public static final int schoolimport = 100;	//学校导入
	
	public static final int userapply = 101;	//用户申请
	
	public static final int admininvite = 102;	//管理员邀请
	
	public static final int stupaycoursejoin = 120;	//学生缴费加入
	
}
