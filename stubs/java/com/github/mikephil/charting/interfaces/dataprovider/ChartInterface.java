// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.dataprovider.ChartInterface.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {

    ChartData getData();

    /** Value labels are drawn only while the data holds fewer entries than this. */
    int getMaxVisibleCount();
}
