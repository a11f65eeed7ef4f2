/*
 * Copies five string ids for chart time texts from the app's R class into flat constants. There
 * are full and short forms for hours and minutes, and a full singular hour form.
 */
package app;

import io.bribenix.marketviewer.R;

/** String ids of the chart time texts. */
public final class StringIds {
    public static final int full_d_hour = R.string.full_d_hour;
    public static final int full_d_hours = R.string.full_d_hours;
    public static final int short_d_hours = R.string.short_d_hours;
    public static final int short_d_minutes = R.string.short_d_minutes;
    public static final int full_d_minutes = R.string.full_d_minutes;
}
