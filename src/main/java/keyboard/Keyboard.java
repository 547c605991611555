/*
 * Wraps a mode number in a KeyboardId; LatinIME makes a new one each time input starts.
 */
package keyboard;

public class Keyboard {

    public final KeyboardId id;

    public Keyboard(int mode) {
        id = new KeyboardId(mode);
    }
}
