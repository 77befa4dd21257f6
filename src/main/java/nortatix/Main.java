/*
 * Builds and runs a small music player. It loads resources/music.mp3 from beside the script, sets
 * up a MediaPlayer whose volume and rate are bound to sliders, and returns a Stage whose scene
 * holds the control buttons, three sliders and two text labels. All state lives in static
 * variables that javafx$run$ fills in a fixed order, and later steps read earlier ones: the icons
 * need $__DIR__, the sliders need $slider_intscale, and the bindings need $player and
 * $progress_slider. Playback position flows both ways: the player's currentTime drives the
 * progress slider through $elapsed, and moving the slider drives currentTime through $progress.
 * $do_sync keeps those two listeners from feeding each other.
 */
package nortatix;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Entry;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.InitHelper;
import com.sun.javafx.runtime.PseudoVariables;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.AbstractVariable;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.BoundOperators;
import com.sun.javafx.runtime.location.DoubleChangeListener;
import com.sun.javafx.runtime.location.DoubleLocation;
import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.IntBindingExpression;
import com.sun.javafx.runtime.location.IntConstant;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectBindingExpression;
import com.sun.javafx.runtime.location.ObjectChangeListener;
import com.sun.javafx.runtime.location.ObjectConstant;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceBuilder;

import java.io.PrintStream;

import javafx.ext.swing.SwingButton;
import javafx.ext.swing.SwingButton$Intf;
import javafx.ext.swing.SwingIcon;
import javafx.ext.swing.SwingIcon$Intf;
import javafx.ext.swing.SwingSlider;
import javafx.ext.swing.SwingSlider$Intf;
import javafx.lang.Duration;
import javafx.scene.Node$Intf;
import javafx.scene.Scene;
import javafx.scene.Scene$Intf;
import javafx.scene.image.Image;
import javafx.scene.image.Image$Intf;
import javafx.scene.media.Media;
import javafx.scene.media.Media$Intf;
import javafx.scene.media.MediaError$Intf;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaPlayer$Intf;
import javafx.scene.paint.Color;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.LinearGradient$Intf;
import javafx.scene.paint.Stop;
import javafx.scene.paint.Stop$Intf;
import javafx.scene.text.Text;
import javafx.scene.text.Text$Intf;
import javafx.stage.Stage;
import javafx.stage.Stage$Intf;

@Public
public class Main implements Main$Intf, FXObject {

    /**
     * Path of the script, filled from PseudoVariables at the start of javafx$run$ and empty until
     * then.
     */
    @Static
    @ScriptPrivate
    @SourceName("__FILE__")
    public static String $__FILE__ = "";
    /**
     * Directory of the script, derived from $__FILE__. The format strings append 'resources/...'
     * with no separator, so resource paths only resolve if this value already ends in one.
     */
    @Static
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";
    /**
     * The loaded Media. It is set once in javafx$run$ and afterwards only read, for its duration
     * and by the player.
     */
    @Static
    @ScriptPrivate
    @SourceName("music")
    public static Media$Intf $music = null;
    /**
     * Track length in milliseconds, or 0.0 when the Media has no duration at the moment it is
     * read. It is the scale between progress-slider ticks and time.
     */
    @Static
    @ScriptPrivate
    @SourceName("music_msec")
    public static final DoubleVariable $music_msec = DoubleVariable.make();
    /**
     * Slider ticks per unit, set to 1000.0. A volume or rate slider value of 500 means 0.5, and
     * the progress slider's 0..1000 range spans the whole track.
     */
    @Static
    @ScriptPrivate
    @SourceName("slider_scale")
    public static final DoubleVariable $slider_scale = DoubleVariable.make();
    /**
     * Integer copy of $slider_scale for the int-typed slider bounds. It must be set before any
     * slider is built, because their ranges are computed from it.
     */
    @Static
    @ScriptPrivate
    @SourceName("slider_intscale")
    public static int $slider_intscale = 0;

    /**
     * Held in a variable rather than a plain field so that $elapsed can be bound through it and
     * the button actions can read whatever player it holds.
     */
    @Static
    @ScriptPrivate
    @SourceName("player")
    public static final ObjectVariable<MediaPlayer$Intf> $player = ObjectVariable.make();

    // syncing change of elapsed time with progress_slider
    @Static
    @ScriptPrivate
    @SourceName("do_sync")
    public static boolean $do_sync = false;

    /**
     * Follows the player's currentTime. Its change listener moves the progress slider.
     */
    @Static
    @ScriptPrivate
    @SourceName("elapsed")
    public static final ObjectVariable<Duration> $elapsed = ObjectVariable.make();
    /**
     * Progress slider position converted to milliseconds: value * $music_msec / $slider_scale. Its
     * change listener seeks the player.
     */
    @Static
    @ScriptPrivate
    @SourceName("progress")
    public static final DoubleVariable $progress = DoubleVariable.make();

    /**
     * Loaded through getIcon once $__DIR__ is known. The buttons swap between these pairs to show
     * on/off or playing/paused state.
     */
    @Static
    @ScriptPrivate
    @SourceName("playing_icon")
    public static SwingIcon$Intf $playing_icon = null;
    @Static
    @ScriptPrivate
    @SourceName("paused_icon")
    public static SwingIcon$Intf $paused_icon = null;
    @Static
    @ScriptPrivate
    @SourceName("repeat_on_icon")
    public static SwingIcon$Intf $repeat_on_icon = null;
    @Static
    @ScriptPrivate
    @SourceName("repeat_off_icon")
    public static SwingIcon$Intf $repeat_off_icon = null;
    @Static
    @ScriptPrivate
    @SourceName("mute_on_icon")
    public static SwingIcon$Intf $mute_on_icon = null;
    @Static
    @ScriptPrivate
    @SourceName("mute_off_icon")
    public static SwingIcon$Intf $mute_off_icon = null;

    /**
     * Kept in a plain field because it is only read when building the scene.
     */
    @Static
    @ScriptPrivate
    @SourceName("display_state_button")
    public static SwingButton$Intf $display_state_button = null;

    /**
     * The onEndOfMedia handler reads this variable to reset the icon. It is set before the stage
     * is returned.
     */
    @Static
    @ScriptPrivate
    @SourceName("play_pause_button")
    public static final ObjectVariable<SwingButton$Intf> $play_pause_button = ObjectVariable.make();
    @Static
    @ScriptPrivate
    @SourceName("repeat_button")
    public static final ObjectVariable<SwingButton$Intf> $repeat_button = ObjectVariable.make();
    @Static
    @ScriptPrivate
    @SourceName("mute_button")
    public static final ObjectVariable<SwingButton$Intf> $mute_button = ObjectVariable.make();
    @Static
    @ScriptPrivate
    @SourceName("rate_slider")
    public static final ObjectVariable<SwingSlider$Intf> $rate_slider = ObjectVariable.make();
    @Static
    @ScriptPrivate
    @SourceName("volume_slider")
    public static final ObjectVariable<SwingSlider$Intf> $volume_slider = ObjectVariable.make();

    /**
     * Both $progress and the progress label's x position select through this variable, reading the
     * slider's value, width and translateX.
     */
    @Static
    @ScriptPrivate
    @SourceName("progress_slider")
    public static final ObjectVariable<SwingSlider$Intf> $progress_slider = ObjectVariable.make();

    /**
     * Elapsed-seconds label under the progress slider. Its x position and text are bound, so it
     * moves and updates with $progress.
     */
    @Static
    @ScriptPrivate
    @SourceName("progress_text")
    public static Text$Intf $progress_text = null;
    /**
     * Label to the right of the progress slider showing the track length in seconds, computed once
     * at startup.
     */
    @Static
    @ScriptPrivate
    @SourceName("length_text")
    public static Text$Intf $length_text = null;

    /**
     * Two-stop gradient used as the scene fill.
     */
    @Static
    @ScriptPrivate
    @SourceName("gradient")
    public static LinearGradient$Intf $gradient = null;

    static {
        // Time to slider: runs on every currentTime change. When a target object is missing,
        // writes in this file go to a freshly made throwaway variable, so they change nothing
        // instead of failing. Example with $music_msec 200000 and scale 1000: elapsed 50000 ms
        // gives slider value (int)(1000 * 50000 / 200000) = 250.
        $elapsed.addChangeListener(new ObjectChangeListener<Duration>() {
            public void onChange(Duration oldValue, Duration newValue) {
                if (Main.$do_sync) {
                    // Writing the slider value recomputes $progress through its binding. With the
                    // flag lowered, the $progress listener below skips its seek, so the player is
                    // not sent back to a rounded position.
                    Main.$do_sync = false;
                    (Main.$progress_slider.get() != null ? Main.$progress_slider.get().get$value()
                            : IntVariable.make(0))
                            .setAsInt((int) (Main.$slider_scale.getAsDouble()
                            * (Main.$elapsed.get() != null ? Main.$elapsed.get().toMillis() : 0.0)
                            / Main.$music_msec.getAsDouble()));
                    // Raised again so that the next user move of the slider is acted on.
                    Main.$do_sync = true;
                }
            }
        });
        // Slider to time: runs when $progress changes, which follows any move of the slider value.
        // It seeks the player to a Duration of $progress milliseconds. Example: slider 250 with
        // $music_msec 200000 gives $progress 50000, a seek to 50 s.
        $progress.addChangeListener(new DoubleChangeListener() {
            public void onChange(double oldValue, double newValue) {
                if (Main.$do_sync) {
                    // Lowering the flag keeps the currentTime change caused by the seek from
                    // re-entering the $elapsed listener and rewriting the slider.
                    Main.$do_sync = false;
                    (Main.$player.get() != null ? Main.$player.get().get$currentTime()
                            : ObjectVariable.make(null)).set(Duration.valueOf(Main.$progress.getAsDouble()));
                    Main.$do_sync = true;
                }
            }
        });
    }

    /**
     * Script body. It creates every object in dependency order and returns the Stage. Any
     * throwable is passed on through rethrow$ rather than wrapped.
     */
    @Static
    @Public
    public static Object javafx$run$(Sequence<? extends String> args) {
        try {
            $__FILE__ = PseudoVariables.get__FILE__(Main.class);
            $__DIR__ = PseudoVariables.get__DIR__($__FILE__);
            // Objects here follow one pattern: construct with the boolean constructor, set
            // attributes, call initialize$, and only then publish the object to its static
            // variable.
            Media$Intf media = new Media(true);
            media.get$source().setFromLiteral(String.format("%sresources/music.mp3", $__DIR__));
            media.get$onError().setFromLiteral(new Function1<Void, MediaError$Intf>() {
                public Void invoke(MediaError$Intf error) {
                    Main.handleError(error);
                    return null;
                }
            });
            media.initialize$();
            $music = media;
            // Duration is read once, right after initialisation. When it is null, $music_msec
            // becomes 0.0.
            Duration duration = $music != null ? $music.get$javafx$scene$media$Media$duration().get()
                    : null;
            $music_msec.setAsDouble(duration != null ? duration.toMillis() : 0.0);
            $slider_scale.setAsDouble(1000.0);
            // Integer tick count, 1000, used for the slider bounds further down.
            $slider_intscale = (int) $slider_scale.getAsDouble();
            MediaPlayer$Intf mediaPlayer = new MediaPlayer(true);
            // Playback does not start on its own; the play/pause button starts it.
            mediaPlayer.get$autoPlay().setAsBooleanFromLiteral(false);
            mediaPlayer.get$media().setFromLiteral($music);
            // Starts with repeat off, matching the repeat_off icon the repeat button is built
            // with.
            mediaPlayer.get$repeatCount().setAsDoubleFromLiteral(MediaPlayer.$REPEAT_NONE.getAsDouble());
            // Volume follows the volume slider as value / $slider_scale, so 0..1000 ticks map to
            // 0.0..1.0 and the initial 500 gives 0.5. The select reads through $volume_slider,
            // which is only filled further down.
            mediaPlayer.get$volume()
                    .bindFromLiteral((ObjectLocation) BoundOperators.divide_id(BoundOperators.makeBoundSelect(false,
                    $volume_slider, new Function1<IntLocation, SwingSlider$Intf>() {
                public IntLocation invoke(SwingSlider$Intf slider) {
                    return slider.get$value();
                }
            }), $slider_scale));
            // Rate follows the rate slider in the same way: its 0..2000 range gives 0.0..2.0,
            // starting at 1.0.
            mediaPlayer.get$rate()
                    .bindFromLiteral((ObjectLocation) BoundOperators.divide_id(BoundOperators.makeBoundSelect(false,
                    $rate_slider, new Function1<IntLocation, SwingSlider$Intf>() {
                public IntLocation invoke(SwingSlider$Intf slider) {
                    return slider.get$value();
                }
            }), $slider_scale));
            // Player errors, like media errors, are only logged through handleError.
            mediaPlayer.get$onError().setFromLiteral(new Function1<Void, MediaError$Intf>() {
                public Void invoke(MediaError$Intf error) {
                    Main.handleError(error);
                    return null;
                }
            });
            // Runs when playback reaches the end of the track.
            mediaPlayer.get$onEndOfMedia().setFromLiteral(new Function0<Void>() {
                @com.sun.javafx.runtime.annotation.Package
                public void lambda() {
                    Main.log("End of Media");
                    // Only with repeat off does this show the paused icon and rewind to zero. With
                    // repeat on, nothing is reset here.
                    if ((mediaPlayer != null ? mediaPlayer.get$repeatCount().getAsDouble() : 0.0)
                            == MediaPlayer.$REPEAT_NONE.getAsDouble()) {
                        (Main.$play_pause_button.get() != null
                                ? ((SwingButton$Intf) Main.$play_pause_button.get()).get$icon()
                                : ObjectVariable.make(null)).set(Main.$paused_icon);
                        (mediaPlayer != null ? mediaPlayer.get$currentTime() : ObjectVariable.make(null))
                                .set(Duration.valueOf(0.0));
                    }
                }

                public Void invoke() {
                    lambda();
                    return null;
                }
            });
            mediaPlayer.initialize$();
            // Published before $elapsed is bound, because that binding selects through $player.
            $player.set(mediaPlayer);
            // Raised before the two bindings below, so the sync listeners act on changes from here
            // on.
            $do_sync = true;
            // $elapsed tracks the currentTime of whatever player $player holds.
            $elapsed.bind(BoundOperators.makeBoundSelect(Duration.class, false, $player,
                    new Function1<ObjectLocation<Duration>, MediaPlayer$Intf>() {
                public ObjectLocation<Duration> invoke(MediaPlayer$Intf p) {
                    return p.get$currentTime();
                }
            }));
            // $progress = slider value * $music_msec / $slider_scale. With $music_msec 200000, a
            // slider value of 1000 gives 200000 ms, the end of the track.
            $progress.bind((ObjectLocation) BoundOperators.divide_dd(BoundOperators.times_id(BoundOperators.makeBoundSelect(false,
                    $progress_slider, new Function1<IntLocation, SwingSlider$Intf>() {
                public IntLocation invoke(SwingSlider$Intf slider) {
                    return slider.get$value();
                }
            }), $music_msec), $slider_scale));
            // Icons need $__DIR__, which is set at the top of this method.
            $playing_icon = getIcon("playing.png");
            $paused_icon = getIcon("paused.png");
            $repeat_on_icon = getIcon("repeat_on.png");
            $repeat_off_icon = getIcon("repeat_off.png");
            $mute_on_icon = getIcon("mute_on.png");
            $mute_off_icon = getIcon("mute_off.png");
            // Button that prints player and slider state to standard output through logState.
            SwingButton$Intf displayStateButton = new SwingButton(true);
            displayStateButton.get$text().setFromLiteral("State");
            displayStateButton.get$translateX().setAsDoubleFromLiteral(15.0);
            displayStateButton.get$translateY().setAsDoubleFromLiteral(140.0);
            displayStateButton.get$action().setFromLiteral(new Function0<Void>() {
                public Void invoke() {
                    Main.logState();
                    return null;
                }
            });
            displayStateButton.initialize$();
            $display_state_button = displayStateButton;
            // Starts with the paused icon because autoPlay is off.
            SwingButton$Intf playPauseButton = new SwingButton(true);
            playPauseButton.get$icon().setFromLiteral($paused_icon);
            playPauseButton.get$translateX().setAsDoubleFromLiteral(151.0);
            playPauseButton.get$translateY().setAsDoubleFromLiteral(10.0);
            playPauseButton.get$action().setFromLiteral(new Function0<Void>() {
                @com.sun.javafx.runtime.annotation.Package
                public void lambda() {
                    // Plays only when status equals PAUSED; any other status takes the pause
                    // branch. A missing player gives status 0 for the comparison.
                    if ((Main.$player.get() != null ? Main.$player.get().get$status().getAsInt()
                            : 0) == MediaPlayer.$PAUSED.getAsInt()) {
                        Main.log("Play");
                        (playPauseButton != null ? playPauseButton.get$icon() : ObjectVariable.make(null))
                                .set(Main.$playing_icon);
                        if (Main.$player.get() != null) {
                            Main.$player.get().play();
                        }
                    } else {
                        Main.log("Pause");
                        (playPauseButton != null ? playPauseButton.get$icon() : ObjectVariable.make(null))
                                .set(Main.$paused_icon);
                        if (Main.$player.get() != null) {
                            Main.$player.get().pause();
                        }
                    }
                }

                public Void invoke() {
                    lambda();
                    return null;
                }
            });
            playPauseButton.initialize$();
            $play_pause_button.set(playPauseButton);
            // Toggles repeatCount between REPEAT_NONE and REPEAT_FOREVER and shows the matching
            // icon.
            SwingButton$Intf repeatButton = new SwingButton(true);
            repeatButton.get$icon().setFromLiteral($repeat_off_icon);
            repeatButton.get$translateX().setAsDoubleFromLiteral(15.0);
            repeatButton.get$translateY().setAsDoubleFromLiteral(15.0);
            repeatButton.get$action().setFromLiteral(new Function0<Void>() {
                @com.sun.javafx.runtime.annotation.Package
                public void lambda() {
                    // Any repeatCount other than REPEAT_NONE counts as on, so the else branch
                    // turns repeat off.
                    if ((Main.$player.get() != null
                            ? Main.$player.get().get$repeatCount().getAsDouble() : 0.0)
                            == MediaPlayer.$REPEAT_NONE.getAsDouble()) {
                        Main.log("Repeat on");
                        (repeatButton != null ? repeatButton.get$icon() : ObjectVariable.make(null))
                                .set(Main.$repeat_on_icon);
                        (Main.$player.get() != null ? Main.$player.get().get$repeatCount()
                                : DoubleVariable.make(0.0)).setAsDouble(MediaPlayer.$REPEAT_FOREVER.getAsInt());
                    } else {
                        Main.log("Repeat off");
                        (repeatButton != null ? repeatButton.get$icon() : ObjectVariable.make(null))
                                .set(Main.$repeat_off_icon);
                        (Main.$player.get() != null ? Main.$player.get().get$repeatCount()
                                : DoubleVariable.make(0.0)).setAsDouble(MediaPlayer.$REPEAT_NONE.getAsDouble());
                    }
                }

                public Void invoke() {
                    lambda();
                    return null;
                }
            });
            repeatButton.initialize$();
            $repeat_button.set(repeatButton);
            // Toggles the player's mute flag and swaps between the two mute icons.
            SwingButton$Intf muteButton = new SwingButton(true);
            muteButton.get$icon().setFromLiteral($mute_off_icon);
            muteButton.get$translateX().setAsDoubleFromLiteral(80.0);
            muteButton.get$translateY().setAsDoubleFromLiteral(15.0);
            muteButton.get$action().setFromLiteral(new Function0<Void>() {
                @com.sun.javafx.runtime.annotation.Package
                public void lambda() {
                    // A missing player takes the else branch. There only the icon changes, since
                    // the mute write lands in a throwaway variable.
                    if (Main.$player.get() != null && Main.$player.get().get$mute().getAsBoolean()) {
                        Main.log("Mute off");
                        (muteButton != null ? muteButton.get$icon() : ObjectVariable.make(null))
                                .set(Main.$mute_off_icon);
                        (Main.$player.get() != null ? Main.$player.get().get$mute()
                                : BooleanVariable.make(false)).setAsBoolean(false);
                    } else {
                        Main.log("Mute on");
                        (muteButton != null ? muteButton.get$icon() : ObjectVariable.make(null))
                                .set(Main.$mute_on_icon);
                        (Main.$player.get() != null ? Main.$player.get().get$mute()
                                : BooleanVariable.make(false)).setAsBoolean(true);
                    }
                }

                public Void invoke() {
                    lambda();
                    return null;
                }
            });
            muteButton.initialize$();
            $mute_button.set(muteButton);
            // Spans 0..2 * $slider_intscale ticks (0..2000) and starts in the middle at 1000,
            // which the rate binding turns into 1.0.
            SwingSlider$Intf rateSlider = new SwingSlider(true);
            rateSlider.get$translateX().setAsDoubleFromLiteral(18.0);
            rateSlider.get$translateY().setAsDoubleFromLiteral(63.0);
            rateSlider.get$width().setAsDoubleFromLiteral(120.0);
            rateSlider.get$minimum().setAsIntFromLiteral(0);
            rateSlider.get$maximum().setAsIntFromLiteral($slider_intscale * 2);
            rateSlider.get$value().setAsIntFromLiteral($slider_intscale);
            rateSlider.initialize$();
            $rate_slider.set(rateSlider);
            // Vertical volume slider with 0..1000 ticks, starting at 500 for volume 0.5.
            SwingSlider$Intf volumeSlider = new SwingSlider(true);
            volumeSlider.get$translateX().setAsDoubleFromLiteral(249.0);
            volumeSlider.get$translateY().setAsDoubleFromLiteral(13.0);
            volumeSlider.get$height().setAsDoubleFromLiteral(71.0);
            volumeSlider.get$minimum().setAsIntFromLiteral(0);
            volumeSlider.get$maximum().setAsIntFromLiteral($slider_intscale);
            volumeSlider.get$value().setAsIntFromLiteral($slider_intscale / 2);
            volumeSlider.get$vertical().setAsBooleanFromLiteral(true);
            volumeSlider.initialize$();
            $volume_slider.set(volumeSlider);
            // Spans 0..1000 ticks over the whole track, so each tick is $music_msec / 1000 ms. It
            // starts at 0.
            SwingSlider$Intf progressSlider = new SwingSlider(true);
            progressSlider.get$translateX().setAsDoubleFromLiteral(18.0);
            progressSlider.get$translateY().setAsDoubleFromLiteral(90.0);
            progressSlider.get$width().setAsDoubleFromLiteral(223.0);
            progressSlider.get$minimum().setAsIntFromLiteral(0);
            progressSlider.get$maximum().setAsIntFromLiteral($slider_intscale);
            progressSlider.get$value().setAsIntFromLiteral(0);
            progressSlider.initialize$();
            $progress_slider.set(progressSlider);
            // Elapsed-seconds label that slides along under the progress slider's thumb.
            Text$Intf progressText = new Text(true);
            // follows the slider thumb: slider x plus (width - 16) * progress / length
            progressText.get$translateX()
                    .bindFromLiteral((ObjectLocation) BoundOperators.plus_di(BoundOperators.makeBoundSelect(false,
                    $progress_slider, new Function1<DoubleLocation, SwingSlider$Intf>() {
                public DoubleLocation invoke(SwingSlider$Intf slider) {
                    return slider.get$translateX();
                }
            }), IntVariable.make(false, new IntBindingExpression() {
                // Double expression (width - 16) * $progress / $music_msec, which computeValue
                // truncates to an int. Example: width 223, $progress 100000 and $music_msec 200000
                // give 207 * 100000 / 200000 = 103.5, so the label sits at 18 + 103 = 121.
                private DoubleLocation thumbOffset = BoundOperators.divide_dd(BoundOperators.times_dd(BoundOperators.minus_di(BoundOperators.makeBoundSelect(false,
                        Main.$progress_slider, new Function1<DoubleLocation, SwingSlider$Intf>() {
                    public DoubleLocation invoke(SwingSlider$Intf slider) {
                        return slider.get$width();
                    }
                }), IntConstant.make(16)), Main.$progress), Main.$music_msec);

                // Listing thumbOffset makes this int recompute whenever the slider width, progress
                // or music_msec changes.
                protected Location[] getStaticDependents() {
                    return new Location[]{thumbOffset};
                }

                public int computeValue() {
                    // intValue truncates toward zero, so 103.5 becomes 103.
                    return ((Double) thumbOffset.get()).intValue();
                }
            }, new Location[0])));
            // Placed once, 30 below the slider's y (90 + 30 = 120). Unlike x, it is not bound.
            progressText.get$translateY()
                    .setAsDoubleFromLiteral(($progress_slider.get() != null
                    ? $progress_slider.get().get$translateY().getAsDouble() : 0.0) + 30.0);
            // Shows $progress / $slider_scale in seconds with one decimal; for example, $progress
            // 12345 gives '12.3'. It is rebuilt whenever $progress changes.
            progressText.get$content()
                    .bindFromLiteral(ObjectVariable.make(null, false, new ObjectBindingExpression<String>() {
                private ObjectLocation<String> format = ObjectConstant.make("%3.1f");
                private ObjectLocation<Object> value = Locations.upcast(Double.class,
                        (ObjectLocation) BoundOperators.divide_dd(Main.$progress, Main.$slider_scale));

                // Both locations are listed so the string is recomputed when either changes.
                // format is a constant, so only value ever triggers it.
                protected Location[] getStaticDependents() {
                    return new Location[]{format, value};
                }

                @Override
                public String computeValue() {
                    // value holds a boxed Double, which %3.1f accepts. The 3 is a minimum width,
                    // so longer numbers are not cut.
                    return String.format(format.get(), value.get());
                }
            }, new Location[0]));
            progressText.initialize$();
            $progress_text = progressText;
            Text$Intf lengthText = new Text(true);
            // Placed 5 to the right of the slider's end, 18 + 223 + 5 = 246, read once from the
            // slider.
            lengthText.get$translateX()
                    .setAsDoubleFromLiteral(($progress_slider.get() != null
                    ? $progress_slider.get().get$translateX().getAsDouble() : 0.0)
                    + ($progress_slider.get() != null
                    ? $progress_slider.get().get$width().getAsDouble() : 0.0) + 5.0);
            // 15 below the slider's top: 90 + 15 = 105.
            lengthText.get$translateY()
                    .setAsDoubleFromLiteral(($progress_slider.get() != null
                    ? $progress_slider.get().get$translateY().getAsDouble() : 0.0) + 15.0);
            // Length in seconds; 200000 ms gives '200.0'. It is set once, so it keeps the value
            // $music_msec had at startup.
            lengthText.get$content()
                    .setFromLiteral(String.format("%3.1f",
                    $music_msec.getAsDouble() / $slider_scale.getAsDouble()));
            lengthText.initialize$();
            $length_text = lengthText;
            // Gradient ending at (0, 1) with one stop at offset 0 and one at offset 1, used as the
            // scene background.
            LinearGradient$Intf linearGradient = new LinearGradient(true);
            linearGradient.get$javafx$scene$paint$LinearGradient$endX().setAsDoubleFromLiteral(0.0);
            linearGradient.get$javafx$scene$paint$LinearGradient$endY().setAsDoubleFromLiteral(1.0);
            SequenceVariable stops = linearGradient.get$javafx$scene$paint$LinearGradient$stops();
            SequenceBuilder<Stop$Intf> stopsBuilder = new SequenceBuilder(TypeInfo.getTypeInfo());
            Stop$Intf startStop = new Stop(true);
            startStop.get$javafx$scene$paint$Stop$offset().setAsDoubleFromLiteral(0.0);
            startStop.get$javafx$scene$paint$Stop$color().setFromLiteral(Color.web("#3030e0"));
            startStop.initialize$();
            stopsBuilder.add(startStop);
            Stop$Intf endStop = new Stop(true);
            endStop.get$javafx$scene$paint$Stop$offset().setAsDoubleFromLiteral(1.0);
            endStop.get$javafx$scene$paint$Stop$color().setFromLiteral(Color.web("#e03030"));
            endStop.initialize$();
            stopsBuilder.add(endStop);
            // The stops sequence is set as a whole before the gradient's initialize$.
            stops.setAsSequenceFromLiteral(stopsBuilder.toSequence());
            linearGradient.initialize$();
            $gradient = linearGradient;
            // The scene is built and initialised before it is put on the stage. The stage is
            // initialised last and returned.
            Stage$Intf stage = new Stage(true);
            ObjectVariable sceneVar = stage.get$scene();
            Scene$Intf scene = new Scene(true);
            scene.get$fill().setFromLiteral($gradient);
            SequenceVariable content = scene.get$content();
            SequenceBuilder<Node$Intf> contentBuilder = new SequenceBuilder(TypeInfo.getTypeInfo());
            // Buttons and sliders are read back from their variables, so each must have been set
            // above.
            contentBuilder.add($repeat_button.get());
            contentBuilder.add($mute_button.get());
            contentBuilder.add($play_pause_button.get());
            contentBuilder.add($rate_slider.get());
            contentBuilder.add($volume_slider.get());
            contentBuilder.add($progress_slider.get());
            contentBuilder.add($display_state_button);
            contentBuilder.add($progress_text);
            contentBuilder.add($length_text);
            content.setAsSequenceFromLiteral(contentBuilder.toSequence());
            scene.initialize$();
            sceneVar.setFromLiteral(scene);
            stage.initialize$();
            return stage;
        } catch (Throwable thrown) {
            // rethrow$ throws the original throwable itself. The outer throw only gives the
            // statement a form that ends the method.
            throw rethrow$(thrown);
        }
    }

    @Static
    @ScriptPrivate
    public static void log(String s) {
        // Guards against System.out having been set to null through System.setOut.
        PrintStream printstream = System.out;
        if (printstream != null) {
            printstream.println(s);
        }
    }

    @Static
    @ScriptPrivate
    public static void handleError(MediaError$Intf e) {
        // A null error logs 'MediaError: null'.
        log(String.format("MediaError: %s", e != null ? e.get$message().get() : null));
    }

    @Static
    @ScriptPrivate
    public static SwingIcon$Intf getIcon(String name) {
        // The url is $__DIR__ + 'resources/' + name, so this must only run after $__DIR__ is set.
        // The loaded Image is wrapped in a SwingIcon for the buttons.
        Image$Intf loaded = new Image(true);
        loaded.get$javafx$scene$image$Image$url()
                .setFromLiteral(String.format("%sresources/%s", $__DIR__, name));
        loaded.initialize$();
        SwingIcon$Intf icon = new SwingIcon(true);
        icon.get$image().setFromLiteral(loaded);
        icon.initialize$();
        return icon;
    }

    /**
     * Prints player attributes, the progress slider value, $elapsed and $progress to standard
     * output, one line each. Missing player values print as 0, false or 0.0.
     */
    @Static
    @ScriptPrivate
    public static void logState() {
        log("player-------------------------------");
        log(String.format("  status:      %s",
                $player.get() != null ? $player.get().get$status().getAsInt() : 0));
        log(String.format("  autoPlay:    %s",
                $player.get() != null ? $player.get().get$autoPlay().getAsBoolean()
                : false));
        log(String.format("  volume:      %s",
                $player.get() != null ? $player.get().get$volume().getAsDouble()
                : 0.0));
        log(String.format("  status:      %s",
                $player.get() != null ? $player.get().get$status().getAsInt() : 0));
        // %tQ prints the Date as milliseconds since the epoch, followed by 'ms'.
        log(String.format("  currentTime: %tQms",
                ($player.get() != null ? (Duration) $player.get().get$currentTime().get() : null)
                .toDate()));
        log(String.format("  rate:        %s",
                $player.get() != null ? $player.get().get$rate().getAsDouble() : 0.0));
        log(String.format("progress_slider: %s",
                $progress_slider.get() != null
                ? $progress_slider.get().get$value().getAsInt() : 0));
        // $elapsed is read directly here, not through the player.
        log(String.format("elapsed:  %tQms", $elapsed.get().toDate()));
        log(String.format("progress: %s", $progress.getAsDouble()));
    }

    /**
     * Runs the init phases in order: triggers, user init, post-init, then InitHelper.finish. All
     * three phase methods are empty for Main.
     */
    public void initialize$() {
        addTriggers$(this);
        userInit$(this);
        postInit$(this);
        InitHelper.finish(new AbstractVariable[0]);
    }

    public static void addTriggers$(Main$Intf receiver) {}

    /**
     * The no-argument constructor initialises at once. The boolean constructor leaves initialize$
     * to the caller, the pattern javafx$run$ uses for library objects.
     */
    public Main() {
        this(false);
        initialize$();
    }

    public Main(boolean dummy) {}

    public static void userInit$(Main$Intf receiver) {}

    public static void postInit$(Main$Intf receiver) {}

    /**
     * Hands the script class and the arguments to the runtime's Entry.start.
     */
    public static void main(final String[] arg) throws Throwable {
        Entry.start(Main.class, arg);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged even when it
        // is checked. The declared RuntimeException return lets callers place the call after
        // throw.
        throw (T) thrown;
    }
}
