// Stand-in for the scene toolkit's node type.
package javafx.scene;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.DoubleVariable;

public interface Node$Intf extends FXObject {
    DoubleVariable get$translateX();

    DoubleVariable get$translateY();
}
