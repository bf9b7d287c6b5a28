/*
 * Holds one course's descriptive, scheduling, enrolment and status data as a serializable bean
 * with no behaviour beyond field access. Values enter either through the no-arg constructor
 * followed by setters or through the positional all-args constructor, and leave through the
 * matching getters. Nothing validates ranges or links between fields, so a sign-up start after its
 * end, or a minimum student count above the maximum, is stored as given. The only logic is the
 * default course status chosen by the no-arg constructor.
 */
package com.velsanex.course.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Extends AbstractBean and also implements Serializable directly; every field declared here is a
 * primitive, String or Timestamp, each of which is serializable, so no field of this class blocks
 * default Java serialization.
 */
public class CourseBasicInfo extends AbstractBean implements Serializable{

    /**
     * Fixed stream version identifier: previously serialized instances keep deserializing only
     * while this value stays the same; changing it makes reading older serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1737891508116824197L;
    
    /**
     * Used when the bean is built through setters; unlike the all-args constructor it presets
     * courseStatus, leaving every other field at its Java default (0, 0.0f or null).
     */
    public CourseBasicInfo(){
        // Only this constructor path applies the preset: an instance built here and filled by
        // setters reports status 15 until setCourseStatus overrides it.
        this.courseStatus=15;//直播
    }
    
    /**
     * 课程id
     */
    private long courseid;

    /**
     * 课程名
     */
    private String courseName;

    /**
     * @see 0表示录播,1表示直播
     */
    private int onlineType;

    /**
     * 同一课程不在同一个时间上课(1表示允许,0表示不允许)
     */
    private int itemsType;

   /**
    * @see 0表示无法报名,1表示允许报名
    */
    private int allowSignup;

    /**
     * 课程描述
     */
    private String description;

    /**
     * 预期目标（筛选条件）
     */
    private String target;

    /**
     * 适用对象（筛选条件）
     */
    private String people;

    /**
     * 课程封面URL
     */  
    
    private String coverUrl;
    /**
     * 结业
     */  
    
    private int courseCredit;

    /**
     * 学校id
     */
    private long schoolId;

    /**
     * 老师uid
     */
    private long teacherUid;

    /**
     * 创建课程人uid
     */
    private long createUid;

    /**
     * 备用字段1
     */
    private String strBackup1;

    /**
     * 备用字段2
     */
    private String strBackup2;

    /**
     * 备用字段3
     */
    private String strBackup3;

    /**
     * 所属专业id
     */
    private int nMajorid;

    /**
     * 课程开放类型
     * 1-班级/人群
     * 2-一年(与acl表中一致)，预留
     * 3-企业/部门
     */
    private int displayType;
    
    /**
     * 课程状态(Course) 1：新建 2：待审核 3：删除 4：下架 5：上架、上新(首次上架) 6、审核中 7、审核失败
     * 15:移动直播用
     */
    private int courseStatus;
    
    /**
     * 辅助课程状态的字段 courseStatus=7(审核失败)时,表示的意思不一样
     */
    private int statusAddInfo;//0表示默认值,1表示课程备课时长低了，2表示课程特征监测到暴恐,政治 3 无味 暂时可用来表示上架失败
    
    /**
     * 补充课程状态字段的信息 里面不一定有值,这里存放平移过来的课程上架失败的原因
     */
    private String statusReason;

    /**
     * 该课程下班级总数
     */
    private int classTotal;

    /**
     * 已上次数
     */
    private int classHadFinished;

    /**
     * 全部上完时间
     */
    private Timestamp allFinishedTime;

    /**
     * 开始报名时间
     */
    private Timestamp signupStartTime;

    /**
     * 结束报名时间
     */
    private Timestamp signupEndTime;

    /**
     * 是否录制(1表示需要录制)
     */
    private int recordStatus;

    /**
     * 在线人数(直播专属)
     */
    private int nOnlineCount;

    /**
     * 限制人数（最大）
     */
    private int nMaxStudents;

    /**
     * 限制人数（最小）
     */
    private int nMinStudents;

    /**
     * 课程总售价
     */
    private float priceTotal;

    /**
     * 数据唯一标识
     */
    private long nDataBark;

    /**
     * 创建时间
     */
    private Timestamp createTime;

    /**
     * 最后修改时间
     */
    private int lastmodified;
    
    /**
     * 移动摄像机编码
     */
    private String mobileCameraCode;
    
    
	/**
	 * Assigns fields positionally, so argument order matters: the parameter list does not follow
	 * field declaration order (mobileCameraCode sits between displayType and courseStatus), and
	 * runs of adjacent ints such as courseStatus, classTotal and classHadFinished can be swapped
	 * without a compile error. Three fields are not parameters and keep their defaults; see their
	 * setters.
	 */
	public CourseBasicInfo(long courseid, String courseName, int onlineType,
			int itemsType, int allowSignup, String description, String target,
			String people, String coverUrl, int courseCredit, long schoolId,
			long teacherUid, long createUid, String strBackup1,
			String strBackup2, String strBackup3, int nMajorid,
			int displayType, String mobileCameraCode, int courseStatus,
			int classTotal, int classHadFinished,
			Timestamp signupStartTime, Timestamp signupEndTime,
			int recordStatus, int nOnlineCount, int nMaxStudents,
			int nMinStudents, float priceTotal, long nDataBark,
			Timestamp createTime, int lastmodified) {
		// Calls the parent constructor rather than this(), so the status preset by the no-arg
		// constructor is not applied; courseStatus comes only from the argument assigned below.
		super();
		this.courseid = courseid;
		this.courseName = courseName;
		this.onlineType = onlineType;
		this.itemsType = itemsType;
		this.allowSignup = allowSignup;
		this.description = description;
		this.target = target;
		this.people = people;
		this.coverUrl = coverUrl;
		this.courseCredit = courseCredit;
		this.schoolId = schoolId;
		this.teacherUid = teacherUid;
		this.createUid = createUid;
		this.strBackup1 = strBackup1;
		this.strBackup2 = strBackup2;
		this.strBackup3 = strBackup3;
		this.nMajorid = nMajorid;
		this.displayType = displayType;
		this.mobileCameraCode = mobileCameraCode;
		this.courseStatus = courseStatus;
		this.classTotal = classTotal;
		this.classHadFinished = classHadFinished;
		this.signupStartTime = signupStartTime;
		this.signupEndTime = signupEndTime;
		this.recordStatus = recordStatus;
		this.nOnlineCount = nOnlineCount;
		this.nMaxStudents = nMaxStudents;
		this.nMinStudents = nMinStudents;
		this.priceTotal = priceTotal;
		this.nDataBark = nDataBark;
		this.createTime = createTime;
		this.lastmodified = lastmodified;
	}
	
	public long getCourseid() {
        return courseid;
    }

    public void setCourseid(long courseid) {
        this.courseid = courseid;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public int getItemsType() {
        return itemsType;
    }

    public void setItemsType(int itemsType) {
        this.itemsType = itemsType;
    }

    public int getAllowSignup() {
        return allowSignup;
    }

    public void setAllowSignup(int allowSignup) {
        this.allowSignup = allowSignup;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getCourseCredit() {
        return courseCredit;
    }

    public void setCourseCredit(int courseCredit) {
        this.courseCredit = courseCredit;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public long getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(long teacherUid) {
        this.teacherUid = teacherUid;
    }

    public long getCreateUid() {
        return createUid;
    }

    public void setCreateUid(long createUid) {
        this.createUid = createUid;
    }

    public String getStrBackup1() {
        return strBackup1;
    }

    public void setStrBackup1(String strBackup1) {
        this.strBackup1 = strBackup1;
    }

    public String getStrBackup2() {
        return strBackup2;
    }

    public void setStrBackup2(String strBackup2) {
        this.strBackup2 = strBackup2;
    }

    public String getStrBackup3() {
        return strBackup3;
    }

    public void setStrBackup3(String strBackup3) {
        this.strBackup3 = strBackup3;
    }

    /**
     * The lowercase n after get mirrors the field name nMajorid; renaming this accessor pair
     * changes the property name that JavaBeans-style tools derive from it.
     */
    public int getnMajorid() {
        return nMajorid;
    }

    public void setnMajorid(int nMajorid) {
        this.nMajorid = nMajorid;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getMobileCameraCode() {
		return mobileCameraCode;
	}

	public void setMobileCameraCode(String mobileCameraCode) {
		this.mobileCameraCode = mobileCameraCode;
	}

	/**
	 * Returns whatever was last stored; the setter accepts any int, including 0 and codes outside
	 * the documented list.
	 */
	public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public int getClassTotal() {
        return classTotal;
    }

    public void setClassTotal(int classTotal) {
        this.classTotal = classTotal;
    }

    public int getClassHadFinished() {
        return classHadFinished;
    }

    public void setClassHadFinished(int classHadFinished) {
        this.classHadFinished = classHadFinished;
    }

    /**
     * Returns the stored Timestamp reference itself, and Timestamp is mutable, so calling setTime
     * on the result changes this bean's sign-up start; the other Timestamp getters, and setters
     * that keep the caller's object, behave the same way.
     */
    public Timestamp getSignupStartTime() {
        return signupStartTime;
    }

    public void setSignupStartTime(Timestamp signupStartTime) {
        this.signupStartTime = signupStartTime;
    }

    public Timestamp getSignupEndTime() {
        return signupEndTime;
    }

    public void setSignupEndTime(Timestamp signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public int getnOnlineCount() {
        return nOnlineCount;
    }

    public void setnOnlineCount(int nOnlineCount) {
        this.nOnlineCount = nOnlineCount;
    }

    public int getnMaxStudents() {
        return nMaxStudents;
    }

    public void setnMaxStudents(int nMaxStudents) {
        this.nMaxStudents = nMaxStudents;
    }

    public int getnMinStudents() {
        return nMinStudents;
    }

    public void setnMinStudents(int nMinStudents) {
        this.nMinStudents = nMinStudents;
    }

    /**
     * Price kept as a float, so decimal amounts are approximated: setting 0.1f stores
     * 0.100000001490116..., and sums of several such prices can drift in the last digits.
     */
    public float getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(float priceTotal) {
        this.priceTotal = priceTotal;
    }

    public long getnDataBark() {
        return nDataBark;
    }

    public void setnDataBark(long nDataBark) {
        this.nDataBark = nDataBark;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    /**
     * An int value, whereas createTime is a Timestamp; it is stored exactly as passed with no
     * conversion.
     */
    public int getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(int lastmodified) {
        this.lastmodified = lastmodified;
    }

    /**
     * Neither constructor assigns allFinishedTime, so it stays null until setAllFinishedTime is
     * called.
     */
    public Timestamp getAllFinishedTime() {
		return allFinishedTime;
	}

	public void setAllFinishedTime(Timestamp allFinishedTime) {
		this.allFinishedTime = allFinishedTime;
	}

	/**
	 * Neither constructor assigns statusAddInfo, so it reads 0 until setStatusAddInfo runs,
	 * regardless of the courseStatus it qualifies.
	 */
	public int getStatusAddInfo() {
		return statusAddInfo;
	}

	public void setStatusAddInfo(int statusAddInfo) {
		this.statusAddInfo = statusAddInfo;
	}

	/**
	 * Neither constructor assigns statusReason, so it stays null until setStatusReason runs.
	 */
	public String getStatusReason() {
		return statusReason;
	}

	public void setStatusReason(String statusReason) {
		this.statusReason = statusReason;
	}
}
