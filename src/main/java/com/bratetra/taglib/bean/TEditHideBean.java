package com.bratetra.taglib.bean;

/**
 * A hidden input of an edit table; the same members as an editable table's, so one bean serves
 * both tables.
 */
public class TEditHideBean extends TEditableHideBean {
}
