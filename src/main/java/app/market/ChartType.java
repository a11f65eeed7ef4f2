/*
 * Gives each chart style a fixed numeric id, by which ChartSettings restores the stored choice.
 */
package app.market;

import app.ResourceIds;

public enum ChartType {

    Area(0, ResourceIds.chart_area),

    Candlesticks(1, ResourceIds.chart_candle),

    HeikenAshi(2, ResourceIds.chart_heiken_ashi),

    Bars(3, ResourceIds.chart_bars),
    ;

    public final int id;


    ChartType(int id, int nameRes) {
        this.id = id;
    }
}
