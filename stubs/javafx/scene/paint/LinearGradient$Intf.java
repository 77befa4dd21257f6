// Stand-in for the toolkit's linear gradient type.
package javafx.scene.paint;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.SequenceVariable;

public interface LinearGradient$Intf extends FXObject {
    DoubleVariable get$javafx$scene$paint$LinearGradient$endX();

    DoubleVariable get$javafx$scene$paint$LinearGradient$endY();

    SequenceVariable<Stop$Intf> get$javafx$scene$paint$LinearGradient$stops();
}
