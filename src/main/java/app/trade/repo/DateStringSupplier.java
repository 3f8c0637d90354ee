/*
 * Lazily builds the birthday string for a profile update from year, month and day.
 */
package app.trade.repo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateStringSupplier extends Lambda<String> implements Function0<String> {

    public final int year;
    public final int month;
    public final int day;

    @Override
    public final String invoke() {
        // Year must be nonzero, month 1 to 12 and day 1 to 31, otherwise the result is ""; there
        // is no zero padding, so 5, 3, 7 gives "5-3-7".
        return (this.year != 0 && 1 <= this.month && 12 >= this.month)
                && 1 <= this.day && 31 >= this.day ? this.year + "-" + this.month + "-" + this.day : "";
    }

    public DateStringSupplier(int year, int month, int day) {
        super(0);
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
