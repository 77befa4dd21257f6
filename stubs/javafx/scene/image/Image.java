// Stand-in for the scene toolkit's image: loads the picture at its url.
package javafx.scene.image;

import com.sun.javafx.runtime.location.ObjectVariable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import javax.imageio.ImageIO;

public class Image implements Image$Intf {
    private final ObjectVariable<String> url = ObjectVariable.make();
    public java.awt.Image picture;

    public Image(boolean dummy) {
    }

    public ObjectVariable<String> get$javafx$scene$image$Image$url() {
        return url;
    }

    public void initialize$() {
        // A failed load throws here, where the toolkit's image sets an error flag instead.
        try {
            picture = ImageIO.read(new URL(url.get()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
