// Stand-in for MPAndroidChart 3.0.x renderer.BarLineScatterCandleBubbleRenderer, with its inner XBounds.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {

    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** The entry is in the set and within the phaseX share of it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean isInBoundsX(Entry e, IBarLineScatterCandleBubbleDataSet set) {
        if (e == null) {
            return false;
        }
        int index = set.getEntryIndex(e);
        return index >= 0 && index < set.getEntryCount() * mAnimator.getPhaseX();
    }

    /**
     * The index range of a set's entries to draw. The chart neither zooms nor scrolls, so it
     * runs from the first entry over the phaseX share of the set.
     */
    public class XBounds {

        /** first index */
        public int min;
        /** last index */
        public int max;
        /** max - min */
        public int range;

        /**
         * Ignores chart; the library takes min and max from its visible x range.
         */
        public void set(BarLineScatterCandleBubbleDataProvider chart, IBarLineScatterCandleBubbleDataSet<?> dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, mAnimator.getPhaseX()));
            min = 0;
            max = (int) ((dataSet.getEntryCount() - 1) * phaseX);
            if (max < 0) {
                max = 0;
            }
            range = max - min;
        }
    }
}
