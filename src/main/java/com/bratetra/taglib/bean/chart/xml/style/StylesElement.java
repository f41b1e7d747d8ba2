/*
 * XStream maps this class to a styles element made of style definitions and their applications;
 * initStyles fills both halves for one named target element.
 */
package com.bratetra.taglib.bean.chart.xml.style;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("styles")
public class StylesElement {

	/**
	 * Both halves start non-null, so initStyles can append to them without prior setup.
	 */
	private DefinitionElement definition = new DefinitionElement();

	private ApplicationElement application = new ApplicationElement();

	public DefinitionElement getDefinition() {
		return definition;
	}

	public void setDefinition(DefinitionElement definition) {
		this.definition = definition;
	}

	public ApplicationElement getApplication() {
		return application;
	}

	public void setApplication(ApplicationElement application) {
		this.application = application;
	}

	/**
	 * 生成字体样式
	 */
	public void initStyles(String eleName) {
		// For eleName "caption", this defines "captionFontStyle" and applies it to "caption".
		FontStyle fontStyle = new FontStyle();
		fontStyle.setName(eleName + "FontStyle");
		getDefinition().getFontStyles().add(fontStyle);
		BaseApply apply = new BaseApply();
		apply.setToObject(eleName);
		apply.setStyles(fontStyle.getName());
		getApplication().getApplys().add(apply);
	}
}
