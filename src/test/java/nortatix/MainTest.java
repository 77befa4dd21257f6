/*
 * Tests the player window that Main.javafx$run$ builds on the Swing event thread. Each test starts
 * a fresh window with standard output captured into a buffer. It then acts by calling button
 * actions or setting slider variables on the event thread, and checks the player's variables, the
 * button icons and the exact lines printed. The helpers edt, click and position wrap every action
 * and read in invokeAndWait, so a check runs only after the event thread has finished the work it
 * caused. Main's fields are static, so each read goes through Main again and sees the window of
 * the latest run.
 */
package nortatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.sequence.SequenceBuilder;
import java.awt.Color;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javafx.ext.swing.SwingButton$Intf;
import javafx.lang.Duration;
import javafx.scene.Node$Intf;
import javafx.scene.Scene$Intf;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaPlayer$Intf;
import javafx.scene.paint.LinearGradient$Intf;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test builds the window through Main.javafx$run$ on the event thread, as Entry.start does. */
class MainTest {
    /**
     * The real standard output, kept so that stop can put it back. JUnit makes a new instance for
     * each test, so this is read afresh each time.
     */
    private final PrintStream stdout = System.out;
    /**
     * Collects everything Main prints. Tests split it with lines() and compare the whole list, so
     * any extra or missing message fails them.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Stage stage;

    @BeforeEach
    void start() throws Exception {
        // Output is captured before the window is built, so messages printed while it starts up
        // (such as a media error) land in the buffer too.
        System.setOut(new PrintStream(out, true));
        stage = run();
    }

    @AfterEach
    void stop() throws Exception {
        // Pausing and disposing happen on the event thread so that they do not race the window's
        // own work. Pausing first stops a track that is still playing from going on while the next
        // test builds a new window.
        EventQueue.invokeAndWait(() -> {
            player().pause();
            stage.dispose();
        });
        // Standard output is restored only after the window is gone, so its last messages still go
        // to the buffer.
        System.setOut(stdout);
    }

    @Test
    void startShowsEveryControlOverTheGradientAndTheTrackLength() throws Exception {
        Scene$Intf scene = (Scene$Intf) stage.get$scene().get();
        assertTrue(stage.isVisible());
        // Checks the exact content and its order. The first six nodes sit in ObjectVariables,
        // hence get(). The last three are nodes held directly.
        assertEquals(List.of(Main.$repeat_button.get(), Main.$mute_button.get(), Main.$play_pause_button.get(),
                Main.$rate_slider.get(), Main.$volume_slider.get(), Main.$progress_slider.get(),
                Main.$display_state_button, Main.$progress_text, Main.$length_text), scene.get$content().get());
        assertTrue(Main.$volume_slider.get().get$vertical().getAsBoolean());
        // An end of (0, 1) makes the gradient run straight down. The two stop colors are compared
        // as java.awt.Color values.
        LinearGradient$Intf fill = scene.get$fill().get();
        assertEquals(0.0, fill.get$javafx$scene$paint$LinearGradient$endX().getAsDouble());
        assertEquals(1.0, fill.get$javafx$scene$paint$LinearGradient$endY().getAsDouble());
        assertEquals(List.of(new Color(0x3030e0), new Color(0xe03030)),
                fill.get$javafx$scene$paint$LinearGradient$stops().get().stream().map(stop -> stop.get$javafx$scene$paint$Stop$color().get()).toList());
        // The placeholder track is a tone of 4 s; its MP3 frames add a little.
        assertEquals(4.0, Double.parseDouble(Main.$length_text.get$content().get()), 0.2);
        // The length text is the track length in seconds with one decimal. For example, 4012 ms
        // gives 4.012 and prints as "4.0".
        assertEquals(String.format("%3.1f", Main.$music_msec.getAsDouble() / 1000),
                Main.$length_text.get$content().get());
    }

    @Test
    void playPauseSwitchesIconAndPlayback() throws Exception {
        // The first click starts playback, so the icon and status must change at once, before any
        // sleep.
        click(Main.$play_pause_button);
        assertSame(Main.$playing_icon, Main.$play_pause_button.get().get$icon().get());
        assertTrue(player().get$status().getAsInt() != MediaPlayer.$PAUSED.getAsInt());
        // Gives the player time to move past zero, so that the position and the progress slider
        // can be checked as having advanced.
        Thread.sleep(300);
        click(Main.$play_pause_button);
        double at = position();
        assertTrue(at > 0);
        assertTrue(Main.$progress_slider.get().get$value().getAsInt() > 0);
        assertSame(Main.$paused_icon, Main.$play_pause_button.get().get$icon().get());
        assertEquals(MediaPlayer.$PAUSED.getAsInt(), player().get$status().getAsInt());
        // After a further 100 ms paused, the position must be exactly the same double, which shows
        // that pausing stops time.
        Thread.sleep(100);
        assertEquals(at, position());
        assertEquals(List.of("Play", "Pause"), out.toString().lines().toList());
    }

    @Test
    void repeatTogglesRepeatCountAndIcon() throws Exception {
        click(Main.$repeat_button);
        // The int constant widens to double here, so both sides are compared as doubles.
        assertEquals(MediaPlayer.$REPEAT_FOREVER.getAsInt(), player().get$repeatCount().getAsDouble());
        assertSame(Main.$repeat_on_icon, Main.$repeat_button.get().get$icon().get());
        click(Main.$repeat_button);
        assertEquals(MediaPlayer.$REPEAT_NONE.getAsDouble(), player().get$repeatCount().getAsDouble());
        assertSame(Main.$repeat_off_icon, Main.$repeat_button.get().get$icon().get());
        assertEquals(List.of("Repeat on", "Repeat off"), out.toString().lines().toList());
    }

    @Test
    void muteTogglesMuteAndIcon() throws Exception {
        click(Main.$mute_button);
        assertTrue(player().get$mute().getAsBoolean());
        assertSame(Main.$mute_on_icon, Main.$mute_button.get().get$icon().get());
        click(Main.$mute_button);
        assertEquals(false, player().get$mute().getAsBoolean());
        assertSame(Main.$mute_off_icon, Main.$mute_button.get().get$icon().get());
        assertEquals(List.of("Mute on", "Mute off"), out.toString().lines().toList());
    }

    @Test
    void volumeFollowsTheVolumeSlider() throws Exception {
        assertEquals(0.5, player().get$volume().getAsDouble());
        // Setting the slider variable on the event thread updates the bound volume before
        // invokeAndWait returns. 250 gives 0.25, i.e. the slider value divided by 1000.
        EventQueue.invokeAndWait(() -> Main.$volume_slider.get().get$value().setAsInt(250));
        assertEquals(0.25, player().get$volume().getAsDouble());
    }

    @Test
    void rateFollowsTheRateSliderAndSetsThePace() throws Exception {
        assertEquals(1.0, player().get$rate().getAsDouble());
        EventQueue.invokeAndWait(() -> Main.$rate_slider.get().get$value().setAsInt(2000));
        assertEquals(2.0, player().get$rate().getAsDouble());
        // The time is taken after the rate change and before the first click, so the measured wall
        // time bounds the playing time from above.
        long started = System.nanoTime();
        click(Main.$play_pause_button);
        Thread.sleep(800);
        click(Main.$play_pause_button);
        double wall = (System.nanoTime() - started) / 1e6;
        // At rate 2.0, about 800 ms of play gives about 1600 ms of track. It must be over 1000,
        // which is more than 1x speed could reach, and at most twice the measured wall time.
        assertTrue(position() > 1000 && position() <= 2 * wall, position() + " ms played in " + wall + " ms");
    }

    @Test
    void progressSliderSeeksAndFollowsThePositionWithNoEcho() throws Exception {
        double length = Main.$music_msec.getAsDouble();
        EventQueue.invokeAndWait(() -> Main.$progress_slider.get().get$value().setAsInt(500));
        // Slider 500 seeks to half the length, 500/1000 of it.
        assertEquals(length * 500 / 1000, position());
        assertEquals(String.format("%3.1f", length / 2 / 1000), Main.$progress_text.get$content().get());
        // The text's x position is traced as 18 + (int) (207 * 0.5) = 18 + 103 = 121.
        assertEquals(18 + (int) ((223 - 16) * 0.5), Main.$progress_text.get$translateX().getAsDouble());
        // The player moving on moves the slider, and the slider does not seek the player back.
        EventQueue.invokeAndWait(() -> player().get$currentTime().set(Duration.valueOf(length * 0.2537)));
        // 25.37% of the length puts the slider at 253, not 254, so the slider value is truncated
        // rather than rounded.
        assertEquals(253, Main.$progress_slider.get().get$value().getAsInt());
        // The position is still exactly the value set, so the slider change at 253 did not seek
        // the player back to 25.3%.
        assertEquals(length * 0.2537, position());
        // The text follows the slider (25.3%), not the player's exact time (25.37%).
        assertEquals(String.format("%3.1f", length * 0.253 / 1000), Main.$progress_text.get$content().get());
    }

    @Test
    void endOfMediaRewindsWithRepeatOffAndStartsOverWithRepeatOn() throws Exception {
        // With repeat off, the end of the track pauses, swaps the icon back and rewinds to 0.
        seekToEndAndPlay();
        awaitLines("End of Media", 1);
        assertSame(Main.$paused_icon, Main.$play_pause_button.get().get$icon().get());
        assertEquals(MediaPlayer.$PAUSED.getAsInt(), player().get$status().getAsInt());
        assertEquals(0.0, position());
        click(Main.$repeat_button);
        // The player is paused again after the first end, so this call clicks Play. With repeat
        // on, the track starts over and keeps playing, ending up well before the middle.
        seekToEndAndPlay();
        awaitLines("End of Media", 2);
        assertSame(Main.$playing_icon, Main.$play_pause_button.get().get$icon().get());
        assertTrue(player().get$status().getAsInt() != MediaPlayer.$PAUSED.getAsInt());
        assertTrue(position() < Main.$music_msec.getAsDouble() / 2);
        assertEquals(List.of("Play", "End of Media", "Repeat on", "Play", "End of Media"),
                out.toString().lines().toList());
    }

    @Test
    void missingOrUnreadableMusicLogsMediaErrorsAndTheWindowStillOpens() throws Exception {
        // The track is found beside Main's class through $__DIR__, so the test moves the real
        // resource file and must put it back.
        Path music = Path.of(new URI(Main.$__DIR__ + "resources/music.mp3"));
        Path aside = music.resolveSibling("music.mp3.aside");
        Files.move(music, aside);
        try {
            restart();
            assertTrue(stage.isVisible());
            click(Main.$play_pause_button);
            // After the missing-file case, a file with text in place of MP3 frames tests the
            // unreadable case.
            Files.writeString(music, "not an mp3");
            restart();
            assertTrue(stage.isVisible());
        } finally {
            // REPLACE_EXISTING is needed because the text file now sits at the track's path.
            Files.move(aside, music, StandardCopyOption.REPLACE_EXISTING);
        }
        List<String> lines = out.toString().lines().toList();
        assertTrue(lines.get(0).matches("MediaError: java.io.FileNotFoundException: .*music.mp3.*"), lines.get(0));
        assertEquals("Play", lines.get(1));
        assertTrue(lines.get(2).matches("MediaError: no readable media to play: .*music.mp3.*"), lines.get(2));
        assertTrue(lines.get(3).matches("MediaError: .*no MP3 frames in .*music.mp3.*"), lines.get(3));
        // Exactly four lines means the restarts and the stop between them print nothing else.
        assertEquals(4, lines.size());
    }

    @Test
    void stateButtonInTheScenePrintsThePlayerState() throws Exception {
        double length = Main.$music_msec.getAsDouble();
        // Seeking and pressing State run in one event-thread task, so the dump shows the player
        // right after the seek to half the length.
        EventQueue.invokeAndWait(() -> {
            Main.$progress_slider.get().get$value().setAsInt(500);
            for (Node$Intf node : ((Scene$Intf) stage.get$scene().get()).get$content().get()) {
                // The State button is found by its text among the scene's content, since it is not
                // one of the buttons the test reads through Main's variables.
                if (node instanceof SwingButton$Intf button && "State".equals(button.get$text().get())) {
                    button.get$action().get().invoke();
                }
            }
        });
        int paused = MediaPlayer.$PAUSED.getAsInt();
        // Times are printed as whole ms, cut off by the long cast. The last line prints half the
        // length with Java's double toString.
        assertEquals(List.of("player-------------------------------", "  status:      " + paused,
                "  autoPlay:    false", "  volume:      0.5", "  status:      " + paused,
                "  currentTime: " + (long) (length / 2) + "ms", "  rate:        1.0", "progress_slider: 500",
                "elapsed:  " + (long) (length / 2) + "ms", "progress: " + length / 2), out.toString().lines().toList());
    }

    private static Stage run() throws Exception {
        // Builds an empty argument sequence, as Entry.start does with no arguments. The result
        // must be the window's Stage, or the cast throws.
        return edt(() -> (Stage) Main.javafx$run$(new SequenceBuilder<String>(TypeInfo.getTypeInfo()).toSequence()));
    }

    private void restart() throws Exception {
        // stop restores the real standard output, so capture is set up again into the same buffer
        // and the messages of several runs add up.
        stop();
        System.setOut(new PrintStream(out, true));
        stage = run();
    }

    /**
     * Read again on each call, so after a restart this gives the new window's player.
     */
    private static MediaPlayer$Intf player() {
        return Main.$player.get();
    }

    private static double position() throws Exception {
        // currentTime holds a Duration. It is read on the event thread so that it matches the
        // state left by the last action.
        return edt(() -> ((Duration) player().get$currentTime().get()).toMillis());
    }

    private static void click(ObjectVariable<SwingButton$Intf> button) throws Exception {
        // Calls the button's action function directly instead of pressing the Swing button.
        edt(() -> button.get().get$action().get().invoke());
    }

    private static void seekToEndAndPlay() throws Exception {
        // 990 of the slider's 1000 puts the player at 99% of the track, close enough for the end
        // to come soon.
        EventQueue.invokeAndWait(() -> Main.$progress_slider.get().get$value().setAsInt(990));
        // Clicks only when paused, because a click while playing would pause instead.
        if (player().get$status().getAsInt() == MediaPlayer.$PAUSED.getAsInt()) {
            click(Main.$play_pause_button);
        }
    }

    private void awaitLines(String line, int count) throws Exception {
        // Polls for up to 100 × 50 ms = 5 s until the line has appeared count times. A timeout
        // does not fail here; the checks that follow do.
        for (int i = 0; i < 100 && out.toString().lines().filter(line::equals).count() < count; i++) {
            Thread.sleep(50);
        }
        // An empty task lets event-thread work already queued finish before the caller checks
        // icons and status.
        EventQueue.invokeAndWait(() -> { });
    }

    private static <T> T edt(Callable<T> task) throws Exception {
        // The FutureTask catches the task's exception, so get rethrows it wrapped in an
        // ExecutionException and returns the result otherwise.
        FutureTask<T> future = new FutureTask<>(task);
        EventQueue.invokeAndWait(future);
        return future.get();
    }
}
