/*
 * Runs the account, verification, school-directory and messaging operations of an education user
 * service by sending each call to injected DAOs and caches and turning their results into numeric
 * status codes or beans. SMS verification is a sequence: sendMobileVerifyCode stores a
 * MobileVerify record and returns its serial id, verifyMobile moves that record to VERIFIED or
 * VERIFY_FAILED, and registerByMobilePhone or changePasswordByMobileCode accept only a VERIFIED
 * record and then mark it USED. Login keeps a per-name failure counter, and auto-login keys are
 * one-shot hex strings made by a shared AES key generator. Messages are stored once as a Message,
 * with one UserMessage per receiver holding that receiver's read state. New ids for banners,
 * schools, colleges, majors, users and messages all come from the shared idService, each under its
 * own key string.
 */
package com.velsanex.user.webservice.impl;

import com.velsanex.user.bean.AuthCertificateInfo;
import com.velsanex.user.bean.AuthSchoolApplyInfo;
import com.velsanex.user.bean.AuthSchoolInfo;
import com.velsanex.user.bean.AuthTeacherInfo;
import com.velsanex.user.bean.LogSmsSend;
import com.velsanex.user.bean.Message;
import com.velsanex.user.bean.MessageEx;
import com.velsanex.user.bean.MobileVerify;
import com.velsanex.user.bean.MobileVerifyStat;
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
import com.velsanex.user.bean.UserLoginErrorInfo;
import com.velsanex.user.bean.UserLoginStatisticsInfo;
import com.velsanex.user.bean.UserMessage;
import com.velsanex.user.bean.UserSafeCenter;
import com.velsanex.user.cache.AuthSchoolApplyInfoCache;
import com.velsanex.user.cache.AuthSchoolCache;
import com.velsanex.user.cache.AuthTeacherCache;
import com.velsanex.user.cache.MessageCache;
import com.velsanex.user.cache.MobileVerifyStatCache;
import com.velsanex.user.cache.SchoolBannerCache;
import com.velsanex.user.cache.SchoolClassifyCache;
import com.velsanex.user.cache.SchoolCollegeCache;
import com.velsanex.user.cache.SchoolMajorCache;
import com.velsanex.user.cache.SchoolsStudentCache;
import com.velsanex.user.cache.SchoolsTeacherCache;
import com.velsanex.user.cache.TeacherStudentCache;
import com.velsanex.user.cache.ThirdUserLoginCache;
import com.velsanex.user.cache.UserEduInfoCache;
import com.velsanex.user.cache.UserKeyCache;
import com.velsanex.user.cache.UserLoginErrorInfoCache;
import com.velsanex.user.cache.UserLoginStatisticsInfoCache;
import com.velsanex.user.cache.UserMessageCache;
import com.velsanex.user.dao.IAuthCertificateInfoDAO;
import com.velsanex.user.dao.ILogSmsSendDAO;
import com.velsanex.user.dao.IMobileVerifyDAO;
import com.velsanex.user.dao.ITeacherStudentDAO;
import com.velsanex.user.dao.IUserBasicInfoDAO;
import com.velsanex.user.dao.IUserSafeCenterDAO;
import com.velsanex.user.dto.TeacherStudentDto;
import com.velsanex.user.rmi.ServiceManager;
import com.velsanex.user.webservice.intf.IEduUserService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.tortatix.sns.util.DateUtils;
import com.velsanex.user.bean.Suggestion;
import com.velsanex.user.config.SystemConfigs;
import com.velsanex.user.constants.MessageTypeConstants;
import com.velsanex.user.constants.PublishFlagConstants;
import com.velsanex.user.constants.ReadFlagConstants;
import com.velsanex.user.constants.SnsUserKeyStatusConstants;
import com.velsanex.user.constants.SuggestionFlagConstants;
import com.velsanex.user.constants.UserRegisterWay;
import com.velsanex.user.constants.VerifyStatusConstants;
import com.velsanex.user.constants.VerifyTypeConstants;
import com.velsanex.user.dao.ISuggestionDAO;
import com.tortatix.sns.util.LogUtil;
import com.tortatix.sns.util.RegUtils;
import com.tortatix.sns.util.SmsUtils;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

import pwrd.id.webservice.intf.IPwrdID;

/**
 * Keeps no per-call state in fields: no method assigns a field, so every result comes from the
 * arguments and the injected DAOs and caches.
 */
public class EduUserServiceImpl implements IEduUserService {

	/**
	 * Per-mobile-number send statistics (first and last send time, daily and total counts) that
	 * sendMobileVerifyCode reads for its rate limits and then writes back.
	 */
	@Autowired
	private MobileVerifyStatCache mobileVerifyStatCache;

	@Autowired
	private ILogSmsSendDAO logSmsSendDAO;

	@Autowired
	private IMobileVerifyDAO mobileVerifyDAO;

	@Autowired
	private IUserBasicInfoDAO userBasicInfoDAO;

	@Autowired
	private IUserSafeCenterDAO userSafeCenterDAO;

	@Autowired
	private ITeacherStudentDAO teacherStudentDAO;

	@Autowired
	private ISuggestionDAO suggestionDAO;
	
	@Autowired
	private ThirdUserLoginCache  thirdUserLoginCache;
	
	/**
	 * Failed-password counter keyed by user name; login reads, increments and clears it, and
	 * changePasswordByOldPassword also clears it.
	 */
	@Autowired
	private UserLoginErrorInfoCache  userLoginErrorCache;
	
	@Autowired
	private AuthTeacherCache authTeacherCache;
	
	@Autowired
	private SchoolClassifyCache schoolClassifyCache;
	
	@Autowired
	private AuthSchoolCache authSchoolCache;
	
	@Autowired
	private AuthSchoolApplyInfoCache authSchoolApplyInfoCache;
	
	@Autowired
	private SchoolCollegeCache schoolCollegeCache;
	
	@Autowired
	private SchoolMajorCache schoolMajorCache;
	
	@Autowired
	private UserEduInfoCache userEduInfoCache;
	
	@Autowired
	private SchoolsTeacherCache schoolsTeacherCache;
	
	@Autowired
	private SchoolsStudentCache schoolsStudentCache;
	
	@Autowired
	private IAuthCertificateInfoDAO authCertificateInfoDAO;
	
	@Autowired
	private TeacherStudentCache teacherStudentCache;

	@Autowired
	private MessageCache messageCache;

	@Autowired
	private UserMessageCache userMessageCache;

	/**
	 * Auto-login keys stored under the triple deviceName, uid and deviceid; genSnsUserKey writes
	 * them and autologin consumes them.
	 */
	@Autowired
	private UserKeyCache snsUserKeyCache;
	
	@Autowired
	private SchoolBannerCache schoolBannerCache;
	
	@Autowired
	private UserLoginStatisticsInfoCache userLoginStatisticsInfoCache;
	
	/**
	 * Taken from ServiceManager when the instance is built; each getNewID call with a key string
	 * such as "eduuser:uid" yields a fresh id for that kind of record.
	 */
	private IPwrdID idService = ServiceManager.getIdService();
	/**
	 * Shared by every instance; if the static setup below throws, it stays null, and genSnsUserKey
	 * then ends in its catch block and returns null.
	 */
	private static KeyGenerator keyGen = null;

	/**
	 * Lowercase hex digits indexed by nibble value 0 to 15, read only by encodeHex.
	 */
	final static private char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	static {

		// Runs once when the class loads; the generator is seeded with a SecureRandom, and any
		// failure is only printed.
		try {
			keyGen = KeyGenerator.getInstance("AES");
			SecureRandom random = new SecureRandom();
			keyGen.init(random);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public UserBasicInfo getUserBasicInfoByUname(String uname) {
		return userBasicInfoDAO.getUserBasicInfoByUname(uname);
	}
	
	@Override
	public UserBasicInfo getUserBasicInfoByMobile(String mobile) {
		return userBasicInfoDAO.getUserBasicInfoByMobile(mobile);
	}
	
	@Override
	public PageInfo<TeacherStudentDto> listTeacherStudentsPageByTeacherUid(
			long teacherUid, int pageNum, int pageSize) {
		// PageHelper.startPage pages the first MyBatis query run next on this thread, so no other
		// query may run between it and the list call; PageInfo then wraps the returned page with
		// its totals.
		PageHelper.startPage(pageNum, pageSize);
		List<TeacherStudentDto> teacherStudents = teacherStudentDAO
				.listTeacherStudentsByTeacherUid(teacherUid);
		PageInfo<TeacherStudentDto> pageInfo = new PageInfo<TeacherStudentDto>(
				teacherStudents);
		return pageInfo;
	}

	@Override
	public PageInfo<TeacherStudentDto> listTeacherStudentByExamplePage(
			StudentQueryExample example, int pageNum, int pageSize) {
		// Same paging pattern as above: startPage must come directly before the single query that
		// is to be paged, here the example-based teacher-student search.
		PageHelper.startPage(pageNum, pageSize);
		List<TeacherStudentDto> teacherStudents = teacherStudentDAO
				.listTeacherStudentsByExample(example);
		PageInfo<TeacherStudentDto> pageInfo = new PageInfo<TeacherStudentDto>(
				teacherStudents);
		return pageInfo;
	}
	
	@Override
	public int countOfTeacherStudent(long teacherUid) {
		return teacherStudentDAO.countTeacherStudent(teacherUid);
	}
	
	@Override
	public int countOfSchoolStudent(long schoolId) {
		return schoolsStudentCache.countSchoolsStudent(schoolId);
	}

	@Override
	public SchoolsTeacher getSchoolTeacherByTeacherUid(long teacherUid) {
		return schoolsTeacherCache.getSchoolTeacherByTeacherUid(teacherUid);
	}

	@Override
	public PageInfo<Message> listSchoolMessageByPuhlishFlagPage(long schoolId,
			int type, int publishFlag, int pageNum, int pageSize) {
		// Paging follows the same startPage-then-query rule; it takes effect only if the cache
		// call issues the next query on this thread.
		PageHelper.startPage(pageNum, pageSize);
		List<Message> messages = messageCache.listSchoolMessageByPublishFlag(
				schoolId, type, publishFlag);
		PageInfo<Message> pageInfo = new PageInfo<Message>(messages);
		return pageInfo;
	}

	@Override
	public PageInfo<Message> listSchoolMessagePage(long schoolId, int type,
			int pageNum, int pageSize) {
		PageHelper.startPage(pageNum, pageSize);
		List<Message> messages = messageCache.listSchoolMessage(schoolId, type);
		PageInfo<Message> pageInfo = new PageInfo<Message>(messages);
		return pageInfo;
	}

	@Override
	public PageInfo<Long> listSchoolStarTeacherIdsPage(long schoolId,
			int pageNum, int pageSize) {
		PageHelper.startPage(pageNum, pageSize);
		List<Long> teacherIds = schoolsTeacherCache
				.listSchoolStarTeacherIds(schoolId);
		PageInfo<Long> pageInfo = new PageInfo<Long>(teacherIds);
		return pageInfo;
	}

	@Override
	public PageInfo<Long> listSchoolTeacherIdsPage(long schoolId, int pageNum,
			int pageSize) {
		PageHelper.startPage(pageNum, pageSize);
		List<Long> teacherIds = schoolsTeacherCache
				.listSchoolTeachers(schoolId);
		PageInfo<Long> pageInfo = new PageInfo<Long>(teacherIds);
		return pageInfo;
	}

	@Override
	public SchoolBanner getSchoolBanner(long bannerid) {
		return schoolBannerCache.getSchoolBanner(bannerid);
	}

	@Override
	public void insertSchoolBanner(SchoolBanner schoolBanner) {
		// The banner gets its id here, so any id set on the passed object beforehand is
		// overwritten.
		long bannerid = idService.getNewID("eduuser:schoolbanner_id");
		schoolBanner.setBannerid(bannerid);
		schoolBannerCache.insertSchoolBanner(schoolBanner );
	}

	@Override
	public void deleteSchoolBanner(long bannerid) {
		schoolBannerCache.deleteSchoolBanner(bannerid);
	}

	@Override
	public List<SchoolBanner> listSchoolBannerBySchoolId(long schoolId) {
		return schoolBannerCache.listSchoolBanner(schoolId);
	}
	
	@Override
	public int countOfSchoolBanner(long schoolId) {
		return schoolBannerCache.countOfSchoolBanner(schoolId);
	}

	private void listTeacherStudentsByTeacherUid(long teacherUid) {
	}

	@Override
	public ShowUserInfoDetail getShowUserInfoDetail(long uid) {
		// A negative uid returns null without touching the DAO; zero still goes to the lookup.
		if (uid < 0) {
			return null;
		}

		UserBasicInfo userBasicInfo = userBasicInfoDAO
				.getUserBasicInfoByUid(uid);
		if (userBasicInfo == null) {
			return null;
		}

		return new ShowUserInfoDetail(uid, userBasicInfo);

	}

	/**
	 * Returns the uid on success or a code: -1 empty name or password, -2 unknown name, -6 banType
	 * above 0, -7 five or more failed passwords already recorded today, -3 wrong password. The
	 * counter check runs before the password check, so after five same-day failures even the right
	 * password gets -7. Example: failures at 09:00, 09:05, 09:10, 09:15 and 09:20 store counts 1
	 * to 5, and a sixth try that day returns -7; the first try on the next day clears the counter
	 * and is judged normally.
	 */
	@Override
	public long login(String uname, String password) {
		if (StringUtils.isEmpty(uname) || StringUtils.isEmpty(password)) {
			return -1;
		}
		System.out.println("login " + uname);
		// get user basic info
		UserBasicInfo userBasicInfo = userBasicInfoDAO
				.getUserBasicInfoByUname(uname);
		if (userBasicInfo == null) {
			return -2;
		} else {
			if (userBasicInfo.getBanType() > 0) {
				// user baned
				return -6;
			} else {
				int now = DateUtils.now();
				//get login error info
				UserLoginErrorInfo errorInfo = userLoginErrorCache.getUserLoginErrorInfo(uname);
				if(errorInfo!=null){
					System.out.println("is same time?" + now + "  ---> " + errorInfo.getLastTryTime() + "   " + DateUtils.isSameDay(now, errorInfo.getLastTryTime()));
					// A counter from an earlier day is deleted and its object reset to 0 in
					// memory, so a wrong password now writes 1 instead of continuing the old
					// count.
					if(!DateUtils.isSameDay(now, errorInfo.getLastTryTime())){
						//error info not in same day
						userLoginErrorCache.deleteUserLoginErrorinfo(uname);
						errorInfo.setPwdErrorTimes(0);
						System.out.println("delete errorinfo, not in same day");
					}
					else{
						// Only reached when the stored last try is today; the limit compares the
						// stored count before this attempt is added.
						if(errorInfo.getPwdErrorTimes()>=5){
							//user try exceed limit
							return -7;
						}
					}
				}

				// The stored password string is compared with equals, so the match is exact and
				// case-sensitive.
				if (userBasicInfo.getPassword().equals(password)) {

					// A successful login removes the counter, so the next failure starts again at
					// 1.
					if(errorInfo!=null){
						userLoginErrorCache.deleteUserLoginErrorinfo(uname);
					}
					return userBasicInfo.getUid();
				} else {
					// check error time
					if (errorInfo == null) {
						// The first failure creates a counter with count 1 and now as both of its
						// time values.
						errorInfo = new UserLoginErrorInfo(uname, 1, now, null, 0, now);
					}
					else{
						errorInfo.setLastTryTime(now);
						errorInfo.setPwdErrorTimes(errorInfo.getPwdErrorTimes()+1);
					}
					// Both new and incremented counters are written back before -3 is returned.
					userLoginErrorCache.insertOrUpdateUserLoginErrorInfo(errorInfo);
					return -3;
				}
			}
		}
	}

	@Override
	public UserBasicInfo getUserBasicInfo(long uid) {
		return userBasicInfoDAO.getUserBasicInfoByUid(uid);
	}

	@Override
	public long addSuggestion(long uid, int suggestionType, String content,
			String contact) {
		Suggestion suggestion = new Suggestion();
		// The id comes from idService under SystemConfigs.ID_GEN_KEY_SUGGESTIONID and is set
		// before the insert, so the value returned is the one stored.
		suggestion.setSuggestionid(idService.getNewID(SystemConfigs.ID_GEN_KEY_SUGGESTIONID));
		suggestion.setUid(uid);
		suggestion.setSuggestionType(suggestionType);
		suggestion.setContent(content);
		suggestion.setContact(contact);
		// New suggestions always start with the UNREAD flag and the current time.
		suggestion.setFlag(SuggestionFlagConstants.UNREAD);
		suggestion.setCreateTime(DateUtils.now());
		suggestionDAO.insertOrUpdateSuggestion(suggestion);
		return suggestion.getSuggestionid();
	}

	/**
	 * Issues a new auto-login key for one device of one user, replacing any key stored for the
	 * same deviceName, uid and deviceid. Every usage counter starts at 1 and expiry is
	 * DateUtils.nextHour(). Returns the stored UserKey, or null when the cache write reports false
	 * or any exception is thrown.
	 */
	@Override
	public UserKey genSnsUserKey(String deviceName, long uid, String deviceid) {
		int status = SnsUserKeyStatusConstants.NORMAL;
		// This 0 is overwritten by DateUtils.nextHour() below before the key is built.
		int expireTime = 0;
		int totalUsedCount = 1;
		int dailyUsedCount = 1;
		int weeklyUsedCount = 1;
		int monthlyUsedCount = 1;
		int yearlyUsedCount = 1;
		int expireCount = 1;

		int now = DateUtils.now();
		expireTime = DateUtils.nextHour();
		try {

			UserKey uk = getSnsUserKey(deviceName, uid,  deviceid);
			if (uk != null) {
				// The result of the delete is ignored; the insertOrUpdate below writes the new key
				// under the same triple either way.
				deleteSnsUserKey(deviceName, uid, deviceid);
			}

			// Each call draws fresh random key bytes from the shared generator; only their hex
			// text is kept.
			SecretKey key = keyGen.generateKey();
			// encodeHex gives two characters per byte, so an n-byte key becomes a 2n-character
			// lowercase string.
			String keyStr = new String(encodeHex(key.getEncoded()));
			uk = new UserKey(deviceName, uid, deviceid, keyStr, status, now,
					now, expireTime, totalUsedCount, dailyUsedCount, weeklyUsedCount,
					monthlyUsedCount, yearlyUsedCount, expireCount);
			// A false result from the cache is logged and turned into null rather than an
			// exception.
			if (!snsUserKeyCache.insertOrUpdateSnsUserKey(uk)) {
				String log = "InsertOrUpdateSnsUserKey Error, return false! uk="
						+ uk.toString();
				System.out.println(log);
				LogUtil.logger.error(log);
				return null;
			}

			return uk;

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.logger.error("genSnsUserKey error: uid=" + uid, e);
		}
		return null;
	}

	@Override
	public UserKey getSnsUserKey(String deviceName, long uid, String deviceid) {
		UserKey uk = snsUserKeyCache.getSnsUserKey(deviceName,  uid, deviceid);
		return uk;

	}

	/**
	 * Returns true only when the cache reports the delete done; a false result is logged and an
	 * exception is printed, and both give false.
	 */
	public boolean deleteSnsUserKey(String deviceName, long uid, String deviceid) {
		try {
			if (!snsUserKeyCache.deleteSnsUserKey(deviceName, uid, deviceid)) {
				String log = "deleteSnsUserKey Error, return false! deviceName="
						+ deviceName + ", uid=" + uid + ", deviceid="+deviceid;
				System.out.println(log);
				LogUtil.logger.error(log);
				return false;
			}
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 转换字节数组为16进制字串
	 * 
	 * @param data
	 *            字节数组
	 * @return 16进制字串
	 */
	private static char[] encodeHex(byte[] data) {

		int l = data.length;

		// The output holds exactly two characters for each input byte; an empty array gives an
		// empty result.
		char[] out = new char[l << 1];

		// two characters form the hex value.
		for (int i = 0, j = 0; i < l; i++) {
			// The mask comes before the unsigned shift because a byte widens to a sign-extended
			// int. Example: byte 0xA7 is -89; 0xF0 & -89 is 0xA0, shifted by 4 gives 10, so 'a';
			// 0x0F & -89 is 7, so '7', giving "a7". Without the mask, -89 >>> 4 would be a huge
			// index.
			out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
			out[j++] = DIGITS[0x0F & data[i]];
		}

		return out;
	}

	/**
	 * Checks a device token against the stored key and returns uid on a match, -1 if no key
	 * exists, -2 if now is past the key's expiry, -3 if the token differs. The key is deleted
	 * right after it is found, before either check, so each key works for one attempt only: a
	 * later call with the same token gets -1, even if this attempt failed or had expired.
	 */
	@Override
	public long autologin(String deviceName, long uid,  String deviceid, String strToken) {
		UserKey userKey = getSnsUserKey(deviceName, uid, deviceid);
		if (userKey == null) {
			System.out.println("getSnsUserKey error, not exist ");
			return -1;
		}

		deleteSnsUserKey(deviceName, uid, deviceid);

		int now = DateUtils.now();
		if (now > userKey.getExpireTime()) {
			System.out.println("getSnsUserKey ,token 过期了 ");
			return -2;
		}
		// The comparison ignores case, so an uppercase copy of the lowercase hex key still
		// matches.
		int result = strToken.compareToIgnoreCase(userKey.getKey());
		if (0 != result) {
			System.out.println("login with token error, uid: " + uid);
			return -3;
		}

		return uid;

	}

	/**
	 * Sends an SMS code and returns the new serial id, which the caller hands to verifyMobile.
	 * Codes: -1 not a mobile number, -5 number already bound (bind or register), -6 number unknown
	 * (forget password), -10 unsupported type, -2 sent within the last 60, -3 five same-day sends
	 * already, -4 gateway code other than "00" or "03", -100 the MobileVerify record could not be
	 * saved.
	 */
	@Override
	public long sendMobileVerifyCode(String mobile, int verifyType, long uid) {
		if (!RegUtils.isMobileNumber(mobile)) {
			return -1;
		}

		int now = DateUtils.now();

		// Bind and register need a number no account uses yet; forget-password needs one that some
		// account uses; the four listed change and pay types pass with no account check.
		if (verifyType == VerifyTypeConstants.MOBILE_BIND || verifyType == VerifyTypeConstants.MOBILE_REGISTER) {
			UserBasicInfo userBasicInfo = getUserBasicInfoByMobile(mobile);
			if (userBasicInfo != null) {
				return -5; // mobile had bind
			}

		} else if (verifyType == VerifyTypeConstants.FORGET_PASSWORD) {
			UserBasicInfo userBasicInfo = getUserBasicInfoByMobile(mobile);
			if (userBasicInfo == null) {
				return -6; // mobile not reg or not bind
			}
			// For forget-password the caller's uid is replaced by the owner of the number, so the
			// log and the MobileVerify record carry that owner.
			uid = userBasicInfo.getUid();
		} else if (verifyType == VerifyTypeConstants.CHANGE_MOBILE || verifyType == VerifyTypeConstants.CHANGE_PAY_MOBILE || verifyType == VerifyTypeConstants.FORGET_PAY_PASSWORD || verifyType == VerifyTypeConstants.SET_PAY_MOBILE) {
			// 这些类型不需要做检查
		} else {
			// 未知
			System.out.println("do not support mobile verifycode type: "
					+ verifyType);
			return -10;
		}

		// The rate checks read the stored statistics before anything is sent; a number never seen
		// before starts from a new MobileVerifyStat.
		MobileVerifyStat mobileVerifyStat = mobileVerifyStatCache
				.getMobileVerifyStat(mobile);
		if (mobileVerifyStat != null) {
			// The gap is compared with <=, so a gap of exactly 60 is still refused and 61 is the
			// first allowed.
			if (now - mobileVerifyStat.getSmsSendTimeLast() <= 60) {
				// 1 分钟只能发送一条
				return -2;
			}
			// The daily count only blocks when the last send was today, so five sends yesterday do
			// not block the first send of a new day.
			if (mobileVerifyStat.getSmsDailySendCount() >= 5
					&& DateUtils.isSameDay(now,
							mobileVerifyStat.getSmsSendTimeLast())) {
				// 一天只能发送5条
				return -3;
			}
		} else {
			mobileVerifyStat = new MobileVerifyStat(mobile);
		}
		
		
		// One serial id keys both the SMS log row and the MobileVerify record, tying the send to
		// the later verification.
		long serialid = idService.getNewID("eduuser:serialid");
		// 生成验证码
		String verifyCode = SmsUtils.generateVerifyCode();

		// send sms message

		int reqTime = DateUtils.now();
		String content = "尊敬的用户，您本次操作的验证码是" + verifyCode + "，有效期30分钟，【school.example】";
		String contentType = "15";
		// The SMS is sent synchronously; reqTime and respTime around this call are stored in the
		// log row.
		String respBody = SmsUtils.sendSmsMessage("", "", "0000", mobile,
				content, contentType);

		// parse response body

		int respTime = DateUtils.now();

		// The gateway reply is parsed into the log row here, and its response code later decides
		// between returning serialid and -4.
		LogSmsSend logSmsSend = SmsUtils.parseMobileVerifyResp(respBody);

		logSmsSend.setSerialid(serialid);
		logSmsSend.setUid(uid);
		logSmsSend.setSendTime("");
		logSmsSend.setValidTime("");
		logSmsSend.setAppendid("0000");
		logSmsSend.setDesMobile(mobile);
		logSmsSend.setContent(content);
		logSmsSend.setContentType(contentType);
		logSmsSend.setReqTime(reqTime);
		logSmsSend.setRespTime(respTime);

		// A failed log insert is only logged; the send counts and the verify record are still
		// written.
		if (!logSmsSendDAO.insertIgnoreLogSmsSend(logSmsSend)) {
			LogUtil.logger
					.error("insertOrUpdateLogSmsSend return false: logSmsSend="
							+ logSmsSend.toString());
		}

		// Same-day sends add one to the daily count, otherwise it restarts at 1. Example: last
		// send today with count 3 gives 4; last send yesterday gives 1.
		if (DateUtils.isSameDay(now, mobileVerifyStat.getSmsSendTimeLast())) {
			mobileVerifyStat.setSmsDailySendCount(mobileVerifyStat
					.getSmsDailySendCount() + 1);

		} else {
			mobileVerifyStat.setSmsDailySendCount(1);
		}
		
		// The first-send time is set only while it is still 0 or less, so later sends keep the
		// original value.
		if(mobileVerifyStat.getSmsSendTimeFirst()<=0){
			mobileVerifyStat.setSmsSendTimeFirst(now);
		}
		mobileVerifyStat.setSmsSendTimeLast(now);
		mobileVerifyStat.setSmsTotalSendCount(mobileVerifyStat
				.getSmsTotalSendCount() + 1);

		// A failed statistics write is only logged, so the rate limits above then read the older
		// values on the next request.
		if (!mobileVerifyStatCache.insertOrUpdateMobileVerifyStat(mobileVerifyStat)) {
			LogUtil.logger
					.error("insertOrUpdateMobileVerifyStat return false: mobileVerifyStat="
							+ mobileVerifyStat.toString());
		}

		// 验证码有效期30分钟
		MobileVerify mobileVerify = new MobileVerify(serialid, uid, mobile,
				verifyType, verifyCode, VerifyStatusConstants.VERIFY_CODE_SEND, reqTime, reqTime + 30 * 60, 0, 0);

		// The record is saved before the gateway code is judged, so a send that ends in -4 still
		// has a stored record and still counts toward the rate limits.
		if (mobileVerifyDAO.insertOrUpdateMobileVerify(mobileVerify)) {
			
			if(logSmsSend.getRespCode().equals("00") || logSmsSend.getRespCode().equals("03"))
			{
				return serialid;
			}
			return -4;

		} else {
			LogUtil.logger
					.error("insertOrUpdateMobileVerify return false: mobileVerify="
							+ mobileVerify.toString());
			return -100;
		}

	}

	/**
	 * Checks one code against a serial id: -1 bad input, -2 no record, -3 expired, -5 record no
	 * longer in VERIFY_CODE_SEND, -4 wrong code, 1 correct, -100 save failed. Each code gets one
	 * try: a wrong code moves the record to VERIFY_FAILED, so a retry with the same serial id
	 * returns -5 and a new code must be requested.
	 */
	@Override
	public int verifyMobile(long mobileVerifySerialid, String verifyCode) {
		if (mobileVerifySerialid < 0 || StringUtils.isEmpty(verifyCode)) {
			return -1;
		}

		MobileVerify mobileVerify = mobileVerifyDAO
				.getMobileVerify(mobileVerifySerialid);

		if(mobileVerify==null){
			return -2;
		}
		
		int now = DateUtils.now();
		
		// An expiry of 0 or less means the record never expires here; otherwise a time past it
		// gives -3 before the status is looked at.
		if(mobileVerify.getVerifyCodeExpireTime()>0 && now> mobileVerify.getVerifyCodeExpireTime()){
			return -3;
		}
		
		int nToReturn = 1;
		
		// Only a freshly sent code can be checked; VERIFIED, VERIFY_FAILED and USED records all
		// return -5.
		if(mobileVerify.getVerifyStatus()!=VerifyStatusConstants.VERIFY_CODE_SEND){
			System.out.println("verifyMobile 已经被验证过了，不能再验证，serialid: "+ mobileVerifySerialid);
			return -5;
		}
		
		if(!mobileVerify.getVerifyCode().equals(verifyCode)){
			nToReturn = -4;	
			mobileVerify.setVerifyStatus(VerifyStatusConstants.VERIFY_FAILED);//校验码校验不通过
		}
		else{
			mobileVerify.setVerifyStatus(VerifyStatusConstants.VERIFIED);//校验码校验通过
		}
		
		// The check time is stored for both outcomes, right or wrong.
		mobileVerify.setVerifyPassTime(now);
		
		if(mobileVerifyDAO.insertOrUpdateMobileVerify(mobileVerify)){
			return nToReturn;
		}
		else{
			LogUtil.logger
					.error("insertOrUpdateMobileVerify return false: mobileVerify="
							+ mobileVerify.toString());
			return -100;
		}
	}

	@Override
	public MobileVerify getMobileVerify(long mobileVerifySerialid) {
		return mobileVerifyDAO.getMobileVerify(mobileVerifySerialid);
	}

	/**
	 * Creates an account for the number of a VERIFIED bind or register record. It returns -2 for a
	 * missing record, a wrong type or a status other than VERIFIED, -5 if the number is already
	 * bound, 0 if the insert reports no rows, and otherwise the new uid.
	 */
	@Override
	public long registerByMobilePhone(long mobileVerifySerialid, String password) {
		MobileVerify mobileVerify = mobileVerifyDAO
				.getMobileVerify(mobileVerifySerialid);

		if(mobileVerify==null){
			return -2;
		}
		if(mobileVerify.getVerifyType()!= VerifyTypeConstants.MOBILE_BIND  && mobileVerify.getVerifyType()!=VerifyTypeConstants.MOBILE_REGISTER)
		{
			return -2;
		}
		if(mobileVerify.getVerifyStatus()!=VerifyStatusConstants.VERIFIED)
		{
			return -2;//校验码未验证或已使用
		}
		// The number is checked again here because another account may have bound it after the
		// code was sent.
		if(getUserBasicInfoByMobile(mobileVerify.getMobile())!=null)
		{
			return -5;//手机已绑定
		}
		
		//注册
		String mobile = mobileVerify.getMobile();
		
		// The number becomes both the user name and the mobile, and mobile status is set to
		// VERIFIED because the code check already proved it.
		long uid= idService.getNewID("eduuser:uid");
		
		UserBasicInfo userBasicInfo = new UserBasicInfo();
		userBasicInfo.setUid(uid);
		userBasicInfo.setPassword(password);
		userBasicInfo.setUname(mobile);
		userBasicInfo.setMobile(mobile);
		userBasicInfo.setMobileVerifyStatus(VerifyStatusConstants.VERIFIED);
		userBasicInfo.setEmailVerifyStatus(0);
		userBasicInfo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		userBasicInfo.setAvatarUrl("avatar/t_female.png");
		
		
		int uiSuccess = userBasicInfoDAO.insertOrUpdateUserBasicInfo(userBasicInfo);
		// Only a successful insert marks the record USED, which stops a second registration with
		// the same serial id; on failure the record stays VERIFIED.
		if(uiSuccess>0){
			mobileVerify.setVerifyStatus(VerifyStatusConstants.USED);//校验码已使用
			mobileVerifyDAO.insertOrUpdateMobileVerify(mobileVerify);
			return uid;
		}
		else{
			return 0;	
		}
	}
	//用户名注册
	public long registerByUserName(String uname,String password)
	{
		// Creates a plain name-and-password account: -1 empty input, -3 name taken, -100 insert
		// returned 0 or less, else the new uid. The nickname starts equal to the name.
		// registerByUserName is reused by RegisterUserByThirdUser and importByUserName.
		if(StringUtils.isEmpty(uname)||StringUtils.isEmpty(password))
		{
			return -1;
		}
		UserBasicInfo userBasicInfo = getUserBasicInfoByUname(uname);
		if (userBasicInfo != null) {
			return -3;
		}
		long uid=idService.getNewID("eduuser:uid");
		userBasicInfo = new UserBasicInfo();
		userBasicInfo.setUname(uname);
		userBasicInfo.setPassword(password);
		userBasicInfo.setNickName(uname);
		userBasicInfo.setAvatarUrl("avatar/t_female.png");
		userBasicInfo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		userBasicInfo.setUid(uid);
		if(userBasicInfoDAO.insertOrUpdateUserBasicInfo(userBasicInfo)<=0){
			return -100;
		}
		
		return uid;
	}
	/**
	 * An empty openid returns null without a cache lookup.
	 */
	@Override
	public ThirdUserLogin getThirdUserInfo(String strOpenid,int nThirdType)
	{
		if(StringUtils.isEmpty(strOpenid)){
			return null;
		}
		
		ThirdUserLogin thirdUserLogin = thirdUserLoginCache.getThirdUserLogin(strOpenid,nThirdType);
		return thirdUserLogin;
	}
	/**
	 * Registers a name account and links it to the third-party openid and type. Codes of 0 or less
	 * from registerByUserName pass straight through, so -1 and -3 keep their meaning here.
	 */
	@Override
	public long RegisterUserByThirdUser(String strOpenid,int nThirdType,String strUserName,String strPwd)
	{
		long uid=registerByUserName(strUserName,strPwd);
		if(uid<=0){
			return uid;
		}
		// If this link cannot be stored, -100 is returned, and the account created just above
		// stays in place.
		ThirdUserLogin thirdUserLogin=new ThirdUserLogin(strOpenid, uid, nThirdType, DateUtils.now(), "", "", 0, 0);
		if(thirdUserLoginCache.insertOrUpdateThirdUserLogin(thirdUserLogin)){
			return uid;
		}
		return -100;
	}
	@Override
	public int updateUserBasicInfo(UserBasicInfo info) {
		return userBasicInfoDAO.insertOrUpdateUserBasicInfo(info);
	}

	/**
	 * Returns 1 when the old password matches and the new one is saved, -1 bad input, -2 unknown
	 * uid, -3 wrong old password, -100 when the DAO returns below 0. A DAO result of 0 counts as
	 * success here, unlike registration, which needs above 0.
	 */
	@Override
	public int changePasswordByOldPassword(long uid, String oldPassword,
			String newPassword) {
		if (uid <= 0 || StringUtils.isEmpty(oldPassword)
				|| StringUtils.isEmpty(newPassword)) {
			return -1;
		}

		// check old password
		UserBasicInfo userBasicInfo = this.getUserBasicInfo(uid);
		if (userBasicInfo == null) {
			return -2;
		} else {
			if (!userBasicInfo.getPassword().equals(oldPassword)) {
				return -3;
			} else {
				userBasicInfo.setPassword(newPassword);
				if (userBasicInfoDAO
						.insertOrUpdateUserBasicInfo(userBasicInfo) >= 0) {

					// Clearing the failed-login counter lifts any -7 lockout in login at once
					// after the change.
					UserLoginErrorInfo userLoginErrorInfo = userLoginErrorCache
							.getUserLoginErrorInfo(userBasicInfo.getUname());
					if (userLoginErrorInfo != null) {
						userLoginErrorCache
								.deleteUserLoginErrorinfo(userBasicInfo
										.getUname());
					}
					return 1;
				} else {
					LogUtil.logger
							.error("insertOrUpdateUserBasicInfo return false: userBasicInfo="
									+ userBasicInfo.toString());
					return -100;
				}
			}
		}
	}

	/**
	 * Resets the password of the account bound to a forget-password record: the record must be
	 * VERIFIED, of type FORGET_PASSWORD and not past its expiry. Returns 0 on success, -2 with no
	 * record, and -100 when a condition fails or no account has the number.
	 */
	@Override
	public int changePasswordByMobileCode(long mobileVerifySerialid,
			String newPassword,int nPwdlevel) {
		MobileVerify mobileVerify = mobileVerifyDAO
				.getMobileVerify(mobileVerifySerialid);

		if (mobileVerify == null) {
			return -2;
		}
		if (mobileVerify.getVerifyStatus() == VerifyStatusConstants.VERIFIED && mobileVerify.getVerifyType() == VerifyTypeConstants.FORGET_PASSWORD
				&& DateUtils.now() <= mobileVerify.getVerifyCodeExpireTime()) {
			UserBasicInfo sInfo = userBasicInfoDAO
					.getUserBasicInfoByMobile(mobileVerify.getMobile());
			if (sInfo != null) {
				// The password is changed and the record marked USED, so the same serial id cannot
				// reset the password twice.
				sInfo.setPassword(newPassword);
				userBasicInfoDAO.insertOrUpdateUserBasicInfo(sInfo);
				mobileVerify.setVerifyStatus(VerifyStatusConstants.USED);//校验码已使用
				mobileVerifyDAO.insertOrUpdateMobileVerify(mobileVerify);
				// A user with no safety record gets a new one here, so the password level is
				// always stored.
				UserSafeCenter userSafeCenter=getUserSafeInfo(sInfo.getUid());
				if(userSafeCenter==null){
					userSafeCenter=new UserSafeCenter();
					userSafeCenter.setUid(sInfo.getUid());
				}
				// The level is narrowed to a byte, so values from -128 to 127 keep their value and
				// larger ones wrap.
				userSafeCenter.setPwdlevel((byte) nPwdlevel);
				updateSafeInfo(userSafeCenter);
				return 0;
			}
		}
		return -100;
	}



	@Override
	public UserSafeCenter getUserSafeInfo(long uid) {
		return userSafeCenterDAO.getUserSafeCenterSingle(uid);
	}

	@Override
	public void updateSafeInfo(UserSafeCenter sInfo) {
		userSafeCenterDAO.insertOrUpdateUserSafeCenter(sInfo);
		
	}

	/**
	 * Returns 1 whatever the cache write does.
	 */
	@Override
	public int UpdateAuthTeacherInfo(AuthTeacherInfo authTeacherInfo) {
		System.out.println("to insert authtercherinfo");
		authTeacherCache.insertOrUpdateAuthTeacherInfo(authTeacherInfo);
		return 1;
	}

	@Override
	public AuthCertificateInfo getAuthCertificateInfo(String acUrl) {
		return authCertificateInfoDAO.getAuthCertificateInfoByUrl(acUrl);
	}

	@Override
	public List<AuthCertificateInfo> listAuthCertificateInfoByUid(long uid,
			int type) {
		return authCertificateInfoDAO.listAuthCertificateInfoByUid(uid,type);
	}

	/**
	 * Returns 0 whatever the DAO write does.
	 */
	@Override
	public int UpdateAuthCertificateInfo(AuthCertificateInfo authCertificateInfo) {
		authCertificateInfoDAO.insertOrUpdateAuthCertificateInfo(authCertificateInfo);
		return 0;
	}

	

	@Override
	public AuthTeacherInfo getAuthTeacherInfo(long uid) {
		return authTeacherCache.getAuthTeacherInfo(uid);
	}

	@Override
	public List<SchoolClassify> getSchoolclassifyList(int nShoolType) {
		List<SchoolClassify> list=schoolClassifyCache.listSchoolClassifies(nShoolType);
		
		System.out.println("list size is:"+list.size());
		return list;
	}

	@Override
	public AuthSchoolInfo getSchoolInfoByName(String schoolName) {
		return authSchoolCache.getAuthSchoolInfoBySchoolName(schoolName);
	}
	
	@Override
	public AuthSchoolInfo getSchoolInfoById(long schoolid) {
		return authSchoolCache.getAuthSchoolInfoBySchoolId(schoolid);
	}

	/**
	 * Maps the cache's boolean to 0 for success and -1 for failure; createAuthSchoolInfo relies on
	 * that mapping.
	 */
	@Override
	public int updateAuthSchoolInfo(AuthSchoolInfo authSchoolInfo) {
		if(authSchoolCache.insertOrUpdateAuthSchoolInfo(authSchoolInfo))
		{
			return 0;
		}
		else
		{
			return -1;
		}
		
	}
	/**
	 * The school gets a new id under "eduuser:createschool_id"; the id is returned when the write
	 * succeeds and 0 when it fails.
	 */
	@Override
	public long createAuthSchoolInfo(AuthSchoolInfo authSchoolInfo) {
		long schoolId=idService.getNewID("eduuser:createschool_id");
		authSchoolInfo.setId(schoolId);
		if(updateAuthSchoolInfo(authSchoolInfo)>=0)
		{
			return schoolId;
		}
		else
		{
			return 0;
		}
	}
	@Override
	public AuthSchoolInfo getSchoolInfoByCreateid(long createid) {
		return authSchoolCache.getAuthSchoolInfoByCreateid(createid);
	}

	/**
	 * Looks up the apply record by school name, exactly as getSchoolApplyInfoByName does.
	 */
	@Override
	public AuthSchoolApplyInfo getSchoolApplyInfoById(String schoolName) {
		return authSchoolApplyInfoCache.getAuthSchoolapplyInfoBySchoolName(schoolName);
	}

	@Override
	public AuthSchoolApplyInfo getSchoolApplyInfoByName(String schoolName) {
		return authSchoolApplyInfoCache.getAuthSchoolapplyInfoBySchoolName(schoolName);
	}

	@Override
	public int updateSchoolApplyInfo(AuthSchoolApplyInfo authSchoolApplyInfo) {
		if(authSchoolApplyInfoCache.insertOrUpdateAuthSchoolInfo(authSchoolApplyInfo))
		{
			return 0;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Returns an account for a school import, or null. An existing name is reused only if it was
	 * made by school import with createUid as its recommender, and then only its password is
	 * changed. A new name is registered through registerByUserName and tagged with the import way
	 * and createUid. All of these changes are made on the returned object only and nothing is
	 * written here, so the caller must save it, for example through updateUserBasicInfo.
	 */
	@Override
	public UserBasicInfo importByUserName(String uname, String password,
			long createUid) {
		//Check if uname exsit, if exsit
		UserBasicInfo userBasicInfo = getUserBasicInfoByUname(uname);
		if (userBasicInfo != null) {
			if(userBasicInfo.getCreateWay() == UserRegisterWay.schoolimport && userBasicInfo.getRecommendUid()==createUid)
			{
				//If reinput ,Update info
				userBasicInfo.setPassword(password);
			}
			else
			{
				return null;
			}
			
		}
		else
		{   //register
			// Any code of 0 or less from registration, such as -3 for a taken name, ends the
			// import with null.
			long uid = registerByUserName(uname, password);
			if(uid<=0)
			{
				return null;
			}
			userBasicInfo = getUserBasicInfo(uid);
			userBasicInfo.setCreateWay(UserRegisterWay.schoolimport);
			userBasicInfo.setRecommendUid(createUid);
		}
		return userBasicInfo;
	}

	/**
	 * Attaches a user to a school, college, major and class, creating whatever is missing along
	 * the way. The college is found by school and name, the major by college id and name, and the
	 * education record by uid, so each user has at most one record and a second call overwrites
	 * it, createTime included. Returns that record's id.
	 */
	@Override
	public long addUserEduInfo(long uid, long schoolid, String college,
			String major, String collegeClassName, String studentid,
			long add_uid) {
		//Check if this college exsit, if not ,Add it
		SchoolCollegeInfo schoolCollegeInfo = schoolCollegeCache.getSchoolCollegeInfoByCollegeName(schoolid, college);
		// New colleges and majors are stored with add_uid as their creator and the current time.
		if(schoolCollegeInfo==null)
		{
			schoolCollegeInfo=new SchoolCollegeInfo();
	  		long collid = idService.getNewID("eduuser:schoolcollege_id");
	  		schoolCollegeInfo.setCollegeId(collid);
	  		schoolCollegeInfo.setAddUid(add_uid);
	  		schoolCollegeInfo.setCollegeName(college);
	  		schoolCollegeInfo.setLastmodifytime(new Timestamp(System.currentTimeMillis()));
	  		schoolCollegeInfo.setSchoolId(schoolid);
	  		schoolCollegeCache.insertOrUpdateSchoolCollegeInfo(schoolCollegeInfo);
		}
		//Check if this major exsit, if not ,Add it
		SchoolMajorInfo schoolMajorInfo= schoolMajorCache.getSchoolMajorInfoByMajorName(schoolCollegeInfo.getCollegeId(), major);
		// The major is looked up under the college id from the step above, so two colleges can
		// each hold a major of the same name.
		if(schoolMajorInfo==null)
		{
			schoolMajorInfo =new SchoolMajorInfo();
	  		long majorid = idService.getNewID("eduuser:schoolmajor_id");
	  		schoolMajorInfo.setMajorId(majorid);
	  		schoolMajorInfo.setAddUid(add_uid);
	  		schoolMajorInfo.setCollegeId(schoolCollegeInfo.getCollegeId());
	  		schoolMajorInfo.setLastmodifyTime(new Timestamp(System.currentTimeMillis()));
	  		schoolMajorInfo.setMajorName(major);
	  		schoolMajorCache.insertOrUpdateSchoolMajorInfo(schoolMajorInfo);
		}
		//add user edu info
 		UserEduInfo userEduInfo = userEduInfoCache.getUserEduInfoByUid(uid);
 		// Only a new record gets a fresh id; an existing one keeps its id and has the fields below
 		// overwritten.
 		if(userEduInfo ==null)
 		{
 			userEduInfo = new UserEduInfo();
	  		long eduid = idService.getNewID("eduuser:eduinfoid");
	  		userEduInfo.setEduinfoid(eduid);
 		}
 		userEduInfo.setUid(uid);
 		userEduInfo.setMajorId(schoolMajorInfo.getMajorId());
 		userEduInfo.setCollegeClassName(collegeClassName);
 		userEduInfo.setCreateTime(new Timestamp(System.currentTimeMillis()));
 		userEduInfo.setCreateUid(add_uid);
 		userEduInfo.setStudentid(studentid);
 		userEduInfoCache.insertOrUpdateUserEduInfo(userEduInfo);
		return userEduInfo.getEduinfoid();
	}

	@Override
	public SchoolsTeacher getSchoolsTeacherById(long schoolid, long nUserid) {
		return schoolsTeacherCache.getSchoolTeacher(schoolid, nUserid);
	}

	@Override
	public int updateSchoolsTeacher(SchoolsTeacher schoolsTeacher) {
		if(schoolsTeacherCache.insertOrUpdateSchoolTeacher(schoolsTeacher))
		{
			return 0;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Fetches one page of teacher ids for the school and join way, then loads each teacher. Ids
	 * whose entry is missing are skipped, so the list can be shorter than rows; a null id list
	 * gives null, not an empty list.
	 */
	@Override
	public List<SchoolsTeacher> getSchoolTeachers(long schoolid, int nJoinway,
			int start, int rows) {
		List<Long> listIdList = schoolsTeacherCache.listSchoolTeachersPart(schoolid, nJoinway, start, rows);
		if(listIdList!=null)
		{
			List<SchoolsTeacher> listTeachers = new ArrayList<SchoolsTeacher>();
			for(Long teacherId : listIdList )
			{
				SchoolsTeacher schoolsTeacher = schoolsTeacherCache.getSchoolTeacher(schoolid, teacherId);
				if(schoolsTeacher!=null)
				{
				listTeachers.add(schoolsTeacher);
				}
			}
			return listTeachers;
		}
		else
		{	
			return null;
		}
	}

	@Override
	public int countSchoolTeachers(long schoolid, int nJoinway) {
		return schoolsTeacherCache.countSchoolTeachersPart(schoolid, nJoinway);
	}

	/**
	 * Same id-page-then-load pattern as getSchoolTeachers, limited to teachers that have passed.
	 */
	@Override
	public List<SchoolsTeacher> getSchoolTeachersHadPass(long schoolid,
			int start, int rows) {
		List<Long> listIdList=schoolsTeacherCache.listSchoolTeachersHadPass(schoolid, start, rows);
		if(listIdList!=null)
		{
			List<SchoolsTeacher> listTeachers = new ArrayList<SchoolsTeacher>();
			for(Long teacherId : listIdList )
			{
				SchoolsTeacher schoolsTeacher = schoolsTeacherCache.getSchoolTeacher(schoolid, teacherId);
				if(schoolsTeacher!=null)
				{
				listTeachers.add(schoolsTeacher);
				}
			}
			return listTeachers;
		}
		else
		{
			return null;
		}
	}

	@Override
	public int countSchoolTeachersHadpass(long schoolid) {
		return schoolsTeacherCache.countSchoolTeachersHadPass(schoolid);
	}

	@Override
	public SchoolsStudent getSchoolsStudentById(long schoolid, long nUserid) {
		return schoolsStudentCache.getSchoolsStudent(schoolid, nUserid);
	}

	@Override
	public int updateSchoolsStudent(SchoolsStudent schoolsStudent) {
		if(schoolsStudentCache.insertOrUpdateSchoolsStudent(schoolsStudent))
		{
			return 0;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Builds the display names for a major by walking major, then college, then school. The school
	 * name comes from both the auth info (c8schoolName) and the apply info (schoolName). Null is
	 * returned only when the major itself is not found.
	 */
	@Override
	public SchoolCollegeMajorShowInfo getMajorShowInfo(long majorid,int nType) {
		SchoolMajorInfo schoolMajorInfo =schoolMajorCache.getSchoolMajorInfoByMajorid(majorid);
		if(schoolMajorInfo==null)
		{
			return null;
		}
		SchoolCollegeMajorShowInfo schoolCollegeMajorShowInfo= new SchoolCollegeMajorShowInfo();
		schoolCollegeMajorShowInfo.setMajorid(majorid);
		schoolCollegeMajorShowInfo.setMajorName(schoolMajorInfo.getMajorName());
		SchoolCollegeInfo schoolCollegeInfo=schoolCollegeCache.getSchoolCollegeInfoByCollegeid(schoolMajorInfo.getCollegeId());
		schoolCollegeMajorShowInfo.setCollegeName(schoolCollegeInfo.getCollegeName());
		AuthSchoolInfo authSchoolInfo=authSchoolCache.getAuthSchoolInfoBySchoolId(schoolCollegeInfo.getSchoolId());
		schoolCollegeMajorShowInfo.setC8schoolName(authSchoolInfo.getName());
		AuthSchoolApplyInfo authSchoolApplyInfo=authSchoolApplyInfoCache.getAuthSchoolapplyInfoBySchoolId(schoolCollegeInfo.getSchoolId());
		schoolCollegeMajorShowInfo.setSchoolName(authSchoolApplyInfo.getSchoolName());
		return schoolCollegeMajorShowInfo;
	}

	@Override
	public List<SchoolCollegeInfo> getCollegesBySchoolid(long nSchoolid) {
		List<SchoolCollegeInfo> list=schoolCollegeCache.listSchoolCollegeInfoBySchoolid(nSchoolid);
		return list;
	}

	@Override
	public List<SchoolMajorInfo> getMajorsByCollegeid(long collegeid) {
		List<SchoolMajorInfo> list=schoolMajorCache.listSchoolMajorInfoByCollegeid(collegeid);
		return list;
	}

	@Override
	public List<String> listClassByMajor(long nMajorId) {
		return userEduInfoCache.listClassByMajor(nMajorId);
	}

	/**
	 * Returns one entry per uid in the class, in the order the cache gives them. An entry whose
	 * basic info is missing is still added, with only its default fields. College and major names
	 * are computed once for the whole list, while the class name comes from each user's own
	 * education record.
	 */
	@Override
	public List<SearchUserInfoEx> listStudentsByClass(long majorid, String collegeClassName) {
		List<Long> uidList=userEduInfoCache.listStudentsByMajorClass(majorid, collegeClassName);
		if(uidList!=null)
		{
			List<SearchUserInfoEx> stuList=new ArrayList<SearchUserInfoEx>();
			// The major does not change inside the loop, so its names are looked up once before
			// it.
			SchoolCollegeMajorShowInfo showInfo=getMajorShowInfo(majorid,0);
			for(Long uid : uidList)
			{
				SearchUserInfoEx userInfoEx=new SearchUserInfoEx();
				UserBasicInfo baseInfo=getUserBasicInfo(uid);
				if(baseInfo!=null)
				{
					userInfoEx.setUid(uid);
					userInfoEx.setStrUserName(baseInfo.getRealName());
					userInfoEx.setnSex(baseInfo.getSex());
					UserEduInfo userEduInfo=userEduInfoCache.getUserEduInfoByUid(uid);
					
					if(showInfo!=null)
					{
						userInfoEx.setCollege(showInfo.getCollegeName());
						userInfoEx.setMajor(showInfo.getMajorName());
						
					}
					if(userEduInfo!=null)
					{
						userInfoEx.setCollegeClassName(userEduInfo.getCollegeClassName());
					}
				}
				
				stuList.add(userInfoEx);
			}
			
			return stuList;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same per-uid building as listStudentsByClass, with no class name, and entries without basic
	 * info still added.
	 */
	@Override
	public List<SearchUserInfoEx> listTeachersByMajorid(long nmajorid) {
		List<Long> uidList=userEduInfoCache.listTeachersByMajorId(nmajorid);
		if(uidList!=null)
		{
			List<SearchUserInfoEx> teacherList=new ArrayList<SearchUserInfoEx>();
			SchoolCollegeMajorShowInfo showInfo=getMajorShowInfo(nmajorid,0);
			for(Long uid : uidList)
			{
				SearchUserInfoEx userInfoEx=new SearchUserInfoEx();
				UserBasicInfo baseInfo=getUserBasicInfo(uid);
				if(baseInfo!=null)
				{
					userInfoEx.setUid(uid);
					userInfoEx.setStrUserName(baseInfo.getRealName());
					userInfoEx.setnSex(baseInfo.getSex());
					if(showInfo!=null)
					{
						userInfoEx.setCollege(showInfo.getCollegeName());
						userInfoEx.setMajor(showInfo.getMajorName());
						
					}
				}
				
				teacherList.add(userInfoEx);
			}
			
			return teacherList;
		}
		else
		{
			return null;
		}
	}

	@Override
	public UserEduInfo getUserEduInfo(long uid) {
		return userEduInfoCache.getUserEduInfoByUid(uid);
	}
	/**
	 * Builds a filter map for the education-record query: schoolid is always set, and every other
	 * filter is added only when above 0 or non-empty, so 0 or an empty string means "do not filter
	 * on this". nUserAu is passed under the key "userType".
	 */
	@Override
	public List<SearchUserInfoEx> SearchUserList(long schoolid, long collegeid, long nMajorId,
			String classname, String strUserName, String strNumber, int nSex,int nAccountState,int nUserAu) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("schoolid",schoolid);
		if(collegeid > 0)
		params.put("collegeid",collegeid);
		if(nMajorId > 0)
		params.put("majorid",nMajorId);
		if(StringUtils.isNotEmpty(classname))
		params.put("classname",classname);
		if(StringUtils.isNotEmpty(strUserName))
		params.put("strUserName",strUserName);
		if(StringUtils.isNotEmpty(strNumber))
		params.put("strNumber",strNumber);
		if(nSex>0)
		params.put("nSex",nSex);
		if(nAccountState>0)
		params.put("nAccountState",nAccountState);
		if(nUserAu>0)
		params.put("userType",nUserAu);
		return userEduInfoCache.QueryUserEdus(params);
	}

	/**
	 * Loads every auth school by id and leaves out ids with no entry; a null id list gives null.
	 */
	@Override
	public List<AuthSchoolInfo> listAllAuthSchool() {
		List<Long> idList=authSchoolCache.listAllAuthSchool();
		if(idList!=null)
		{
			List<AuthSchoolInfo> schoolList=new ArrayList<AuthSchoolInfo>();
			for(Long schoolId : idList)
			{
				AuthSchoolInfo authSchoolInfo=authSchoolCache.getAuthSchoolInfoBySchoolId(schoolId);
				if(authSchoolInfo!=null)
				{
					schoolList.add(authSchoolInfo);
				}
			}
			return schoolList;
		}
		else
		{
			return null;
		}
	}

	@Override
	public int countAllAuthSchool() {
		return authSchoolCache.countAllAuthSchool();
	}

	@Override
	public List<SchoolsTeacher> listMySchoolsBystatus(long uid, int status) {
		return schoolsTeacherCache.listMySchoolsBystatus(uid, status);
	}

	@Override
	public List<SchoolsTeacher> listMySchoolsByWay(long uid, int nway) {
		return schoolsTeacherCache.listMySchoolsByWay(uid, nway);
	}

	@Override
	public List<SchoolsTeacher> listmyAllSchools(long uid) {
		List<Long> idList=schoolsTeacherCache.listmySchools(uid);
		// An empty id list also gives null, not an empty list.
		if(idList!=null && idList.size()>0)
		{
			List<SchoolsTeacher> toList=new ArrayList<SchoolsTeacher>();
			for(Long schoolId : idList)
			{
				SchoolsTeacher schoolsTeacher=schoolsTeacherCache.getSchoolTeacher(schoolId,uid);
				if(schoolsTeacher!=null)
				{
					toList.add(schoolsTeacher);
				}
			}
			return toList;
		}
		else
		{
			return null;
		}
	}

	@Override
	public int countMySchoolSelfStudents(long uid) {
		return userBasicInfoDAO.countMySchoolStudent(uid);
	}

	@Override
	public List<UserBasicInfo> listMySchoolSelfStudents(long uid, int start,
			int rows) {
		return userBasicInfoDAO.listMySchoolStudent(uid, start, rows);
	}

	@Override
	public int countMySchoolStudents(long schoolid, int nJoinway) {
		return schoolsStudentCache.countSchoolsStudentPart(schoolid, nJoinway);
	}
	
	@Override
	public List<SchoolsStudent> listMySchoolStudents(long schoolid,
			int nJoinway, int start, int rows) {
		List<Long> list=schoolsStudentCache.listSchoolsStudentPart(schoolid, nJoinway, start, rows);
		if(list!=null)
		{
			List<SchoolsStudent> toList = new ArrayList<SchoolsStudent>();
			for(Long studentId : list)
			{
				SchoolsStudent schoolsStudent=schoolsStudentCache.getSchoolsStudent(schoolid, studentId);
				if(schoolsStudent!=null)
				{
					toList.add(schoolsStudent);
				}
			}
			return toList;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Loads each student of one page and adds the lookup result as it is, null included, so the
	 * list has one element per id.
	 */
	@Override
	public List<TeacherStudent> listTeacherStudents(long teacherid,
			int nJoinway, int start, int rows) {
		List<Long> list=teacherStudentCache.listTeacherStudentPart(teacherid, nJoinway, start, rows);
		List<TeacherStudent> toList=null;
		if(list!=null)
		{
			toList = new ArrayList<TeacherStudent>();
			for(Long studentId : list)
			{
				// The cache takes the student id first and the teacher id second.
				TeacherStudent teacherStudent=teacherStudentCache.getTeacherStudent(studentId, teacherid);
				toList.add(teacherStudent);
			}
			return toList;
		}
		else
		{
			return toList;
		}
	}

	@Override
	public int countTeacherStudents(long teacherid, int nJoinway) {
		return teacherStudentCache.countTeacherStudentPart(teacherid, nJoinway);
	}

	@Override
	public TeacherStudent getTeacherStudent(long teacherid, long studentid) {
		// The public order is teacher then student; the cache call swaps them into its own order.
		return teacherStudentCache.getTeacherStudent(studentid, teacherid);
	}

	@Override
	public boolean updateTeacherStudent(TeacherStudent teacherStudent) {
		return teacherStudentCache.insertOrUpdateTeacherStudent(teacherStudent);
	}
	
	/**
	 * Wraps the stored message in a MessageEx and adds the publisher's real name; receiver read
	 * state is not filled here.
	 */
	private MessageEx getMessage(long messageid)
	{
		Message msg = messageCache.getMessage(messageid);
		if (msg == null) {
			return null;
		}

		MessageEx retMsg = new MessageEx(msg);
		// add strPublicName
		UserBasicInfo sUserInfo = this.getUserBasicInfo(retMsg.getPublishUid());
		// A publisher with no basic info leaves the name unset instead of failing the lookup.
		if (sUserInfo != null) {
			retMsg.setStrPublicName(sUserInfo.getRealName());
		}
		
		return retMsg;
	}

	/**
	 * A receiver uid of 0 or less skips the receiver lookup, so the read flag, receiver and read
	 * time stay unset.
	 */
	@Override
	public MessageEx getMessage(long recieverUid, long messageid) {

		MessageEx retMsg = getMessage(messageid);
		if(retMsg==null){
			return null;
		}
		
		if (recieverUid > 0) {
			
			UserMessage usermsg = userMessageCache.getUserMessageSingle(messageid, recieverUid);
			if (usermsg != null) {
				retMsg.setReadFlag(usermsg.getReadFlag());
				retMsg.setReceiverUid(recieverUid);			
				retMsg.setReadTime(usermsg.getReadTime());
			}
		}
		return retMsg;
	}

	/**
	 * Passes receiver 0, so no read state is added, and a missing message adds a null element,
	 * keeping the list aligned with the id list.
	 */
	@Override
	public List<Message> getMessageBatch(List<Long> messageidList) {
		List<Message> list = new ArrayList<Message>(messageidList.size());
		for (long messageid : messageidList) {
			list.add(getMessage(0, messageid));
		}
		return list;
	}

	/**
	 * Lists one receiver's inbox page: nHadRead ALLMSG takes every message, NOT_READ or READ
	 * filters by that flag, and any other value returns null. A negative start becomes 0 and
	 * negative rows becomes 10. Deliveries whose message body is missing are dropped, so the page
	 * can be shorter than rows.
	 */
	@Override
	public List<MessageEx> listMessgeByReceiverUid(long receiverUid, int start,
			int rows, int nType, int nHadRead) {

		if (receiverUid < 0) {
			return null;
		}

		if (start < 0) {
			start = 0;
		}
		if (rows < 0) {
			rows = 10;
		}

		List<UserMessage> usermeslist = null;
		if (nHadRead == ReadFlagConstants.ALLMSG) {
			usermeslist = userMessageCache.listUserMessageByReceiverUid(
					receiverUid, start, rows, nType);
		}

		else if (nHadRead == ReadFlagConstants.NOT_READ || nHadRead == ReadFlagConstants.READ) {
			usermeslist = userMessageCache.listUserNewMessageByReceiverUid(
					receiverUid, start, rows, nType, nHadRead);
		} else {
			return null;
		}

		if (usermeslist == null) {
			return null;
		}
		List<MessageEx> list = new ArrayList<MessageEx>();
		for (UserMessage umsg : usermeslist) {
			// Read state comes from each delivery row, not from the message, so it matches this
			// receiver.
			MessageEx s = getMessage(umsg.getMessageid());
			if (s != null) {
				s.setReadFlag(umsg.getReadFlag());
				s.setReceiverUid(receiverUid);
				s.setReadTime(umsg.getReadTime());
				list.add(s);
			}
		}
		return list;
	}
	
	@Override
	public List<MessageEx> listMessgeByReceiverUidToClient(long receiverUid, int start,int rows) {

		if (receiverUid < 0) {
			return null;
		}

		if (start < 0) {
			start = 0;
		}
		if (rows < 0) {
			rows = 10;
		}

		// The client list always asks for unread deliveries only, using the same start and rows
		// defaults as above.
		List<UserMessage> usermeslist = userMessageCache.listUserNewMessageByReceiverUidToClinet(
				receiverUid, start, rows, ReadFlagConstants.NOT_READ);

		if (usermeslist == null) {
			return null;
		}
		List<MessageEx> list = new ArrayList<MessageEx>();
		for (UserMessage umsg : usermeslist) {
			MessageEx s = getMessage(umsg.getMessageid());
			if (s != null) {
				s.setReadFlag(umsg.getReadFlag());
				s.setReceiverUid(receiverUid);
				s.setReadTime(umsg.getReadTime());
				list.add(s);
			}
		}
		return list;
	}


	/**
	 * Lists messages a user published, with the same start and rows defaults. The publisher's
	 * nickname, not the real name used by getMessage, is set on every entry.
	 */
	@Override
	public List<MessageEx> listMessgeByPublishUid(long publishUid, int start,
			int rows) {
		if (publishUid < 0) {
			return null;
		}

		if (start < 0) {
			start = 0;
		}
		if (rows < 0) {
			rows = 10;
		}

		List<MessageEx> list = messageCache.getMessageByPuhlishId(publishUid,
				start, rows);
		if (list != null && list.size() > 0) {
			UserBasicInfo sUserInfo = getUserBasicInfo(publishUid);
			if (sUserInfo != null) {
				for (MessageEx msg : list) {
					msg.setStrPublicName(sUserInfo.getNickName());
				}
				return list;
			}
		}

		return list;
	}

	/**
	 * Counts a receiver's messages with the same read-flag choice as listMessgeByReceiverUid,
	 * returning 0 for a negative uid or an unknown flag.
	 */
	@Override
	public int countMessgeByReceiverUid(long recieverUid, int nType,
			int nHadRead) {
		if (recieverUid < 0) {
			return 0;
		}

		if (nHadRead == ReadFlagConstants.ALLMSG) {
			return userMessageCache.countUserMessageByReceiverUid(recieverUid,
					nType);
		}

		else if (nHadRead == ReadFlagConstants.NOT_READ || nHadRead == ReadFlagConstants.READ) {
			return userMessageCache.countUserNewMessageByReceiverUid(
					recieverUid, nType, nHadRead);
		} else {
			return 0;
		}
	}

	@Override
	public int countMessgeByPublishUid(long publishUid) {
		if (publishUid < 0) {
			return 0;
		}

		return messageCache.countMessageByPuhlishId(publishUid);

	}

	/**
	 * Stores a private message and one unread delivery to the receiver, returning the message id.
	 * Codes: -1 for negative uids or an empty title or content, -100 when no id is issued or
	 * either write fails.
	 */
	@Override
	public long sendPrivateMessage(long senderUid, long receiverUid,
			String title, String content) {
		if (senderUid < 0 || receiverUid < 0 || StringUtils.isEmpty(title)
				|| StringUtils.isEmpty(content)) {
			return -1;
		}

		long messageid = idService.getNewID("eduuser:messageid");
		if (messageid <= 0) {
			return -100;
		}

		int now = DateUtils.now();
		Message message = new Message(messageid, title, content, "", MessageTypeConstants.PRIVATE_MESSAGE, PublishFlagConstants.PUBLISHED,
				senderUid, now, now, now, null);
		if (messageCache.insertOrUpdateMessage(message)) {

			UserMessage userMessage = new UserMessage(messageid, receiverUid,
					MessageTypeConstants.PRIVATE_MESSAGE, ReadFlagConstants.NOT_READ, 0, now);

			// If only this delivery write fails, -100 is returned and the message body stored
			// above stays in place.
			if (userMessageCache.insertOrUpdateUserMessage(userMessage)) {
				return messageid;
			} else {
				LogUtil.logger
						.error("insertOrUpdateUserMessage return false: userMessage="
								+ userMessage.toString());
				return -100;
			}

		} else {
			LogUtil.logger
					.error("insertOrUpdateMessage return false: message="
							+ message.toString());
			return -100;
		}

	}

	/**
	 * Stores one message and delivers it to each listed receiver, returning how many deliveries
	 * were written. Receivers of 0 or less and the sender are skipped, and each failed delivery is
	 * logged without stopping the loop. Example: receivers 5, 0, the sender and 9 give at most 2.
	 */
	@Override
	public int sendPublicMessasge(long senderUid, String strCourseName,
			List<Long> receiverUids, int messageType, String title,
			String content) {

		if (senderUid < 0 || receiverUids.size() < 0 || messageType < 0
				|| StringUtils.isEmpty(title) || StringUtils.isEmpty(content)) {
			return -1;
		}

		long messageid = idService.getNewID("eduuser:messageid");
		if (messageid <= 0) {
			return -100;
		}

		int success = 0;

		int now = DateUtils.now();
		Message message = new Message(messageid, title, content, strCourseName,
				messageType, PublishFlagConstants.PUBLISHED, senderUid, now, now, now, null);
		if (messageCache.insertOrUpdateMessage(message)) {

			for (long receiverUid : receiverUids) {

				if (receiverUid <= 0 || receiverUid == senderUid) {
					continue;
				}
				UserMessage userMessage = new UserMessage(messageid,
						receiverUid, messageType, ReadFlagConstants.NOT_READ, 0, now);
				if (userMessageCache.insertOrUpdateUserMessage(userMessage)) {
					success++;
				} else {
					LogUtil.logger
							.error("insertOrUpdateUserMessage return false: userMessage="
									+ userMessage.toString());
				}
			}

			return success;
		} else {
			LogUtil.logger
					.error("insertOrUpdateMessage return false: message="
							+ message.toString());
			return -100;
		}
	}

	/**
	 * Sends one announcement either to every user (schoolid 0 or less, typed as a system message)
	 * or to the users created by the school's creator uid (typed as a university message, with the
	 * school name as course name). The return is the new message id narrowed to int, not the
	 * number of deliveries.
	 */
	@Override
	public int sendPublicMessageToAll(long senderUid, long schoolid, String title,
			String content)
	{
		if (senderUid < 0) {
			return -1;
		}
		
		long messageid = idService.getNewID("eduuser:messageid");
		if (messageid <= 0) {
			return -100;
		}
		int success=0;
		int now = DateUtils.now();
		int messageType=MessageTypeConstants.PUBLIC_UNIVERSIY_MESSAGE;
		String strCourseName = "全部";
		List<Long> userList;
		if (schoolid <= 0) {
			//发送给所有用户
			messageType=MessageTypeConstants.PUBLIC_SYSTEM_MESSAGE;
			userList=userBasicInfoDAO.listAllUser();
		}
		else{		
			AuthSchoolInfo authSchoolInfo =getSchoolInfoById(schoolid);
			// The receivers are the accounts whose creator is the school's creator uid.
			userList=userBasicInfoDAO.listUserByCreateuid(authSchoolInfo.getCreaterUid());
			strCourseName=authSchoolInfo.getName();
		}
		
		Message message = new Message(messageid, title, content, strCourseName,
				messageType, PublishFlagConstants.PUBLISHED, senderUid, now, now, now, null);
		if (messageCache.insertOrUpdateMessage(message)) {
			if (userList != null) {
				for (long receiverUid : userList) {
					if (receiverUid <= 0) {
						continue;
					}
					UserMessage userMessage = new UserMessage(messageid,
							receiverUid, messageType, ReadFlagConstants.NOT_READ, 0, now);
					if (userMessageCache.insertOrUpdateUserMessage(userMessage)) {
						success++;
					} else {
						LogUtil.logger
								.error("insertOrUpdateUserMessage return false: userMessage="
										+ userMessage.toString());
					}
				}
			}
			return (int) messageid;
		} else {
			LogUtil.logger
					.error("insertOrUpdateMessage return false: message="
							+ message.toString());
			return -100;
		}
	  
	}
	
	/**
	 * The message gets a new id here, overwriting any id it carried; the write result is not
	 * checked.
	 */
	@Override
	public void createSchoolMessage(Message message) {
		long messageid = idService.getNewID("eduuser:messageid");
		message.setMessageid(messageid);
		messageCache.insertOrUpdateMessage(message);
	}

	@Override
	public void updateMessagePublishTime(long messageid, int publishTime) {
		messageCache
				.updateMessagePublishTime(messageid, publishTime);
	}

	@Override
	public void updateMessagePublishFlag(long messageid, int publishFlag) {
		messageCache
				.updateMessagePublishFlag(messageid, publishFlag);
		
	}

	/**
	 * Marks one delivery read and stamps the read time: -1 bad ids, -2 no delivery, -3 already
	 * read, 1 done, -100 write failed.
	 */
	@Override
	public int markMessageAlreadyRead(long messageid, long receiverUid) {

		if (messageid < 0 || receiverUid < 0) {

			return -1;
		}

		UserMessage userMessage = userMessageCache.getUserMessageSingle(
				messageid, receiverUid);
		if (userMessage == null) {
			return -2;
		} else {
			if (userMessage.getReadFlag() == ReadFlagConstants.READ) {
				return -3;
			}

			userMessage.setReadFlag(ReadFlagConstants.READ);
			userMessage.setReadTime(DateUtils.now());
			if (userMessageCache.insertOrUpdateUserMessage(userMessage)) {
				return 1;
			} else {
				LogUtil.logger
						.error("insertOrUpdateUserMessage return false: userMessage="
								+ userMessage.toString());
				return -100;
			}
		}

	}

	/**
	 * Removes only this receiver's delivery; the message and other receivers' deliveries are kept.
	 * Returns -1 bad ids, -2 no delivery, 1 deleted, -100 delete failed.
	 */
	@Override
	public int deleteMessageFromInbox(long messageid, long receiverUid) {

		if (messageid < 0 || receiverUid < 0) {
			return -1;
		}

		UserMessage userMessage = userMessageCache.getUserMessageSingle(
				messageid, receiverUid);
		if (userMessage == null) {
			return -2;
		} else {
			if (userMessageCache.deleteUserMessage(messageid, receiverUid)) {
				return 1;
			} else {
				LogUtil.logger
						.error("deleteUserMessage return false: messageid="
								+ messageid + ", receiverUid=" + receiverUid);
				return -100;
			}
		}

	}

	@Override
	public int deleteMessageById(long messageid)
	{
		// Unread deliveries are removed before the message itself; the method returns 0 whatever
		// the two deletes report.
		userMessageCache.deleteUserUnreadMessageByMessageid(messageid);
		
		messageCache.deleteMessage(messageid);
		return 0;
	}

	@Override
	public UserLoginStatisticsInfo getUserLoginStatisticsInfo(long uid) {
		return userLoginStatisticsInfoCache.getUserLoginStatisticsInfoByUid(uid);
	}

	/**
	 * A false cache result is logged with the bean and returned as false.
	 */
	@Override
	public boolean updateUserLoginStatisticsinfo(UserLoginStatisticsInfo userLoginStatisticsInfo) {
		if (!userLoginStatisticsInfoCache.insertOrUpdateUserLoginInfo(userLoginStatisticsInfo)) {
			LogUtil.logger
					.error("insertOrUpdateUserLoginInfo return false: userLoginStatisticsInfo="
							+ userLoginStatisticsInfo.toString());
			return false;
		}
		return true;
	}

}
