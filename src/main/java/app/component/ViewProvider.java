package app.component;

import android.view.View;

/** Gives no view: its inputs hold no context to make one with. */
public final class ViewProvider extends InputsProvider<View> {
    public ViewProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public View get() {
        return null;
    }
}
