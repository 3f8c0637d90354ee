package app.news.ui;

import android.widget.EditText;

import app.util.ToastUtil;
import com.xmybao.xg.siba.R;

/**
 * Confirm action for the name dialog: an empty name keeps the dialog open and shows an error
 * toast.
 */
public final class NameInputConfirmListener implements e.g.a.f.a.h_2.a_2 {
    public final e.g.a.f.a.c_2.a_2 $builder;
    public final e.g.a.f.b.a_2 $detailItem;

    public NameInputConfirmListener(e.g.a.f.a.c_2.a_2 editBuilder, e.g.a.f.b.a_2 detailItem) {
        this.$builder = editBuilder;
        this.$detailItem = detailItem;
    }

    @Override
    public final void onClick(e.g.a.f.a.c_2 dialog, int index) {
        EditText editText = this.$builder.getEditText();
        // Only non-empty input is accepted; the row text changes only when the dialog closes.
        if (editText.getText().length() > 0) {
            this.$detailItem.setDetailText(editText.getText());
            dialog.dismiss();
            return;
        }
        ToastUtil.INSTANCE.showResToast(R.string.user_info_error_null_name);
    }
}
