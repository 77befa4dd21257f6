// Stand-in for the Swing extension's button type.
package javafx.ext.swing;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.scene.Node$Intf;

public interface SwingButton$Intf extends Node$Intf {
    ObjectVariable<String> get$text();

    @SuppressWarnings("rawtypes")
    ObjectVariable get$icon();

    ObjectVariable<Function0<Void>> get$action();
}
