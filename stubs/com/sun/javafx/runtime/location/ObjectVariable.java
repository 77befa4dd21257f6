// Stand-in for the script runtime's object variable.
package com.sun.javafx.runtime.location;

/**
 * Ignores lazy: each binding computes at once, not on first read.
 */
public class ObjectVariable<T> extends AbstractVariable<T> {
    public static <T> ObjectVariable<T> make() {
        return new ObjectVariable<>();
    }

    public static <T> ObjectVariable<T> make(T value) {
        ObjectVariable<T> variable = make();
        variable.value = value;
        return variable;
    }

    public static <T> ObjectVariable<T> make(T value, boolean lazy, ObjectBindingExpression<T> binding,
            Location... dependents) {
        ObjectVariable<T> variable = make(value);
        variable.bindTo(binding::computeValue, binding.getStaticDependents(), dependents);
        return variable;
    }

    public void set(T value) {
        store(value);
    }

    public void setFromLiteral(T value) {
        store(value);
    }

    @SuppressWarnings("unchecked")
    public void addChangeListener(ObjectChangeListener<? super T> listener) {
        addListener((oldValue, newValue) -> listener.onChange((T) oldValue, (T) newValue));
    }
}
