// Stand-in for the media toolkit's media type.
package javafx.scene.media;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.lang.Duration;

public interface Media$Intf extends FXObject {
    ObjectVariable<String> get$source();

    ObjectVariable<Function1<Void, MediaError$Intf>> get$onError();

    ObjectVariable<Duration> get$javafx$scene$media$Media$duration();
}
