/*
 * Defines a fixed list of chart periods, each pairing a numeric id, a short label and a length in
 * milliseconds, plus one extra default period kept outside that list. Period is a value type whose
 * equality, hash and text form all use id, text and time together.
 */
package app.chart;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChartPeriods {

    /**
     * Ids run 0 to 8 in list order, from 15 seconds (15000 ms) up to one day (86400000 ms), and
     * ChartSettings looks a stored id up in this list.
     */
    public final List<Period> periods = CollectionsKt.listOf(new Period[]{new Period(0, "15s", TimeUnit.SECONDS.toMillis(15)), new Period(1, "1m", TimeUnit.MINUTES.toMillis(1)), new Period(2, "5m", TimeUnit.MINUTES.toMillis(5)), new Period(3, "10m", TimeUnit.MINUTES.toMillis(10)), new Period(4, "15m", TimeUnit.MINUTES.toMillis(15)), new Period(5, "30m", TimeUnit.MINUTES.toMillis(30)), new Period(6, "1h", TimeUnit.HOURS.toMillis(1)), new Period(7, "4h", TimeUnit.HOURS.toMillis(4)), new Period(8, "1d", TimeUnit.DAYS.toMillis(1))});

    /**
     * Its id 9 matches no entry in periods, so a lookup by id in that list never finds it.
     */
    public final ChartPeriods.Period defaultPeriod = new Period(9, "5s", TimeUnit.SECONDS.toMillis(5));

    public ChartPeriods() {
    }

    public static final class Period {

        public final long timeMs;
        public final int id;
        public final String text;

        public Period(int id, String text, long timeMs) {
            this.id = id;
            this.text = text;
            this.timeMs = timeMs;
        }

        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            if (o instanceof Period) {
                Period period = (Period) o;
                if (this.id == period.id && Intrinsics.areEqual(this.text, period.text) && this.timeMs == period.timeMs) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public int hashCode() {

            // Combines id, text and timeMs by multiplying by 31 at each step, with a null text
            // counting as 0, so periods that are equal under equals share a hash.
            int result = this.id * 31;
            String text = this.text;
            return ((result + (text != null ? text.hashCode() : 0)) * 31) + Long.hashCode(this.timeMs);
        }

        @Override
        public String toString() {

            StringBuilder outline = new StringBuilder("Period(id=");
            outline.append(this.id);
            outline.append(", text=");
            outline.append(this.text);
            outline.append(", timeMs=");
            outline.append(this.timeMs);
            outline.append(")");
            return outline.toString();
        }
    }
}
