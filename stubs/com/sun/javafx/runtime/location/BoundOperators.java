// Stand-in for the script runtime's bound operators: each result follows its operands.
package com.sun.javafx.runtime.location;

import com.sun.javafx.functions.Function1;
import java.util.function.Supplier;

/**
 * Ignores lazy: each select follows its owner at once, not on first read.
 */
public class BoundOperators {
    // Follows fn(owner), and a new one each time the owner changes; no owner reads as 0 or null.
    @SuppressWarnings("unchecked")
    public static <L extends Location, T> L makeBoundSelect(boolean lazy, ObjectLocation<T> owner,
            Function1<L, T> fn) {
        Result result = new Result(() -> null);
        Runnable follow = () -> {
            L selected = owner.get() == null ? null : fn.invoke(owner.get());
            if (selected == null) {
                result.bindTo(() -> null);
            } else {
                result.bindTo(selected::get, new Location[] {selected});
            }
        };
        owner.addListener((oldValue, newValue) -> follow.run());
        follow.run();
        return (L) result;
    }

    public static <V, T> ObjectLocation<V> makeBoundSelect(Class<V> type, boolean lazy, ObjectLocation<T> owner,
            Function1<ObjectLocation<V>, T> fn) {
        return makeBoundSelect(lazy, owner, fn);
    }

    public static DoubleLocation divide_id(IntLocation a, DoubleLocation b) {
        return new Result(() -> a.getAsInt() / b.getAsDouble(), a, b);
    }

    public static DoubleLocation times_id(IntLocation a, DoubleLocation b) {
        return new Result(() -> a.getAsInt() * b.getAsDouble(), a, b);
    }

    public static DoubleLocation divide_dd(DoubleLocation a, DoubleLocation b) {
        return new Result(() -> a.getAsDouble() / b.getAsDouble(), a, b);
    }

    public static DoubleLocation times_dd(DoubleLocation a, DoubleLocation b) {
        return new Result(() -> a.getAsDouble() * b.getAsDouble(), a, b);
    }

    public static DoubleLocation minus_di(DoubleLocation a, IntLocation b) {
        return new Result(() -> a.getAsDouble() - b.getAsInt(), a, b);
    }

    public static DoubleLocation plus_di(DoubleLocation a, IntLocation b) {
        return new Result(() -> a.getAsDouble() + b.getAsInt(), a, b);
    }

    // A computed location, readable as an object, an int or a double.
    static class Result extends AbstractVariable<Object> implements IntLocation, DoubleLocation {
        Result(Supplier<?> fn, Location... operands) {
            bindTo(fn, operands);
        }

        public int getAsInt() {
            return value == null ? 0 : ((Number) value).intValue();
        }

        public double getAsDouble() {
            return value == null ? 0.0 : ((Number) value).doubleValue();
        }
    }
}
