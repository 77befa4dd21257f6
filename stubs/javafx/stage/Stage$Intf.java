// Stand-in for the toolkit's stage type.
package javafx.stage;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.scene.Scene$Intf;

public interface Stage$Intf extends FXObject {
    ObjectVariable<Scene$Intf> get$scene();
}
