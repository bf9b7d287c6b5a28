-- Tables of the course part: courses, classes, students, files, comments,
-- categories, orders, reminders and sign records. Safe to load again and again.
-- Times held in Timestamp bean fields are DATETIME; int bean fields holding seconds are INT.

-- ICourseBasicInfoDAO; upsert on courseid.
CREATE TABLE IF NOT EXISTS `course_basic_info` (
  `courseid`           BIGINT        NOT NULL,
  `course_name`        VARCHAR(255)  NULL DEFAULT NULL,
  `online_type`        INT           NOT NULL DEFAULT 0,
  `items_type`         INT           NOT NULL DEFAULT 0,
  `allow_signup`       INT           NOT NULL DEFAULT 0,
  `description`        TEXT          NULL,
  `target`             VARCHAR(1024) NULL DEFAULT NULL,
  `people`             VARCHAR(1024) NULL DEFAULT NULL,
  `cover_url`          VARCHAR(512)  NULL DEFAULT NULL,
  `course_credit`      INT           NOT NULL DEFAULT 0,
  `school_id`          BIGINT        NOT NULL DEFAULT 0,
  `teacher_uid`        BIGINT        NOT NULL DEFAULT 0,
  `create_uid`         BIGINT        NOT NULL DEFAULT 0,
  `strBackup1`         VARCHAR(255)  NULL DEFAULT NULL,
  `strBackup2`         VARCHAR(255)  NULL DEFAULT NULL,
  `strBackup3`         VARCHAR(255)  NULL DEFAULT NULL,
  `nMajorid`           INT           NOT NULL DEFAULT 0,
  `display_type`       INT           NOT NULL DEFAULT 0,
  `mobileCameraCode`   VARCHAR(32)   NULL DEFAULT NULL,
  `course_status`      INT           NOT NULL DEFAULT 0,
  `status_add_info`    INT           NOT NULL DEFAULT 0,
  `status_reason`      VARCHAR(512)  NULL DEFAULT NULL,
  `class_total`        INT           NOT NULL DEFAULT 0,
  `class_had_finished` INT           NOT NULL DEFAULT 0,
  `all_finished_time`  DATETIME      NULL DEFAULT NULL,
  `signup_start_time`  DATETIME      NULL DEFAULT NULL,
  `signup_end_time`    DATETIME      NULL DEFAULT NULL,
  `record_status`      INT           NOT NULL DEFAULT 0,
  `nOnlineCount`       INT           NOT NULL DEFAULT 0,
  `nMaxStudents`       INT           NOT NULL DEFAULT 0,
  `nMinStudents`       INT           NOT NULL DEFAULT 0,
  `price_total`        FLOAT         NOT NULL DEFAULT 0,
  `nDataBark`          BIGINT        NOT NULL DEFAULT 0,
  `create_time`        DATETIME      NULL DEFAULT NULL,
  -- seconds; the bean field is an int, set when the row is created
  `lastmodified`       INT           NOT NULL DEFAULT (UNIX_TIMESTAMP()),
  PRIMARY KEY (`courseid`),
  KEY `idx_cbi_teacher` (`teacher_uid`),
  KEY `idx_cbi_create_uid` (`create_uid`),
  KEY `idx_cbi_school` (`school_id`),
  KEY `idx_cbi_status` (`course_status`),
  KEY `idx_cbi_code` (`mobileCameraCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ICourseClassDAO; upsert on classid.
CREATE TABLE IF NOT EXISTS `course_class` (
  `classid`           BIGINT       NOT NULL,
  `courseid`          BIGINT       NOT NULL DEFAULT 0,
  `class_name`        VARCHAR(255) NULL DEFAULT NULL,
  `start_time_plan`   DATETIME     NULL DEFAULT NULL,
  `end_time_plan`     DATETIME     NULL DEFAULT NULL,
  `start_time_actual` DATETIME     NULL DEFAULT NULL,
  `end_time_actual`   DATETIME     NULL DEFAULT NULL,
  `seq_num`           INT          NOT NULL DEFAULT 0,
  `daily_seq_num`     INT          NOT NULL DEFAULT 0,
  `daily_seq_num_end` INT          NOT NULL DEFAULT 0,
  `create_time`       DATETIME     NULL DEFAULT NULL,
  -- seconds; the bean field is an int, set when the row is created
  `lastmodified`      INT          NOT NULL DEFAULT (UNIX_TIMESTAMP()),
  `class_state`       INT          NOT NULL DEFAULT 0,
  `price`             FLOAT        NOT NULL DEFAULT 0,
  `record_url`        VARCHAR(1024) NULL DEFAULT NULL,
  PRIMARY KEY (`classid`),
  KEY `idx_cc_course` (`courseid`, `start_time_plan`),
  KEY `idx_cc_start` (`start_time_plan`),
  KEY `idx_cc_end_state` (`end_time_plan`, `class_state`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ICourseStudentDAO; upsert on (courseid, classid, student_uid): the update list leaves these
-- three out, and lookups (getMySimpleCourse) read one row by them.
CREATE TABLE IF NOT EXISTS `course_student` (
  `courseid`      BIGINT      NOT NULL,
  `classid`       BIGINT      NOT NULL DEFAULT 0,
  `student_uid`   BIGINT      NOT NULL,
  `signup_time`   DATETIME    NULL DEFAULT NULL,
  `signup_type`   INT         NOT NULL DEFAULT 0,
  `recommand_uid` BIGINT      NOT NULL DEFAULT 0,
  `signup_status` INT         NOT NULL DEFAULT 0,
  `billid`        VARCHAR(64) NULL DEFAULT NULL,
  PRIMARY KEY (`courseid`, `classid`, `student_uid`),
  KEY `idx_cs_student` (`student_uid`, `signup_status`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ICourseFileDAO; upsert on fileid.
CREATE TABLE IF NOT EXISTS `course_file` (
  `fileid`              BIGINT        NOT NULL,
  `courseid`            BIGINT        NOT NULL DEFAULT 0,
  `file_url`            VARCHAR(1024) NULL DEFAULT NULL,
  `filename`            VARCHAR(255)  NULL DEFAULT NULL,
  `file_type`           INT           NOT NULL DEFAULT 0,
  `display_type`        INT           NOT NULL DEFAULT 0,
  `display_order`       INT           NOT NULL DEFAULT 0,
  `add_to_course_time`  DATETIME      NULL DEFAULT NULL,
  `pdf_conversion_type` INT           NOT NULL DEFAULT 0,
  `pdf_conversion_url`  VARCHAR(1024) NULL DEFAULT NULL,
  -- seconds (int bean field)
  `pdf_conversion_time` INT           NOT NULL DEFAULT 0,
  `lastmodified`        TIMESTAMP     NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  `size`                BIGINT        NOT NULL DEFAULT 0,
  `user_id`             BIGINT        NOT NULL DEFAULT 0,
  `fromwhere`           INT           NOT NULL DEFAULT 0,
  PRIMARY KEY (`fileid`),
  KEY `idx_cf_course` (`courseid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ICourseCommentDAO; id comes from the id service.
CREATE TABLE IF NOT EXISTS `course_comment` (
  `id`          BIGINT        NOT NULL,
  `uid`         BIGINT        NOT NULL DEFAULT 0,
  `courseid`    BIGINT        NOT NULL DEFAULT 0,
  `classid`     BIGINT        NOT NULL DEFAULT 0,
  `content`     VARCHAR(2048) NULL DEFAULT NULL,
  `score`       INT           NULL DEFAULT NULL,
  `create_time` DATETIME      NULL DEFAULT NULL,
  `parent_id`   BIGINT        NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`),
  KEY `idx_ccm_course` (`courseid`, `create_time`),
  KEY `idx_ccm_class_uid` (`classid`, `uid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ICourseCategoryDAO (read only): tree by parentid, path = comma-separated ids from the top.
CREATE TABLE IF NOT EXISTS `course_category` (
  `id`       BIGINT       NOT NULL,
  `name`     VARCHAR(128) NULL DEFAULT NULL,
  `parentid` BIGINT       NOT NULL DEFAULT 0,
  `path`     VARCHAR(255) NULL DEFAULT NULL,
  PRIMARY KEY (`id`),
  KEY `idx_ccat_parent` (`parentid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ICourseClassifyDAO (read only): tree by higher_level_id.
CREATE TABLE IF NOT EXISTS `course_classify` (
  `id`              BIGINT       NOT NULL,
  `name`            VARCHAR(128) NULL DEFAULT NULL,
  `self_level`      INT          NOT NULL DEFAULT 0,
  `higher_level_id` BIGINT       NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`),
  KEY `idx_ccls_higher` (`higher_level_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IUserOrderDAO; upsert on order_id.
CREATE TABLE IF NOT EXISTS `pay_order` (
  `order_id`             VARCHAR(64)  NOT NULL,
  `userid`               BIGINT       NOT NULL DEFAULT 0,
  `teacherid`            BIGINT       NOT NULL DEFAULT 0,
  `create_date`          DATETIME     NULL DEFAULT NULL,
  `course_id`            BIGINT       NOT NULL DEFAULT 0,
  `class_id`             BIGINT       NOT NULL DEFAULT 0,
  `course_price`         INT          NOT NULL DEFAULT 0,
  `coupon_price`         INT          NOT NULL DEFAULT 0,
  `coupon_serial_id`     BIGINT       NOT NULL DEFAULT 0,
  `real_price`           INT          NOT NULL DEFAULT 0,
  `teacher_income_price` INT          NOT NULL DEFAULT 0,
  `status`               INT          NOT NULL DEFAULT 0,
  `pay_serial_id`        BIGINT       NOT NULL DEFAULT 0,
  `refund_price`         INT          NOT NULL DEFAULT 0,
  `refund_serial_id`     BIGINT       NOT NULL DEFAULT 0,
  `merge_order`          VARCHAR(64)  NULL DEFAULT NULL,
  `last_pay_date`        DATETIME     NULL DEFAULT NULL,
  `status_add_info`      INT          NOT NULL DEFAULT 0,
  `status_add_reason`    VARCHAR(512) NULL DEFAULT NULL,
  PRIMARY KEY (`order_id`),
  KEY `idx_po_user` (`userid`, `create_date`),
  KEY `idx_po_teacher` (`teacherid`, `create_date`),
  KEY `idx_po_course` (`course_id`),
  KEY `idx_po_status_pay` (`status`, `last_pay_date`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IUserCourseRemindDAO; upsert on uid (one setting per user).
CREATE TABLE IF NOT EXISTS `user_course_remind` (
  `uid`           BIGINT NOT NULL,
  `remind_second` INT    NOT NULL DEFAULT 0,
  PRIMARY KEY (`uid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IHadSendUserCourseRemindDAO; one record per user and class.
CREATE TABLE IF NOT EXISTS `send_user_course_remind` (
  `uid`          BIGINT NOT NULL,
  `classid`      BIGINT NOT NULL,
  -- send time in seconds; the insert does not set it
  `lastmodified` INT    NOT NULL DEFAULT (UNIX_TIMESTAMP()),
  PRIMARY KEY (`uid`, `classid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- IHadSendServerCourseMsgDAO; one record per class and message type (the lookup key).
CREATE TABLE IF NOT EXISTS `send_server_course_msg` (
  `courseid`     BIGINT       NOT NULL DEFAULT 0,
  `classid`      BIGINT       NOT NULL,
  `messagetype`  INT          NOT NULL,
  `strBark`      VARCHAR(255) NULL DEFAULT NULL,
  `nDataBark`    BIGINT       NOT NULL DEFAULT 0,
  -- seconds; the insert does not set it
  `lastmodified` INT          NOT NULL DEFAULT (UNIX_TIMESTAMP()),
  PRIMARY KEY (`classid`, `messagetype`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ISignMessage (read only in the DAO): one sign record per course, class and user.
CREATE TABLE IF NOT EXISTS `sign_message` (
  `courseid`  BIGINT        NOT NULL,
  `classid`   BIGINT        NOT NULL DEFAULT 0,
  `userid`    BIGINT        NOT NULL,
  `sign_type` BIGINT        NOT NULL DEFAULT 0,
  `sign_url`  VARCHAR(1024) NULL DEFAULT NULL,
  `content`   VARCHAR(2048) NULL DEFAULT NULL,
  `score`     FLOAT         NOT NULL DEFAULT 0,
  `sign_in`   VARCHAR(64)   NULL DEFAULT NULL,
  `sign_out`  VARCHAR(64)   NULL DEFAULT NULL,
  PRIMARY KEY (`courseid`, `classid`, `userid`),
  KEY `idx_sm_user` (`userid`),
  KEY `idx_sm_class` (`classid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
