/*
 * Root chart element for line charts with several series, serialized as chart through
 * BaseElement.toXML. It adds axis names, label layout, division line and anchor attributes.
 * rotateLabels, showLimits and showDivLineValues start at fixed defaults, and the rest stay null
 * until set. Data is supplied through the list constructor, which passes MultiDataset items to the
 * inherited generateChartData. init is empty, so the output reflects only the constructor's work
 * and the setters.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.taglib.bean.chart.data.MultiDataset;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.List;

@XStreamAlias("chart")
public class LineRootElement extends AbstractMultiDataset{
	@XStreamAsAttribute
	private String xAxisName;
	@XStreamAsAttribute
	private String yAxisName;
	
	@XStreamAsAttribute
	private String slantLabels;
	@XStreamAsAttribute
	private String rotateLabels = "0";//指定X轴标签是否需要旋转（旋转到垂直）。默认即是显示成水平形式不旋转。
	
	@XStreamAsAttribute
	private String labelStep;//标签间距x轴可以显示的标签数量。默认情况下所有的标签都会显示。
	@XStreamAsAttribute
	private String showLimits = "1";//是否显示最大和最小限制值。
	@XStreamAsAttribute
	private String showDivLineValues = "1";//是否显示网格线的值。
	@XStreamAsAttribute
	private String yAxisValuesStep;//Y 值显示步长。1：显示所有 y 轴值；2：每隔一个 set 显示一次 y 轴值。
	@XStreamAsAttribute
	private String anchorSides;//图点的形状（边数）。
	@XStreamAsAttribute
	private String anchorRadius;//图点的半径。
	@XStreamAsAttribute
	private String anchorBgColor;//图点的填充色。
	
	
	@XStreamAsAttribute
	private String showShadow;//是否显示线条阴影。
	
	
	@XStreamAsAttribute
	private String divLineColor;//网格线颜色
	@XStreamAsAttribute
	private String numDivLines;//水平网格线数量
	@XStreamAsAttribute
	private String divLineIsDashed;//网格线是否为虚线：“0”（实线）或者“1”（虚线）
	
	/**
	 * Generates no data; only the attribute defaults are in place.
	 */
	public LineRootElement(){
		
	}
	/**
	 * Generates data from dataList during construction, before any attribute setter can run.
	 */
	public LineRootElement(List<MultiDataset> dataList){
		generateChartData(dataList);
	}
	
	/**
	 * Does nothing, so toXML serializes the fields as they stand and no caption or subcaption
	 * styles are attached.
	 */
	@Override
	public void init(BaseElement rootElement) {

		
	}





	public String getDivLineColor() {
		return divLineColor;
	}

	public void setDivLineColor(String divLineColor) {
		this.divLineColor = divLineColor;
	}

	public String getNumDivLines() {
		return numDivLines;
	}

	public void setNumDivLines(String numDivLines) {
		this.numDivLines = numDivLines;
	}

	public String getDivLineIsDashed() {
		return divLineIsDashed;
	}

	public void setDivLineIsDashed(String divLineIsDashed) {
		this.divLineIsDashed = divLineIsDashed;
	}

	public String getSlantLabels() {
		return slantLabels;
	}

	public void setSlantLabels(String slantLabels) {
		this.slantLabels = slantLabels;
	}

	public String getRotateLabels() {
		return rotateLabels;
	}

	public void setRotateLabels(String rotateLabels) {
		this.rotateLabels = rotateLabels;
	}

	public String getLabelStep() {
		return labelStep;
	}

	public void setLabelStep(String labelStep) {
		this.labelStep = labelStep;
	}

	public String getShowShadow() {
		return showShadow;
	}

	public void setShowShadow(String showShadow) {
		this.showShadow = showShadow;
	}


	public String getAnchorBgColor() {
		return anchorBgColor;
	}

	public void setAnchorBgColor(String anchorBgColor) {
		this.anchorBgColor = anchorBgColor;
	}

	public String getAnchorSides() {
		return anchorSides;
	}

	public void setAnchorSides(String anchorSides) {
		this.anchorSides = anchorSides;
	}

	public String getAnchorRadius() {
		return anchorRadius;
	}

	public void setAnchorRadius(String anchorRadius) {
		this.anchorRadius = anchorRadius;
	}

	public String getShowLimits() {
		return showLimits;
	}

	public void setShowLimits(String showLimits) {
		this.showLimits = showLimits;
	}

	public String getShowDivLineValues() {
		return showDivLineValues;
	}

	public void setShowDivLineValues(String showDivLineValues) {
		this.showDivLineValues = showDivLineValues;
	}

	/**
	 * The lower-case letter after get keeps the JavaBean property name equal to the field name.
	 * Introspection turns getyAxisValuesStep into yAxisValuesStep, whereas getYAxisValuesStep
	 * would give YAxisValuesStep because its first two letters are upper-case.
	 */
	public String getyAxisValuesStep() {
		return yAxisValuesStep;
	}

	public void setyAxisValuesStep(String yAxisValuesStep) {
		this.yAxisValuesStep = yAxisValuesStep;
	}

	/**
	 * Follows the same spelling rule as getyAxisValuesStep, so the bean property is named
	 * xAxisName.
	 */
	public String getxAxisName() {
		return xAxisName;
	}

	public void setxAxisName(String xAxisName) {
		this.xAxisName = xAxisName;
	}

	public String getyAxisName() {
		return yAxisName;
	}

	public void setyAxisName(String yAxisName) {
		this.yAxisName = yAxisName;
	}


}
