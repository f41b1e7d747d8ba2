/*
 * Wraps the pointer list of a gauge; the implicit annotation writes each pointer straight inside
 * this element, with no extra list element around them.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class PointersElement {
    @XStreamImplicit
    private List<PointerElement> pointerList;

    public List<PointerElement> getPointerList() {
        return pointerList;
    }

    public void setPointerList(List<PointerElement> pointerList) {
        this.pointerList = pointerList;
    }
}
