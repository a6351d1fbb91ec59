package app.component;

import android.view.View;

/** Gives no view: its inputs hold no context to make one with. */
public final class HelperProvider extends InputsProvider<View> {
    public HelperProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public View get() {
        return null;
    }
}
