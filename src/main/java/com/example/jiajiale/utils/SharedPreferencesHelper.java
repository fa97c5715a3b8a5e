/*
 * Wraps one named SharedPreferences file so callers can store and read values without naming their
 * type. put chooses the typed setter from the value's runtime class, and getSharedPreference
 * chooses the getter from the default's class. So a key must be read with a default of the same
 * type it was written with.
 */
package com.example.jiajiale.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store. Values are written at once, so they outlive an immediate restart.
 */
public class SharedPreferencesHelper {
    private SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other value, Double included, is stored as its String.valueOf text. A null value
            // therefore becomes "null" and must be read back as a string.
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    /**
     * Reads key as the type of defaultValue, which is returned when the key is absent.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        }
        // Any other default, null included, is cast to String. A default of another type, such as
        // a Double, throws ClassCastException here.
        return sharedPreferences.getString(key, (String) defaultValue);
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).commit();
    }
}
