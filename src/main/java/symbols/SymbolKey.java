package symbols;

public class SymbolKey {

    // What the key types.
    public String text;
}
