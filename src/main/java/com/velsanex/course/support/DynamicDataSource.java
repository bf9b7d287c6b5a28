/*
 * Routes each connection request to the target data source whose key DataSourceContextHolder
 * currently holds.
 */
package com.velsanex.course.support;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource extends AbstractRoutingDataSource {
	@Override
	protected Object determineCurrentLookupKey() {
		return DataSourceContextHolder.getDataSource();
	}

}
