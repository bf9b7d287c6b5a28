/*
 * Reads config.properties once, when the class is first used, into public static fields, and also
 * holds fixed key names for id generation.
 */
package com.velsanex.course.config;

import com.tortatix.sns.util.ConfigLoader;

import java.util.Properties;

public class SystemConfigs
{
	public static String PWRD_ID_SERVICE_URL = null;
	public static String URL_PICDOWN = null;
	
	public static final String ID_GEN_KEY_COURSEID = "pianocourse:courseid";
	
	public static final String ID_GEN_KEY_CLASSID = "pianocourse:classid";
	
	public static final String ID_GEN_KEY_FILEID = "pianocourse:fileid";
	
	public static final String ID_GEN_KEY_COURSECOMMENT = "pianocourse:commentid";
	
	/**
	 * The 600 is replaced by the "remind" property whenever the static block succeeds.
	 */
	public static int  REBUILD_COURSE_REMIND_TIME = 600;
	
	
	static
	{
		// If a key is missing, trim throws a NullPointerException, and a non-numeric remind value
		// throws a NumberFormatException. Either one fails class initialization.
		Properties props = ConfigLoader
				.loadProperties("config.properties");
		PWRD_ID_SERVICE_URL = props.getProperty(
				"pwrd_id_service_url").trim();
		URL_PICDOWN = props.getProperty("PicDown").trim(); 
		
		REBUILD_COURSE_REMIND_TIME = Integer.parseInt( props.getProperty("remind")); 
	}
}
