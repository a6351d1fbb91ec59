package app.component;

/** A per-component object handed to the providers that share it. */
public final class FactoryHolder {
}
