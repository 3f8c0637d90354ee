// Stand-in for MPAndroidChart 3.0.x renderer.BarLineScatterCandleBubbleRenderer (obfuscated
// e.e.a.a.j.c_2), with its inner XBounds (a_2).
package e.e.a.a.j;

public abstract class c_2 extends h_2 {

    /** mXBounds */
    protected a_2 Oua = new a_2();

    public c_2(e.e.a.a.a.a_2 animator, e.e.a.a.k.j_2 viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** isInBoundsX: the entry is in the set and within the phaseX share of it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean a(e.e.a.a.e.m e, e.e.a.a.h.b.b_2 set) {
        if (e == null) {
            return false;
        }
        int index = set.getEntryIndex(e);
        return index >= 0 && index < set.getEntryCount() * Lu.Gs();
    }

    /**
     * XBounds: the index range of a set's entries to draw. The chart neither zooms nor scrolls, so it
     * runs from the first entry over the phaseX share of the set.
     */
    public class a_2 {

        /** first index */
        public int min;
        /** last index */
        public int max;
        /** max - min */
        public int range;

        /** set */
        public void a(e.e.a.a.h.a.BarLineScatterCandleBubbleDataProvider chart, e.e.a.a.h.b.b_2<?> dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, Lu.Gs()));
            min = 0;
            max = (int) ((dataSet.getEntryCount() - 1) * phaseX);
            if (max < 0) {
                max = 0;
            }
            range = max - min;
        }
    }
}
