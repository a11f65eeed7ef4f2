package app.modules.core;

import app.client.base.LiveEvent;

/**
 * The same one-time event as LiveEvent, under the name the view models use.
 */
public class Event<T> extends LiveEvent<T> {
}
