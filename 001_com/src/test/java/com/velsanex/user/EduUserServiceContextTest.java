package com.velsanex.user;

import static org.junit.Assert.assertEquals;

import com.velsanex.user.bean.UserBasicInfo;
import com.velsanex.user.webservice.intf.IEduUserService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class EduUserServiceContextTest extends ContextTestBase {
	@Autowired
	private IEduUserService userService;

	@Test
	public void userWrittenIsReadBack() {
		long uid = unique();
		UserBasicInfo info = new UserBasicInfo();
		info.setUid(uid);
		info.setUname("ctx" + uid);
		info.setPassword("pw");
		info.setNickName("小王");
		assertEquals(1, userService.updateUserBasicInfo(info));
		UserBasicInfo read = userService.getUserBasicInfo(uid);
		assertEquals("ctx" + uid, read.getUname());
		assertEquals("小王", read.getNickName());
	}
}
