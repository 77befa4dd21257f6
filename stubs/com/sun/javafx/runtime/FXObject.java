// Stand-in for the script runtime's object type: made with X(true), then initialized once set up.
package com.sun.javafx.runtime;

public interface FXObject {
    void initialize$();
}
