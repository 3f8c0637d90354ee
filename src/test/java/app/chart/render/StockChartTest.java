/*
 * Checks that StockChart, given four days of data, draws volume bars and a close line onto a real
 * bitmap. The test builds the combined bar and line data by hand from the chart's own day list. It
 * draws through a Canvas subclass that records every String passed to drawText, then reads pixels
 * back. The pixels checked are the axis labels, one point inside each bar, one on the ring round
 * the last close, and one near the top edge before and after a bar is highlighted.
 */
package app.chart.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stock.history.HistoryData;

/** A StockChart of rising and falling days draws through the app's renderers onto real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockChartTest {

    /**
     * The expected bar colours; the loop below pairs each day with RISE or FALL by its own open
     * and close.
     */
    private static final int RISE = Color.RED;
    private static final int FALL = Color.GREEN;

    /**
     * Only date, open, close and volume are set; every other field keeps its default.
     */
    private static HistoryData day(int dayOfMay, double open, double close, long volume) {
        HistoryData day = new HistoryData();
        // Midnight of that day in the default time zone, in milliseconds.
        day.date = new GregorianCalendar(2024, Calendar.MAY, dayOfMay).getTimeInMillis();
        day.open = open;
        day.close = close;
        day.volume = volume;
        return day;
    }

    /** Draws the chart into bitmap and returns the texts it drew. */
    private static List<String> draw(StockChart chart, Bitmap bitmap) {
        List<String> texts = new ArrayList<String>();
        // An anonymous subclass records each drawText(String, x, y, paint) call and then draws it
        // normally. Texts drawn through the other drawText overloads are not recorded.
        chart.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    @Test
    public void barsTakeTheDaysColoursUnderADateAxisAndAHighlightDrawsItsLine() {
        StockChart chart = new StockChart(RuntimeEnvironment.getApplication());
        // every volume is positive: only each day's open and close tell rising from falling
        chart.mData.addAll(Arrays.asList(day(6, 10, 11, 200), day(7, 11, 10.5, 300),
                day(8, 10.5, 11.5, 250), day(9, 11.5, 11, 100)));
        // The x of each entry is the list index, so axis position i maps back to
        // chart.mData.get(i). The HistoryData object rides along as the entry's data.
        List<BarEntry> bars = new ArrayList<BarEntry>();
        List<Entry> closes = new ArrayList<Entry>();
        for (int i = 0; i < chart.mData.size(); i++) {
            HistoryData day = chart.mData.get(i);
            bars.add(new BarEntry(i, day.getVolume(), day));
            closes.add(new Entry(i, (float) day.getClose()));
        }
        BarDataSet volume = new BarDataSet(bars, "VOL");
        volume.setColors(RISE, FALL);
        // Volumes hang on the right axis and closes on the left, so each is turned into pixels
        // through its own axis transformer below.
        volume.setAxisDependency(AxisDependency.RIGHT);
        LineDataSet close = new LineDataSet(closes, "CLOSE");
        close.setColors(Color.BLUE);
        CombinedData data = new CombinedData();
        data.setData(new BarData(volume));
        data.setData(new LineData(close));
        chart.setData(data);
        // The layout gives the chart its 400x300 size before drawing, matching the bitmaps below.
        chart.layout(0, 0, 400, 300);

        Bitmap plain = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        List<String> texts = draw(chart, plain);
        // Passing the full list as the message shows every drawn text when a label is missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("05-06", "05-07", "05-08", "05-09")));

        // Days in order: 10 to 11 rises, 11 to 10.5 falls, 10.5 to 11.5 rises, 11.5 to 11 falls,
        // giving this alternating list.
        int[] colours = {RISE, FALL, RISE, FALL};
        for (int i = 0; i < colours.length; i++) {
            Transformer right = chart.getTransformer(AxisDependency.RIGHT);
            // Half of any positive volume lies inside its bar. For the first day, volume 200, the
            // pixel read is at value 100 on the right axis, at bar centre x = 0.
            int middle = (int) right.pixelY(chart.mData.get(i).getVolume() / 2f);
            assertEquals("bar " + i, colours[i], plain.getPixel((int) right.pixelX(i), middle));
        }
        // the last close gets a ring of the circle colour, 8px out, round a 4px hole
        float lastX = chart.getTransformer(AxisDependency.LEFT).pixelX(3);
        float lastY = chart.getTransformer(AxisDependency.LEFT).pixelY(11);
        // A point 6px right of the last close, at value 11, lies between the hole and the ring's
        // outer edge, so it must carry the circle colour.
        assertEquals(close.getCircleColor(0), plain.getPixel((int) lastX + 6, (int) lastY));

        // the bar highlight reaches above the content rect, where nothing else draws
        int highlightX = (int) chart.getTransformer(AxisDependency.RIGHT).pixelX(1);
        // Before any highlight the pixel at y = 2 over the second bar is fully transparent.
        assertEquals(0, Color.alpha(plain.getPixel(highlightX, 2)));
        // This highlights x = 1, the second day with volume 300, in data set 0.
        chart.highlightValues(new Highlight[]{new Highlight(1, 300, 0)});
        // A fresh bitmap, so pixels from the first drawing cannot affect the check.
        Bitmap lit = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        draw(chart, lit);
        assertTrue(Color.alpha(lit.getPixel(highlightX, 2)) > 0);
    }
}
