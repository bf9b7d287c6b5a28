-- Tables of the user part: users, schools, messages.
-- Columns follow the SQL in com.velsanex.user.dao and the fields of com.velsanex.user.bean.
-- Safe to load again and again (CREATE TABLE IF NOT EXISTS).
-- Timestamp bean fields are DATETIME columns; int bean fields that hold a time in seconds
-- (create_time of message, read_time, lastmodified, ...) are INT columns.

-- IAuthCertificateInfoDAO: upsert keyed on the certificate URL.
CREATE TABLE IF NOT EXISTS `auth_certificate` (
  `certificate_url` VARCHAR(255) NOT NULL,
  `uid` BIGINT NOT NULL DEFAULT 0,
  `certificate_name` VARCHAR(128) NULL DEFAULT NULL,
  `certificate_type` INT NOT NULL DEFAULT 0,
  `certificate_status` INT NOT NULL DEFAULT 0,
  `upload_date` DATETIME NULL DEFAULT NULL,
  `check_uid` BIGINT NOT NULL DEFAULT 0,
  `check_date` DATETIME NULL DEFAULT NULL,
  `refuse_reason` VARCHAR(255) NULL DEFAULT NULL,
  `to_auth_type` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`certificate_url`),
  KEY `idx_auth_certificate_uid` (`uid`, `to_auth_type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IAuthSchoolApplyInfoDAO: upsert keyed on school_id.
CREATE TABLE IF NOT EXISTS `auth_school_apply_info` (
  `school_id` BIGINT NOT NULL,
  `school_name` VARCHAR(128) NULL DEFAULT NULL,
  `school_url` VARCHAR(255) NULL DEFAULT NULL,
  `school_type` INT NOT NULL DEFAULT 0,
  `organization_code` VARCHAR(64) NULL DEFAULT NULL,
  `organization_code_url` VARCHAR(255) NULL DEFAULT NULL,
  `business_licence` VARCHAR(64) NULL DEFAULT NULL,
  `business_licence_url` VARCHAR(255) NULL DEFAULT NULL,
  `applyer_realname` VARCHAR(64) NULL DEFAULT NULL,
  `applyer_mobile` VARCHAR(32) NULL DEFAULT NULL,
  `applyer_email` VARCHAR(128) NULL DEFAULT NULL,
  `applyer_idcard` VARCHAR(32) NULL DEFAULT NULL,
  `card_hand_url` VARCHAR(255) NULL DEFAULT NULL,
  `card_direct_url` VARCHAR(255) NULL DEFAULT NULL,
  `card_obverse_url` VARCHAR(255) NULL DEFAULT NULL,
  `proxy_url` VARCHAR(255) NULL DEFAULT NULL,
  `apply_times` DATETIME NULL DEFAULT NULL,
  `ip` VARCHAR(64) NULL DEFAULT NULL,
  PRIMARY KEY (`school_id`),
  KEY `idx_auth_school_apply_info_name` (`school_name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IAuthSchoolDAO: upsert keyed on id (the school id).
CREATE TABLE IF NOT EXISTS `auth_school` (
  `id` BIGINT NOT NULL,
  `name` VARCHAR(128) NULL DEFAULT NULL,
  `classify` INT NOT NULL DEFAULT 0,
  `mark` VARCHAR(64) NULL DEFAULT NULL,
  `logo_url` VARCHAR(255) NULL DEFAULT NULL,
  `introduce` TEXT NULL,
  `create_time` DATETIME NULL DEFAULT NULL,
  `creater_uid` BIGINT NOT NULL DEFAULT 0,
  `status` INT NOT NULL DEFAULT 0,
  `short_name` VARCHAR(64) NULL DEFAULT NULL,
  `check_uid` BIGINT NOT NULL DEFAULT 0,
  `check_time` DATETIME NULL DEFAULT NULL,
  `refuse_reason` VARCHAR(255) NULL DEFAULT NULL,
  `homePageUrl` VARCHAR(255) NULL DEFAULT NULL,
  PRIMARY KEY (`id`),
  KEY `idx_auth_school_name` (`name`),
  KEY `idx_auth_school_creater_uid` (`creater_uid`),
  KEY `idx_auth_school_status` (`status`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IAuthTeacherDAO: one row per uid.
CREATE TABLE IF NOT EXISTS `auth_teacher` (
  `uid` BIGINT NOT NULL,
  `applyfor_date` DATETIME NULL DEFAULT NULL,
  `real_name` VARCHAR(64) NULL DEFAULT NULL,
  `id_card` VARCHAR(32) NULL DEFAULT NULL,
  `card_hand_url` VARCHAR(255) NULL DEFAULT NULL,
  `card_direct_url` VARCHAR(255) NULL DEFAULT NULL,
  `card_obverse_url` VARCHAR(255) NULL DEFAULT NULL,
  `status` INT NOT NULL DEFAULT 0,
  `check_uid` BIGINT NOT NULL DEFAULT 0,
  `check_time` DATETIME NULL DEFAULT NULL,
  `refuse_reason` VARCHAR(255) NULL DEFAULT NULL,
  `apply_times` INT NOT NULL DEFAULT 0,
  `apply_last_date` DATETIME NULL DEFAULT NULL,
  `ip` VARCHAR(64) NULL DEFAULT NULL,
  `homePageUrl` VARCHAR(255) NULL DEFAULT NULL,
  PRIMARY KEY (`uid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ILogSmsSendDAO: insert ignore keyed on serialid.
CREATE TABLE IF NOT EXISTS `log_sms_send` (
  `serialid` BIGINT NOT NULL,
  `uid` BIGINT NOT NULL DEFAULT 0,
  `send_time` VARCHAR(32) NULL DEFAULT NULL,
  `valid_time` VARCHAR(32) NULL DEFAULT NULL,
  `appendid` VARCHAR(32) NULL DEFAULT NULL,
  `des_mobile` VARCHAR(32) NULL DEFAULT NULL,
  `content` VARCHAR(1024) NULL DEFAULT NULL,
  `content_type` VARCHAR(16) NULL DEFAULT NULL,
  `resp_code` VARCHAR(16) NULL DEFAULT NULL,
  `resp_des_mobile` VARCHAR(32) NULL DEFAULT NULL,
  `resp_msgid` VARCHAR(64) NULL DEFAULT NULL,
  `req_time` INT NOT NULL DEFAULT 0,
  `resp_time` INT NOT NULL DEFAULT 0,
  `lastmodified` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`serialid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IMessageDAO: messages and notices, upsert keyed on messageid.
CREATE TABLE IF NOT EXISTS `message` (
  `messageid` BIGINT NOT NULL,
  `title` VARCHAR(255) NULL DEFAULT NULL,
  `content` TEXT NULL,
  `strSchool` VARCHAR(255) NULL DEFAULT NULL,
  `message_type` INT NOT NULL DEFAULT 0,
  `publish_flag` INT NOT NULL DEFAULT 0,
  `publish_uid` BIGINT NOT NULL DEFAULT 0,
  `create_time` INT NOT NULL DEFAULT 0,
  `publish_time` INT NOT NULL DEFAULT 0,
  `lastmodified` INT NOT NULL DEFAULT 0,
  `school_id` BIGINT NULL DEFAULT NULL,
  PRIMARY KEY (`messageid`),
  KEY `idx_message_publish_uid` (`publish_uid`),
  KEY `idx_message_school` (`school_id`, `message_type`, `publish_flag`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IMobileVerifyDAO: upsert keyed on serialid.
CREATE TABLE IF NOT EXISTS `mobile_verify` (
  `serialid` BIGINT NOT NULL,
  `uid` BIGINT NOT NULL DEFAULT 0,
  `mobile` VARCHAR(32) NULL DEFAULT NULL,
  `verify_type` INT NOT NULL DEFAULT 0,
  `verify_code` VARCHAR(16) NULL DEFAULT NULL,
  `verify_status` INT NOT NULL DEFAULT 0,
  `verify_code_send_time` INT NOT NULL DEFAULT 0,
  `verify_code_expire_time` INT NOT NULL DEFAULT 0,
  `verify_pass_time` INT NOT NULL DEFAULT 0,
  `lastmodified` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`serialid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IMobileVerifyStatDAO: one row per mobile number.
CREATE TABLE IF NOT EXISTS `mobile_verify_stat` (
  `mobile` VARCHAR(32) NOT NULL,
  `sms_send_time_first` INT NOT NULL DEFAULT 0,
  `sms_send_time_last` INT NOT NULL DEFAULT 0,
  `sms_daily_send_count` INT NOT NULL DEFAULT 0,
  `sms_total_send_count` INT NOT NULL DEFAULT 0,
  `lastmodified` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`mobile`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ISchoolBannerDAO: bannerid comes from the id service.
CREATE TABLE IF NOT EXISTS `school_banner` (
  `bannerid` BIGINT NOT NULL,
  `school_id` BIGINT NOT NULL DEFAULT 0,
  `banner_url` VARCHAR(255) NULL DEFAULT NULL,
  `description` VARCHAR(255) NULL DEFAULT NULL,
  `link_url` VARCHAR(255) NULL DEFAULT NULL,
  `seq` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`bannerid`),
  KEY `idx_school_banner_school_id` (`school_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ISchoolClassifyDAO: upsert keyed on id; id 0 inserts a new classify with the next id.
CREATE TABLE IF NOT EXISTS `school_classify` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(64) NULL DEFAULT NULL,
  `shool_type` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`),
  KEY `idx_school_classify_type` (`shool_type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ISchoolCollegeDAO: upsert keyed on college_id (school_id and college_name are overwritten).
CREATE TABLE IF NOT EXISTS `school_college` (
  `college_id` BIGINT NOT NULL,
  `school_id` BIGINT NOT NULL DEFAULT 0,
  `college_name` VARCHAR(128) NULL DEFAULT NULL,
  `add_uid` BIGINT NOT NULL DEFAULT 0,
  `lastmodifytime` DATETIME NULL DEFAULT NULL,
  PRIMARY KEY (`college_id`),
  KEY `idx_school_college_school` (`school_id`, `college_name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ISchoolMajorDAO: upsert keyed on major_id (college_id and major_name are overwritten).
CREATE TABLE IF NOT EXISTS `school_major` (
  `major_id` BIGINT NOT NULL,
  `college_id` BIGINT NOT NULL DEFAULT 0,
  `major_name` VARCHAR(128) NULL DEFAULT NULL,
  `add_uid` BIGINT NOT NULL DEFAULT 0,
  `lastmodify_time` DATETIME NULL DEFAULT NULL,
  PRIMARY KEY (`major_id`),
  KEY `idx_school_major_college` (`college_id`, `major_name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ISchoolsStudentDAO: one row per school and student (upsert keeps userid and school_id).
CREATE TABLE IF NOT EXISTS `school_student` (
  `school_id` BIGINT NOT NULL,
  `userid` BIGINT NOT NULL,
  `join_type` INT NOT NULL DEFAULT 0,
  `join_date` DATETIME NULL DEFAULT NULL,
  `status` INT NOT NULL DEFAULT 0,
  `buy_courses` INT NOT NULL DEFAULT 0,
  `return_courses_full` INT NOT NULL DEFAULT 0,
  `return_courses_part` INT NOT NULL DEFAULT 0,
  `first_buy_date` DATETIME NULL DEFAULT NULL,
  `last_buy_date` DATETIME NULL DEFAULT NULL,
  `buy_prices` BIGINT NOT NULL DEFAULT 0,
  `refund_prices` BIGINT NOT NULL DEFAULT 0,
  `last_inclass_date` DATETIME NULL DEFAULT NULL,
  PRIMARY KEY (`school_id`, `userid`),
  KEY `idx_school_student_userid` (`userid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ISchoolsTeacherDAO: one row per school and teacher (upsert keeps userid and school_id).
CREATE TABLE IF NOT EXISTS `school_teacher` (
  `school_id` BIGINT NOT NULL,
  `userid` BIGINT NOT NULL,
  `join_type` INT NOT NULL DEFAULT 0,
  `join_date` DATETIME NULL DEFAULT NULL,
  `status` INT NOT NULL DEFAULT 0,
  `refuse_reason` VARCHAR(260) NULL DEFAULT NULL,
  `opt_date` DATETIME NULL DEFAULT NULL,
  `have_right` INT NOT NULL DEFAULT 0,
  `contract_end_time` DATETIME NULL DEFAULT NULL,
  `order_counts` INT NOT NULL DEFAULT 0,
  `return_order_counts_full` INT NOT NULL DEFAULT 0,
  `return_order_counts_part` INT NOT NULL DEFAULT 0,
  `income_total` BIGINT NOT NULL DEFAULT 0,
  `refund_total` BIGINT NOT NULL DEFAULT 0,
  PRIMARY KEY (`school_id`, `userid`),
  KEY `idx_school_teacher_userid` (`userid`, `status`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ISuggestionDAO: suggestionid is auto-increment (ID自增); 0 inserts a new row.
CREATE TABLE IF NOT EXISTS `suggestion` (
  `suggestionid` BIGINT NOT NULL AUTO_INCREMENT,
  `uid` BIGINT NOT NULL DEFAULT 0,
  `suggestion_type` INT NOT NULL DEFAULT 0,
  `content` TEXT NULL,
  `contact` VARCHAR(128) NULL DEFAULT NULL,
  `flag` INT NOT NULL DEFAULT 1,
  `create_time` INT NOT NULL DEFAULT 0,
  `lastmodified` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`suggestionid`),
  KEY `idx_suggestion_uid` (`uid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ITeacherStudentDAO: one row per teacher and student (upsert keeps userid and teacher_id).
CREATE TABLE IF NOT EXISTS `teacher_student` (
  `teacher_id` BIGINT NOT NULL,
  `userid` BIGINT NOT NULL,
  `join_type` INT NOT NULL DEFAULT 0,
  `join_date` DATETIME NULL DEFAULT NULL,
  `status` INT NOT NULL DEFAULT 0,
  `buy_courses` INT NOT NULL DEFAULT 0,
  `return_courses_full` INT NOT NULL DEFAULT 0,
  `return_courses_part` INT NOT NULL DEFAULT 0,
  `first_buy_date` DATETIME NULL DEFAULT NULL,
  `last_buy_date` DATETIME NULL DEFAULT NULL,
  `buy_prices` BIGINT NOT NULL DEFAULT 0,
  `refund_prices` BIGINT NOT NULL DEFAULT 0,
  `last_inclass_date` DATETIME NULL DEFAULT NULL,
  PRIMARY KEY (`teacher_id`, `userid`),
  KEY `idx_teacher_student_userid` (`userid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IThirdUserLoginDAO: one binding per openuid and login type.
CREATE TABLE IF NOT EXISTS `third_user_login` (
  `openuid` VARCHAR(128) NOT NULL,
  `logintype` INT NOT NULL,
  `uid` BIGINT NOT NULL DEFAULT 0,
  `lastmodified` INT NOT NULL DEFAULT 0,
  `strbark1` VARCHAR(255) NULL DEFAULT NULL,
  `strbark2` VARCHAR(255) NULL DEFAULT NULL,
  `nDatabark1` BIGINT NOT NULL DEFAULT 0,
  `nDatabark2` BIGINT NOT NULL DEFAULT 0,
  PRIMARY KEY (`openuid`, `logintype`),
  KEY `idx_third_user_login_uid` (`uid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IUserBasicInfoDAO: upsert keyed on uid (uname and mobile are overwritten, so not keys).
CREATE TABLE IF NOT EXISTS `user_basic_info` (
  `uid` BIGINT NOT NULL,
  `uname` VARCHAR(64) NULL DEFAULT NULL,
  `password` VARCHAR(128) NULL DEFAULT NULL,
  `nick_name` VARCHAR(64) NULL DEFAULT NULL,
  `real_name` VARCHAR(64) NULL DEFAULT NULL,
  `sex` INT NOT NULL DEFAULT 0,
  `avatar_url` VARCHAR(255) NULL DEFAULT NULL,
  `user_type` INT NOT NULL DEFAULT 0,
  `idcard_no` VARCHAR(32) NULL DEFAULT NULL,
  `email` VARCHAR(128) NULL DEFAULT NULL,
  `email_verify_status` INT NOT NULL DEFAULT 0,
  `mobile` VARCHAR(32) NULL DEFAULT NULL,
  `mobile_verify_status` INT NOT NULL DEFAULT 0,
  `signature` VARCHAR(255) NULL DEFAULT NULL,
  `description` VARCHAR(1024) NULL DEFAULT NULL,
  `resi_city` VARCHAR(64) NULL DEFAULT NULL,
  `resi_address` VARCHAR(255) NULL DEFAULT NULL,
  `birth_year` INT NOT NULL DEFAULT 0,
  `birth_month` INT NOT NULL DEFAULT 0,
  `birth_day` INT NOT NULL DEFAULT 0,
  `weibo` VARCHAR(128) NULL DEFAULT NULL,
  `weixin` VARCHAR(128) NULL DEFAULT NULL,
  `qq` VARCHAR(32) NULL DEFAULT NULL,
  `ban_type` INT NOT NULL DEFAULT 0,
  `create_time` DATETIME NULL DEFAULT NULL,
  `create_way` INT NOT NULL DEFAULT 0,
  `recommend_uid` BIGINT NOT NULL DEFAULT 0,
  `teach_years` INT NOT NULL DEFAULT 0,
  `school_classify` INT NOT NULL DEFAULT 0,
  `occupation` VARCHAR(64) NULL DEFAULT NULL,
  `company` VARCHAR(128) NULL DEFAULT NULL,
  PRIMARY KEY (`uid`),
  KEY `idx_user_basic_info_uname` (`uname`),
  KEY `idx_user_basic_info_mobile` (`mobile`),
  KEY `idx_user_basic_info_recommend_uid` (`recommend_uid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IUserEduInfoDAO: upsert keyed on eduinfoid; a null or empty class name marks a teacher.
CREATE TABLE IF NOT EXISTS `user_edu_info` (
  `eduinfoid` BIGINT NOT NULL,
  `uid` BIGINT NOT NULL DEFAULT 0,
  `major_id` BIGINT NOT NULL DEFAULT 0,
  `college_class_name` VARCHAR(64) NULL DEFAULT NULL,
  `create_time` DATETIME NULL DEFAULT NULL,
  `create_uid` BIGINT NOT NULL DEFAULT 0,
  `studentid` VARCHAR(32) NULL DEFAULT NULL,
  PRIMARY KEY (`eduinfoid`),
  KEY `idx_user_edu_info_uid` (`uid`),
  KEY `idx_user_edu_info_major_class` (`major_id`, `college_class_name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IUserKeyDAO: one key per deviceName, uid and deviceid.
CREATE TABLE IF NOT EXISTS `user_key` (
  `deviceName` VARCHAR(64) NOT NULL,
  `uid` BIGINT NOT NULL,
  `deviceid` VARCHAR(128) NOT NULL,
  `key` VARCHAR(128) NULL DEFAULT NULL,
  `status` INT NOT NULL DEFAULT 0,
  `createTime` INT NOT NULL DEFAULT 0,
  `lastActiveTime` INT NOT NULL DEFAULT 0,
  `expireTime` INT NOT NULL DEFAULT 0,
  `totalUsedCount` INT NOT NULL DEFAULT 0,
  `dailyUsedCount` INT NOT NULL DEFAULT 0,
  `weeklyUsedCount` INT NOT NULL DEFAULT 0,
  `monthlyUsedCount` INT NOT NULL DEFAULT 0,
  `yearlyUsedCount` INT NOT NULL DEFAULT 0,
  `expireCount` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`deviceName`, `uid`, `deviceid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IUserLoginErrorInfoDAO: at most one failure record per user name.
CREATE TABLE IF NOT EXISTS `user_login_error_info` (
  `uname` VARCHAR(64) NOT NULL,
  `pwd_error_times` INT NOT NULL DEFAULT 0,
  `last_try_time` INT NOT NULL DEFAULT 0,
  `strBarkup` VARCHAR(255) NULL DEFAULT NULL,
  `ndataBarkup` BIGINT NOT NULL DEFAULT 0,
  `lastmodified` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`uname`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IUserLoginStatisticsInfoDAO: one row per uid; lengths in seconds.
CREATE TABLE IF NOT EXISTS `user_login_statistics_info` (
  `uid` BIGINT NOT NULL,
  `last_login_time` DATETIME NULL DEFAULT NULL,
  `last_login_ip` VARCHAR(64) NULL DEFAULT NULL,
  `login_total_times` INT NOT NULL DEFAULT 0,
  `online_total_time_length` BIGINT NOT NULL DEFAULT 0,
  `last_online_time_length` INT NOT NULL DEFAULT 0,
  `last_login_type` INT NOT NULL DEFAULT 0,
  `last_login_phone` VARCHAR(64) NULL DEFAULT NULL,
  `in_class_total_length` BIGINT NOT NULL DEFAULT 0,
  `last_in_class_length` INT NOT NULL DEFAULT 0,
  `last_enter_class_id` BIGINT NOT NULL DEFAULT 0,
  `last_enter_class_time` DATETIME NULL DEFAULT NULL,
  `lastmodified` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`uid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IUserMessageDAO: one row per message and receiver.
CREATE TABLE IF NOT EXISTS `user_message` (
  `messageid` BIGINT NOT NULL,
  `receiver_uid` BIGINT NOT NULL,
  `message_type` INT NOT NULL DEFAULT 0,
  `read_flag` INT NOT NULL DEFAULT 0,
  `read_time` INT NOT NULL DEFAULT 0,
  `lastmodified` INT NOT NULL DEFAULT 0,
  PRIMARY KEY (`messageid`, `receiver_uid`),
  KEY `idx_user_message_receiver` (`receiver_uid`, `message_type`, `read_flag`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IUserSafeCenterDAO: one row per uid.
CREATE TABLE IF NOT EXISTS `user_safe_center` (
  `uid` BIGINT NOT NULL,
  `pwdlevel` TINYINT NOT NULL DEFAULT 0,
  `strQuestion1` VARCHAR(255) NULL DEFAULT NULL,
  `strAsk1` VARCHAR(255) NULL DEFAULT NULL,
  `strQuestion2` VARCHAR(255) NULL DEFAULT NULL,
  `strAsk2` VARCHAR(255) NULL DEFAULT NULL,
  `strQuestion3` VARCHAR(255) NULL DEFAULT NULL,
  `strAsk3` VARCHAR(255) NULL DEFAULT NULL,
  PRIMARY KEY (`uid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
