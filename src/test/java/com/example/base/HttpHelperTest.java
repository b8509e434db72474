/*
 * Exercises HttpHelper end to end through the loader BaseApplication installs, against the
 * ShopServer that AppRun starts before each test and points the proxy properties at. Each test
 * makes one or two calls, then idles the main looper with AppRun.idleUntil until the callback has
 * stored its result or ten seconds pass; a false return fails the assertTrue. startServer also
 * empties the token, so no test sees one until it sets BaseConfig.TOKEN_PARAMS.
 */
package com.example.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.bean.UseInfoBean;
import com.privaren.dbnc.personal.bean.PersonalUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** HttpHelper through the OkHttpLoader that BaseApplication installs, against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void formPostAndTokenHeaderReachTheServerAndTheBeanArrivesOnTheMainThread() {
        // startServer pointed http.proxyPort at the server; port 1 makes any plain-http request
        // fail, so the login below can only succeed through the https tunnel. The next setUp
        // restores the port.
        System.setProperty("http.proxyPort", "1"); // no cleartext way to the server: the API is reached over TLS
        HashMap<String, Object> form = new HashMap<>();
        form.put("phone", "13800000001");
        form.put("password", "123456");
        AtomicReference<UseInfoBean> login = new AtomicReference<>();
        HttpHelper.ob().post(Config.LOGIN_LOGIN, form, new HttpCallback<UseInfoBean>() {
            @Override
            public void onSuccess(UseInfoBean bean) {
                // If the bean arrived off the main looper this throws before login is set, and the
                // wait below times out.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                login.set(bean);
            }
        });
        assertTrue(AppRun.idleUntil(() -> login.get() != null));
        assertEquals(200, login.get().getCode());

        // MEMBER_SHOW is posted without params, so the member it returns is found through this
        // Bearer header.
        BaseConfig.TOKEN_PARAMS = "Bearer " + login.get().getData().getToken();
        AtomicReference<PersonalUserBean> member = new AtomicReference<>();
        HttpHelper.ob().post(Config.MEMBER_SHOW, new HttpCallback<PersonalUserBean>() {
            @Override
            public void onSuccess(PersonalUserBean bean) {
                member.set(bean);
            }
        });
        assertTrue(AppRun.idleUntil(() -> member.get() != null));
        assertEquals("小店主", member.get().getData().getNickname());
    }

    @Test
    public void getSendsItsParamsInTheQuery() {
        HashMap<String, Object> query = new HashMap<>();
        query.put("phone", "13800000009");
        AtomicReference<ResultBean> sent = new AtomicReference<>();
        HttpHelper.ob().get(Config.LOGIN_CODES, query, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                sent.set(bean);
            }
        });
        assertTrue(AppRun.idleUntil(() -> sent.get() != null));
        assertEquals(200, sent.get().getCode());
        // The server files sent codes in its outbox by phone, so this key shows the phone reached
        // it in the query.
        assertTrue(AppRun.server.outbox.containsKey("13800000009"));
    }

    @Test
    public void anUnknownTokenIsAnsweredAsLoggedOut() {
        // An unknown token is not an HTTP failure: the reply still reaches onSuccess, carrying
        // code 100.
        BaseConfig.TOKEN_PARAMS = "Bearer nobody";
        AtomicReference<PersonalUserBean> member = new AtomicReference<>();
        HttpHelper.ob().post(Config.MEMBER_SHOW, new HttpCallback<PersonalUserBean>() {
            @Override
            public void onSuccess(PersonalUserBean bean) {
                member.set(bean);
            }
        });
        assertTrue(AppRun.idleUntil(() -> member.get() != null));
        assertEquals(100, member.get().getCode());
    }

    @Test
    public void aFailedCallReachesOnFailed() {
        AtomicReference<String> failure = new AtomicReference<>();
        // onSuccess is overridden too, so the test can tell which callback ran.
        HttpHelper.ob().post(Config.BASE_URL + "no/such/path", new HashMap<>(), new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                failure.set("answered");
            }

            @Override
            public void onFailed(String errMsg) {
                failure.set("failed");
            }
        });
        assertTrue(AppRun.idleUntil(() -> failure.get() != null));
        assertEquals("failed", failure.get());
        // The request did reach the server, so onFailed here comes from the reply and not from a
        // failed connection.
        assertFalse(AppRun.server.requests.isEmpty());
    }
}
