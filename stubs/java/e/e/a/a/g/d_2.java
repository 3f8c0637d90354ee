// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.highlight.Highlight (obfuscated
// e.e.a.a.g.d_2): which value is highlighted and where the renderer drew it.
package e.e.a.a.g;

public class d_2 {

    protected final float x;
    protected final float y;
    protected final int dataSetIndex;
    protected int dataIndex = -1;
    protected int stackIndex = -1;
    protected float drawX;
    protected float drawY;

    public d_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** getDataSetIndex */
    public int It() {
        return dataSetIndex;
    }

    /** getDataIndex */
    public int Ht() {
        return dataIndex;
    }

    /** getStackIndex */
    public int Jt() {
        return stackIndex;
    }

    /** setDraw: the pixel position the renderer drew the highlight at. */
    public void E(float x, float y) {
        drawX = x;
        drawY = y;
    }
}
