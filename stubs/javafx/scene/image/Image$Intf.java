// Stand-in for the scene toolkit's image type.
package javafx.scene.image;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.ObjectVariable;

public interface Image$Intf extends FXObject {
    ObjectVariable<String> get$javafx$scene$image$Image$url();
}
