<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*,com.bratetra.taglib.bean.chart.data.*" %>
<%@ taglib prefix="b" uri="http://www.bratetra.com/taglib" %>
<%
    List<MultiDataset> sales = new ArrayList<MultiDataset>();
    String[] months = {"Jan", "Feb", "Mar"};
    for (int i = 0; i < months.length; i++) {
        sales.add(new MultiDataset("North", months[i], String.valueOf(20 + 5 * i)));
        sales.add(new MultiDataset("South", months[i], String.valueOf(30 - 4 * i)));
    }
    request.setAttribute("sales", sales);
    List<SingleDataset> share = new ArrayList<SingleDataset>();
    share.add(new SingleDataset("Visits", "1200"));
    share.add(new SingleDataset("Sign-ups", "300"));
    share.add(new SingleDataset("Orders", "80"));
    request.setAttribute("share", share);
    List<GaugeDataset> bands = new ArrayList<GaugeDataset>();
    bands.add(new GaugeDataset("0", "60", "8BBA00"));
    bands.add(new GaugeDataset("60", "85", "F6BD0F"));
    bands.add(new GaugeDataset("85", "100", "FF654F"));
    request.setAttribute("bands", bands);
    request.setAttribute("temperature", "21.5");
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Charts</title></head>
<body>
<h2>Line chart with a trend line</h2>
<b:lineChart id="salesLine" dataName="sales" title="Sales" xTitle="Month" yTitle="Amount" width="500"
             trendStartValue="25" trendColor="FF0000" trendDisplayValue="Target" showShadow="0"/>
<h2>Pie chart</h2>
<b:pieChart id="sharePie" dataName="share" title="Share" numberSuffix=" users"/>
<h2>Funnel chart</h2>
<b:funnelChart id="shareFunnel" dataName="share" title="Conversion" useSameSlantAngle="false" isSliced="1"/>
<h2>Pyramid chart</h2>
<b:pyramidChart id="sharePyramid" dataName="share" title="Pyramid"/>
<h2>Angular gauge</h2>
<b:angularGaugeChart id="loadGauge" dataName="bands" value="72" title="Load" gaugeOuterRadius="120" gaugeInnerRadius="80" setAdaptiveMin="0"/>
<h2>Linear gauge</h2>
<b:linearGaugeChart id="levelGauge" dataName="bands" value="48" title="Level" height="120"/>
<h2>Thermometer</h2>
<b:thermometerGaugeChart id="roomTemp" dataName="temperature" title="Room" lowerLimit="-10" upperLimit="40" height="250" width="120"/>
</body>
</html>
