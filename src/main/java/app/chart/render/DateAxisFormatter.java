package app.chart.render;

import date.format.DateFormatter;

public class DateAxisFormatter implements e.e.a.a.f.c_2 {

    public final StockChart chart;

    public DateAxisFormatter(StockChart chart) {
        this.chart = chart;
    }

    @Override
    public String a(float value, e.e.a.a.d.a_2 axis) {
        if (chart.mData.isEmpty()) {
            return "";
        }

        // Negative axis values map to the first date; fractions truncate, so 2.7 shows the date at
        // index 2.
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
