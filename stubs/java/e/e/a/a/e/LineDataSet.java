// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.LineDataSet: a line with its
// circle style.
package e.e.a.a.e;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<m> implements e.e.a.a.h.b.f_2 {

    protected int circleColor = Color.rgb(140, 234, 255);
    protected int circleHoleColor = Color.WHITE;
    protected float circleRadius = 4f;
    protected float circleHoleRadius = 2f;
    protected boolean drawCircleHole = true;
    protected float lineWidth = e.e.a.a.k.i_2.O(1f);

    public LineDataSet(List<m> entries, String label) {
        super(entries, label);
    }

    @Override
    public int I(int index) {
        return circleColor;
    }

    @Override
    public int wa() {
        return circleHoleColor;
    }

    @Override
    public float cb() {
        return circleRadius;
    }

    @Override
    public float Cc() {
        return circleHoleRadius;
    }

    @Override
    public boolean Oc() {
        return drawCircleHole;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
