package com.tortatix.sns.util;

//This class is used to configure some constants

public class ConfigConstants {
	/**
	 * Name of the configuration directory.
	 */
	public final static String configDirName = "pianocourse_config";
}
