package com.bratetra.taglib.bean;

/**
 * A toolbar function of an editable table; the same members as a list table's function.
 */
public class TEditableFuncBean extends TabFuncBean {
}
