package app.news.ui;

/**
 * Writes the picked date into the birthday row as "year-month-day".
 */
public final class BirthdayDateSetListener implements e.k.a.a.g_2.b_2 {
    public final e.g.a.f.b.a_2 $detailItem;

    public BirthdayDateSetListener(e.g.a.f.b.a_2 detailItem) {
        this.$detailItem = detailItem;
    }

    @Override
    public final void a(e.k.a.a.g_2 datePicker, int year, int month, int day) {
        e.g.a.f.b.a_2 groupItem = this.$detailItem;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year);
        stringBuilder.append('-');
        // The month is appended exactly as the picker reports it; UserInfoUpdateTask later splits
        // this text on '-'.
        stringBuilder.append(month);
        stringBuilder.append('-');
        stringBuilder.append(day);
        groupItem.setDetailText(stringBuilder.toString());
    }
}
