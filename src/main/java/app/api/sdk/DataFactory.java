package app.api.sdk;

import app.component.Product;

/** A part of the component graph: keeps the inputs it was made from. */
public class DataFactory extends Product {
    public DataFactory(Object... parts) {
        super(parts);
    }
}
