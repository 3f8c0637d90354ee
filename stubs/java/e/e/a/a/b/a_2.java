// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.buffer.AbstractBuffer (obfuscated
// e.e.a.a.b.a_2): a float array a renderer fills with values and then transforms to pixels in place.
package e.e.a.a.b;

public abstract class a_2<T> {

    public final float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int dataSetIndex;
    protected final int dataSetCount;

    public a_2(int size, int dataSetCount) {
        buffer = new float[size];
        this.dataSetCount = dataSetCount;
    }

    /** setPhases */
    public void B(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** setDataSet: index of the data set this buffer is filled for. */
    public void me(int index) {
        dataSetIndex = index;
    }

    /** Number of floats the last feed filled. */
    public int size() {
        return index;
    }

    public void reset() {
        index = 0;
    }

    /** feed: fills the buffer from data. */
    public abstract void a(T data);
}
