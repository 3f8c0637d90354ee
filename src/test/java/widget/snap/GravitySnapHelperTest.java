/*
 * Checks the snap distance that GravitySnapHelper computes for a row, for both orientations of a
 * LinearLayoutManager. secondRow builds a real RecyclerView of ten 100 px rows in a 300 px square,
 * then lays it out and scrolls it. The helper therefore measures an actual laid-out child.
 */
package widget.snap;

import static org.junit.Assert.assertArrayEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GravitySnapHelperTest {

    /** Ten 100 px rows in a 300 px list, scrolled by 30 px: the second row spans 70 to 170. */
    private static View secondRow(LinearLayoutManager layout) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        // Measuring and laying out by hand gives the list its 300 px size without an activity or
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        // The list scrolls only along its layout's orientation, so the same call moves either kind
        // of list by 30 px.
        list.scrollBy(30, 30);
        return layout.findViewByPosition(1);
    }

    @Test
    public void startAndTopSnapToTheStartEdgeEndAndBottomToTheEnd() {
        LinearLayoutManager across = new LinearLayoutManager(RuntimeEnvironment.getApplication(), RecyclerView.HORIZONTAL, false);
        View row = secondRow(across);
        // START brings the row's start at 70 to the list start, a scroll of 70. END brings the
        // row's end at 170 to the list end at 300, so 170 - 300 = -130.
        assertArrayEquals(new int[]{70, 0}, new GravitySnapHelper(Gravity.START, null).calculateDistanceToFinalSnap(across, row));
        assertArrayEquals(new int[]{-130, 0}, new GravitySnapHelper(Gravity.END, null).calculateDistanceToFinalSnap(across, row));

        LinearLayoutManager down = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        row = secondRow(down);
        // Vertically the same numbers fall in the y slot, with TOP acting as START and BOTTOM as
        // END.
        assertArrayEquals(new int[]{0, 70}, new GravitySnapHelper(Gravity.TOP, null).calculateDistanceToFinalSnap(down, row));
        assertArrayEquals(new int[]{0, -130}, new GravitySnapHelper(Gravity.BOTTOM, null).calculateDistanceToFinalSnap(down, row));
    }
}
