package com.velsanex.course.support;

/**
 * Per-thread data-source key: DataSourceAspect sets it before each DAO call, DynamicDataSource
 * reads it when a connection is opened. A thread that never had a key set gets null, and then
 * the routing data source falls back to its default target.
 */
public class DataSourceContextHolder {

	/**
	 * The value is only ever overwritten, never removed. A pooled thread therefore carries its
	 * last key into its next task.
	 */
	private static final ThreadLocal<String> contextHolder = new ThreadLocal<String>();

	/**
	 * All access is through the static methods.
	 */
	private DataSourceContextHolder() {
	}

	public static void setDataSource(String dataSource) {
		contextHolder.set(dataSource);
	}

	public static String getDataSource() {
		return contextHolder.get();
	}
}
