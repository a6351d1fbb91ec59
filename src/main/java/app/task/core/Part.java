package app.task.core;

import java.util.Arrays;
import java.util.List;

/** Base of the task graph's parts: keeps the inputs (mostly providers) it was made from. */
public class Part {
    public final List<Object> parts;

    public Part(Object... parts) {
        this.parts = Arrays.asList(parts);
    }
}
