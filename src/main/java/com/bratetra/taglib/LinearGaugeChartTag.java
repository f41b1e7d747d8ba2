package com.bratetra.taglib;

import com.bratetra.taglib.bean.chart.ChartConstant;
import com.bratetra.taglib.bean.chart.data.GaugeDataset;
import com.bratetra.taglib.bean.chart.xml.LinearGaugeRootElement;

/**
 * 仪表图
 */
public class LinearGaugeChartTag extends AbstractChartTag<GaugeDataset> {

    private static final long serialVersionUID = 8725403847541305731L;

    private String value;

    /**
     * Only the title is copied, as caption, and value, as the pointer's reading; the gauge is
     * emitted with the type name "LinearGauge".
     */
    @Override
    public String printTagEnd() {

        LinearGaugeRootElement chart = new LinearGaugeRootElement(constructDataSource(), value);
        chart.setCaption(getTitle());

        return toScript(ChartConstant.ChartType.LINEAR_GAUGE, chart.toXML());
    }

    public void setValue(String value) {
        this.value = value;
    }

}
