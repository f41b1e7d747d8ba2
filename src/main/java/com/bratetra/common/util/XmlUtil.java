/*
 * Serialises one object graph to XML, optionally shaped by XStream annotations.
 */
package com.bratetra.common.util;

import com.thoughtworks.xstream.XStream;

/**
 * XML serialisation through XStream.
 */
public class XmlUtil {

	/**
	 * Writes obj as XML. When annotated is true, the XStream annotations of clazz and of the types
	 * it holds (aliases, attributes, implicit lists) shape the output.
	 */
	public static String toXml(Object obj, Class<?> clazz, boolean annotated) {
		// A fresh XStream each call, so annotations processed for one class never affect another
		// call's output.
		XStream xstream = new XStream();
		if (annotated) {
			xstream.processAnnotations(clazz);
		}
		// Without annotations, element names are XStream's defaults, such as full class names.
		return xstream.toXML(obj);
	}
}
