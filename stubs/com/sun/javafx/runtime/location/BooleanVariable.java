// Stand-in for the script runtime's boolean variable.
package com.sun.javafx.runtime.location;

public class BooleanVariable extends AbstractVariable<Boolean> {
    public static BooleanVariable make(boolean value) {
        BooleanVariable variable = new BooleanVariable();
        variable.value = value;
        return variable;
    }

    public boolean getAsBoolean() {
        return value;
    }

    public void setAsBoolean(boolean value) {
        store(value);
    }

    public void setAsBooleanFromLiteral(boolean value) {
        store(value);
    }
}
