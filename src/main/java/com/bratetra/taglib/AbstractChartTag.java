/*
 * Shared base of the chart tags: holds the common chart attributes with their defaults, reads the
 * chart data from a request attribute and turns finished chart XML into page markup. A subclass
 * reads its data with constructDataSource or constructObjDataSource, builds its XML from that data
 * and the attributes, and passes it with its chart type to toScript. toScript maps the type to an
 * swf through a static table filled once at class load, picks a container id, and returns a div
 * followed by a script that creates and renders the chart. The attributes live in instance fields
 * that doRelease leaves in place.
 */
package com.bratetra.taglib;

import com.bratetra.common.UUIDGenerator;
import com.bratetra.common.util.StringUtil;
import com.bratetra.taglib.bean.chart.ChartConstant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the chart tags. A chart tag writes nothing at its start; at its end it builds the chart
 * XML from its attributes and the request data that dataName names, and writes it with toScript.
 * Attributes that BaseElement gives a default start from the same value, so leaving one unset
 * keeps that default.
 *
 * @param <T> the type of one data entry
 */
public abstract class AbstractChartTag<T> extends AbstractBodyTag {

	private static final long serialVersionUID = 201212101105L;

	/**
	 * The swf that draws each chart type.
	 */
	private static final Map<String, String> SWF_URLS = new HashMap<String, String>();

	static {
		// Filled once at class load and only read after, so every tag instance shares it; a type
		// with no entry makes toScript throw.
		SWF_URLS.put(ChartConstant.ChartType.PIE, ChartConstant.SwfUrl.PIE_3D);
		SWF_URLS.put(ChartConstant.ChartType.LINE, ChartConstant.SwfUrl.LINE_2D);
		SWF_URLS.put(ChartConstant.ChartType.FUNNEL, ChartConstant.SwfUrl.FUNNEL);
		SWF_URLS.put(ChartConstant.ChartType.PYRAMID, ChartConstant.SwfUrl.PYRAMID);
		SWF_URLS.put(ChartConstant.ChartType.AUGULAR_GAUGE, ChartConstant.SwfUrl.AUGULAR_GAUGE);
		SWF_URLS.put(ChartConstant.ChartType.THERMOMETER_GAUGE, ChartConstant.SwfUrl.THERMOMETER_GAUGE);
		SWF_URLS.put(ChartConstant.ChartType.LINEAR_GAUGE, ChartConstant.SwfUrl.LINEAR_GAUGE);
	}

	private String title;// 图表标题
	private String dataName;// 图表数据在request中的属性名
	/**
	 * Width and height are text passed unparsed into the FusionCharts constructor call, so
	 * whatever the page sets reaches the script as is.
	 */
	private String width = "400";// 图表宽度
	private String height = "300";// 图表高度
	private String numberPrefix;// 数据前缀
	private String numberSuffix;// 数据后缀
	/**
	 * Flags hold the "1"/"0" text the chart XML uses rather than booleans; fields without an
	 * initial value stay null until the page sets them.
	 */
	private String formatNumber = "1";// 是否有千分位
	private String formatNumberScale = "1";// 是否按单位缩放数字
	private String decimals;// 小数位数
	private String chartTopMargin = "5";// 顶边距
	private String chartBottomMargin = "5";// 底边距
	private String chartLeftMargin = "5";// 左边距
	private String chartRightMargin = "5";// 右边距
	/**
	 * Font and background defaults come from ChartConstant, so changing them there changes every
	 * chart that leaves them unset.
	 */
	private String baseFont = ChartConstant.DEFAULT_FONT_FAMILY;// 基础字体名
	private String baseFontColor;// 基础字体颜色
	/**
	 * The only int attribute, so unlike the String attributes it can never be null.
	 */
	private int baseFontSize = ChartConstant.DEFAULT_FONT_SIZE;// 基础字体大小
	private String bgColor = ChartConstant.DEFAULT_BG_COLOR;// 背景色
	private String bgAlpha;// 背景透明度
	private String showBorder = "1";// 是否显示边框
	private String legendPosition = "RIGHT";// 图例位置
	private String legendBgColor;// 图例背景色
	private String legendBgAlpha;// 图例背景透明度
	private String legendNumColumns;// 图例列数
	private String palette;// 颜色盘
	private String animation;// 是否显示动画
	private String showLabels = "1";// 是否显示标签
	private String showValues = "1";// 是否显示数值
	private String useEllipsesWhenOverflow;// 标签溢出时是否显示省略号
	private String manageResize = "1";// 是否随容器缩放

	/**
	 * The chart list in the request attribute dataName; an empty list when there is none.
	 */
	@SuppressWarnings("unchecked")
	protected List<T> constructDataSource() {
		// Reads request scope only; a non-List attribute throws ClassCastException here, while the
		// element type is unchecked until a subclass uses an entry.
		List<T> dataList = (List<T>) pageContext.getRequest().getAttribute(dataName);
		// An empty list stands in for a missing attribute so subclasses loop without a null check;
		// a present list is the request's own object, not a copy.
		return dataList == null ? new ArrayList<T>() : dataList;
	}

	/**
	 * The single value in the request attribute dataName.
	 */
	@SuppressWarnings("unchecked")
	protected T constructObjDataSource() {
		// Returns null when the attribute is absent; with T erased the cast checks nothing, so a
		// wrong type fails only where the caller uses the value.
		return (T) pageContext.getRequest().getAttribute(dataName);
	}

	/**
	 * A container div, and a script that creates the chart of the given type (a
	 * ChartConstant.ChartType name) in it, width by height, from the chart XML.
	 */
	protected String toScript(String type, String xml) {
		String swfUrl = SWF_URLS.get(type);
		// Checked before any markup is built, so an unknown type yields an exception rather than
		// half a script.
		if (swfUrl == null) {
			throw new IllegalArgumentException("unknown chart type " + type);
		}
		// The tag's id when it has text, else "chart" plus the 49 letters and digits of
		// UUIDGenerator, so several charts on one page get distinct containers.
		String containerId = StringUtil.hasText(getId()) ? getId() : "chart" + UUIDGenerator.generate(new Date());
		StringBuffer sb = new StringBuffer();
		// The div comes before the script so the element exists when the inline script runs render
		// on it.
		sb.append("<div id=\"" + containerId + "\"></div>\n");
		sb.append("<script type=\"text/javascript\">\n");
		// The immediately-invoked function keeps the chart variable out of the page's global
		// scope; the swf object's id is the container id plus "Swf", so it never equals the div's
		// id.
		sb.append("(function(){var chart = new FusionCharts(\"" + swfUrl + "\", \"" + containerId + "Swf\", \"" + width
				+ "\", \"" + height + "\", \"0\", \"1\");\n");
		// toXML writes single quotes only, so the XML sits in a double-quoted string once its
		// backslashes are doubled.
		sb.append("chart.setChartData(\"" + xml.replace("\\", "\\\\") + "\", \"" + ChartConstant.DataFormat.XML_DATA + "\");\n");
		// render targets the div id, not the swf id.
		sb.append("chart.render(\"" + containerId + "\");})();\n");
		sb.append("</script>\n");
		return sb.toString();
	}

	/**
	 * Charts write nothing at the start tag.
	 */
	@Override
	public String printTagStart() {
		return null;
	}

	/**
	 * Keeps the attributes: doStartTag calls this before printTagEnd reads them, and the container
	 * sets them again for each use of a pooled tag.
	 */
	@Override
	protected void doRelease() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDataName() {
		return dataName;
	}

	/**
	 * Names a request attribute rather than holding data; both readers look it up again each time
	 * they are called.
	 */
	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getNumberPrefix() {
		return numberPrefix;
	}

	public void setNumberPrefix(String numberPrefix) {
		this.numberPrefix = numberPrefix;
	}

	public String getNumberSuffix() {
		return numberSuffix;
	}

	public void setNumberSuffix(String numberSuffix) {
		this.numberSuffix = numberSuffix;
	}

	public String getFormatNumber() {
		return formatNumber;
	}

	public void setFormatNumber(String formatNumber) {
		this.formatNumber = formatNumber;
	}

	public String getFormatNumberScale() {
		return formatNumberScale;
	}

	public void setFormatNumberScale(String formatNumberScale) {
		this.formatNumberScale = formatNumberScale;
	}

	public String getDecimals() {
		return decimals;
	}

	public void setDecimals(String decimals) {
		this.decimals = decimals;
	}

	public String getChartTopMargin() {
		return chartTopMargin;
	}

	public void setChartTopMargin(String chartTopMargin) {
		this.chartTopMargin = chartTopMargin;
	}

	public String getChartBottomMargin() {
		return chartBottomMargin;
	}

	public void setChartBottomMargin(String chartBottomMargin) {
		this.chartBottomMargin = chartBottomMargin;
	}

	public String getChartLeftMargin() {
		return chartLeftMargin;
	}

	public void setChartLeftMargin(String chartLeftMargin) {
		this.chartLeftMargin = chartLeftMargin;
	}

	public String getChartRightMargin() {
		return chartRightMargin;
	}

	public void setChartRightMargin(String chartRightMargin) {
		this.chartRightMargin = chartRightMargin;
	}

	public String getBaseFont() {
		return baseFont;
	}

	public void setBaseFont(String baseFont) {
		this.baseFont = baseFont;
	}

	public String getBaseFontColor() {
		return baseFontColor;
	}

	public void setBaseFontColor(String baseFontColor) {
		this.baseFontColor = baseFontColor;
	}

	public int getBaseFontSize() {
		return baseFontSize;
	}

	/**
	 * For a literal attribute the JSP container converts the text to int before calling this.
	 */
	public void setBaseFontSize(int baseFontSize) {
		this.baseFontSize = baseFontSize;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getBgAlpha() {
		return bgAlpha;
	}

	public void setBgAlpha(String bgAlpha) {
		this.bgAlpha = bgAlpha;
	}

	public String getShowBorder() {
		return showBorder;
	}

	public void setShowBorder(String showBorder) {
		this.showBorder = showBorder;
	}

	public String getLegendPosition() {
		return legendPosition;
	}

	public void setLegendPosition(String legendPosition) {
		this.legendPosition = legendPosition;
	}

	public String getLegendBgColor() {
		return legendBgColor;
	}

	public void setLegendBgColor(String legendBgColor) {
		this.legendBgColor = legendBgColor;
	}

	public String getLegendBgAlpha() {
		return legendBgAlpha;
	}

	public void setLegendBgAlpha(String legendBgAlpha) {
		this.legendBgAlpha = legendBgAlpha;
	}

	public String getLegendNumColumns() {
		return legendNumColumns;
	}

	public void setLegendNumColumns(String legendNumColumns) {
		this.legendNumColumns = legendNumColumns;
	}

	public String getPalette() {
		return palette;
	}

	public void setPalette(String palette) {
		this.palette = palette;
	}

	public String getAnimation() {
		return animation;
	}

	public void setAnimation(String animation) {
		this.animation = animation;
	}

	public String getShowLabels() {
		return showLabels;
	}

	public void setShowLabels(String showLabels) {
		this.showLabels = showLabels;
	}

	public String getShowValues() {
		return showValues;
	}

	public void setShowValues(String showValues) {
		this.showValues = showValues;
	}

	public String getUseEllipsesWhenOverflow() {
		return useEllipsesWhenOverflow;
	}

	public void setUseEllipsesWhenOverflow(String useEllipsesWhenOverflow) {
		this.useEllipsesWhenOverflow = useEllipsesWhenOverflow;
	}

	public String getManageResize() {
		return manageResize;
	}

	public void setManageResize(String manageResize) {
		this.manageResize = manageResize;
	}
}
