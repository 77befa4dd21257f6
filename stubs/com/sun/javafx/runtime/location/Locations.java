// Stand-in for the script runtime's location helpers.
package com.sun.javafx.runtime.location;

public class Locations {
    // The same location, seen as holding a wider type.
    @SuppressWarnings("unchecked")
    public static <T> ObjectLocation<T> upcast(Class<?> type, ObjectLocation<?> location) {
        return (ObjectLocation<T>) location;
    }
}
