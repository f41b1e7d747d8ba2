/*
 * Describes the root "chart" element of a pyramid chart for XStream. Every field here is a string
 * written as an XML attribute, alongside the single-series data built by the inherited
 * generateChartData. Construct with a data list to fill the data, then call init with a base
 * element so initStyle can take its style settings. Unset fields stay null, and XStream leaves
 * null fields out, so only attributes that were set or have a default reach the output.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.taglib.bean.chart.data.SingleDataset;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.List;

@XStreamAlias("chart")
public class PyramidRootElement extends AbstractSingleDataset {

    /**
     * Defaults to "1", so this attribute is written even when no setter is called; setting it to
     * null drops it.
     */
    @XStreamAsAttribute
    private String isSliced = "1";// 是否凸出显示切片。
    @XStreamAsAttribute
    private String palette;// 颜色盘
    @XStreamAsAttribute
    private String labelDistance;// 标签距离
    @XStreamAsAttribute
    private String labelSepChar;// 归组类型数据点引用标签与值之间的分隔字符
    @XStreamAsAttribute
    private String enableSmartLabels;// 是否启用智能标签。
    @XStreamAsAttribute
    private String smartLineColor;// 智能线的颜色。
    @XStreamAsAttribute
    private String smartLineThickness;// 智能线的粗细。
    @XStreamAsAttribute
    private String showPercentValues;// 是否显示百分比。
    @XStreamAsAttribute
    private String showLabelsAtCenter;// 是否将标签显示在中间

    /**
     * Kept as text like the other attributes, so no numeric check happens here; whatever string is
     * set is written verbatim.
     */
    @XStreamAsAttribute
    private String pyramidYScale;//金字塔图表Y轴比率

    public PyramidRootElement() {
    }

    /**
     * Fills the chart data from dataList through the inherited generator; the style still needs a
     * later init call.
     */
    public PyramidRootElement(List<SingleDataset> dataList) {
        generateChartData(dataList);
    }

    /**
     * Delegates wholly to the inherited initStyle, passing the given element through unchanged.
     */
    @Override
    public void init(BaseElement rootElement) {
        initStyle(rootElement);
    }

    public String getPyramidYScale() {
        return pyramidYScale;
    }

    public void setPyramidYScale(String pyramidYScale) {
        this.pyramidYScale = pyramidYScale;
    }

    public String getLabelDistance() {
        return labelDistance;
    }

    public void setLabelDistance(String labelDistance) {
        this.labelDistance = labelDistance;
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

    public String getSmartLineColor() {
        return smartLineColor;
    }

    public void setSmartLineColor(String smartLineColor) {
        this.smartLineColor = smartLineColor;
    }

    public String getSmartLineThickness() {
        return smartLineThickness;
    }

    public void setSmartLineThickness(String smartLineThickness) {
        this.smartLineThickness = smartLineThickness;
    }

    public String getShowPercentValues() {
        return showPercentValues;
    }

    public void setShowPercentValues(String showPercentValues) {
        this.showPercentValues = showPercentValues;
    }

    public String getShowLabelsAtCenter() {
        return showLabelsAtCenter;
    }

    public void setShowLabelsAtCenter(String showLabelsAtCenter) {
        this.showLabelsAtCenter = showLabelsAtCenter;
    }

    public String getIsSliced() {
        return isSliced;
    }

    public void setIsSliced(String isSliced) {
        this.isSliced = isSliced;
    }

    public String getPalette() {
        return palette;
    }

    public void setPalette(String palette) {
        this.palette = palette;
    }
}
