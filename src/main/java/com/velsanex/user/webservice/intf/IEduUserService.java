package com.velsanex.user.webservice.intf;

import com.velsanex.user.bean.AuthCertificateInfo;
import com.velsanex.user.bean.AuthSchoolApplyInfo;
import com.velsanex.user.bean.AuthSchoolInfo;
import com.velsanex.user.bean.AuthTeacherInfo;
import com.velsanex.user.bean.Message;
import com.velsanex.user.bean.MessageEx;
import com.velsanex.user.bean.MobileVerify;
import com.velsanex.user.bean.SchoolBanner;
import com.velsanex.user.bean.SchoolClassify;
import com.velsanex.user.bean.SchoolCollegeInfo;
import com.velsanex.user.bean.SchoolCollegeMajorShowInfo;
import com.velsanex.user.bean.SchoolMajorInfo;
import com.velsanex.user.bean.SchoolsStudent;
import com.velsanex.user.bean.SchoolsTeacher;
import com.velsanex.user.bean.SearchUserInfoEx;
import com.velsanex.user.bean.ShowUserInfoDetail;
import com.velsanex.user.bean.StudentQueryExample;
import com.velsanex.user.bean.TeacherStudent;
import com.velsanex.user.bean.ThirdUserLogin;
import com.velsanex.user.bean.UserBasicInfo;
import com.velsanex.user.bean.UserEduInfo;
import com.velsanex.user.bean.UserKey;
import com.velsanex.user.bean.UserLoginStatisticsInfo;
import com.velsanex.user.bean.UserSafeCenter;
import com.velsanex.user.dto.TeacherStudentDto;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Remote service contract for users, schools, certification and messages. In the paged methods
 * pageNum and pageSize describe pages, not row offsets.
 */
public interface IEduUserService {
    // user_info
    UserBasicInfo getUserBasicInfoByUname(String uname);

    /**
     * Looks a user up by mobile number instead of by user name.
     */
    UserBasicInfo getUserBasicInfoByMobile(String mobile);


    /**
     * Returns a PageInfo, which carries paging details as well as the rows.
     */
    PageInfo<TeacherStudentDto> listTeacherStudentsPageByTeacherUid(long teacherUid, int pageNum, int pageSize);

    PageInfo<TeacherStudentDto> listTeacherStudentByExamplePage(
            StudentQueryExample example, int pageNum, int pageSize);

    /**
     * 查询老师添加学生的数量
     *
     * @param teacherUid
     * @return
     */
    int countOfTeacherStudent(long teacherUid);

    // 查询学校的在学生数量
    int countOfSchoolStudent(long schoolId);


    // school_teacher in edu
    SchoolsTeacher getSchoolTeacherByTeacherUid(long teacherUid);

    // school_message
    PageInfo<Message> listSchoolMessageByPuhlishFlagPage(long schoolId,
                                                         int messageType, int publishFlag, int pageNum, int pageSize);

    /**
     * Unlike the method above, this one does not filter on publish flag.
     */
    PageInfo<Message> listSchoolMessagePage(long schoolId, int messageType,
                                            int pageNum, int pageSize);

    /**
     * Returns only teacher ids, so callers load the details themselves.
     */
    PageInfo<Long> listSchoolStarTeacherIdsPage(long schoolId, int pageNum,
                                                int pageSize);

    /**
     * Looks up a single banner by its id.
     */
    SchoolBanner getSchoolBanner(long bannerId);


    /**
     * Like the star teacher listing, this returns ids only.
     */
    PageInfo<Long> listSchoolTeacherIdsPage(long schoolId, int pageNum,
                                            int pageSize);

    // school_banner
    void insertSchoolBanner(SchoolBanner schoolBanner);

    /**
     * Deletes a banner by id, with no school given.
     */
    void deleteSchoolBanner(long bannerId);

    /**
     * Lists every banner of one school without paging.
     */
    List<SchoolBanner> listSchoolBannerBySchoolId(long schoolId);

    /**
     * Banner count for one school.
     */
    int countOfSchoolBanner(long schoolId);


    // 查询用户登录成功后详细信息
    ShowUserInfoDetail getShowUserInfoDetail(long uid);

    // 用户登录
    long login(String uname, String pwd);

    // 获取用户的详细信息
    UserBasicInfo getUserBasicInfo(long uid);

    // 增加用户建议
    long addSuggestion(long uid, int type, String content, String contact);

    // 根据第三方令牌生成系统的登录key
    UserKey genSnsUserKey(String deviceName, long uid, String deviceid);

    // 根据第三方令牌查询系统的登录key
    UserKey getSnsUserKey(String deviceName, long uid, String deviceid);

    // 跳过验证注册或登录
    long autologin(String deviceName, long uid, String deviceid, String token);

    // 获取手机验证码
    long sendMobileVerifyCode(String mobile, int type, long uid);

    // 获取手机验证码的状态
    MobileVerify getMobileVerify(long mobileVerifySerialid);

    // 验证手机和验证码
    int verifyMobile(long mobileVerifySerialid, String verifyCode);

    // 通过手机号注册
    long registerByMobilePhone(long mobileVerifySerialid, String password);

    // 修改基本信息
    int updateUserBasicInfo(UserBasicInfo userBasicInfo);

    // 通过第三方用户id和第三方类型得到第三方信息
    ThirdUserLogin getThirdUserInfo(String thirdId, int third);

    // 通过第三方用户注册用户
    long RegisterUserByThirdUser(String thirdId, int third, String uname, String password);

    // 根据旧密码修改密码
    int changePasswordByOldPassword(long uid, String oldPassword, String newPassword);

    // 根据手机验证码修改
    int changePasswordByMobileCode(long mobileVerifySerialid, String newPassword, int pwdLevel);

    // 获取用户安全中心信息
    UserSafeCenter getUserSafeInfo(long uid);

    // 修改用户安全信息
    void updateSafeInfo(UserSafeCenter userSafeCenter);

    /********************
     * 教师认证相关 *
     ********************/
    // 根据uid修改教师认证信息
    public int UpdateAuthTeacherInfo(AuthTeacherInfo authTeacherInfo);

    /**
     * Read counterpart of UpdateAuthTeacherInfo, keyed by uid.
     */
    AuthTeacherInfo getAuthTeacherInfo(long uid);

    /********************
     * 证件相关 *
     ********************/
    AuthCertificateInfo getAuthCertificateInfo(String certificateUrl);

    /**
     * 根据用户uid和证件类型获取证件列表
     *
     * @param uid
     * @param certificateType
     * @return
     */
    List<AuthCertificateInfo> listAuthCertificateInfoByUid(long uid, int certificateType);

    /**
     * 修改认证证件
     *
     * @param authCertificateInfo
     * @return
     */
    int UpdateAuthCertificateInfo(AuthCertificateInfo authCertificateInfo);

    /*****************************
     * 学校分类表操作相关 school_classify *
     *****************************/
    List<SchoolClassify> getSchoolclassifyList(int schoolType);

    /******************************
     * 学校认证相关 *
     ******************************/
    /**
     * 根据学校名称获取学校认证信息
     *
     * @param schoolName 学校名称
     * @return
     */
    AuthSchoolInfo getSchoolInfoByName(String schoolName);

    /**
     * 根据学校id获取学校认证信息
     *
     * @param schoolId 学校id
     * @return
     */
    AuthSchoolInfo getSchoolInfoById(long schoolId);

    /**
     * 根据学校认证申请人uid获取学校认证信息
     *
     * @param uid 学校认证申请人uid
     * @return
     */
    AuthSchoolInfo getSchoolInfoByCreateid(long uid);

    /**
     * 根据学校id更新学校信息表
     *
     * @param authSchoolInfo
     * @return
     */
    int updateAuthSchoolInfo(AuthSchoolInfo authSchoolInfo);

    /**
     * 添加学校认证信息到学校信息表
     *
     * @param authSchoolInfo
     * @return
     */
    long createAuthSchoolInfo(AuthSchoolInfo authSchoolInfo);

    /******************************
     * 学校认证申请相关 *
     ******************************/
    /**
     * 根据申请id获取学校认证信息
     *
     * @param applyId 申请id
     * @return
     */
    AuthSchoolApplyInfo getSchoolApplyInfoById(String applyId);

    /**
     * 根据学校名称获取学校认证申请表中的信息
     *
     * @param schoolName
     * @return
     */
    AuthSchoolApplyInfo getSchoolApplyInfoByName(String schoolName);


    /**
     * 更新学校认证申请
     *
     * @param authSchoolApplyInfo
     * @return
     */
    int updateSchoolApplyInfo(AuthSchoolApplyInfo authSchoolApplyInfo);

    /*********************************
     * 学校教师相关 *
     *********************************/
    List<SchoolsTeacher> getSchoolTeachers(long schoolId, int joinType, int start, int rows);

    /**
     * Total for getSchoolTeachers with the same schoolId and joinType, for building pages.
     */
    int countSchoolTeachers(long schoolId, int joinType);

    /**
     * 获取该学校已经认证的教师列表
     *
     * @param schoolId
     * @param start
     * @param rows
     * @return
     */
    List<SchoolsTeacher> getSchoolTeachersHadPass(long schoolId, int start, int rows);

    /**
     * 计算该学校已经认证的教师数量
     *
     * @param schoolId
     * @return
     */
    int countSchoolTeachersHadpass(long schoolId);

    /**
     * Total matching listMySchoolSelfStudents.
     */
    int countMySchoolSelfStudents(long createUid);

    /**
     * Returns basic user records rather than school-student links.
     */
    List<UserBasicInfo> listMySchoolSelfStudents(long createUid, int start, int rows);

    /**
     * Total for listMySchoolStudents with the same joinType.
     */
    int countMySchoolStudents(long schoolId, int joinType);

    /**
     * Returns school-student link rows filtered by joinType.
     */
    List<SchoolsStudent> listMySchoolStudents(long schoolId, int joinType, int start, int rows);

    /**
     * 根据学校id和学生id获取学校-学生中间关系对象
     *
     * @param schoolId
     * @param studentId
     * @return
     */
    SchoolsStudent getSchoolsStudentById(long schoolId, long studentId);

    /**
     * 根据中间关系表对象更新学校-学生关系
     *
     * @param ss
     * @return
     */
    int updateSchoolsStudent(SchoolsStudent ss);

    /**
     * 查询专业的分类
     *
     * @param majorId 专业id
     * @param type    分类级别
     * @return
     */
    SchoolCollegeMajorShowInfo getMajorShowInfo(long majorId, int type);

    /**
     * Colleges belonging to one school.
     */
    List<SchoolCollegeInfo> getCollegesBySchoolid(long schoolid);

    /**
     * Majors belonging to one college.
     */
    List<SchoolMajorInfo> getMajorsByCollegeid(long collegeId);

    /**
     * Returns class names as plain strings, which feed listStudentsByClass.
     */
    List<String> listClassByMajor(long majorId);

    /**
     * The class is chosen by major id plus class name, so a name alone is not enough.
     */
    List<SearchUserInfoEx> listStudentsByClass(long majorId, String className);

    /**
     * Teachers tied to one major.
     */
    List<SearchUserInfoEx> listTeachersByMajorid(long majorId);

    /**
     * 根据用户名创建用户基本信息
     *
     * @param uname
     * @return
     */
    UserBasicInfo importByUserName(String uname, String pwd, long createUid);

    /**
     * 添加指定uid的用户的教育信息
     */
    long addUserEduInfo(long uid, long schoolId, String collegeName, String majorName, String className, String studentId, long addUid);

    /**
     * 根据用户id获取该用户的教育信息
     *
     * @param uid
     * @return
     */
    public UserEduInfo getUserEduInfo(long uid);


    /**
     * 高级搜索接口
     *
     * @param schoolId
     * @param collegeId
     * @param majorId
     * @param className
     * @param realName
     * @param studentId
     * @param sex
     * @param banType
     * @param userType
     * @return
     */
    List<SearchUserInfoEx> SearchUserList(long schoolId, long collegeId, long majorId, String className, String realName,
                                          String studentId, int sex, int banType, int userType);

    /**
     * Every certified school at once, without paging.
     */
    List<AuthSchoolInfo> listAllAuthSchool();

    /**
     * Size of the listAllAuthSchool result.
     */
    int countAllAuthSchool();

    /**
     * Schools of one teacher, filtered by link status.
     */
    List<SchoolsTeacher> listMySchoolsBystatus(long teacherUid, int status);

    /**
     * Same as above but filtered by way instead of status.
     */
    List<SchoolsTeacher> listMySchoolsByWay(long teacherUid, int way);

    /**
     * Every school linked to the teacher, with no filter.
     */
    List<SchoolsTeacher> listmyAllSchools(long teacherUid);

    /**
     * The link row for one school and teacher pair.
     */
    SchoolsTeacher getSchoolsTeacherById(long schoolId, long teacherUid);

    /**
     * Updates the school-teacher link row.
     */
    int updateSchoolsTeacher(SchoolsTeacher st);

    /**
     * Filters on way, as countTeacherStudents does.
     */
    List<TeacherStudent> listTeacherStudents(long teacherUid, int way, int start, int rows);

    /**
     * Count of the teacher's students with the given way.
     */
    int countTeacherStudents(long teacherUid, int way);

    /**
     * Link row for one teacher and student pair.
     */
    TeacherStudent getTeacherStudent(long teacherUid, long studentUid);

    /**
     * Reports success as a boolean, unlike the other update methods, which return int.
     */
    boolean updateTeacherStudent(TeacherStudent ts);


    // 查看某条消息是否存在收件箱
    MessageEx getMessage(long receiverUid, long messageId);

    // 根据id批量查询公众消息
    List<Message> getMessageBatch(List<Long> mids);

    // 分页查询该用户的已读或未读消息
    List<MessageEx> listMessgeByReceiverUid(long receiverUid, int start, int rows, int messageType, int hadRead);

    //根据用户的uid获取公众消息的信息列表
    List<MessageEx> listMessgeByReceiverUidToClient(long uid, int start, int rows);

    /**
     * Total for listMessgeByReceiverUid with the same type and read flag.
     */
    int countMessgeByReceiverUid(long receiverUid, int messageType, int hadRead);

    /**
     * Messages sent by one publisher.
     */
    List<MessageEx> listMessgeByPublishUid(long publishUid, int start, int rows);

    /**
     * Total matching listMessgeByPublishUid.
     */
    int countMessgeByPublishUid(long publishUid);

    /**
     * Private message to a single receiver. It returns a long, unlike the public send methods.
     */
    long sendPrivateMessage(long publishUid, long receiverUid, String title, String content);

    /**
     * Receivers are given as a list of uids.
     */
    int sendPublicMessasge(long publishUid, String courseName, List<Long> receiverUids, int messageType, String title, String content);

    /**
     * Sends to the users of one school, or to every user when schoolId is 0 or less.
     */
    int sendPublicMessageToAll(long publishUid, long schoolId, String title, String content);

    /**
     * Stores a school message built by the caller.
     */
    void createSchoolMessage(Message message);

    /**
     * time is an int, in line with the int second timestamps used elsewhere.
     */
    void updateMessagePublishTime(long messageid, int time);

    /**
     * Sets only the publish flag.
     */
    void updateMessagePublishFlag(long messageId, int publishFlag);

    /**
     * Marks the message read for this user alone.
     */
    int markMessageAlreadyRead(long messageId, long uid);

    /**
     * Removes the message from one user's inbox only.
     */
    int deleteMessageFromInbox(long messageId, long uid);

    /**
     * Deletes by message id alone, unlike the per-inbox delete above.
     */
    int deleteMessageById(long messageId);

    /**
     * 获取用户登录统计信息
     *
     * @param uid
     * @return 统计信息; null when the user has no statistics row yet
     */
    UserLoginStatisticsInfo getUserLoginStatisticsInfo(long uid);

    /**
     * 写入或更新用户登录统计信息。 Every column is written as given (totals are not added to),
     * so the caller passes the accumulated values.
     *
     * @param userLoginStatisticsInfo
     * @return false when the write fails
     */
    boolean updateUserLoginStatisticsinfo(UserLoginStatisticsInfo userLoginStatisticsInfo);
}
