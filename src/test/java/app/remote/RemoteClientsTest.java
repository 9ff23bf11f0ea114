/*
 * Runs the app's server clients against a local StubServer, with MyApp as the application. Before
 * each test, start points both saved host sets and the current account at the server. await turns
 * each client call into a value by blocking the test thread on a queue until the callback answers.
 * Tests check results through login, sync, rows and the server's mailbox, and one test restarts
 * the server with its own catalogue file.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.cinema.MyApp;
import com.android.cinema.bean.AccountBean;
import com.android.cinema.dao.MyDB;
import com.android.cinema.pay.bean.RenewalAccountOnlineBean;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.cinema.atv.AppConfig2;
import app.pay.order.RenewalRequest;
import prefs.Prefs;
import stubserver.StubServer;

/** The server clients against the stand-in server (stubs/server), the app pointed at it by the saved host sets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class RemoteClientsTest {

    /**
     * Replaced on every start; host is its base URL.
     */
    HttpServer server;
    String host;

    @Before
    public void pointAppAtServer() throws Exception {
        start(null);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Stops any running server first, so a restart with a catalogue file leaves only one. The host
     * is written under both host-set keys as a one-entry JSON array, and loadUrls and
     * loadBackupUrls reload MyApp's hosts from them. The account's anyName, t, is the name that
     * rows are counted under.
     */
    void start(File catalogue) throws Exception {
        if (server != null) server.stop(0);
        server = catalogue == null ? StubServer.start(0) : StubServer.start(0, catalogue);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        Prefs.put("UkU5TlFVbE9YMDVCVFVWZlRFbFRWQQ", new Gson().toJson(Set.of(host)));
        Prefs.put("VTBWU1ZrVlNYMFJQVFVGSlRsOU9RVTFGWDB4SlUxUT0", new Gson().toJson(Set.of(host)));
        MyApp.getInstance().loadUrls();
        MyApp.getInstance().loadBackupUrls();
        MyApp.account2 = new AccountBean();
        MyApp.account2.anyName = "t";
        MyApp.account2.Url = host;
        MyApp.account2.username = "demo1";
        MyApp.account2.password = "pass1";
    }

    /** Runs call with a sink for its callback's answer and waits for that answer. */
    static Object await(Consumer<Consumer<Object>> call) throws InterruptedException {
        // call receives the queue's add as its sink. The first answer within ten seconds is
        // returned, and no answer fails the test with "no answer". Later answers stay in the queue
        // unread.
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        call.accept(answers::add);
        Object answer = answers.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer", answer != null);
        return answer;
    }

    Object login(String user, String pass) throws InterruptedException {
        // Answers the expiry as a Long parsed from the timestamp text on success, or the error
        // text as a String. Callers tell the two apart by type.
        return await(done -> new AccountLogin(MyApp.getInstance()).loginInBackground(MyApp.getRandomUrl(), "t", user, pass, new AccountLogin.LoginCallback() {
            public void onSuccess(String timestamp) { done.accept(Long.parseLong(timestamp)); }
            public void onError(String errorMessage) { done.accept(errorMessage); }
        }));
    }

    @Test
    public void loginAnswersFromTheAccountStore() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // 364 × 86400 = 31449600 s, so the expiry must lie more than 364 days ahead.
        assertTrue((Long) login("demo1", "pass1") > now + 364 * 86400L);
        // After the login, the value saved under this key contains the user name.
        assertTrue(Prefs.get("V0VOZlFVTkRUMVZPVkY5Q1JVRk8", "").contains("demo1"));
        assertEquals("Current status of account: Expired", login("old3", "pass3"));
        assertEquals("Invalid username or password", login("demo1", "nope"));
        // A password with characters that a query reserves signs in and syncs too
        assertTrue((Long) login("amp5", "p&ss 5") > now);
        // & and space are reserved in a query string. The login above and this series sync with
        // the same credentials check that they reach the server intact.
        MyApp.account2.username = "amp5";
        MyApp.account2.password = "p&ss 5";
        VodSyncManager sync = new VodSyncManager(MyApp.getInstance());
        assertEquals("ok", sync(sync::loadSeriesAsync));
    }

    @Test
    public void signUpBindsAnAccountThatStartsExpiredAndCardsAreRefused() throws Exception {
        // The provider answers a user-password pair. An error answer would be a String and fail
        // the cast.
        String[] account = (String[]) await(done -> new GuestAccountProvider(MyApp.getInstance()).getAccountInBackground(new GuestAccountProvider.GuestCallback() {
            public void onSuccess(String u, String p) { done.accept(new String[]{u, p}); }
            public void onError() { done.accept("error"); }
        }));
        // Feedback, the email update and the account fetch all go to the same server. The fetch
        // answers user, password and the email just saved, joined by slashes.
        assertEquals("sent", await(done -> new FeedbackSender().sendEmailInBackground("a@b.c", "Password: x", new FeedbackSender.Callback() {
            public void onSuccess() { done.accept("sent"); }
            public void onError() { done.accept("error"); }
        })));
        assertEquals("saved", await(done -> new EmailUpdater().updateEmail("a@b.c", new EmailUpdater.EmailCallback() {
            public void onSuccess() { done.accept("saved"); }
            public void onError() { done.accept("error"); }
        })));
        assertEquals(account[0] + "/" + account[1] + "/a@b.c", await(done -> new AccountFetcher(MyApp.getInstance()).requestAccount(new AccountFetcher.AccountCallback() {
            public void onSuccess(String u, String p, String code) { done.accept(u + "/" + p + "/" + code); }
            public void onError(String msg) { done.accept(msg); }
        })));
        // The server keeps sent mail at /mailbox, and reading it directly shows the feedback text
        // arrived with its address.
        String mailbox = new String(new URL(host + "/mailbox").openStream().readAllBytes());
        assertTrue(mailbox.contains("a@b.c") && mailbox.contains("Password: x"));
        // A new guest account starts expired, and both the password update and the redeem with
        // code 1234 are refused.
        assertEquals("Current status of account: Expired", login(account[0], account[1]));
        assertEquals("invalid card", await(done -> new PasswordUpdater().updatePassword(account[0], "1234", new PasswordUpdater.PasswordCallback() {
            public void onSuccess(String u, String p) { done.accept("ok"); }
            public void onError(String errorMessage) { done.accept(errorMessage); }
        })));
        assertEquals("Invalid redeem code", await(done -> new ComboCardPurchase().redeemCardInBackground("1234", new ComboCardPurchase.RedeemCallback() {
            public void onSuccess() { done.accept("ok"); }
            public void onError(String message) { done.accept(message); }
        })));
    }

    @Test
    public void renewalStaysUnpaidUntilTheTestPays() throws Exception {
        MyApp.account2.username = "old3";
        // A renewal for the expired account answers an order sign. The order stays unpaid, so
        // login still reports expired until StubServer.setPaid marks it.
        Object order = await(done -> new RenewalRequest().request("1", "MIO_Plus", new RenewalRequest.RequestCallback() {
            public void onSuccess(RenewalAccountOnlineBean bean) { done.accept(bean.getData().getOrder_sign()); }
            public void onError(String msg) { done.accept(msg); }
            public void onFailure() { done.accept("failure"); }
        }));
        assertEquals("Current status of account: Expired", login("old3", "pass3"));
        StubServer.setPaid((String) order);
        // 29 × 86400 = 2505600 s, so the paid renewal must push the expiry more than 29 days past
        // now.
        assertTrue((Long) login("old3", "pass3") > System.currentTimeMillis() / 1000 + 29 * 86400L);
        MyApp.account2.username = "nobody";
        // A renewal for an unknown user name ends in onError with the server's message.
        assertEquals("Account not found", await(done -> new RenewalRequest().request("1", "MIO_Plus", new RenewalRequest.RequestCallback() {
            public void onSuccess(RenewalAccountOnlineBean bean) { done.accept("ok"); }
            public void onError(String msg) { done.accept(msg); }
            public void onFailure() { done.accept("failure"); }
        })));
    }

    int rows(int type) throws Exception {
        // Counts the rows kept under the current anyName for one type. The query runs on a
        // separate thread, and get waits for it.
        return Executors.newSingleThreadExecutor().submit(() -> MyDB.getInstance(MyApp.getInstance()).getVodDataDao().countData(MyApp.account2.anyName, type)).get();
    }

    Object sync(Consumer<VodSyncManager.Callback> call) throws InterruptedException {
        // Maps the sync callback to "ok" or the error text for await.
        return await(done -> call.accept(new VodSyncManager.Callback() {
            public void onSuccess() { done.accept("ok"); }
            public void onError(String msg) { done.accept(msg); }
        }));
    }

    @Test
    public void catalogueSyncAndCollectionsComeFromTheServerData() throws Exception {
        VodSyncManager sync = new VodSyncManager(MyApp.getInstance());
        assertEquals("ok", sync(sync::loadStreamsAsync));
        assertEquals("ok", sync(sync::loadSeriesAsync));
        // Type 1 holds the five movies and type 2 the three series from the default catalogue,
        // both under account name t.
        assertEquals(5, rows(1));
        assertEquals(3, rows(2));
        // fetchRecommend only signals completion; its result is read from
        // AppConfig2.collectionList.
        await(done -> new RecommendRepository().fetchRecommend(() -> done.accept("done")));
        assertEquals("Crime Nights", AppConfig2.collectionList.get(0).seriesTitle);
        assertTrue(AppConfig2.collectionList.get(0).links.series.contains("vod_type=Crime"));
        // A wrong password under a new account name ends the series sync in "loading error".
        MyApp.account2.password = "wrong";
        MyApp.account2.anyName = "other";
        assertEquals("loading error", sync(sync::loadSeriesAsync));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about ten seconds, then checks once more so that a
        // timeout fails with "timed out".
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(100);
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void aHostThatStopsAnsweringIsDroppedAndTheLoadGoesOnOnceOnTheNext() throws Exception {
        VodSyncManager sync = new VodSyncManager(MyApp.getInstance());
        assertEquals("ok", sync(sync::loadStreamsAsync));
        // Starting and at once stopping a server yields a port where nothing listens, so requests
        // to that host are refused.
        HttpServer gone = StubServer.start(0);
        String dead = "http://127.0.0.1:" + gone.getAddress().getPort();
        gone.stop(0);

        // The cached movies answer at once; the refresh moves to the next host without answering again
        MyApp.domains.add(dead);
        // The dead host becomes the account's URL and is added to MyApp.domains, so the loader
        // must leave it for the working host.
        MyApp.account2.Url = dead;
        AtomicInteger successes = new AtomicInteger();
        sync.loadStreamsAsync(new VodSyncManager.Callback() {
            public void onSuccess() { successes.incrementAndGet(); }
            public void onError(String msg) { }
        });
        // Waits until the account URL is back on the working host. The extra 300 ms give a second
        // onSuccess time to arrive, which would break the count of 1.
        waitFor(() -> host.equals(MyApp.account2.Url));
        Thread.sleep(300);
        assertEquals(1, successes.get());

        // A title's detail that failed is asked once of the next host, not the whole list again
        MyApp.domains.add(dead);
        MyApp.account2.Url = dead;
        AtomicInteger finished = new AtomicInteger();
        // loadMovies reports completion through finished and, after moving to the working host,
        // must finish exactly once.
        new VodInfoLoader().loadMovies(finished::incrementAndGet);
        waitFor(() -> finished.get() > 0);
        Thread.sleep(300);
        assertEquals(1, finished.get());
    }

    @Test
    public void emptyCatalogueGivesNoRowsAndNoCollections() throws Exception {
        File empty = File.createTempFile("catalogue", ".json");
        // The catalogue file holds a single field and no titles, and start restarts the server
        // with it.
        Files.writeString(empty.toPath(), "{\"site\": 33}");
        start(empty);
        // A new account name keeps rows cached by earlier syncs out of the count.
        MyApp.account2.anyName = "empty";
        // The list is static, so it is cleared first; afterwards only this test's fetch could fill
        // it.
        AppConfig2.tempCollectionList.clear();
        VodSyncManager sync = new VodSyncManager(MyApp.getInstance());
        assertEquals("ok", sync(sync::loadStreamsAsync));
        assertEquals(0, rows(1));
        // fetchSeries for "brand" finds nothing in the empty catalogue and leaves the list empty.
        await(done -> new SeriesFetcher().fetchSeries("brand", () -> done.accept("done")));
        assertTrue(AppConfig2.tempCollectionList.isEmpty());
    }
}
