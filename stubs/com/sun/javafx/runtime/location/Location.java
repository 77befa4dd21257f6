// Stand-in for the script runtime's location: a value that others can follow.
package com.sun.javafx.runtime.location;

import java.util.function.BiConsumer;

public interface Location {
    Object get();

    // Calls the listener with the old and the new value after each change.
    void addListener(BiConsumer<Object, Object> listener);
}
