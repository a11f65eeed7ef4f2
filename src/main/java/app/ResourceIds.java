/*
 * Copies the string ids of the four chart type names from the app's R class into flat constants,
 * each holding the same R value.
 */
package app;

import io.bribenix.marketviewer.R;

/** String ids of the chart type names. */
public final class ResourceIds {
    public static final int chart_area = R.string.chart_area;
    public static final int chart_candle = R.string.chart_candle;
    public static final int chart_heiken_ashi = R.string.chart_heiken_ashi;
    public static final int chart_bars = R.string.chart_bars;
}
