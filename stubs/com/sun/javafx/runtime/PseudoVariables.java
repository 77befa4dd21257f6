// Stand-in for the script runtime's __FILE__ and __DIR__.
package com.sun.javafx.runtime;

public class PseudoVariables {
    // The URL of the class file, in a folder or a jar.
    public static String get__FILE__(Class<?> type) {
        return type.getResource(type.getSimpleName() + ".class").toString();
    }

    // The folder of a __FILE__ URL, ending in a slash.
    public static String get__DIR__(String file) {
        return file.substring(0, file.lastIndexOf('/') + 1);
    }
}
