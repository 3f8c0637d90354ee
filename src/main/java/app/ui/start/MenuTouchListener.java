/*
 * Lets the user drag a view around the screen and snaps it to an edge on release. ACTION_DOWN
 * records the raw touch point, clears the drag flag and stores menuBt's height. ACTION_MOVE shifts
 * the view by the change since the last event, kept inside the screen bounds. ACTION_UP lays the
 * view against an edge. The last touch point and the drag flag live on the activity, where
 * MenuOpenListener reads the flag.
 */
package app.ui.start;

import android.view.MotionEvent;
import android.view.View;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartWebActivity;

public class MenuTouchListener implements View.OnTouchListener {
    /**
     * Read on each ACTION_DOWN and used as both the width and the height of the view when it snaps
     * to an edge.
     */
    public int buttonSize;
    public final StartWebActivity activity;

    public MenuTouchListener(StartWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x, y, left, right, top, bottom;
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                activity.isDragging = false;
                activity.lastTouchX = (int) motionEvent.getRawX();
                activity.lastTouchY = (int) motionEvent.getRawY();
                buttonSize = activity.menuBt.getHeight();
                break;

            case MotionEvent.ACTION_MOVE:
                // Change since the previous event. For example, a last point of (100,200) and a
                // new point of (130,190) give x=30 and y=-10, so the view moves 30 right and 10
                // up.
                x = (int) motionEvent.getRawX() - activity.lastTouchX;
                y = (int) motionEvent.getRawY() - activity.lastTouchY;
                // 如果移动明显 则界定移动 取消点击事件
                if (activity.lastTouchX == (int) motionEvent.getRawX() && activity.lastTouchY == (int) motionEvent.getRawY()) {
                    activity.isDragging = false;
                } else {
                    activity.isDragging = true;
                }
                left = view.getLeft() + x;
                top = view.getTop() + y;
                right = view.getRight() + x;
                bottom = view.getBottom() + y;
                // 设置左右上下四个边界值不能越界
                if (left < 0) {
                    left = 0;
                    right = left + view.getWidth();
                }
                if (right > activity.screenWidth) {
                    right = activity.screenWidth;
                    left = right - view.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + view.getHeight();
                }
                if (bottom > activity.screenHeight) {
                    bottom = activity.screenHeight;
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                // Storing the point after every move keeps the next delta relative to this event
                // rather than to the original press.
                activity.lastTouchX = (int) motionEvent.getRawX();
                activity.lastTouchY = (int) motionEvent.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                x = (int) motionEvent.getRawX() - activity.lastTouchX;
                y = (int) motionEvent.getRawY() - activity.lastTouchY;
                left = view.getLeft() + x;
                top = view.getTop() + y;
                right = view.getRight() + x;
                bottom = view.getBottom() + y;
                // 松手后贴靠最近的屏幕边缘
                if (left < activity.screenWidth / 2) {
                    if (top < 50 * 2) {
                        view.layout(left, 0, right, buttonSize);
                    } else if (bottom > activity.screenHeight - 200) {
                        view.layout(left, activity.screenHeight - buttonSize, right, activity.screenHeight);
                    } else {
                        view.layout(0, top, buttonSize, bottom);
                    }
                } else {
                    if (top < 50 * 2) {
                        view.layout(left, 0, right, buttonSize);
                    } else if (bottom > activity.screenHeight - 200) {
                        view.layout(left, activity.screenHeight - buttonSize, right, activity.screenHeight);
                    } else {
                        view.layout(activity.screenWidth - buttonSize, top, activity.screenWidth, bottom);
                    }
                }
                break;

        }
        // Returning false leaves the event unconsumed, so the view's click listener still receives
        // a tap.
        return false;
    }
}
