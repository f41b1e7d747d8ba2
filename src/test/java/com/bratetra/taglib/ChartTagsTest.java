/*
 * Runs each chart tag against request data and checks the emitted HTML: a div, then a script that
 * builds a FusionCharts object and passes it the chart XML. data() stores the request attributes,
 * chart() picks one by tag type, sets id and title, runs the tag and returns its output, and
 * assertScript checks the fixed wrapper around the XML. Each test sets a few attributes and checks
 * where they land among the defaults and child elements, so the attribute order in the XML is part
 * of what is checked.
 */
package com.bratetra.taglib;

import static org.junit.Assert.assertTrue;

import com.bratetra.taglib.bean.chart.data.GaugeDataset;
import com.bratetra.taglib.bean.chart.data.MultiDataset;
import com.bratetra.taglib.bean.chart.data.SingleDataset;

import org.junit.Before;
import org.junit.Test;

public class ChartTagsTest extends TagTestSupport {

	@Before
	public void data() {
		// Rows of series, category and value: the line test expects seriesName='North', category
		// labels Jan and Feb, and set values 20 and 25.
		request.setAttribute("sales", list(new MultiDataset("North", "Jan", "20"), new MultiDataset("North", "Feb", "25")));
		// The second label has an apostrophe and an ampersand, so the pie test can check they come
		// out as &apos; and &amp; inside the XML.
		request.setAttribute("share", list(new SingleDataset("Visits", "1200"), new SingleDataset("O'Neil & Co", "80")));
		// Gauge bands of minimum, maximum and colour code, written as <color minValue='0'
		// maxValue='60' code='8BBA00'/>.
		request.setAttribute("bands", list(new GaugeDataset("0", "60", "8BBA00"), new GaugeDataset("60", "100", "FF654F")));
		// A plain string, not a list; the thermometer writes it as <value>21.5</value>.
		request.setAttribute("temperature", "21.5");
	}

	/**
	 * The data name follows the tag type: thermometer uses temperature, line uses sales, angular
	 * and linear gauges use bands, and every other chart (pie, funnel, pyramid) uses share.
	 */
	private String chart(AbstractChartTag<?> tag, String id) throws Exception {
		tag.setId(id);
		tag.setDataName(tag instanceof ThermometerGaugeChartTag ? "temperature" : tag instanceof LineChartTag ? "sales"
				: tag instanceof AngularGaugeChartTag || tag instanceof LinearGaugeChartTag ? "bands" : "share");
		// The title becomes caption='T', which assertScript expects as the first chart attribute.
		tag.setTitle("T");
		run(tag, null);
		return output();
	}

	/**
	 * Width and height are passed explicitly; tags that leave them unset come out as 400 and 300.
	 * The swf id is the element id plus "Swf", and the script renders into the div with that id.
	 */
	private static void assertScript(String html, String id, String swf, String width, String height) {
		assertTrue(html.startsWith("<div id=\"" + id + "\"></div>\n<script type=\"text/javascript\">\n(function(){var chart = new FusionCharts(\"./styles/fusionCharts/charts/"
				+ swf + "\", \"" + id + "Swf\", \"" + width + "\", \"" + height + "\", \"0\", \"1\");\nchart.setChartData(\"<chart caption='T' "));
		assertTrue(html.endsWith("</chart>\", \"xml\");\nchart.render(\"" + id + "\");})();\n</script>\n"));
	}

	@Test
	public void lineChartCarriesCategoriesSeriesAndTrendLine() throws Exception {
		LineChartTag line = new LineChartTag();
		// xTitle is written as xAxisName, ahead of the line chart's own attributes.
		line.setxTitle("Month");
		line.setTrendStartValue("22");
		line.setTrendColor("FF0000");
		line.setWidth("500");
		line.setShowShadow("0");
		String html = chart(line, "sales");
		assertScript(html, "sales", "MSLine.swf", "500", "300");
		// The two rows become two categories and one dataset for the series North; the trend line
		// carries its start value and colour.
		assertTrue(html.contains("xAxisName='Month' rotateLabels='0' showLimits='1' showDivLineValues='1' showShadow='0'>  <categories>    <category label='Jan'/>    <category label='Feb'/>  </categories>"
				+ "  <dataset seriesName='North'>    <set value='20'/>    <set value='25'/>  </dataset>  <trendLines>    <line startValue='22' color='FF0000'/>  </trendLines></chart>"));
	}

	@Test
	public void unsetAttributesKeepTheChartDefaultsAndSetOnesReplaceThem() throws Exception {
		PieChartTag pie = new PieChartTag();
		pie.setBaseFontSize(14);
		pie.setChartTopMargin("0");
		String html = chart(pie, "pie");
		assertTrue(html.contains("chartTopMargin='0' chartBottomMargin='5' chartRightMargin='5' chartLeftMargin='5' canvasBgAlpha='0' borderAlpha='0' baseFont='宋体' baseFontSize='14' showValues='1' showLabels='1' showLegend='1' legendPosition='RIGHT' showBorder='1'"));
		assertTrue(html.contains("formatNumber='1' formatNumberScale='1' bgColor='FFFFFF' manageResize='1'"));
	}

	@Test
	public void pieChartCarriesOneSetPerRowAndItsStyles() throws Exception {
		String html = chart(new PieChartTag(), "pie");
		assertScript(html, "pie", "Pie3D.swf", "400", "300");
		// Pie-specific attributes follow the common ones and close the chart start tag.
		assertTrue(html.contains(" use3DLighting='1' showPercentValues='0' enableSmartLabels='1' skipOverlapLabels='1' isSmartLineSlanted='1' manageLabelOverflow='1'>"));
		// The default font style comes from FontStyle.initStyle, named after the object it styles.
		assertTrue(html.contains("<style name='CAPTIONFontStyle' type='font' font='宋体' size='12'/>"));
		assertTrue(html.contains("<apply toObject='SUBCAPTION' styles='SUBCAPTIONFontStyle'/>"));
		assertTrue(html.contains("<set label='Visits' value='1200'/>  <set label='O&apos;Neil &amp; Co' value='80'/></chart>"));
	}

	@Test
	public void funnelChartCarriesItsSetsAndSlantFlag() throws Exception {
		FunnelChartTag funnel = new FunnelChartTag();
		// A false boolean is written as '0'.
		funnel.setUseSameSlantAngle(false);
		String html = chart(funnel, "funnel");
		assertScript(html, "funnel", "Funnel.swf", "400", "300");
		assertTrue(html.contains(" useSameSlantAngle='0' showPercentValues='1' isSliced='0'>  <set label='Visits' value='1200'/>"));
	}

	@Test
	public void pyramidChartCarriesItsSets() throws Exception {
		PyramidChartTag pyramid = new PyramidChartTag();
		pyramid.setPyramidYScale("40");
		String html = chart(pyramid, "pyramid");
		assertScript(html, "pyramid", "Pyramid.swf", "400", "300");
		assertTrue(html.contains(" isSliced='1' showPercentValues='1' pyramidYScale='40'>  <styles>"));
		assertTrue(html.contains("</styles>  <set label='Visits' value='1200'/>"));
	}

	@Test
	public void angularGaugeCarriesTheColorBandsAndTheDialValue() throws Exception {
		AngularGaugeChartTag gauge = new AngularGaugeChartTag();
		gauge.setValue("72");
		// Only the height changes, so the script gets 400 by 200.
		gauge.setHeight("200");
		gauge.setSetAdaptiveMin("0");
		String html = chart(gauge, "load");
		assertScript(html, "load", "AngularGauge.swf", "400", "200");
		// The limits default to 0 and 100 with their display texts; setAdaptiveMin follows them.
		assertTrue(html.contains(" lowerLimit='0' upperLimit='100' lowerLimitDisplay='bad' upperLimitDisplay='good' setAdaptiveMin='0'"));
		// Bands come from the request list in order; the dial takes the tag's own value, not
		// request data.
		assertTrue(html.contains("<colorRange>    <color minValue='0' maxValue='60' code='8BBA00'/>    <color minValue='60' maxValue='100' code='FF654F'/>  </colorRange>"
				+ "  <dials>    <dial value='72'/>  </dials></chart>"));
	}

	@Test
	public void linearGaugeCarriesTheColorBandsAndAPointer() throws Exception {
		LinearGaugeChartTag gauge = new LinearGaugeChartTag();
		gauge.setValue("40");
		String html = chart(gauge, "level");
		// HLinearGauge.swf is the swf name the linear gauge tag writes.
		assertScript(html, "level", "HLinearGauge.swf", "400", "300");
		assertTrue(html.contains("<colorRange>    <color minValue='0' maxValue='60' code='8BBA00'/>"));
		assertTrue(html.contains("<pointers>    <pointer value='40'/>  </pointers></chart>"));
	}

	@Test
	public void thermometerCarriesTheRequestValue() throws Exception {
		ThermometerGaugeChartTag thermometer = new ThermometerGaugeChartTag();
		thermometer.setUpperLimit("40");
		String html = chart(thermometer, "room");
		assertScript(html, "room", "Thermometer.swf", "400", "300");
		// upperLimit appears after the common attributes and before showTickMarks.
		assertTrue(html.contains(" numberSuffix='°C' bgColor='FFFFFF' manageResize='1' upperLimit='40' showTickMarks='1'"));
		assertTrue(html.contains("<value>21.5</value></chart>"));
	}
}
