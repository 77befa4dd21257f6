// Stand-in for the Swing extension's icon: a Swing icon of its image.
package javafx.ext.swing;

import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.scene.image.Image;
import javafx.scene.image.Image$Intf;
import javax.swing.ImageIcon;

public class SwingIcon extends ImageIcon implements SwingIcon$Intf {
    private final ObjectVariable<Image$Intf> image = ObjectVariable.make();

    public SwingIcon(boolean dummy) {
    }

    public ObjectVariable<Image$Intf> get$image() {
        return image;
    }

    public void initialize$() {
        setImage(((Image) image.get()).picture);
    }
}
