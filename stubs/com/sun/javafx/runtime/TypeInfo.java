// Stand-in for the script runtime's element type of a sequence; the sequences here need none.
package com.sun.javafx.runtime;

public class TypeInfo<T> {
    public static <T> TypeInfo<T> getTypeInfo() {
        return new TypeInfo<>();
    }
}
