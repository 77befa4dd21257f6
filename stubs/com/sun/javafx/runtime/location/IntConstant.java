// Stand-in for the script runtime's int constant.
package com.sun.javafx.runtime.location;

public class IntConstant {
    public static IntLocation make(int value) {
        return IntVariable.make(value);
    }
}
