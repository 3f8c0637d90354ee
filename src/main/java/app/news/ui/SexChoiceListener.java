/*
 * Menu click handler for the sex dialog: it puts the text of the chosen option into the list item
 * and closes the menu.
 */
package app.news.ui;

import android.content.DialogInterface;

public final class SexChoiceListener implements DialogInterface.OnClickListener {
    public final com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView detailItem;
    public final String[] options;

    public SexChoiceListener(com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView detailItem, String[] options) {
        this.detailItem = detailItem;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which indexes the same options array that built the menu, so 0 selects the first entry.
        this.detailItem.setDetailText(this.options[which]);
        dialogInterface.dismiss();
    }
}
