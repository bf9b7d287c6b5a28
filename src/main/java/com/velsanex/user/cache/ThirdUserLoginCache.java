/*
 * Maps a third-party login, given as an openid and a login type, to a local user login record
 * through the DAO. The lookup first removes its memcached key and then always reads the DAO, so
 * each call returns the DAO's current answer. The write path passes the bean to the DAO and
 * returns its success flag. init obtains the named cache handle, which the lookup and
 * removeAllCache use.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.ThirdUserLogin;
import com.velsanex.user.dao.IThirdUserLoginDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类说明 ： 第三方登录缓存模块。
 * 
 */
@Service
public class ThirdUserLoginCache extends Object {
	@Autowired
    private IThirdUserLoginDAO dao;
    private static final String CACHE_NAME = "eduuser2c_thirduserlogin_cache"; // 缓存模块名
    private IMemcachedCache memcache = null;  // 缓存对象
    private static final int MAX_SIZE_IN_CACHE = 200;
    @PostConstruct
    public void init() {
        this.memcache = MemcachedCacheManager.getInstance()
                .getCache(CACHE_NAME);
    }

    /**
     * 根据第三方登录用户的openid，获取第三方登录用户与idc登录用户的对应关系。
     * 
     * @param strOpenid
     * @param nThirdType
     * @return
     */
    public ThirdUserLogin getThirdUserLogin(String strOpenid, int nThirdType) {
    	// The key joins openid and type, so openid "abc" with type 2 gives "openid_abctype_2".
    	String key = new StringBuilder().append("openid_").append(strOpenid).append("type_").append(nThirdType).toString();
        // 清除缓存，都从dao接口查找。
    	 memcache.removeQuiet(key);
        ThirdUserLogin bean = null;
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
            bean = dao.getThirdUserLogin(strOpenid, nThirdType);
        }
        return bean;
    }
    /**
     * 插入更新第三方登录用户与idc登录用户的关系。
     * 
     * @param bean
     * @return
     */
    public boolean insertOrUpdateThirdUserLogin(ThirdUserLogin bean) {
    	String key = new StringBuilder().append("openid_").append(bean.getOpenuid()).append("type_").append(bean.getLogintype()).toString();
        // The result is the DAO's flag unchanged, and this method touches no cache entry.
        boolean rtn = dao.insertOrUpdateThirdUserLogin(bean);
        if (rtn) {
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
