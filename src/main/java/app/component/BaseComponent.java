/*
 * Lists the ten things a concrete component must build or provide, from snapshot and state to the
 * results sink and root key; each is abstract, so every subclass supplies all ten.
 */
package app.component;

/** What a component builds and provides. */
public abstract class BaseComponent {
    public abstract Snapshot buildSnapshot();

    public abstract State buildState();

    public abstract Bundle createBundle();

    public abstract Client provideClient();

    public abstract Trigger provideSchedule();

    public abstract Entry provideEntries();

    public abstract Logger provideLogger();

    public abstract Sink provideResults();

    public abstract ClientCache provideBundles();

    public abstract Key provideRoot();
}
