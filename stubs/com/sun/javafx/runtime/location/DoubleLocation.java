// Stand-in for the script runtime's location of a double.
package com.sun.javafx.runtime.location;

public interface DoubleLocation extends Location {
    double getAsDouble();
}
