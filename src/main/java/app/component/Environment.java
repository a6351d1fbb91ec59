package app.component;

import java.util.Collection;

/** The parent component's event configuration and listeners. */
public class Environment {
    public EventConfig eventConfig;
    public Collection<?> eventListeners;
}
