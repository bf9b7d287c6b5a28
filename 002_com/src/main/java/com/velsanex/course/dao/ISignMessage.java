package com.velsanex.course.dao;

import com.velsanex.course.bean.SignMessage;

import java.util.List;

/**
 * Interface without SQL annotations; its queries come from an implementation or mapper XML.
 */
public interface ISignMessage {
	List<SignMessage> listSignMessage();
	
	List<SignMessage> getSignMessagesByUid(long uid);
	
	List<SignMessage> getSignMessagesByCourseid(long courseid);
	
	List<SignMessage> getSignMessagesByClassid(long classid);
	
	List<SignMessage> getSignMessagesByClassidAndUid(long classid, long uid);
}
