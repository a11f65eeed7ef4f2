package app.client.base;

import p.o.o_2;

/**
 * A one-time event: observers get only values set after they started observing, so a recreated
 * view does not replay an old event.
 */
public class LiveEvent<T> extends o_2<T> {
    @Override
    protected int firstVersion(int currentVersion) {
        return currentVersion;
    }
}
