/*
 * Robolectric tests send JSON bodies through MemberApiViewModel and PersonInfoRepository to a
 * local backend. For each call they check that the body reached the expected MemberBackend path
 * and that the BaseResponse came back with code 200 and a typed payload. run subscribes a
 * TestObserver and pumps the main looper, where results are delivered. call adds the path, body
 * and code checks, and raw adapts calls typed with a raw BaseResponse. The backend keeps
 * submissions, membership grants and saved users across the calls of one test, so the order of
 * calls inside a test matters.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.network.RequestBodyUtils;

import backend.BackendStandIn;
import backend.MemberBackend;

import com.torrilio.wct.cleandar.bean.AppCustomBean;
import com.torrilio.wct.cleandar.bean.MemberCommentBean;
import com.torrilio.wct.cleandar.bean.MemberHistoryBean;
import com.torrilio.wct.cleandar.bean.MemberInfo;
import com.torrilio.wct.cleandar.bean.PersonInfo;
import com.torrilio.wct.comlib.bean.AliPayInfoBean;
import com.torrilio.wct.comlib.internet.BaseResponse;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.observers.TestObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import repository.PersonInfoRepository;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class MemberDataLayerTest {

    private BackendStandIn backend;
    private MemberApiViewModel member;
    private PersonInfoRepository person;

    @Before
    public void setUp() {
        backend = BackendStandIn.start(0);
        // Both data objects below are built after BASE_URL points at the backend.
        RequestBodyUtils.BASE_URL = "http://127.0.0.1:" + backend.getPort() + "/";
        member = new MemberApiViewModel(RuntimeEnvironment.getApplication());
        person = new PersonInfoRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Subscribes and runs the main looper (where RxTransformer delivers) until the stream ends. */
    private static <T> TestObserver<T> run(ObservableSource<T> source) throws InterruptedException {
        TestObserver<T> observer = new TestObserver<>();
        source.subscribe(observer);
        // Waits in up to 500 rounds of 10 ms and idles the main looper between waits so posted
        // deliveries run. On timeout the observer comes back incomplete and call's assertComplete
        // fails.
        for (int i = 0; i < 500 && !observer.await(10, TimeUnit.MILLISECONDS); i++) {
            ShadowLooper.idleMainLooper();
        }
        return observer;
    }

    /** Calls with this JSON body; checks that the body reached the path; returns the payload. */
    private <T> T call(Function<RequestBody, ObservableSource<BaseResponse<T>>> call, String path, String json)
            throws InterruptedException {
        TestObserver<BaseResponse<T>> observer =
                run(call.apply(RequestBody.create(MediaType.parse("application/json"), json)));
        observer.assertNoErrors().assertComplete().assertValueCount(1);
        List<String> bodies = backend.recorded(path);
        // Only the last recorded body is compared, so earlier calls to the same path in the test
        // do not interfere.
        assertEquals(json, bodies.get(bodies.size() - 1));
        assertEquals(200, observer.values().get(0).code);
        return observer.values().get(0).data;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Function<RequestBody, ObservableSource<BaseResponse<T>>> raw(
            Function<RequestBody, ObservableSource<BaseResponse>> call) {
        // The unchecked cast lets calls declared with a raw BaseResponse fit call's generic
        // signature; submitRequest's payload then comes back null.
        return body -> (ObservableSource) call.apply(body);
    }

    @Test
    public void memberCallsReachTheirPathsAndBringBackTypedPayloads() throws InterruptedException {
        // Each list or bean is checked on one field from the backend's fixed data, which proves
        // Gson filled the declared payload type.
        List<AppCustomBean> custom = call(member::fetchAppCustomList, MemberBackend.APP_CUSTOM_LIST, "{\"page\":1}");
        assertEquals(3, custom.size());
        assertEquals("privacy", custom.get(1).key);
        List<AliPayInfoBean> accounts = call(member::fetchAliPayAccounts, MemberBackend.ALIPAY_ACCOUNTS, "{\"a\":1}");
        assertEquals("pay-demo@example.com", accounts.get(0).account);
        assertTrue(accounts.get(0).isDefault);
        List<String> strings = call(member::fetchStringList, MemberBackend.STRING_LIST, "{\"s\":1}");
        assertEquals(4, strings.size());
        MemberCommentBean comments = call(member::fetchMemberComments, MemberBackend.MEMBER_COMMENTS, "{\"c\":1}");
        assertEquals(2, comments.total);
        assertEquals(4, comments.list.get(1).star);
        List<MemberInfo> plans = call(member::fetchMemberList, MemberBackend.MEMBER_LIST, "{\"m\":1}");
        assertEquals(365, plans.get(1).days);
        assertEquals("68.00", plans.get(1).price);

        // submissions and the two string calls are recorded; the strings answer the record's id
        assertEquals(null, call(raw(member::submitRequest), MemberBackend.SUBMIT, "{\"order\":7}"));
        String result = call(member::requestStringResult, MemberBackend.STRING_RESULT, "{\"r\":1}");
        String action = call(member::requestStringAction, MemberBackend.STRING_ACTION, "{\"r\":2}");
        assertTrue(backend.member.submissions.containsValue("{\"order\":7}"));
        assertEquals("{\"r\":1}", backend.member.submissions.get(result));
        assertEquals("{\"r\":2}", backend.member.submissions.get(action));

        // a user who has paid nothing has no purchase history until a test buys plan 2
        MemberHistoryBean history = call(member::fetchMemberHistory, MemberBackend.MEMBER_HISTORY, "{\"h\":1}");
        assertEquals(0, history.total);
        backend.member.grantMembership(2);
        history = call(member::fetchMemberHistory, MemberBackend.MEMBER_HISTORY, "{\"h\":2}");
        assertEquals(1, history.total);
        assertEquals(2, history.list.get(0).memberId);
        assertTrue(history.list.get(0).expireTime > System.currentTimeMillis());
    }

    @Test
    public void personInfoIsSavedUpdatedFetchedAndDeletedThenAnErrorReachesTheSubscriber()
            throws InterruptedException {
        // the body cannot make the user a member
        PersonInfo saved = call(person::savePersonInfo, MemberBackend.PERSON_SAVE, "{\"nickname\":\"A\",\"vip\":true}");
        // The backend assigns userId; vip comes back false even though the body asks for true.
        assertNotNull(saved.userId);
        assertEquals("A", saved.nickname);
        assertFalse(saved.vip);
        // The id prefix is left open, so each call can append more fields or just close the
        // object.
        String id = "{\"userId\":\"" + saved.userId + "\"";
        assertEquals("B", call(person::updatePersonInfo, MemberBackend.PERSON_UPDATE, id + ",\"nickname\":\"B\"}").nickname);
        PersonInfo fetched = call(person::fetchPersonInfo, MemberBackend.PERSON_INFO, id + "}");
        assertEquals("B", fetched.nickname);
        assertFalse(fetched.vip);
        backend.member.grantMembership(1);
        // After grantMembership(1), the same user reads as vip through the view model's own
        // fetchPersonInfo.
        assertTrue(call(member::fetchPersonInfo, MemberBackend.PERSON_INFO, id + "}").vip);

        String first = call(person::fetchToken, MemberBackend.TOKEN, "{\"t\":1}");
        // Two identical token requests must return different tokens.
        assertNotEquals(first, call(person::fetchToken, MemberBackend.TOKEN, "{\"t\":1}"));
        assertEquals(3, call(person::queryAppCustomList, MemberBackend.APP_CUSTOM_LIST, "{\"q\":1}").size());
        call(raw(person::logout), MemberBackend.LOGOUT, id + "}");
        call(raw(person::submitReport), MemberBackend.REPORT, "{\"reason\":\"spam\"}");

        // deleteUser returns the removed user, still named B. A fetch afterwards must end in an
        // HTTP 500 error with no value, which shows that server errors reach the subscriber as
        // errors.
        assertEquals("B", call(person::deleteUser, MemberBackend.PERSON_DELETE, id + "}").nickname);
        TestObserver<BaseResponse<PersonInfo>> gone =
                run(person.fetchPersonInfo(RequestBody.create(MediaType.parse("application/json"), id + "}")));
        gone.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 500);
        gone.assertNoValues();
    }
}
