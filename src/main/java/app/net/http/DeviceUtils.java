/*
 * Static lookups of identifiers read from the platform: the manifest's channel meta-data, a
 * network hardware address and a serial. Each method falls back to another value instead of
 * throwing, and getChannel and getAppVersion give "" when nothing can be read.
 */
package app.net.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Identity of this install and device, as the login and the backend use it.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The distribution channel: the manifest meta-data "CHANNEL", or "" without one. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, and getString's
            // default covers a bundle without a "CHANNEL" entry.
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device's MAC address (Ethernet, else Wi-Fi), upper case with colons; "" when none can be
     * read. The screens show and use this value as the device's "MAC".
     */
    public static String getAppVersion(Context context) {
        // eth0 is tried first, so a device with both interfaces reports the Ethernet address.
        for (String name : new String[] {"eth0", "wlan0"}) {
            try {
                NetworkInterface nif = NetworkInterface.getByName(name);
                byte[] mac = nif == null ? null : nif.getHardwareAddress();
                // getByName gives null for an absent interface, and an interface may have no
                // hardware address; either way the next name is tried.
                if (mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two upper-case hex digits, joined by colons after the first,
                // so six bytes give text such as "0A:1B:2C:3D:4E:5F".
                for (byte b : mac) sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                return sb.toString();
            } catch (SocketException e) {
                // try the next interface
            }
        }
        return "";
    }

    /**
     * The device's serial number ("SN"), or its ANDROID_ID where the system hides the serial.
     */
    @SuppressWarnings("deprecation")
    public static String getDeviceModel(Context context) {
        // Build.SERIAL reads as Build.UNKNOWN where the system withholds it, and only then is
        // ANDROID_ID returned instead.
        if (!Build.UNKNOWN.equals(Build.SERIAL)) return Build.SERIAL;
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
