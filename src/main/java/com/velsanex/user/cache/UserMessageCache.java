/*
 * Caches a receiver's messages in memcached: single messages under "d_" keys, and list and count
 * results under keys built from the receiver uid, message type and read flag. List methods clamp
 * paging and send any page that ends past the first 200 rows straight to the DAO. Otherwise they
 * load the first 200 rows and slice out the requested window. Writes and deletes call the DAO
 * first and, on success, either call removeCache to drop that receiver's keys for the type or
 * clear the whole region. init assigns the memcache handle that every method uses.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.UserMessage;
import com.velsanex.user.constants.ReadFlagConstants;
import com.velsanex.user.dao.IUserMessageDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserMessageCache {
	@Autowired
	private IUserMessageDAO dao;

	private static final String CACHE_NAME = "eduuser2c_user_message_cache";

	private IMemcachedCache memcache = null;

	/**
	 * Number of rows loaded for windowed list paths; a page whose start + rows exceeds it goes
	 * straight to the DAO.
	 */
	private static final int MAX_SIZE_IN_CACHE = 200;

	@PostConstruct
	public void init() {
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public UserMessage getUserMessageSingle(long messageid, long receiverUid) {
		// Example: message 40 for receiver 7 gives "d_40_7"; null results are not stored.
		String key = new StringBuilder("d_").append(messageid).append("_")
				.append(receiverUid).toString();
		UserMessage userMessage = (UserMessage) memcache.get(key);
		if (userMessage == null) {
			userMessage = dao.getUserMessageSingle(messageid, receiverUid);
			if (userMessage != null) {

				memcache.putQuiet(key, userMessage);
			}
		}
		return userMessage;
	}

	@SuppressWarnings("unchecked")
	public List<UserMessage> listUserMessageByReceiverUid(long receiverUid,
			int start, int rows, int nType) {
		String key = new StringBuilder("lrec_").append(receiverUid)
				.append(nType).toString();
		// Negative start or rows become 0, so a request for (-5, 10) reads rows 0 to 9.
		start = Math.max(0, start);
		rows = Math.max(0, rows);
		// Example: start 190 with rows 20 sums to 210, which is over 200, so the DAO pages
		// directly; start 180 with rows 20 sums to exactly 200 and stays on the windowed path.
		if (start + rows > MAX_SIZE_IN_CACHE) {
			return dao.listUserMessageByReceiverUid(receiverUid, start, rows,
					nType);
		}
		List<UserMessage> list = null;
		if (list == null) {
			list = dao.listUserMessageByReceiverUid(receiverUid, 0,
					MAX_SIZE_IN_CACHE, nType);
			if (list != null)
				memcache.putQuiet(key, list);
		}
		// subList bounds are clamped to the list size: for a 50-row list, start 40 with rows 20
		// yields rows 40 to 49, and start 60 yields an empty list.
		return list == null ? null : list.subList(Math.min(start, list.size()),
				Math.min(start + rows, list.size()));
	}

	public int countUserMessageByReceiverUid(long receiverUid, int nType) {
		String key = new StringBuilder("crec_").append(receiverUid)
				.append(nType).toString();
		Integer count = null;
		if (count == null) {
			// The DAO's int is boxed and stored only when it is zero or above.
			count = new Integer(dao.countUserMessageByReceiverUid(receiverUid,
					nType));
			if (count != null && count >= 0)
				memcache.putQuiet(key, count);
		}
		return count;
	}

	@SuppressWarnings("unchecked")
	public List<UserMessage> listUserNewMessageByReceiverUid(long receiverUid,
			int start, int rows, int nType, int nHadRead) {
		String key = new StringBuilder("lrec_new_").append(receiverUid)
				.append("nType").append(nType).append(nHadRead).toString();
		start = Math.max(0, start);
		rows = Math.max(0, rows);
		if (start + rows > MAX_SIZE_IN_CACHE) {
			return dao.listUserNewMessageByReceiverUid(receiverUid, start,
					rows, nType, nHadRead);
		}
		List<UserMessage> list = null;
		if (list == null) {
			list = dao.listUserNewMessageByReceiverUid(receiverUid, 0,
					MAX_SIZE_IN_CACHE, nType, nHadRead);
			if (list != null)
				memcache.putQuiet(key, list);
		}
		return list == null ? null : list.subList(Math.min(start, list.size()),
				Math.min(start + rows, list.size()));
	}

	public int countUserNewMessageByReceiverUid(long receiverUid, int nType,
			int nHadRead) {
		String key = new StringBuilder("crec_new_").append(receiverUid)
				.append("nType").append(nType).append(nHadRead).toString();
		Integer count = null;
		if (count == null) {
			count = new Integer(dao.countUserNewMessageByReceiverUid(
					receiverUid, nType, nHadRead));
			if (count != null && count >= 0)
				memcache.putQuiet(key, count);
		}
		return count;
	}

	// 为客户端提供的消息列表接口
	@SuppressWarnings("unchecked")
	public List<UserMessage> listUserNewMessageByReceiverUidToClinet(
			long receiverUid, int start, int rows, int nHadRead) {
		String key = new StringBuilder("lrec_new_toclinet_")
				.append(receiverUid).append(nHadRead).toString();
		start = Math.max(0, start);
		rows = Math.max(0, rows);
		if (start + rows > MAX_SIZE_IN_CACHE) {
			return dao.listUserNewMessageByReceiverUidToClient(receiverUid,
					start, rows, nHadRead);
		}
		// A hit returns a slice of the stored 200-row load without calling the DAO.
		List<UserMessage> list = (List<UserMessage>) memcache.get(key);
		if (list == null) {
			list = dao.listUserNewMessageByReceiverUidToClient(receiverUid, 0,
					MAX_SIZE_IN_CACHE, nHadRead);
			if (list != null)
				memcache.putQuiet(key, list);
		}
		return list == null ? null : list.subList(Math.min(start, list.size()),
				Math.min(start + rows, list.size()));
	}

	public boolean insertOrUpdateUserMessage(UserMessage userMessage) {
		if (dao.insertOrUpdateUserMessage(userMessage)) {
			// removeCache runs before the put because it also drops the "d_" key; in the reverse
			// order the freshly stored entry would be removed.
			removeCache(userMessage.getMessageid(),
					userMessage.getReceiverUid(), userMessage.getMessageType());
			memcache.putQuiet(
					new StringBuilder().append("d_")
							.append(userMessage.getMessageid()).append("_")
							.append(userMessage.getReceiverUid()).toString(),
					userMessage);
			return true;
		}
		return false;
	}

	public boolean deleteUserMessage(long messageid, long receiverUid) {
		// Loads the message, through the cache, to learn its type for removeCache; a missing
		// message counts as already deleted and returns true without a DAO call.
		UserMessage old = getUserMessageSingle(messageid, receiverUid);
		if (old == null)
			return true;

		if (dao.deleteUserMessage(messageid, receiverUid)) {
			removeCache(messageid, receiverUid, old.getMessageType());
			return true;
		}
		return false;
	}

	public boolean deleteUserUnreadMessageByMessageid(long messageid) {
		if (dao.deleteUserUnreadMessageByMessageid(messageid)) {
			// No receiver uid is available to build keys from, so the whole region is cleared.
			memcache.removeAllQuiet();
			return true;
		}
		return false;
	}

	/**
	 * 消息发生变化后所有相关memcache缓存需要清除
	 */
	public void removeCache(long messageid, long receiverUid, int nType) {
		// Drops the single entry, the list and count keys for this type, and both read-flag
		// variants of the new-message list, count and client list keys; keys for other nType
		// values of this receiver stay.
		memcache.removeQuiet(new StringBuilder().append("d_").append(messageid)
				.append("_").append(receiverUid).toString());
		memcache.removeQuiet(new StringBuilder("lrec_").append(receiverUid)
				.append(nType).toString());
		memcache.removeQuiet(new StringBuilder("crec_").append(receiverUid)
				.append(nType).toString());

		memcache.removeQuiet(new StringBuilder("lrec_new_toclinet_")
				.append(receiverUid).append(ReadFlagConstants.NOT_READ).toString());
		memcache.removeQuiet(new StringBuilder("lrec_new_toclinet_")
				.append(receiverUid).append(ReadFlagConstants.READ).toString());
		memcache.removeQuiet(new StringBuilder("lrec_new_").append(receiverUid)
				.append("nType").append(nType).append(ReadFlagConstants.NOT_READ).toString());
		memcache.removeQuiet(new StringBuilder("lrec_new_").append(receiverUid)
				.append("nType").append(nType).append(ReadFlagConstants.READ).toString());
		memcache.removeQuiet(new StringBuilder("crec_new_").append(receiverUid)
				.append("nType").append(nType).append(ReadFlagConstants.NOT_READ).toString());
		memcache.removeQuiet(new StringBuilder("crec_new_").append(receiverUid)
				.append("nType").append(nType).append(ReadFlagConstants.READ).toString());
	}

	public void removeAllCache() {
		memcache.removeAllQuiet();
	}
}
