// Stand-in for the script runtime's marker that names a member as it stands in the script.
package com.sun.javafx.runtime.annotation;

public @interface SourceName {
    String value();
}
