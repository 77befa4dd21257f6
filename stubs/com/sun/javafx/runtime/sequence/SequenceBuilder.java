// Stand-in for the script runtime's sequence builder.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Ignores the element type the runtime uses.
 */
public class SequenceBuilder<T> {
    private final List<T> items = new ArrayList<>();

    public SequenceBuilder(TypeInfo<T> type) {
    }

    public void add(T item) {
        items.add(item);
    }

    public Sequence<T> toSequence() {
        return new Sequence<>(new ArrayList<>(items));
    }
}
