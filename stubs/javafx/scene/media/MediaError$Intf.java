// Stand-in for the media toolkit's error type.
package javafx.scene.media;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.ObjectVariable;

public interface MediaError$Intf extends FXObject {
    ObjectVariable<String> get$message();
}
