/*
 * Builds a multi-series line chart from string attributes set through the setters. printTagEnd
 * creates a LineRootElement over the dataset that constructDataSource returns. It copies the
 * inherited caption, number-format, margin, legend and font settings onto it, along with this
 * class's axis, label, anchor and division-line settings. It assembles a single trend line from
 * the trend attributes and attaches it to the chart. The element is serialized with toXML and
 * passed with the LINE chart type to the inherited toScript, whose string is returned.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.chart.ChartConstant;
import com.bratetra.taglib.bean.chart.data.MultiDataset;
import com.bratetra.taglib.bean.chart.xml.LineElement;
import com.bratetra.taglib.bean.chart.xml.LineRootElement;
import com.bratetra.taglib.bean.chart.xml.TrendLinesElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class LineChartTag extends AbstractChartTag<MultiDataset> {

    private static final long serialVersionUID = -2551439262932143578L;
    /**
     * printTagEnd reads xTitle and yTitle as fields, not through their getters, so overriding
     * getxTitle or getyTitle in a subclass leaves the axis names unchanged.
     */
    private String xTitle;
    private String yTitle;
    private String slantLabels;
    private String rotateLabels = "0";//是否旋转标签
    private String labelStep; //显示几个标签
    /**
     * showLimits and showDivLineValues start as "1" and rotateLabels as "0", so these three reach
     * the chart with a value even when the page omits them; every other attribute here stays null
     * unless set.
     */
    private String showLimits = "1"; //是否显示上下限
    private String showDivLineValues = "1";
    private String yAxisValuesStep;
    /**
     * The fields from trendStartValue to trendValueOnRight feed only the single LineElement built
     * in printTagEnd; none has a default, so an unset one reaches that element as null.
     */
    private String trendStartValue;
    private String trendColor;
    private String trendDisplayValue;
    private String trendEndValue;
    private String trendDashed;
    private String trendDashLen;
    private String trendDashGap;
    private String trendValueOnRight;
    private String anchorSides;
    private String anchorRadius;
    private String anchorBgColor;
    private String showShadow;
    private String divLineColor;//分隔线颜色
    private String numDivLines;//分隔线个数
    private String divLineIsDashed;//分隔线是否为虚线

    @Override
    public String printTagEnd() {

        // constructDataSource is inherited and typed by the MultiDataset parameter, and it runs
        // before any attribute is copied onto the chart.
        LineRootElement chart = new LineRootElement(constructDataSource());

        // Apart from the two axis names, each value is read through its getter, so a subclass that
        // overrides a getter changes what is written.
        chart.setCaption(getTitle());
        chart.setxAxisName(xTitle);
        chart.setyAxisName(yTitle);
        chart.setNumberSuffix(getNumberSuffix());
        chart.setNumberPrefix(getNumberPrefix());
        chart.setFormatNumber(getFormatNumber());
        chart.setFormatNumberScale(getFormatNumberScale());
        chart.setDecimals(getDecimals());
        chart.setChartBottomMargin(getChartBottomMargin());
        chart.setChartLeftMargin(getChartLeftMargin());
        chart.setChartRightMargin(getChartRightMargin());
        chart.setChartTopMargin(getChartTopMargin());
        chart.setRotateLabels(getRotateLabels());
        chart.setSlantLabels(getSlantLabels());
        chart.setLabelStep(getLabelStep());
        chart.setLegendBgAlpha(getLegendBgAlpha());
        chart.setLegendBgColor(getLegendBgColor());
        chart.setLegendNumColumns(getLegendNumColumns());
        chart.setLegendPosition(getLegendPosition());
        chart.setShowLimits(getShowLimits());
        chart.setShowDivLineValues(getShowDivLineValues());
        chart.setyAxisValuesStep(getyAxisValuesStep());
        chart.setAnchorRadius(getAnchorRadius());
        chart.setAnchorSides(getAnchorSides());
        chart.setAnchorBgColor(getAnchorBgColor());
        chart.setBaseFont(getBaseFont());
        chart.setBaseFontColor(getBaseFontColor());
        chart.setBaseFontSize(getBaseFontSize());
        chart.setDivLineColor(getDivLineColor());
        chart.setDivLineIsDashed(getDivLineIsDashed());
        chart.setNumDivLines(getNumDivLines());
        chart.setShowShadow(getShowShadow());
        // The trend wrapper is created and attached on every call, even when no trend attribute is
        // set; in that case its one line carries only null values.
        TrendLinesElement tLine = new TrendLinesElement();

        // A new list is built on each call, so lines do not pile up across renders, and it holds
        // exactly one line, so this tag can configure only one trend line.
        List<LineElement> lines = new ArrayList<LineElement>();
        LineElement line = new LineElement();
        line.setStartValue(getTrendStartValue());
        line.setEndValue(getTrendEndValue());
        line.setColor(getTrendColor());
        line.setDisplayValue(getTrendDisplayValue());
        line.setValueOnRight(getTrendValueOnRight());
        line.setDashed(getTrendDashed());
        line.setDashGap(getTrendDashGap());
        line.setDashLen(getTrendDashLen());
        lines.add(line);
        tLine.setLines(lines);
        chart.setTrendLines(tLine);

        // toXML runs after every setter above because it serializes the element's state at that
        // moment; toScript then pairs that XML with the LINE type.
        return toScript(ChartConstant.ChartType.LINE, chart.toXML());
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
     * The lowercase y after get and set makes the JavaBeans property name yAxisValuesStep; with
     * setYAxisValuesStep the introspected name would be YAxisValuesStep, because a name whose
     * first two letters are capitals is not decapitalized.
     */
    public String getyAxisValuesStep() {
        return yAxisValuesStep;
    }

    public void setyAxisValuesStep(String yAxisValuesStep) {
        this.yAxisValuesStep = yAxisValuesStep;
    }

    public String getTrendStartValue() {
        return trendStartValue;
    }

    public void setTrendStartValue(String trendStartValue) {
        this.trendStartValue = trendStartValue;
    }

    public String getTrendColor() {
        return trendColor;
    }

    public void setTrendColor(String trendColor) {
        this.trendColor = trendColor;
    }

    public String getTrendDisplayValue() {
        return trendDisplayValue;
    }

    public void setTrendDisplayValue(String trendDisplayValue) {
        this.trendDisplayValue = trendDisplayValue;
    }

    public String getTrendEndValue() {
        return trendEndValue;
    }

    public void setTrendEndValue(String trendEndValue) {
        this.trendEndValue = trendEndValue;
    }

    public String getTrendDashed() {
        return trendDashed;
    }

    public void setTrendDashed(String trendDashed) {
        this.trendDashed = trendDashed;
    }

    public String getTrendDashLen() {
        return trendDashLen;
    }

    public void setTrendDashLen(String trendDashLen) {
        this.trendDashLen = trendDashLen;
    }

    public String getTrendDashGap() {
        return trendDashGap;
    }

    public void setTrendDashGap(String trendDashGap) {
        this.trendDashGap = trendDashGap;
    }

    public String getTrendValueOnRight() {
        return trendValueOnRight;
    }

    public void setTrendValueOnRight(String trendValueOnRight) {
        this.trendValueOnRight = trendValueOnRight;
    }

    /**
     * The same JavaBeans naming as getyAxisValuesStep, giving the properties xTitle and yTitle.
     */
    public String getxTitle() {
        return xTitle;
    }

    public void setxTitle(String xTitle) {
        this.xTitle = xTitle;
    }

    public String getyTitle() {
        return yTitle;
    }

    public void setyTitle(String yTitle) {
        this.yTitle = yTitle;
    }

}
