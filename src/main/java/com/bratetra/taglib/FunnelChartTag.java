/*
 * Renders a funnel chart. printTagEnd builds a FunnelRootElement from the dataset returned by
 * constructDataSource. It copies in this tag's funnel attributes and the general chart settings
 * read through the getters inherited from AbstractChartTag, serializes the element with toXML, and
 * passes the XML with the FUNNEL chart type to toScript, returning its text. showPercentValues
 * starts as "1" and isSliced as "0"; every other field starts as null and is passed on as given.
 * useSameSlantAngle is the only value converted, through BooleanUtil.toStr, because it is held as
 * a Boolean.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.BooleanUtil;
import com.bratetra.taglib.bean.chart.ChartConstant;
import com.bratetra.taglib.bean.chart.data.SingleDataset;
import com.bratetra.taglib.bean.chart.xml.FunnelRootElement;

public class FunnelChartTag extends AbstractChartTag<SingleDataset>
{
	private static final long serialVersionUID = -5189804346691335385L;
	
	/**
	 * 是否以相同的坡度进行展示
	 */
	private Boolean useSameSlantAngle;
	
	/**
	 * This field and the string fields below hold the raw attribute text; the tag does no parsing
	 * or range checks before handing them to the chart element.
	 */
	private String labelDistance;
	
	private String labelSepChar;
	
	private String enableSmartLabels;
	
	private String smartLineColor;
	
	private String smartLineThickness;
	
	/**
	 * Starts as "1", so this value is always sent to the chart unless the page sets another one.
	 */
	private String showPercentValues = "1";
	
	// 是否显示相对上一项的百分比
	private String percentOfPrevious;
	
	/**
	 * 是否以2D效果进行展示
	 */
	private String is2D;
	
	/**
	 * 图的展示是否被分离
	 */
	private String isSliced = "0";
	
	/**
	 * 是否以空心效果展示
	 */
	private String isHollow;
	
	private String showLabelsAtCenter;
	
	private String showPlotBorder;
	
	private String plotBorderColor;
	
	private String plotBorderThickness;
	
	private String plotBorderAlpha;
	
	private String plotFillAlpha;
	
	/**
	 * Every value is read through its getter rather than its field, so a subclass that overrides a
	 * getter changes what reaches the chart.
	 */
	@Override
	public String printTagEnd()
	{
		// constructDataSource is the base-class method that supplies the SingleDataset this funnel
		// draws.
		FunnelRootElement chart = new FunnelRootElement(constructDataSource());
        // The inherited title becomes the chart caption.
        chart.setCaption(getTitle());
        // The element takes strings, so the Boolean attribute is converted here, while every other
        // value is passed through as text.
        chart.setUseSameSlantAngle(BooleanUtil.toStr(useSameSlantAngle));
        chart.setAnimation(getAnimation());
        chart.setShowLabels(getShowLabels());
        chart.setPalette(getPalette());
        chart.setShowValues(getShowValues());
        chart.setLabelDistance(getLabelDistance());
        chart.setLabelSepChar(getLabelSepChar());
        chart.setEnableSmartLabels(getEnableSmartLabels());  
        chart.setSmartLineColor(getSmartLineColor());
        chart.setSmartLineThickness(getSmartLineThickness());
        
        chart.setShowPercentValues(getShowPercentValues());
        chart.setPercentOfPrevious(getPercentOfPrevious());
        
        // The number formatting settings, like the background, font, border and margin settings
        // below, come from the base-class getters.
        chart.setFormatNumber(getFormatNumber());
        chart.setFormatNumberScale(getFormatNumberScale());
	    chart.setNumberPrefix(getNumberPrefix());
	    chart.setNumberSuffix(getNumberSuffix());
	    chart.setDecimals(getDecimals());
		chart.setShowLabelsAtCenter(getShowLabelsAtCenter());
        chart.setIs2D(getIs2D());
        chart.setIsHollow(getIsHollow());
        
        chart.setIsSliced(getIsSliced());
        chart.setPlotBorderAlpha(getPlotBorderAlpha());
        chart.setPlotBorderColor(getPlotBorderColor());
        chart.setPlotBorderThickness(getPlotBorderThickness());
        
        chart.setPlotFillAlpha(getPlotFillAlpha());
        chart.setShowPlotBorder(getShowPlotBorder());
        
        chart.setBgAlpha(getBgAlpha());
        chart.setBgColor(getBgColor());
        
        chart.setBaseFont(getBaseFont());
        chart.setBaseFontColor(getBaseFontColor());
        chart.setBaseFontSize(getBaseFontSize());
        chart.setShowBorder(getShowBorder());
        
        chart.setChartBottomMargin(getChartBottomMargin());
        chart.setChartLeftMargin(getChartLeftMargin());
        chart.setChartRightMargin(getChartRightMargin());
        chart.setChartTopMargin(getChartTopMargin());
	    
		// The chart type tells toScript which chart to emit, and the XML carries all the settings
		// copied above.
		return toScript(ChartConstant.ChartType.FUNNEL, chart.toXML());
	}
 

	public String getShowPlotBorder()
	{
		return showPlotBorder;
	}

	public void setShowPlotBorder(String showPlotBorder)
	{
		this.showPlotBorder = showPlotBorder;
	}

	public String getPlotBorderColor()
	{
		return plotBorderColor;
	}

	public void setPlotBorderColor(String plotBorderColor)
	{
		this.plotBorderColor = plotBorderColor;
	}

	public String getPlotBorderThickness()
	{
		return plotBorderThickness;
	}

	public void setPlotBorderThickness(String plotBorderThickness)
	{
		this.plotBorderThickness = plotBorderThickness;
	}

	public String getPlotBorderAlpha()
	{
		return plotBorderAlpha;
	}

	public void setPlotBorderAlpha(String plotBorderAlpha)
	{
		this.plotBorderAlpha = plotBorderAlpha;
	}

	public String getPlotFillAlpha()
	{
		return plotFillAlpha;
	}

	public void setPlotFillAlpha(String plotFillAlpha)
	{
		this.plotFillAlpha = plotFillAlpha;
	}

	public String getIs2D()
	{
		return is2D;
	}

	/**
	 * The parameter is spelled is2d, but it sets the is2D field that getIs2D returns and
	 * printTagEnd reads.
	 */
	public void setIs2D(String is2d)
	{
		is2D = is2d;
	}

	public String getIsSliced()
	{
		return isSliced;
	}

	public void setIsSliced(String isSliced)
	{
		this.isSliced = isSliced;
	}

	public String getIsHollow()
	{
		return isHollow;
	}

	public void setIsHollow(String isHollow)
	{
		this.isHollow = isHollow;
	}

	public String getShowLabelsAtCenter()
	{
		return showLabelsAtCenter;
	}

	public void setShowLabelsAtCenter(String showLabelsAtCenter)
	{
		this.showLabelsAtCenter = showLabelsAtCenter;
	}

	public String getLabelDistance()
	{
		return labelDistance;
	}

	public void setLabelDistance(String labelDistance)
	{
		this.labelDistance = labelDistance;
	}

	public String getLabelSepChar()
	{
		return labelSepChar;
	}

	public void setLabelSepChar(String labelSepChar)
	{
		this.labelSepChar = labelSepChar;
	}

	public String getSmartLineColor()
	{
		return smartLineColor;
	}

	public void setSmartLineColor(String smartLineColor)
	{
		this.smartLineColor = smartLineColor;
	}

	public String getEnableSmartLabels()
	{
		return enableSmartLabels;
	}

	public void setEnableSmartLabels(String enableSmartLabels)
	{
		this.enableSmartLabels = enableSmartLabels;
	}

	public String getSmartLineThickness()
	{
		return smartLineThickness;
	}

	public void setSmartLineThickness(String smartLineThickness)
	{
		this.smartLineThickness = smartLineThickness;
	}

	public String getShowPercentValues()
	{
		return showPercentValues;
	}

	public void setShowPercentValues(String showPercentValues)
	{
		this.showPercentValues = showPercentValues;
	}

	public String getPercentOfPrevious()
	{
		return percentOfPrevious;
	}

	public void setPercentOfPrevious(String percentOfPrevious)
	{
		this.percentOfPrevious = percentOfPrevious;
	}

	public Boolean getUseSameSlantAngle()
	{
		return useSameSlantAngle;
	}

	public void setUseSameSlantAngle(Boolean useSameSlantAngle)
	{
		this.useSameSlantAngle = useSameSlantAngle;
	}

	
}
