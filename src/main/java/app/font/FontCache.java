/*
 * Loads a font file from the app's assets for a numeric style and keeps each loaded Typeface in a
 * static map, so later calls with the same number reuse it without reading the asset again. A
 * failed load returns null and stores nothing, so the next call with that number tries the asset
 * again.
 */
package app.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {
    /**
     * Keyed by the style number passed to getTypeface and shared by every caller in the process.
     */
    public static Hashtable<Integer, Typeface> typefaceCache = new Hashtable<>();

    public static Typeface getTypeface(int styleAttr, Context context) {
        Typeface tf = typefaceCache.get(styleAttr);
        if (tf == null) {
            try {
                AssetManager am = context.getAssets();
                String fontPath;
                // Picks the asset for the number, e.g. 3 gives Light.ttf and 7 gives jameel.ttf;
                // 0, 1 and any number not listed, such as 9 or -1, all fall back to Regular.ttf.
                switch (styleAttr) {
                    case 3:
                        fontPath = "fonts/Light.ttf";
                        break;
                    case 4:
                        fontPath = "fonts/Medium.ttf";
                        break;
                    case 5:
                        fontPath = "fonts/SemiBold.ttf";
                        break;
                    case 2:
                        fontPath = "fonts/Bold.ttf";
                        break;
                    case 6:
                        fontPath = "fonts/BoldItalic.ttf";
                        break;
                    case 7:
                        fontPath = "fonts/jameel.ttf";
                        break;
                    case 0:
                    case 1:
                    default:
                        fontPath = "fonts/Regular.ttf";
                        break;
                }
                tf = Typeface.createFromAsset(am, fontPath);
            } catch (Exception e) {
                // Returns before the put below, so a failed style is never cached.
                return null;
            }
            typefaceCache.put(styleAttr, tf);
        }
        return tf;
    }
}
