/*
 * Serves teacher–school relations from memcached with the DAO as fallback. It covers a single
 * relation by school and user; a school's teacher lists and counts, in full, by join type, and for
 * passed teachers; a teacher's schools in full, by status and by join way; and a lookup by teacher
 * uid. Only listmySchools stores its DAO result back, and the star-teacher list bypasses the
 * cache. insertOrUpdateSchoolTeacher reads the prior relation and writes through the DAO. On
 * success it removes keys for the relation and the teacher's lists, and, when a prior relation
 * existed, the school-wide lists. init supplies the cache handle and must run first.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.SchoolsTeacher;
import com.velsanex.user.dao.ISchoolsTeacherDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类说明 ： 老师用户与学校缓存管理类。
 * 
 */
@Service
public class SchoolsTeacherCache extends Object {
	@Autowired
    private ISchoolsTeacherDAO dao;
    
    private static final String CACHE_NAME = "eduuser2c_SchoolsTeacher_cache"; // 缓存模块名

    private IMemcachedCache memcache = null;  // 缓存对象

    @PostConstruct
    public void init() {
        this.memcache = MemcachedCacheManager.getInstance()
                .getCache(CACHE_NAME);
    }

    /**
     * 获取老师用户与学校关系记录。
     * 
     * @param schoolid
     *            学校id。
     * @param userid
     *            老师用户id。
     * @return
     */
    public SchoolsTeacher getSchoolTeacher(long schoolid, long userid) {
    	// For example, school 12 and user 3 give "schoolteaid_123". The write path removes a key
    	// of the same form.
    	String key = new StringBuilder().append("schoolteaid_").append(schoolid).append(userid).toString();
        SchoolsTeacher bean = (SchoolsTeacher) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
            bean = dao.getSchoolTeacher(schoolid, userid);
        }
        return bean;
    }

    /**
     * 获取学校老师信息列表。
     * 
     * @param schoolid
     * @return
     */
    public List<Long> listSchoolTeachers(long schoolid) {
    	String key = new StringBuilder().append("schoolid_").append(schoolid).toString();
        @SuppressWarnings("unchecked")
        List<Long> bean = (List<Long>) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.listSchoolTeachers(schoolid);
        }
        return bean;
    }
    /**
     * 获取学校老师信息的全部行数。
     * 
     * @param schoolid
     * @return
     */
    public int countSchoolTeachers(long schoolid) {
    	String key = new StringBuilder().append("countschoolid_").append(schoolid).toString();
    	Integer bean = (Integer) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.countSchoolTeachers(schoolid);
        }
        // The Integer is unboxed on return, so a null from the DAO when the key is absent throws
        // NullPointerException.
        return bean;
    }
    /**
     * 获取学校老师信息列表（带加入类型）。
     * 
     * @param schoolid
     * @return
     */
    public List<Long> listSchoolTeachersPart(long schoolid, int nType, int start, int rows) {
    	// The key holds the school and the type but not the page, so the whole list for that type
    	// is fetched and then sliced.
    	String key = new StringBuilder().append("schoolid_type_").append(schoolid).append(nType).toString();
    	@SuppressWarnings("unchecked")
        List<Long> bean = (List<Long>) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.listSchoolTeachersPart(schoolid, nType);
        }
        // Both bounds are clamped to the list size. With 4 ids, start 2 and rows 5 give subList(2,
        // 4), and start 9 gives subList(4, 4), an empty list. A negative start throws
        // IndexOutOfBoundsException.
        return bean == null ? null : bean.subList(Math.min(start, bean.size()), Math.min(start + rows, bean.size()));
    }
    /**
     * 获取学校老师信息的全部行数（带加入类型）。
     * 
     * @param schoolid
     * @return
     */
    public int countSchoolTeachersPart(long schoolid, int nType) {
    	String key = new StringBuilder().append("countschoolid_type_").append(schoolid).append(nType).toString();
    	Integer bean = (Integer) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.countSchoolTeachersPart(schoolid, nType);
        }
        return bean;
    }
    /**
     * 获取学校已通过的老师信息列表。
     * 
     * @param schoolid
     * @return
     */
    public List<Long> listSchoolTeachersHadPass(long schoolid, int start, int rows) {
    	// The passed list is cached per school only. As with the paged type list, each call cuts
    	// its page from the full list.
    	String key = new StringBuilder().append("schoolid_pass_").append(schoolid).toString();
    	@SuppressWarnings("unchecked")
    	List<Long> bean = (List<Long>) memcache.get(key);
    	if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.listSchoolTeachersPass(schoolid);
        }
    	// The same clamping applies here: with 3 ids and start 3, subList(3, 3) returns an empty
    	// list rather than throwing.
    	return bean == null ? null : bean.subList(Math.min(start, bean.size()), Math.min(start + rows, bean.size()));
    }
    /**
     * 获取学校已通过的老师信息的全部行数。
     * 
     * @param schoolid
     * @return
     */
    public int countSchoolTeachersHadPass(long schoolid) {
    	String key = new StringBuilder().append("countschoolid_pass_").append(schoolid).toString();
    	Integer bean = (Integer) memcache.get(key);
    	if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.countSchoolTeachersPass(schoolid);
        }
    	return bean;
    }
    /**
     * 获取特定老师加入的学校列表。
     * 
     * @param userid
     * @return
     */
    public List<Long> listmySchools(@Param("userid") long userid) {
    	String key = new StringBuilder().append("schoollist_my_").append(userid).toString();
        @SuppressWarnings("unchecked")
        List<Long> bean = (List<Long>) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
        	bean = dao.listmySchools(userid);
            // Unlike the other reads here, a non-null DAO result is written back. Later calls for
            // this user then hit the cache until the write path removes "schoollist_my_" for that
            // user.
            if (bean != null) {
                // 放入列表缓存.
                memcache.putQuiet(key, bean);
            }
        }
        return bean;
    }

    /**
     * 插入或更新老师用户与学校关系。
     * 
     * @param bean
     * @return
     */
    public boolean insertOrUpdateSchoolTeacher(SchoolsTeacher bean) {
    	// 得到旧的该关系，如果存在，就能得到旧的该关系状态。
    	SchoolsTeacher old = getSchoolTeacher(bean.getSchoolId(), bean.getUserid());
        // Reading old before this write is what lets the old status key be built. After the write,
        // a DAO read would return the new status.
        boolean rtn = dao.insertOrUpdateSchoolTeacher(bean);
        if (rtn) {
        	// 成功后，删除缓存。
        	String key = new StringBuilder().append("schoolteaid_").append(bean.getSchoolId()).append(bean.getUserid()).toString();
            // The relation key is removed whether or not an old relation existed.
            memcache.removeQuiet(key);
            // 已存在该关系，需要删除之前的相关缓存
            if (old != null) {
            	// school相关系的缓存删除。
            	key = new StringBuilder().append("schoolid_").append(bean.getSchoolId()).toString();
                memcache.removeQuiet(key);
                
                key = new StringBuilder().append("countschoolid_").append(bean.getSchoolId()).toString();
                memcache.removeQuiet(key);
                
                key = new StringBuilder().append("schoolid_type_").append(bean.getSchoolId()).append(bean.getJoinType()).toString();
                memcache.removeQuiet(key);
                
                // This key appends the bean's new status after the school id, so school 12 with
                // status 2 gives "countschoolid_type_122".
                key = new StringBuilder().append("countschoolid_type_").append(bean.getSchoolId()).append(bean.getStatus()).toString();
                memcache.removeQuiet(key);

                key = new StringBuilder().append("schoolid_pass_").append(bean.getSchoolId()).toString();
                memcache.removeQuiet(key);
                
                key = new StringBuilder().append("countschoolid_pass_").append(bean.getSchoolId()).toString();
                memcache.removeQuiet(key);
                // 我的学校状态列表缓存。
                key = new StringBuilder().append("schoollist_mystatus_").append(old.getUserid()).append(old.getStatus()).toString();
                // The old status key uses old.getUserid() and old.getStatus(). When the status
                // changes, say from 0 to 1, the "schoollist_mystatus_<uid>0" key here and the "1"
                // key below are both removed.
                memcache.removeQuiet(key);
            }
            // 我的学校列表缓存
            key = new StringBuilder().append("schoollist_my_").append(bean.getUserid()).toString();
            // These user keys are removed on every successful write, including a first insert
            // where old is null.
            memcache.removeQuiet(key);
            key = new StringBuilder().append("schoollist_mystatus_").append(bean.getUserid()).append(bean.getStatus()).toString();
            memcache.removeQuiet(key);
            // 我的学校加入方式列表缓存。
            key = new StringBuilder().append("schoollist_myway_").append(bean.getUserid()).append(bean.getJoinType()).toString();
            memcache.removeQuiet(key);
            
            return true;
        }
        return false;
    }
    
    /**
     * Returns the teacher's relations with the given status. Uid and status are joined with no
     * separator, so uid 9 with status 1 gives "schoollist_mystatus_91", the same form the write
     * path removes.
     */
    public List<SchoolsTeacher> listMySchoolsBystatus(long uid, int status) {
    	 String key = new StringBuilder().append("schoollist_mystatus_").append(uid).append(status).toString();
         @SuppressWarnings("unchecked")
         List<SchoolsTeacher> bean = (List<SchoolsTeacher>) memcache.get(key);
         if (bean == null) {
             // 没有从缓存中获取到，调用dao接口。
         	bean = dao.listMySchoolsBystatus(uid, status);
         }
         return bean;
    }
    
    /**
     * Same pattern by join way: uid 9 with way 2 gives "schoollist_myway_92". The write path
     * removes this key using the bean's join type.
     */
    public List<SchoolsTeacher> listMySchoolsByWay(long uid, int nway) {
    	 String key = new StringBuilder().append("schoollist_myway_").append(uid).append(nway).toString();
         @SuppressWarnings("unchecked")
         List<SchoolsTeacher> bean = (List<SchoolsTeacher>) memcache.get(key);
         if (bean == null) {
             // 没有从缓存中获取到，调用dao接口。
         	bean = dao.listMySchoolsByway(uid, nway);
         }
         return bean;
    }

    /**
     * 根据老师uid，获取老师所在学校信息。
     * 
     * @param teacherUid
     *            老师uid。
     * @return 老师所在的学校关系记录。
     */
    public SchoolsTeacher getSchoolTeacherByTeacherUid(long teacherUid) {
        // The key holds only the teacher uid, so teacherUid 9 gives "schoolteacher_9".
        String key = new StringBuilder().append("schoolteacher_").append(
                teacherUid).toString();

        SchoolsTeacher bean = (SchoolsTeacher) memcache.get(key);
        if (bean == null) {
            // 没有从缓存中获取到，调用dao接口。
            bean = dao.getSchoolTeacherByTeacherUid(teacherUid);
        }

        return bean;
    }

    /**
     * 得到学校的明星老师id列表。
     * 
     * @param schoolId
     *            学校id。
     * @return 明星老师id列表。
     */
    public List<Long> listSchoolStarTeacherIds(long schoolId) {
        // 不经过缓存，直接调用dao接口。
        return dao.listSchoolStarTeacherIds(schoolId);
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
