// Stand-in for the script runtime's listener to a double variable.
package com.sun.javafx.runtime.location;

public interface DoubleChangeListener {
    void onChange(double oldValue, double newValue);
}
