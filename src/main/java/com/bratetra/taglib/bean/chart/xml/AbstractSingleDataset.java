/*
 * Serves as the base for single-series chart roots. generateChartData maps each SingleDataset to a
 * SetElement carrying its label and value, in list order, and stores the result. @XStreamImplicit
 * then writes those elements as sibling set elements with no wrapper.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.taglib.bean.chart.data.SingleDataset;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSingleDataset extends BaseElement {
	
	@XStreamImplicit
	private List<SetElement> dataList;

	public List<SetElement> getDataList() {
		return dataList;
	}

	public void setDataList(List<SetElement> dataList) {
		this.dataList = dataList;
	}

	public void generateChartData(List<SingleDataset> dataList){
		List<SetElement> eleList = new ArrayList<SetElement>();
		SetElement ele = null;
		for(SingleDataset dv : dataList){
			ele = new SetElement();
			ele.setLabel(dv.getLabel());
			ele.setValue(dv.getValue());
			
			eleList.add(ele);
		}
		
		this.setDataList(eleList);
	}
}
