// Stand-in for the toolkit's color.
package javafx.scene.paint;

public class Color extends java.awt.Color {
    private Color(int rgb) {
        super(rgb);
    }

    // Reads a web color of the form "#rrggbb".
    public static Color web(String color) {
        return new Color(Integer.parseInt(color.substring(1), 16));
    }
}
