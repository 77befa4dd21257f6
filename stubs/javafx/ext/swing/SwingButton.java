// Stand-in for the Swing extension's button: a Swing button with its text and icon that calls its
// action when clicked.
package javafx.ext.swing;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.scene.Node;
import javax.swing.Icon;
import javax.swing.JButton;

public class SwingButton extends Node<JButton> implements SwingButton$Intf {
    private final ObjectVariable<String> text = ObjectVariable.make();
    private final ObjectVariable<SwingIcon$Intf> icon = ObjectVariable.make();
    private final ObjectVariable<Function0<Void>> action = ObjectVariable.make();

    public SwingButton(boolean dummy) {
        super(new JButton());
    }

    public ObjectVariable<String> get$text() {
        return text;
    }

    @SuppressWarnings("rawtypes")
    public ObjectVariable get$icon() {
        return icon;
    }

    public ObjectVariable<Function0<Void>> get$action() {
        return action;
    }

    public void initialize$() {
        component.addActionListener(event -> action.get().invoke());
        show(() -> {
            component.setText(text.get());
            component.setIcon((Icon) icon.get());
        }, text, icon);
    }
}
