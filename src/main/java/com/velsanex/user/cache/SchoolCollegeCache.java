/*
 * Caches school college records under three kinds of key: one per college id, one per school id
 * plus college name, and one holding the list of a school's colleges. Each read tries memcached,
 * then the DAO, and stores a non-null DAO result so later reads hit the cache. A successful insert
 * or update drops the school's list and writes the saved bean straight into the id key and the
 * name key. init must run before any other method, since it fills the cache handle.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.SchoolCollegeInfo;
import com.velsanex.user.dao.ISchoolCollegeDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类说明 ： 学校院系缓存管理类。
 * 
 */
@Service
public class SchoolCollegeCache extends Object {
	@Autowired
    private ISchoolCollegeDAO dao;
    
    private static final String CACHE_NAME = "eduuser2c_schoolcollege_cache"; // 缓存模块名

    /**
     * Stays null until init runs, so any lookup made before that throws NullPointerException.
     */
    private IMemcachedCache memcache = null;  // 缓存对象

    @PostConstruct
    public void init() {
        this.memcache = MemcachedCacheManager.getInstance()
                .getCache(CACHE_NAME);
    }

    /**
     * 根据院系id，获取院系信息。
     * 
     * @param collegeid
     * @return
     */
    public SchoolCollegeInfo getSchoolCollegeInfoByCollegeid(long collegeid) {
    	 String key = new StringBuilder().append("collegeid_").append(collegeid).toString();
         SchoolCollegeInfo bean = (SchoolCollegeInfo) memcache.get(key);
         if (bean == null) {
             // 没有从缓存中获取到，调用dao接口。
             bean = dao.getSchoolCollegeInfoByCollegeid(collegeid);
             if (bean != null) {
                 // 放入缓存.
                 memcache.putQuiet(key, bean);
             }
         }
         return bean;
    }

    /**
     * 根据学校ID、院系名称获取院系信息。
     * 
     * @param schoolid
     * @param collegename
     * @return
     */
    public SchoolCollegeInfo getSchoolCollegeInfoByCollegeName(long schoolid, String collegename) {
    	// The school id and name are joined with no separator, so school 7 with name "Law" gives
    	// "collegename_7Law". The write path must build this key the same way for its put to be
    	// found here.
    	String key = new StringBuilder().append("collegename_").append(schoolid).append(collegename).toString();
        SchoolCollegeInfo bean = (SchoolCollegeInfo) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
            bean = dao.getSchoolCollegeInfoByCollegeName(schoolid, collegename);
            if (bean != null) {
                // 放入缓存.
                memcache.putQuiet(key, bean);
            }
        }
        return bean;
    }

    /**
     * 根据学校id获取学校开设院系。
     * 
     * @param schoolid
     * @return
     */
    public List<SchoolCollegeInfo> listSchoolCollegeInfoBySchoolid(long schoolid){
    	String key = new StringBuilder().append("schoolid_").append(schoolid).toString();
        @SuppressWarnings("unchecked")
        List<SchoolCollegeInfo> list = (List<SchoolCollegeInfo>) memcache.get(key);
        if (list == null) {
            // 没有从缓存中获取到，调用dao接口。
        	list = dao.listSchoolCollegeInfoBySchoolid(schoolid);
            // A null from the DAO is not stored, so a school with no result is asked of the DAO
            // again on every call.
            if (list != null) {
                // 放入缓存.
                memcache.putQuiet(key, list);
            }
        }
        return list;
    }

    /**
     * 插入或更新学校院系。
     * 
     * @param bean
     * @return
     */
    public boolean insertOrUpdateSchoolCollegeInfo(SchoolCollegeInfo bean) {
    	String key = new StringBuilder().append("schoolid_").append(bean.getSchoolId()).toString();
    	String key2 = new StringBuilder().append("collegeid_").append(bean.getCollegeId()).toString();
        boolean rtn = dao.insertOrUpdateSchoolCollegeInfo(bean);
        // A false result from the DAO leaves every key as it was.
        if (rtn) {
        	// 成功后，删除缓存。
            memcache.removeQuiet(key);
            // 放入键值对到缓存中。
            memcache.putQuiet(key2, bean);
            // The list is removed because the bean alone can't rebuild it. The id key and this
            // name key can each hold the bean directly, so the next lookup by id or by name hits
            // the cache.
            key = new StringBuilder().append("collegename_").append(bean.getSchoolId()).append(bean.getCollegeName()).toString();
            memcache.putQuiet(key, bean);
            return true;
        }
        return false;
    }

    /**
     * 删除全部缓存。
     * 
     * @return
     */
    public boolean removeAllCache() {
        memcache.removeAllQuiet();
        return true;
    }
}
