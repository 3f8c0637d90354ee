/*
 * Dialog action that only dismisses its dialog; one shared INSTANCE is used as the cancel button
 * of the name dialog.
 */
package app.news.ui;

public final class DismissClickListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
