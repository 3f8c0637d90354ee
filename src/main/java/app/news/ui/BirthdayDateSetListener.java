/*
 * Writes the date chosen in a date picker into a list item's detail text as year-month-day. The
 * month is moved from the picker's 0-based value, so year 1990, month 4, day 7 becomes "1990-5-7".
 */
package app.news.ui;

public final class BirthdayDateSetListener implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    public final com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView detailItem;

    public BirthdayDateSetListener(com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView detailItem) {
        this.detailItem = detailItem;
    }

    @Override
    public final void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePicker, int year, int month, int day) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year);
        stringBuilder.append('-');
        // The picker reports the month 0-based; UserInfoUpdateTask later splits this text on '-'.
        stringBuilder.append(month + 1);
        stringBuilder.append('-');
        stringBuilder.append(day);
        // No zero padding is added, so month and day may have one or two digits.
        this.detailItem.setDetailText(stringBuilder.toString());
    }
}
