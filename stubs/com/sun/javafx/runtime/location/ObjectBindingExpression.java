// Stand-in for the script runtime's object binding: recomputed when one of its dependents changes.
package com.sun.javafx.runtime.location;

public abstract class ObjectBindingExpression<T> {
    protected Location[] getStaticDependents() {
        return new Location[0];
    }

    public abstract T computeValue();
}
