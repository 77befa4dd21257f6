// Stand-in for the script runtime's variable: holds a value, tells its listeners of each change at
// once, and can be bound to follow other locations.
package com.sun.javafx.runtime.location;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public abstract class AbstractVariable<T> implements ObjectLocation<T> {
    private final List<BiConsumer<Object, Object>> listeners = new ArrayList<>();
    private Object binding;
    T value;

    public T get() {
        return value;
    }

    public void addListener(BiConsumer<Object, Object> listener) {
        listeners.add(listener);
    }

    void store(T newValue) {
        T oldValue = value;
        if (!Objects.equals(oldValue, newValue)) {
            value = newValue;
            for (BiConsumer<Object, Object> listener : List.copyOf(listeners)) {
                listener.accept(oldValue, newValue);
            }
        }
    }

    // Takes fn now and whenever one of deps changes, until a later binding replaces this one.
    void bindTo(Supplier<? extends T> fn, Location[]... deps) {
        Object mine = binding = new Object();
        BiConsumer<Object, Object> recompute = (oldValue, newValue) -> {
            if (binding == mine) {
                store(fn.get());
            }
        };
        for (Location[] group : deps) {
            for (Location dep : group) {
                dep.addListener(recompute);
            }
        }
        store(fn.get());
    }

    public void bind(ObjectLocation<T> source) {
        bindTo(source::get, new Location[] {source});
    }

    public void bindFromLiteral(ObjectLocation<T> source) {
        bind(source);
    }
}
