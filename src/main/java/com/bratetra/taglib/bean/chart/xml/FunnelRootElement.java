/*
 * Root chart element for a funnel chart, serialized as chart through the toXML it inherits from
 * BaseElement. It adds funnel-specific attributes to the shared ones, such as slant angle,
 * slicing, hollowness and plot border settings. Data comes from the list constructor, which hands
 * SingleDataset items to the inherited generateChartData, while the no-argument constructor leaves
 * the data unset. init does nothing, so serialization writes only what the constructor and setters
 * left in the fields.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.taglib.bean.chart.data.SingleDataset;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.List;

@XStreamAlias("chart")
public class FunnelRootElement extends AbstractSingleDataset{
	
	@XStreamAsAttribute()
	private String useSameSlantAngle = "1";//值设置成 1（默认值）代表所有的倾斜面与水平方向的夹 角，在漏斗的两侧相同。相反，设置成 0 则 代表计算每个切片倾斜面的角度，在漏斗的两 侧是不同的。
	@XStreamAsAttribute
	private String palette;//预设调色板主题
	@XStreamAsAttribute
	private String labelDistance;
	//标签分隔符
	@XStreamAsAttribute
	private String labelSepChar;
	//是否启用智能标签
	@XStreamAsAttribute
	private String enableSmartLabels;
	
	@XStreamAsAttribute
	private String smartLineColor;
	@XStreamAsAttribute
	private String smartLineThickness;
	
	/**
	 * Defaults to "1" like useSameSlantAngle; the other funnel flags start null.
	 */
	@XStreamAsAttribute
	private String showPercentValues = "1";
	@XStreamAsAttribute
	private String percentOfPrevious;
	@XStreamAsAttribute
	private String is2D;
	@XStreamAsAttribute
	private String isSliced;
	@XStreamAsAttribute
	private String isHollow;
	@XStreamAsAttribute
	private String showLabelsAtCenter;
	@XStreamAsAttribute
	private String showPlotBorder;

	/**
	 * Generates no data, but the object can still be configured through setters and serialized.
	 */
	public FunnelRootElement(){
		
	}
	/**
	 * Passes the list straight to the inherited generateChartData during construction, so the data
	 * is built before any attribute setter can be called.
	 */
	public FunnelRootElement(List<SingleDataset> dataList){
		generateChartData(dataList);
	}

	/**
	 * Empty, so toXML adds nothing before serializing. In particular initStyle is not called, and
	 * styles stays null unless setStyles was used.
	 */
	@Override
	public void init(BaseElement rootElement) {
		
	}
	
	
	/**
	 * The plot border and fill settings have no defaults and stay null until set.
	 */
	@XStreamAsAttribute
	private String plotBorderColor;
	
	@XStreamAsAttribute
	private String plotBorderThickness;
	
	@XStreamAsAttribute
	private String plotBorderAlpha;
	
	@XStreamAsAttribute
	private String plotFillAlpha;

	public String getShowPlotBorder() {
		return showPlotBorder;
	}

	public void setShowPlotBorder(String showPlotBorder) {
		this.showPlotBorder = showPlotBorder;
	}

	public String getPlotBorderColor() {
		return plotBorderColor;
	}

	public void setPlotBorderColor(String plotBorderColor) {
		this.plotBorderColor = plotBorderColor;
	}

	public String getPlotBorderThickness() {
		return plotBorderThickness;
	}

	public void setPlotBorderThickness(String plotBorderThickness) {
		this.plotBorderThickness = plotBorderThickness;
	}

	public String getPlotBorderAlpha() {
		return plotBorderAlpha;
	}

	public void setPlotBorderAlpha(String plotBorderAlpha) {
		this.plotBorderAlpha = plotBorderAlpha;
	}

	public String getPlotFillAlpha() {
		return plotFillAlpha;
	}

	public void setPlotFillAlpha(String plotFillAlpha) {
		this.plotFillAlpha = plotFillAlpha;
	}

	public String getIs2D() {
		return is2D;
	}

	/**
	 * Because the parameter is spelled is2d, the plain assignment still reaches the field is2D
	 * without needing this.
	 */
	public void setIs2D(String is2d) {
		is2D = is2d;
	}

	public String getIsSliced() {
		return isSliced;
	}

	public void setIsSliced(String isSliced) {
		this.isSliced = isSliced;
	}

	public String getIsHollow() {
		return isHollow;
	}

	public void setIsHollow(String isHollow) {
		this.isHollow = isHollow;
	}

	public String getShowLabelsAtCenter() {
		return showLabelsAtCenter;
	}

	public void setShowLabelsAtCenter(String showLabelsAtCenter) {
		this.showLabelsAtCenter = showLabelsAtCenter;
	}

	public String getLabelDistance() {
		return labelDistance;
	}

	public void setLabelDistance(String labelDistance) {
		this.labelDistance = labelDistance;
	}

	public String getSmartLineColor() {
		return smartLineColor;
	}

	public void setSmartLineColor(String smartLineColor) {
		this.smartLineColor = smartLineColor;
	}

	public String getLabelSepChar() {
		return labelSepChar;
	}

	public void setLabelSepChar(String labelSepChar) {
		this.labelSepChar = labelSepChar;
	}

	public String getEnableSmartLabels() {
		return enableSmartLabels;
	}

	public void setEnableSmartLabels(String enableSmartLabels) {
		this.enableSmartLabels = enableSmartLabels;
	}

	public String getSmartLineThickness() {
		return smartLineThickness;
	}

	public void setSmartLineThickness(String smartLineThickness) {
		this.smartLineThickness = smartLineThickness;
	}

	public String getPercentOfPrevious() {
		return percentOfPrevious;
	}

	public void setPercentOfPrevious(String percentOfPrevious) {
		this.percentOfPrevious = percentOfPrevious;
	}

	public String getPalette() {
		return palette;
	}

	public void setPalette(String palette) {
		this.palette = palette;
	}

	public String getShowPercentValues() {
		return showPercentValues;
	}

	public void setShowPercentValues(String showPercentValues) {
		this.showPercentValues = showPercentValues;
	}

	public String getUseSameSlantAngle() {
		return useSameSlantAngle;
	}

	public void setUseSameSlantAngle(String useSameSlantAngle) {
		this.useSameSlantAngle = useSameSlantAngle;
	}
}
