/*
 * Exercises the account and collection repositories from MyApp's data manager against the backend
 * server. setUp requests a code and registers PHONE, so each test starts with a registered account
 * that is not logged in. The tests then log in and check what is stored locally, which collection
 * calls are kept from reaching the network once the user logs out, and that a refused delete is
 * reported as a failure.
 */
package app.trade.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.lzy.okgo.OkGo;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Backend;
import app.remote.api.UserAccount;
import app.util.api.UserInfoStore;
import server.BackendServer;

/** The data layer as MyApp builds it, against the backend stand-in: login state and what it gates. */
@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {

    private static final String PHONE = "13800001234";

    private UtilProvider data;
    private AccountServiceImpl accounts;
    private UserAccount store;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        data = MyApp.getInstance().getDataManager();
        accounts = data.getAccountUtil();
        store = data.getLocalInfoUtil();
        assertEquals("true", accounts.fetchVerificationCode(PHONE, false).getData());
        // The code passed in is the one the server kept for PHONE in the call just above.
        assertEquals("true", accounts.register(PHONE, "secret1", BackendServer.lastCode(PHONE)).getData());
    }

    @Test
    public void loginSavesTheAccount() {
        // login both returns the token and stores it, so the returned token and the stored one
        // must match.
        String token = accounts.login(PHONE, "secret1").getData().getToken();
        assertTrue(store.getStatus());
        assertFalse(token.isEmpty());
        assertEquals(token, store.getToken());
        assertEquals(PHONE, store.getPhone());
        // Kept in preferences, so the next start (a new store) is still logged in.
        assertTrue(new UserInfoStore(MyApp.getInstance()).getStatus());
    }

    @Test
    public void loggedOutCollectionCallsSendNothing() {
        accounts.login(PHONE, "secret1");
        CollectionRepository collections = data.getCollectionUtil();
        assertNotNull(collections.addCollection("A title", "http://a.example/", "", "", "", ""));
        assertEquals(1, collections.getAllCollections(1, 10).size());

        store.logout(); // the Mine screen's log-out
        AtomicInteger sent = new AtomicInteger();
        // Adds an interceptor that counts every request sent after the logout; a count of zero at
        // the end shows the logged-out calls were answered locally.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    sent.incrementAndGet();
                    return chain.proceed(chain.request());
                }).build());
        assertTrue(collections.getAllCollections(1, 10).isEmpty());
        assertFalse(collections.isCollected("A title"));
        // A logged-out add returns null instead of a result.
        assertNull(collections.addCollection("B title", "http://b.example/", "", "", "", ""));
        assertEquals(0, sent.get());
    }

    @Test
    public void aDeleteTheBackendRefusesIsNoSuccess() {
        accounts.login(PHONE, "secret1");
        CollectionRepository collections = data.getCollectionUtil();
        assertNotNull(collections.addCollection("A title", "http://a.example/", "", "", "", ""));
        BackendServer.reset(); // the saved token is unknown now: the service answers code 400
        // removeCollection reports false when the server refuses the delete.
        assertFalse(collections.removeCollection("1"));
    }
}
