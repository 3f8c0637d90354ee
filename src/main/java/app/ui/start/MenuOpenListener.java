/*
 * On click of the floating button, calls updateMenuState(false) and plays menu_anim on the menu.
 * It does this only if the activity's isDragging flag is clear. MenuTouchListener sets that flag,
 * so releasing the button after a drag does not open the menu.
 */
package app.ui.start;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartWebActivity;
import com.xmybao.xg.siba.R;

public class MenuOpenListener implements View.OnClickListener {
    public final StartWebActivity activity;

    public MenuOpenListener(StartWebActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        Log.e("TAG", "------------bt click");

        if (!activity.isDragging) {
            activity.updateMenuState(false);
            Animation animation = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.menu_anim);
            activity.menu.startAnimation(animation);
        }
    }
}
