/*
 * Builds a pyramid chart from a single-series dataset. printTagEnd creates a PyramidRootElement
 * over constructDataSource and copies onto it the caption, palette, animation, label,
 * number-format, background, font and margin settings along with the pyramid-specific attributes.
 * It then passes the element's XML with the PYRAMID type to toScript. Only isSliced and
 * showPercentValues start with a value; every other field here stays null until the page sets it.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.chart.ChartConstant;
import com.bratetra.taglib.bean.chart.data.SingleDataset;
import com.bratetra.taglib.bean.chart.xml.PyramidRootElement;

/**
 * 金字塔图
 */

public class PyramidChartTag extends AbstractChartTag<SingleDataset> {

    private static final long serialVersionUID = -1608536030341961591L;
    /**
     * Defaults to "1", so the chart receives that value even when the page omits the attribute.
     */
    private String isSliced = "1";
    private String labelDistance;
    private String labelSepChar;
    /**
     * Unlike in PieChartTag, enableSmartLabels has no default here, so it is sent as null unless
     * set.
     */
    private String enableSmartLabels;

    private String smartLineColor;
    private String smartLineThickness;
    /**
     * Starts at "1", whereas the pie tag's attribute of the same name starts at "0".
     */
    private String showPercentValues = "1";
    private String showLabelsAtCenter;
    private String pyramidYScale;

    @Override
    public String printTagEnd() {

        // The element is created over the data before any setting is copied, and
        // constructDataSource is inherited.
        PyramidRootElement chart = new PyramidRootElement(constructDataSource());
        chart.setCaption(getTitle());

        chart.setPalette(getPalette());
        chart.setAnimation(getAnimation());
        chart.setUseEllipsesWhenOverflow(getUseEllipsesWhenOverflow());
        chart.setShowLabels(getShowLabels());
        chart.setShowValues(getShowValues());
        chart.setIsSliced(getIsSliced());
        chart.setLabelDistance(getLabelDistance());
        chart.setLabelSepChar(getLabelSepChar());

        // These label and smart-line attributes are declared in this class, while the
        // number-format group that follows comes from the superclass.
        chart.setShowLabelsAtCenter(getShowLabelsAtCenter());
        chart.setEnableSmartLabels(getEnableSmartLabels());
        chart.setSmartLineColor(getSmartLineColor());
        chart.setSmartLineThickness(getSmartLineThickness());
        chart.setShowPercentValues(getShowPercentValues());

        chart.setFormatNumber(getFormatNumber());
        chart.setFormatNumberScale(getFormatNumberScale());     
        chart.setNumberPrefix(getNumberPrefix());
        chart.setNumberSuffix(getNumberSuffix());
        chart.setDecimals(getDecimals());

        // pyramidYScale is the last pyramid-specific setting; the background, font and margin
        // values after it are inherited.
        chart.setPyramidYScale(getPyramidYScale());
        chart.setBgAlpha(getBgAlpha());
        chart.setBgColor(getBgColor());
        chart.setBaseFont(getBaseFont());
        chart.setBaseFontColor(getBaseFontColor());
        chart.setBaseFontSize(getBaseFontSize());
        chart.setChartBottomMargin(getChartBottomMargin());
        chart.setChartLeftMargin(getChartLeftMargin());
        chart.setChartRightMargin(getChartRightMargin());
        chart.setChartTopMargin(getChartTopMargin());

        // toXML must follow the last setter because it serializes the element as it stands at that
        // point.
        return toScript(ChartConstant.ChartType.PYRAMID, chart.toXML());
    }

    public String getPyramidYScale() {
        return pyramidYScale;
    }

    public void setPyramidYScale(String pyramidYScale) {
        this.pyramidYScale = pyramidYScale;
    }

    public String getIsSliced() {
        return isSliced;
    }

    public void setIsSliced(String isSliced) {
        this.isSliced = isSliced;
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

}
