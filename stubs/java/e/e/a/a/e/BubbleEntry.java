// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BubbleEntry: an x, y value with a
// bubble size.
package e.e.a.a.e;

public class BubbleEntry extends m {

    protected float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
