/*
 * One named data series: seriesName becomes an attribute of the dataset element, and each
 * SetElement in dataList is written as a direct child because the list is implicit. Points are
 * written in the list's iteration order.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * @functional一个 <dataset> 标签代表了图表中的一个数据集。
 */
@XStreamAlias(value="dataset")
public class DatasetElement {
	
	@XStreamAsAttribute
	private String seriesName;

	@XStreamImplicit
	private List<SetElement> dataList;

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public List<SetElement> getDataList() {
		return dataList;
	}

	public void setDataList(List<SetElement> dataList) {
		this.dataList = dataList;
	}
}
