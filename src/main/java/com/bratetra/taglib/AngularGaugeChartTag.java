/*
 * Configures an angular gauge chart from JSP tag attributes and renders it when the tag ends.
 * printTagEnd builds an AngularGaugeRootElement around the inherited data source. It copies this
 * tag's scale, tick, angle, pivot and limit attributes onto it, along with the inherited caption,
 * number format, font, margin and background attributes. It then attaches a dials element holding
 * one dial built from value, extension and the dial attributes. The root is serialized with toXML
 * and passed to toScript together with the gauge chart type. Every attribute stays a string and is
 * copied without parsing or validation.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.chart.ChartConstant;
import com.bratetra.taglib.bean.chart.data.GaugeDataset;
import com.bratetra.taglib.bean.chart.xml.AngularGaugeRootElement;
import com.bratetra.taglib.bean.chart.xml.DialElement;
import com.bratetra.taglib.bean.chart.xml.DialsElement;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument GaugeDataset fixes the dataset type of the generic AbstractChartTag for this
 * tag.
 */
public class AngularGaugeChartTag extends AbstractChartTag<GaugeDataset> {

    private static final long serialVersionUID = 3259452913957832324L;

    /**
     * The reading carried by the single dial. It is set from the value attribute and stays null
     * when omitted.
     */
    private String value;
    /**
     * Copied to the dial's rear extension in printTagEnd.
     */
    private String extension;
    private DialsElement dials;

    /**
     * The scale defaults to 0 through 100. A page may override either end with any string, which
     * is passed on unparsed.
     */
    private String lowerLimit = "0";
    private String upperLimit = "100";

    private String editMode;
    /**
     * Default captions for the low and high ends of the scale.
     */
    private String lowerLimitDisplay = "bad";
    private String upperLimitDisplay = "good";

    /**
     * These flags default to the string 1 and are copied verbatim to the root element. A page
     * replaces them by supplying any other string.
     */
    private String manageValueOverlapping = "1";
    private String autoAlignTickValues = "1";

    private String setAdaptiveMin = "1";
    private String showTickMarks = "1";
    private String showTickValues = "1";
    private String showLimits = "1";

    /**
     * Major and minor tick settings have no default. Null values are handed to the root element
     * unchanged, leaving their treatment to AngularGaugeRootElement.
     */
    private String majorTMNumber;
    private String majorTMColor;
    private String majorTMAlpha;
    private String majorTMHeight;
    private String majorTMThickness;

    private String minorTMNumber;
    private String minorTMColor;
    private String minorTMAlpha;
    private String minorTMHeight;
    private String minorTMThickness;

    /**
     * Also default to null and are copied as-is in printTagEnd.
     */
    private String tickValueDistance;
    private String tickValueStep;

    // AngularGauge attr
    private String gaugeStartAngle = "180";
    /**
     * The default end angle is 0, paired with the default start of 180. Like every field here,
     * both are strings.
     */
    private String gaugeEndAngle = "0";
    private String showGaugeBorder = "1";

    /**
     * Radius and pivot settings default to null and are copied unchanged onto the root element.
     */
    private String gaugeOuterRadius;
    private String gaugeInnerRadius;

    private String pivotRadius;
    private String pivotFillColor;
    private String pivotFillAlpha;

    // dial attr
    @XStreamAsAttribute
    private String dialshowValue;
    @XStreamAsAttribute
    private String dialradius;
    @XStreamAsAttribute
    private String dialbaseWidth;
    @XStreamAsAttribute
    private String dialtopWidth;
    @XStreamAsAttribute
    private String dialBgColor;

    /**
     * Bean property names follow the field names, so the JSP attributes are dialshowValue,
     * dialradius, dialbaseWidth, dialtopWidth and dialBgColor, with that exact casing.
     */
    public String getDialshowValue() {
        return dialshowValue;
    }

    public void setDialshowValue(String dialshowValue) {
        this.dialshowValue = dialshowValue;
    }

    public String getDialradius() {
        return dialradius;
    }

    public void setDialradius(String dialradius) {
        this.dialradius = dialradius;
    }

    public String getDialbaseWidth() {
        return dialbaseWidth;
    }

    public void setDialbaseWidth(String dialbaseWidth) {
        this.dialbaseWidth = dialbaseWidth;
    }

    public String getDialtopWidth() {
        return dialtopWidth;
    }

    public void setDialtopWidth(String dialtopWidth) {
        this.dialtopWidth = dialtopWidth;
    }

    public String getDialBgColor() {
        return dialBgColor;
    }

    public void setDialBgColor(String dialBgColor) {
        this.dialBgColor = dialBgColor;
    }

    public String getPivotRadius() {
        return pivotRadius;
    }

    public void setPivotRadius(String pivotRadius) {
        this.pivotRadius = pivotRadius;
    }

    public String getPivotFillColor() {
        return pivotFillColor;
    }

    public void setPivotFillColor(String pivotFillColor) {
        this.pivotFillColor = pivotFillColor;
    }

    public String getPivotFillAlpha() {
        return pivotFillAlpha;
    }

    public void setPivotFillAlpha(String pivotFillAlpha) {
        this.pivotFillAlpha = pivotFillAlpha;
    }

    public String getGaugeStartAngle() {
        return gaugeStartAngle;
    }

    public void setGaugeStartAngle(String gaugeStartAngle) {
        this.gaugeStartAngle = gaugeStartAngle;
    }

    public String getGaugeEndAngle() {
        return gaugeEndAngle;
    }

    public void setGaugeEndAngle(String gaugeEndAngle) {
        this.gaugeEndAngle = gaugeEndAngle;
    }

    public String getShowGaugeBorder() {
        return showGaugeBorder;
    }

    public void setShowGaugeBorder(String showGaugeBorder) {
        this.showGaugeBorder = showGaugeBorder;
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

    public String getSetAdaptiveMin() {
        return setAdaptiveMin;
    }

    /**
     * The doubled prefix is required because the property itself is named setAdaptiveMin. By bean
     * naming, an attribute setAdaptiveMin maps to setSetAdaptiveMin and getSetAdaptiveMin.
     */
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

    public String getAutoAlignTickValues() {
        return autoAlignTickValues;
    }

    public void setAutoAlignTickValues(String autoAlignTickValues) {
        this.autoAlignTickValues = autoAlignTickValues;
    }

    public String getManageValueOverlapping() {
        return manageValueOverlapping;
    }

    public void setManageValueOverlapping(String manageValueOverlapping) {
        this.manageValueOverlapping = manageValueOverlapping;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getUpperLimitDisplay() {
        return upperLimitDisplay;
    }

    public void setUpperLimitDisplay(String upperLimitDisplay) {
        this.upperLimitDisplay = upperLimitDisplay;
    }

    public String getLowerLimitDisplay() {
        return lowerLimitDisplay;
    }

    public void setLowerLimitDisplay(String lowerLimitDisplay) {
        this.lowerLimitDisplay = lowerLimitDisplay;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getEditMode() {
        return editMode;
    }

    public void setEditMode(String editMode) {
        this.editMode = editMode;
    }

    public String getGaugeOuterRadius() {
        return gaugeOuterRadius;
    }

    public void setGaugeOuterRadius(String gaugeOuterRadius) {
        this.gaugeOuterRadius = gaugeOuterRadius;
    }

    public String getGaugeInnerRadius() {
        return gaugeInnerRadius;
    }

    public void setGaugeInnerRadius(String gaugeInnerRadius) {
        this.gaugeInnerRadius = gaugeInnerRadius;
    }

    @Override
    public String printTagEnd() {
        // Builds the root around the dataset returned by the inherited constructDataSource. Each
        // setter call that follows copies one tag attribute, from this class or the parent, onto
        // the root.
        AngularGaugeRootElement chart = new AngularGaugeRootElement(constructDataSource());
        // The inherited title attribute becomes the chart caption.
        chart.setCaption(getTitle());
        chart.setGaugeOuterRadius(getGaugeOuterRadius());
        chart.setGaugeInnerRadius(getGaugeInnerRadius());
        // Animation and palette come from inherited attributes rather than fields of this class.
        chart.setAnimation(getAnimation());
        chart.setEditMode(getEditMode());
        chart.setPalette(getPalette());
        chart.setLowerLimit(getLowerLimit());
        chart.setUpperLimit(getUpperLimit());
        chart.setLowerLimitDisplay(getLowerLimitDisplay());
        chart.setUpperLimitDisplay(getUpperLimitDisplay());
        chart.setShowTickMarks(getShowTickMarks());
        chart.setShowTickValues(getShowTickValues());
        chart.setShowLimits(getShowLimits());
        chart.setMajorTMAlpha(getMajorTMAlpha());
        chart.setMajorTMColor(getMajorTMColor());
        chart.setMajorTMHeight(getMajorTMHeight());
        chart.setMajorTMNumber(getMajorTMNumber());
        chart.setMajorTMThickness(getMajorTMThickness());
        chart.setMinorTMAlpha(getMinorTMAlpha());
        chart.setMinorTMColor(getMinorTMColor());
        chart.setMinorTMHeight(getMinorTMHeight());
        chart.setMinorTMNumber(getMinorTMNumber());
        chart.setMinorTMThickness(getMinorTMThickness());
        chart.setTickValueDistance(getTickValueDistance());
        chart.setTickValueStep(getTickValueStep());
        chart.setGaugeStartAngle(getGaugeStartAngle());
        chart.setGaugeEndAngle(getGaugeEndAngle());
        chart.setPivotRadius(getPivotRadius());
        chart.setPivotFillAlpha(getPivotFillAlpha());
        chart.setPivotFillColor(getPivotFillColor());
        // Number formatting, font, margin and background values are inherited attributes, copied
        // the same way as the gauge-specific ones.
        chart.setNumberPrefix(getNumberPrefix());
        chart.setNumberSuffix(getNumberSuffix());
        chart.setFormatNumber(getFormatNumber());
        chart.setFormatNumberScale(getFormatNumberScale());
        chart.setDecimals(getDecimals());
        chart.setBaseFont(getBaseFont());
        chart.setBaseFontColor(getBaseFontColor());
        chart.setBaseFontSize(getBaseFontSize());
        chart.setChartBottomMargin(getChartBottomMargin());
        chart.setChartLeftMargin(getChartLeftMargin());
        chart.setChartRightMargin(getChartRightMargin());
        chart.setChartTopMargin(getChartTopMargin());
        chart.setBgAlpha(getBgAlpha());
        chart.setBgColor(getBgColor());
        // Copied last, but every setter on the root is independent, so the order of these calls
        // does not change the result.
        chart.setSetAdaptiveMin(getSetAdaptiveMin());

        // The dials element wraps a list that always holds exactly one dial in this tag.
        DialsElement dialsEle = new DialsElement();
        List<DialElement> dialList = new ArrayList<DialElement>();

        DialElement dial = new DialElement();
        // value and extension are read from the fields directly, while the remaining dial settings
        // go through their getters. Both read the same stored strings.
        dial.setValue(value);
        dial.setRearExtension(extension);
        dial.setBaseWidth(getDialbaseWidth());
        dial.setBgColor(getDialBgColor());
        dial.setRadius(getDialradius());
        dial.setShowValue(getDialshowValue());
        dial.setTopWidth(getDialtopWidth());
        dialList.add(dial);

        // The list is attached to the dials element only after the dial is added to it.
        dialsEle.setDialList(dialList);

        chart.setDials(dialsEle);
        // ChartConstant.ChartType.AUGULAR_GAUGE selects the chart type for toScript, which also
        // receives the XML serialized from the root.
        return toScript(ChartConstant.ChartType.AUGULAR_GAUGE, chart.toXML());
    }

    public String getValue() {
        return value;
    }

    /**
     * The reading is kept as a string and reaches the dial unparsed. For example, value="72"
     * becomes the dial value "72".
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

}
