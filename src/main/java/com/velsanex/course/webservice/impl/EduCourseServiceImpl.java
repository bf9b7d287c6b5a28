/*
 * Serves the course web-service calls for courses, their classes, enrolled students, files,
 * comments, categories, reminders and orders, most of them by passing the call straight to one
 * injected cache bean or DAO. Some tables are read or written through a cache bean and some
 * directly through a DAO. After a DAO write, deleteCourseFiles clears the matching cache by hand.
 * New course and class ids come from a shared id service. Many list methods page their query with
 * PageHelper, which must be armed right before the one query it pages. Ending or cancelling a
 * class feeds back into its course record by raising the finished count, which can mark the whole
 * course finished. Signing a student up stores an order first, and only after that creates or
 * resets the enrolment row that refers to it.
 */
package com.velsanex.course.webservice.impl;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseCategory;
import com.velsanex.course.bean.CourseClass;
import com.velsanex.course.bean.CourseClassifyInfo;
import com.velsanex.course.bean.CourseClassifys;
import com.velsanex.course.bean.CourseComment;
import com.velsanex.course.bean.CourseFile;
import com.velsanex.course.bean.CourseMessage;
import com.velsanex.course.bean.CourseQueryExample;
import com.velsanex.course.bean.CourseStudent;
import com.velsanex.course.bean.HadSendServerCourseMsg;
import com.velsanex.course.bean.OrderQueryExample;
import com.velsanex.course.bean.ShowCourseClass;
import com.velsanex.course.bean.SignMessage;
import com.velsanex.course.bean.UserCourseRemindInfo;
import com.velsanex.course.bean.UserOrder;
import com.velsanex.course.cache.CourseBasicInfoCache;
import com.velsanex.course.cache.CourseCategoryCache;
import com.velsanex.course.cache.CourseClassCache;
import com.velsanex.course.cache.CourseClassifyCache;
import com.velsanex.course.cache.CourseCommentCache;
import com.velsanex.course.cache.CourseFileCache;
import com.velsanex.course.cache.CourseStudentCache;
import com.velsanex.course.cache.HadSendServerCourseMsgCache;
import com.velsanex.course.cache.HadSendUserCourseRemindCache;
import com.velsanex.course.cache.UserCourseRemindCache;
import com.velsanex.course.cache.UserOrderCache;
import com.velsanex.course.constants.CourseStateConstants;
import com.velsanex.course.dao.ICourseBasicInfoDAO;
import com.velsanex.course.dao.ICourseClassDAO;
import com.velsanex.course.dao.ICourseCommentDAO;
import com.velsanex.course.dao.ICourseFileDAO;
import com.velsanex.course.dao.ICourseStudentDAO;
import com.velsanex.course.dao.ISignMessage;
import com.velsanex.course.rmi.ServiceManager;
import com.velsanex.course.service.ICourseService;
import com.velsanex.course.webservice.intf.IEduCourseService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.tortatix.sns.util.CommonFunction;
import com.tortatix.sns.util.DateUtils;
import com.tortatix.sns.util.JsonUtil;
import com.tortatix.sns.util.LogUtil;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.codehaus.jackson.node.ObjectNode;
import org.springframework.beans.factory.annotation.Autowired;

import pwrd.id.webservice.intf.IPwrdID;

public class EduCourseServiceImpl implements IEduCourseService {

    /**
     * Spring injects the cache beans and DAOs after the object is built, so none of them can be
     * used from a constructor or a field initialiser. Several tables can be reached through both a
     * cache bean and a DAO, and both paths are used below.
     */
    @Autowired
    private CourseClassifyCache courseClassifyCache;
    @Autowired
    private CourseClassCache courseClassCache;
    @Autowired
    private CourseBasicInfoCache courseBasicInfoCache;
    @Autowired
    private ICourseBasicInfoDAO courseBasicInfoDAO;
    @Autowired
    private ICourseStudentDAO courseStudentDAO;
    @Autowired
    private CourseStudentCache courseStudentCache;
    @Autowired
    private ICourseClassDAO courseClassDAO;
    @Autowired
    private ICourseFileDAO courseFileDAO;
    @Autowired
    private ICourseService courseService;
    @Autowired
    private CourseCommentCache courseCommentCache;
    @Autowired
    private ICourseCommentDAO courseCommentDAO;
    @Autowired
    private UserOrderCache userOrderCache;
    @Autowired
    private CourseCategoryCache courseCategoryCache;
    @Autowired
    private UserCourseRemindCache courseRemindCache;
    @Autowired
    private CourseFileCache courseFileCache;
    @Autowired
    private HadSendServerCourseMsgCache hadSendServerCourseMsgCache;
    @Autowired
    private HadSendUserCourseRemindCache hadSendUserCourseRemindCache;
    @Autowired
    private ISignMessage signMessageDAO;

    /**
     * Taken from ServiceManager once, when the instance is built, rather than injected. It hands
     * out ids per named key: one key for course ids and another for class ids.
     */
    private IPwrdID idService = ServiceManager.getIdService();

    /**
     * 获取指定课程分类的所有下级课程分类（不包括自身）
     */
    @Override
    public List<CourseClassifys> getCourseChildClassify(int classifyid) {
        return courseClassifyCache.listNextCourseClassify(classifyid);
    }

    /**
     * 获取指定课程分类信息
     */
    @Override
    public CourseClassifyInfo getCourseClassifyInfo(int classifyid) {
        return courseClassifyCache.getCourseClassifyInfo(classifyid);
    }

    /**
     * Returns length characters, each picked by SecureRandom from the 36 lower-case letters and
     * digits in base. With length 6 there are 36^6 = 2,176,782,336 possible codes. A length of 0
     * returns an empty string.
     */
    private String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 先创建课程基本信息再增加对应的课程班信息
     *
     * @param courseBasicInfo
     * @param courseClasss
     * @param courseStudents
     */
    @Override
    public void createCourse(CourseBasicInfo courseBasicInfo, List<CourseClass> courseClasss, List<CourseStudent> courseStudents) {
        // Ids are set before courseService.createCourse runs, so the course, every class and every
        // student row reach it already linked by the same courseid.
        long courseid = idService.getNewID("pianocourse:courseid");
        courseBasicInfo.setCourseid(courseid);
        if (courseClasss != null && courseClasss.size() > 0) {
            for (CourseClass courseClass : courseClasss) {
                // Each class gets its own id from the class key. A null or empty list is skipped,
                // so a course can be created with no classes.
                courseClass.setClassid(idService.getNewID("pianocourse:classid"));
                courseClass.setCourseid(courseid);//并且设置对应的courseid
            }

        }
        // Students receive only the courseid here; their other fields are passed on as the caller
        // set them.
        if (courseStudents != null && courseStudents.size() > 0) {
            for (CourseStudent courseStudent : courseStudents) {
                courseStudent.setCourseid(courseid);
            }
        }

        String strCode = null;
        int nCount = 0;
        // Draws 6-character codes until courseBasicInfoCache reports that no course uses the code.
        // Each clash is printed and a new code is drawn, so the loop only ends with a code that
        // was free when checked.
        do {
            strCode = getRandomString(6);
            // 不能重复
            nCount = courseBasicInfoCache.courseCodeIsExist(strCode);
            if (nCount > 0) {
                System.out.println("code is exist, get code again :" + strCode);
            }
        } while (nCount > 0);
        courseBasicInfo.setMobileCameraCode(strCode);

        courseBasicInfo.setCourseStatus(5);// 设置草稿状态

        // Storing the course, its classes and its students is left to courseService, which
        // receives the lists with the ids set above.
        courseService.createCourse(courseBasicInfo, courseClasss, courseStudents);
    }

    @Override
    public long createCourse(CourseBasicInfo courseBasicInfo) {
        // Same id and code steps as the three-argument createCourse, but only the course record is
        // stored, through the cache bean, and the new id is returned. A caller adding classes
        // later must set this courseid on them itself, because createCourseClass assigns only the
        // classid.
        long courseid = idService.getNewID("pianocourse:courseid");
        courseBasicInfo.setCourseid(courseid);
        String strCode = null;
        int nCount = 0;
        do {
            strCode = getRandomString(6);
            // 不能重复
            nCount = courseBasicInfoCache.courseCodeIsExist(strCode);
            if (nCount > 0) {
                System.out.println("code is exist, get code again :" + strCode);
            }
        } while (nCount > 0);
        courseBasicInfo.setMobileCameraCode(strCode);
        courseBasicInfo.setCourseStatus(5);// 设置草稿状态
        // The store result is not read; the id is returned whether or not the write succeeded.
        courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
        return courseid;
    }


    @Override
    public void updateCourse(CourseBasicInfo courseBasicInfo, List<CourseClass> courseClasss, List<CourseStudent> courseStudents) {
        // Every class passed in gets a fresh classid, including one that already had an id, before
        // courseService.updateCourse stores the set. Students are passed on unchanged.
        if (courseClasss != null && courseClasss.size() > 0) {
            for (CourseClass courseClass : courseClasss) {
                courseClass.setClassid(idService.getNewID("pianocourse:classid"));
            }
        }
        courseService.updateCourse(courseBasicInfo, courseClasss, courseStudents);
    }

    /**
     * 增加课程报名用户
     *
     * @param courseStudent 课程学生
     */
    @Override
    public void addCourseStudent(CourseStudent courseStudent) {
        courseStudentDAO.insertOrUpdateCourseStudent(courseStudent);
    }

    /**
     * 增加课程报名用户
     *
     * @param courseStudents 课程学生对象数组
     */
    @Override
    public void addCourseStudent(List<CourseStudent> courseStudents) {
        // A null or empty list makes no DAO call.
        if (courseStudents != null && courseStudents.size() > 0) {
            courseStudentDAO.insetBatchCourseStudnets(courseStudents);
        }
    }

    /**
     * 创建班级
     *
     * @param courseClass 班级对象
     */
    @Override
    public void createCourseClass(CourseClass courseClass) {
        // Only classid is assigned here; courseid and every other field must already be set by the
        // caller.
        courseClass.setClassid(idService.getNewID("pianocourse:classid"));
        courseClassDAO.insertOrUpdateCourseClass(courseClass);
    }

    /**
     * 创建班级
     *
     * @param courseClasss 班级对象存数组
     */
    @Override
    public void createCourseClass(List<CourseClass> courseClasss) {
        // A null or empty list makes no id requests and no DAO call. Otherwise every class gets
        // its id first, and then all of them are inserted in one batch call.
        if (courseClasss != null && courseClasss.size() > 0) {
            for (CourseClass courseClass : courseClasss) {
                courseClass.setClassid(idService.getNewID("pianocourse:classid"));
            }
            courseClassDAO.insertBatchCourseClasss(courseClasss);
        }
    }

    @Override
    public CourseBasicInfo getCourseBasicInfoByCourseidAndCreateUid(long courseid, long createUid) {
        return courseBasicInfoCache.getCourseBasicInfoByCourseidAndCreateUid(courseid, createUid);
    }

    @Override
    public PageInfo<CourseBasicInfo> listCourseBasicInfoPage(Integer onlineType, String courseName, int pageNum, int pageSize) {
        // Both filters go into the map even when null; how a null filter is treated is left to the
        // query.
        Map<String, Object> params = new HashMap<>();
        params.put("onlineType", onlineType);
        params.put("courseName", courseName);
        // PageHelper.startPage pages the next query run on this thread, so no other query may run
        // between it and the list call. PageInfo then reads the total and page counts from the
        // returned page list. Example: pageNum 2 with pageSize 20 asks for rows 21 to 40.
        PageHelper.startPage(pageNum, pageSize);
        List<CourseBasicInfo> courseBasicInfos = courseBasicInfoCache.listCourseBasicInfo(params);
        PageInfo<CourseBasicInfo> pageInfo = new PageInfo<>(courseBasicInfos);
        return pageInfo;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velsanex.course.webservice.intf.IEduCourseService#
     * listTeacherCourseDetailPage(com.velsanex.course.bean.CourseQueryExample, int, int)
     */
    @Override
    public PageInfo<Map<String, Object>> listTeacherCourseDetailPage(CourseQueryExample example, int pageNum, int pageSize) {
        // Same paging pattern as listCourseBasicInfoPage: arm PageHelper, run exactly one query,
        // wrap the result. The rows come back as column maps rather than beans.
        PageHelper.startPage(pageNum, pageSize);
        List<Map<String, Object>> teacherCourses = courseBasicInfoCache.listTeacherCourseDetail(example);
        PageInfo<Map<String, Object>> pageInfo = new PageInfo<>(teacherCourses);
        return pageInfo;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velsanex.course.webservice.intf.IEduCourseService#
     * listSchoolCourseDetailPage(com.velsanex.course.bean.CourseQueryExample, int, int)
     */
    @Override
    public PageInfo<Map<String, Object>> listSchoolCourseDetailPage(CourseQueryExample example, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        List<Map<String, Object>> schoolCourses = courseBasicInfoCache.listSchoolCourseDetail(example);
        PageInfo<Map<String, Object>> pageInfo = new PageInfo<>(schoolCourses);
        return pageInfo;
    }

    /**
     * 修改课程基本信息
     *
     * @param courseBasicInfo 课程信息对象
     * @return 若修改成功返回true
     */
    @Override
    public boolean updataCourseBasicInfo(CourseBasicInfo courseBasicInfo) {
        return courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
    }

    /**
     * 获取指定课程基本信息
     *
     * @param courseid 课程id
     * @return 课程信息
     */
    @Override
    public CourseBasicInfo getCourseBasicInfo(long courseid) {
        return courseBasicInfoCache.getCourseBasicInfo(courseid);
    }

    /**
     * 获取指定课程的班级列表
     *
     * @param courseid 课程id
     * @return 该课程所有班级列表
     */
    @Override
    public List<CourseClass> listCourseClass(long courseid) {
        return courseClassDAO.listCourseClass(courseid);
    }

    @Override
    public PageInfo<Long> listCourseStudentIdPage(long courseid, int pageNum, int pageSize) {
        // PageHelper pages the id query that follows, so the PageInfo total counts all student ids
        // of the course, not just this page.
        PageHelper.startPage(pageNum, pageSize);
        List<Long> courseStudentIds = courseStudentDAO.listCourseStudentId(courseid);
        PageInfo<Long> pageInfo = new PageInfo<>(courseStudentIds);
        return pageInfo;
    }

    @Override
    public PageInfo<Map<String, Object>>  listCourseStudentPage(long courseid, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        List<Map<String, Object>> coursStudents = courseStudentDAO.listCourseStudent(courseid);
        PageInfo<Map<String, Object>>  pageInfo = new PageInfo<>(coursStudents);
        return pageInfo;
    }

    /**
     * 计算课程学生总数
     */
    @Override
    public int countCourseStudent(long courseid) {
        return courseStudentDAO.countCourseStudent(courseid);
    }

    /**
     * 计算指定报名方式的学生总数
     */
    @Override
    public int countCourseStudentBySignupType(long courseid, int signupType) {
        return courseStudentDAO.countCourseStudentBySignupType(courseid, signupType);
    }

    @Override
    public PageInfo<Map<String, Object>> listStudentCourseDetailPage(CourseQueryExample example, int pageNum, int pageSize) {
        // The example carries the filters for the student's enrolled courses; the paging applies
        // only to this one query.
        PageHelper.startPage(pageNum, pageSize);
        List<Map<String, Object>> mySignupCourseDetails = courseStudentDAO.listStudentCourseDetail(example);
        PageInfo<Map<String, Object>> pageInfo = new PageInfo<>(mySignupCourseDetails);
        return pageInfo;
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listCourseClassDetail(long, java.lang.String, java.lang.String)
     */
    @Override
    public List<Map<String, Object>> listCourseClassDetail(long courseid, String startDateTime, String endDateTime) {
        // The map keys must match the names the DAO query reads. The start and end times are
        // passed on as the strings the caller gave, with no parsing.
        Map<String, Object> params = new HashMap<>();
        params.put("courseid", courseid);
        params.put("startDateTime", startDateTime);
        params.put("endDateTime", endDateTime);
        return courseClassDAO.listCourseClassDetail(params);
    }

    /**
     * 查询学生指定课程报名状态的所有课程
     *
     * @param studentUid   学生UID
     * @param signupStatus 学生报名状态
     */
    @Override
    public List<Long> findStudentCourseIdsByStatus(long studentUid, Integer signupStatus) {
        return courseStudentDAO.findStudentCourseIdsByStatus(studentUid, signupStatus);
    }

    /**
     * 查询指定老师所有课程
     */
    @Override
    public List<Long> findTeacherCourseIds(long teacherUid) {

        return courseBasicInfoDAO.listCourseidByTeacherUid(teacherUid);

    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#findSchoolCourseIds(long)
     */
    @Override
    public List<Long> findSchoolCourseIds(long schoolid) {

        return courseBasicInfoDAO.listSchoolCourseId(schoolid);

    }

    /**
     * 查询指定课程所有属于的文件
     */
    @Override
    public List<CourseFile> listCourseFileByCourseid(long courseid) {
        return courseFileDAO.listCourseFileByCourseid(courseid);
    }

    /**
     * 查询指定课程所有显示的文件
     */
    @Override
    public List<CourseFile> listCourseDisplayedFileByCourseid(long courseid) {
        return courseFileDAO.listCourseDisplayedFileByCourseid(courseid);
    }

    /**
     * 获取指定文件id的信息
     *
     * @param fileid 文件id
     * @return 文件对象
     */
    @Override
    public CourseFile getCourseFileById(long fileid) {
        return courseFileDAO.getCourseFileById(fileid);
    }

    /**
     * 增加课程文件资料
     *
     * @param courseFile 课程文件资料
     */
    @Override
    public boolean insertOrUpdateCourseFile(CourseFile courseFile) {
        return courseFileCache.insertOrUpdateCourseFile(courseFile);
    }

    /***
     * 清除对应的文件
     * @param fileids 文件id信息
     */
    @Override
    public void deleteCourseFiles(List<Long> fileids) {
        courseFileDAO.deleteCourseFiles(fileids);
        courseFileCache.removeAllCache();
    }

    @Override
    public List<Long> listCourseidByTeacherUid(long teacherUid) {
        return courseBasicInfoCache.listCourseidByTeacherUid(teacherUid);
    }

    @Override
    public List<Long> listCourseidByStatus(int status) {
        return courseBasicInfoCache.listAllCourseidByStatus(status);
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listCourseCommentPage(long, int, int)
     */
    @Override
    public PageInfo listCourseCommentPage(long courseid, int pageNum, int pageSize) {
        // Pages by an offset worked out here instead of through PageHelper: page 3 of size 10
        // starts at row (3 - 1) * 10 = 20 and reads 10 rows. The PageInfo is built empty and
        // filled by hand, so only its list and total are set. The total comes from a separate
        // count over all comments of the course.
        List<CourseComment> courseComments = courseCommentCache.listCourseCommentByCourseid(courseid, (pageNum - 1) * pageSize, pageSize);
        PageInfo pageInfo = new PageInfo<>();
        pageInfo.setList(courseComments);
        pageInfo.setTotal(courseCommentCache.countCourseComment(courseid));
        return pageInfo;
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#sumCourseScore(long)
     */
    @Override
    public int sumCourseScore(long courseid) {
        return courseCommentCache.sumCourseScore(courseid);
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#countCourseComment(long)
     */
    @Override
    public int countCourseComment(long courseid) {
        return courseCommentCache.countCourseComment(courseid);
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listCourseCategoryPath(long)
     */
    @Override
    public List<CourseCategory> listCourseCategoryPath(long id) {
        // Returns the categories listed in the stored path, one lookup each, in path order. An
        // unknown id returns an empty list rather than null.
        List<CourseCategory> categorys = new ArrayList<>();
        CourseCategory category = courseCategoryCache.getCourseCategory(id);
        if (null != category) {
            // path holds comma-separated category ids, so "1,5,12" gives lookups of 1, 5 and 12 in
            // that order. A piece that is not a number makes Long.parseLong throw
            // NumberFormatException.
            String[] categoryids = category.getPath().split(",");
            for (String categoryid : categoryids) {
                // A path id that the cache does not find adds a null entry, so the list length
                // always matches the number of ids in the path.
                categorys.add(courseCategoryCache.getCourseCategory(Long.parseLong(categoryid)));
            }
            return categorys;
        }
        return categorys;
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listTeacherOtherCoursePage(long, long, int, int)
     */
    @Override
    public PageInfo<CourseBasicInfo> listTeacherOtherCoursePage(long teacherUid, long courseid, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        List<CourseBasicInfo> courseBasicInfos = courseBasicInfoDAO.listTeacherOtherCourse(teacherUid, courseid);
        PageInfo<CourseBasicInfo> pageInfo = new PageInfo<>(courseBasicInfos);
        return pageInfo;
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listTeacherCourseIdPage(long, int, int)
     */
    @Override
    public PageInfo<Long> listTeacherCourseIdPage(long teacherUid, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        List<Long> courseIds = courseBasicInfoDAO.listTeacherCourseId(teacherUid);
        PageInfo<Long> pageInfo = new PageInfo<>(courseIds);
        return pageInfo;
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listTeacherHotCourseIdPage(long, int, int)
     */
    @Override
    public PageInfo<Long> listTeacherHotCourseIdPage(long teacherUid, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        List<Long> courseIds = this.courseStudentDAO.listTeacherHotCourseId(teacherUid);
        PageInfo<Long> pageInfo = new PageInfo<>(courseIds);
        return pageInfo;
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listStudentLearningCourseIdPage(long, int, int)
     */
    @Override
    public PageInfo<Long> listStudentLearningCourseIdPage(long setudentUid, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        // This method and listStudentLearnedCourseIdPage differ only in the value passed to the
        // query: 2 here and 3 there.
        List<Long> courseIds = courseStudentDAO.listStudentCourseIdBySignupStatusAndCourseStatus(setudentUid, 2);
        PageInfo<Long> pageInfo = new PageInfo<>(courseIds);
        System.out.println(courseIds);
        return pageInfo;
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listStudentLearnedCourseIdPage(java.lang.Long, int, int)
     */
    @Override
    public PageInfo<Long> listStudentLearnedCourseIdPage(Long studentUid, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        List<Long> courseIds = courseStudentDAO.listStudentCourseIdBySignupStatusAndCourseStatus(studentUid, 3);
        PageInfo<Long> pageInfo = new PageInfo<>(courseIds);
        return pageInfo;
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#countOfTeacherCourse(long)
     */
    @Override
    public int countOfTeacherCourse(long teacherUid) {
        return courseBasicInfoDAO.countOfTeacherCourse(teacherUid);
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#countOfSchoolCourse(long)
     */
    @Override
    public int countOfSchoolCourse(long schoolId) {
        return courseBasicInfoDAO.countOfSchoolCourse(schoolId);
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listFirstCourseCatrgory()
     */
    @Override
    public List<CourseCategory> listFirstCourseCatrgory() {
        return courseCategoryCache.listFirstCourseCategory();
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listCourseCategoryTree()
     */
    @Override
    public List<Map<String, Object>> listCourseCategoryTree() {
        return courseCategoryCache.listCourseCategoryTree();
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listSchoolHotCourseIdPage(long, int, int)
     */
    @Override
    public PageInfo<Long> listSchoolHotCourseIdPage(long schoolId, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        List<Long> courseIds = courseBasicInfoDAO.listSchoolHotCourseId(schoolId);
        PageInfo<Long> pageInfo = new PageInfo<>(courseIds);
        return pageInfo;
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listSchoolCourseIdPage(long, int, int)
     */
    @Override
    public PageInfo<Long> listSchoolCourseIdPage(long schoolId, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        List<Long> courseIds = courseBasicInfoDAO.listSchoolCourseId(schoolId);
        PageInfo<Long> pageInfo = new PageInfo<>(courseIds);
        return pageInfo;
    }

    @Override
    public CourseBasicInfo getCourseBasicInfoByClassid(long classid) {
        // Goes from class to courseid to course. Returns null when the class is unknown, and also
        // when its course record is missing.
        CourseClass courseClass = courseClassCache.getCourseClassSingle(classid);
        if (courseClass == null) {
            return null;
        }
        CourseBasicInfo courseBasicInfo = this.courseBasicInfoCache.getCourseBasicInfo(courseClass.getCourseid());
        return courseBasicInfo;
    }

    @Override
    public List<Long> listAllCourseid() {
        return courseBasicInfoCache.listAllCourseid();
    }

    // 老师的课程返回的课节ID
    @Override
    public List<Long> listClassidByTeacherUidAndTime(long teacherUid, long startTimePlanMin, long startTimePlanMax) {
        // These bounds are milliseconds since the epoch, passed straight to Timestamp.
        // listCourseClassByStartTime takes seconds instead.
        Timestamp mintimestamp = new Timestamp(startTimePlanMin);
        Timestamp maxtimestamp = new Timestamp(startTimePlanMax);
        return courseClassCache.listClassByTeacherUidAndTime(teacherUid, mintimestamp, maxtimestamp);
    }

    // 学生的课程返回的课节ID
    @Override
    public List<Long> listClassidByStudentUidAndTime(long studentUid, long startTimePlanMin, long startTimePlanMax) {
        Timestamp mintimestamp = new Timestamp(startTimePlanMin);
        Timestamp maxtimestamp = new Timestamp(startTimePlanMax);
        return courseClassCache.listClassByStudentUidAndTime(studentUid, mintimestamp, maxtimestamp);
    }

    /* (non-Javadoc)
     * @see com.velsanex.course.webservice.intf.IEduCourseService#listClassByUniversityAndTime(long, long, long)
     */
    @Override
    public List<Long> listClassByUniversityAndTime(long universityid, long startTimePlanMin, long startTimePlanMax) {
        Timestamp mintimestamp = new Timestamp(startTimePlanMin);
        Timestamp maxtimestamp = new Timestamp(startTimePlanMax);
        return courseClassCache.listClassBySchoolIdAndTime(universityid, mintimestamp, maxtimestamp);
    }

    @Override
    public int updateCourseBasicInfo(long courseid, String newCourseName, String newDescription, String newCoverUrl, String newSnapshotUrl, int newCompulsoryType,
                                     int newCourseCredit, long newTeacherUid, String newHostUniversity, String newHostCollege, String newHostMajor, String newSchoolYear,
                                     String newSchoolTerm, int newDefaultOnlineType, int newDefaultOpenType, String newDefaultOfflineClassroomAddress, int newDefaultAsideType,
                                     int newDefaultMaxAsideCount, int newDefaultGuestType, int newDefaultMaxGuestCount, int newDisplayType, int newDisplayOrder) {
        // Loads the cached course, edits it and writes it back. Returns -1 for an unknown course,
        // 0 when stored and -100 when the write reports failure.
        CourseBasicInfo courseBasicInfo = this.courseBasicInfoCache.getCourseBasicInfo(courseid);
        if (courseBasicInfo == null) {
            return -1;
        }
        courseBasicInfo.setCourseName(newCourseName);
        courseBasicInfo.setDescription(newDescription);
        courseBasicInfo.setCoverUrl(newCoverUrl);
        courseBasicInfo.setCourseCredit(newCourseCredit);
        courseBasicInfo.setTeacherUid(newTeacherUid);
        // The course's onlineType is taken from newDefaultOnlineType.
        courseBasicInfo.setOnlineType(newDefaultOnlineType);
        courseBasicInfo.setDisplayType(newDisplayType);
        return this.courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo) ? 0 : -100;
    }

    @Override
    public int setCourseState(long courseid, int nState) {
        // Same return codes as updateCourseBasicInfo. nState is stored exactly as given, with no
        // check of its value or of the current state.
        CourseBasicInfo courseBasicInfo = this.courseBasicInfoCache.getCourseBasicInfo(courseid);
        if (courseBasicInfo == null) {
            return -1;
        }
        courseBasicInfo.setCourseStatus(nState);
        return this.courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo) ? 0 : -100;
    }

    @Override
    public ShowCourseClass getShowCourseClass(long classid) {
        // The result carries the class, its course record and both ids. It is null only when the
        // class is unknown; when the course record is missing, only the course info inside it is
        // null.
        ShowCourseClass showCourseClass = new ShowCourseClass();

        CourseClass courseClass = courseClassCache.getCourseClassSingle(classid);
        if (courseClass == null) {
            return null;
        }
        showCourseClass.setCourseClass(courseClass);

        showCourseClass.setCourseBasicInfo(this.getCourseBasicInfo(courseClass.getCourseid()));

        showCourseClass.setClassid(classid);
        showCourseClass.setCourseid(courseClass.getCourseid());


        return showCourseClass;

    }

    @Override
    public List<ShowCourseClass> getShowCourseClassBatch(List<Long> classidList) {
        List<ShowCourseClass> showCourseClasses = new ArrayList<>();
        if (classidList != null) {
            // Classes that do not exist are left out of the result.
            for (Long classid : classidList) {
                // Each id costs a class lookup and a course lookup. The result keeps the input
                // order, minus unknown classes.
                ShowCourseClass showCourseClass = this.getShowCourseClass(classid);
                if (showCourseClass != null) {
                    showCourseClasses.add(showCourseClass);
                }
            }
        }
        return showCourseClasses;
    }

    // Both bounds are epoch seconds.
    @Override
    public List<Long> listCourseClassByStartTime(int startTimeMin, int startTimeMax) {
        // Seconds are widened to long before being multiplied by 1000. In int arithmetic, any
        // value above 2,147,483 seconds would overflow. Example: 1,500,000,000 seconds becomes
        // 1,500,000,000,000 ms.
        return courseClassCache.listClassByStartTime(new Timestamp(1000L * startTimeMin), new Timestamp(1000L * startTimeMax));
    }

    /**
     * An epoch-seconds time as a Timestamp; 0 or less means no time (null).
     */
    private Timestamp secondsToTimestamp(int seconds) {
        // Example: 1,500,000,000 becomes a Timestamp of 1,500,000,000,000 ms, while 0 or -5 gives
        // null.
        return seconds > 0 ? new Timestamp(1000L * seconds) : null;
    }

    @Override
    public int updateCourseClass(long classid, int newClassSeqNum, int newStartTimePlan, int newEndTimePlan, int newStartTimeActual, int newEndTimeActual, int newDailySeqNum,
                                 int newOnlineType, int newAsideType, int newMaxAsideCount, int newGuestType, int newMaxGuestCount) {
        // Returns -1 for an unknown class, 0 when stored and -100 when the write reports failure.
        CourseClass courseClass = this.courseClassCache.getCourseClassSingle(classid);
        if (courseClass == null) {
            return -1;
        }
        courseClass.setSeqNum(newClassSeqNum);
        // A planned or actual time of 0 or less clears that field, because secondsToTimestamp
        // returns null for it. To keep a time, the caller must pass it again.
        courseClass.setStartTimePlan(secondsToTimestamp(newStartTimePlan));
        courseClass.setEndTimePlan(secondsToTimestamp(newEndTimePlan));
        courseClass.setStartTimeActual(secondsToTimestamp(newStartTimeActual));
        courseClass.setEndTimeActual(secondsToTimestamp(newEndTimeActual));
        courseClass.setDailySeqNum(newDailySeqNum);
        return this.courseClassCache.insertOrUpdateCourseClass(courseClass) ? 0 : -100;
    }

    @Override
    public int deleteCourseClass(long classid) {
        // Returns -1 when the class is unknown, 0 when the cache reports the delete done, and -100
        // otherwise.
        CourseClass courseClass = this.courseClassCache.getCourseClassSingle(classid);
        if (courseClass == null) {
            return -1;
        }
        return this.courseClassCache.deleteCourseClass(courseClass) ? 0 : -100;
    }

    @Override
    public List<Long> listCourseStudent(long courseid, int start, int rows) {
        return this.courseStudentDAO.listCourseStudentId(courseid);
    }

    @Override
    public int deleteCourseStudent(long courseid, long studentUid) {
        // -1 when the student has no enrolment row in the course.
        return this.courseStudentCache.deleteCourseStudent(courseid, studentUid) ? 0 : -1;
    }

    /**
     * PageHelper.offsetPage takes a row offset and a row count rather than a page number: start 20
     * with rows 10 returns rows 21 to 30 of the id query.
     */
    @Override
    public List<Long> listCourseByStudentUid(long studentUid, int start, int rows) {
        // A null signup status lists the courses of every status.
        PageHelper.offsetPage(start, rows);
        return courseStudentDAO.findStudentCourseIdsByStatus(studentUid, null);
    }

    @Override
    public int countCourseByStudentUid(long studentUid) {
        // Loads every matching id and counts the list, with no paging armed, so the count matches
        // the full list that listCourseByStudentUid pages through.
        return courseStudentDAO.findStudentCourseIdsByStatus(studentUid, null).size();
    }

    @Override
    public List<Long> listCourseByUniversityId(long universityid, int start, int rows) {
        // Offset paging, as in listCourseByStudentUid, applied to the school's course id query.
        PageHelper.offsetPage(start, rows);
        return courseBasicInfoDAO.listSchoolCourseId(universityid);
    }

    @Override
    public int countCourseByUniversityId(long universityid) {
        // Counted by a separate query, so the result covers all of the school's courses regardless
        // of paging.
        return courseBasicInfoDAO.countOfSchoolCourse(universityid);
    }

    @Override
    public List<CourseFile> listCourseFileByFileUrl(String fileUrl) {
        return courseFileDAO.listCourseFileByFileUrl(fileUrl);
    }

    @Override
    public List<CourseFile> listCourseAllDisplayedFile(long courseid) {
        return courseFileCache.listCourseAllDisplayedFile(courseid);
    }

    @Override
    public List<SignMessage> listAllCourseCommit(long courseid, int start, int rows) {
        // Offset paging applies only to this one query of the course's sign messages.
        PageHelper.offsetPage(start, rows);
        return signMessageDAO.getSignMessagesByCourseid(courseid);
    }

    @Override
    public boolean insertOrUpdateSignMessage(SignMessage signMessage) {
        return signMessageDAO.insertOrUpdateSignMessage(signMessage);
    }

    @Override
    public boolean insertOrUpdateCourseFile(CourseFile courseFile, String strOldUrl) {
        // The file of the same course stored under the old URL is updated in place; without one,
        // the file is inserted.
        List<CourseFile> oldFiles = courseFileDAO.listCourseFileByFileUrl(strOldUrl);
        // The first file of the same course found under the old URL gives its fileid to the new
        // record, so the store updates that row. With no match, fileid stays as the caller set it.
        if (oldFiles != null) {
            for (CourseFile oldFile : oldFiles) {
                // Files with the same URL that belong to other courses are never picked.
                if (oldFile.getCourseid() == courseFile.getCourseid()) {
                    courseFile.setFileid(oldFile.getFileid());
                    break;
                }
            }
        }
        return courseFileCache.insertOrUpdateCourseFile(courseFile);
    }

    /**
     * The search filters for QueryCourseBasicInfo and QueryCourseBasicInfoCount. A key is present
     * only when its filter applies: an id of 0 or less, an empty name or a time of 0 or less sets
     * no filter.
     */
    private Map<String, Object> searchCourseParams(long univerisyid, long majorid, long nTeacherId, String strCourseName, int nCreateTime) {
        // Example: univerisyid 3, an empty name and every other value 0 give a map holding only
        // schoolId = 3.
        Map<String, Object> params = new HashMap<>();
        if (univerisyid > 0) {
            params.put("schoolId", univerisyid);
        }
        if (majorid > 0) {
            params.put("majorId", majorid);
        }
        if (nTeacherId > 0) {
            params.put("teacherUid", nTeacherId);
        }
        if (strCourseName != null && strCourseName.length() > 0) {
            params.put("courseName", strCourseName);
        }
        if (nCreateTime > 0) {
            params.put("createTimeMin", new Timestamp(1000L * nCreateTime));
        }
        return params;
    }

    // strcollege has no course field to filter on.
    @Override
    public List<CourseBasicInfo> SearchCourseList(long univerisyid, String strcollege, long majorid, long nTeacherId, String strCourseName, int nCreateTime, int nStartRow,
                                                  int nTotalRow) {
        Map<String, Object> params = searchCourseParams(univerisyid, majorid, nTeacherId, strCourseName, nCreateTime);
        // Paging is armed after the map is built and right before the one query it must apply to.
        PageHelper.offsetPage(nStartRow, nTotalRow);
        return courseBasicInfoCache.QueryCourseBasicInfo(params);
    }

    @Override
    public long SearchCourseListCount(long univerisyid, String strcollege, long majorid, long nTeacherId, String strCourseName, int nCreateTime) {
        // Uses the same filters without paging, so the count covers every match that
        // SearchCourseList pages through.
        return courseBasicInfoCache.QueryCourseBasicInfoCount(searchCourseParams(univerisyid, majorid, nTeacherId, strCourseName, nCreateTime));
    }


    @Override
    public int updateCousreMobileCameraCode(long nTeacherId, long nCourseId, String strCode) {
        // # 返回值： 1 正常，更新 -1参数错误 -2
        // # 未找到对应的课程信息 -100 数据库写入错误
        System.out.println("update camera code: tid" + nTeacherId + ", cid " + nCourseId + "code: " + strCode);
        // Only negative ids are rejected here. Success returns 1, not the 0 used by the other
        // update methods in this class.
        if (nCourseId < 0) {
            return -1;
        }
        CourseBasicInfo course = this.courseBasicInfoCache.getCourseBasicInfo(nCourseId);
        if (course == null) {
            return -2;
        }
        course.setMobileCameraCode(strCode);
        if (this.courseBasicInfoCache.insertOrUpdateCourseBasicInfo(course) == true) {
            return 1;
        }
        // The whole record is logged before -100 is returned.
        LogUtil.logger.error("insertOrUpdateCourseBasicInfo return false: courseBasicInfo=" + course.toString());
        return -100;
    }

    @Override
    public int setClassBeginTime(long nClassId, int nTime) {
        System.out.println(DateUtils.time22String(nTime) + " setClassBeginTime: " + nClassId + " ntime: " + nTime);
        CourseClass courseClass = this.courseClassCache.getCourseClassSingle(nClassId);
        if (courseClass == null) {
            return -1;
        }
        // The stored start time comes from the server clock; nTime only appears in the log line
        // above.
        courseClass.setStartTimeActual(new Timestamp(System.currentTimeMillis()));
        // TODO 没有考虑这个课班是不是在之前就有状态啊？
        // 比如是临时取消的呢
        courseClass.setClassState(CourseStateConstants.COURSE_IS_PROCESSING); // 上课中
        // The class is written first, so -100 returns before the course record is touched.
        if (this.courseClassCache.insertOrUpdateCourseClass(courseClass) == false) {
            return -100;
        }
        // -2 is returned after the class has already been stored as in progress.
        CourseBasicInfo courseBasicInfo = this.courseBasicInfoCache.getCourseBasicInfo(courseClass.getCourseid());
        if (courseBasicInfo == null) {
            return -2;
        }
        // The course record is written back without changes.
        this.courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
        return 0;
    }

    @Override
    public int setClassEndTime(long nClassId, int nTime) {
        System.out.println(DateUtils.time22String(nTime) + " setClassEndTime: " + nClassId + " ntime: " + nTime);
        CourseClass courseClass = this.courseClassCache.getCourseClassSingle(nClassId);
        if (courseClass == null) {
            return -1;
        }

        //修改时间 可以继续修改
        if (courseClass.getClassState() == CourseStateConstants.COURSE_END) {
            System.out.println(DateUtils.millisecond2String(System.currentTimeMillis()) + " 课程已经下课，重置下课时间");
            courseClass.setEndTimeActual(new Timestamp(System.currentTimeMillis()));
            this.courseClassCache.insertOrUpdateCourseClass(courseClass);
            return 0;
        }

        // The old state is kept so the code below can tell whether this class was already counted
        // when it was cancelled.
        int oldState = courseClass.getClassState();
        courseClass.setEndTimeActual(new Timestamp(System.currentTimeMillis()));
        courseClass.setClassState(CourseStateConstants.COURSE_END); // 已下课
        if (this.courseClassCache.insertOrUpdateCourseClass(courseClass) == false) {
            return -100;
        }

        // 如果之前已经取消已经计算过一次课程数了，这里就不计算了。
        if (oldState == CourseStateConstants.COURSE_CLASS_CANCEL) {
            System.out.println("课程之前已经取消，课节完成数已经+1，此处不再变化");
            return 0;
        }

        CourseBasicInfo courseBasicInfo = this.courseBasicInfoCache.getCourseBasicInfo(courseClass.getCourseid());
        if (courseBasicInfo == null) {
            return -2;
        }
        // Example: with classHadFinished 9 and classTotal 10, the count becomes 10. That meets the
        // total, so the course is marked finished and given the current time as allFinishedTime.
        courseBasicInfo.setClassHadFinished(courseBasicInfo.getClassHadFinished() + 1);
        // The >= test means a count that is already past the total still marks the course
        // finished.
        if (courseBasicInfo.getClassHadFinished() >= courseBasicInfo.getClassTotal()) {
            System.out.println("全部课程已经结束，学生交的费用都可以打给老师了。");
            courseBasicInfo.setCourseStatus(CourseStateConstants.COURSE_FINISH);
            courseBasicInfo.setAllFinishedTime(new Timestamp(System.currentTimeMillis()));
        }

        // The result of this write is not read; 0 is returned once the class itself has been
        // stored.
        this.courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
        return 0;
    }

    @Override
    public int setClassState(long nClassId, int nState) {
        System.out.println("setClassState: " + nClassId + " nstate: " + nState);

        CourseClass courseClass = this.courseClassCache.getCourseClassSingle(nClassId);
        // -1 is also returned when the state would not change, so repeating the same call reports
        // an error and never counts a class twice.
        if (courseClass == null || courseClass.getClassState() == nState) {
            return -1;
        }
        int oldState = courseClass.getClassState();

        courseClass.setClassState(nState);

        if (this.courseClassCache.insertOrUpdateCourseClass(courseClass) == false) {
            return -100;
        }

        // 如果之前已经取消或完成，已经计算过一次课程数了，这里就不计算了。
        if (oldState == CourseStateConstants.COURSE_END || oldState == CourseStateConstants.COURSE_CLASS_CANCEL) {
            System.out.println(DateUtils.time22String(DateUtils.now()) + " 课节已经是取消或者完成状态，为啥还要更改？老状态是：" + oldState);
            return 0;
        }

        // Only a move from some other state into end or cancel raises the finished count. Unlike
        // setClassEndTime, no allFinishedTime is set here.
        if (nState == CourseStateConstants.COURSE_END || nState == CourseStateConstants.COURSE_CLASS_CANCEL) {
            CourseBasicInfo courseBasicInfo = this.courseBasicInfoCache.getCourseBasicInfo(courseClass.getCourseid());

            courseBasicInfo.setClassHadFinished(courseBasicInfo.getClassHadFinished() + 1);
            if (courseBasicInfo.getClassHadFinished() >= courseBasicInfo.getClassTotal()) {
                courseBasicInfo.setCourseStatus(CourseStateConstants.COURSE_FINISH);
            }
            this.courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
        }
        return 0;
    }

    @Override
    public int removeAllCache() {
        // Clears the eleven caches one after another, so the next read of each is served afresh; 0
        // is always returned.
        courseClassifyCache.removeAllCache();
        courseClassCache.removeAllCache();
        courseBasicInfoCache.removeAllCache();
        courseStudentCache.removeAllCache();
        courseCommentCache.removeAllCache();
        userOrderCache.removeAllCache();
        courseCategoryCache.removeAllCache();
        courseRemindCache.removeAllCache();
        courseFileCache.removeAllCache();
        hadSendServerCourseMsgCache.removeAllCache();
        hadSendUserCourseRemindCache.removeAllCache();
        return 0;
    }

    @Override
    public List<CourseMessage> getCourseMessage(long sid) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentUid", sid);
        // Each row is a column map with at least courseid and course_name for the student's
        // courses.
        List<Map<String, Object>> courses = courseStudentDAO.listMyCourseIdAndName(params);
        List<CourseMessage> courseMessages = new ArrayList<>();
        if (courses != null) {
            for (Map<String, Object> course : courses) {
                CourseMessage courseMessage = new CourseMessage();
                // courseid is read through Number because the column value may come back as
                // Integer, Long or BigDecimal depending on the driver.
                courseMessage.setCourseid(((Number) course.get("courseid")).longValue());
                courseMessage.setCourse_name((String) course.get("course_name"));
                courseMessage.setSid(sid);
                courseMessages.add(courseMessage);
            }
        }
        return courseMessages;
    }

    @Override
    public int setCourseRemind(long uid, int nBeforeSecond) {
        // # 考虑到安全要 -n的也是用，让移动端不提醒。
        // 0 成功 -1 参数错误 -100 数据库访问错误等
        if (uid <= 0) {
            return -1;
        }

        // An exception from either cache call is printed and turns into -100.
        try {
            if (nBeforeSecond <= 0) { // 删除
                this.courseRemindCache.deleteCourseRemind(uid);
            } else {
                UserCourseRemindInfo bean = new UserCourseRemindInfo(uid, nBeforeSecond);
                this.courseRemindCache.insertOrUpdateCourseRemind(bean);
            }

            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -100;
    }

    @Override
    public String ClassStatistics(long classid) {
        CourseClass courseClass = this.courseClassCache.getCourseClassSingle(classid);
        if (courseClass == null) {
            return null;
        }
        // signCount counts the sign messages stored for this class, or 0 when the DAO returns
        // null. studentCount covers every student of the whole course. Example output:
        // {"classid":7,"courseid":1001,"studentCount":30,"signCount":25}.
        List<SignMessage> signMessages = this.signMessageDAO.getSignMessagesByClassid(classid);
        ObjectNode statistics = JsonUtil.newObject();
        statistics.put("classid", classid);
        statistics.put("courseid", courseClass.getCourseid());
        statistics.put("studentCount", this.countCourseStudent(courseClass.getCourseid()));
        statistics.put("signCount", signMessages == null ? 0 : signMessages.size());
        return statistics.toString();
    }

    @Override
    public int SetCourseRemindMsg(long courseid, long classid, int msgtype) {
        // The message type is recorded once per class, as CourseMessageRemind records what it sent.
        if (this.hadSendServerCourseMsgCache.getHadSendServerCourseMsg(classid, msgtype) == null) {
            HadSendServerCourseMsg had = new HadSendServerCourseMsg();
            had.setClassid(classid);
            had.setCourseid(courseid);
            had.setMessagetype(msgtype);
            this.hadSendServerCourseMsgCache.insertHadSendCourseRemind(had);
        }
        // 0 is returned whether the record was just inserted or already present.
        return 0;
    }

    @Override
    public int OnlineCountNofity(long courseid, int nOnlineCount) {
        // Stores the reported online count on the course record. Returns -1 for an unknown course,
        // 0 when stored and -100 when the write reports failure.
        CourseBasicInfo courseBasicInfo = this.courseBasicInfoCache.getCourseBasicInfo(courseid);
        if (courseBasicInfo == null) {
            return -1;
        }
        courseBasicInfo.setnOnlineCount(nOnlineCount);
        return this.courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo) ? 0 : -100;
    }

    /**
     * Builds "1" plus the current milliseconds, 13 digits, for 14 characters, then appends userid,
     * courseid and classid with no separators. The result is cut or padded with random digits to
     * exactly 30. Example: userid 42, courseid 1001 and classid 7 give 14 + 2 + 4 + 1 = 21
     * characters, followed by 9 random digits. Long ids are cut: anything past character 30 is
     * dropped.
     */
    private String GenOrderId(long userid, long courseid, long classid) {
        int idlen = 30;

        String strId = "1" + Long.toString(System.currentTimeMillis());// (13位)
        strId = strId + userid + courseid + classid;
        if (strId.length() > idlen) {
            strId = strId.substring(0, idlen);
        } else {
            strId = strId + CommonFunction.getRandomStringOlnyNumbers(idlen - strId.length());
        }

        return strId;
    }

    @Override
    public UserOrder StudentSignupCourse(UserOrder userOrder) {
        // Looks up any existing enrolment of this user in the same course and class, to decide
        // between rejecting, resetting and creating.
        CourseStudent courseStudent = this.courseStudentDAO.getMySimpleCourse(userOrder.getUserid(), userOrder.getCourseId(), userOrder.getClassId());
        if (courseStudent != null) {
            // 只有报名状态为 0 或 4 时才允许重新报名
            if (courseStudent.getSignupStatus() == 0 || courseStudent.getSignupStatus() == 4) {
            } else {
                // Any other existing status rejects the sign-up with null, before an order id is
                // made or an order stored.
                return null;
            }
        }

        // create order
        userOrder.setOrderId(this.GenOrderId(userOrder.getUserid(), userOrder.getCourseId(), userOrder.getClassId()));
        // The enrolment is written only when the order store succeeds. Either way the same order
        // object is returned, now carrying its generated orderId.
        if (this.userOrderCache.insertOrUpdateOrder(userOrder) == true) {
            if (courseStudent == null) {
                courseStudent = new CourseStudent(userOrder.getCourseId(), userOrder.getClassId(), userOrder.getUserid(), userOrder.getCreateDate(), 2, 0L, 1);
            } else {
                // An existing row is reset with the order's create date, signup type 2, status 1
                // and recommender 0. A new row is built from the order's course, class, user and
                // date through the constructor.
                courseStudent.setSignupTime(userOrder.getCreateDate());
                courseStudent.setSignupType(2);
                courseStudent.setSignupStatus(1);
                courseStudent.setRecommandUid(0L);
            }
            // billid ties the enrolment to the order just stored, so the order can be found from
            // the enrolment.
            courseStudent.setBillid(userOrder.getOrderId());
            this.courseStudentDAO.insertOrUpdateCourseStudent(courseStudent);
        }

        return userOrder;
    }

    @Override
    public CourseStudent getCourseStudentByIds(long uid, long courseid, long classid) {
        // Same lookup that StudentSignupCourse uses to find an existing enrolment; null when there
        // is none.
        return this.courseStudentDAO.getMySimpleCourse(uid, courseid, classid);
    }

    @Override
    public int updateCourseStudent(CourseStudent courseStudent) {
        // Returns whatever count the DAO upsert reports.
        return this.courseStudentDAO.insertOrUpdateCourseStudent(courseStudent);
    }

    @Override
    public int countCourseStudentStatus(long courseid, long classid, int status) {
        return this.courseStudentCache.countCourseStudentStatus(courseid, classid, status);
    }

    @Override
    public int updateUserOrder(UserOrder userOrder) {
        // Returns 0 when the order cache reports the write stored and -1 otherwise.
        if (this.userOrderCache.insertOrUpdateOrder(userOrder) == true) {
            return 0;
        }
        return -1;
    }

    @Override
    public UserOrder getsimpleUserOrder(String orderid) {
        return this.userOrderCache.getUserOrder(orderid);
    }

    @Override
    public int countMyAllOrders(long uid) {
        // The order methods from here come in count and list pairs: all orders, by status, and by
        // time range, each for the student and again with the Teacher suffix. Each pair is passed
        // to the order cache, and a list method hands start and rows to the cache unchanged.
        return this.userOrderCache.countMyOrder(uid);
    }

    @Override
    public List<UserOrder> listMyOrders(long uid, int start, int rows) {
        return this.userOrderCache.listMyOrders(uid, start, rows);
    }

    @Override
    public int countMyAllOrdersStatus(long uid, int status) {
        return this.userOrderCache.countMyOrderStatus(uid, status);
    }

    @Override
    public List<UserOrder> listMyOrdersStatus(long uid, int status, int start, int rows) {
        return this.userOrderCache.listMyOrdersStatus(uid, status, start, rows);
    }

    @Override
    public int countMyAllOrdersTimes(long uid, Timestamp begin, Timestamp end) {
        // The begin and end Timestamps go to the cache unchanged, so what each bound includes is
        // decided there.
        return this.userOrderCache.countMyOrderTimes(uid, begin, end);
    }

    @Override
    public List<UserOrder> listMyOrdersTimes(long uid, Timestamp begin, Timestamp end, int start, int rows) {
        return this.userOrderCache.listMyOrdersTimes(uid, begin, end, start, rows);
    }

    /**
     * 查询当前老师所有订单总数
     */
    @Override
    public int countMyAllOrdersTeacher(long uid) {
        return this.userOrderCache.countMyOrderTeacher(uid);
    }

    @Override
    public List<UserOrder> listMyOrdersTeacher(long uid, int start, int rows) {
        return this.userOrderCache.listMyOrdersTeacher(uid, start, rows);
    }

    @Override
    public int countMyAllOrdersStatusTeacher(long uid, int status) {
        return this.userOrderCache.countMyOrderStatusTeacher(uid, status);
    }

    @Override
    public List<UserOrder> listMyOrdersStatusTeacher(long uid, int status, int start, int rows) {
        return this.userOrderCache.listMyOrdersStatusTeacher(uid, status, start, rows);
    }

    @Override
    public int countMyAllOrdersTimesTeacher(long uid, Timestamp begin, Timestamp end) {
        return this.userOrderCache.countMyOrderTimesTeacher(uid, begin, end);
    }

    @Override
    public List<UserOrder> listMyOrdersTimesTeacher(long uid, Timestamp begin, Timestamp end, int start, int rows) {
        return this.userOrderCache.listMyOrdersTimesTeacher(uid, begin, end, start, rows);
    }

    @Override
    public List<UserOrder> listOrdersByCourseid(long courseid) {
        return this.userOrderCache.listOrdersByCourseId(courseid);
    }

    @Override
    public List<UserOrder> searchListOrders(OrderQueryExample orderQueryExample) {
        // All filters travel inside the example object; no paging is armed here.
        return this.userOrderCache.searchListOrders(orderQueryExample);
    }

    @Override
    public List<CourseComment> listCourseCommentByCourseUid(long uid, long courseid, long classid) {
        return this.courseCommentCache.listCourseCommentByCourseUid(uid, courseid, classid);
    }

    @Override
    public boolean insertCourseComment(CourseComment courseComment) {
        // Returns the cache's result for the add unchanged.
        return this.courseCommentCache.addCourseComment(courseComment);
    }

}
