package app.analytics;

import android.content.Context;

import app.network.ApiService;
import app.network.RequestBodyUtils;

import com.torrilio.wct.twmanager.utils.ChannelUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends app-log records (e.g. a launch) to the backend, fire and forget.
 */
public class ReportClient {

    public static class InstanceHolder {
        public static final ReportClient INSTANCE = new ReportClient();
    }

    public static ReportClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * One app-log record with the channel, the package, the flag and the time; a failure is
     * dropped.
     */
    public void report(Context context, boolean active) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("channel", ChannelUtil.getChannel(context));
        record.put("packageName", context.getPackageName());
        record.put("active", active);
        record.put("time", System.currentTimeMillis());
        RequestBodyUtils.create(ApiService.class)
                .uploadAppLog(RequestBodyUtils.jsonBody(record))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, error -> { });
    }
}
