// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.renderer.DataRenderer (obfuscated
// e.e.a.a.j.h_2): the paints and passes every data renderer has.
package e.e.a.a.j;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class h_2 {

    /** mAnimator */
    protected e.e.a.a.a.a_2 Lu;
    /** mViewPortHandler */
    protected e.e.a.a.k.j_2 Ku;
    /** mRenderPaint: fills bars, candles, lines */
    protected Paint Kua;
    /** mHighlightPaint */
    protected Paint Lua;
    /** mValuePaint: value labels, centred */
    protected Paint Nua;

    public h_2(e.e.a.a.a.a_2 animator, e.e.a.a.k.j_2 viewPortHandler) {
        this.Lu = animator;
        this.Ku = viewPortHandler;

        Kua = new Paint(Paint.ANTI_ALIAS_FLAG);
        Kua.setStyle(Paint.Style.FILL);

        Nua = new Paint(Paint.ANTI_ALIAS_FLAG);
        Nua.setColor(Color.rgb(63, 63, 63));
        Nua.setTextAlign(Paint.Align.CENTER);
        Nua.setTextSize(e.e.a.a.k.i_2.O(9f));

        Lua = new Paint(Paint.ANTI_ALIAS_FLAG);
        Lua.setStyle(Paint.Style.STROKE);
        Lua.setStrokeWidth(2f);
        Lua.setColor(Color.rgb(255, 187, 115));
    }

    /** isDrawingValuesAllowed: fewer entries than the chart's max visible count. */
    protected boolean a(e.e.a.a.h.a.ChartInterface chart) {
        return chart.getData() != null && chart.getData().getEntryCount() < chart.getMaxVisibleCount();
    }

    /** shouldDrawValues: the set is visible and draws values or icons. */
    protected boolean c(e.e.a.a.h.b.e_2 set) {
        return set.isVisible() && (set.jc() || set.qa());
    }

    /** applyValueTextStyle */
    protected void b(e.e.a.a.h.b.e_2 set) {
        Nua.setTextSize(set.getValueTextSize());
    }

    /** drawValue: the formatted value centred at x on baseline y. */
    public void a(Canvas c, e.e.a.a.f.IValueFormatter formatter, float value, e.e.a.a.e.m entry,
                  int dataSetIndex, float x, float y, int color) {
        Nua.setColor(color);
        c.drawText(formatter.getFormattedValue(value, entry, dataSetIndex, Ku), x, y, Nua);
    }

    /** initBuffers: called after new data is set. */
    public abstract void Rt();

    /** drawData */
    public abstract void t(Canvas c);

    /** drawValues */
    public abstract void v(Canvas c);

    /** drawExtras */
    public abstract void u(Canvas c);

    /** drawHighlighted */
    public abstract void a(Canvas c, e.e.a.a.g.d_2[] indices);
}
