/*
 * Marker interface for the Main script type, adding nothing beyond FXObject.
 */
package nortatix;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

@Public
public interface Main$Intf extends FXObject {

}
