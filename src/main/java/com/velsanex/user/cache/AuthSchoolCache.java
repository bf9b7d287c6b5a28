/*
 * Reads certified school records by id, by name or by creator uid, plus the list and count of all
 * schools. Each read goes to a memcached region first and falls back to the DAO on a miss; DAO
 * results are not written back. When an insert-or-update succeeds for a school that was not found
 * by id beforehand, the cached count and list keys are removed. init must run before any other
 * call, since memcache starts null.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.AuthSchoolInfo;
import com.velsanex.user.dao.IAuthSchoolDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthSchoolCache {
	@Autowired
	private IAuthSchoolDAO dao; // 主存储数据库

	private static final String CACHE_NAME = "eduuser2c_authSchool_cache";
	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public AuthSchoolInfo getAuthSchoolInfoBySchoolId(long id){

		//通过schoolid(数据库中记录id)获取认证学校信息
		String key = new StringBuilder("schoolid_").append(id).toString();
		// Cache key by record id, e.g. id 7 gives "schoolid_7".
		AuthSchoolInfo bean = (AuthSchoolInfo) memcache.get(key);
		if (bean == null) {
			// 间接方式获取缓存信息
			bean = dao.getaAuthSchoolInfoBySchoolId(id);
		}
		return bean;
	}
	
	public AuthSchoolInfo getAuthSchoolInfoBySchoolName(String schoolName){

		//通过学校名称获取认证学校信息
		String key = new StringBuilder("schoolname_").append(schoolName).toString();
		AuthSchoolInfo bean = (AuthSchoolInfo) memcache.get(key);
		if (bean == null) {
			// 间接方式获取缓存信息
			bean = dao.getaAuthSchoolInfoBySchoolName(schoolName);
		}
		return bean;
	}

	// 通过创建者uid获取认证学校信息
	public AuthSchoolInfo getAuthSchoolInfoByCreateid(long id){

		// Creator keys use the prefix "createrid_", so a creator uid equal to some school id does
		// not collide with "schoolid_" keys.
		String key = new StringBuilder("createrid_").append(id).toString();
		AuthSchoolInfo bean = (AuthSchoolInfo) memcache.get(key);
		if (bean == null) {
			// 间接方式获取缓存信息
			bean = dao.getaAuthSchoolInfoByCreaterId(id);
		}
		return bean;
	}

	public boolean insertOrUpdateAuthSchoolInfo(AuthSchoolInfo bean){

		String key = new StringBuilder("schoolid_").append(bean.getId()).toString();
		
		key = new StringBuilder("createrid_").append(bean.getCreaterUid()).toString();
		// The record is looked up before the DAO write so the code can tell a new school from an
		// update. After the write, the record would be found either way.
		AuthSchoolInfo oldAuthSchoolInfo = getAuthSchoolInfoBySchoolId(bean.getId());
		
		//首先调用数据库接口
		if (dao.insertOrUpdateAuthSchoolInfo(bean)) {
			// 新增学校时清除计数和列表缓存
			if (oldAuthSchoolInfo == null )
			{
				// Only a new school changes the total count and the full list, so only then are
				// these two keys dropped. An update to an existing school leaves them in place.
				key = "countpassschool";
				memcache.removeQuiet(key);
				key="allpassschool";
				memcache.removeQuiet(key);
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the list stored under "allpassschool", or the DAO's list on a miss. The cast is
	 * unchecked, so element types are not verified here.
	 */
	public List<Long> listAllAuthSchool(){
    	String key = "allpassschool";
    	@SuppressWarnings("unchecked")
		List<Long> list = (List<Long>)memcache.get(key);
        if (list == null) {
            list = dao.listAllAuthSchool();
        }
        return list;
	}
	
	/**
	 * On a miss it takes the DAO count; the Integer is unboxed when it is returned.
	 */
	public int countAllAuthSchool(){
		String key = "countpassschool";
	    	Integer countInteger = (Integer)memcache.get(key);
	    	if(countInteger == null ) {
	    		countInteger = dao.countAllAuthSchool();
		    }
	        return countInteger;
	}

	/**
	 * Clears every key in the region and always returns true.
	 */
	public boolean removeAllCache() {
		memcache.removeAllQuiet();
		return true;
	}

}
