/*
 * Plain holder for one function's settings, all kept as text and null where unset;
 * TEditableFuncBean extends it unchanged, so editable tables take the same fields.
 */
package com.bratetra.taglib.bean;

/**
 * One toolbar or right-click function, filled by FuncTag or TEditableFuncTag and read by
 * the table or tree that renders it.
 */
public class TabFuncBean {

	private String id;
	private String name;//按钮名称
	private String url;//链接地址
	private String rel;
	/**
	 * Nothing here checks funclass against the listed values; any string is stored.
	 */
	private String funclass;//样式类：add/delete/edit/export-xls/export-pdf/none
	private String funccode;//功能代码
	private String menucode;//菜单代码
	/**
	 * functype is a free string; the lookup filtering its comment describes is not done in this
	 * class.
	 */
	private String functype;//lookup模式下只显示lookup类型
	private String target;//打开方式
	/**
	 * callback is stored as given; this class neither runs nor checks it.
	 */
	private String callback;
	private String key;//树节点的参数名
	/**
	 * Held as text, so unset stays null rather than false, and only the reader decides which
	 * strings mean hidden.
	 */
	private String hidden;//true时隐藏
	/**
	 * Dialog sizes are text, stored unparsed, so a value with or without units passes through
	 * alike.
	 */
	private String dialogHeight;
	private String dialogWidth;
	private String img;//图标地址
	/**
	 * onClick is kept alongside url; this class does not choose between them.
	 */
	private String onClick;//点击事件

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRel() {
		return rel;
	}

	public void setRel(String rel) {
		this.rel = rel;
	}

	public String getFunclass() {
		return funclass;
	}

	public void setFunclass(String funclass) {
		this.funclass = funclass;
	}

	public String getFunccode() {
		return funccode;
	}

	public void setFunccode(String funccode) {
		this.funccode = funccode;
	}

	public String getMenucode() {
		return menucode;
	}

	public void setMenucode(String menucode) {
		this.menucode = menucode;
	}

	public String getFunctype() {
		return functype;
	}

	public void setFunctype(String functype) {
		this.functype = functype;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getCallback() {
		return callback;
	}

	public void setCallback(String callback) {
		this.callback = callback;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getHidden() {
		return hidden;
	}

	public void setHidden(String hidden) {
		this.hidden = hidden;
	}

	public String getDialogHeight() {
		return dialogHeight;
	}

	public void setDialogHeight(String dialogHeight) {
		this.dialogHeight = dialogHeight;
	}

	public String getDialogWidth() {
		return dialogWidth;
	}

	public void setDialogWidth(String dialogWidth) {
		this.dialogWidth = dialogWidth;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getOnClick() {
		return onClick;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}
}
