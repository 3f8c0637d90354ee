/*
 * Turns an axis value into a date label by reading it as an index into the chart's mData,
 * formatted with chart.dateFormat.
 */
package app.chart.render;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import date.format.DateFormatter;

public class DateAxisFormatter implements IAxisValueFormatter {

    public final StockChart chart;

    public DateAxisFormatter(StockChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (chart.mData.isEmpty()) {
            return "";
        }

        // Negative values fall back to the first entry, and the cast below drops the fraction, so
        // 3.7 shows the date of entry 3.
        if (value < 0) {
            value = 0;
        }

        if (value < chart.mData.size()) {
            return DateFormatter.formatDate(
                    chart.mData.get((int) value).getDate(),
                    chart.dateFormat);
        }
        return "";
    }
}
