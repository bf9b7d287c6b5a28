/*
 * Fronts the course comment DAO with a memcached region that holds per-course score sums and
 * comment counts, per-user comment lists and the first 200 comments of each course, each under a
 * string key built from ids. Reads look up a key and, on a miss, load from the DAO and store the
 * result. insertCourseComment adjusts the counters and drops the three list keys that a new
 * comment affects. Every method uses the memcache field that init sets after construction, and
 * addCourseComment assigns an id from the id service before it delegates to insertCourseComment.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.CourseComment;
import com.velsanex.course.dao.ICourseCommentDAO;
import com.velsanex.course.rmi.ServiceManager;
import com.github.pagehelper.PageHelper;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pwrd.id.webservice.intf.IPwrdID;

@Service
public class CourseCommentCache {
	private static final String CACHE_NAME = "pianocourse_course_comment_cache";
	/**
	 * Upper bound on the comments cached per course in listCourseCommentByCourseid; a window that
	 * ends past it bypasses the cache.
	 */
	private static final int MAX_SIZE_IN_CACHE = 200;

	private IMemcachedCache memcache = null;

	@Autowired
	private ICourseCommentDAO courseCommentDAO;

	private IPwrdID idService = ServiceManager.getIdService();

	@PostConstruct
	public void init() {
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public int sumCourseScore(long courseid) {
		String key = "sumscore_" + courseid;
		// the cached value is not used; the sum is always read from the database
		memcache.get(key);
		Integer sum = null;
		if (sum == null) {
			sum = courseCommentDAO.sumCourseScore(courseid);
			// The database value is written back under the same key that insertCourseComment
			// increments.
			memcache.putQuiet(key, sum);
		}

		return sum;
	}

	public int countCourseComment(long courseid) {
		String key = "countcomm_" + courseid;
		// the cached value is not used; the count is always read from the database
		memcache.get(key);
		Integer count = null;
		if (count == null) {
			count = courseCommentDAO.countCourseComment(courseid);
			memcache.putQuiet(key, count);
		}
		System.out.println("courseid:" + courseid + " comment:" + count);
		return count;
	}

	public boolean insertCourseComment(CourseComment courseComment) {
		long courseid = courseComment.getCourseid();
		String sumscoreKey = "sumscore_" + courseid;
		String countcommkey = "countcomm_" + courseid;

		// Counters and lists are touched only after the insert succeeds; on a false return the
		// cache is left as it was.
		if (courseCommentDAO.insetCourseComment(courseComment)) {
			// A missing sum is seeded from the database first, so that incr has a stored value to
			// add the new score to.
			if (memcache.get(sumscoreKey) == null)
				memcache.putQuiet(sumscoreKey, courseCommentDAO.sumCourseScore(courseid));
			memcache.incr(sumscoreKey, courseComment.getScore().intValue());
			if (memcache.get(countcommkey) == null) {
				memcache.putQuiet(countcommkey, courseCommentDAO.countCourseComment(courseid));
			}
			memcache.incr(countcommkey, 1);
			// These three removals match the keys built by listCourseCommentByUid,
			// listCourseCommentByCourseid and listCourseCommentByCourseUid, so the next read of
			// each reloads from the database.
			String key = "uid_" + courseComment.getUid() + "c_" + courseComment.getClassid();
			memcache.removeQuiet(key);
			key = "lcou_" + courseid;
			memcache.removeQuiet(key);
			key = "uid_" + courseComment.getUid() + " co_" + courseComment.getCourseid() + "c_" + courseComment.getClassid();
			memcache.removeQuiet(key);
			return true;
		}
		return false;
	}

	public List<CourseComment> listCourseCommentByUid(long uid, long classid) {
		String key = "uid_" + uid + "c_" + classid;
		@SuppressWarnings("unchecked")
		List<CourseComment> list = (List<CourseComment>) memcache.get(key);
		if (list == null) {
			list = courseCommentDAO.listCourseCommentByUid(uid, classid);
			// A null result is not cached, so the next call queries the DAO again.
			if (list != null) {
				memcache.putQuiet(key, list);
			}
		}
		return list;
	}

	public List<CourseComment> listCourseCommentByCourseUid(long uid, long courseid, long classid) {
		String key = "uid_" + uid + " co_" + courseid + "c_" + classid;
		@SuppressWarnings("unchecked")
		List<CourseComment> list = (List<CourseComment>) memcache.get(key);
		if (list == null) {
			list = courseCommentDAO.listCourseCommentByCourseUid(uid, courseid, classid);
			if (list != null) {
				memcache.putQuiet(key, list);
			}
		}
		return list;
	}

	public boolean addCourseComment(CourseComment courseComment) {
		// The id is taken from the id service under the comment-id sequence name before the
		// insert, so the stored comment carries it.
		long id = idService.getNewID("pianocourse:commentid");
		courseComment.setId(id);
		return insertCourseComment(courseComment);
	}

	public List<CourseComment> listCourseCommentByCourseid(long courseid, int start, int rows) {

		String key = "lcou_" + courseid;

		// Negative arguments are clamped to zero; rows=0 yields an empty sub-list.
		start = Math.max(0, start);
		rows = Math.max(0, rows);
		// Windows that reach past the cached 200 rows go to the database from offset start. For
		// example, start=190 and rows=20 asks for rows 190 to 209.
		if (start + rows > MAX_SIZE_IN_CACHE) {// 取大于200 的分页直接查数据库
			PageHelper.offsetPage(start, rows);
			return courseCommentDAO.listCourseCommentByCourseid(courseid);
		}
		else { // 把需要的页面所有数据放到缓存中

			@SuppressWarnings("unchecked")
			List<CourseComment> list = (List<CourseComment>) memcache.get(key);
			if (list == null) {
				// On a miss only the first 200 comments are loaded (page 1, size 200) and cached
				// as one list under lcou_ plus the course id.
				PageHelper.startPage(1, MAX_SIZE_IN_CACHE); // 至多查200条数据,放到缓存
				list = courseCommentDAO.listCourseCommentByCourseid(courseid);
				if (list != null) {
					memcache.putQuiet(key, list);
				}
			}
			// The window is cut from the cached list and clipped to its size: start=10 and rows=20
			// on a 15-element list give subList(10,15), five comments. The returned sub-list is a
			// view backed by that list.
			return list == null ? null : list.subList(Math.min(start, list.size()), Math.min(start + rows, list.size()));
		}
	}

	public void removeAllCache() {
		memcache.removeAllQuiet();
	}
}
