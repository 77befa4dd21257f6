// Stand-in for the media toolkit's player, which drives the sound device. This machine has none, so
// it makes no sound: while playing, a Swing timer moves currentTime on by the clock times rate, and
// a set of currentTime is a seek. At the end of the media it calls onEndOfMedia and starts over
// (REPEAT_FOREVER) or stops, paused (REPEAT_NONE). Volume and mute are kept as state.
package javafx.scene.media;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.lang.Duration;
import javax.swing.Timer;

public class MediaPlayer implements MediaPlayer$Intf {
    public static final DoubleVariable $REPEAT_NONE = DoubleVariable.make(1.0);
    public static final IntVariable $REPEAT_FOREVER = IntVariable.make(-1);
    public static final IntVariable $PAUSED = IntVariable.make(2);
    private static final int PLAYING = 3;
    private static final int TICK_MILLIS = 20;

    private final BooleanVariable autoPlay = BooleanVariable.make(false);
    private final BooleanVariable mute = BooleanVariable.make(false);
    private final ObjectVariable<Media$Intf> media = ObjectVariable.make();
    private final DoubleVariable repeatCount = DoubleVariable.make($REPEAT_NONE.getAsDouble());
    private final DoubleVariable volume = DoubleVariable.make(1.0);
    private final DoubleVariable rate = DoubleVariable.make(1.0);
    private final ObjectVariable<Function1<Void, MediaError$Intf>> onError = ObjectVariable.make();
    private final ObjectVariable<Function0<Void>> onEndOfMedia = ObjectVariable.make();
    private final ObjectVariable<Duration> currentTime = ObjectVariable.make(Duration.valueOf(0.0));
    private final IntVariable status = IntVariable.make($PAUSED.getAsInt());
    private final Timer clock = new Timer(TICK_MILLIS, event -> tick());
    private long lastTick;

    public MediaPlayer(boolean dummy) {
    }

    public BooleanVariable get$autoPlay() {
        return autoPlay;
    }

    public BooleanVariable get$mute() {
        return mute;
    }

    public ObjectVariable<Media$Intf> get$media() {
        return media;
    }

    public DoubleVariable get$repeatCount() {
        return repeatCount;
    }

    public DoubleVariable get$volume() {
        return volume;
    }

    public DoubleVariable get$rate() {
        return rate;
    }

    public ObjectVariable<Function1<Void, MediaError$Intf>> get$onError() {
        return onError;
    }

    public ObjectVariable<Function0<Void>> get$onEndOfMedia() {
        return onEndOfMedia;
    }

    @SuppressWarnings("rawtypes")
    public ObjectVariable get$currentTime() {
        return currentTime;
    }

    public IntVariable get$status() {
        return status;
    }

    /**
     * autoPlay is kept but never acted on, so playback starts only on play(), unlike the toolkit's
     * player, which starts by itself when autoPlay is true.
     */
    public void initialize$() {
    }

    public void play() {
        if (length() == null) {
            MediaError.report(onError, "no readable media to play: "
                    + (media.get() == null ? null : media.get().get$source().get()));
            return;
        }
        status.setAsInt(PLAYING);
        lastTick = System.nanoTime();
        clock.start();
    }

    public void pause() {
        clock.stop();
        status.setAsInt($PAUSED.getAsInt());
    }

    private Duration length() {
        return media.get() == null ? null : media.get().get$javafx$scene$media$Media$duration().get();
    }

    private void tick() {
        long now = System.nanoTime();
        double end = length().toMillis();
        double at = currentTime.get().toMillis() + (now - lastTick) / 1e6 * rate.getAsDouble();
        lastTick = now;
        if (at < end) {
            currentTime.set(Duration.valueOf(at));
            return;
        }
        // Any repeatCount other than REPEAT_FOREVER, such as 3, plays the media once and then
        // stops here, where the toolkit's player plays it that many times.
        boolean again = repeatCount.getAsDouble() == $REPEAT_FOREVER.getAsInt();
        if (!again) {
            pause();
        }
        currentTime.set(Duration.valueOf(end));
        if (onEndOfMedia.get() != null) {
            onEndOfMedia.get().invoke();
        }
        if (again) {
            currentTime.set(Duration.valueOf(0.0));
        }
    }
}
