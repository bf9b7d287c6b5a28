/*
 * Holds the master data-source key and the array of all keys. The aspect copies the array once
 * when it is constructed, so the setter must run before then.
 */
package com.velsanex.course.support;

public class DataSourceKeySet {
	
	private String masterDataSourceKey;
	
	private String[] allDataSourceKey;

	public String getMasterDataSourceKey() {
		return masterDataSourceKey;
	}

	public void setMasterDataSourceKey(String masterDataSourceKey) {
		this.masterDataSourceKey = masterDataSourceKey;
	}

	public String[] getAllDataSourceKey() {
		return allDataSourceKey;
	}

	public void setAllDataSourceKey(String[] allDataSourceKey) {
		this.allDataSourceKey = allDataSourceKey;
	}
}
