// Stand-in for the media toolkit's error: says why media could not be read or played.
package javafx.scene.media;

import com.sun.javafx.runtime.location.ObjectVariable;

public class MediaError implements MediaError$Intf {
    private final ObjectVariable<String> message;

    MediaError(String message) {
        this.message = ObjectVariable.make(message);
    }

    public ObjectVariable<String> get$message() {
        return message;
    }

    public void initialize$() {
    }
}
