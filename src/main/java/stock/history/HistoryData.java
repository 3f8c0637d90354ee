/*
 * Holds one price record: open, high, low, close, volume and date, plus indicator values such as
 * ma5, dif, dea, macd, k, d and j, all kept in public fields. Getters read those fields, and
 * equality and hashing use only the date, so each record stands for one point in time.
 */
package stock.history;

public class HistoryData {

    public double close;
    public double high;
    public double low;
    public double open;
    public long volume;
    public long date;
    public long amountVolume;
    public double avePrice;
    public double total;
    public double maSum;
    public double ma5;
    public double ma10;
    public double ma20;
    public double ma30;
    public double dif;
    public double dea;
    public double macd;
    public double k;
    public double d;
    public double j;

    public double getClose() {
        return close;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getOpen() {
        return open;
    }

    public long getVolume() {
        return volume;
    }

    public long getDate() {
        return date;
    }

    public double getMa5() {
        return ma5;
    }

    public double getMa10() {
        return ma10;
    }

    public double getMa20() {
        return ma20;
    }

    public double getMa30() {
        return ma30;
    }

    public double getDif() {
        return dif;
    }

    public double getMacd() {
        return macd;
    }

    public double getDea() {
        return dea;
    }

    public double getK() {
        return k;
    }

    public double getD() {
        return d;
    }

    public double getJ() {

        return j;
    }

    /**
     * Only the date is compared, so two records with the same timestamp are equal even if their
     * prices or indicators differ; a HashSet keeps one of them.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes, not instanceof, means a subclass instance is never equal to a
        // HistoryData.
        if (o == null || HistoryData.class != o.getClass()) return false;
        HistoryData hisData = (HistoryData) o;
        return date == hisData.date;
    }

    @Override public int hashCode() {
        // Folds the 64-bit date into an int by XOR of its high and low halves; for example, date =
        // (1L << 32) | 5 gives 1 ^ 5 = 4.
        return (int) (date ^ (date >>> 32));
    }

    @Override public String toString() {
        // The labels differ from the field names ("HisData", "vol", "amountVol"), so searching
        // logs by field name will miss them.
        return "HisData{" +
               "close=" +
               close +
               ", high=" +
               high +
               ", low=" +
               low +
               ", open=" +
               open +
               ", vol=" +
               volume +
               ", date=" +
               date +
               ", amountVol=" +
               amountVolume +
               ", avePrice=" +
               avePrice +
               ", total=" +
               total +
               ", maSum=" +
               maSum +
               ", ma5=" +
               ma5 +
               ", ma10=" +
               ma10 +
               ", ma20=" +
               ma20 +
               ", ma30=" +
               ma30 +
               ", dif=" +
               dif +
               ", dea=" +
               dea +
               ", macd=" +
               macd +
               ", k=" +
               k +
               ", d=" +
               d +
               ", j=" +
               j +
               '}';
    }
}
