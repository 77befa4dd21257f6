// Stand-in for the script runtime's listener to an object variable.
package com.sun.javafx.runtime.location;

public interface ObjectChangeListener<T> {
    void onChange(T oldValue, T newValue);
}
