package com.velsanex.user.constants;

/**教师申请状态
 * 
 */
public class AuthTeacherStatusConstant 
{
	    /**
	     * Same codes as school status, plus 21 for teachers a school imports directly.
	     */
	    public static final int apply = 0;				//申请中 -- 普通用户申请
	
    	public static final int reapply = 1;			//申请被拒 -- 普通用户申请
    	
    	public static final int pass = 20;				//通过认证 -- 普通用户申请
    	
    	public static final int schoolimport = 21;		//通过认证 -- 学校导入
    	
    	public static final int refuse = 30;			//拒绝
}
