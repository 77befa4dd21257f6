// Stand-in for the script runtime's start: runs the script's javafx$run$ on the Swing event thread.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceBuilder;
import java.awt.EventQueue;
import java.lang.reflect.Method;

public class Entry {
    public static void start(Class<?> script, String[] args) throws Exception {
        Method run = script.getMethod("javafx$run$", Sequence.class);
        SequenceBuilder<String> builder = new SequenceBuilder<>(TypeInfo.getTypeInfo());
        for (String arg : args) {
            builder.add(arg);
        }
        EventQueue.invokeAndWait(() -> {
            try {
                run.invoke(null, builder.toSequence());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
