// Stand-in for the script runtime's location of an int.
package com.sun.javafx.runtime.location;

public interface IntLocation extends Location {
    int getAsInt();
}
