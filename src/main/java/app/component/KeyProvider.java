/*
 * Returns the keySpec field of the ConfigModule passed as first input, building nothing.
 */
package app.component;

/** Gives the config's key spec. */
public final class KeyProvider extends InputsProvider<KeySpec> {
    public KeyProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public KeySpec get() {
        return ((ConfigModule) inputs[0]).keySpec;
    }
}
