// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.buffer.BarBuffer:
// four floats per bar (left, top, right, bottom) in value units, one rectangle per stack
// segment when the set is stacked.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer extends AbstractBuffer<IBarDataSet> {

    protected final boolean containsStacks;
    protected boolean inverted;
    protected float barWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount);
        this.containsStacks = containsStacks;
    }

    /** The axis is drawn upside down, so top and bottom swap. */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /** The bar width, in x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /** Fills one rectangle per drawn bar (or segment) for the first phaseX share of the entries. */
    @Override
    public void feed(IBarDataSet data) {
        // Unlike the library, which resets after filling, this stub resets before filling, so
        // index keeps the number of floats written.
        reset();
        float size = data.getEntryCount() * phaseX;
        float half = barWidth / 2f;

        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float x = e.getX();
            float[] vals = e.getYVals();

            if (!containsStacks || vals == null) {
                float y = e.getY();
                float top;
                float bottom;
                if (inverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }
                if (top > 0) {
                    top *= phaseY;
                } else {
                    bottom *= phaseY;
                }
                addBar(x - half, top, x + half, bottom);
            } else {
                float posY = 0f;
                float negY = -e.getNegativeSum();
                for (float value : vals) {
                    float y;
                    float yStart;
                    if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                        y = value;
                        yStart = y;
                    } else if (value >= 0.0f) {
                        y = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        y = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }
                    float top;
                    float bottom;
                    if (inverted) {
                        bottom = Math.max(y, yStart);
                        top = Math.min(y, yStart);
                    } else {
                        top = Math.max(y, yStart);
                        bottom = Math.min(y, yStart);
                    }
                    addBar(x - half, top * phaseY, x + half, bottom * phaseY);
                }
            }
        }
    }
}
