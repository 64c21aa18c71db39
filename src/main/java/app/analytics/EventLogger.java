/*
 * Builds each ad-log record as a flat JSON object and posts it. buildRecord supplies the five
 * common fields; the three report methods add at most one extra field, either code or requestId.
 * upload sends the record on the io scheduler and observes the result on the main thread. Both the
 * result and any error are dropped.
 */
package app.analytics;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.google.gson.JsonObject;

import app.network.ApiService;
import app.network.RequestBodyUtils;
import app.network.RxTransformer;

/**
 * 广告事件上报: each call posts one ad-log record through ApiService.uploadAdLog, fire and
 * forget. The event is A2 show, A3 click, A4 load failure or A5 load success.
 */
public class EventLogger {

    /**
     * Adds "code", giving e.g.
     * {"status":"0","event":"A4","platform":"4","adType":…,"codeId":…,"code":"-1"}.
     */
    public static void reportAdEvent(String status, String event, String platform, String code,
                                     String adType, String codeId) {
        JsonObject record = buildRecord(status, event, platform, adType, codeId);
        record.addProperty("code", code);
        upload(record);
    }

    public static void reportSimpleAdEvent(String status, String event, String platform,
                                           String adType, String codeId) {
        upload(buildRecord(status, event, platform, adType, codeId));
    }

    /**
     * info must be non-null because its request id is read directly; the callers in the ad loaders
     * check it before calling.
     */
    public static void reportAdEcpmEvent(String status, String event, String platform,
                                         MediationAdEcpmInfo info, String adType, String codeId) {
        JsonObject record = buildRecord(status, event, platform, adType, codeId);
        record.addProperty("requestId", info.getRequestId());
        upload(record);
    }

    /**
     * The keys are status, event, platform, adType and codeId. Each report method sends the record
     * only after this step.
     */
    public static JsonObject buildRecord(String status, String event, String platform,
                                         String adType, String codeId) {
        JsonObject record = new JsonObject();
        record.addProperty("status", status);
        record.addProperty("event", event);
        record.addProperty("platform", platform);
        record.addProperty("adType", adType);
        record.addProperty("codeId", codeId);
        return record;
    }

    /**
     * Errors are swallowed: a lost record never reaches the ad flow.
     */
    public static void upload(JsonObject record) {
        // The catch covers only exceptions thrown while the call is built or subscribed to; a
        // failed request goes to the empty error consumer instead.
        try {
            RequestBodyUtils.create(ApiService.class).uploadAdLog(RequestBodyUtils.jsonBody(record))
                    .compose(RxTransformer.create())
                    .subscribe(response -> { }, error -> { });
        } catch (RuntimeException ignored) {
            // 上报失败不影响广告流程
        }
    }
}
