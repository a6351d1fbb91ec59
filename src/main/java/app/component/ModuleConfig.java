package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ModuleConfig extends Product {
    public ModuleConfig(Object... parts) {
        super(parts);
    }
}
