/*
 * Serves student–school relations from memcached with the DAO as fallback. It covers a single
 * relation by school and user, a school's student id list and count, a paged list and a count by
 * join type, and a student's own school list. Each read returns the cached value when it is
 * present and otherwise the DAO's result. A successful insert or update removes the keys for the
 * relation, for the school's lists and counts, and for the user's school list. init must run
 * before use to obtain the cache handle.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.SchoolsStudent;
import com.velsanex.user.dao.ISchoolsStudentDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类说明 ： 学生用户与学校缓存管理类。
 * 
 * 
 */
@Service
public class SchoolsStudentCache extends Object {
	@Autowired
    private ISchoolsStudentDAO dao;
    
    private static final String CACHE_NAME = "eduuser2c_SchoolsStudent_cache"; // 缓存模块名

    private IMemcachedCache memcache = null;  // 缓存对象

    @PostConstruct
    public void init() {
        this.memcache = MemcachedCacheManager.getInstance()
                .getCache(CACHE_NAME);
    }

    /**
     * 获取学生用户与学校关系记录。
     * 
     * @param schoolid
     *            学校id。
     * @param userid
     *            学生用户id。
     * @return
     */
    public SchoolsStudent getSchoolsStudent(long schoolid, long userid) {
    	// School id and user id are appended with no separator, so school 12 and user 3 give
    	// "schoolstuid_123".
    	String key = new StringBuilder().append("schoolstuid_").append(schoolid).append(userid).toString();
        SchoolsStudent bean = (SchoolsStudent) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
            bean = dao.getSchoolsStudent(schoolid, userid);
        }
        return bean;
    }

    /**
     * 获取学校学生信息列表。
     * 
     * @param schoolid
     * @return
     */
    public List<Long> listSchoolsStudent(long schoolid) {
    	String key = new StringBuilder().append("schoolid_").append(schoolid).toString();
        @SuppressWarnings("unchecked")
        List<Long> bean = (List<Long>) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.listSchoolsStudent(schoolid);
        }
        return bean;
    }
    /**
     * 获取学校学生信息的全部行数。
     * 
     * @param schoolid
     * @return
     */
    public int countSchoolsStudent(long schoolid) {
    	String key = new StringBuilder().append("countschoolid_").append(schoolid).toString();
    	Integer bean = (Integer) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.countSchoolsStudent(schoolid);
        }
        // The Integer is unboxed to int on return, so a null from the DAO when the key is absent
        // throws NullPointerException.
        return bean;
    }
    /**
     * 获取学校学生信息列表（带加入类型）。
     * 
     * @param schoolid
     * @return
     */
    public List<Long> listSchoolsStudentPart(long schoolid, int nType, int start, int rows) {
    	// The key holds the school and the join type but not start or rows. One full list is
    	// fetched per school and type, and then cut into a page.
    	String key = new StringBuilder().append("schoolid_type_").append(schoolid).append(nType).toString();
    	@SuppressWarnings("unchecked")
        List<Long> bean = (List<Long>) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.listSchoolsStudentPart(schoolid, nType);
        	
        }
        // The page bounds are clamped to the list size. With 10 ids, start 8 and rows 5 give
        // subList(8, 10), which is two ids, while start 20 gives an empty list. A negative start,
        // or start plus rows overflowing int, makes subList throw. The result is a view backed by
        // the fetched list, not a copy.
        return bean == null ? null : bean.subList(Math.min(start, bean.size()), Math.min(start + rows, bean.size()));
    }
    /**
     * 获取学校学生信息的全部行数（带加入类型）。
     * 
     * @param schoolid
     * @return
     */
    public int countSchoolsStudentPart(long schoolid, int nType) {
    	String key = new StringBuilder().append("countschoolid_type_").append(schoolid).toString();
    	Integer bean = (Integer) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.countSchoolsStudentPart(schoolid, nType);
        }
        return bean;
    }
    
    /**
     * 获取特定学生加入的学校列表。
     * 
     * @param userid
     * @return
     */
    public List<Long> listmySchools(long userid) {
    	String key = new StringBuilder().append("schoollist_my_").append(userid).toString();
        @SuppressWarnings("unchecked")
        List<Long> bean = (List<Long>) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.listmySchools(userid);
        }
        return bean;
    }

    /**
     * 插入或更新学生用户与学校关系。
     * 
     * @param bean
     * @return
     */
    public boolean insertOrUpdateSchoolsStudent(SchoolsStudent bean) {
        // The DAO write comes first. Only a true result triggers the removals below, and false
        // leaves the cache untouched.
        boolean rtn = dao.insertOrUpdateSchoolsStudent(bean);
        if (rtn) {
        	// 成功后，删除缓存。
        	String key = new StringBuilder().append("schoolstuid_").append(bean.getSchoolId()).append(bean.getUserid()).toString();
            memcache.removeQuiet(key);
            // school相关系的缓存删除。
        	key = new StringBuilder().append("schoolid_").append(bean.getSchoolId()).toString();
            memcache.removeQuiet(key);
            
            key = new StringBuilder().append("countschoolid_").append(bean.getSchoolId()).toString();
            memcache.removeQuiet(key);
            
            // The type list removed is the one for the bean's current join type. For example,
            // school 12 with join type 1 gives "schoolid_type_121".
            key = new StringBuilder().append("schoolid_type_").append(bean.getSchoolId()).append(bean.getJoinType()).toString();
            memcache.removeQuiet(key);
            
            key = new StringBuilder().append("countschoolid_type_").append(bean.getSchoolId()).toString();
            memcache.removeQuiet(key);
            
            // 我的学校列表缓存
            key = new StringBuilder().append("schoollist_my_").append(bean.getUserid()).toString();
            // The user's own school list is also removed, since the relation changed for that
            // user.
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
