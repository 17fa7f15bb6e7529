/*
 * Thin wrapper over one SharedPreferences file, named after the app's package and private to it.
 * Every getter returns the given default when the key is absent. Every put writes a single key
 * through apply, which updates memory at once and writes to disk in the background.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (diamond total, dates and flags), kept in its SharedPreferences.
 */
public class PrefHelper {
    public SharedPreferences preferences;

    public PrefHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
