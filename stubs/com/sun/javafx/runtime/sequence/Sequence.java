// Stand-in for the script runtime's sequence: a fixed list of items.
package com.sun.javafx.runtime.sequence;

import java.util.AbstractList;
import java.util.List;

public class Sequence<T> extends AbstractList<T> {
    private final List<T> items;

    Sequence(List<T> items) {
        this.items = items;
    }

    public T get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
