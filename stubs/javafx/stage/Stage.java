// Stand-in for the toolkit's stage: a Swing window that shows its scene, sized to fit it, and ends
// the program when it is closed.
package javafx.stage;

import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.scene.Scene;
import javafx.scene.Scene$Intf;
import javax.swing.JFrame;

public class Stage extends JFrame implements Stage$Intf {
    private final ObjectVariable<Scene$Intf> scene = ObjectVariable.make();

    public Stage(boolean dummy) {
    }

    public ObjectVariable<Scene$Intf> get$scene() {
        return scene;
    }

    public void initialize$() {
        setContentPane((Scene) scene.get());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        pack();
        setVisible(true);
    }
}
