/*
 * Serves teacher–student relations from memcached with the DAO as fallback. It covers one relation
 * by student and teacher, a teacher's student id list and count, a paged list and a count by join
 * type, and a separate student count by teacher uid. Each read returns the cached value when it is
 * present and otherwise the DAO's result. insertOrUpdateTeacherStudent reads the prior record from
 * the DAO and writes the new one. On success it removes the relation key, the teacher's full list
 * and counts, and the type keys for both the new and the prior join type. init fills the shared
 * cache handle and must run before any call.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.TeacherStudent;
import com.velsanex.user.dao.ITeacherStudentDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类说明 ： 老师用户与学生缓存管理类。
 * 
 */
@Service
public class TeacherStudentCache extends Object{
	@Autowired
    private ITeacherStudentDAO dao;
    
    private static final String CACHE_NAME = "eduuser2c_TeacherStudent_cache"; // 缓存模块名

    private IMemcachedCache memcache = null;  // 缓存对象

    @PostConstruct
    public void init() {
        this.memcache = MemcachedCacheManager.getInstance()
                .getCache(CACHE_NAME);
    }

    /**
     * 获取老师用户与学生关系记录。
     * 
     * @param uid
     *            学生用户id。
     * @param teacherid
     *            老师用户id。
     * @return
     */
    public TeacherStudent getTeacherStudent(long uid, long teacherid) {
    	// The key is the student uid and the teacher id joined by "_", for example 12 and 3 give
    	// "Teacheruid_12_3".
    	String key = new StringBuilder().append("Teacheruid_").append(uid).append("_").append(teacherid).toString();
        TeacherStudent bean = (TeacherStudent) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
            bean = dao.getTeacherStudent(uid, teacherid);
        }
        return bean;
    }

    /**
     * 获取老师班级学生信息列表。
     * 
     * @param teacherid
     * @return
     */
    public List<Long> listTeacherStudent(long teacherid) {
    	// Teacher 3 gives "Teacherid_3". The write path removes this key using the bean's teacher
    	// id.
    	String key = new StringBuilder().append("Teacherid_").append(teacherid).toString();
        @SuppressWarnings("unchecked")
        List<Long> bean = (List<Long>) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.listTeacherStudent(teacherid);
        }
        return bean;
    }
    /**
     * 获取老师班级学生信息的全部行数。
     * 
     * @param teacherid
     * @return
     */
    public int countTeacherStudent(long teacherid) {
    	String key = new StringBuilder().append("countTeacherid_").append(teacherid).toString();
    	Integer bean = (Integer) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.countTeacherStudent(teacherid);
        }
        // The Integer is unboxed on return, so a null from the DAO when the key is absent throws
        // NullPointerException.
        return bean;
    }
    /**
     * 获取老师班级学生信息列表（带加入类型）。
     * 
     * @param teacherid
     * @return
     */
    public List<Long> listTeacherStudentPart(long teacherid, int nType, int start, int rows) {
    	// An underscore separates teacher id and type, so teacher 3 with type 1 gives
    	// "Teacherid_type_3_1". Start and rows are not part of the key, since the page is cut
    	// after the fetch.
    	String key = new StringBuilder().append("Teacherid_type_").append(teacherid).append("_").append(nType).toString();
    	@SuppressWarnings("unchecked")
        List<Long> bean = (List<Long>) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.listTeacherStudentPart(teacherid, nType);
        }
        // With 6 ids, start 4 and rows 4 give subList(4, 6), and rows 0 gives an empty list. A
        // negative start throws IndexOutOfBoundsException. The page is a view of the fetched list.
        return bean == null ? null : bean.subList(Math.min(start, bean.size()), Math.min(start + rows, bean.size()));
    }
    /**
     * 获取老师班级学生信息的全部行数（带加入类型）。
     * 
     * @param teacherid
     * @return
     */
    public int countTeacherStudentPart(long teacherid, int nType) {
    	String key = new StringBuilder().append("countTeacherid_type_").append(teacherid).append("_").append(nType).toString();
    	Integer bean = (Integer) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.countTeacherStudentPart(teacherid, nType);
        }
        return bean;
    }
    
    /**
     * 老师用户的学生数目。
     * 
     * @param teacherUid
     *            老师用户id。
     * @return
     */
    public int countOfTeacherStudent(long teacherUid) {
    	// This count has its own key built from teacherUid. The write path removes
    	// "countOfTeacherStudent_" built from the bean's teacher id, so the two ids must be the
    	// same value for the removal to reach this entry.
    	String key = new StringBuilder().append("countOfTeacherStudent_").append(teacherUid).toString();

        Integer count = (Integer) memcache.get(key);

        if (count == null) {
            // 没有在缓存中找到，调用dao接口。
            count = dao.countOfTeacherStudent(teacherUid);
        }
        
        return count;
    }

    /**
     * 插入或更新老师用户与学生关系。
     * 
     * @param bean
     * @return
     */
    public boolean insertOrUpdateTeacherStudent(TeacherStudent bean) {
        // The old record is read before the write, so the lists of its join type can be removed.
        TeacherStudent old = dao.getTeacherStudent(bean.getUserid(), bean.getTeacherId());
        // old is null for a first insert. In that case the write still runs, and only the new join
        // type's keys are removed.
        boolean rtn = dao.insertOrUpdateTeacherStudent(bean);
        if (rtn) {
        	// 成功后，删除缓存。
        	String key = new StringBuilder().append("Teacheruid_").append(bean.getUserid()).append("_").append(bean.getTeacherId()).toString();
            // Removes the single relation under the same "Teacheruid_<uid>_<teacherid>" form that
            // getTeacherStudent reads.
            memcache.removeQuiet(key);
            // 老师相关的缓存删除。
        	key = new StringBuilder().append("Teacherid_").append(bean.getTeacherId()).toString();
            memcache.removeQuiet(key);
            
            key = new StringBuilder().append("countTeacherid_").append(bean.getTeacherId()).toString();
            memcache.removeQuiet(key);
            
            key = new StringBuilder().append("countOfTeacherStudent_").append(bean.getTeacherId()).toString();
            memcache.removeQuiet(key);
            
            // The lists of the saved bean's join type and of the old record's join type are removed.
            key = new StringBuilder().append("Teacherid_type_").append(bean.getTeacherId()).append("_").append(bean.getJoinType()).toString();
            memcache.removeQuiet(key);
            
            key = new StringBuilder().append("countTeacherid_type_").append(bean.getTeacherId()).append("_").append(bean.getJoinType()).toString();
            memcache.removeQuiet(key);
            
            // When the join type changes, say from 1 to 2, both "Teacherid_type_<tid>_1" and
            // "Teacherid_type_<tid>_2" are removed, along with their counts. When it doesn't
            // change, the same keys are removed a second time, which has no further effect.
            if (old != null) {
            	key = new StringBuilder().append("Teacherid_type_").append(bean.getTeacherId()).append("_").append(old.getJoinType()).toString();
            	memcache.removeQuiet(key);
            	key = new StringBuilder().append("countTeacherid_type_").append(bean.getTeacherId()).append("_").append(old.getJoinType()).toString();
            	memcache.removeQuiet(key);
            }
            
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
