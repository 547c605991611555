package keyboard;

/** Holds the keyboard that the service shows; null until input starts in an editor. */
public class KeyboardController {

    private Keyboard keyboard;

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(Keyboard keyboard) {
        this.keyboard = keyboard;
    }
}
