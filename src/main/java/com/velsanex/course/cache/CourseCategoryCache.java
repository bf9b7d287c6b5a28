/*
 * Caches the course category hierarchy in a named memcached region in front of the category DAO.
 * Single categories, child lists, child id lists and the top-level list are each looked up by key,
 * loaded from the DAO on a miss and stored only when present and non-empty. The full tree is built
 * by recursing through the child lists and cached as one entry; this class removes it only through
 * removeAllCache, which clears the whole region. init must run before any lookup since memcache
 * starts null.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.CourseCategory;
import com.velsanex.course.dao.ICourseCategoryDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课程分类缓存
 */
@Service
public class CourseCategoryCache {

    private static final String CACHE_NAME = "pianocourse_course_category_cache";

    /** 分类缓存 */
    private IMemcachedCache memcache = null;
    
    @Autowired
	private ICourseCategoryDAO courseCategoryDAO;

    @PostConstruct
    public void init() {
	memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
    } 
    
    /**
         * 根据所给分类id获取分类完整信息
     * @param id 分类id
     */
    public CourseCategory getCourseCategory(long id) {
	// A missing id is not stored, so each lookup of it goes to the DAO again.
	String key = "category_" + id;
	CourseCategory courseCategory = (CourseCategory)memcache.get(key);
	if (courseCategory == null) {
		courseCategory = courseCategoryDAO.getCourseCategory(id);
	    if (courseCategory != null) {
		memcache.putQuiet(key, courseCategory);
	    }
	}
	return courseCategory;
    }
    
    public List<CourseCategory> listSubCourseCategory(long parentid) {
    	String key = "subcategorys_" + parentid;
    	List<CourseCategory> courseCategorys = (List<CourseCategory>)memcache.get(key);
    	if (courseCategorys == null) {
    		courseCategorys = courseCategoryDAO.listChildrenCourseCategory(parentid);
    		// Null or empty child lists are not cached and are returned as they came, so a leaf
    		// category reaches the DAO on every call and callers may get null.
    		if (courseCategorys != null && courseCategorys.size() > 0) {
    			memcache.putQuiet(key, courseCategorys);
    		}
    	}
    	return courseCategorys;
    }
    
    public List<Long> listSubCourseCategoryId(long parentid) {
    	// Uses its own prefix, so the id list and the full list for one parent are cached
    	// separately.
    	String key = "subcategoryids_" + parentid;
    	List<Long> courseCategoryids = (List<Long>)memcache.get(key);
    	if (courseCategoryids == null) {
    		courseCategoryids = courseCategoryDAO.listSubCourseCategoryId(parentid);
    		if (courseCategoryids != null && courseCategoryids.size() > 0) {
    			memcache.putQuiet(key, courseCategoryids);
    		}
    	}
    	return courseCategoryids;
    }
    
    /**
     * 获取所有一级分类
     */
    public List<CourseCategory> listFirstCourseCategory() {
    	String key = "firstcategorys";
        List<CourseCategory> courseCategorys = (List<CourseCategory>)memcache.get(key);
        if (courseCategorys == null) {
        	// Parent id 0 gives the top-level categories; they are kept under firstcategorys,
        	// apart from any subcategorys_0 entry.
        	courseCategorys = courseCategoryDAO.listChildrenCourseCategory(0);
        	if (courseCategorys != null && courseCategorys.size() > 0) {
    			memcache.putQuiet(key, courseCategorys);
    		}
        }
    	return courseCategorys;
    }
    
    /**
     * 获取所有分类的树状结构
     * @return id 分类id
     * 		   name 分类名称
     *         cat 分类路径
     *         sub 子分类集合
     */
    public List<Map<String, Object>> listCourseCategoryTree() {
    	String key = "categorytree";
    	List<Map<String, Object>> categoryTree = (List<Map<String, Object>>)memcache.get(key);
    	if (categoryTree == null) {
    		categoryTree = buildCategoryTree(listFirstCourseCategory());
    		if (categoryTree != null && categoryTree.size() > 0) {
    			memcache.putQuiet(key, categoryTree);
    		}
    	}
    	return categoryTree;
    }

    /**
     * 构建所有分类的树状结构
                  * 第一次调用传入所有一级分类
     */
    private List<Map<String, Object>> buildCategoryTree(List<CourseCategory> courseCategorys) {
        // Each category becomes a map with id, name, cat (its path) and sub, where sub comes from
        // recursing on that category's children; a null or empty input gives an empty list, so
        // leaves end with an empty sub. For example, category 1 with one child 2 that has no
        // children gives [{id 1, sub [{id 2, sub []}]}].
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        if (courseCategorys != null && courseCategorys.size() > 0) {
	        for (CourseCategory courseCategory : courseCategorys) {
	            Map<String, Object> map = new HashMap<String, Object>();
	            map.put("id", courseCategory.getId());
	            map.put("name", courseCategory.getName());
	            map.put("cat", courseCategory.getPath());
	            map.put("sub", buildCategoryTree(listSubCourseCategory(courseCategory.getId())));
	            result.add(map);
	        }
	        return result;
        }
        return result;
    }
    
    public void removeAllCache() {
    	memcache.removeAllQuiet();
    }
    
}
