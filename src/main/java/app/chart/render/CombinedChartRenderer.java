/*
 * Draws several kinds of chart data through one child renderer per kind. createRenderers builds
 * the children from the chart's draw order, skipping any kind whose data is null at that moment.
 * Every draw call is then forwarded to the children in list order. For highlights, each child
 * receives only the highlights whose data index matches its own data's position in the combined
 * data. The chart is held weakly, and when it is gone the renderer has no children and draws no
 * highlights.
 */
package app.chart.render;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer
{
	
	/**
	 * Filled by createRenderers in draw order. Since the children paint in this order, a later
	 * kind is drawn over an earlier one.
	 */
	public List<DataRenderer> renderers = new ArrayList<DataRenderer>(5);
	/**
	 * A weak reference, so get() can return null; createRenderers and drawHighlighted both check
	 * for that before using the chart.
	 */
	public WeakReference<Chart> chartRef;
	/**
	 * Reused for every child during drawHighlighted and cleared before each child is filled.
	 */
	public List<Highlight> highlightBuffer = new ArrayList<Highlight>();
	/**
	 * constructor
	 *
	 * @param chart
	 * 		the combined-chart this renderer handles
	 * @param animator
	 * @param viewPortHandler
	 */
	public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
		super(animator, viewPortHandler);
		
		chartRef = new WeakReference<Chart>(chart);
		// Because the children are built here, the chart's draw order and data must already be
		// set; a later change needs another createRenderers call followed by initBuffers.
		createRenderers();
	}
	@Override
	public void initBuffers() {
		// Sizes each child's buffers from its current data, so a child created later needs this
		// call again.
		for (DataRenderer renderer : renderers) {
			renderer.initBuffers();
		}
	}
	
	/** Create the individual renderers needed for this combined-renderer in the correct drawOrder. */
	public void createRenderers()
	{
		// Clearing first lets repeated calls rebuild the list instead of appending to it.
		renderers.clear();
		CombinedChart chart = (CombinedChart) chartRef.get();
		if (chart == null)
		{
			return;
		}
		
		// Each draw order entry whose data is present adds its own child, so a kind listed twice
		// gets two renderers.
		for (CombinedChart.DrawOrder orderId : chart.getDrawOrder())
		{
			switch (orderId)
			{
				case BAR:
					if (chart.getBarData() != null)
						renderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
					break;
				case BUBBLE:
					if (chart.getBubbleData() != null)
						renderers.add(new BubbleChartRenderer(chart, mAnimator, mViewPortHandler));
					break;
				case LINE:
					if (chart.getLineData() != null)
						renderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
					break;
				case CANDLE:
					if (chart.getCandleData() != null)
						renderers.add(new CandleStickChartRenderer(chart, mAnimator, mViewPortHandler));
					break;
				case SCATTER:
					if (chart.getScatterData() != null)
						renderers.add(new ScatterChartRenderer(chart, mAnimator, mViewPortHandler));
					break;
			}
		}
	}
	
	@Override
	public void drawData(Canvas c)
	{
		for (DataRenderer renderer : renderers)
		{
			renderer.drawData(c);
		}
	}
	
	@Override
	public void drawExtras(Canvas c)
	{
		for (DataRenderer renderer : renderers)
			renderer.drawExtras(c);
	}
	
	@Override
	public void drawValues(Canvas c)
	{
		for (DataRenderer renderer : renderers)
			renderer.drawValues(c);

	}
	
	@Override
	public void drawHighlighted(Canvas c, Highlight[] indices)
	{
		// The chart is needed to look up each child's position in getAllData().
		Chart chart = chartRef.get();
		if (chart == null)
		{
			return;
		}
		
		for (DataRenderer renderer : renderers)
		{
			// A child of a type not listed below keeps data null, so dataIndex is -1 and it
			// receives only highlights whose getDataIndex() is -1.
			BarLineScatterCandleBubbleData data = null;
			
			if (renderer instanceof BarChartRenderer) {
				data = ((BarChartRenderer) renderer).barChart.getBarData();
			}
			else if (renderer instanceof LineChartRenderer) {
				data = ((LineChartRenderer) renderer).chart.getLineData();
			}
			else if (renderer instanceof CandleStickChartRenderer) {
				data = ((CandleStickChartRenderer) renderer).chart.getCandleData();
			}
			else if (renderer instanceof ScatterChartRenderer) {
				data = ((ScatterChartRenderer) renderer).chart.getScatterData();
			}
			else if (renderer instanceof BubbleChartRenderer) {
				data = ((BubbleChartRenderer) renderer).chart.getBubbleData();
			}
			
			// A highlight reaches a child only when getDataIndex() equals that child's position in getAllData(), or is
			// -1. With getAllData() holding line then bar data, getDataIndex() 1 reaches only the bar child.
			int dataIndex = data == null ? -1 : ((CombinedData) chart.getData()).getAllData().indexOf(data);
			
			highlightBuffer.clear();
			
			for (Highlight highlight : indices) {
				if (highlight.getDataIndex() == dataIndex || highlight.getDataIndex() == -1) {
					highlightBuffer.add(highlight);
				}
			}
			
			// Each child gets a fresh array copied from the shared buffer, so clearing the buffer
			// for the next child does not change what this child received.
			renderer.drawHighlighted(c, highlightBuffer.toArray(new Highlight[highlightBuffer.size()]));
		}
	}
	
	
}
