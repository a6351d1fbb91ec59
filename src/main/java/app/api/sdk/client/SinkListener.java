package app.api.sdk.client;

import app.component.Product;

/** A part of the component graph: keeps the inputs it was made from. */
public class SinkListener extends Product {
    public SinkListener(Object... parts) {
        super(parts);
    }
}
