/*
 * Groups constants for charts and holds no state or behaviour. At the top level are a servlet URL
 * prefix that ends with a filename parameter, and a default font family, size and background
 * color. Nested holders give chart type keys and swf template paths, each path built by joining
 * one base directory with a file name. Further holders give the input data format keys and the two
 * strings used for boolean attributes.
 */
package com.bratetra.taglib.bean.chart;

public class ChartConstant {
	
	
	//基本请求路径(servlet)
	public static final String BASE_URL = "/servlet/DisplayChart?filename=";
	
	public static final String DEFAULT_FONT_FAMILY = "宋体";
	
	/**
	 * The font size is an int, while every other default here is a String.
	 */
	public static final int DEFAULT_FONT_SIZE = 12;
	
	/**
	 * Six hex digits with no leading hash sign.
	 */
	public static final String DEFAULT_BG_COLOR = "FFFFFF";
	
	//swf模板基础路径
	public static final String BASE_SWF_PATH = "./styles/fusionCharts/charts/";
	
	//表类型
	public static class ChartType{
		//饼状图
		public static final String PIE = "pie";
		//柱状图
		public static final String BAR = "bar";
		//线状图
		public static final String LINE = "line";
		
		//漏斗图
		public static final String FUNNEL = "funnel";
		//金字塔图
		public static final String PYRAMID = "pyramid";
		//角度仪表盘（转速仪）
		public static final String AUGULAR_GAUGE = "augularGauge";
		//温度仪(温度计)
		public static final String THERMOMETER_GAUGE = "thermometerGauge";
		//水平仪表盘（流量器）
		public static final String LINEAR_GAUGE = "LinearGauge";
	}
	
	//swf模板url
	public static class SwfUrl{
		
		//饼3D
		public static final String PIE_3D = BASE_SWF_PATH + "Pie3D.swf";
		//饼2D
		public static final String PIE_2D = BASE_SWF_PATH + "Pie2D.swf";
		//柱2D
		public static final String BAR_2D = BASE_SWF_PATH + "MSColumn2D.swf";
		//柱3D
		public static final String BAR_3D = BASE_SWF_PATH + "MSColumn3D.swf";
		//线2D
		public static final String LINE_2D = BASE_SWF_PATH + "MSLine.swf";
		//线3D
		public static final String LINE_3D = "";
		//漏斗
		public static final String FUNNEL = BASE_SWF_PATH + "Funnel.swf";
		//金字塔
		public static final String PYRAMID = BASE_SWF_PATH + "Pyramid.swf";
		//角度仪表盘（转速仪）
		public static final String AUGULAR_GAUGE = BASE_SWF_PATH + "AngularGauge.swf";
		//温度仪(温度计)
		public static final String THERMOMETER_GAUGE = BASE_SWF_PATH + "Thermometer.swf";
		//水平仪表盘（流量器）
		public static final String LINEAR_GAUGE = BASE_SWF_PATH + "HLinearGauge.swf";
	}
	
	//传入参数数据类型
	public static class DataFormat{
		//xml格式
		public static final String XML_DATA = "xml";
		//xml格式  - url
		public static final String XML_URL = "xmlurl";
		//json格式
		public static final String JSON_DATA = "json";
		//json格式 - url
		public static final String JSON_URL = "jsonurl";
	}
	
	//数据属性可选值
	public static class DataBoolean{
		/**
		 * Flags are the strings "1" and "0", matching string-typed flag fields such as
		 * setAdaptiveMin below, which starts as "1".
		 */
		public static final String TRUE = "1";
		public static final String FALSE = "0";
	}
}
