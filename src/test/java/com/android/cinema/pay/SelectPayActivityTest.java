/*
 * Robolectric tests for SelectPayActivity's network renewal against StubServer: plan list, order,
 * pay way, card form, the paid path back to login, recreation and expiry of an old order. setUp
 * leaves MyApp.backupDomains holding only the server, sets the user name and builds the activity
 * with formSplash 1 through a controller that is kept for recreate and pause/resume. toCardForm
 * steps through activity.currentFragment, from SelectPayTimeFragment to PayWayFragment to
 * VisaInputFragment, and fills every card field except the first name, so each test decides that
 * one. waitFor polls steps that wait on an HTTP reply.
 */
package com.android.cinema.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.LoginHboActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.pay.time.PayWayFragment;
import app.pay.time.SelectPayTimeFragment;
import app.pay.time.VisaInputFragment;
import stubserver.StubServer;

/** Network renewal against the stand-in billing: plan, order, pay way, card form, re-login. */
@RunWith(RobolectricTestRunner.class)
public class SelectPayActivityTest {
    HttpServer server;
    /**
     * Kept so tests can recreate the activity or pause and resume it.
     */
    ActivityController<SelectPayActivity> controller;
    SelectPayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        MyApp.backupDomains.clear();
        MyApp.backupDomains.add("http://127.0.0.1:" + server.getAddress().getPort());
        MyApp.account2.username = "demo1";
        controller = Robolectric.buildActivity(SelectPayActivity.class,
                new Intent(MyApp.getInstance(), SelectPayActivity.class).putExtra("formSplash", 1)).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Up to 300 rounds of 20 ms real sleep plus 20 ms looper time (about 6 s); the final assert
     * fails the test if the condition never held.
     */
    void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Picks the first monthly plan (an order is made) and the card pay way; returns the card form. */
    VisaInputFragment toCardForm() throws Exception {
        SelectPayTimeFragment time = (SelectPayTimeFragment) activity.currentFragment;
        // The plan rows come from the server, so the test waits for both before clicking the
        // first, which places the order.
        waitFor(() -> time.payItemsLayout.getChildCount() == 2);
        time.payItemsLayout.getChildAt(0).performClick();
        waitFor(() -> activity.currentFragment instanceof PayWayFragment);
        // NetPayWay03 opens the card form; idle runs the fragment transaction so currentFragment
        // is the form.
        activity.findViewById(R.id.NetPayWay03).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VisaInputFragment form = (VisaInputFragment) activity.currentFragment;
        form.lastNameInput.setText("Doe");
        form.emailInput.setText("jane@example.com");
        form.phoneInput.setText("5550100");
        form.noAddressCheckBox.setChecked(true);
        return form;
    }

    @Test
    public void cardPaymentOfANewOrderIsAnsweredUnpaid() throws Exception {
        VisaInputFragment form = toCardForm();
        // Choosing the first plan leaves save type "1"; the recreate test expects the same value
        // afterwards.
        assertEquals("1", activity.getSaveType());
        form.firstNameInput.setText("Jane");
        form.submitButton.performClick();
        // The server answers a card payment on a new order with "unpaid".
        waitFor(() -> "unpaid".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void emptyCardFieldIsCaughtByTheForm() throws Exception {
        // With the first name empty the form refuses locally and makes no request, so a plain idle
        // is enough before reading the toast.
        toCardForm().submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please fill in the First Name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidOrderGoesBackToLogin() throws Exception {
        VisaInputFragment form = toCardForm();
        form.firstNameInput.setText("Jane");
        // The order's sign is marked paid on the server before the submit, so the payment check
        // answers success.
        StubServer.setPaid(activity.getAccountOnlineBean().getData().getOrder_sign());
        form.submitButton.performClick();
        waitFor(() -> "Payment Successful".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Two simulated seconds let the delayed move to the login screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginHboActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recreatedScreenKeepsThePlanAndOrder() throws Exception {
        toCardForm();
        String sign = activity.getAccountOnlineBean().getData().getOrder_sign();
        // recreate destroys the instance and builds a new one, so the field is reassigned. The
        // plan and the same order sign must survive it.
        activity = controller.recreate().get();
        assertEquals("1", activity.getSaveType());
        assertNotNull(activity.getAccountOnlineBean());
        assertEquals(sign, activity.getAccountOnlineBean().getData().getOrder_sign());
    }

    @Test
    public void orderOlderThan25MinutesSendsBackToThePlans() throws Exception {
        toCardForm();
        // BACK with a null event is sent first. The order time is then set 26 × 60 × 1000 =
        // 1,560,000 ms in the past, beyond 25 minutes.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        activity.lastOrderTime = System.currentTimeMillis() - 26 * 60 * 1000;
        // The age check runs on resume, which shows OrderDisable and returns to the plan list.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.OrderDisable), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.currentFragment instanceof SelectPayTimeFragment);
    }
}
