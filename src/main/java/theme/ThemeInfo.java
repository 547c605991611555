package theme;

public class ThemeInfo {

    public final int index;
    // The style resource of the theme.
    public final int styleId;
    public final String name;

    public ThemeInfo(int index, int styleId, String name) {
        this.index = index;
        this.styleId = styleId;
        this.name = name;
    }
}
