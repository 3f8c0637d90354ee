/*
 * Snaps a RecyclerView so that an item lines up with the start, end, top or bottom edge set in the
 * constructor. findSnapView chooses the target view and calculateDistanceToFinalSnap measures how
 * far to scroll to it, both through lazily created OrientationHelpers. attachToRecyclerView reads
 * the layout direction into rtl, which flips the start and end math, and registers a
 * SnapScrollListener when a listener exists. On idle, that listener reports findSnapPosition, and
 * snapped tracks whether a target was last found.
 */
package widget.snap;

import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public class GravitySnapHelper extends LinearSnapHelper {

    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    public int gravity;
    public boolean snapped;
    public boolean rtl;

    public SnapListener listener;
    /**
     * Registered only if listener is non-null when attachToRecyclerView runs; setting a listener
     * later has no effect on an attached view.
     */
    public RecyclerView.OnScrollListener scrollListener = new SnapScrollListener(this);

    /**
     * Constructor
     *
     * @param gravity Gravity
     * @param listener SnapListener
     */
    public GravitySnapHelper(int gravity, SnapListener listener){
        // Values are checked by equality, so combined flags such as START | TOP are rejected.
        if (gravity == Gravity.START
            || gravity == Gravity.END
            || gravity == Gravity.BOTTOM
            || gravity == Gravity.TOP){
            this.gravity = gravity;
            this.listener = listener;
        } else {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // out[0] is the horizontal distance and out[1] the vertical one. On each axis, any gravity
        // other than START or TOP falls through to end alignment.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (this.gravity == Gravity.START) {
                out[0] = this.distanceToStart(targetView, this.getHorizontalHelper(layoutManager),false);
            } else {
                out[0] = this.distanceToEnd(targetView, this.getHorizontalHelper(layoutManager),false);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (this.gravity == Gravity.TOP) {
                out[1] = this.distanceToStart(targetView, this.getVerticalHelper(layoutManager),false);
            } else {
                out[1] = this.distanceToEnd(targetView, this.getVerticalHelper(layoutManager),false);
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Returns the view to snap to if possible.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Layout managers other than LinearLayoutManager get null, which means no snap.
        View snapView = null;
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.TOP){
                snapView = this.findStartView(layoutManager, this.getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.BOTTOM) {
                snapView = this.findEndView(layoutManager, this.getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.START) {
                snapView = this.findStartView(layoutManager, this.getHorizontalHelper(layoutManager));
            } else if (gravity == Gravity.END){
                snapView = this.findEndView(layoutManager, this.getHorizontalHelper(layoutManager));
            }
        }
        // SnapScrollListener clears this flag again when scrolling settles or goes idle.
        this.snapped = snapView != null;
        return snapView;
    }


    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            if (gravity == Gravity.START || gravity == Gravity.END) {
                // getLayoutDirection needs API 17, so on older versions rtl stays false and
                // layouts are treated as left-to-right.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Configuration config = recyclerView.getContext().getResources().getConfiguration();
                    rtl = config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                }
            }

            //Listen scrolls (for SnapListener)
            if (listener != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
        // Called for null too, which lets the base class detach from a previous view.
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Created once from the first layout manager seen and reused after that.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }

    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstChild = linearLayoutManager.findFirstVisibleItemPosition();
            // A -1 from findFirstVisibleItemPosition() yields null before anything is measured.
            if (firstChild == -1) {
                return null;
            }

            final View child = layoutManager.findViewByPosition(firstChild);
            // Gives the share of the first child scrolled past the start edge; for example, LTR,
            // decorated start 60 and measurement 100 give 0.6, so the child itself is kept, while
            // a start of -30 gives -0.3 and the next item is chosen.
            float offset = this.rtl ?
                    (float) (helper.getTotalSpace() - helper.getDecoratedEnd(child))/helper.getDecoratedMeasurement(child)
                    : (float) helper.getDecoratedStart(child)/helper.getDecoratedMeasurement(child);

            // When findLastCompletelyVisibleItemPosition() equals the final adapter position, null is returned whatever the offset.
            boolean isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount()-1;

            //We are far from start, so include current page
            if (offset > .5f && !isLastItem) {
                return child;
            } else if (isLastItem) {
                //If we are at the end don't go over the limit
                return null;
            } else {
                // findViewByPosition returns null when that position is not laid out, which
                // cancels the snap.
                return layoutManager.findViewByPosition(firstChild +1);
            }
        }
        return null;
    }

    public final View findEndView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            int lastChild = linearLayoutManager.findLastVisibleItemPosition();
            if (lastChild == -1) {
                return null;
            }

            final View child = layoutManager.findViewByPosition(lastChild);
            // This mirrors findStartView: rtl swaps the numerators, and findFirstCompletelyVisibleItemPosition() equal to 0 yields
            // null.
            float offset = this.rtl ?
                    (float) helper.getDecoratedStart(child) / helper.getDecoratedMeasurement(child)
                    : (float) (helper.getTotalSpace() - helper.getDecoratedEnd(child)) / helper.getDecoratedMeasurement(child);

            // When the first item is fully visible, snapping to the end must not pull the list
            // back past its beginning.
            boolean isFirstItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;

            //We are far from end, so include current page
            if (offset > .5f && !isFirstItem) {
                return child;
            } else if (isFirstItem) {
                //If we are at the start don't go over the limit
                return null;
            } else {
                // The view before the last visible one is chosen when the last one is mostly
                // hidden past the end edge.
                return layoutManager.findViewByPosition(lastChild-1);
            }
        }
        return null;
    }

    /**
     * In LTR, returns decorated start minus start padding; for example, start 40 and padding 16
     * give 24 pixels to scroll forward. In RTL, it defers to distanceToEnd with fromStart true,
     * and that flag stops the two methods calling each other forever.
     */
    public final int distanceToStart(View targetView, OrientationHelper helper, boolean fromEnd) {
        if (!rtl || fromEnd) {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return this.distanceToEnd(targetView, helper, true);
    }

    /**
     * Mirrors distanceToStart: the flag forces the direct end-edge formula, so an RTL call makes
     * one hop and then returns.
     */
    public final int distanceToEnd(View targetView, OrientationHelper helper, boolean fromStart) {
        if (!rtl || fromStart) {
            return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        }
        return this.distanceToStart(targetView, helper, true);
    }

    /**
     * Reports the fully visible item at the gravity edge, or -1 when there is none or the layout
     * manager is not linear.
     */
    public final int findSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.START || gravity == Gravity.TOP) {
                return ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
            } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                return ((LinearLayoutManager)layoutManager).findLastCompletelyVisibleItemPosition();
            }
        }
        return -1;
    }

    /** Interface to listen for a snap event */
    public interface SnapListener {
        /**
         * Handles logic on snap event
         * @param position Position snapped
         */
        void onSnap(int position);
    }

}
