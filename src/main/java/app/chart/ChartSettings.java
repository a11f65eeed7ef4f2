/*
 * Builds the starting chart settings from SharedPreferences. The period and chart type are
 * restored by stored id, while the time interval always starts at the first entry of
 * TimeIntervals. Each setting lives in its own g.b.a.h.a instance and gets its starting value
 * through h in the constructor. timeMode gets no starting value here and is only set through
 * setTimeMode.
 */
package app.chart;

import android.content.SharedPreferences;

import app.market.ChartType;

import java.util.Iterator;

public final class ChartSettings {

    public final SharedPreferences preferences;
    public final g.b.a.h.a<TimeIntervals.TimeInterval> timeInterval;
    public final g.b.a.h.a<ChartPeriods.Period> period;
    public final g.b.a.h.a<ChartType> chartType;
    public final g.b.a.h.a<TimeIntervals.TimeMode> timeMode;

    public ChartSettings(TimeIntervals timeIntervals, ChartPeriods periods, SharedPreferences prefs) {

        this.preferences = prefs;
        this.timeInterval = g.b.a.h.a.f();
        // This subject is not kept anywhere.
        g.b.a.h.a.f().h(0.0);

        this.period = g.b.a.h.a.f();
        this.chartType = g.b.a.h.a.f();
        this.timeMode = g.b.a.h.a.f();
        g.b.a.h.a<ChartPeriods.Period> periodSubject = this.period;
        // A missing key yields the default period's id, 9, which no listed period has, so a fresh
        // install ends up with the 5-second default. A stored 42 instead falls through to the
        // 15-second first entry.
        int i = this.preferences.getInt("PREF_PERIOD_ID", periods.defaultPeriod.id);

        Object find = null;

        // Linear search for the first listed period whose id equals the stored one, leaving find
        // null when none matches.
        Iterator<ChartPeriods.Period> it = periods.periods.iterator();


        while (true) {

            if (!it.hasNext()) {
                break;
            }

            Object item = it.next();
            boolean isFinded = true;

            if (((ChartPeriods.Period) item).id != i) {
                isFinded = false;
            }

            if (isFinded) {
                find = item;
                break;
            }
        }

        ChartPeriods.Period period = (ChartPeriods.Period) find;
        if (period == null) {

            // An unknown stored id falls back to the first listed period, unless it is the default period's id.
            period = periods.defaultPeriod;
            if (i != period.id) {
                period = periods.periods.get(0);
            }
        }

        periodSubject.h(period);
        // Always starts at interval id 0, one minute, because no stored preference is read for it.
        this.timeInterval.h(timeIntervals.intervals.get(0));
        // Stored chart type id, 0 when the key is absent; an id that no ChartType has falls back
        // to Area.
        int chartTypeId = this.preferences.getInt("PREF_CHART_TYPE", 0);
        g.b.a.h.a<ChartType> chartTypeSubject = this.chartType;
        ChartType chartType = null;

        for (ChartType type : ChartType.values()) {
            if (type.id == chartTypeId) {
                chartType = type;
                break;
            }
        }

        if (chartType == null) {
            chartType = ChartType.Area;
        }

        chartTypeSubject.h(chartType);
    }

    public final void setTimeMode(TimeIntervals.TimeMode mode) {
        this.timeMode.h(mode);
    }
}
