// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.dataprovider.ChartInterface.
package e.e.a.a.h.a;

public interface ChartInterface {

    e.e.a.a.e.i_2 getData();

    /** Value labels are drawn only while the data holds fewer entries than this. */
    int getMaxVisibleCount();
}
