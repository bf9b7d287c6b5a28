/*
 * Configures log4j when the class is first loaded and shares the root logger. The path to
 * log4j.properties is built from the application config directory, and if that lookup throws,
 * log4j's basic console setup is used instead.
 */
package com.tortatix.sns.util;

import java.io.File;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * 日志记录工具
 *
 */
public class LogUtil {
	/**
	 * Set up once during class loading, so the configuration is in place before the logger is
	 * first used.
	 */
	public static final Logger logger = initLogger();
	
	private static Logger initLogger(){
		Logger logger = Logger.getRootLogger();
		
		String fileName = null;
		try {
			fileName = ConfigLoader.getAppConfigDir().getAbsolutePath() + File.separatorChar + "log4j.properties";
		} catch (Exception e) {
			e.printStackTrace();
		} 

		if(fileName == null){
			BasicConfigurator.configure();
			logger.debug("Log4j config file not found! logger basic configured.");
		}else{
			fileName.replace('/', File.separatorChar);
			PropertyConfigurator.configure(fileName);
			logger.debug("loggerConf File: " + fileName);
		}
		return logger;
	}
}
