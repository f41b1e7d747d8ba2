/*
 * Root of the pie chart XML: the constructor passes the SingleDataset list to the inherited
 * generateChartData, init adds styles through the inherited initStyle, and the seventeen pie-only
 * attributes come from their setters. Every attribute is a String written as set, with no parsing
 * or range check here.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.taglib.bean.chart.data.SingleDataset;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.List;

/**
 * The pie chart, written by XStream as the chart element with one set per data point. The
 * attributes below stay off the output until a setter assigns them.
 */
@XStreamAlias("chart")
public class PieRootElement extends AbstractSingleDataset {

	@XStreamAsAttribute
	private String palette;// 颜色盘。
	@XStreamAsAttribute
	private String use3DLighting;// 是否使用3D光照效果。
	@XStreamAsAttribute
	private String showPercentValues;// 是否显示百分比。
	@XStreamAsAttribute
	private String labelSepChar;// 标签与值之间的分隔字符。
	@XStreamAsAttribute
	private String slicingDistance;// 切片分离的距离。
	@XStreamAsAttribute
	private String pieRadius;// 饼的半径。
	@XStreamAsAttribute
	private String pieInnerFaceAlpha;// 内侧面透明度。
	@XStreamAsAttribute
	private String pieOuterFaceAlpha;// 外侧面透明度。
	@XStreamAsAttribute
	private String pieSliceDepth;// 饼的厚度。
	@XStreamAsAttribute
	private String enableSmartLabels;// 是否启用智能标签。
	@XStreamAsAttribute
	private String skipOverlapLabels;// 是否跳过重叠的标签。
	@XStreamAsAttribute
	private String isSmartLineSlanted;// 智能线是否倾斜。
	@XStreamAsAttribute
	private String smartLineColor;// 智能线的颜色。
	@XStreamAsAttribute
	private String smartLineThickness;// 智能线的粗细。
	@XStreamAsAttribute
	private String labelDistance;// 标签距离。
	@XStreamAsAttribute
	private String manageLabelOverflow;// 是否处理标签溢出。
	@XStreamAsAttribute
	private String smartLabelClearance;// 智能标签的间隙。

	/**
	 * The list goes on unchanged, empty or not; no check happens here, and no field of this class
	 * is touched.
	 */
	public PieRootElement(List<SingleDataset> dataList) {
		generateChartData(dataList);
	}

	/**
	 * Adds the caption and sub-caption font styles, as the pyramid chart does.
	 */
	@Override
	public void init(BaseElement rootElement) {
		// Only styles are added; the pie attributes are left alone, so init does not undo values
		// already set.
		initStyle(rootElement);
	}

	public void setPalette(String palette) {
		this.palette = palette;
	}

	/**
	 * use3DLighting, like the other flags here, is free text; nothing limits it to "1" or "0".
	 */
	public void setUse3DLighting(String use3DLighting) {
		this.use3DLighting = use3DLighting;
	}

	public void setShowPercentValues(String showPercentValues) {
		this.showPercentValues = showPercentValues;
	}

	/**
	 * labelSepChar is stored as a whole string, so more than one character passes through.
	 */
	public void setLabelSepChar(String labelSepChar) {
		this.labelSepChar = labelSepChar;
	}

	public void setSlicingDistance(String slicingDistance) {
		this.slicingDistance = slicingDistance;
	}

	/**
	 * Setters store text unchecked, e.g. setPieRadius("120") later appears as pieRadius="120" on
	 * the chart element.
	 */
	public void setPieRadius(String pieRadius) {
		this.pieRadius = pieRadius;
	}

	/**
	 * The two face alphas are separate attributes; setting one leaves the other absent.
	 */
	public void setPieInnerFaceAlpha(String pieInnerFaceAlpha) {
		this.pieInnerFaceAlpha = pieInnerFaceAlpha;
	}

	public void setPieOuterFaceAlpha(String pieOuterFaceAlpha) {
		this.pieOuterFaceAlpha = pieOuterFaceAlpha;
	}

	public void setPieSliceDepth(String pieSliceDepth) {
		this.pieSliceDepth = pieSliceDepth;
	}

	public void setEnableSmartLabels(String enableSmartLabels) {
		this.enableSmartLabels = enableSmartLabels;
	}

	public void setSkipOverlapLabels(String skipOverlapLabels) {
		this.skipOverlapLabels = skipOverlapLabels;
	}

	/**
	 * The name keeps its is prefix, so the attribute written is isSmartLineSlanted.
	 */
	public void setIsSmartLineSlanted(String isSmartLineSlanted) {
		this.isSmartLineSlanted = isSmartLineSlanted;
	}

	public void setSmartLineColor(String smartLineColor) {
		this.smartLineColor = smartLineColor;
	}

	public void setSmartLineThickness(String smartLineThickness) {
		this.smartLineThickness = smartLineThickness;
	}

	public void setLabelDistance(String labelDistance) {
		this.labelDistance = labelDistance;
	}

	/**
	 * manageLabelOverflow is set independently of enableSmartLabels; nothing here links the two.
	 */
	public void setManageLabelOverflow(String manageLabelOverflow) {
		this.manageLabelOverflow = manageLabelOverflow;
	}

	public void setSmartLabelClearance(String smartLabelClearance) {
		this.smartLabelClearance = smartLabelClearance;
	}
}
