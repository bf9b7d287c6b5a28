package com.velsanex.user.support;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 动态数据源
 */
public class DynamicDataSource extends AbstractRoutingDataSource {

    /**
     * 获取数据库连接时由spring调用，返回一个数据源key
     */
    @Override
    protected Object determineCurrentLookupKey() {
        //DataSourceContextHolder通过一个线程变量返回当前的数据源key
        return DataSourceContextHolder.getDataSource();
    }
}
