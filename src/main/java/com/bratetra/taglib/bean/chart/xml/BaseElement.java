/*
 * Base for chart root beans whose annotated fields become attributes of the chart element when
 * serialized to XML. Subclasses add chart-specific attributes and implement init. toXML runs init
 * on the object itself, serializes it through XmlUtil using its runtime class, and then rewrites
 * the result as one line that uses single quotes. Most attributes are strings holding numbers,
 * colours or 0/1 flags, and many start with a default that is written out unless a caller
 * overwrites it. initStyle is a helper that a subclass can call to attach caption and subcaption
 * styles, and toXML does not call it itself.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.common.util.XmlUtil;
import com.bratetra.taglib.bean.chart.ChartConstant;
import com.bratetra.taglib.bean.chart.xml.style.StylesElement;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract because init has no shared body, so each concrete chart supplies one. The runtime class
 * passed to XmlUtil in toXML decides which subclass fields are written along with these.
 */
public abstract class BaseElement {
	/**
	 * Static and protected, so every subclass logs under the BaseElement category; toXML uses it
	 * to print the generated XML at debug level.
	 */
	protected static Log logger = LogFactory.getLog(BaseElement.class);
	/** 图表标题*/
	@XStreamAsAttribute
	private String caption;
	/** 图表子标题*/
	@XStreamAsAttribute
	private String subCaption;
	/**
	 * Kept as the string "0" rather than a boolean so it is written verbatim as an attribute
	 * value, like the other 0/1 switches in this class.
	 */
	@XStreamAsAttribute
	private String unescapeLinks = "0";
	
	/**顶边距*/
	@XStreamAsAttribute
	private String chartTopMargin = "5";
	
	/**底边距*/
	@XStreamAsAttribute
	private String chartBottomMargin ="5";
	
	/**右边距*/
	@XStreamAsAttribute
	private String chartRightMargin = "5";
	
	/**左边距*/
	@XStreamAsAttribute
	private String chartLeftMargin = "5";
	
	/** 画布透明度，值0-100*/
	@XStreamAsAttribute
	private String canvasBgAlpha = "0";
	
	/** 边框透明度，0:完全透明，100:完全不透明*/
	@XStreamAsAttribute
	private String borderAlpha = "0";
	
	/**基础字体名*/
	@XStreamAsAttribute
	private String baseFont = ChartConstant.DEFAULT_FONT_FAMILY;
	/**基础字体大小*/
	@XStreamAsAttribute
	private int baseFontSize = ChartConstant.DEFAULT_FONT_SIZE;
	
	/**是否显示成员百分比*/
	@XStreamAsAttribute
	private String showPercentageInLabel;
	/**是否显示图表数值*/
	@XStreamAsAttribute
	private String showValues = "1";
	/**是否显示标签*/
	@XStreamAsAttribute
	private String showLabels = "1";
	
	/**是否显示图例*/
	@XStreamAsAttribute
	private String showLegend = "1";
	
	/**
	 * The default "RIGHT" is written out even when the caller never touches the legend settings.
	 */
	@XStreamAsAttribute
	private String legendPosition = "RIGHT";
	
	/**
	 * The legend settings below have no default, so they stay null until a setter is called.
	 */
	@XStreamAsAttribute
	private String legendBgColor; 
	
	@XStreamAsAttribute
	private String legendAllowDrag; 
	
	@XStreamAsAttribute
	private String legendBgAlpha;
	
	@XStreamAsAttribute
	private String legendNumColumns;
	
	
	
	/**是否显示图表边框*/
	@XStreamAsAttribute
	private String showBorder = "1";
	
	/**是否显示关于菜单*/
	@XStreamAsAttribute
	private String showAboutMenuItem = "0";
	
	
	/**
	 * Holds the style definitions built by initStyle. It stays null unless initStyle or setStyles
	 * runs, and calling initStyle again replaces the whole object rather than merging into it.
	 */
	@XStreamAsAttribute
	private StylesElement styles;
	
	/**是否有千分位*/
	@XStreamAsAttribute
	private String formatNumber = "1";
	@XStreamAsAttribute
	private String formatNumberScale = "1";//指定是否进行类似于12345根据单位缩放转化成12.34K的操作。
	
	/**数据前缀后缀*/
	@XStreamAsAttribute
	private String numberPrefix;
	@XStreamAsAttribute
	private String numberSuffix;
	
	/**指定数字保留小数点位数*/
	@XStreamAsAttribute
	private String decimals;
	@XStreamAsAttribute
	private String forceDecimals;//（即不足位数为0补齐）。
	/**指定除以1000的倍数的缩写词。*/
	@XStreamAsAttribute
	private String numberScaleUnit;
	@XStreamAsAttribute
	private String numberScaleValue;
	
	@XStreamAsAttribute
	private String baseFontColor;
	
	/**
	 * The default comes from ChartConstant, so changing that constant changes the background of
	 * every chart that leaves bgColor unset.
	 */
	@XStreamAsAttribute
	private String bgColor = ChartConstant.DEFAULT_BG_COLOR;
	
	@XStreamAsAttribute
	private String bgAlpha;

	public String getLegendBgColor() {
		return legendBgColor;
	}

	public void setLegendBgColor(String legendBgColor) {
		this.legendBgColor = legendBgColor;
	}

	public String getLegendAllowDrag() {
		return legendAllowDrag;
	}

	public void setLegendAllowDrag(String legendAllowDrag) {
		this.legendAllowDrag = legendAllowDrag;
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

	public String getBgAlpha() {
		return bgAlpha;
	}

	public void setBgAlpha(String bgAlpha) {
		this.bgAlpha = bgAlpha;
	}

	public String getBorderThickness() {
		return borderThickness;
	}

	public void setBorderThickness(String borderThickness) {
		this.borderThickness = borderThickness;
	}

	/**
	 * Declared after its accessors but annotated like the rest, so it is still emitted as an
	 * attribute.
	 */
	@XStreamAsAttribute
	private String borderThickness;

	public String getBaseFontColor() {
		return baseFontColor;
	}

	public void setBaseFontColor(String baseFontColor) {
		this.baseFontColor = baseFontColor;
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

	public String getNumberPrefix() {
		return numberPrefix;
	}

	public void setNumberPrefix(String numberPrefix) {
		this.numberPrefix = numberPrefix;
	}

	public String getDecimals() {
		return decimals;
	}

	public void setDecimals(String decimals) {
		this.decimals = decimals;
	}

	public String getForceDecimals() {
		return forceDecimals;
	}

	public void setForceDecimals(String forceDecimals) {
		this.forceDecimals = forceDecimals;
	}

	public String getNumberScaleUnit() {
		return numberScaleUnit;
	}

	public void setNumberScaleUnit(String numberScaleUnit) {
		this.numberScaleUnit = numberScaleUnit;
	}

	public String getNumberScaleValue() {
		return numberScaleValue;
	}

	public void setNumberScaleValue(String numberScaleValue) {
		this.numberScaleValue = numberScaleValue;
	}

	
	/**
	 * Hook that toXML runs just before serialization, passing the element itself as rootElement.
	 * An implementation can set defaults or attach styles on that root, for example through
	 * initStyle. It runs on every toXML call, so anything it adds must tolerate being applied more
	 * than once.
	 */
	public abstract void init(BaseElement rootElement); 
	
	@XStreamAsAttribute
	private String animation;

	public String getAnimation() {
		return animation;
	}

	public void setAnimation(String animation) {
		this.animation = animation;
	}
	@XStreamAsAttribute
	private String defaultAnimation;//是否禁用默认的动画 defaultAnimation="0"

	public String getDefaultAnimation() {
		return defaultAnimation;
	}

	public void setDefaultAnimation(String defaultAnimation) {
		this.defaultAnimation = defaultAnimation;
	}
	
	/**
	 * Defaults to the string "1", so this attribute is written unless a caller changes it.
	 */
	@XStreamAsAttribute
	private String manageResize = "1";
	@XStreamAsAttribute
	private String useEllipsesWhenOverflow;//当标签文本溢出的情况下，需要显示以省略号形式显示出剩下的余下内容。
	
	@XStreamAsAttribute
	private String paletteThemeColor;
	@XStreamAsAttribute
	private String annRenderDelay;
	
	
	@XStreamAsAttribute
	private String showPrintMenuItem;
	@XStreamAsAttribute
	private String aboutMenuItemLabel;
	
	@XStreamAsAttribute
	private String aboutMenuItemLink;
	
	public String getManageResize() {
		return manageResize;
	}

	public void setManageResize(String manageResize) {
		this.manageResize = manageResize;
	}

	public String getUseEllipsesWhenOverflow() {
		return useEllipsesWhenOverflow;
	}

	public void setUseEllipsesWhenOverflow(String useEllipsesWhenOverflow) {
		this.useEllipsesWhenOverflow = useEllipsesWhenOverflow;
	}

	public String getPaletteThemeColor() {
		return paletteThemeColor;
	}

	public void setPaletteThemeColor(String paletteThemeColor) {
		this.paletteThemeColor = paletteThemeColor;
	}

	public String getAnnRenderDelay() {
		return annRenderDelay;
	}

	public void setAnnRenderDelay(String annRenderDelay) {
		this.annRenderDelay = annRenderDelay;
	}

	public String getShowPrintMenuItem() {
		return showPrintMenuItem;
	}

	public void setShowPrintMenuItem(String showPrintMenuItem) {
		this.showPrintMenuItem = showPrintMenuItem;
	}

	public String getAboutMenuItemLabel() {
		return aboutMenuItemLabel;
	}

	public void setAboutMenuItemLabel(String aboutMenuItemLabel) {
		this.aboutMenuItemLabel = aboutMenuItemLabel;
	}

	public String getAboutMenuItemLink() {
		return aboutMenuItemLink;
	}

	public void setAboutMenuItemLink(String aboutMenuItemLink) {
		this.aboutMenuItemLink = aboutMenuItemLink;
	}

	/**
	 * Returns the chart XML as a single line with single-quoted attributes. For example,
	 * serializer output of <chart caption="Sales"> followed by a line break and </chart> comes
	 * back as <chart caption='Sales'></chart>. Because init runs first, each call can change the
	 * object before it is written.
	 */
	public String toXML() {
		// Must come before serialization, or anything init sets would be missing from the returned
		// XML.
		init(this);
		String xml = XmlUtil.toXml(this, this.getClass(),true);
		// Logged before the quote and newline rewrite, so the debug output shows the serializer's
		// own formatting.
		logger.debug(xml);
		
		// Neither pattern contains a regex metacharacter, so replaceAll acts here as a plain
		// replace. Every double quote becomes a single quote, including any inside attribute text,
		// and every line feed is dropped; carriage returns are left in place.
		return xml.replaceAll("\"", "'").replaceAll("\n", "");
	}
	
	/**
	 * Builds a new StylesElement with CAPTION and SUBCAPTION styles and stores it on rootElement,
	 * which need not be this object. toXML does not call it, so a subclass has to call it, for
	 * example from init, for these styles to reach the output.
	 */
	public void initStyle(BaseElement rootElement){
		// for styles
		StylesElement stylesEle = new StylesElement();
		// 1 for caption
		stylesEle.initStyles("CAPTION");
		// 副标题字体设置
		stylesEle.initStyles("SUBCAPTION");
		rootElement.setStyles(stylesEle);
	}
	
	public String getCaption() {
		return caption;
	}
	
	public String getSubCaption() {
		return subCaption;
	}
	public void setSubCaption(String subCaption) {
		this.subCaption = subCaption;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public String getUnescapeLinks() {
		return unescapeLinks;
	}
	public void setUnescapeLinks(String unescapeLinks) {
		this.unescapeLinks = unescapeLinks;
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
	public String getChartRightMargin() {
		return chartRightMargin;
	}
	public void setChartRightMargin(String chartRightMargin) {
		this.chartRightMargin = chartRightMargin;
	}
	public String getChartLeftMargin() {
		return chartLeftMargin;
	}
	public void setChartLeftMargin(String chartLeftMargin) {
		this.chartLeftMargin = chartLeftMargin;
	}
	public String getCanvasBgAlpha() {
		return canvasBgAlpha;
	}
	public void setCanvasBgAlpha(String canvasBgAlpha) {
		this.canvasBgAlpha = canvasBgAlpha;
	}
	public String getBorderAlpha() {
		return borderAlpha;
	}
	public void setBorderAlpha(String borderAlpha) {
		this.borderAlpha = borderAlpha;
	}
	public String getBaseFont() {
		return baseFont;
	}
	public void setBaseFont(String baseFont) {
		this.baseFont = baseFont;
	}
	public String getBgColor() {
		return bgColor;
	}
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	/**
	 * baseFontSize is an int, so unlike the string fields it can never be null and always carries
	 * a value into the output.
	 */
	public int getBaseFontSize() {
		return baseFontSize;
	}
	public void setBaseFontSize(int baseFontSize) {
		this.baseFontSize = baseFontSize;
	}
	public String getShowPercentageInLabel() {
		return showPercentageInLabel;
	}
	public void setShowPercentageInLabel(String showPercentageInLabel) {
		this.showPercentageInLabel = showPercentageInLabel;
	}
	public String getShowValues() {
		return showValues;
	}
	public void setShowValues(String showValues) {
		this.showValues = showValues;
	}
	public String getShowLabels() {
		return showLabels;
	}
	public void setShowLabels(String showLabels) {
		this.showLabels = showLabels;
	}
	public String getShowLegend() {
		return showLegend;
	}
	public void setShowLegend(String showLegend) {
		this.showLegend = showLegend;
	}
	public String getLegendPosition() {
		return legendPosition;
	}
	public void setLegendPosition(String legendPosition) {
		this.legendPosition = legendPosition;
	}
	public String getShowBorder() {
		return showBorder;
	}
	public void setShowBorder(String showBorder) {
		this.showBorder = showBorder;
	}
	public String getShowAboutMenuItem() {
		return showAboutMenuItem;
	}
	public void setShowAboutMenuItem(String showAboutMenuItem) {
		this.showAboutMenuItem = showAboutMenuItem;
	}
	
	public String getNumberSuffix() {
		return numberSuffix;
	}

	public void setNumberSuffix(String numberSuffix) {
		this.numberSuffix = numberSuffix;
	}

	public StylesElement getStyles() {
		return styles;
	}

	public void setStyles(StylesElement styles) {
		this.styles = styles;
	}
	
	
	
}
