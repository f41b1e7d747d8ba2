/*
 * Builds the root "chart" element of a linear gauge for XStream output. The scale limits and the
 * data come from the inherited gauge dataset, while pointers holds the pointer elements, written
 * as a nested child. The two-argument constructor fills everything in one pass; the no-argument
 * form leaves pointers null until setPointers is called.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.bratetra.taglib.bean.chart.data.GaugeDataset;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("chart")
public class LinearGaugeRootElement extends AbstractGaugeDataset {
    private PointersElement pointers;

    public LinearGaugeRootElement() {
    }

    /**
     * Fixes the scale to 0–100 as strings, fills the data from dataList, then attaches a single
     * pointer at value.
     */
    public LinearGaugeRootElement(List<GaugeDataset> dataList, String value) {
        setLowerLimit("0");
        setUpperLimit("100");
        generateChartData(dataList);
        PointersElement pointerEle = new PointersElement();
        List<PointerElement> pointerList = new ArrayList<PointerElement>();
        PointerElement pointer = new PointerElement();
        pointer.setValue(value);
        pointerList.add(pointer);
        pointerEle.setPointerList(pointerList);
        setPointers(pointerEle);
    }

    /**
     * Kept empty, so no style is taken from the given root element, unlike the pyramid root, whose
     * init calls initStyle.
     */
    @Override
    public void init(BaseElement rootElement) {

    }

    public PointersElement getPointers() {
        return pointers;
    }

    public void setPointers(PointersElement pointers) {
        this.pointers = pointers;
    }
}
