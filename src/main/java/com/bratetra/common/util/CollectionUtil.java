/*
 * Treats null like an empty list or map, so callers need no separate null check.
 */
package com.bratetra.common.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for lists and maps.
 */
public class CollectionUtil {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isEmpty(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}

	/**
	 * Only a Collection form exists; a Map has isEmpty but no isNotEmpty here.
	 */
	public static boolean isNotEmpty(Collection<?> collection) {
		return !isEmpty(collection);
	}
}
