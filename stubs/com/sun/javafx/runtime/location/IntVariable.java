// Stand-in for the script runtime's int variable.
package com.sun.javafx.runtime.location;

/**
 * Ignores lazy: each binding computes at once, not on first read.
 */
public class IntVariable extends AbstractVariable<Integer> implements IntLocation {
    public static IntVariable make(int value) {
        IntVariable variable = new IntVariable();
        variable.value = value;
        return variable;
    }

    public static IntVariable make(boolean lazy, IntBindingExpression binding, Location... dependents) {
        IntVariable variable = new IntVariable();
        variable.bindTo(binding::computeValue, binding.getStaticDependents(), dependents);
        return variable;
    }

    public int getAsInt() {
        return value;
    }

    public void setAsInt(int value) {
        store(value);
    }

    public void setAsIntFromLiteral(int value) {
        store(value);
    }
}
