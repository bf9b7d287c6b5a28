/*
 * Keeps single messages in a memcached region under keys of the form d_<messageid>. On a miss it
 * loads from the DAO and stores what it finds. List, query and count calls go straight to the DAO
 * and are not cached. Every write goes to the DAO first; insert-or-update then overwrites the
 * cached copy, while delete and publish-field updates drop it so the next getMessage reloads. init
 * must complete before use.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.Message;
import com.velsanex.user.bean.MessageEx;
import com.velsanex.user.dao.IMessageDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MessageCache {
	@Autowired
	private IMessageDAO dao; // 主存储数据库

	private static final String CACHE_NAME = "eduuser2c_message_cache";
	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {

		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public Message getMessage(long messageid) {
		// 通过消息id获取消息
		String key = new StringBuilder("d_").append(messageid).toString();
		// Message id 55 maps to the key "d_55"; the same prefix is used by every method that
		// touches a single message.
		Message message = (Message) memcache.get(key);
		if (message == null) {
			// 间接方式获取缓存信息
			message = dao.getMessage(messageid);
			// Only found messages are cached, so an id with no record is queried again on every
			// call.
			if (message != null) {
				memcache.putQuiet(key, message);
			}
		}
		return message;
	}

	public boolean insertOrUpdateMessage(Message message) {
		String key = new StringBuilder("d_").append(message.getMessageid()).toString();
		// The cache is written only after the DAO reports success, so a failed write leaves any
		// existing entry unchanged.
		if (dao.insertOrUpdateMessage(message)) {
			memcache.putQuiet(key,message);
			return true;
		}
		return false;
	}

	public boolean deleteMessage(long messageid) {
		String key = new StringBuilder("d_").append(messageid).toString();
		// The cache entry is removed after the DAO call whatever that call did, so the next
		// getMessage goes back to the DAO.
		dao.deleteMessage(messageid);
		memcache.removeQuiet(key);
		return false;
	}

	public List<MessageEx> queryMessage(Map<String, Object> params) {
		return dao.QueryMessage(params);
	}

	public List<MessageEx> getMessageByPuhlishId(long publishUid, int nStart, int nRows) {
		return dao.getMessageByPuhlishId(publishUid, nStart, nRows);
	}

	public List<Message> listSchoolMessageByPublishFlag(long schoolId, int type, int publishFlag) {
		return dao.listSchoolMessageByPuhlishFlag(schoolId, type,publishFlag);
	}
	public List<Message> listSchoolMessage(long schoolId, int type) {
		return dao.listSchoolMessage(schoolId, type);
	}

	public int countMessageByPuhlishId(long publishUid) {
		return dao.countMessageByPuhlishId(publishUid);
	}

	public void updateMessagePublishTime(long messageid, int publishTime) {
		// The entry is evicted only when the DAO reports a change; the next getMessage then loads
		// the new publish time.
		if (dao.updateMessagePublishTime(messageid, publishTime)) {
			removeCache(messageid);
		}
	}

	public void updateMessagePublishFlag(long messageid, int publishFlag) {
		if (dao.updateMessagePublishFlag(messageid, publishFlag)) {
			removeCache(messageid);
		}
	}

	/**
	 * Public, so callers that change a message by other routes can evict its single entry.
	 */
	public void removeCache(long messageid) {
		String key = new StringBuilder("d_").append(messageid).toString();
		memcache.removeQuiet(key);
	}

	public void removeAllCache() {
		memcache.removeAllQuiet();
	}
}
