/*
 * Exercises the launcher screen, the login form, the account expiry handling and account creation
 * against a local HTTP server from StubServer. Each test gets a fresh server on a free port;
 * @Before stores its address as both saved host sets, reloads them into MyApp, clears
 * AppConfig2.isLoading and gives MyApp a blank account, and @After stops the server. The helpers
 * wait by alternating real sleeps, which let the server threads answer, with simulated main-looper
 * time. They read started activities and toasts from Robolectric's shadows.
 */
package com.android.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.dao.MyDB;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.cinema.atv.AppConfig2;
import prefs.Prefs;
import stubserver.StubServer;
import top.jessi.scan.utils.ScanManager;

/** The start, the login paths, the expiry rules and the sign-up, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
  HttpServer server;
  String host;

  @Before
  public void pointAppAtServer() throws Exception {
    server = StubServer.start(0);
    host = "http://127.0.0.1:" + server.getAddress().getPort();
    // The setting: the saved host sets that MyApp reads at its start.
    Prefs.put("UkU5TlFVbE9YMDVCVFVWZlRFbFRWQQ", new Gson().toJson(Set.of(host)));
    Prefs.put("VTBWU1ZrVlNYMFJQVFVGSlRsOU9RVTFGWDB4SlUxUT0", new Gson().toJson(Set.of(host)));
    MyApp.getInstance().loadUrls();
    MyApp.getInstance().loadBackupUrls();
    // The sign-in test expects isLoading to be true afterwards, so it starts false here to make
    // that check meaningful.
    AppConfig2.isLoading = false;
    // A blank account drops whatever account an earlier test left in the static field.
    MyApp.account2 = new com.android.cinema.bean.AccountBean();
  }

  @After
  public void stop() {
    server.stop(0);
  }

  /**
   * Each round sleeps 30 ms of real time and then runs 50 ms of looper time, 20 rounds per second
   * asked for, so 10 seconds allows 200 rounds. The condition is checked once more at the end so
   * that a timeout fails here.
   */
  static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
    for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++) {
      Thread.sleep(30);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * peekNextStartedActivity leaves the intent in place, so repeated calls during a wait see it
   * again. An empty string is returned when nothing was started, so callers can compare with
   * equals.
   */
  static String nextStarted(Activity activity) {
    Intent next = shadowOf(activity).peekNextStartedActivity();
    return next == null ? "" : next.getComponent().getClassName();
  }

  /**
   * Idles the looper first so a toast posted to the main thread gets shown. When no toast has been
   * shown, String.valueOf turns the null text into "null".
   */
  static String toast() {
    shadowOf(Looper.getMainLooper()).idle();
    return String.valueOf(ShadowToast.getTextOfLatestToast());
  }

  LoginHboActivity loginScreen() throws InterruptedException {
    LoginHboActivity login = Robolectric.buildActivity(LoginHboActivity.class).setup().get();
    // No account is bound to this device: the device check gives the form back.
    waitFor(() -> login.binding.includePage.root.getVisibility() != android.view.View.VISIBLE, 10);
    return login;
  }

  /**
   * Opens the form, types the code and clicks sign in without waiting, so each caller waits for
   * whatever that click should lead to.
   */
  LoginHboActivity typeCode(String code) throws InterruptedException {
    LoginHboActivity login = loginScreen();
    login.binding.codeEdit.setText(code);
    login.binding.signinCodeButton.performClick();
    return login;
  }

  @Test
  public void launcherShowsGuardWhoseButtonsOpenTheirScreens() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // The manifest's launcher must be GuardActivity, and each button is checked by the activity it
    // starts.
    assertEquals(GuardActivity.class.getName(), launch.getComponent().getClassName());
    GuardActivity guard = Robolectric.buildActivity(GuardActivity.class, launch).setup().get();
    guard.binding.btnLogin.performClick();
    assertEquals(LoginHboActivity.class.getName(), nextStarted(guard));
    guard.binding.btnSubscribe.performClick();
    assertEquals(SubscribeActivity.class.getName(), nextStarted(guard));
    guard.binding.btnCreateAccount.performClick();
    assertEquals(CreateAccountActivity.class.getName(), nextStarted(guard));
  }

  @Test
  public void typedAccountSignsInSyncsTheCatalogueAndOpensMain() throws Exception {
    // Both host sets hold the saved host alone: the built-in hosts read as empty and are no host.
    assertEquals(Set.of(host), MyApp.domains);
    assertEquals(Set.of(host), MyApp.backupDomains);
    // The typed code joins the username and the password; the first ten characters are what the
    // later check finds as the username.
    LoginHboActivity login = typeCode("2024000001" + "778899");
    // The wait is long because the sign-in also fills the catalogue database, which the row count
    // and the "100 % " progress text check afterwards.
    waitFor(() -> MainActivity.class.getName().equals(nextStarted(login)), 60);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AppConfig2.isLoading);
    assertEquals("2024000001", MyApp.account2.username);
    assertTrue(MyDB.getInstance(login).getVodDataDao().countData(MyApp.account2.anyName, 1) > 0);
    assertEquals("100 % ", login.binding.progressText.getText().toString());
  }

  @Test
  public void emptyOrWrongCodeShowsTheAppsMessage() throws Exception {
    // Three tries on one form: empty, too short, then a well-formed code the server rejects. Each
    // try is checked against the latest toast, so the order matters.
    LoginHboActivity login = typeCode("");
    assertEquals(login.getString(R.string.password_cannot_be_empty), toast());
    login.binding.codeEdit.setText("short");
    login.binding.signinCodeButton.performClick();
    assertEquals(login.getString(R.string.password_is_compliant), toast());
    login.binding.codeEdit.setText("2024000001" + "000000");
    login.binding.signinCodeButton.performClick();
    // The rejection text is the server's own wording, compared as it arrives rather than through a
    // string resource.
    waitFor(() -> "Invalid username or password".equals(toast()), 10);
    // The form comes back with the code that was tried.
    assertEquals("2024000001000000", login.binding.codeEdit.getText().toString());
    // With the form, the update check offers the newer version the server has.
    waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null, 10);
    android.app.Dialog update = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertEquals("Fixes", ((android.widget.TextView) update.findViewById(R.id.choose_tv_message)).getText().toString());
  }

  @Test
  public void expiredAccountIsSentToRenewal() throws Exception {
    LoginHboActivity login = typeCode("2024000009" + "112233");
    // The code names an account the server treats as expired. The wait passes only once
    // RenewActivity has been started.
    waitFor(() -> RenewActivity.class.getName().equals(nextStarted(login)), 10);
  }

  @Test
  public void accountEndingWithin30DaysIsWarned() throws Exception {
    LoginHboActivity login = loginScreen();
    // This is the scan path: after the scan button, ScanManager is handed a URL that carries the
    // username and password as query parameters. The warning dialog comes from what follows.
    login.binding.scanButton.performClick();
    ScanManager.getInstance().onScanned(host + "/get.php?username=soon2&password=pass2");
    waitFor(() -> login.dialog != null && login.dialog.isShowing(), 10);
    String message = ((android.widget.TextView) login.dialog.findViewById(R.id.choose_tv_message)).getText().toString();
    // soon2 ends 10 days after the server's start: 9 whole days are left, 10 within its first second.
    assertTrue(message, message.matches(java.util.regex.Pattern.quote(login.getString(R.string.will_expire)) + " (9|10) days.*"));
  }

  @Test
  public void signUpsMailTheFormAndReturnToLogin() throws Exception {
    // A second sign-up reads back the time the first one saved.
    for (String email : new String[] {"new@example.com", "next@example.com"}) {
      // Each round builds a new CreateAccountActivity. A short password is refused first, with the
      // same message the login form gives, and then the full form is sent.
      CreateAccountActivity create = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
      create.<EditText>findViewById(R.id.ed_email).setText(email);
      create.<EditText>findViewById(R.id.ed_confirm_email).setText(email);
      create.<EditText>findViewById(R.id.ed_password).setText("short");
      create.findViewById(R.id.bt_create_account).performClick();
      assertEquals(create.getString(R.string.password_is_compliant), toast());
      create.<EditText>findViewById(R.id.ed_password).setText("longenough1");
      create.<EditText>findViewById(R.id.ed_name).setText("Ana");
      create.<EditText>findViewById(R.id.ed_surname).setText("Lima");
      create.findViewById(R.id.bt_create_account).performClick();
      waitFor(() -> "Account created successfully".equals(toast()), 10);
      // Clearing the toasts keeps the second round's wait from passing on the first round's
      // success message.
      ShadowToast.reset();
      assertEquals(LoginHboActivity.class.getName(), nextStarted(create));
      // The body served at /mailbox must name the address just signed up. The delimiter \A makes
      // Scanner return the whole body as one token.
      String mailbox = new Scanner(new URL(host + "/mailbox").openStream()).useDelimiter("\\A").next();
      assertTrue(mailbox.contains(email));
    }
  }
}
