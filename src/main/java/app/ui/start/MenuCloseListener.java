/*
 * On click, plays the menu_scale_down animation on the activity's menu and then calls
 * updateMenuState(true).
 */
package app.ui.start;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartWebActivity;
import com.xmybao.xg.siba.R;

public class MenuCloseListener implements View.OnClickListener {
    public final StartWebActivity activity;

    public MenuCloseListener(StartWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "------------menu click");
        //菜单收缩动画
        Animation animation = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.menu_scale_down);
        // Fill-after keeps the menu in the animation's end state; without it the menu would spring
        // back to full size.
        animation.setFillAfter(true);
        activity.menu.startAnimation(animation);
        activity.updateMenuState(true);
    }
}
