/*
 * Singleton provider whose get() builds a new EventSink with no inputs each time.
 */
package app.task.core;

import app.task.inject.Provider;

/** Shared provider of the EventSink. */
public final class EventSinkFactory implements Provider<EventSink> {
    public static final EventSinkFactory INSTANCE = new EventSinkFactory();

    @Override
    public EventSink get() {
        return new EventSink();
    }
}
