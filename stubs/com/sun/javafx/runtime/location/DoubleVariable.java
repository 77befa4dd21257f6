// Stand-in for the script runtime's double variable.
package com.sun.javafx.runtime.location;

public class DoubleVariable extends AbstractVariable<Double> implements DoubleLocation {
    public static DoubleVariable make() {
        return make(0.0);
    }

    public static DoubleVariable make(double value) {
        DoubleVariable variable = new DoubleVariable();
        variable.value = value;
        return variable;
    }

    public double getAsDouble() {
        return value;
    }

    public void setAsDouble(double value) {
        store(value);
    }

    public void setAsDoubleFromLiteral(double value) {
        store(value);
    }

    public void addChangeListener(DoubleChangeListener listener) {
        addListener((oldValue, newValue) -> listener.onChange((Double) oldValue, (Double) newValue));
    }
}
