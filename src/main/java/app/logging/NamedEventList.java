/*
 * Pairs a name with a raw List of events. The constructor keeps the list reference as given, with
 * no copy or null check.
 */
package app.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedEventList {
    public static final int EMPTY_CODE = 0;
    public final List events;
    public final String name;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedEventList(String name, List events) {
        this.name = name;
        this.events = events;
    }
}
