package app.api.events;

import app.component.Product;

/** A part of the component graph: keeps the inputs it was made from. */
public class SessionListener extends Product {
    public SessionListener(Object... parts) {
        super(parts);
    }
}
