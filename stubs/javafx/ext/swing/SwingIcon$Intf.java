// Stand-in for the Swing extension's icon type.
package javafx.ext.swing;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.scene.image.Image$Intf;

public interface SwingIcon$Intf extends FXObject {
    ObjectVariable<Image$Intf> get$image();
}
