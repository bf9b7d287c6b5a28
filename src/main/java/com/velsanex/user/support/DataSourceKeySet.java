/*
 * Plain holder for the master data source key and the list of all keys, which DataSourceAspect
 * reads; the array is returned and stored as given, without copying.
 */
package com.velsanex.user.support;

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
