/*
 * Tracks verification stats for each mobile number, keyed by the raw number string in a memcached
 * region. A lookup never returns null. When both the cache and the DAO miss, it builds a fresh
 * MobileVerifyStat for that number and caches it. That fresh object is not saved through the DAO
 * until insertOrUpdateMobileVerifyStat succeeds.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.MobileVerifyStat;
import com.velsanex.user.dao.IMobileVerifyStatDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileVerifyStatCache {
	
	@Autowired
	private IMobileVerifyStatDAO dao;
	
	
	private static final String CACHE_NAME = "eduuser2c_mobile_verify_stat_cache";
	private IMemcachedCache memcache = null;
	
	@PostConstruct
	public void init() {

		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}
	
	public MobileVerifyStat getMobileVerifyStat(String mobile){
		// The key is the number itself with no prefix, e.g. "13800000000".
		String key = mobile;
		MobileVerifyStat mobileVerifyStat = (MobileVerifyStat) memcache.get(key);
		if (mobileVerifyStat == null) {

			mobileVerifyStat = dao.getMobileVerifyStat(mobile);
			
			if (mobileVerifyStat == null) {
				mobileVerifyStat = new MobileVerifyStat(mobile);
			}
			// The entry is cached even when it is the fresh default, so repeated lookups of an
			// unknown number skip the DAO while the entry remains.
			memcache.putQuiet(key, mobileVerifyStat);
		}
		return mobileVerifyStat;
	}
	
	public boolean insertOrUpdateMobileVerifyStat( MobileVerifyStat mobileVerifyStat){
		// The key comes from the bean's own getMobile, and the cache is updated only after the DAO
		// reports success.
		String key = mobileVerifyStat.getMobile();
		if ( dao.insertOrUpdateMobileVerifyStat(mobileVerifyStat)) {

			memcache.putQuiet(key, mobileVerifyStat);
			return true;
		}
		return false;
	}
}
