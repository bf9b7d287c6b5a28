/*
 * Caches school major records by major id, by college id plus major name, and as the list of a
 * college's majors. Each read goes to memcached first, then to the DAO, and a non-null DAO result
 * is stored back under the same key. After a successful insert or update, the college's list is
 * removed and the saved bean is written into the id key and the name key, keeping the three kinds
 * of key in step with the DAO. The cache handle comes from init, which Spring calls after
 * injecting the DAO.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.SchoolMajorInfo;
import com.velsanex.user.dao.ISchoolMajorDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类说明 ： 学校专业缓存管理类。
 * 
 */
@Service
public class SchoolMajorCache extends Object {
	@Autowired
    private ISchoolMajorDAO dao;
    
    private static final String CACHE_NAME = "eduuser2c_schoolmajor_cache"; // 缓存模块名

    private IMemcachedCache memcache = null;  // 缓存对象

    @PostConstruct
    public void init() {
        this.memcache = MemcachedCacheManager.getInstance()
                .getCache(CACHE_NAME);
    }

    /**
     * 根据专业id获取专业信息。
     * 
     * @param majorid
     *            专业ID。
     * @return
     */
    public SchoolMajorInfo getSchoolMajorInfoByMajorid(long majorid) {
    	 // For example, major id 42 gives "majorid_42". The write path builds the same form from
    	 // the bean's major id.
    	 String key = new StringBuilder().append("majorid_").append(majorid).toString();
         SchoolMajorInfo bean = (SchoolMajorInfo) memcache.get(key);
         if (bean == null) {
             // 没有从缓存中获取到，调用dao接口。
             bean = dao.getSchoolMajorInfoByMajorid(majorid);
             if (bean != null) {
                 // 放入key/bean到缓存.
                 memcache.putQuiet(key, bean);
             }
         }
         return bean;
    }

    /**
     *  根据院系ID及专业名称获取专业信息
     * @param collegeid
     * @param majorname
     * @return
     */
    public SchoolMajorInfo getSchoolMajorInfoByMajorName(long collegeid, String majorname) {
    	// College id and major name are appended with no separator, so college 5 with name "Math"
    	// gives "majorname_5Math".
    	String key = new StringBuilder().append("majorname_").append(collegeid).append(majorname).toString();
        SchoolMajorInfo bean = (SchoolMajorInfo) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
            bean = dao.getSchoolMajorInfoByMajorName(collegeid, majorname);
            if (bean != null) {
                // 放入key/bean到缓存.
                memcache.putQuiet(key, bean);
            }
        }
        return bean;
    }

    /**
     * 根据院系id获取专业信息。
     * 
     * @param collegeid
     * @return
     */
    public List<SchoolMajorInfo> listSchoolMajorInfoByCollegeid(long collegeid) {
    	 String key = new StringBuilder().append("collegeid_").append(collegeid).toString();
         @SuppressWarnings("unchecked")
         List<SchoolMajorInfo> list = (List<SchoolMajorInfo>) memcache.get(key);
         if (list == null) {
             // 没有从缓存中获取到，调用dao接口。
        	 list = dao.listSchoolMajorInfoByCollegeid(collegeid);
             if (list != null) {
                 // 放入列表缓存.
                 memcache.putQuiet(key, list);
             }
         }
         return list;
    }

    /**
     * 插入或更新专业信息。
     * 
     * @param bean
     * @return
     */
    public boolean insertOrUpdateSchoolMajorInfo(SchoolMajorInfo bean) {
    	String key = new StringBuilder().append("collegeid_").append(bean.getCollegeId()).toString();
    	String key2 = new StringBuilder().append("majorid_").append(bean.getMajorId()).toString();
        // The DAO write comes before any cache change, so a failed write leaves the cache as it
        // was.
        boolean rtn = dao.insertOrUpdateSchoolMajorInfo(bean);
        if (rtn) {
        	// 成功后，删除缓存。
            memcache.removeQuiet(key);
            // 放入键值对到缓存中。
            memcache.putQuiet(key2, bean);
            // key is reused for the name key after the list key has been removed. The bean's
            // college id and major name must match what getSchoolMajorInfoByMajorName is called
            // with, or this put is never found.
            key = new StringBuilder().append("majorname_").append(bean.getCollegeId()).append(bean.getMajorName()).toString();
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
