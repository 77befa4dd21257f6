// Stand-in for the toolkit's duration: a length of time in milliseconds.
package javafx.lang;

import java.util.Date;

public record Duration(double millis) {
    public static Duration valueOf(double millis) {
        return new Duration(millis);
    }

    public double toMillis() {
        return millis;
    }

    // A date that many milliseconds after the epoch, so that %tQ prints the length in ms.
    public Date toDate() {
        return new Date((long) millis);
    }
}
