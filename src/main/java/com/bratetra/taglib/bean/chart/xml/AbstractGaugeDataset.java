/*
 * Serves as the base for gauge chart roots serialized by XStream, where each @XStreamAsAttribute
 * field becomes an attribute on the chart element. Several attributes start with defaults: a range
 * from 0 to 100, the labels Bad and Good, adaptive minimum set to "1", and a tick value distance
 * of 20. The rest start null. generateChartData turns a list of GaugeDataset entries into a
 * ColorRangeElement of ColorElement bands and stores it, replacing any earlier range.
 * AngularGaugeRootElement calls it from its list constructor.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.taglib.bean.chart.data.GaugeDataset;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * 仪表盘数据集
 *
 */
public abstract class AbstractGaugeDataset extends BaseElement {
	
	/**
	 * Limits are strings, so nothing here checks that either parses as a number or that lowerLimit
	 * stays below upperLimit.
	 */
	@XStreamAsAttribute
	private String lowerLimit = "0";
	
	@XStreamAsAttribute
	private String upperLimit = "100";
	
	/**
	 * Labels paired with the lower and upper limits, defaulting to Bad and Good.
	 */
	@XStreamAsAttribute
	private String lowerLimitDisplay = "Bad";
	
	@XStreamAsAttribute
	private String upperLimitDisplay = "Good";
	
	/**
	 * Starts as "1", the DataBoolean.TRUE value, while the tick flags below start null until a
	 * setter is called.
	 */
	@XStreamAsAttribute
	private String setAdaptiveMin = "1";
	
	@XStreamAsAttribute
	private String showTickMarks;
	
	@XStreamAsAttribute
	private String showTickValues;
	
	@XStreamAsAttribute
	private String showLimits;
	
	/**
	 * All major and minor tick mark settings start null and stay so unless set.
	 */
	@XStreamAsAttribute
	private String majorTMNumber;
	
	@XStreamAsAttribute
	private String majorTMColor;
	
	@XStreamAsAttribute
	private String majorTMAlpha;
	
	@XStreamAsAttribute
	private String majorTMHeight;
	
	@XStreamAsAttribute
	private String majorTMThickness;
	
	@XStreamAsAttribute
	private String minorTMNumber;
	
	@XStreamAsAttribute
	private String minorTMColor;
	
	@XStreamAsAttribute
	private String minorTMAlpha;
	
	@XStreamAsAttribute
	private String minorTMHeight;
	
	@XStreamAsAttribute
	private String minorTMThickness;
	
	/**
	 * The only tick setting with a default value, "20".
	 */
	@XStreamAsAttribute
	private String tickValueDistance = "20";
	
	@XStreamAsAttribute
	private String tickValueStep;
	
	/**
	 * Has no XStream annotation, so XStream writes it as a nested child element rather than as an
	 * attribute.
	 */
	private ColorRangeElement colorRange;
	
	/**
	 * Builds one ColorElement per entry, copying min value, max value and code in list order. For
	 * example, entries 0–50 and 50–100 give two bands in that order. A null list throws
	 * NullPointerException, and an empty list still stores a range, just with no bands.
	 */
	public void generateChartData(List<GaugeDataset> dataList){
		List<ColorElement> colorList = new ArrayList<ColorElement>();
		ColorElement color = null;
		for(GaugeDataset d : dataList){
			// A fresh element on each pass, so no two bands share one object.
			color = new ColorElement();
			color.setMinValue(d.getMinValue());
			color.setMaxValue(d.getMaxValue());
			color.setCode(d.getCode());
			
			colorList.add(color);
		}
		
		ColorRangeElement colRange = new ColorRangeElement();
		colRange.setColorList(colorList);
		
		// Overwrites any earlier range, so calling this twice keeps only the second list's bands.
		this.setColorRange(colRange);
	}

	public String getSetAdaptiveMin() {
		return setAdaptiveMin;
	}

	public void setSetAdaptiveMin(String setAdaptiveMin) {
		this.setAdaptiveMin = setAdaptiveMin;
	}

	public String getShowTickMarks() {
		return showTickMarks;
	}

	public void setShowTickMarks(String showTickMarks) {
		this.showTickMarks = showTickMarks;
	}

	public String getShowTickValues() {
		return showTickValues;
	}

	public void setShowTickValues(String showTickValues) {
		this.showTickValues = showTickValues;
	}

	public String getShowLimits() {
		return showLimits;
	}

	public void setShowLimits(String showLimits) {
		this.showLimits = showLimits;
	}

	public String getMajorTMNumber() {
		return majorTMNumber;
	}

	public void setMajorTMNumber(String majorTMNumber) {
		this.majorTMNumber = majorTMNumber;
	}

	public String getMajorTMColor() {
		return majorTMColor;
	}

	public void setMajorTMColor(String majorTMColor) {
		this.majorTMColor = majorTMColor;
	}

	public String getMajorTMAlpha() {
		return majorTMAlpha;
	}

	public void setMajorTMAlpha(String majorTMAlpha) {
		this.majorTMAlpha = majorTMAlpha;
	}

	public String getMajorTMHeight() {
		return majorTMHeight;
	}

	public void setMajorTMHeight(String majorTMHeight) {
		this.majorTMHeight = majorTMHeight;
	}

	public String getMajorTMThickness() {
		return majorTMThickness;
	}

	public void setMajorTMThickness(String majorTMThickness) {
		this.majorTMThickness = majorTMThickness;
	}

	public String getMinorTMNumber() {
		return minorTMNumber;
	}

	public void setMinorTMNumber(String minorTMNumber) {
		this.minorTMNumber = minorTMNumber;
	}

	public String getMinorTMColor() {
		return minorTMColor;
	}

	public void setMinorTMColor(String minorTMColor) {
		this.minorTMColor = minorTMColor;
	}

	public String getMinorTMAlpha() {
		return minorTMAlpha;
	}

	public void setMinorTMAlpha(String minorTMAlpha) {
		this.minorTMAlpha = minorTMAlpha;
	}

	public String getMinorTMHeight() {
		return minorTMHeight;
	}

	public void setMinorTMHeight(String minorTMHeight) {
		this.minorTMHeight = minorTMHeight;
	}

	public String getMinorTMThickness() {
		return minorTMThickness;
	}

	public void setMinorTMThickness(String minorTMThickness) {
		this.minorTMThickness = minorTMThickness;
	}

	public String getTickValueDistance() {
		return tickValueDistance;
	}

	public void setTickValueDistance(String tickValueDistance) {
		this.tickValueDistance = tickValueDistance;
	}

	public String getTickValueStep() {
		return tickValueStep;
	}

	public void setTickValueStep(String tickValueStep) {
		this.tickValueStep = tickValueStep;
	}

	public String getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public String getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getLowerLimitDisplay() {
		return lowerLimitDisplay;
	}

	public void setLowerLimitDisplay(String lowerLimitDisplay) {
		this.lowerLimitDisplay = lowerLimitDisplay;
	}

	public String getUpperLimitDisplay() {
		return upperLimitDisplay;
	}

	public void setUpperLimitDisplay(String upperLimitDisplay) {
		this.upperLimitDisplay = upperLimitDisplay;
	}

	public ColorRangeElement getColorRange() {
		return colorRange;
	}

	public void setColorRange(ColorRangeElement colorRange) {
		this.colorRange = colorRange;
	}
	
}
