// Stand-in for the toolkit's linear gradient, in proportional coordinates from (0, 0) to (endX, endY).
package javafx.scene.paint;

import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import java.awt.LinearGradientPaint;
import java.awt.Paint;

public class LinearGradient implements LinearGradient$Intf {
    private final DoubleVariable endX = DoubleVariable.make(1.0);
    private final DoubleVariable endY = DoubleVariable.make(1.0);
    private final SequenceVariable<Stop$Intf> stops = new SequenceVariable<>();

    public LinearGradient(boolean dummy) {
    }

    public DoubleVariable get$javafx$scene$paint$LinearGradient$endX() {
        return endX;
    }

    public DoubleVariable get$javafx$scene$paint$LinearGradient$endY() {
        return endY;
    }

    public SequenceVariable<Stop$Intf> get$javafx$scene$paint$LinearGradient$stops() {
        return stops;
    }

    public void initialize$() {
    }

    // The gradient over an area of width x height.
    public Paint paint(int width, int height) {
        int count = stops.get().size();
        float[] offsets = new float[count];
        Color[] colors = new Color[count];
        for (int i = 0; i < count; i++) {
            offsets[i] = (float) stops.get().get(i).get$javafx$scene$paint$Stop$offset().getAsDouble();
            colors[i] = stops.get().get(i).get$javafx$scene$paint$Stop$color().get();
        }
        return new LinearGradientPaint(0, 0, (float) (endX.getAsDouble() * width),
                (float) (endY.getAsDouble() * height), offsets, colors);
    }
}
