/*
 * Builds a pie chart from a single-series dataset. printTagEnd creates a PieRootElement over
 * constructDataSource and copies onto it the inherited caption, number-format, palette,
 * background, font and margin settings plus the pie-specific attributes. It then serializes the
 * element with toXML and passes the XML with the PIE type to toScript. Values are read back
 * through the getters, so a subclass that overrides a getter changes the chart. Fields with an
 * initial value keep it when the page does not set the attribute, and the rest stay null.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.chart.ChartConstant;
import com.bratetra.taglib.bean.chart.data.SingleDataset;
import com.bratetra.taglib.bean.chart.xml.PieRootElement;

/**
 * 饼图
 */
public class PieChartTag extends AbstractChartTag<SingleDataset> {

    private static final long serialVersionUID = -5469479976164048229L;

    /**
     * Sends "0" by default, while PyramidChartTag starts the same attribute at "1".
     */
    private String showPercentValues = "0";

    /**
     * The explicit null has the same effect as leaving the field uninitialized, so the chart
     * receives null until the attribute is set.
     */
    private String labelSepChar = null;
    /**
     * Like the smart-label and overflow flags below, use3DLighting defaults to "1" and is passed
     * on unchanged.
     */
    private String use3DLighting = "1";
    /**
     * The pie geometry fields have no defaults and are copied one for one in printTagEnd.
     */
    private String slicingDistance;
    private String pieRadius;
    private String pieInnerFaceAlpha;
    private String pieOuterFaceAlpha;
    private String pieSliceDepth;

    // Line
    private String enableSmartLabels = "1";
    /**
     * skipOverlapLabels and isSmartLineSlanted default to "1" like enableSmartLabels, while
     * smartLineColor and smartLineThickness have no default.
     */
    private String skipOverlapLabels = "1";
    private String isSmartLineSlanted = "1";
    private String smartLineColor;
    private String smartLineThickness;

    // Label
    private String labelDistance;
    /**
     * manageLabelOverflow is the only label setting with a default, "1".
     */
    private String manageLabelOverflow = "1";
    private String smartLabelClearance;

    @Override
    public String printTagEnd() {

        // The SingleDataset type parameter determines the dataset type that constructDataSource
        // supplies to the pie element.
        PieRootElement chart = new PieRootElement(constructDataSource());
        chart.setCaption(getTitle());
        chart.setFormatNumber(getFormatNumber());
        chart.setFormatNumberScale(getFormatNumberScale());
        chart.setNumberPrefix(getNumberPrefix());
        chart.setNumberSuffix(getNumberSuffix());
        chart.setDecimals(getDecimals());
        chart.setAnimation(getAnimation());
        chart.setPalette(getPalette());
        chart.setShowLabels(getShowLabels());
        chart.setShowValues(getShowValues());

        // From here on most values come from fields of this class; bgAlpha, bgColor,
        // useEllipsesWhenOverflow, the base font and the margins come from the superclass.
        chart.setUse3DLighting(getUse3DLighting());
        chart.setShowPercentValues(getShowPercentValues());
        chart.setLabelSepChar(getLabelSepChar());
        chart.setBgAlpha(getBgAlpha());
        chart.setBgColor(getBgColor());
        chart.setUseEllipsesWhenOverflow(getUseEllipsesWhenOverflow());
        chart.setBaseFont(getBaseFont());
        chart.setBaseFontColor(getBaseFontColor());
        chart.setBaseFontSize(getBaseFontSize());
        chart.setChartBottomMargin(getChartBottomMargin());
        chart.setChartLeftMargin(getChartLeftMargin());
        chart.setChartRightMargin(getChartRightMargin());
        chart.setChartTopMargin(getChartTopMargin());
        chart.setPieInnerFaceAlpha(getPieInnerFaceAlpha());
        chart.setPieOuterFaceAlpha(getPieOuterFaceAlpha());
        chart.setPieRadius(getPieRadius());
        chart.setPieSliceDepth(getPieSliceDepth());
        chart.setSlicingDistance(getSlicingDistance());

        chart.setEnableSmartLabels(getEnableSmartLabels());
        chart.setSkipOverlapLabels(getSkipOverlapLabels());
        chart.setIsSmartLineSlanted(getIsSmartLineSlanted());
        chart.setSmartLineColor(getSmartLineColor());
        chart.setSmartLineThickness(getSmartLineThickness());

        chart.setLabelDistance(getLabelDistance());
        chart.setManageLabelOverflow(getManageLabelOverflow());
        chart.setSmartLabelClearance(getSmartLabelClearance());
        // toXML runs after the last setter, so the XML reflects every attribute copied above.
        return toScript(ChartConstant.ChartType.PIE, chart.toXML());
    }

    public String getEnableSmartLabels() {
        return enableSmartLabels;
    }

    public void setEnableSmartLabels(String enableSmartLabels) {
        this.enableSmartLabels = enableSmartLabels;
    }

    public String getSkipOverlapLabels() {
        return skipOverlapLabels;
    }

    public void setSkipOverlapLabels(String skipOverlapLabels) {
        this.skipOverlapLabels = skipOverlapLabels;
    }

    public String getIsSmartLineSlanted() {
        return isSmartLineSlanted;
    }

    public void setIsSmartLineSlanted(String isSmartLineSlanted) {
        this.isSmartLineSlanted = isSmartLineSlanted;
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

    public String getLabelDistance() {
        return labelDistance;
    }

    public void setLabelDistance(String labelDistance) {
        this.labelDistance = labelDistance;
    }

    public String getManageLabelOverflow() {
        return manageLabelOverflow;
    }

    public void setManageLabelOverflow(String manageLabelOverflow) {
        this.manageLabelOverflow = manageLabelOverflow;
    }

    public String getSmartLabelClearance() {
        return smartLabelClearance;
    }

    public void setSmartLabelClearance(String smartLabelClearance) {
        this.smartLabelClearance = smartLabelClearance;
    }

    public String getSlicingDistance() {
        return slicingDistance;
    }

    public void setSlicingDistance(String slicingDistance) {
        this.slicingDistance = slicingDistance;
    }

    public String getPieRadius() {
        return pieRadius;
    }

    public void setPieRadius(String pieRadius) {
        this.pieRadius = pieRadius;
    }

    public String getPieInnerFaceAlpha() {
        return pieInnerFaceAlpha;
    }

    public void setPieInnerFaceAlpha(String pieInnerFaceAlpha) {
        this.pieInnerFaceAlpha = pieInnerFaceAlpha;
    }

    public String getPieOuterFaceAlpha() {
        return pieOuterFaceAlpha;
    }

    public void setPieOuterFaceAlpha(String pieOuterFaceAlpha) {
        this.pieOuterFaceAlpha = pieOuterFaceAlpha;
    }

    public String getPieSliceDepth() {
        return pieSliceDepth;
    }

    public void setPieSliceDepth(String pieSliceDepth) {
        this.pieSliceDepth = pieSliceDepth;
    }

    public String getUse3DLighting() {
        return use3DLighting;
    }

    /**
     * The parameter is spelled use3dLighting, but the JavaBeans property comes from the method
     * name and stays use3DLighting, so the JSP attribute keeps the capital D.
     */
    public void setUse3DLighting(String use3dLighting) {
        use3DLighting = use3dLighting;
    }

    public String getShowPercentValues() {
        return showPercentValues;
    }

    public void setShowPercentValues(String showPercentValues) {
        this.showPercentValues = showPercentValues;
    }

    public String getLabelSepChar() {
        return labelSepChar;
    }

    public void setLabelSepChar(String labelSepChar) {
        this.labelSepChar = labelSepChar;
    }

}
