package app.component;

import java.util.Arrays;
import java.util.List;

/** Base of the graph's parts: a value made by a provider, keeping the inputs it was made from. */
public class Product {
    public final List<Object> parts;

    public Product(Object... parts) {
        this.parts = Arrays.asList(parts);
    }
}
