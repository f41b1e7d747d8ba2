/*
 * Defines the root chart element for an angular gauge, serialized by XStream as chart. It adds
 * dial angle, radius, palette, edit mode and pivot attributes to the gauge fields it inherits.
 * Defaults give a sweep from 180 to 0 degrees, palette 1, an outer radius of 200 and an inner
 * radius of 120. The list constructor fills the color range at once through generateChartData,
 * while the empty constructor leaves it null until a caller sets it.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.taglib.bean.chart.data.GaugeDataset;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.List;

/**
 * The alias makes the root tag chart rather than the class name.
 */
@XStreamAlias("chart")
public class AngularGaugeRootElement extends AbstractGaugeDataset {
	
	@XStreamAsAttribute
	private String gaugeStartAngle = "180";
	
	@XStreamAsAttribute
	private String gaugeEndAngle = "0";
	
	@XStreamAsAttribute
	private String palette = "1";
	
	/**
	 * Carries no annotation, so it becomes a nested element, and it is filled only through
	 * setDials.
	 */
	private DialsElement dials;
	
	public String getPalette() {
		return palette;
	}

	public void setPalette(String palette) {
		this.palette = palette;
	}

	/**
	 * Default radii are strings; nothing here keeps the inner radius below the outer one.
	 */
	@XStreamAsAttribute
	private String gaugeOuterRadius = "200";
	
	@XStreamAsAttribute
	private String gaugeInnerRadius = "120";

	@XStreamAsAttribute
	private String editMode;
	
	@XStreamAsAttribute
	private String pivotRadius;
	
	@XStreamAsAttribute
	private String pivotFillColor;
	
	@XStreamAsAttribute
	private String pivotFillAlpha;
	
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

	public AngularGaugeRootElement(){}

	public AngularGaugeRootElement(List<GaugeDataset> dataList) {
		this.generateChartData(dataList);
	}

	/**
	 * Empty body, so any argument, including null, leaves this gauge unchanged.
	 */
	@Override
	public void init(BaseElement rootElement) {

		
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

	public DialsElement getDials() {
		return dials;
	}

	public void setDials(DialsElement dials) {
		this.dials = dials;
	}

}
