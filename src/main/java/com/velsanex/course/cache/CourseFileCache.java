/*
 * Caches two per-course file lists, all files and displayed files, in a memcached region, and
 * drops both whenever a file of that course is written or deleted. Reads use the lall_ and ldis_
 * keys and fall back to the DAO on a miss. Writes go to the DAO first and call removeCache only
 * after it reports success. A file whose id is 0 gets a new id from the id service before it is
 * saved.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.CourseFile;
import com.velsanex.course.dao.ICourseFileDAO;
import com.velsanex.course.rmi.ServiceManager;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pwrd.id.webservice.intf.IPwrdID;

@Service
public class CourseFileCache {
	
	@Autowired
	private ICourseFileDAO dao;
	
	private static final String CACHE_NAME = "pianocourse_course_file_cache";
	
	private IMemcachedCache memcache = null;
	
	private IPwrdID idService = ServiceManager.getIdService();
	
	@PostConstruct
	public void init() {
		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}
	
	public List<CourseFile> listCourseAllFile(long courseid){
		String key = "lall_" + courseid;
		@SuppressWarnings("unchecked")
		List<CourseFile> list = (List<CourseFile>) memcache.get(key);
		if (list == null) {
			list = dao.listCourseFileByCourseid(courseid);
			// A null DAO result is stored as an empty list, so a course with no files is also
			// served from the cache on later calls.
			if(list == null)
				list = new ArrayList<CourseFile>();
			memcache.putQuiet(key, list);
		}
		return list;
	}
	
	public List<CourseFile> listCourseAllDisplayedFile(long courseid){
		String key = "ldis_" + courseid;
		@SuppressWarnings("unchecked")
		List<CourseFile> list = (List<CourseFile>) memcache.get(key);
		if (list == null) {
			list = dao.listCourseDisplayedFileByCourseid(courseid);
			if(list == null)
				list = new ArrayList<CourseFile>();
			memcache.putQuiet(key, list);
		}
		return list;
	}
	
	/**
	 * insert or update file
	 */
	public boolean insertOrUpdateCourseFile(CourseFile courseFile){
		// A file id of 0 marks a new file; a non-zero id is kept as given.
		if(courseFile.getFileid() == 0){
			long id = idService.getNewID("pianocourse:fileid");
			courseFile.setFileid(id);
		}
		if(dao.insertOrUpdateCourseFile(courseFile)){
			removeCache(courseFile.getCourseid());
			return true;
		}else
			return false;
	}
	
	/**
	 * delete files by id, true when at least one file was deleted
	 */
	public boolean deleteCourseFile(List<Long> fileids){
		try{
			boolean deleted = false;
			for(Long fileid: fileids){
				// The file is read before deletion because its course id is needed afterwards to
				// clear that course's lists.
				CourseFile courseFile = dao.getCourseFileById(fileid);
				
				// Every id is tried. Any exception is printed and the call returns false.
				if(dao.deleteCourseFile(fileid)){
					removeCache(courseFile.getCourseid());
					deleted = true;
				}
			}
			return deleted;
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * remove cache when update file
	 */ 
	public void removeCache(long courseid){
		// Both lists are dropped, since a change to one file can affect either of them.
		memcache.removeQuiet("lall_" + courseid);
		memcache.removeQuiet("ldis_" + courseid);
	}
	
	public void removeAllCache(){
		memcache.removeAllQuiet();
	}
}
