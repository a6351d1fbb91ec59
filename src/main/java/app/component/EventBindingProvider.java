package app.component;

import app.api.sdk.client.SinkListener;

/** Gives a binding of a SinkListener made from its inputs. */
public final class EventBindingProvider extends InputsProvider<Binding<SinkListener>> {
    public EventBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<SinkListener> get() {
        return new Binding<>(new SinkListener(values()), null);
    }
}
