package com.velsanex.course.bean;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Base of the course beans. It adds no fields of its own; it only gives every bean a toString
 * that lists its fields (those of subclasses included) by reflection, for logging.
 */
public abstract class AbstractBean implements Serializable {

	/**
	 * Changing this breaks deserialization of existing serialized data.
	 */
	private static final long serialVersionUID = 20150901001L;

	/**
	 * Static and transient fields are left out, e.g. CourseBasicInfo[courseid=1,courseName=...].
	 */
	@Override
	public String toString() {
		// SHORT_PREFIX_STYLE prints the simple class name with no package and no identity hash.
		// Two beans with equal fields therefore log the same text.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
