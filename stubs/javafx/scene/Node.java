// Stand-in for the scene toolkit's node: a Swing component placed at translateX/Y in its scene.
package javafx.scene;

import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.Location;
import java.awt.Dimension;
import javax.swing.JComponent;

public abstract class Node<C extends JComponent> implements Node$Intf {
    protected final C component;
    private final DoubleVariable translateX = DoubleVariable.make();
    private final DoubleVariable translateY = DoubleVariable.make();

    protected Node(C component) {
        this.component = component;
    }

    public DoubleVariable get$translateX() {
        return translateX;
    }

    public DoubleVariable get$translateY() {
        return translateY;
    }

    // Runs update now and after each change of vars, and places the component again each time.
    protected void show(Runnable update, Location... vars) {
        Runnable refresh = () -> {
            update.run();
            Dimension size = size();
            component.setBounds((int) translateX.getAsDouble(), (int) translateY.getAsDouble(), size.width,
                    size.height);
        };
        for (Location var : vars) {
            var.addListener((oldValue, newValue) -> refresh.run());
        }
        translateX.addListener((oldValue, newValue) -> refresh.run());
        translateY.addListener((oldValue, newValue) -> refresh.run());
        refresh.run();
    }

    protected Dimension size() {
        return component.getPreferredSize();
    }
}
