package com.velsanex.user.bean;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Base of the user beans. It holds no fields; it gives every bean a toString that lists its
 * fields (a subclass's included) by reflection, which the services write into their error logs.
 */
public abstract class AbstractBean implements Serializable {

	/**
	 * Covers only this class's part of a serialized bean; each subclass declares its own.
	 */
	private static final long serialVersionUID = 20151101000001L;

	/**
	 * Static and transient fields are left out, e.g. SchoolBanner[bannerid=1,schoolId=2,...].
	 * A field named password is left out too, so a logged UserBasicInfo does not show it.
	 */
	@Override
	public String toString() {
		// Fields are excluded by exact name, so a field spelled otherwise, such as passwd, is
		// still printed.
		return new ReflectionToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
				.setExcludeFieldNames("password").toString();
	}
}
