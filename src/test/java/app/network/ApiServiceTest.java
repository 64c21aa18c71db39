/*
 * Runs each ApiService call against a BackendStandIn server on a local port, and checks both the
 * payload each call returns and the request body the server recorded. setUp sets
 * RequestBodyUtils.BASE_URL to the server's address before RequestBodyUtils.create builds the
 * service. Each test gets a new server, and tearDown stops it.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import backend.BackendStandIn;

import com.torrilio.wct.comlib.internet.BaseResponse;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private BackendStandIn backend;
    private ApiService api;

    @Before
    public void setUp() {
        // Port 0 lets the server take any free port, which getPort then reports for the base URL.
        backend = BackendStandIn.start(0);
        RequestBodyUtils.BASE_URL = "http://127.0.0.1:" + backend.getPort() + "/";
        api = RequestBodyUtils.create(ApiService.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Each body is a one-entry JSON map, so a body recorded by the server can be matched to the
     * call that sent it by its value alone.
     */
    private static RequestBody body(String value) {
        return RequestBodyUtils.jsonBody(Collections.singletonMap("k", value));
    }

    @Test
    public void eachCallReachesItsPathAndBringsBackItsPayload() {
        // The server's settings are changed before any call, so each value checked below comes
        // from this test and not from a default.
        backend.setConfig("doubleInsertRatio", 42);
        backend.settings.getAsJsonObject("openConfig").addProperty("splashAdPreload", 0);
        backend.setRiskState(3);
        assertEquals(42, api.getAppConfig(body("config")).blockingFirst().data.doubleInsertRatio);
        assertEquals(0, api.getOpenConfig(body("open")).blockingFirst().data.splashAdPreload);
        assertEquals(3, api.getRisk(body("risk")).blockingFirst().data.riskState);
        assertEquals(backend.settings.get("info").getAsString(), api.getInfo(body("info")).blockingFirst().data);

        BaseResponse<?> ok = api.uploadAdLog(body("ad")).blockingFirst();
        assertEquals(200, ok.code);
        api.uploadAppLog(body("app")).blockingFirst();
        api.sendFeedback(body("feedback")).blockingFirst();
        // The log, feedback and open-config endpoints must each have recorded exactly one request,
        // whose body is the JSON that body() built.
        assertEquals(Collections.singletonList("{\"k\":\"ad\"}"), backend.recorded(BackendStandIn.AD_LOG));
        assertEquals(Collections.singletonList("{\"k\":\"app\"}"), backend.recorded(BackendStandIn.APP_LOG));
        assertEquals(Collections.singletonList("{\"k\":\"feedback\"}"), backend.recorded(BackendStandIn.FEEDBACK));
        assertEquals(Collections.singletonList("{\"k\":\"open\"}"), backend.recorded(BackendStandIn.OPEN_CONFIG));
    }
}
