// Stand-in for the script runtime's end of initialization. The variables here are live from the
// moment they are made, so there is nothing left to finish.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.AbstractVariable;

public class InitHelper {
    public static void finish(AbstractVariable<?>... vars) {
    }
}
