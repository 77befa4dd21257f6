// Stand-in for the Swing extension's slider type.
package javafx.ext.swing;

import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.IntVariable;
import javafx.scene.Node$Intf;

public interface SwingSlider$Intf extends Node$Intf {
    IntVariable get$minimum();

    IntVariable get$maximum();

    IntVariable get$value();

    BooleanVariable get$vertical();

    DoubleVariable get$width();

    DoubleVariable get$height();
}
