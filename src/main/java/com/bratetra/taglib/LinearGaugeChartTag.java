package com.bratetra.taglib;

import com.bratetra.taglib.bean.chart.data.GaugeDataset;
import com.bratetra.taglib.bean.chart.xml.LinearGaugeRootElement;

/**
 * 仪表图
 */
public class LinearGaugeChartTag extends AbstractChartTag<GaugeDataset> {

    private static final long serialVersionUID = 8725403847541305731L;

    /**
     * Only the title is copied, as caption; the gauge is emitted with the type name "LinearGauge".
     */
    @Override
    public String printTagEnd() {

        LinearGaugeRootElement chart = new LinearGaugeRootElement(constructDataSource());
        chart.setCaption(getTitle());

        return toScript("LinearGauge", chart.toXML());
    }


}
