package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import stock.history.HistoryData;

import java.util.List;

/**
 * Draws bars, optional full-height shadows, value labels and one vertical highlight line per
 * highlight. When a data set has more than one color, each bar's color follows its direction.
 */
public class BarChartRenderer extends e.e.a.a.j.c_2 {
    public e.e.a.a.h.a.a_2 barChart;

    public RectF barRect = new RectF();
    public e.e.a.a.b.b_2[] buffers;

    public Paint shadowPaint;
    public Paint borderPaint;

    public RectF shadowRect = new RectF();

    public BarChartRenderer(e.e.a.a.h.a.a_2 chart, e.e.a.a.a.a_2 animator, e.e.a.a.k.j_2 viewPortHandler) {
        super(animator, viewPortHandler);

        this.barChart = chart;

        // Lua's alpha of 120 is set after its color because setColor replaces the alpha as well;
        // in the reverse order the paint would be opaque.
        Lua = new Paint(Paint.ANTI_ALIAS_FLAG);
        Lua.setStyle(Paint.Style.FILL);
        Lua.setColor(Color.rgb(0, 0, 0));
        // set alpha after color
        Lua.setAlpha(120);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void Rt() {

        e.e.a.a.e.i_2 barData = barChart.getBarData();
        // One buffer per data set, matched by index in t and v, so this must run after the current
        // bar data is set; a data set added later has no buffer.
        buffers = new e.e.a.a.b.b_2[barData.Dt()];

        for (int i = 0; i < buffers.length; i++) {
            e.e.a.a.h.b.a_2 set = (e.e.a.a.h.b.a_2) barData.qe(i);
            // Four floats per bar, read by drawRect as left, top, right, bottom. When hc() is true
            // each entry reserves Sb() bars: 10 entries with Sb() 3 take 120 floats, otherwise 40.
            buffers[i] = new e.e.a.a.b.b_2(set.getEntryCount() * 4 * (set.hc() ? set.Sb() : 1),
                    barData.Dt(), set.hc());
        }
    }

    @Override
    public void t(Canvas c) {

        e.e.a.a.e.i_2 barData = barChart.getBarData();

        for (int i = 0; i < barData.Dt(); i++) {

            e.e.a.a.h.b.a_2 set = (e.e.a.a.h.b.a_2) barData.qe(i);

            if (set.isVisible())
                drawDataSet(c, set, i);
        }
    }

    public void drawDataSet(Canvas c, e.e.a.a.h.b.a_2 dataSet, int index) {

        e.e.a.a.k.g_2 trans = barChart.a(dataSet.rc());
        borderPaint.setColor(dataSet.da());
        borderPaint.setStrokeWidth(e.e.a.a.k.i_2.O(dataSet.Aa()));

        // The border is drawn only for a positive width.
        final boolean drawBorder = dataSet.Aa() > 0.f;

        float phaseX = Lu.Gs();
        float phaseY = Lu.Hs();

        // draw the bar shadow before the values
        if (barChart.Ka()) {
            shadowPaint.setColor(dataSet.sb());

            // Half of Ft() on each side: a width of 0.8 spans x - 0.4 to x + 0.4.
            float barWidth = barChart.getBarData().Ft() / 2.0f;

            // Rounded up and capped at the entry count: 10 entries at phaseX 0.25 give ceil(2.5) =
            // 3 shadows.
            int count = Math.min((int) Math.ceil((float) dataSet.getEntryCount() * phaseX), dataSet.getEntryCount());

            for (int i = 0; i < count; i++) {

                float x = dataSet.q(i).getX();

                shadowRect.left = x - barWidth;
                shadowRect.right = x + barWidth;

                trans.c(shadowRect);

                // Failing R skips only this bar; failing S ends the loop for every later entry.
                if (!Ku.R(shadowRect.right))
                    continue;

                if (!Ku.S(shadowRect.left))
                    break;

                shadowRect.top = Ku.iu();
                shadowRect.bottom = Ku.eu();

                c.drawRect(shadowRect, shadowPaint);
            }
        }

        // initialize the buffer
        e.e.a.a.b.b_2 buffer = buffers[index];
        buffer.B(phaseX, phaseY);
        buffer.me(index);
        buffer.Ta(barChart.b(dataSet.rc()));
        buffer.F(barChart.getBarData().Ft());
        buffer.a(dataSet);

        // Transformed in place; the loop below reads these transformed values.
        trans.b(buffer.buffer);

        // A single color is set once here. With several colors only indices 0 and 1 are used, so
        // at least two are needed.
        boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            Kua.setColor(dataSet.getColor());
        }

        // Each bar occupies four consecutive floats, hence the step of 4. A stacked entry fills one
        // bar per value, so entryIndex is the entry that owns bar j and stackLeft its bars after j.
        int entryIndex = -1;
        int stackLeft = 0;
        for (int j = 0; j < buffer.size(); j += 4) {

            if (stackLeft-- == 0) {
                entryIndex++;
                float[] vals = dataSet.hc() ? dataSet.q(entryIndex).At() : null;
                stackLeft = vals != null ? vals.length - 1 : 0;
            }

            if (!Ku.R(buffer.buffer[j + 2]))
                continue;

            if (!Ku.S(buffer.buffer[j]))
                break;

            if (!isSingleColor) {
                // Pick the color by the entry's direction: index 1 for falling bars, index 0 otherwise.
                e.e.a.a.e.b_2 entry = dataSet.q(entryIndex);
                Object data = entry.getData();
                // For HistoryData, close below open takes color 1, otherwise color 0. When open
                // and close are both 0, volume decides: above 0 takes color 0, else color 1.
                if(data != null && data instanceof HistoryData){
                    HistoryData historyData = (HistoryData) data;
                    if(historyData.getClose() < historyData.getOpen()){
                        Kua.setColor(dataSet.getColors().get(1));
                    }else{
                        Kua.setColor(dataSet.getColors().get(0));
                    }
                    if(historyData.getClose() == 0 && historyData.getOpen() == 0){
                        if(historyData.getVolume()>0){
                            Kua.setColor(dataSet.getColors().get(0));
                        }else{
                            Kua.setColor(dataSet.getColors().get(1));
                        }
                    }
                }else{
                    // Otherwise a positive y takes color 0; zero or negative takes color 1.
                    if(entry.getY() > 0 ){
                        Kua.setColor(dataSet.getColors().get(0));
                    }else{
                        Kua.setColor(dataSet.getColors().get(1));
                    }
                }


            }

            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], Kua);

            // The border reuses the fill rectangle and is drawn over it.
            if (drawBorder) {
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], borderPaint);
            }
        }
    }

    @Override
    public void v(Canvas c) {

        // if values are drawn
        if (a(barChart)) {

            List<e.e.a.a.h.b.a_2> dataSets = barChart.getBarData().Et();

            final float valueOffsetPlus = e.e.a.a.k.i_2.O(4.5f);
            boolean inverted = barChart.Ra();

            for (int i = 0; i < barChart.getBarData().Dt(); i++) {
                e.e.a.a.h.b.a_2 dataSet = dataSets.get(i);

                if (!c(dataSet))
                    continue;

                b(dataSet);

                boolean isInverted = barChart.b(dataSet.rc());

                // calculate the correct offset depending on the draw position of the value
                float valueTextHeight = e.e.a.a.k.i_2.a(Nua, "8");
                // With text height 10 and offset 4.5: Ra() false gives pos 14.5 and neg -4.5; Ra()
                // true gives pos -4.5 and neg 14.5. An inverted axis then flips them, e.g. pos
                // 14.5 becomes -24.5.
                float posOffset = (inverted ? -valueOffsetPlus : valueTextHeight + valueOffsetPlus);
                float negOffset = (inverted ? valueTextHeight + valueOffsetPlus : -valueOffsetPlus);

                if (isInverted) {
                    posOffset = -posOffset - valueTextHeight;
                    negOffset = -negOffset - valueTextHeight;
                }

                e.e.a.a.b.a_2 buffer = buffers[i];

                float phaseY = Lu.Hs();

                // Every iconsOffset obtained here is handed back through e_2.b at the end of this
                // data set, so any new early exit after this line must still reach that call.
                e.e.a.a.k.e_2 iconsOffset = e.e.a.a.k.e_2.a(dataSet.tc());
                iconsOffset.x = e.e.a.a.k.i_2.O(iconsOffset.x);
                iconsOffset.y = e.e.a.a.k.i_2.O(iconsOffset.y);

                if (!dataSet.hc()) {

                    // The float count is scaled by Gs(): 40 floats at Gs() 0.5 give j below 20,
                    // which is the first 5 bars.
                    for (int j = 0; j < buffer.buffer.length * Lu.Gs(); j += 4) {

                        float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;

                        if (!Ku.S(x))
                            break;

                        // make sure the lines don't do shitty things outside bounds
                        if (!Ku.V(buffer.buffer[j + 1]) || !Ku.R(x))
                            continue;

                        // Without stacks one entry maps to one bar, so the entry index is j / 4.
                        int val = j/4;

                        e.e.a.a.e.b_2 entry = dataSet.q(val);
                        float val2 = entry.getY();

                        if (dataSet.jc())
                            a(c, dataSet.Ta(), val2,
                                    entry, i, x, val2 >= 0 ?
                                            (buffer.buffer[j + 1] + posOffset) :
                                            (buffer.buffer[j + 3] + negOffset), dataSet.y(val));

                        if (entry.getIcon() != null && dataSet.qa() ) {

                            Drawable icon = entry.getIcon();

                            float px = x;
                            float py = val2 >= 0 ?
                                    (buffer.buffer[j + 1] + posOffset) :
                                    (buffer.buffer[j + 3] + negOffset);

                            px += iconsOffset.x;
                            py += iconsOffset.y;

                            e.e.a.a.k.i_2.a(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }

                    }

                } else {

                    e.e.a.a.k.g_2 trans = barChart.a(dataSet.rc());

                    int bufferIndex = 0;
                    int index = 0;

                    while (index < dataSet.getEntryCount() * Lu.Gs()) {
                        e.e.a.a.e.b_2 entry = dataSet.q(index);

                        float[] vals = entry.At();

                        float x = (buffer.buffer[bufferIndex] + buffer.buffer[bufferIndex + 2]) / 2f;

                        int color = dataSet.y(index);

                        // we still draw stacked bars, but there is one
                        // non-stacked
                        // in between
                        if (vals == null) {

                            if (!Ku.S(x))
                                break;

                            // make sure the lines don't do shitty things outside
                            // bounds
                            if (!Ku.V(buffer.buffer[bufferIndex + 1])
                                    || !Ku.R(x)) {
                                // Both counters advance before continuing; otherwise the loop
                                // would never end.
                                bufferIndex += 4;
                                index++;
                                continue;
                            }

                            if (dataSet.jc())
                                a(c, dataSet.Ta(), entry.getY(), entry, i, x,
                                        buffer.buffer[bufferIndex + 1] +
                                                (entry.getY() >= 0 ? posOffset : negOffset), color);

                            if(entry.getIcon() != null && dataSet.qa() ) {

                                Drawable icon = entry.getIcon();

                                float px = x;
                                float py = (entry.getY() >= 0) ?
                                        (buffer.buffer[bufferIndex + 1] + posOffset) :
                                        (buffer.buffer[bufferIndex + 1] + negOffset);

                                px += iconsOffset.x;
                                py += iconsOffset.y;

                                e.e.a.a.k.i_2.a(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                            }
                        } else {

                            // Only the odd (y) slots are filled; the label x comes from the bar
                            // buffer.
                            float[] transformed = new float[vals.length * 2];

                            float posY = 0f;
                            // Positive segments stack upward from 0 and negative ones downward
                            // from -yt(). For vals [2, -1, 3] with yt() 1, the label heights are
                            // 2, -1 and 5.
                            float negY = -entry.yt();

                            for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {

                                float value = vals[idx];
                                float y;

                                if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                                    // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                                    y = value;
                                } else if (value >= 0.0f) {
                                    posY += value;
                                    y = posY;
                                } else {
                                    y = negY;
                                    negY -= value;
                                }

                                transformed[k + 1] = y * phaseY;
                            }

                            trans.b(transformed);

                            for (int k = 0; k < transformed.length; k += 2) {

                                float val = vals[k / 2];
                                // Uses the final posY and negY: zeros go below only when there are
                                // positive segments and negY has returned to 0; negative values
                                // always go below.
                                boolean drawBelow = (val == 0.0f && negY == 0.0f && posY > 0.0f) || val < 0.0f;
                                float y = transformed[k + 1] + (drawBelow ? negOffset : posOffset);

                                if (!Ku.S(x))
                                    break;

                                if (!Ku.V(y) || !Ku.R(x))
                                    continue;

                                if (dataSet.jc())
                                    a(c, dataSet.Ta(), vals[k / 2], entry, i, x, y, color);

                                if(entry.getIcon() != null && dataSet.qa()) {

                                    Drawable icon = entry.getIcon();

                                    e.e.a.a.k.i_2.a(c, icon,
                                            (int)(x + iconsOffset.x),
                                            (int)(y + iconsOffset.y),
                                            icon.getIntrinsicWidth(),
                                            icon.getIntrinsicHeight());
                                }
                            }
                        }

                        // A stacked entry used four floats per segment, while a plain entry used
                        // four in total.
                        bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4 * vals.length;
                        index++;
                    }
                }

                e.e.a.a.k.e_2.b(iconsOffset);
            }
        }
    }

    /**
     * Builds the bar rectangle x ± half width from y1 to y2, then transforms it into barRect in
     * place, using Hs().
     */
    public void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, e.e.a.a.k.g_2 trans) {

        float left = x - barWidthHalf;
        float right = x + barWidthHalf;
        float top = y1;
        float bottom = y2;

        barRect.set(left, top, right, bottom);

        trans.a(barRect, Lu.Hs());
    }

    @Override
    public void a(Canvas c, e.e.a.a.g.d_2[] indices) {

        e.e.a.a.e.a_2 barData = barChart.getBarData();

        for (e.e.a.a.g.d_2 high : indices) {

            e.e.a.a.h.b.a_2 set = barData.qe(high.It());

            // Highlights pointing at a missing data set, or at one failing wc(), are ignored.
            if (set == null || !set.wc())
                continue;

            float y1;
            float y2;

            e.e.a.a.e.b_2 entry = set.a(high.getX(), high.getY());

            if (!a(entry, set))
                continue;

            e.e.a.a.k.g_2 trans = barChart.a(set.rc());

            Lua.setColor(set.nc());
            Lua.setAlpha(set.Zb());

            // Stack ranges apply only when Jt() names a segment and the entry is stacked.
            boolean isStack = (high.Jt() >= 0 && entry.hc()) ? true : false;

            if (isStack) {

                // When ib() is true the whole stack from zt() to -yt() is used; otherwise only the
                // segment Jt().
                if (barChart.ib()) {

                    y1 = entry.zt();
                    y2 = -entry.yt();

                } else {
                    e.e.a.a.g.g_2 range = entry.getRanges()[high.Jt()];

                    y1 = range.eua;
                    y2 = range.fua;
                }

            } else {
                y1 = entry.getY();
                y2 = 0.f;
            }

            prepareBarHighlight(entry.getX(), y1, y2, barData.Ft() / 2f, trans);

            // Records the top center of the final rectangle as the highlight point.
            setHighlightPoint(high, barRect);

            Lua.setStrokeWidth(e.e.a.a.k.i_2.O(1f));
            // A 1-unit-wide line at the bar's center, from the content bottom up to y 0.
            c.drawLine(barRect.centerX(), Ku.getContentRect().bottom, barRect.centerX(), 0, Lua);
        }
    }

    @Override
    public void u(Canvas c) {

    }

    public void setHighlightPoint(e.e.a.a.g.d_2 high, RectF rect){
        high.E(rect.centerX(), rect.top);
    }
}
