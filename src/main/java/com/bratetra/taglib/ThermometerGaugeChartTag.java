/*
 * Renders a thermometer gauge. printTagEnd builds a ThermometerGaugeRootElement over the data
 * source from constructObjDataSource. It copies onto it both this tag's own attributes and the
 * shared chart attributes inherited from AbstractChartTag, serialises it with toXML, and hands the
 * XML to toScript with the THERMOMETER_GAUGE chart type. Every attribute is stored and passed on
 * as the raw string set on the tag, with no parsing or range checks. Setters only store values and
 * nothing is read until printTagEnd runs, so all attributes must be set before it.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.chart.ChartConstant;
import com.bratetra.taglib.bean.chart.xml.ThermometerGaugeRootElement;

/**
 * 功能:温度计表
 */
public class ThermometerGaugeChartTag extends AbstractChartTag<String> {
	 private static final long serialVersionUID = 3635274320245006450L;
	 	/**
	 	 * Kept in this class because getPalette and setPalette override the base accessors, so
	 	 * printTagEnd reads this field rather than any palette held by AbstractChartTag.
	 	 */
	 	private String palette;
	    private String lowerLimit;
	    private String upperLimit;
	    private String lowerLimitDisplay;
	    private String upperLimitDisplay;
	    /**
	     * These three flags start as "1", so tick marks, tick values and limits are shown unless
	     * the page sets another string; the other attributes stay null when absent.
	     */
	    private String showTickMarks = "1";
	    private String showTickValues = "1";
	    private String showLimits  = "1";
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
	    private String tickValueDistance;
	    private String tickMarkDistance;
	    private String tickValueStep;
	    private String thmBulbRadius;
	    private String thmHeight;
	    private String gaugeFillColor;
	    private String gaugeFillAlpha;
	    private String showGaugeBorder;
	    private String gaugeBorderColor;
	    private String gaugeBorderThickness;
	    private String gaugeBorderAlpha;

		/**
		 * Also defaults to "1" and changes only through setTicksOnRight.
		 */
		private String ticksOnRight="1";
	    
		@Override
		public String printTagEnd() {
			// The data source is built first because the element receives it through its
			// constructor; every later setter only adds chart-level attributes.
			ThermometerGaugeRootElement chart = new ThermometerGaugeRootElement(constructObjDataSource());
			
			chart.setCaption(this.getTitle());
			chart.setPalette(palette);
			// Limits go through as strings with no comparison, so a lowerLimit of "100" with an
			// upperLimit of "0" reaches the element unchanged.
			chart.setLowerLimit(lowerLimit);
			chart.setUpperLimit(upperLimit);
			// Animation, resize and ellipsis options, like the title above and the colours, fonts
			// and margins below, come from getters inherited from AbstractChartTag.
			chart.setAnimation(this.getAnimation());
			chart.setManageResize(this.getManageResize());
			chart.setUseEllipsesWhenOverflow(this.getUseEllipsesWhenOverflow());
		    // From here on values are read through getters instead of fields, so a subclass
		    // overriding a getter changes what the element receives.
		    chart.setLowerLimitDisplay(this.getLowerLimitDisplay());
		    chart.setUpperLimitDisplay(this.getUpperLimitDisplay());
			chart.setShowLimits(this.getShowLimits() );
			chart.setShowTickMarks(this.getShowTickMarks());
			chart.setShowTickValues(this.getShowTickValues() );
			chart.setTickMarkDistance(this.getTickMarkDistance());
			chart.setTickValueDistance(this.getTickValueDistance());
			chart.setTickValueStep(this.getTickValueStep() );
			// Major and minor tick mark settings are copied one by one; a value that was never set
			// stays null on the element.
			chart.setMajorTMAlpha(this.getMajorTMAlpha());
			chart.setMajorTMColor(this.getMajorTMColor());
			chart.setMajorTMHeight(this.getMajorTMHeight());
			chart.setMajorTMNumber(this.getMajorTMNumber());
			chart.setMajorTMThickness(this.getMajorTMThickness());
			chart.setMinorTMAlpha(this.getMinorTMAlpha());
			chart.setMinorTMColor(this.getMinorTMColor());
			chart.setMinorTMHeight(this.getMinorTMHeight());
			chart.setMinorTMNumber(this.getMinorTMNumber());
			chart.setMinorTMThickness(this.getMinorTMThickness());
			
			
			// Thermometer shape, then the gauge fill and border settings.
			chart.setThmBulbRadius(this.getThmBulbRadius());
			chart.setThmHeight(this.getThmHeight());
			chart.setGaugeBorderAlpha(this.getGaugeBorderAlpha());
			chart.setGaugeBorderColor(this.getGaugeBorderColor());
			chart.setGaugeBorderThickness(this.getGaugeBorderThickness());
			chart.setGaugeFillAlpha(this.getGaugeFillAlpha());
			chart.setGaugeFillColor(this.getGaugeFillColor());
			chart.setShowGaugeBorder(this.getShowGaugeBorder());
			
			chart.setBgColor(this.getBgColor());
			chart.setBgAlpha(this.getBgAlpha());
			chart.setShowBorder(this.getShowBorder());
			// Sends "1" unless the page set another value for ticksOnRight.
			chart.setTicksOnRight(this.getTicksOnRight());
			
			
			chart.setBaseFont(this.getBaseFont());
			chart.setBaseFontColor(this.getBaseFontColor());
			chart.setBaseFontSize(this.getBaseFontSize());
			
			// margins
			chart.setChartBottomMargin(this.getChartBottomMargin());
			chart.setChartLeftMargin(this.getChartLeftMargin());
			chart.setChartRightMargin(this.getChartRightMargin());
			chart.setChartTopMargin(this.getChartTopMargin());
	        
	        // toXML runs only after every setter above, so a setting added below this point would
	        // not reach the output; the script string built from it is what printTagEnd returns.
	        return toScript(ChartConstant.ChartType.THERMOMETER_GAUGE, chart.toXML());
		}
		
		
		
		
		

		/**
		 * The getter and setter pairs below only store and return the strings; printTagEnd is
		 * their only reader in this class.
		 */
		public String getTicksOnRight() {
			return ticksOnRight;
		}
		public void setTicksOnRight(String ticksOnRight) {
			this.ticksOnRight = ticksOnRight;
		}
		public String getThmBulbRadius() {
			return thmBulbRadius;
		}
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
		public void setTickValueStep(String tickValueStep) {
			this.tickValueStep = tickValueStep;
		}
		
		public String getLowerLimitDisplay() {
			return lowerLimitDisplay;
		}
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
		@Override
		public String getPalette() {
			return palette;
		}
		@Override
		public void setPalette(String palette) {
			this.palette = palette;
		}
		public String getLowerLimit() {
			return lowerLimit;
		}
		public void setLowerLimit(String lowerLimit) {
			this.lowerLimit = lowerLimit;
		}
		public String getUpperLimit() {
			return upperLimit;
		}
		public void setUpperLimit(String upperLimit) {
			this.upperLimit = upperLimit;
		}
}
