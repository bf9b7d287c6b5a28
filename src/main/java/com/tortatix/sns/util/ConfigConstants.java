/*
 * Holds the configuration directory name as one shared constant.
 */
package com.tortatix.sns.util;

public class ConfigConstants
{
	public static final String configDirName = "eduuser2c_config";
	
}
