package app.chart.render;

import android.graphics.Canvas;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every drawing pass to child renderers kept in the chart's draw order, so a later child
 * draws over an earlier one.
 */
public class CombinedChartRenderer extends e.e.a.a.j.h_2
{
	
	public List<e.e.a.a.j.h_2> renderers = new ArrayList<e.e.a.a.j.h_2>(5);
	/**
	 * Held weakly so this renderer does not keep the chart alive; each use has to handle a null
	 * result.
	 */
	public WeakReference<e.e.a.a.c.f_2> chartRef;
	public List<e.e.a.a.g.d_2> highlightBuffer = new ArrayList<e.e.a.a.g.d_2>();
	/**
	 * constructor
	 *
	 * @param chart
	 * 		the combined-chart this renderer handles
	 * @param animator
	 * @param viewPortHandler
	 */
	public CombinedChartRenderer(e.e.a.a.c.g_2 chart, e.e.a.a.a.a_2 animator, e.e.a.a.k.j_2 viewPortHandler) {
		super(animator, viewPortHandler);
		
		chartRef = new WeakReference<e.e.a.a.c.f_2>(chart);
		createRenderers();
	}
	@Override
	public void Rt() {
		for (e.e.a.a.j.h_2 renderer : renderers) {
			renderer.Rt();
		}
	}
	
	/** Create the individual renderers needed for this combined-renderer in the correct drawOrder. */
	public void createRenderers()
	{
		// Cleared first so repeated calls never duplicate children; if the chart is already gone
		// the list stays empty and every pass draws nothing.
		renderers.clear();
		e.e.a.a.c.g_2 chart = (e.e.a.a.c.g_2) chartRef.get();
		if (chart == null)
		{
			return;
		}
		
		// A data type whose data is null at this moment gets no child, so the list only reflects
		// the data present when this runs.
		for (e.e.a.a.c.g_2.a_2 orderId : chart.getDrawOrder())
		{
			switch (orderId)
			{
				case BAR:
					if (chart.getBarData() != null)
						renderers.add(new BarChartRenderer(chart, Lu, Ku));
					break;
				case BUBBLE:
					if (chart.getBubbleData() != null)
						renderers.add(new BubbleChartRenderer(chart, Lu, Ku));
					break;
				case LINE:
					if (chart.getLineData() != null)
						renderers.add(new LineChartRenderer(chart, Lu, Ku));
					break;
				case CANDLE:
					if (chart.getCandleData() != null)
						renderers.add(new CandleStickChartRenderer(chart, Lu, Ku));
					break;
				case SCATTER:
					if (chart.getScatterData() != null)
						renderers.add(new ScatterChartRenderer(chart, Lu, Ku));
					break;
			}
		}
	}
	
	@Override
	public void t(Canvas c)
	{
		for (e.e.a.a.j.h_2 renderer : renderers)
		{
			renderer.t(c);
		}
	}
	
	@Override
	public void u(Canvas c)
	{
		for (e.e.a.a.j.h_2 renderer : renderers)
			renderer.u(c);
	}
	
	@Override
	public void v(Canvas c)
	{
		for (e.e.a.a.j.h_2 renderer : renderers)
			renderer.v(c);

	}
	
	@Override
	public void a(Canvas c, e.e.a.a.g.d_2[] indices)
	{
		e.e.a.a.c.f_2 chart = chartRef.get();
		if (chart == null)
		{
			return;
		}
		
		for (e.e.a.a.j.h_2 renderer : renderers)
		{
			// A child of a type not listed below keeps data null, so dataIndex is -1 and it
			// receives only highlights whose Ht is -1.
			e.e.a.a.e.c_2 data = null;
			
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
			
			// A highlight reaches a child only when Ht equals that child's position in Gt(), or is
			// -1. With Gt() holding line then bar data, Ht 1 reaches only the bar child.
			int dataIndex = data == null ? -1 : ((e.e.a.a.e.j_2) chart.getData()).Gt().indexOf(data);
			
			// One buffer is reused for all children, so a fresh array is handed to each child.
			highlightBuffer.clear();
			
			for (e.e.a.a.g.d_2 highlight : indices) {
				if (highlight.Ht() == dataIndex || highlight.Ht() == -1) {
					highlightBuffer.add(highlight);
				}
			}
			
			renderer.a(c, highlightBuffer.toArray(new e.e.a.a.g.d_2[highlightBuffer.size()]));
		}
	}
	
	
}
