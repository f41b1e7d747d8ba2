/*
 * Serves as the base for multi-series chart roots. generateChartData regroups flat MultiDataset
 * records into two things: a categories element listing each distinct label, and one dataset
 * element per series name that holds that series' values as set elements. categories is written as
 * a nested element, while the datasets are written inline through @XStreamImplicit. trendLines is
 * only stored and read.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.taglib.bean.chart.data.MultiDataset;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractMultiDataset extends BaseElement {
	
	
	private CategoriesElement categories;
	
	@XStreamImplicit
	private List<DatasetElement> datasetList;

	
	/**
	 * Records (s1,Jan,5), (s2,Jan,7), (s1,Feb,6) yield categories Jan and Feb, with datasets s1
	 * [5,6] and s2 [7]. A value lines up with a category only through its position within its own
	 * series.
	 */
	public void generateChartData(List<MultiDataset> dataList){
		List<String> labelList = new ArrayList<String>();
		Map<String,List<String>> valueMap = new HashMap<String, List<String>>();
		
		String seriesName = null;
		String label = null;
		String value = null;
		for(MultiDataset dv : dataList){
			
			seriesName = dv.getSeriesName();
			label = dv.getLabel();
			// Concatenation with an empty string turns the value into text, whatever its type.
			value = dv.getValue() + "";
			
			// A linear contains check drops repeated labels and keeps the order in which each
			// label is first seen.
			if(!labelList.contains(label)) labelList.add(label);
			
			if(valueMap.containsKey(seriesName)){
				valueMap.get(seriesName).add(value);
			}else{
				List<String> valueList = new ArrayList<String>();
				valueList.add(value);
				valueMap.put(seriesName, valueList);
			}
		}
		
		//组装categories标签节点
		List<CategoryElement> categoryList = new ArrayList<CategoryElement>();
		CategoryElement category = null;
		for(String l : labelList){
			category =  new CategoryElement();
			category.setLabel(l);
			categoryList.add(category);
		}
		CategoriesElement ce = new CategoriesElement();
		ce.setCategoryList(categoryList);
		this.setCategories(ce);
		
		
		//组装dataset标签节点
		List<DatasetElement> datasetList = new ArrayList<DatasetElement>();
		DatasetElement dataset = null;
		
		List<SetElement> setList = null;
		// HashMap iteration order is unspecified, so dataset order in the output need not follow
		// input order.
		for(Map.Entry<String, List<String>> entry : valueMap.entrySet()){
			
			String key = entry.getKey();
			List<String> valList = entry.getValue();
			
			//组装setlist集合
			setList = new ArrayList<SetElement>();
			SetElement setEle = null;

			for(String val : valList){
				
				setEle = new SetElement();
				setEle.setValue(val);
				
				setList.add(setEle);
			}

			
			dataset = new DatasetElement();
			dataset.setSeriesName(key);
			dataset.setDataList(setList);
			
			datasetList.add(dataset);
		}
		
		this.setDatasetList(datasetList);
		
	}

	public CategoriesElement getCategories() {
		return categories;
	}

	public void setCategories(CategoriesElement categories) {
		this.categories = categories;
	}

	public List<DatasetElement> getDatasetList() {
		return datasetList;
	}

	public void setDatasetList(List<DatasetElement> datasetList) {
		this.datasetList = datasetList;
	}

	private TrendLinesElement trendLines ;

	public TrendLinesElement getTrendLines() {
		return trendLines;
	}

	public void setTrendLines(TrendLinesElement trendLines) {
		this.trendLines = trendLines;
	}

	
}
