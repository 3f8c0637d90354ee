// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.LineDataSet.
package e.e.a.a.e;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<m> implements e.e.a.a.h.b.f_2 {

    protected final List<Integer> circleColors = new ArrayList<Integer>();
    protected int circleHoleColor = Color.WHITE;
    protected float circleRadius = 4f;
    protected float circleHoleRadius = 2f;
    protected boolean drawCircleHole = true;
    protected float lineWidth = e.e.a.a.k.i_2.O(1f);

    public LineDataSet(List<m> entries, String label) {
        super(entries, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    @Override
    public int I(int index) {
        return circleColors.get(index % circleColors.size());
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    @Override
    public int wa() {
        return circleHoleColor;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    @Override
    public float cb() {
        return circleRadius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    @Override
    public float Cc() {
        return circleHoleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean Oc() {
        return drawCircleHole;
    }

    /** @param width in dp */
    public void setLineWidth(float width) {
        lineWidth = e.e.a.a.k.i_2.O(width);
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
