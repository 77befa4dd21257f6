// Stand-in for the script runtime's @Public marker, which the compiled script puts on its members.
package com.sun.javafx.runtime.annotation;

public @interface Public {
}
