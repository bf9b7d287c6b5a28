/*
 * Caches user orders in front of IUserOrderDAO, using one memcached region that init binds after
 * injection; every method that touches memcache needs init to have run first. List methods get
 * order id strings from the DAO, slicing them in memory or letting the DAO page, and turn each id
 * into an order through getUserOrder. Only countMyOrderStatus and countMyOrderTimes store counts.
 * insertOrUpdateOrder writes through the DAO and then removes the cached counts and lists the
 * change affects, so its key prefixes must match the ones the readers build.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.OrderQueryExample;
import com.velsanex.course.bean.UserOrder;
import com.velsanex.course.dao.IUserOrderDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;
import com.tortatix.sns.util.DateUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户订单信息缓存
 *
 */
@Service
public class UserOrderCache
{
	@Autowired
	private IUserOrderDAO dao;
	
	/**
	 * All keys built below live in this one region, so removeAllCache clears every one of them.
	 */
	private static final String CACHE_NAME = "pianocourse_userorder_cache";
	/**
	 * Null until init runs.
	 */
	private IMemcachedCache memcache = null;
	
	@PostConstruct
	public void init()
	{
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}
	
	/**
	 * Looks up "ccorder_"+userId and, on a miss, returns the DAO count. The boxed Integer lets a
	 * miss (null) be told apart from a cached zero.
	 */
	public int countMyOrder(long userId)
	{
		String key = "ccorder_"+userId;
		Integer count = (Integer)memcache.get(key);
		if(count == null)
		{
			count = new Integer(dao.countMyOrder(userId));
			if(count != null && count > 0)
			{
			
			}
		}
		return count;
	}

	
	/**
	 * Returns the slice [start, start+rows) of the user's order ids, clamped to the list size, as
	 * orders. It returns null when the DAO returns null.
	 */
	public List<UserOrder> listMyOrders(long userid, int start, int rows)
	{
		String key = "lmyorders_"+userid;
		List<String> list = null;
		if(list != null)
		{	
			list = list.subList(Math.min(start, list.size()), Math.min(start+rows, list.size()));
		}
		else
		{
			list = dao.listMyOrders(userid);
			if(list != null)
			{
				// The list is stored before slicing, so the cache holds every id rather than one
				// page.
				memcache.putQuiet(key, list);
				// With 7 ids, start 5 and rows 5 this gives subList(5,7), which is 2 ids. Start 10
				// gives subList(7,7), which is empty.
				list = list.subList(Math.min(start, list.size()), Math.min(start+rows, list.size()));
			}
		}
		
		if(list != null)
		{
			List<UserOrder> toList = new ArrayList<UserOrder>();
			// Ids whose order getUserOrder cannot find are dropped, so a page can hold fewer than
			// rows orders.
			for(String orderId: list)
			{
				UserOrder userOrder = this.getUserOrder(orderId);
				if(userOrder != null)
				{
					toList.add(userOrder);
				}
			}
			return toList;
		}
		return null;
	}

	/**
	 * Teacher counts and lists go straight to the DAO, so insertOrUpdateOrder has no cache entry
	 * to clear for them.
	 */
	public int countMyOrderTeacher(long userId)
	{
		
		return dao.countMyOrderTeacher(userId);
	}

	public List<UserOrder> listMyOrdersTeacher(long userid, int start, int rows)
	{
		// Here the DAO does the paging with start and rows.
		List<String> list = dao.listMyOrdersTeacher(userid, start, rows);
		
		if(list != null)
		{
			List<UserOrder> toList = new ArrayList<UserOrder>();
			for(String orderId: list)
			{
				UserOrder userOrder = this.getUserOrder(orderId);
				if(userOrder != null)
				{
					toList.add(userOrder);
				}
			}
			return toList;
		}
		return null;
	}
	
	
	/**
	 * Loads the order from the DAO and stores a non-null result under "simorder_"+orderid. A null
	 * result is returned without being stored.
	 */
	public UserOrder getUserOrder(String orderid)
	{
		String key = "simorder_"+orderid;
		UserOrder benOrder = null;
		if(benOrder == null)
		{
			benOrder = dao.getUserOrder(orderid);
			if(benOrder != null)
			{
				memcache.putQuiet(key, benOrder);
			}
		}
		return benOrder;
	}
	
	public int countMyOrderStatus(long userId, int status)
	{
		// User 12 with status 2 gives "ccorder_status_122".
		String key = "ccorder_status_"+userId+status;
		Integer count = (Integer)memcache.get(key);
		if(count == null)
		{
			count = new Integer(dao.countMyOrderStatus(userId, status));
			// The test is >= 0, so a zero count is cached as well, and a user with no orders in
			// that status is not counted again until the key is removed.
			if(count != null && count >= 0)
			{
				memcache.putQuiet(key, count);
			}
		}
		return count;
	}
	
	/**
	 * Works like listMyOrders under a per-status key, which insertOrUpdateOrder removes when a new
	 * order arrives or an order's status changes.
	 */
	public List<UserOrder> listMyOrdersStatus(long userid, int status, int start, int rows)
	{
		String key = "lorder_status_"+userid+status;
		List<String> list = null;
		if(list != null)
		{	
			list = list.subList(Math.min(start, list.size()), Math.min(start+rows, list.size()));
		}
		else
		{
			list = dao.listMyOrdersStatus(userid, status);
			if(list != null)
			{
				memcache.putQuiet(key, list);
				list = list.subList(Math.min(start, list.size()), Math.min(start+rows, list.size()));
			}
		}
		
		if(list != null)
		{
			List<UserOrder> toList = new ArrayList<UserOrder>();
			for(String orderId: list)
			{
				UserOrder userOrder = this.getUserOrder(orderId);
				if(userOrder != null)
				{
					toList.add(userOrder);
				}
			}	
			return toList;
		}
		return null;
	}
	
	public int countMyOrderStatusTeacher(long userId, int status)
	{	
		return dao.countMyOrderStatusTeacher(userId, status);
	}
	
	public List<UserOrder> listMyOrdersStatusTeacher(long userid, int status, int start, int rows)
	{
		List<String> list = dao.listMyOrdersStatusTeacher(userid, status, start, rows);
		
		if(list != null)
		{
			List<UserOrder> toList = new ArrayList<UserOrder>();
			for(String orderId: list)
			{
				UserOrder userOrder = this.getUserOrder(orderId);
				if(userOrder != null)
				{
					toList.add(userOrder);
				}
			}	
			return toList;
		}
		return null;
	}
	
	public int countMyOrderTimes(long userId, Timestamp begin, Timestamp end)
	{
		// Both begin and end must be non-null, because getTime is called on each. Only
		// removeAllCache removes these window keys.
		String key = "ccorder_times_"+userId+DateUtils.millisecond2String(begin.getTime())+
				DateUtils.millisecond2String(end.getTime());
		Integer count = (Integer)memcache.get(key);
		if(count == null)
		{
			count = new Integer(dao.countMyOrderTimes(userId, begin, end));
			if(count != null && count >= 0)
			{
				memcache.putQuiet(key, count);
			}
		}
		return count;
	}
	
	public List<UserOrder> listMyOrdersTimes(long userid, Timestamp begin, Timestamp end, int start, int rows)
	{
		// The DAO pages with start and rows, and the id list is not cached.
		List<String> list = dao.listMyOrdersTimes(userid, begin, end, start, rows);		
		if(list != null)
		{
			List<UserOrder> toList = new ArrayList<UserOrder>();
			for(String orderId: list)
			{
				UserOrder userOrder = this.getUserOrder(orderId);
				if(userOrder != null)
				{
					toList.add(userOrder);
				}
			}	
			return toList;
		}
		return null;
	}
	
	public int countMyOrderTimesTeacher(long userId, Timestamp begin, Timestamp end)
	{
		return dao.countMyOrderTimesTeacher(userId, begin, end);				
	}
	
	public List<UserOrder> listMyOrdersTimesTeacher(long userid, Timestamp begin, Timestamp end, int start, int rows)
	{
		List<String> list = dao.listMyOrdersTimesTeacher(userid, begin, end, start, rows);		
		if(list != null)
		{
			List<UserOrder> toList = new ArrayList<UserOrder>();
			for(String orderId: list)
			{
				UserOrder userOrder = this.getUserOrder(orderId);
				if(userOrder != null)
				{
					toList.add(userOrder);
				}
			}	
			return toList;
		}
		return null;
	}
	
	
	/**
	 * Returns false and leaves the cache untouched if the DAO write fails. For an order that
	 * already existed, only a status change clears entries. For example, user 5 moving from status
	 * 1 to 2 removes ccorder_status_51, ccorder_status_52, lorder_status_51 and lorder_status_52.
	 */
	public boolean insertOrUpdateOrder(UserOrder ben)
	{
		// The old order must be read before the DAO write, because afterwards its previous status
		// can no longer be found.
		UserOrder oldOrder = getUserOrder(ben.getOrderId());
		
		if(dao.insertOrUpdateOrder(ben) == true)
		{
			String key = "simorder_"+ben.getOrderId();
			if(oldOrder != null)
			{
				//如果状态改变，则删除用户订单的状态列表
				if(oldOrder.getStatus() != ben.getStatus())
				{
					key = "ccorder_status_"+ben.getUserid()+ben.getStatus();
					memcache.removeQuiet(key);
					
					key = "ccorder_status_"+ben.getUserid()+oldOrder.getStatus();
					memcache.removeQuiet(key);
					
					key = "lorder_status_"+ben.getUserid()+ben.getStatus();
					memcache.removeQuiet(key);
					
					key = "lorder_status_"+ben.getUserid()+oldOrder.getStatus();
					memcache.removeQuiet(key);
				}
			}
			else
			{
				// A new order changes the user's full list and total count, the list and count for
				// its status, and its course's order list, so each of these keys is removed.
				key = "lmyorders_"+ben.getUserid();
				memcache.removeQuiet(key);
				
				key = "ccorder_"+ben.getUserid();
				memcache.removeQuiet(key);
				
				key = "ccorder_status_"+ben.getUserid()+ben.getStatus();
				memcache.removeQuiet(key);
				key = "lorder_status_"+ben.getUserid()+ben.getStatus();
				memcache.removeQuiet(key);
				
				//系统课程id下的订单列表
				key = "ors_co_"+ben.getCourseId();
				memcache.removeQuiet(key);
			}
			return true;
		}		
		return false;
	}
	
	/**
	 * Reads the course's id list from the cache, falls back to the DAO on a miss, and returns null
	 * when neither has a list.
	 */
	public List<UserOrder> listOrdersByCourseId(long courseid)
	{
		String key = "ors_co_"+courseid;
		List<String> list = (List<String>)memcache.get(key);
		if(list == null)
		{
			list = dao.listOrdersByCourseId(courseid);
		}
		
		List<UserOrder> toList = null;
		if(list != null)
		{
			toList = new ArrayList<UserOrder>();
			for(String orderId: list)
			{
				UserOrder userOrder = this.getUserOrder(orderId);
				if(userOrder != null)
				{
					toList.add(userOrder);
				}
			}
			return toList;
		}
		
		return toList;
		
	}
	
	public List<UserOrder> listOrdersPassTimeNotPay(Timestamp now)
	{
		// Passes straight through: the DAO returns full orders, so no ids are resolved here.
		return dao.listOrdersPassTimeNotPay(now);
	}
	
	public List<UserOrder> searchListOrders(OrderQueryExample orderQueryExample)
	{
		// Searches always go to the DAO. Only the orders looked up through getUserOrder touch the
		// cache.
		List<String> list = dao.listSearchOrder(orderQueryExample);
		
		List<UserOrder> toList = null;
		if(list != null)
		{
			System.out.println("searchlistorders count:"+list.size());
			toList = new ArrayList<UserOrder>();
			for(String orderId: list)
			{
				UserOrder userOrder = this.getUserOrder(orderId);
				
				if(userOrder != null)
				{
					toList.add(userOrder);
				}
			}
			return toList;
		}
		
		return toList;
	}
	
	public void removeAllCache()
	{
		memcache.removeAllQuiet();
	}
}
