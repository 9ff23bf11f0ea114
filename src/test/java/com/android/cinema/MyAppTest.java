/*
 * Runs MyApp's start steps directly on the Robolectric application. The test stores the host sets
 * and settings in Prefs, calls initSdks, loadUrls and loadBackupUrls in that order, then checks
 * MyApp's static fields and AppConfig2's flag. A second test posts a toast from
 * BackgroundExecutor's worker and pumps the main looper until the toast shows.
 */
package com.android.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.cinema.atv.AppConfig2;
import app.net.http.BackgroundExecutor;
import app.net.http.ToastUtils;
import crypto.CryptoUtils;
import prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * MyApp's start steps: the saved host sets and settings are read back through the Prefs hook
 * (AES values it decrypts, plain values it passes on), and toasts work from any thread.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    /**
     * These are Prefs keys, used as they stand. The first 16 characters of DOMAINS also serve as
     * the third argument of the encryption below.
     */
    static final String DOMAINS = "UkU5TlFVbE9YMDVCVFVWZlRFbFRWQQ";
    static final String BACKUP = "VTBWU1ZrVlNYMFJQVFVGSlRsOU9RVTFGWDB4SlUxUT0";

    @Test
    public void startReadsSavedHostsAndSettingsThroughTheHook() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // The main host set is stored encrypted and the backup set plainly, so the two loads
        // between them cover both of the ways a saved value is read.
        Prefs.put(DOMAINS, CryptoUtils.encrypt("[\"http://127.0.0.1:9001\"]", "PREFS_AES_KEY_16", DOMAINS.substring(0, 16)));
        Prefs.put(BACKUP, "[\"http://127.0.0.1:9002\"]");
        // The account JSON carries a field "unknown" beyond the username, and the last assert
        // expects it to be gone after the start steps.
        Prefs.put("UkVWV1NVTkZYMDFQUkVV", 1);
        Prefs.put("V0VOZlFVTkRUMVZPVkY5Q1JVRk8", "{\"username\":\"u1\",\"unknown\":1}");

        // The asserts below depend on all three calls having run; initSdks is called first.
        app.initSdks();
        app.loadUrls();
        app.loadBackupUrls();

        assertTrue(MyApp.domains.contains("http://127.0.0.1:9001"));
        assertTrue(MyApp.backupDomains.contains("http://127.0.0.1:9002"));
        assertTrue(AppConfig2.initialized);
        // The saved account is rewritten with only AccountBean's fields.
        assertTrue(MyApp.userInfoJson.contains("\"username\":\"u1\""));
        assertFalse(MyApp.userInfoJson.contains("unknown"));
    }

    @Test
    public void toastFromAWorkerThreadShowsOnTheMainThread() throws Exception {
        // The toast is shown from a worker thread. The loop polls up to 100 times, 20 ms apart
        // (about 2 s in all), and idles the main looper on each pass so the worker's post runs. It
        // stops as soon as a toast has been shown.
        BackgroundExecutor.getInstance().execute(() -> ToastUtils.show("hello"));
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
