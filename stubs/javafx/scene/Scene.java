// Stand-in for the scene toolkit's scene: a Swing panel that paints its fill and holds its content
// nodes at their places, later nodes on top.
package javafx.scene;

import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.LinearGradient$Intf;
import javax.swing.JPanel;

public class Scene extends JPanel implements Scene$Intf {
    private static final int MARGIN = 15;
    private final ObjectVariable<LinearGradient$Intf> fill = ObjectVariable.make();
    private final SequenceVariable<Node$Intf> content = new SequenceVariable<>();

    public Scene(boolean dummy) {
        super(null);
    }

    public ObjectVariable<LinearGradient$Intf> get$fill() {
        return fill;
    }

    public SequenceVariable<Node$Intf> get$content() {
        return content;
    }

    /**
     * Content is read only here, so nodes added or removed later never appear or leave, unlike the
     * toolkit's scene, which follows its content.
     */
    public void initialize$() {
        Rectangle area = new Rectangle();
        for (Node$Intf node : content.get()) {
            Node<?> placed = (Node<?>) node;
            add(placed.component, 0);
            area.add(placed.component.getBounds());
        }
        setPreferredSize(new Dimension(area.width + MARGIN, area.height + MARGIN));
    }

    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).setPaint(((LinearGradient) fill.get()).paint(getWidth(), getHeight()));
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
