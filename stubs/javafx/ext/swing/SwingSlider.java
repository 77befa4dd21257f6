// Stand-in for the Swing extension's slider: a Swing slider whose value follows its variable both
// ways. A width or height of 0 keeps the slider's own size.
package javafx.ext.swing;

import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.IntVariable;
import java.awt.Dimension;
import javafx.scene.Node;
import javax.swing.JSlider;

public class SwingSlider extends Node<JSlider> implements SwingSlider$Intf {
    private final IntVariable minimum = IntVariable.make(0);
    private final IntVariable maximum = IntVariable.make(100);
    private final IntVariable value = IntVariable.make(0);
    private final BooleanVariable vertical = BooleanVariable.make(false);
    private final DoubleVariable width = DoubleVariable.make();
    private final DoubleVariable height = DoubleVariable.make();

    public SwingSlider(boolean dummy) {
        super(new JSlider());
    }

    public IntVariable get$minimum() {
        return minimum;
    }

    public IntVariable get$maximum() {
        return maximum;
    }

    public IntVariable get$value() {
        return value;
    }

    public BooleanVariable get$vertical() {
        return vertical;
    }

    public DoubleVariable get$width() {
        return width;
    }

    public DoubleVariable get$height() {
        return height;
    }

    public void initialize$() {
        component.addChangeListener(event -> value.setAsInt(component.getValue()));
        show(() -> {
            component.setOrientation(vertical.getAsBoolean() ? JSlider.VERTICAL : JSlider.HORIZONTAL);
            component.getModel().setRangeProperties(value.getAsInt(), 0, minimum.getAsInt(), maximum.getAsInt(),
                    false);
        }, minimum, maximum, value, vertical, width, height);
    }

    protected Dimension size() {
        Dimension size = super.size();
        size.width = width.getAsDouble() > 0 ? (int) width.getAsDouble() : size.width;
        size.height = height.getAsDouble() > 0 ? (int) height.getAsDouble() : size.height;
        return size;
    }
}
