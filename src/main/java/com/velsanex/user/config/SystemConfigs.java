/*
 * Holds process-wide settings: three URLs loaded from config.properties when the class
 * initializes, and fixed Redis key names for id generation. The URL fields stay null until the
 * static block runs. Reading a key constant on its own does not run that block, because
 * compile-time constants are copied into the calling code.
 */
package com.velsanex.user.config;

import com.tortatix.sns.util.ConfigLoader;

import java.util.Properties;

public class SystemConfigs
{
	//service地址
	public static String PWRD_ID_SERVICE_URL = null;
	
	//图片地址
	public static String PIC_DOWN = null;
	
	//短信网关地址
	public static String SMS_SEND_URL = null;
	
	/****************************************
	 * 注意事项：生成自增Id的key必须不能相同 *
	 ***************************************/
	// 序列号id在redis中的key值
	public static final String ID_GEN_KEY_SERIALID = "eduuser:serialid";
	
	// 用户id在redis中的key值
	public static final String ID_GEN_KEY_UID = "eduuser:uid";
	
	// 教育信息id在redis中的key值
	public static final String ID_GEN_KEY_EDUINFOID = "eduuser:eduinfoid";
	
	// 建议id在redis中的key值
	public static final String ID_GEN_KEY_SUGGESTIONID = "eduuser:suggestionid";
	
	// 公告id在redis中的key值
	public static final String ID_GEN_KEY_MESSAGEID = "eduuser:messageid";
	
	// 大学id在redis中的key值
	public static final String ID_GEN_KEY_UNIVERSITYID = "eduuser:university_id";
	
	// 学校的院系专业id在redis中的key值
	public static final String ID_GEN_KEY_COLLEGEMAJORID = "eduuser:indexId";
	
	// 学校的认证id在redis中的key值
	public static final String ID_AUTH_SCHOOL  = "eduuser:createschool_id";
	
	// 学校的院系id在redis中的key值
	public static final String ID_SCHOOL_COLLEGE  = "eduuser:schoolcollege_id";
	
	// 学校的专业id在redis中的key值
	public static final String ID_SCHOOL_MAJOR  = "eduuser:schoolmajor_id";
	
	// 学校的广告id在redis中的key值
	public static final String ID_SCHOOL_BANNER  = "eduuser:schoolbanner_id";

	
	/**
	 * Runs before any static field is read, so the URLs are set by the time callers see them.
	 */
	static 
	{
		// Each of the three keys must exist. getProperty returns null for a missing key, and the
		// trim call then throws, so class initialization fails for the rest of the run.
		Properties props = ConfigLoader.loadProperties("config.properties");
		// Trim removes the trailing whitespace that Properties.load keeps in a value.
		PWRD_ID_SERVICE_URL = props.getProperty("pwrd_id_service_url").trim();
		PIC_DOWN = props.getProperty("PicDown").trim();
		SMS_SEND_URL = props.getProperty("sms_send_url").trim();
	}
}
