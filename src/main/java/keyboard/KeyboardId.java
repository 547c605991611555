package keyboard;

public class KeyboardId {

    // The keyboard's mode, which SymbolData maps to a symbol row.
    public final int mode;

    public KeyboardId(int mode) {
        this.mode = mode;
    }
}
