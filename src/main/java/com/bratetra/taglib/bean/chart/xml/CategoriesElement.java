/*
 * Wraps the category list shown on the X axis. Because of @XStreamImplicit, each CategoryElement
 * is written directly inside this element with no extra list element, and a null list contributes
 * no children.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * @functional 在图表的X轴上显示成员的名称 <categories>
 */
public class CategoriesElement {
	@XStreamImplicit
	private List<CategoryElement> categoryList;

	public List<CategoryElement> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<CategoryElement> categoryList) {
		this.categoryList = categoryList;
	}

}
