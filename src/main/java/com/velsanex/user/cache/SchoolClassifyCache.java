/*
 * Looks up school classification lists by school type through a named memcached cache, with the
 * DAO as the fallback when the key is absent. Writes go to the DAO first, and only when it reports
 * success is the cached list for that type removed, so the next read reloads it. The cache handle
 * is fetched in init, which Spring runs after injection, so every other method depends on that
 * call having happened.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.SchoolClassify;
import com.velsanex.user.dao.ISchoolClassifyDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类说明 ： 学校分类缓存管理类。
 * 
 */
@Service
public class SchoolClassifyCache extends Object {
	@Autowired
    private ISchoolClassifyDAO dao;
    
    private static final String CACHE_NAME = "eduuser2c_schoolclassify_cache"; // 缓存模块名

    private IMemcachedCache memcache = null;  // 缓存对象

    @PostConstruct
    public void init() {
        this.memcache = MemcachedCacheManager.getInstance()
                .getCache(CACHE_NAME);
    }

    /**
     * 获取同一类型的学校分类信息。
     * 
     * @param nSchoolType
     *            学校类型。
     * @return
     */
    public List<SchoolClassify> listSchoolClassifies(int nSchoolType) {
    	// The key is "type_" plus the type number, so type 3 gives "type_3". The write path builds
    	// the same key from the bean's school type, which is how a successful write reaches this
    	// entry.
    	String key = new StringBuilder().append("type_").append(nSchoolType).toString();
         @SuppressWarnings("unchecked")
         List<SchoolClassify> list = (List<SchoolClassify>) memcache.get(key);
         if (list == null) {
             // 没有从缓存中获取到，调用dao接口。
        	 list = dao.listSchoolClassifies(nSchoolType);
         }
         return list;
    }
    /**
     * 插入或更新学校分类。
     * 
     * @param bean
     * @return
     */
    public boolean insertOrUpdateSchoolClassify(SchoolClassify bean) {
    	String key = new StringBuilder().append("type_").append(bean.getSchooltype()).toString();
        boolean rtn = dao.insertOrUpdateSchoolClassify(bean);
        if (rtn) {
        	// 成功后，删除缓存。
            memcache.removeQuiet(key);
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
