/*
 * Builds a fixed list of twelve chart time intervals, from one minute to four hours, each with a
 * short label, a longer label and a length in milliseconds. Labels come from formatted Android
 * string resources through four helpers that read the stored context, so the context must be
 * assigned before the list is built. TimeInterval is a value type compared, hashed and printed by
 * all four of its fields, and TimeMode names two ways a time can be given.
 */
package app.chart;

import android.content.Context;

import app.StringIds;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TimeIntervals {

    public final Context context;

    /**
     * Ids 0 to 11 follow list order, and ChartSettings takes entry 0 as its starting interval.
     */
    public final List<TimeIntervals.TimeInterval> intervals;

    public TimeIntervals(Context context) {
        // Must run before the list below is built, because every label helper reads this field.
        this.context = context;
        // Entry 3, for example, is 5 minutes, 300000 ms, labelled by shortMinutes(5) and
        // fullMinutes(5). Entry 8 builds its long label from the full_d_hour resource with the
        // number 1 passed directly, instead of through fullHours, so it uses a different resource
        // than entries 9 to 11.
        this.intervals = CollectionsKt.listOf(new TimeIntervals.TimeInterval[]{new TimeIntervals.TimeInterval(0, shortMinutes(1), fullMinutes(1), TimeUnit.MINUTES.toMillis(1L)), new TimeIntervals.TimeInterval(1, shortMinutes(2), fullMinutes(2), TimeUnit.MINUTES.toMillis(2L)), new TimeIntervals.TimeInterval(2, shortMinutes(3), fullMinutes(3), TimeUnit.MINUTES.toMillis(3L)), new TimeIntervals.TimeInterval(3, shortMinutes(5), fullMinutes(5), TimeUnit.MINUTES.toMillis(5L)), new TimeIntervals.TimeInterval(4, shortMinutes(10), fullMinutes(10), TimeUnit.MINUTES.toMillis(10L)), new TimeIntervals.TimeInterval(5, shortMinutes(15), fullMinutes(15), TimeUnit.MINUTES.toMillis(15L)), new TimeIntervals.TimeInterval(6, shortMinutes(30), fullMinutes(30), TimeUnit.MINUTES.toMillis(30L)), new TimeIntervals.TimeInterval(7, shortMinutes(45), fullMinutes(45), TimeUnit.MINUTES.toMillis(45L)), new TimeIntervals.TimeInterval(8, shortHours(1), context.getString(StringIds.full_d_hour, new Object[]{1}), TimeUnit.HOURS.toMillis(1L)), new TimeIntervals.TimeInterval(9, shortHours(2), fullHours(2), TimeUnit.HOURS.toMillis(2L)), new TimeIntervals.TimeInterval(10, shortHours(3), fullHours(3), TimeUnit.HOURS.toMillis(3L)), new TimeIntervals.TimeInterval(11, shortHours(4), fullHours(4), TimeUnit.HOURS.toMillis(4L))});
    }

    public final String shortHours(int hours) {

        // Formats the short_d_hours resource with the hour count as its single argument. The check
        // that follows throws if the lookup returns null, so a caller only ever gets a non-null
        // label.
        String string = this.context.getString(StringIds.short_d_hours, Integer.valueOf(hours));

        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.string.short_d_hours, this)");
        return string;
    }

    public final String fullHours(int hours) {

        String string = this.context.getString(StringIds.full_d_hours, Integer.valueOf(hours));

        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.string.full_d_hours, this)");
        return string;
    }

    /**
     * The minute helpers mirror the hour ones, using short_d_minutes and full_d_minutes as the
     * format resources.
     */
    public final String shortMinutes(int minutes) {

        String string = this.context.getString(StringIds.short_d_minutes, Integer.valueOf(minutes));

        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.s…ng.short_d_minutes, this)");
        return string;
    }

    public final String fullMinutes(int minutes) {

        String string = this.context.getString(StringIds.full_d_minutes, Integer.valueOf(minutes));

        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.s…ing.full_d_minutes, this)");
        return string;
    }

    /**
     * text holds the short label and bigText the longer one, matching the order in which the list
     * passes them.
     */
    public static final class TimeInterval {

        public final int id;
        public final String text;
        public final String bigText;
        public final long timeMillis;

        public TimeInterval(int id, String text, String bigText, long timeMillis) {
            this.id = id;
            this.text = text;
            this.bigText = bigText;
            this.timeMillis = timeMillis;
        }

        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            if (o instanceof TimeInterval) {
                TimeInterval timeInterval = (TimeInterval) o;
                if (this.id == timeInterval.id && Intrinsics.areEqual(this.text, timeInterval.text) && Intrinsics.areEqual(this.bigText, timeInterval.bigText) && this.timeMillis == timeInterval.timeMillis) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public int hashCode() {

            // Folds id, text, bigText and timeMillis by multiplying by 31 at each step, with null
            // labels counting as 0, which keeps it consistent with equals comparing the same four
            // fields.
            int result = this.id * 31;
            String text = this.text;
            int hash = (result + (text != null ? text.hashCode() : 0)) * 31;
            String bigText = this.bigText;
            return ((hash + (bigText != null ? bigText.hashCode() : 0)) * 31) + Long.hashCode(this.timeMillis);
        }

        @Override
        public String toString() {

            StringBuilder outline = new StringBuilder("TimeInterval(id=");
            outline.append(this.id);
            outline.append(", text=");
            outline.append(this.text);
            outline.append(", bigText=");
            outline.append(this.bigText);
            outline.append(", timeMillis=");
            outline.append(this.timeMillis);
            outline.append(")");
            return outline.toString();
        }
    }

    /**
     * Set on ChartSettings through setTimeMode; no behaviour is attached to the values here.
     */
    public static enum TimeMode {
        ExactTime,
        AfterSomeTime
    }
}
