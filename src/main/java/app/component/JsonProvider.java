/*
 * Returns a fresh, empty JSONObject on every get() call and ignores its inputs.
 */
package app.component;

import org.json.JSONObject;

/** Gives a new JSON object. */
public final class JsonProvider extends InputsProvider<JSONObject> {
    public JsonProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public JSONObject get() {
        return new JSONObject();
    }
}
