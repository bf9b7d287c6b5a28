package com.velsanex.user.support;

/**
 * 当前线程的数据源key：DataSourceAspect在DAO调用前设置，DynamicDataSource取连接时读取。
 * Each thread sees only its own key; a thread that never had one set reads null, which makes
 * DynamicDataSource fall back to its default target.
 */
public class DataSourceContextHolder {
    /**
     * Nothing here ever removes the value, so a pooled thread keeps the last key set on it.
     */
    private static final ThreadLocal<String> contextHolder = new ThreadLocal<String>();

    /**
     * 设置当前线程的数据源key
     */
    public static void setDataSource(String dataSource) {
        contextHolder.set(dataSource);
    }

    /**
     * 获取当前线程的数据源key
     */
    public static String getDataSource() {
        return contextHolder.get();
    }
}
