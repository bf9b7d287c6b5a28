/*
 * Caches each school's banner list under the key schoolbns_<schoolId> in a memcached region,
 * filling it from the DAO on a miss. Single-banner lookups and counts go straight to the DAO.
 * Insert and delete evict the school's list, so the next listSchoolBanner reloads it.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.SchoolBanner;
import com.velsanex.user.dao.ISchoolBannerDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SchoolBannerCache {

	private static final String CACHE_NAME = "eduuser2c_school_banner_cache";
	private IMemcachedCache memcache = null;
	
	@Autowired
	private ISchoolBannerDAO dao; // 主存储数据库

	@PostConstruct
	public void init() {
		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public SchoolBanner getSchoolBanner(long bannerid) {
		return dao.getSchoolBanner(bannerid);
	}

	public List<SchoolBanner> listSchoolBanner(long schoolId) {
		// School id 12 gives the key "schoolbns_12".
		String key = new StringBuilder("schoolbns_").append(schoolId).toString();
		List<SchoolBanner> schoolBanners = (List<SchoolBanner>) memcache.get(key);
		if (schoolBanners == null) {
			schoolBanners = dao.listSchoolBanner(schoolId);
			// A null list from the DAO is not cached, so the next call queries the DAO again.
			if (schoolBanners != null) {
				memcache.putQuiet(key, schoolBanners);
			}
		}
		return schoolBanners;
	}
	
	public void insertSchoolBanner (SchoolBanner schoolBanner){
		// The list is evicted only when the DAO insert returns true.
		if (dao.insertSchoolBanner(schoolBanner)) {
			removeCache(schoolBanner.getSchoolId());
		}
	}

	public void deleteSchoolBanner(long bannerid) {
		// The banner is loaded before deletion to learn its school id. A nonexistent bannerid
		// makes the last line throw.
		SchoolBanner schoolBanner = dao.getSchoolBanner(bannerid);
		dao.deleteSchoolBanner(bannerid);
		removeCache(schoolBanner.getSchoolId());
	}

	public int countOfSchoolBanner(long schoolId) {
		return dao.countOfSchoolBanner(schoolId);
	}

	/**
	 * Public, so callers that change banners elsewhere can evict a school's cached list.
	 */
	public void removeCache(long schoolId) {
		memcache.removeQuiet(new StringBuilder("schoolbns_").append(schoolId).toString());
	}
}
