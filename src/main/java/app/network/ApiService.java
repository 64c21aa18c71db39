/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation at runtime. Every method is a POST whose only input is a RequestBody the caller
 * builds in full; nothing here adds fields, headers or a content type. Each method returns an
 * RxJava Observable of BaseResponse. It is parameterised with the payload type to decode, or left
 * raw where only the envelope is read. The relative paths resolve against the base URL the
 * Retrofit instance is built with, so no host appears here.
 */
package app.network;

import com.torrilio.wct.cleandar.bean.AppCustomBean;
import com.torrilio.wct.cleandar.bean.MemberCommentBean;
import com.torrilio.wct.cleandar.bean.MemberHistoryBean;
import com.torrilio.wct.cleandar.bean.MemberInfo;
import com.torrilio.wct.cleandar.bean.PersonInfo;
import com.torrilio.wct.comlib.bean.AliPayInfoBean;
import com.torrilio.wct.comlib.internet.BaseResponse;
import com.torrilio.wct.twmanager.bean.AppConfigBean;
import com.torrilio.wct.twmanager.bean.RiskBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Returns the envelope with no typed payload, so only its status fields are usable. The same
     * holds for every method here that returns a raw BaseResponse.
     */
    @POST("api/adLog/BktsAE/hjaJlG")
    Observable<BaseResponse> uploadAdLog(@Body RequestBody requestBody);

    @POST("api/appLog/IyHlFw/Frsmkp")
    Observable<BaseResponse> uploadAppLog(@Body RequestBody requestBody);

    /**
     * This call and getOpenConfig decode the same AppConfigBean type from different paths, so a
     * change to that bean changes how both responses are read.
     */
    @POST("api/newConfig/bsCsegiJ/Ejpdlmqi")
    Observable<BaseResponse<AppConfigBean>> getAppConfig(@Body RequestBody requestBody);

    @POST("api/feedback/cktAjI/umqAbe")
    Observable<BaseResponse> sendFeedback(@Body RequestBody requestBody);

    @POST("api/newOpenConfig/bCstyegiJ/Epdlhklmqi")
    Observable<BaseResponse<AppConfigBean>> getOpenConfig(@Body RequestBody requestBody);

    /**
     * The payload is decoded as a plain String, and any structure inside it is left for the caller
     * to parse.
     */
    @POST("api/newInfo/bsCfrsegiJ/Ejpdlmyhqi")
    Observable<BaseResponse<String>> getInfo(@Body RequestBody requestBody);

    @POST("api/newRisk/lEwptdte/olgkgryu")
    Observable<BaseResponse<RiskBean>> getRisk(@Body RequestBody requestBody);

    // 会员（MemberApiViewModel）

    @POST("api/member/submit")
    Observable<BaseResponse> submitRequest(@Body RequestBody requestBody);

    @POST("api/member/stringResult")
    Observable<BaseResponse<String>> requestStringResult(@Body RequestBody requestBody);

    @POST("api/member/aliPayAccounts")
    Observable<BaseResponse<List<AliPayInfoBean>>> fetchAliPayAccounts(@Body RequestBody requestBody);

    @POST("api/app/customList")
    Observable<BaseResponse<List<AppCustomBean>>> fetchAppCustomList(@Body RequestBody requestBody);

    @POST("api/member/stringList")
    Observable<BaseResponse<List<String>>> fetchStringList(@Body RequestBody requestBody);

    @POST("api/member/comments")
    Observable<BaseResponse<MemberCommentBean>> fetchMemberComments(@Body RequestBody requestBody);

    @POST("api/member/stringAction")
    Observable<BaseResponse<String>> requestStringAction(@Body RequestBody requestBody);

    @POST("api/member/history")
    Observable<BaseResponse<MemberHistoryBean>> fetchMemberHistory(@Body RequestBody requestBody);

    @POST("api/member/list")
    Observable<BaseResponse<List<MemberInfo>>> fetchMemberList(@Body RequestBody requestBody);

    // 个人信息（PersonInfoRepository）

    @POST("api/person/info")
    Observable<BaseResponse<PersonInfo>> fetchPersonInfo(@Body RequestBody requestBody);

    @POST("api/person/save")
    Observable<BaseResponse<PersonInfo>> savePersonInfo(@Body RequestBody requestBody);

    @POST("api/person/update")
    Observable<BaseResponse<PersonInfo>> updatePersonInfo(@Body RequestBody requestBody);

    /**
     * Typed like fetchPersonInfo, savePersonInfo and updatePersonInfo, so its payload is decoded
     * as a PersonInfo as well.
     */
    @POST("api/person/delete")
    Observable<BaseResponse<PersonInfo>> deleteUser(@Body RequestBody requestBody);

    @POST("api/person/logout")
    Observable<BaseResponse> logout(@Body RequestBody requestBody);

    @POST("api/person/token")
    Observable<BaseResponse<String>> fetchToken(@Body RequestBody requestBody);

    @POST("api/person/report")
    Observable<BaseResponse> submitReport(@Body RequestBody requestBody);
}
