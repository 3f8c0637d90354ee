/*
 * Forwards RecyclerView scroll-state changes to the GravitySnapHelper it was built with. Settling
 * clears snapped, and on idle the helper's fully visible edge position goes to its listener.
 */
package widget.snap;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView scroll listener for snap dispatch
 */

public class SnapScrollListener extends RecyclerView.OnScrollListener {

    private final GravitySnapHelper helper;

    public SnapScrollListener(GravitySnapHelper helper){
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_SETTLING){
            //Scroll is settling
            helper.snapped = false;
        }

        // snapped is cleared on idle only when a listener exists.
        if (newState == RecyclerView.SCROLL_STATE_IDLE){
            //Scrolling has stopped
            if (helper.listener!=null){
                int snapPos = helper.findSnapPosition(recyclerView);
                // -1 means no fully visible item, so no snap is reported.
                if (snapPos != -1){
                    helper.listener.onSnap(snapPos);
                }
                helper.snapped = false;
            }
        }
    }
}
