// Stand-in for the media toolkit's error: says why media could not be read or played.
package javafx.scene.media;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.location.ObjectVariable;

public class MediaError implements MediaError$Intf {
    private final ObjectVariable<String> message;

    private MediaError(String message) {
        this.message = ObjectVariable.make(message);
    }

    // Hands an error saying why to onError, where one is set.
    static void report(ObjectVariable<Function1<Void, MediaError$Intf>> onError, String why) {
        if (onError.get() != null) {
            onError.get().invoke(new MediaError(why));
        }
    }

    public ObjectVariable<String> get$message() {
        return message;
    }

    public void initialize$() {
    }
}
