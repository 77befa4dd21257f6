// Stand-in for the scene toolkit's scene type.
package javafx.scene;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import javafx.scene.paint.LinearGradient$Intf;

public interface Scene$Intf extends FXObject {
    ObjectVariable<LinearGradient$Intf> get$fill();

    SequenceVariable<Node$Intf> get$content();
}
