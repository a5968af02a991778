/*
 * Maps display font names to .ttf files in the assets fonts folder and loads each Typeface on
 * first request, caching it by name so later requests reuse it. The name list is built once from
 * the map's keys. The default name is a fixed constant that getTypeface does not consult.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontProvider {

    private final Resources resources;
    /**
     * Filled lazily by getTypeface and starts empty.
     */
    private final Map<String, Typeface> typefaces;
    private final Map<String, String> fontNameToTypefaceFile;
    private final List<String> fontNames;
    private static final String DEFAULT_FONT_NAME = "Grinched";

    public FontProvider(Resources resources) {
        this.resources = resources;

        typefaces = new HashMap<>();
        fontNameToTypefaceFile = new HashMap<>();

        // Keys are the names callers pass and getFontNames returns, and values are file names
        // under fonts/.
        fontNameToTypefaceFile.put("Grinched", "Grinched.ttf");
        fontNameToTypefaceFile.put("MetalMacabre", "MetalMacabre.ttf");
        fontNameToTypefaceFile.put("ParryHotter", "ParryHotter.ttf");
        fontNameToTypefaceFile.put("SCRIPTIN", "SCRIPTIN.ttf");
        fontNameToTypefaceFile.put("TheGodfather_v2", "TheGodfather_v2.ttf");
        fontNameToTypefaceFile.put("akaDora", "akaDora.ttf");
        fontNameToTypefaceFile.put("waltograph", "waltograph.ttf");
        fontNameToTypefaceFile.put("ABeeZee-Italic", "ABeeZee-Italic.ttf");
        fontNameToTypefaceFile.put("AdventPro-Bold", "AdventPro-Bold.ttf");
        fontNameToTypefaceFile.put("AdventPro-ExtraLight", "AdventPro-ExtraLight.ttf");
        fontNameToTypefaceFile.put("BadScript-Regular", "BadScript-Regular.ttf");
        fontNameToTypefaceFile.put("Bahiana-Regular", "Bahiana-Regular.ttf");
        fontNameToTypefaceFile.put("Cabin-Italic", "Cabin-Italic.ttf");
        fontNameToTypefaceFile.put("Cairo-Bold", "Cairo-Bold.ttf");
        fontNameToTypefaceFile.put("Flamenco-Light", "Flamenco-Light.ttf");
        fontNameToTypefaceFile.put("GlassAntiqua-Regular", "GlassAntiqua-Regular.ttf");
        fontNameToTypefaceFile.put("IMFeENsc28P", "IMFeENsc28P.ttf");
        fontNameToTypefaceFile.put("Kenia-Regular", "Kenia-Regular.ttf");
        fontNameToTypefaceFile.put("LondrinaSolid-Regular", "LondrinaSolid-Regular.ttf");
        fontNameToTypefaceFile.put("PatuaOne-Regular", "PatuaOne-Regular.ttf");


        // The list follows HashMap iteration order, not the order of the puts above.
        fontNames = new ArrayList<>(fontNameToTypefaceFile.keySet());
    }
    public Typeface getTypeface(String fontName) {
        // Null or empty names get Typeface.DEFAULT and are never cached.
        if (TextUtils.isEmpty(fontName)) {
            return Typeface.DEFAULT;
        } else {
            // For example, SCRIPTIN loads fonts/SCRIPTIN.ttf once, while a name missing from the
            // map builds the path fonts/null.
            if (typefaces.get(fontName) == null) {
                typefaces.put(fontName, Typeface.createFromAsset(resources.getAssets(), "fonts/" + fontNameToTypefaceFile.get(fontName)));
            }
            return typefaces.get(fontName);
        }
    }

    public List<String> getFontNames() {
        // The internal list itself is returned, so a caller's edits change what later callers see.
        return fontNames;
    }

    public String getDefaultFontName() {
        return DEFAULT_FONT_NAME;
    }
}
