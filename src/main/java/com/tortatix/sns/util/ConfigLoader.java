package com.tortatix.sns.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 配置文件读取工具。配置目录为 $SNS_CONFIG_HOME/eduuser2c_config。
 */
public class ConfigLoader
{
	/**
	 * Environment variable naming the folder that holds the config directory. A system property
	 * of the same name is used when the variable is not set.
	 */
	public static final String CONFIG_HOME_NAME = "SNS_CONFIG_HOME";

	/**
	 * 应用配置目录
	 * Does not log: LogUtil calls this while it is being set up.
	 * @return $SNS_CONFIG_HOME/ConfigConstants.configDirName
	 * @throws IllegalStateException when neither the variable nor the property is set
	 */
	public static File getAppConfigDir()
	{
		String home = System.getenv(CONFIG_HOME_NAME);
		// A blank variable counts as unset and falls back to the system property.
		if (home == null || home.trim().length() == 0) {
			home = System.getProperty(CONFIG_HOME_NAME);
		}
		if (home == null || home.trim().length() == 0) {
			throw new IllegalStateException(CONFIG_HOME_NAME + " is not set");
		}
		// Trimmed so whitespace around the path does not end up in the directory name.
		return new File(home.trim(), ConfigConstants.configDirName);
	}

	/**
	 * 读取配置目录下的properties文件(UTF-8)
	 * @param name file name inside the config directory, e.g. "config.properties"
	 * @return the properties read
	 * @throws IllegalStateException when the file cannot be read, so a caller's static
	 *         initializer fails with the path in its message
	 */
	public static Properties loadProperties(String name)
	{
		// getAppConfigDir's IllegalStateException passes through as it is. Only IOException is
		// wrapped below.
		File file = new File(getAppConfigDir(), name);
		Properties props = new Properties();
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			// Read through a UTF-8 Reader, because Properties.load(InputStream) assumes ISO-8859-1
			// and would garble Chinese values.
			Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
			props.load(reader);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read config file " + file.getAbsolutePath(), e);
		} finally {
			// Closing the underlying stream is enough, since the reader only wraps it.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// nothing left to do
				}
			}
		}
		return props;
	}
}
