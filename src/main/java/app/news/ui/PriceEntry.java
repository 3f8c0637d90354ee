/*
 * Immutable pair of an int type code and a double price.
 */
package app.news.ui;

public final class PriceEntry {

    public PriceEntry(int type, double price) {
        this.type = type;
        this.price = price;
    }

    public final int type;

    public final double price;

}
