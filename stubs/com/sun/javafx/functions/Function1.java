// Stand-in for the script runtime's function type with one argument; the result type comes first.
package com.sun.javafx.functions;

public interface Function1<R, A> {
    R invoke(A a);
}
