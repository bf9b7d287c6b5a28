/*
 * Wraps the education-record DAO with a memcached read-through layer. Single-record lookups, by
 * uid alone or by uid and major id, check the cache first and store any non-null database result
 * under that key. The write path saves through the DAO and, only when that succeeds, refreshes
 * both single-record keys and removes list keys built from the major and class. The memcache field
 * is assigned in init after injection, so every method depends on that callback having run.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.SearchUserInfoEx;
import com.velsanex.user.bean.UserEduInfo;
import com.velsanex.user.dao.IUserEduInfoDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserEduInfoCache {

	@Autowired
	private IUserEduInfoDAO dao;

	/**
	 * Region name handed to MemcachedCacheManager once, in init.
	 */
	private static final String CACHE_NAME = "eduuser2c_user_edu_info_cache";

	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	/**
	 * Key is "d_um_" + uid + "_" + major id, e.g. uid 7 and major 12 give "d_um_7_12";
	 * insertOrUpdateUserEduInfo writes the same layout, so a successful save refreshes this entry.
	 */
	public UserEduInfo getUserEduInfoByUidMajorid(long uid, long nmajorid) {
		String key = new StringBuilder("d_um_").append(uid).append("_").append(nmajorid)
				.toString();
		UserEduInfo userEduInfo = (UserEduInfo) memcache.get(key);
		if (userEduInfo == null) {
			userEduInfo = dao.getUserEduInfoByUidMajorid(uid, nmajorid);
			// Null results are not stored, so a missing record is queried from the DAO again on
			// every call.
			if (userEduInfo != null)
				memcache.putQuiet(key, userEduInfo);
		}
		return userEduInfo;
	}

	public UserEduInfo getUserEduInfoByUid(@Param(value = "uid") long uid) {
		// One entry per uid, e.g. "d_u_7"; each successful insertOrUpdateUserEduInfo overwrites it
		// with the record just saved for that uid.
		String key = new StringBuilder("d_u_").append(uid).toString();
		UserEduInfo userEduInfo = (UserEduInfo) memcache.get(key);
		if (userEduInfo == null) {
			userEduInfo = dao.getUserEduInfoByUid(uid);
			if (userEduInfo != null)
				memcache.putQuiet(key, userEduInfo);
		}
		return userEduInfo;

	}

	

	public boolean insertOrUpdateUserEduInfo(UserEduInfo userEduInfo) {
		// Cache keys change only after the DAO reports success; on false, memcache is left as it
		// was.
		if (dao.insertOrUpdateUserEduInfo(userEduInfo)) {
			// 保存数据到缓存
			String key = new StringBuilder("d_um_").append(userEduInfo.getUid()).append("_")
					.append(userEduInfo.getMajorId()).toString();
			memcache.putQuiet(key, userEduInfo);
			key = new StringBuilder("d_u_").append(userEduInfo.getUid()).toString();
			memcache.putQuiet(key, userEduInfo);
			
			//删除专业对应的班级列表的缓存
			key = new StringBuilder("lueduinfo_id_").append(userEduInfo.getMajor()).toString();
			memcache.removeQuiet(key);
			//若该记录为学生,则删除班级列表缓存
			if(!StringUtils.isEmpty(userEduInfo.getCollegeClassName())){
				// The major value and class name are joined with no separator, e.g. major 12 and
				// class "A1" give "lueduinfo_12A1".
				key = new StringBuilder("lueduinfo_").append(userEduInfo.getMajor()).
						append(userEduInfo.getCollegeClassName()).toString();
				memcache.removeQuiet(key);
			}
			//若该记录为老师,则删除专业对应的老师列表的缓存
			else {
				// Uses getMajorId() with the same "lueduinfo_teas_" prefix that
				// listTeachersByMajorId reads.
				key = new StringBuilder("lueduinfo_teas_").append(userEduInfo.getMajorId()).toString();
				memcache.removeQuiet(key);
			}
			return true;
		}
		return false;
	}

	public List<Long> listStudentsByMajorClass(long majorid, String collegeClassName) {
		String key = new StringBuilder("lueduinfo_").
				append(majorid).append(collegeClassName).toString();
		List<Long> list = null;
		if (list == null) {
			list = dao.listStudentsByMajorClass(majorid, collegeClassName);
		}
		return list;
	}
	
	public List<Long> listTeachersByMajorId(long majorid){
		String key = new StringBuilder("lueduinfo_teas_").
				append(majorid).toString();
		// On a miss, the DAO list is returned directly without a put.
		List<Long> list = (List<Long>)memcache.get(key);
		if (list == null) {
			list  = dao.listTeachersByMajorId(majorid);
		}
		return list;
	}

	public List<String> listClassByMajor(long nmajorId) {
		String key = new StringBuilder("lueduinfo_id_").append(nmajorId).toString();
		List<String> list = null;
		if (list == null) {
			list = dao.listClassByMajorId(nmajorId);
		}
		return list;
	}

	/**
	 * Search parameters pass through to the DAO unchanged.
	 */
	public List<SearchUserInfoEx> QueryUserEdus(Map<String, Object> params) {
		return dao.QueryUserEdus(params);
	}
	
	/**
	 * Clears the whole region, including entries for every uid and major.
	 */
	public void removeAllCache(){
		memcache.removeAllQuiet();
	}
	
	
}
