// Stand-in for the scene toolkit's text: a Swing label that shows its content.
package javafx.scene.text;

import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.scene.Node;
import javax.swing.JLabel;

public class Text extends Node<JLabel> implements Text$Intf {
    private final ObjectVariable<String> content = ObjectVariable.make("");

    public Text(boolean dummy) {
        super(new JLabel());
    }

    public ObjectVariable<String> get$content() {
        return content;
    }

    public void initialize$() {
        show(() -> component.setText(content.get()), content);
    }
}
