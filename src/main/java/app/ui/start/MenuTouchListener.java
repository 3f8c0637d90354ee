package app.ui.start;

import android.view.MotionEvent;
import android.view.View;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartWebActivity;

public class MenuTouchListener implements View.OnTouchListener {
    public int menuHeight;
    public final StartWebActivity activity;

    public MenuTouchListener(StartWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x, y, left, right, top, bottom;
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                StartWebActivity.setLoading(activity, false);
                StartWebActivity.setMenuOffsetY(activity, (int) motionEvent.getRawX());
                StartWebActivity.setMenuOffsetX(activity, (int) motionEvent.getRawY());
                menuHeight = activity.menuBt.getHeight();
                break;

            case MotionEvent.ACTION_MOVE:
                x = (int) motionEvent.getRawX() - StartWebActivity.getMenuOffsetY(activity);
                y = (int) motionEvent.getRawY() - StartWebActivity.getMenuOffsetX(activity);
                // 如果移动明显 则界定移动 取消点击事件
                if (StartWebActivity.getMenuOffsetY(activity) == (int) motionEvent.getRawX() && StartWebActivity.getMenuOffsetX(activity) == (int) motionEvent.getRawY()) {
                    StartWebActivity.setLoading(activity, false);
                } else {
                    StartWebActivity.setLoading(activity, true);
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
                if (right > StartWebActivity.getScreenWidth(activity)) {
                    right = StartWebActivity.getScreenWidth(activity);
                    left = right - view.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + view.getHeight();
                }
                if (bottom > StartWebActivity.getScreenHeight(activity)) {
                    bottom = StartWebActivity.getScreenHeight(activity);
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                StartWebActivity.setMenuOffsetY(activity, (int) motionEvent.getRawX());
                StartWebActivity.setMenuOffsetX(activity, (int) motionEvent.getRawY());
                break;

            case MotionEvent.ACTION_UP:
                x = (int) motionEvent.getRawX() - StartWebActivity.getMenuOffsetY(activity);
                y = (int) motionEvent.getRawY() - StartWebActivity.getMenuOffsetX(activity);
                left = view.getLeft() + x;
                top = view.getTop() + y;
                right = view.getRight() + x;
                bottom = view.getBottom() + y;
                // 松手后贴靠最近的屏幕边缘
                if (left < StartWebActivity.getScreenWidth(activity) / 2) {
                    if (top < 50 * 2) {
                        view.layout(left, 0, right, menuHeight);
                    } else if (bottom > StartWebActivity.getScreenHeight(activity) - 200) {
                        view.layout(left, StartWebActivity.getScreenHeight(activity) - menuHeight, right, StartWebActivity.getScreenHeight(activity));
                    } else {
                        view.layout(0, top, menuHeight, bottom);
                    }
                } else {
                    if (top < 50 * 2) {
                        view.layout(left, 0, right, menuHeight);
                    } else if (bottom > StartWebActivity.getScreenHeight(activity) - 200) {
                        view.layout(left, StartWebActivity.getScreenHeight(activity) - menuHeight, right, StartWebActivity.getScreenHeight(activity));
                    } else {
                        view.layout(StartWebActivity.getScreenWidth(activity) - menuHeight, top, StartWebActivity.getScreenWidth(activity), bottom);
                    }
                }
                break;

        }
        return false;
    }
}
