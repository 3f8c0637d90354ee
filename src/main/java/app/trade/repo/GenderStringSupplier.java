/*
 * Lazily yields the gender text sent with a profile update.
 */
package app.trade.repo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GenderStringSupplier extends Lambda<String> implements Function0<String> {

    public final char gender;

    @Override
    public final String invoke() {
        // Only the two accepted characters pass through, as a one-character string; any other char
        // gives "".
        return this.gender != '男' && this.gender != '女' ? "" : String.valueOf(this.gender);
    }

    public GenderStringSupplier(char gender) {
        super(0);
        this.gender = gender;
    }
}
