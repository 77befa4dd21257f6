// Stand-in for the media toolkit's media: reads the MP3 at its source to learn its duration. A
// source that is missing or holds no MP3 frames goes to onError, and the duration stays null.
package javafx.scene.media;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.location.ObjectVariable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import javafx.lang.Duration;
import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Header;

public class Media implements Media$Intf {
    private final ObjectVariable<String> source = ObjectVariable.make();
    private final ObjectVariable<Function1<Void, MediaError$Intf>> onError = ObjectVariable.make();
    private final ObjectVariable<Duration> duration = ObjectVariable.make();

    public Media(boolean dummy) {
    }

    public ObjectVariable<String> get$source() {
        return source;
    }

    public ObjectVariable<Function1<Void, MediaError$Intf>> get$onError() {
        return onError;
    }

    public ObjectVariable<Duration> get$javafx$scene$media$Media$duration() {
        return duration;
    }

    public void initialize$() {
        try (InputStream in = new URL(source.get()).openStream()) {
            Bitstream frames = new Bitstream(in);
            double millis = 0;
            for (Header frame = frames.readFrame(); frame != null; frame = frames.readFrame()) {
                millis += frame.ms_per_frame();
                frames.closeFrame();
            }
            if (millis == 0) {
                throw new IOException("no MP3 frames in " + source.get());
            }
            duration.set(Duration.valueOf(millis));
        } catch (IOException | BitstreamException e) {
            MediaError.report(onError, e.toString());
        }
    }
}
