/*
 * Carries the server's answer to a user's request to enter a class. It holds the outcome code in
 * ret, the course and class ids, the class name, whether the user already left an evaluation,
 * device and network values, and the user's profile. RegisterMe registers one instance under both
 * the numeric type and the class name. Process hands a decoded instance to UserEnterRespHandler.
 * The wire form has no field tags, so marshal and unmarshal must always list the same fields in
 * the same order and with the same types.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

// 用户进入课堂的回复

public class UserEnterResp extends Protocol
{

	// 类型
	public final static int PROTOCOL_TYPE = 1051;
	// 长度
	public final static int PROTOCOL_SIZE = 2048;
	// 优先级
	public final static int PROTOCOL_PRIO = 1;
	/**
	 * These are the outcome codes stored in ret. The entering handler starts a reply at
	 * AUTHORITY_ERR and moves it to SUCCESS, ENTERTIME_NOT_COME or CLASS_END as its checks pass.
	 */
	public final static int SUCCESS = 0;
	public final static int ENTERTIME_NOT_COME = 1;
	public final static int CLASS_END = 2;
	public final static int AUTHORITY_ERR = 3;

	// 用户id
	public long receiver;
	// 返回结果
	public int ret;
	// 课程id
	public long cid;
	// 课节id
	public long classid;
	// 课堂名称
	public Octets cname;
	// 是否填写过评价
	public int feedback;
	// 设备
	public int device;
	// 网络isp
	public byte netisp;
	// 用户信息
	public UserInfo userinfo;

	public void Process(Manager manager, Session sid)
	{
		UserEnterRespHandler.Process(this, manager, sid);
	}

	// 取得协议类型
	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	// 注册本协议
	public static void RegisterMe()
	{
		// The instance registered here stands for the message type, and it is registered under
		// both the number and the class name.
		UserEnterResp p = new UserEnterResp();
		Register(PROTOCOL_TYPE, p);
		Register("UserEnterResp", p);
	}

	// 各字段赋缺省值
	public UserEnterResp()
	{
		// Every constructor passes the same type, size and priority to Protocol, so all instances
		// describe themselves identically.
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = 0L;
		ret = 0;
		cid = 0L;
		classid = 0L;
		cname = new Octets();
		feedback = 0;
		device = 0;
		netisp = 0;
		userinfo = new UserInfo();
	}

	// 各字段赋参数值
	public UserEnterResp(long _receiver_, int _ret_, long _cid_, long _classid_, Octets _cname_, int _feedback_,
			int _device_, byte _netisp_, UserInfo _userinfo_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = _receiver_;
		ret = _ret_;
		cid = _cid_;
		classid = _classid_;
		cname = new Octets(_cname_);
		feedback = _feedback_;
		device = _device_;
		netisp = _netisp_;
		userinfo = new UserInfo(_userinfo_);
	}

	// 拷贝构造
	public UserEnterResp(UserEnterResp _o_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = _o_.receiver;
		ret = _o_.ret;
		cid = _o_.cid;
		classid = _o_.classid;
		cname = new Octets(_o_.cname);
		feedback = _o_.feedback;
		device = _o_.device;
		netisp = _o_.netisp;
		userinfo = new UserInfo(_o_.userinfo);
	}

	// 克隆对象
	public Object clone()
	{
		return new UserEnterResp(this);
	}

	// 序列化
	public OctetsStream marshal(OctetsStream _os_)
	{
		// Fields are written in this exact order, and unmarshal reads them back in the same order,
		// so adding or moving a field means changing both methods together.
		_os_.marshal(receiver);
		_os_.marshal(ret);
		_os_.marshal(cid);
		_os_.marshal(classid);
		_os_.marshal(cname);
		_os_.marshal(feedback);
		_os_.marshal(device);
		_os_.marshal(netisp);
		_os_.marshal(userinfo);
		return _os_;
	}

	// 反序列化
	public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException
	{
		receiver = _os_.unmarshal_long();
		ret = _os_.unmarshal_int();
		cid = _os_.unmarshal_long();
		classid = _os_.unmarshal_long();
		cname = _os_.unmarshal_Octets();
		feedback = _os_.unmarshal_int();
		device = _os_.unmarshal_int();
		netisp = _os_.unmarshal_byte();
		// userinfo is filled in place rather than replaced, so it depends on the constructor
		// having already created it.
		userinfo.unmarshal(_os_);
		return _os_;
	}

	// 比较两个对象是否相等
	public boolean equals(Object _o1_)
	{
		// 如果引用相等, 则两个对象完全相等
		if (_o1_ == this)
			return true;
		if (_o1_ instanceof UserEnterResp)
		{
			UserEnterResp _o_ = (UserEnterResp) (_o1_);
			if (receiver != _o_.receiver)
				return false;
			if (ret != _o_.ret)
				return false;
			if (cid != _o_.cid)
				return false;
			if (classid != _o_.classid)
				return false;
			if (!cname.equals(_o_.cname))
				return false;
			if (feedback != _o_.feedback)
				return false;
			if (device != _o_.device)
				return false;
			if (netisp != _o_.netisp)
				return false;
			if (!userinfo.equals(_o_.userinfo))
				return false;
			return true;
		}
		return false;
	}

	// 计算对象的hash code
	public int hashCode()
	{
		// The hash sums the fields and truncates each long to its low 32 bits. For example, a
		// receiver of 4294967297 adds 1. Equal objects give equal sums, as equals requires.
		int _h_ = 0;
		_h_ += (int) receiver;
		_h_ += ret;
		_h_ += (int) cid;
		_h_ += (int) classid;
		_h_ += cname.hashCode();
		_h_ += feedback;
		_h_ += device;
		_h_ += netisp;
		_h_ += userinfo.hashCode();
		return _h_;
	}

	// 格式化为文本串
	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(receiver).append(",");
		_sb_.append(ret).append(",");
		_sb_.append(cid).append(",");
		_sb_.append(classid).append(",");
		// The class name is printed only as B plus its byte length, for example B12 for twelve
		// bytes, and never as text.
		_sb_.append("B").append(cname.size()).append(",");
		_sb_.append(feedback).append(",");
		_sb_.append(device).append(",");
		_sb_.append(netisp).append(",");
		_sb_.append(userinfo).append(",");
		_sb_.append(")");
		return _sb_.toString();
	}

}
