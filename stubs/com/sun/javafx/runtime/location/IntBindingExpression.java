// Stand-in for the script runtime's int binding: recomputed when one of its dependents changes.
package com.sun.javafx.runtime.location;

public abstract class IntBindingExpression {
    protected Location[] getStaticDependents() {
        return new Location[0];
    }

    public abstract int computeValue();
}
