package com.tortatix.sns.util;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * json工具
 */
public class JsonUtil
{
	/**
	 * Shared by all threads; ObjectMapper is thread-safe once configured.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();

	/**
	 * 新建一个空的json对象
	 * @return an empty ObjectNode, e.g. "{}" from toString()
	 */
	public static ObjectNode newObject()
	{
		// Each call returns a new node, so callers can fill it without affecting one another.
		return mapper.createObjectNode();
	}
}
