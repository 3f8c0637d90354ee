/*
 * Confirm action for the name input dialog. It copies the entered text into the name list item and
 * closes the dialog, or leaves the dialog open and shows an error toast when the field is empty.
 */
package app.news.ui;

import android.widget.EditText;

import app.util.ToastUtil;
import com.xmybao.xg.siba.R;

public final class NameInputConfirmListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    public final com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder builder;
    public final com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView detailItem;

    public NameInputConfirmListener(com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder editBuilder, com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView detailItem) {
        this.builder = editBuilder;
        this.detailItem = detailItem;
    }

    @Override
    public final void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        EditText editText = this.builder.getEditText();
        // Only the length is checked, so a name made of spaces is accepted.
        if (editText.getText().length() > 0) {
            this.detailItem.setDetailText(editText.getText());
            dialog.dismiss();
            return;
        }
        ToastUtil.INSTANCE.showResToast(R.string.user_info_error_null_name);
    }
}
