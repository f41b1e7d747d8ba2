/*
 * Reads one named value from a row that is either a Map or a bean, so callers can take both kinds
 * of row.
 */
package com.bratetra.common.util;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Reads a named value from a data row, which is either a Map or a bean.
 */
public class ObjectUtil {

	/**
	 * Returns the value of the key name of a Map (null for a key it does not hold), or of the
	 * property name of a bean (nested names such as "dept.name" are followed). A bean property that
	 * cannot be read, such as one the bean does not have, throws IllegalArgumentException.
	 */
	public static Object resetValue(String name, Object obj) {
		// Maps are tested first so a Map row is never read as a bean; an absent key and a key
		// mapped to null both give null.
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).get(name);
		}
		try {
			// Any exception from the read, e.g. a null row or a null step in "dept.name", is
			// wrapped with the name and row.
			return PropertyUtils.getProperty(obj, name);
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot read '" + name + "' of " + obj, e);
		}
	}
}
