/*
 * Exposes backend calls as RxJava ObservableSource values. Every method takes a ready-built OkHttp
 * RequestBody, gets an ApiService from RequestBodyUtils.create, calls the endpoint of the same
 * name, and passes the result through compose with RxTransformer.create(). No fields are declared
 * here, so methods can be called in any order and from separate subscribers. What differs between
 * them is the payload type inside BaseResponse.
 */
package app.api;

import android.app.Application;

import com.torrilio.wct.cleandar.bean.AppCustomBean;
import com.torrilio.wct.cleandar.bean.MemberCommentBean;
import com.torrilio.wct.cleandar.bean.MemberHistoryBean;
import com.torrilio.wct.cleandar.bean.MemberInfo;
import com.torrilio.wct.cleandar.bean.PersonInfo;
import com.torrilio.wct.comlib.bean.AliPayInfoBean;
import com.torrilio.wct.comlib.internet.BaseResponse;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import okhttp3.RequestBody;

import app.base.BaseModel;
import app.network.RequestBodyUtils;
import app.network.RxTransformer;
import app.network.ApiService;

public class MemberApiViewModel extends BaseModel {

    /**
     * Only hands the Application to BaseModel; this class keeps no reference of its own.
     */
    public MemberApiViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the raw BaseResponse type, so subscribers receive an untyped payload and must cast
     * it themselves.
     */
    public ObservableSource<BaseResponse> submitRequest(RequestBody params) {
        // ApiService is requested anew on each call, and each method repeats this create, call,
        // compose chain, so a change to the transformer has to be made in every method.
        return RequestBodyUtils.create(ApiService.class).submitRequest(params)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<String>> requestStringResult(RequestBody params) {
        return RequestBodyUtils.create(ApiService.class).requestStringResult(params)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<List<AliPayInfoBean>>> fetchAliPayAccounts(RequestBody params) {
        return RequestBodyUtils.create(ApiService.class).fetchAliPayAccounts(params)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<List<AppCustomBean>>> fetchAppCustomList(RequestBody params) {
        return RequestBodyUtils.create(ApiService.class).fetchAppCustomList(params)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<List<String>>> fetchStringList(RequestBody params) {
        return RequestBodyUtils.create(ApiService.class).fetchStringList(params)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<MemberCommentBean>> fetchMemberComments(RequestBody params) {
        return RequestBodyUtils.create(ApiService.class).fetchMemberComments(params)
                .compose(RxTransformer.create());
    }

    /**
     * Has the same String payload type as requestStringResult, but reaches a different ApiService
     * endpoint.
     */
    public ObservableSource<BaseResponse<String>> requestStringAction(RequestBody params) {
        return RequestBodyUtils.create(ApiService.class).requestStringAction(params)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<MemberHistoryBean>> fetchMemberHistory(RequestBody params) {
        return RequestBodyUtils.create(ApiService.class).fetchMemberHistory(params)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<List<MemberInfo>>> fetchMemberList(RequestBody params) {
        return RequestBodyUtils.create(ApiService.class).fetchMemberList(params)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<PersonInfo>> fetchPersonInfo(RequestBody params) {
        return RequestBodyUtils.create(ApiService.class).fetchPersonInfo(params)
                .compose(RxTransformer.create());
    }
}
