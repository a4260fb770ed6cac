/*
 * Serialises the sixteen wallpaper settings as a positional JSON array and restores them, both
 * against one preferences file. Each stored key is PREFIX, a dot, and an entry of KEYS, and a
 * key's position in KEYS is its position in the array. Export reads every key with a default of
 * false or 0, so unset keys still yield a full array. Import checks the length and every entry's
 * type, staging all writes in one editor that is applied only when everything passes.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns the wallpaper's settings into a JSON array text and back. The entries follow the order in
 * which Notch_Help writes the defaults; the two "enable" keys are booleans, the others ints.
 */
public class SettingsCodec {
    static final String PREFIX = "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall";
    /**
     * This order is the array format: reordering or inserting a key changes the meaning of every
     * array exported earlier. With flags true and false and ints 1 to 14 it exports as
     * [1,2,3,4,5,true,false,6,...,14].
     */
    static final String[] KEYS = {"cyclespeed", "bordersize", "bordersizelockscreen", "radiusbottom", "radiustop",
            "enablenotch", "enableimage", "notchwidth", "notchheight", "notchradiustop", "notchradiusbottom",
            "notchfullnessbottom", "imagevisibilitylocked", "imagevisibilityunlocked", "imagedesaturationlocked",
            "imagedesaturationunlocked"};
    private final SharedPreferences prefs;

    public SettingsCodec(Context context) {
        prefs = context.getSharedPreferences(PREFIX, Context.MODE_PRIVATE);
    }

    /**
     * Any key later added with this prefix becomes a boolean entry.
     */
    private static boolean isFlag(String key) {
        return key.startsWith("enable");
    }

    /** Returns null when a stored value has another type than its key's. */
    public String exportSettings() {
        JSONArray array = new JSONArray();
        try {
            for (String key : KEYS) {
                // The mixed boolean and int conditional boxes both sides, so put(Object) receives
                // a Boolean or an Integer, and toString prints true or 1. getBoolean or getInt
                // throws ClassCastException when the stored type differs.
                array.put(isFlag(key) ? prefs.getBoolean(PREFIX + "." + key, false) : prefs.getInt(PREFIX + "." + key, 0));
            }
        } catch (ClassCastException e) {
            return null;
        }
        return array.toString();
    }

    /** Stores the settings only when every entry is there with its type. */
    public boolean importSettings(String text) {
        // Changes are only staged here. Every early return drops the editor unapplied, so a
        // refused import writes nothing.
        SharedPreferences.Editor editor = prefs.edit();
        try {
            JSONArray array = new JSONArray(text);
            // A fifteen-entry array, for example, is refused before any value is examined.
            if (array.length() != KEYS.length) {
                return false;
            }
            for (int i = 0; i < KEYS.length; i++) {
                Object value = array.get(i);
                // org.json parses whole numbers within int range as Integer. A decimal, a larger
                // number or a quoted number parses as another type and is refused.
                if (isFlag(KEYS[i]) && value instanceof Boolean) {
                    editor.putBoolean(PREFIX + "." + KEYS[i], (Boolean) value);
                } else if (!isFlag(KEYS[i]) && value instanceof Integer) {
                    editor.putInt(PREFIX + "." + KEYS[i], (Integer) value);
                } else {
                    return false;
                }
            }
        } catch (JSONException e) {
            // Text that does not parse as a JSON array ends here, with nothing written.
            return false;
        }
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no disk failure.
        editor.apply();
        return true;
    }
}
