package app.network;

import com.torrilio.wct.comlib.internet.BaseResponse;
import com.torrilio.wct.twmanager.bean.AppConfigBean;
import com.torrilio.wct.twmanager.bean.RiskBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call takes a body the caller has already encoded and answers through BaseResponse.
 */
public interface ApiService {

    @POST("api/adLog/BktsAE/hjaJlG")
    Observable<BaseResponse> uploadAdLog(@Body RequestBody requestBody);

    @POST("api/appLog/IyHlFw/Frsmkp")
    Observable<BaseResponse> uploadAppLog(@Body RequestBody requestBody);

    @POST("api/newConfig/bsCsegiJ/Ejpdlmqi")
    Observable<BaseResponse<AppConfigBean>> getAppConfig(@Body RequestBody requestBody);

    @POST("api/feedback/cktAjI/umqAbe")
    Observable<BaseResponse> sendFeedback(@Body RequestBody requestBody);

    @POST("api/newOpenConfig/bCstyegiJ/Epdlhklmqi")
    Observable<BaseResponse<AppConfigBean>> getOpenConfig(@Body RequestBody requestBody);

    /**
     * Unlike the config calls, this payload arrives as a plain String, so any parsing falls to the
     * caller.
     */
    @POST("api/newInfo/bsCfrsegiJ/Ejpdlmyhqi")
    Observable<BaseResponse<String>> getInfo(@Body RequestBody requestBody);

    @POST("api/newRisk/lEwptdte/olgkgryu")
    Observable<BaseResponse<RiskBean>> getRisk(@Body RequestBody requestBody);
}
