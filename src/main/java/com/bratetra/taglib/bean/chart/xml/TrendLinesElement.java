/*
 * Groups trend line elements; the implicit annotation writes each line straight inside this
 * element, with no extra list element.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class TrendLinesElement  {
    @XStreamImplicit
    private List<LineElement> lines;

    public List<LineElement> getLines() {
        return lines;
    }

    public void setLines(List<LineElement> lines) {
        this.lines = lines;
    }
}
