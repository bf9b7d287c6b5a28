/*
 * Declares the course service contract: course and category lookups; creating and updating courses
 * with their classes and students; course files, comments and sign messages; class times and
 * states; reminders; and user orders. Queries page in three ways. Some take pageNum and pageSize
 * and return a pagehelper PageInfo. Some take start/rows or offset/rows and return a plain List.
 * The rest are not paged. Many reads return only ids, as List<Long> or PageInfo<Long>, and a
 * second call such as getCourseBasicInfo or getShowCourseClassBatch loads the full records.
 */
package com.velsanex.course.webservice.intf;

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
import com.velsanex.course.bean.OrderQueryExample;
import com.velsanex.course.bean.ShowCourseClass;
import com.velsanex.course.bean.SignMessage;
import com.velsanex.course.bean.UserOrder;
import com.github.pagehelper.PageInfo;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

public interface IEduCourseService {
	public List<CourseClassifys> getCourseChildClassify(int parentClassifyid);
	public CourseClassifyInfo getCourseClassifyInfo(int classifyid);
	/**
	 * Of the two createCourse overloads, this one takes classes and students along with the basic
	 * info and returns nothing. The single-argument form returns a long instead. createCourseClass
	 * and addCourseStudent, each with a single-item and a list overload, add classes and students
	 * separately.
	 */
	public void createCourse(CourseBasicInfo basicInfo, List<CourseClass> courseClasses, List<CourseStudent> students);
	public long createCourse(CourseBasicInfo basicInfo);
	/**
	 * Takes the same three arguments as the three-argument createCourse.
	 */
	public void updateCourse(CourseBasicInfo basicInfo, List<CourseClass> courseClasses, List<CourseStudent> students);
	public void addCourseStudent(CourseStudent student);
	public void addCourseStudent(List<CourseStudent> students);
	public void createCourseClass(CourseClass courseClass);
	public void createCourseClass(List<CourseClass> courseClasses);
	/**
	 * Keyed by both the course id and a creator uid, unlike getCourseBasicInfo, which takes the
	 * course id alone.
	 */
	CourseBasicInfo getCourseBasicInfoByCourseidAndCreateUid(
			long courseid, long createUid);
	
	/**
	 * onlineType is a boxed Integer and can be passed as null. pageNum and pageSize are a page
	 * number and page size, not an offset.
	 */
	public PageInfo<CourseBasicInfo> listCourseBasicInfoPage(Integer onlineType, String courseName, int pageNum, int pageSize);
	

    /**
     * The teacher, school and student detail pages take the same CourseQueryExample filter. They
     * return each row as a String-keyed Map, not a typed bean.
     */
    public PageInfo<Map<String,Object>> listTeacherCourseDetailPage(CourseQueryExample example, int pageNum, int pageSize);
	
	public PageInfo<Map<String,Object>> listSchoolCourseDetailPage(CourseQueryExample example, int pageNum, int pageSize);
	
	/**
	 * Returns a boolean, unlike updateCourseBasicInfo further down, which takes each field as its
	 * own argument and returns an int.
	 */
	public boolean updataCourseBasicInfo(CourseBasicInfo basicInfo);
	
	public CourseBasicInfo getCourseBasicInfo(long courseid);
	
	public List<CourseClass> listCourseClass(long courseid);
	
    /**
     * Returns only student ids. listCourseStudentPage returns each student as a String-keyed Map,
     * and listCourseStudent returns ids paged by start and rows.
     */
    public PageInfo<Long> listCourseStudentIdPage(long courseid, int pageNum, int pageSize);
	
	public PageInfo<Map<String,Object>> listCourseStudentPage(long courseid, int pageNum, int pageSize);
	
	public int countCourseStudent(long courseid);
	
	public int countCourseStudentBySignupType(long courseid, int signupType);

    public PageInfo<Map<String,Object>> listStudentCourseDetailPage(CourseQueryExample example, int pageNum, int pageSize);
	
	/**
	 * The bounds here are Strings, unlike the numeric time bounds of the listClassid and
	 * listClassBy methods.
	 */
	public List<Map<String,Object>> listCourseClassDetail(long courseid, String startDateTime, String endDateTime);
	
	/**
	 * signupStatus is a boxed Integer, so it can be null, unlike the int status parameters
	 * elsewhere.
	 */
	public List<Long> findStudentCourseIdsByStatus(long studentuid, Integer signupStatus);
	
	public List<Long> findTeacherCourseIds(long teacherUid);
	
	public List<Long> findSchoolCourseIds(long schoolId);
	
	List<CourseFile> listCourseFileByCourseid(long courseid);

	/**
	 * 课程中公开显示的文件。
	 * @param courseid
	 * @return
	 */
	List<CourseFile> listCourseDisplayedFileByCourseid(long courseid);
    
	/**
	 * Files are fetched by a long id here and by URL in listCourseFileByFileUrl. deleteCourseFiles
	 * removes several at once from a list of ids.
	 */
	CourseFile getCourseFileById(long id);

	boolean insertOrUpdateCourseFile(CourseFile courseFile);
	
	void deleteCourseFiles(List<Long> fileIds);
	
	/**
	 * Returns a raw PageInfo with no element type, so callers cast its entries themselves.
	 */
	public PageInfo listCourseCommentPage(long courseid, int pageNum, int pageSize);
	
	/**
	 * sumCourseScore and countCourseComment both return int totals for one course. A caller that
	 * divides one by the other must handle a count of zero.
	 */
	public int sumCourseScore(long courseid);
	
	public int countCourseComment(long courseid);
	
	public List<CourseCategory> listCourseCategoryPath(long categoryid);
	
	public PageInfo<CourseBasicInfo> listTeacherOtherCoursePage(long teacherUid, long excludeCourseid, int pageNum, int pageSize);
	
	public PageInfo<Long> listTeacherCourseIdPage(long teacherUid, int pageNum, int pageSize);
	
	public PageInfo<Long> listTeacherHotCourseIdPage(long teacherUid, int pageNum, int pageSize);

	public PageInfo<Long> listStudentLearningCourseIdPage(long studentuid, int pageNum, int pageSize);
	
	/**
	 * studentuid is a boxed Long here, unlike the long in listStudentLearningCourseIdPage, so a
	 * null compiles.
	 */
	public PageInfo<Long> listStudentLearnedCourseIdPage(Long studentuid, int pageNum, int pageSize);
	
	public int countOfTeacherCourse(long teacherUid);
	
	public int countOfSchoolCourse(long universityId);
	
	/**
	 * Returns typed CourseCategory beans, while listCourseCategoryTree returns String-keyed Maps.
	 */
	public List<CourseCategory> listFirstCourseCatrgory();
	
	public List<Map<String, Object>> listCourseCategoryTree();
	
	public PageInfo<Long> listSchoolHotCourseIdPage(long universityId, int pageNum, int pageSize);
	
	public PageInfo<Long> listSchoolCourseIdPage(long universityId, int pageNum, int pageSize);

	public CourseBasicInfo getCourseBasicInfoByClassid(long classid);
	
	public List<Long> listAllCourseid();
	
	public List<Long> listCourseidByTeacherUid(long teacherUid);
	
	public List<Long> listCourseidByStatus(int status);
	
	/**
	 * The bounds on the planned start time here are long epoch milliseconds, while
	 * listCourseClassByStartTime takes int epoch seconds.
	 */
	public List<Long> listClassidByTeacherUidAndTime(long teacherUid, long startTimeMin, long startTimeMax);
	
	public List<Long> listClassidByStudentUidAndTime(long studentUid, long startTimeMin, long startTimeMax);
	
	public List<Long> listClassByUniversityAndTime(long universityId, long startTimeMin, long startTimeMax);
	
	/**
	 * Takes every course field as a separate positional argument. Many neighbouring arguments
	 * share a type, such as the String host and term fields and the int default and display
	 * fields, so a swapped pair still compiles.
	 */
	public int updateCourseBasicInfo(long courseId,String courseName,String description,String coverUrl,String snapshotUrl,
			int compulsoryType,int courseCredit,long teacherUid,String hostUniversity,String hostCollege,String hostMajor,
			String schoolYear,String schoolTerm,int defaultOnlineType,int defaultOpenType,String defaultOfflineClassroomAddress,
			int defaultAsideType,int defaultMaxAsideCount,int defaultGuestType,int defaultMaxGuestCount,int displayType,
			int displayOrder);

	public int setCourseState(long courseId, int status);
	
	public ShowCourseClass getShowCourseClass(long classId);
	
	/**
	 * The batch form takes a list of class ids and returns a list, where getShowCourseClass
	 * returns one class per call.
	 */
	public List<ShowCourseClass> getShowCourseClassBatch(List<Long> classIds);
	
	public List<Long> listCourseClassByStartTime(int startTimeMin, int startTimeMax);
	
	/**
	 * All plan and actual times are int, as in setClassBeginTime and setClassEndTime. As with
	 * updateCourseBasicInfo, the run of same-typed positional arguments lets a swapped pair
	 * compile.
	 */
	public int updateCourseClass(long classId,int classSeqNum,int startTimePlan,int endTimePlan,int startTimeActual,int endTimeActual,
			int dailySeqNum,int onlineType,int asideType,int maxAsideCount,int guestType,int maxGuestCount);
	
	public int deleteCourseClass(long classId);
	
	/**
	 * Pages with start and rows, not pageNum and pageSize, and returns a plain List with no total.
	 * The count methods next to listCourseByStudentUid and listCourseByUniversityId return an int
	 * for one student or university.
	 */
	public List<Long> listCourseStudent(long courseId, int start, int rows);
	
	public int deleteCourseStudent(long courseid ,long studentuid);
	
	public List<Long> listCourseByStudentUid(long studentUid,int start,int rows);
	
	public int countCourseByStudentUid(long studentUid);
	
	public List<Long> listCourseByUniversityId(long universityId,int start,int rows);
	
	public int countCourseByUniversityId(long universityId);
	
	public List<CourseFile> listCourseFileByFileUrl(String fileUrl);
	
	public List<CourseFile> listCourseAllDisplayedFile(long courseid);
	
	/**
	 * Returns SignMessage records, the same type that insertOrUpdateSignMessage writes.
	 */
	public List<SignMessage> listAllCourseCommit(long courseid,int offset,int rows);
	
	public boolean insertOrUpdateSignMessage(SignMessage commit);
	
	/**
	 * An overload that also takes the file's old URL: the course's file stored under it is updated
	 * in place. The single-argument insertOrUpdateCourseFile stays separate.
	 */
	public boolean insertOrUpdateCourseFile(CourseFile file, String oldFileUrl);
	
	/**
	 * college is not used as a filter. Keep the arguments in step with SearchCourseListCount.
	 */
	public List<CourseBasicInfo> SearchCourseList(long universityId, String college, 
			long majorId, long teacherUid, String courseName, int createTimeMin, int offset, int rows);
	
	public long SearchCourseListCount(long universityId, String college, 
			long majorId, long teacherUid, String courseName, int createTimeMin);

	/**
	 * teacher_uid and course_id are both long, so swapping them compiles.
	 */
	public int updateCousreMobileCameraCode(long teacher_uid, long course_id, String code);

	public int setClassBeginTime(long class_id, int begin_time);

	public int setClassEndTime(long class_id, int end_time);

	public int setClassState(long class_id, int class_state);

	public int removeAllCache();

	public List<CourseMessage> getCourseMessage(long uid);

	public int setCourseRemind(long uid, int beforeSeconds);

	public String ClassStatistics(long class_id);

	public int SetCourseRemindMsg(long courseid, long classid, int msgtype);

	public int OnlineCountNofity(long course_id, int count);
	
	/**
	 * Takes a UserOrder and returns a UserOrder, not a status code.
	 */
	public UserOrder StudentSignupCourse(UserOrder order);
	
	/**
	 * All three ids are long, so their order matters.
	 */
	public CourseStudent getCourseStudentByIds(long uid,long courseid,long class_id);

	public int updateCourseStudent(CourseStudent courseStudent);
	
	public int countCourseStudentStatus(long courseid,long classid,int status);
	
	/**
	 * Looks up an order by its out_trade_no String; updateUserOrder takes the whole UserOrder and
	 * returns an int.
	 */
	UserOrder getsimpleUserOrder(String out_trade_no);
	
	public int updateUserOrder(UserOrder userOrder);
	
	/**
	 * Orders come in two families, one keyed by a uid and one with names ending in Teacher. Each
	 * family has a count and a list for all orders, for an int myState and for a Timestamp range.
	 * Every count takes the same filter arguments as its list, minus start and rows.
	 */
	public int countMyAllOrders(long uid);
	
	public List<UserOrder> listMyOrders(long uid, int start, int rows);
	
	public int countMyAllOrdersStatus(long uid, int myState);
	
	public List<UserOrder> listMyOrdersStatus(long uid, int myState, int start, int rows);
	
	/**
	 * The bounds are java.sql.Timestamp values, unlike the int and long times elsewhere in this
	 * interface.
	 */
	public int countMyAllOrdersTimes(long uid, Timestamp time_start, Timestamp time_end);
	
	public List<UserOrder> listMyOrdersTimes(long uid, Timestamp time_start, Timestamp time_end, int start, int rows);
	
	public int countMyAllOrdersTeacher(long teacherUid);
	
	public List<UserOrder> listMyOrdersTeacher(long teacherUid, int start, int rows);
	
	public int countMyAllOrdersStatusTeacher(long uid, int myState);
	
	public List<UserOrder> listMyOrdersStatusTeacher(long uid, int myState, int start, int rows);
	
	public int countMyAllOrdersTimesTeacher(long uid, Timestamp time_start, Timestamp time_end);
	
	public List<UserOrder> listMyOrdersTimesTeacher(long uid, Timestamp time_start, Timestamp time_end, int start, int rows);
	
	public List<UserOrder> listOrdersByCourseid(long courseid);
	
    /**
     * Takes an OrderQueryExample filter and returns an unpaged list.
     */
    public List<UserOrder> searchListOrders(OrderQueryExample example);
    
    /**
     * Takes three long ids, so their order matters; insertCourseComment returns a boolean.
     */
    public List<CourseComment> listCourseCommentByCourseUid(long uid, long courseid, long classid);
    
    public boolean insertCourseComment(CourseComment courseComment);
}
