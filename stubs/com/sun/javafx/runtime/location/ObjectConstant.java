// Stand-in for the script runtime's object constant.
package com.sun.javafx.runtime.location;

public class ObjectConstant {
    public static <T> ObjectLocation<T> make(T value) {
        return ObjectVariable.make(value);
    }
}
