// Stand-in for the toolkit's gradient stop: a color at an offset from 0 to 1.
package javafx.scene.paint;

import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

public class Stop implements Stop$Intf {
    private final DoubleVariable offset = DoubleVariable.make();
    private final ObjectVariable<Color> color = ObjectVariable.make();

    public Stop(boolean dummy) {
    }

    public DoubleVariable get$javafx$scene$paint$Stop$offset() {
        return offset;
    }

    public ObjectVariable<Color> get$javafx$scene$paint$Stop$color() {
        return color;
    }

    public void initialize$() {
    }
}
