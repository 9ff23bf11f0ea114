/*
 * Robolectric tests for RenewActivity's four menu entries: code renewal, input checks, the e-mail
 * and network-renewal entries, and customer service. setUp starts a StubServer and leaves
 * MyApp.backupDomains holding only its address, then builds the activity through create, start and
 * resume. submit types into loginEdPassword, clicks the given button and runs the queued
 * main-looper work. waitFor is used where the answer comes back after an HTTP round trip.
 */
package com.android.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.pay.SelectPayActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The renew screen's ways: a code, the e-mail panel, network renewal and customer service. */
@RunWith(RobolectricTestRunner.class)
public class RenewActivityTest {
    HttpServer server;
    RenewActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // MyApp.backupDomains is static and survives between tests in one process, so it is
        // cleared before the current server's address is added.
        MyApp.backupDomains.clear();
        MyApp.backupDomains.add("http://127.0.0.1:" + server.getAddress().getPort());
        activity = Robolectric.buildActivity(RenewActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Up to 300 rounds, each of 20 ms real sleep and 20 ms looper time (about 6 s). The final
     * assert fails the test if the condition never held.
     */
    void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    void submit(View button, String code) {
        activity.binding.loginEdPassword.setText(code);
        button.performClick();
        // idle runs everything already queued without moving the clock, which is enough for checks
        // that make no request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeRenewalIsRefusedByTheStandIn() throws Exception {
        // A 16-character code gets past the local checks (unlike "short" below), so a request is
        // made. The server's refusal shows as a toast, and afterwards the loading dialog must
        // close.
        submit(activity.binding.loginBtSigninCode, "ABCDEFGH12345678");
        waitFor(() -> "invalid card".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        waitFor(() -> !activity.loadingDialog.isShowing());
    }

    @Test
    public void malformedCodesStopBeforeAnyRequest() {
        // An empty code and a five-character one each get their own toast, and no loading dialog
        // appears, because both stop before a request.
        submit(activity.binding.loginBtSigninEmail, "");
        assertEquals(activity.getString(R.string.password_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        submit(activity.binding.loginBtSigninEmail, "short");
        assertEquals(activity.getString(R.string.password_is_compliant), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.loadingDialog.isShowing());
    }

    @Test
    public void menuSwitchesPanelsAndOpensNetworkRenewal() {
        // performItemClick(view, position, id) at position 1 shows the e-mail panel and hides the
        // code panel. Position 2 starts SelectPayActivity.
        activity.binding.loginLvTitle.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, activity.binding.loginLlEmail.getVisibility());
        assertEquals(View.GONE, activity.binding.loginLlCode.getVisibility());
        activity.binding.loginLvTitle.performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so reading 1 proves the formSplash extra was set.
        assertEquals(1, next.getIntExtra("formSplash", 0));
    }

    @Test
    public void customerServiceShowsTheFetchedContacts() throws Exception {
        // Position 3 shows the service panel and fetches the contacts. The phone text is set only
        // when the reply arrives, so it is waited for, and the second field is checked right
        // after.
        activity.binding.loginLvTitle.performItemClick(null, 3, 3);
        assertEquals(View.VISIBLE, activity.binding.renewRlService.getVisibility());
        waitFor(() -> "+1 555 0100".equals(activity.binding.renewTvPhone.getText().toString()));
        assertEquals("support.example", activity.binding.renewTvWesize.getText().toString());
    }
}
