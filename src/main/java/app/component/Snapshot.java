/*
 * Groups nine scoped parts in final fields set once by the constructor, stored as given without
 * copies or null checks.
 */
package app.component;

/** A snapshot of the component's scoped parts. */
public final class Snapshot {
    public final Trigger trigger;
    public final Entry entry;
    public final Wrapper wrapper;
    public final Result result;
    /**
     * rootState is typed Object, unlike its neighbours, so readers must cast it.
     */
    public final Object rootState;
    public final Sink sink;
    public final SessionSet sessionSet;
    public final LoginHolder loginHolder;
    public final TokenHolder tokenHolder;

    /**
     * Every other parameter has its own type, but rootState takes any Object, so a value misplaced
     * into it still compiles.
     */
    public Snapshot(Trigger trigger, Entry entry, Wrapper wrapper, Result result, Object rootState, Sink sink, SessionSet sessionSet, LoginHolder loginHolder, TokenHolder tokenHolder) {
        this.trigger = trigger;
        this.entry = entry;
        this.wrapper = wrapper;
        this.result = result;
        this.rootState = rootState;
        this.sink = sink;
        this.sessionSet = sessionSet;
        this.loginHolder = loginHolder;
        this.tokenHolder = tokenHolder;
    }
}
