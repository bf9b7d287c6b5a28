package com.velsanex.user.constants;

/**证件状态
 * 
 */
public class CerificateTypeConstant 
{
    /**
     * Certificate kinds and target application kinds reuse 1 and 2, so a bare value is ambiguous
     * without its column.
     */
    public static final int educational = 1;    //学历证书 -- 申请教师认证
	
	public static final int teachercert = 2;    //教师资格证 -- 申请教师认证
	
	public static final int other = 10;    		//其他证件 -- 申请教师认证
	
	public static final int toAuthTeacher = 1;    	//向教师认证申请提供的证件
	
	public static final int toAuthSchool = 2;    	//向学校认证申请提供的证件
	
}
