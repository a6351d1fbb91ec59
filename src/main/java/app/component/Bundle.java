/*
 * Carries eight values a component hands its clients; each field is final and set once by the
 * constructor, so a Bundle's fields never change after creation, and none of the arguments is
 * checked, so any may be null.
 */
package app.component;

/** Everything a component bundles for its clients. */
public final class Bundle {
    public final Payload payload;
    public final android.content.Context context;
    public final Holder holder;
    public final StoreBindings storeBindings;
    public final ModuleConfig moduleConfig;
    public final ResultEntry resultEntry;
    public final Monitor monitor;
    public final TokenHolder tokenHolder;

    public Bundle(Payload payload, android.content.Context context, Holder holder, StoreBindings storeBindings, ModuleConfig moduleConfig, ResultEntry resultEntry, Monitor monitor, TokenHolder tokenHolder) {
        this.payload = payload;
        this.context = context;
        this.holder = holder;
        this.storeBindings = storeBindings;
        this.moduleConfig = moduleConfig;
        this.resultEntry = resultEntry;
        this.monitor = monitor;
        this.tokenHolder = tokenHolder;
    }
}
