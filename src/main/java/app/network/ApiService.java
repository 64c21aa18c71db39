package app.network;

import com.torrilio.wct.comlib.internet.BaseResponse;
import com.torrilio.wct.twmanager.bean.AppConfigBean;
import com.torrilio.wct.twmanager.bean.RiskBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import y9.a_2;
import y9.o_2;

/**
 * Every call takes a body the caller has already encoded and answers through BaseResponse.
 */
public interface ApiService {

    @o_2("api/adLog/BktsAE/hjaJlG")
    Observable<BaseResponse> uploadAdLog(@a_2 RequestBody requestBody);

    @o_2("api/appLog/IyHlFw/Frsmkp")
    Observable<BaseResponse> uploadAppLog(@a_2 RequestBody requestBody);

    @o_2("api/newConfig/bsCsegiJ/Ejpdlmqi")
    Observable<BaseResponse<AppConfigBean>> getAppConfig(@a_2 RequestBody requestBody);

    @o_2("api/feedback/cktAjI/umqAbe")
    Observable<BaseResponse> sendFeedback(@a_2 RequestBody requestBody);

    @o_2("api/newOpenConfig/bCstyegiJ/Epdlhklmqi")
    Observable<BaseResponse<AppConfigBean>> getOpenConfig(@a_2 RequestBody requestBody);

    /**
     * Unlike the config calls, this payload arrives as a plain String, so any parsing falls to the
     * caller.
     */
    @o_2("api/newInfo/bsCfrsegiJ/Ejpdlmyhqi")
    Observable<BaseResponse<String>> getInfo(@a_2 RequestBody requestBody);

    @o_2("api/newRisk/lEwptdte/olgkgryu")
    Observable<BaseResponse<RiskBean>> getRisk(@a_2 RequestBody requestBody);
}
