// Stand-in for the media toolkit's player type.
package javafx.scene.media;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

public interface MediaPlayer$Intf extends FXObject {
    BooleanVariable get$autoPlay();

    BooleanVariable get$mute();

    ObjectVariable<Media$Intf> get$media();

    DoubleVariable get$repeatCount();

    DoubleVariable get$volume();

    DoubleVariable get$rate();

    ObjectVariable<Function1<Void, MediaError$Intf>> get$onError();

    ObjectVariable<Function0<Void>> get$onEndOfMedia();

    @SuppressWarnings("rawtypes")
    ObjectVariable get$currentTime();

    IntVariable get$status();

    void play();

    void pause();
}
