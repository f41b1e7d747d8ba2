/*
 * Describes the root "chart" element of a thermometer gauge for XStream: a single reading in
 * value, plus scale, tick and gauge options kept as strings. Except value, every field here is
 * written as an XML attribute; value has no attribute annotation and so becomes a nested child
 * element. The defaults give a scale from -50 to 10, with the tick, tick label, limit and
 * ticksOnRight flags set to "1". The value constructor adds a degree Celsius suffix. init does
 * nothing, so all styling comes from the defaults and the setters.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("chart")
public class ThermometerGaugeRootElement extends BaseElement {

    /**
     * Holds the reading as text; nothing compares it with lowerLimit or upperLimit, so a value
     * outside -50 to 10 is passed on unchanged.
     */
    private String value;

    /**
     * Defaults to palette "4", so the attribute is present unless a setter replaces it or sets it
     * to null.
     */
    @XStreamAsAttribute
    private String palette = "4";// 颜色盘。
    /**
     * Together with upperLimit, the default scale runs from -50 to 10; both stay strings, so a
     * lower limit above the upper one is not caught here.
     */
    @XStreamAsAttribute
    private String lowerLimit = "-50";// 下限值。
    @XStreamAsAttribute
    private String upperLimit = "10";// 上限值。
    @XStreamAsAttribute
    private String lowerLimitDisplay;// 下限标题。
    @XStreamAsAttribute
    private String upperLimitDisplay;// 上限标题。
    /**
     * The three show flags default to "1" and so are written on every chart unless changed.
     */
    @XStreamAsAttribute
    private String showTickMarks = "1";// 是否显示刻度。
    @XStreamAsAttribute
    private String showTickValues = "1";// 是否显示刻度标签。
    @XStreamAsAttribute
    private String showLimits = "1";// 是否显示上下限值。
    /**
     * Tick settings from here down have no default and stay null until set, which keeps them out
     * of the output.
     */
    @XStreamAsAttribute
    private String majorTMNumber;// 主刻度数量。
    @XStreamAsAttribute
    private String majorTMColor;// 主刻度颜色。
    @XStreamAsAttribute
    private String majorTMAlpha;// 主刻度透明度。
    @XStreamAsAttribute
    private String majorTMHeight;// 主刻度高度。
    @XStreamAsAttribute
    private String majorTMThickness;// 主刻度宽度。
    @XStreamAsAttribute
    private String minorTMNumber;// 次刻度数量。
    @XStreamAsAttribute
    private String minorTMColor;// 次刻度颜色。
    @XStreamAsAttribute
    private String minorTMAlpha;// 次刻度透明度。
    @XStreamAsAttribute
    private String minorTMHeight;// 次刻度高度。
    @XStreamAsAttribute
    private String minorTMThickness;// 次刻度宽度。
    @XStreamAsAttribute
    private String tickValueDistance;// 刻度标签与刻度之间的距离。
    @XStreamAsAttribute
    private String tickMarkDistance;// 刻度与温度计轴之间的距离。
    @XStreamAsAttribute
    private String tickValueStep;// 刻度标签间的数字量。
    @XStreamAsAttribute
    private String thmBulbRadius;// 圆球部分半径。
    @XStreamAsAttribute
    private String thmHeight;// 圆柱部分高度。
    @XStreamAsAttribute
    private String gaugeFillColor;// 标尺填充颜色。
    @XStreamAsAttribute
    private String gaugeFillAlpha;// 标尺填充透明度。
    @XStreamAsAttribute
    private String showGaugeBorder;// 是否显示标尺边框
    @XStreamAsAttribute
    private String gaugeBorderColor;// 标尺边框颜色。
    @XStreamAsAttribute
    private String gaugeBorderThickness;// 标尺边框厚度。
    @XStreamAsAttribute
    private String gaugeBorderAlpha;// 标尺边框透明度。
    /**
     * Defaults to "1", using the same string flag form as the show options above.
     */
    @XStreamAsAttribute
    private String ticksOnRight = "1";

    /**
     * Leaves value and the number suffix unset; only the field defaults apply.
     */
    public ThermometerGaugeRootElement() {
    }

    /**
     * Stores the reading and sets the inherited number suffix to "°C", so shown values carry a
     * degree Celsius unit.
     */
    public ThermometerGaugeRootElement(String value) {
        setValue(value);
        setNumberSuffix("°C");
    }

    /**
     * Kept empty: the passed element is ignored and no style is copied in.
     */
    @Override
    public void init(BaseElement rootElement) {

    }

    public String getTicksOnRight() {
        return ticksOnRight;
    }

    public void setTicksOnRight(String ticksOnRight) {
        this.ticksOnRight = ticksOnRight;
    }

    public String getThmBulbRadius() {
        return thmBulbRadius;
    }

    /**
     * The bulb radius and the height below are set as raw strings; no unit or range check is done.
     */
    public void setThmBulbRadius(String thmBulbRadius) {
        this.thmBulbRadius = thmBulbRadius;
    }

    public String getThmHeight() {
        return thmHeight;
    }

    public void setThmHeight(String thmHeight) {
        this.thmHeight = thmHeight;
    }

    public String getGaugeFillColor() {
        return gaugeFillColor;
    }

    public void setGaugeFillColor(String gaugeFillColor) {
        this.gaugeFillColor = gaugeFillColor;
    }

    public String getGaugeFillAlpha() {
        return gaugeFillAlpha;
    }

    public void setGaugeFillAlpha(String gaugeFillAlpha) {
        this.gaugeFillAlpha = gaugeFillAlpha;
    }

    public String getShowGaugeBorder() {
        return showGaugeBorder;
    }

    /**
     * Takes the flag as given; any string, not just "0" or "1", is written out.
     */
    public void setShowGaugeBorder(String showGaugeBorder) {
        this.showGaugeBorder = showGaugeBorder;
    }

    public String getGaugeBorderColor() {
        return gaugeBorderColor;
    }

    public void setGaugeBorderColor(String gaugeBorderColor) {
        this.gaugeBorderColor = gaugeBorderColor;
    }

    public String getGaugeBorderThickness() {
        return gaugeBorderThickness;
    }

    public void setGaugeBorderThickness(String gaugeBorderThickness) {
        this.gaugeBorderThickness = gaugeBorderThickness;
    }

    public String getGaugeBorderAlpha() {
        return gaugeBorderAlpha;
    }

    public void setGaugeBorderAlpha(String gaugeBorderAlpha) {
        this.gaugeBorderAlpha = gaugeBorderAlpha;
    }

    public String getMajorTMNumber() {
        return majorTMNumber;
    }

    /**
     * Tick counts are stored as text, so a non-numeric string is accepted and written unchanged.
     */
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

    public String getTickMarkDistance() {
        return tickMarkDistance;
    }

    public void setTickMarkDistance(String tickMarkDistance) {
        this.tickMarkDistance = tickMarkDistance;
    }

    public String getTickValueStep() {
        return tickValueStep;
    }

    /**
     * The step is kept as text; no check against the limit range is made.
     */
    public void setTickValueStep(String tickValueStep) {
        this.tickValueStep = tickValueStep;
    }

    public String getLowerLimitDisplay() {
        return lowerLimitDisplay;
    }

    /**
     * Sets the label shown for the lower end; null leaves it out of the output.
     */
    public void setLowerLimitDisplay(String lowerLimitDisplay) {
        this.lowerLimitDisplay = lowerLimitDisplay;
    }

    public String getUpperLimitDisplay() {
        return upperLimitDisplay;
    }

    public void setUpperLimitDisplay(String upperLimitDisplay) {
        this.upperLimitDisplay = upperLimitDisplay;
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

    public String getValue() {
        return value;
    }

    /**
     * Replaces the reading; the constructor also calls this, so a value set later overrides the
     * constructor's.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getPalette() {
        return palette;
    }

    /**
     * Passing null removes the default palette "4" from the output.
     */
    public void setPalette(String palette) {
        this.palette = palette;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    /**
     * Overrides the -50 default; the string is not parsed or compared with upperLimit.
     */
    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    /**
     * Overrides the 10 default; changing only one limit keeps the other default, for example upper
     * 100 with the lower limit still -50.
     */
    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

}
