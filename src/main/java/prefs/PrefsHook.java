/*
 * Overridable pair of hooks that Prefs calls with the key on every write and every read.
 */
package prefs;

/**
 * Passes every value on its way into (encrypt) and out of (decrypt) the store. The default hook
 * leaves values as they are.
 */
public class PrefsHook {

    /**
     * An override's decrypt must give back exactly what encrypt received for the same key, or
     * Prefs.get converts the wrong text.
     */
    public String encrypt(String key, String value) {
        return value;
    }

    public String decrypt(String key, String stored) {
        return stored;
    }
}
