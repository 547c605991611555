/*
 * Checks three groups of StickerUtils helpers against the Robolectric application: the themes
 * table, the two text converters and the density-based screen helpers. Each theme must be a real
 * style whose resource entry name is its display name without spaces or hyphens. Its background
 * must be opaque, differ from every other theme's, and contrast clearly with its text. The
 * converters are tested with worked strings and round trips; the screen helpers are tested under
 * display qualifiers whose density fixes the expected pixel counts.
 */
package stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import theme.ThemeInfo;

/** Keyboard themes, text conversion and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTextScreenTest {

    @Test
    public void eachThemeIsAStyleThatAContextCanTake() {
        Application app = RuntimeEnvironment.getApplication();
        Set<Integer> backgrounds = new HashSet<>();
        // Each index must equal its array position, so themes[i] and the theme whose index is i
        // are the same.
        for (int i = 0; i < StickerUtils.themes.length; i++) {
            ThemeInfo theme = StickerUtils.themes[i];
            assertEquals(i, theme.index);
            // The display name with spaces and hyphens removed must be the style's resource entry
            // name, which ties each label to its style.
            assertEquals(theme.name.replace(" ", "").replace("-", ""),
                    app.getResources().getResourceEntryName(theme.styleId));
            // The style is applied through a ContextThemeWrapper and its background and text
            // colours are read; a missing attribute gives the fallback 0, which fails the alpha
            // check.
            TypedArray colours = new ContextThemeWrapper(app, theme.styleId).obtainStyledAttributes(
                    new int[]{android.R.attr.colorBackground, android.R.attr.textColor});
            int background = colours.getColor(0, 0);
            int text = colours.getColor(1, 0);
            colours.recycle();
            assertEquals(255, Color.alpha(background));
            // Luminance runs from 0 for black to 1 for white; background and text must differ by
            // more than 0.4, and the theme's name is the failure message.
            assertTrue(theme.name, Math.abs(luminance(background) - luminance(text)) > 0.4);
            backgrounds.add(background);
        }
        assertEquals(26, StickerUtils.themes.length);
        // 26 distinct backgrounds among 26 themes means no two themes share a background colour.
        assertEquals(26, backgrounds.size());
    }

    private static float luminance(int colour) {
        // The weights 0.299, 0.587 and 0.114 sum to 1, so white gives 1 and black gives 0.
        return (0.299f * Color.red(colour) + 0.587f * Color.green(colour) + 0.114f * Color.blue(colour)) / 255;
    }

    @Test
    public void encodeRomanMirrorsLowercaseLetters() {
        // a, b and c become z, y and x, and n and m swap: each lowercase letter is mirrored across
        // the alphabet, while capitals, digits, spaces and punctuation stay as they are.
        assertEquals("zyx mn ABC 12-?", StickerUtils.encodeRoman("abc nm ABC 12-?"));
        String text = "the quick brown fox, Jumps!";
        // Mirroring twice gives back the text, so the same call both encodes and decodes.
        assertEquals(text, StickerUtils.encodeRoman(StickerUtils.encodeRoman(text)));
        assertNotEquals(text, StickerUtils.encodeRoman(text));
    }

    @Test
    public void decodeBengaliGlyphsRestoresEachCodePoint() {
        // Each pair holds the Bengali code point first and its glyph form second; decoding the
        // glyph alone must give back the code point.
        for (char[] pair : StickerUtils.bengaliGlyphs) {
            assertEquals(String.valueOf(pair[0]), StickerUtils.decodeBengaliGlyphs(String.valueOf(pair[1])));
        }
        // Spaces, a CJK ideograph and a letter already in the Bengali block pass through
        // unchanged, while the glyph text around them is decoded.
        assertEquals("\u0985 \u0995\u09BE \u65E5\u0985", StickerUtils.decodeBengaliGlyphs("5 )A \u65E5\u0985"));
    }

    @Test
    public void screenHelpersFollowTheDisplay() {
        // hdpi is 1.5 times the baseline density, so 10 dp is 15 px and the 320 by 470 dp screen
        // is 480 by 705 px.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp-hdpi");
        assertEquals(15, StickerUtils.dpToPx(10));
        assertArrayEquals(new int[]{480, 705}, StickerUtils.getScreenSize(RuntimeEnvironment.getApplication()));
        // Truncated: 3 dp at density 1.33 is 3.99 px.
        RuntimeEnvironment.setQualifiers("tvdpi");
        assertEquals(3, StickerUtils.dpToPx(3));
    }
}
