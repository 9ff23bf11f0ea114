/*
 * Static state shared by every call. sp stays null until apply runs, so any put or get before
 * apply throws. A hook passed to hook() only becomes active at apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: one SharedPreferences file, set up once with
 * {@code Prefs.with(ctx).hook(hook).apply()}. Every value is kept as a string that passes through
 * the hook; {@link #get} gives it back in the type of its default (a whole number too large for an int default as a Long).
 */
public final class Prefs {

    private static SharedPreferences sp;
    private static PrefsHook hook = new PrefsHook();

    private final Context context;
    private PrefsHook pending = new PrefsHook();

    private Prefs(Context context) {
        this.context = context;
    }

    public static Prefs with(Context context) {
        return new Prefs(context.getApplicationContext());
    }

    public Prefs hook(PrefsHook hook) {
        pending = hook;
        return this;
    }

    public void apply() {
        // The file name is the package name plus "_prefs". Calling apply again reopens the same
        // file and installs the pending hook.
        sp = context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
        hook = pending;
    }

    public static void put(String key, Object value) {
        // String.valueOf stores a null value as the text "null"; it does not remove the key.
        sp.edit().putString(key, hook.encrypt(key, String.valueOf(value))).apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        String stored = sp.getString(key, null);
        // A missing key returns the default without calling the hook.
        if (stored == null) return def;
        String value = hook.decrypt(key, stored);
        if (def instanceof Integer || def instanceof Long) {
            // A stored number comes back as the number it is: a long stays a Long under an int default.
            long number = Long.parseLong(value);
            // Example: "7" gives Integer 7 under default 0 and Long 7 under 0L. "5000000000" under
            // default 0 stays a Long, because the int cast changes it. Text that is not a whole
            // number throws NumberFormatException at the parse above.
            return (T) (def instanceof Integer && number == (int) number ? (Object) (int) number : (Object) number);
        }
        // Boolean.valueOf gives true only for "true" in any letter case. For every other default
        // type, including String, the decoded text itself is returned.
        if (def instanceof Boolean) return (T) Boolean.valueOf(value);
        return (T) value;
    }

    public static String getString(String key, String def) {
        return get(key, def);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static int getInt(String key, int def) {
        // The cast to Object makes T Object, so a Long result is not cast to Integer on return.
        // intValue then narrows it.
        return ((Number) get(key, (Object) def)).intValue();
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }
}
