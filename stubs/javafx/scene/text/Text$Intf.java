// Stand-in for the scene toolkit's text type.
package javafx.scene.text;

import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.scene.Node$Intf;

public interface Text$Intf extends Node$Intf {
    ObjectVariable<String> get$content();
}
