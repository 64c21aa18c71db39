/*
 * Wraps account and profile network calls as reactive streams. Each public method takes a request
 * body the caller has already built and sends it to the matching endpoint. It returns the composed
 * stream for the caller to subscribe to. The class keeps no fields of its own; the Application
 * only goes up to BaseModel.
 */
package repository;

import android.app.Application;

import com.torrilio.wct.cleandar.bean.AppCustomBean;
import com.torrilio.wct.cleandar.bean.PersonInfo;
import com.torrilio.wct.comlib.internet.BaseResponse;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import okhttp3.RequestBody;

import app.base.BaseModel;
import app.network.ApiService;
import app.network.RequestBodyUtils;
import app.network.RxTransformer;

/**
 * Every method gets ApiService through RequestBodyUtils.create and applies
 * RxTransformer.create(), so changing either affects every request here.
 */
public class PersonInfoRepository extends BaseModel {
    /**
     * The Application is passed straight to BaseModel; nothing else in this class reads it.
     */
    public PersonInfoRepository(Application app) {
        super(app);
    }

    public ObservableSource<BaseResponse<PersonInfo>> deleteUser(RequestBody body) {
        // The response payload is typed as PersonInfo, the same as the update, fetch and save
        // calls below.
        return RequestBodyUtils.create(ApiService.class)
                .deleteUser(body)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<PersonInfo>> updatePersonInfo(RequestBody body) {
        return RequestBodyUtils.create(ApiService.class)
                .updatePersonInfo(body)
                .compose(RxTransformer.create());
    }

    /**
     * 退出登录
     */
    public ObservableSource<BaseResponse> logout(RequestBody body) {
        // Returns a raw BaseResponse, so callers get no typed payload and must not expect
        // PersonInfo here.
        return RequestBodyUtils.create(ApiService.class)
                .logout(body)
                .compose(RxTransformer.create());
    }

    /**
     * 查询app自定义内容
     */
    public ObservableSource<BaseResponse<List<AppCustomBean>>> queryAppCustomList(RequestBody body){
        // The public name says query but the endpoint called is fetchAppCustomList, so search for
        // both names when renaming. The payload is a list of AppCustomBean.
        return RequestBodyUtils.create(ApiService.class)
                .fetchAppCustomList(body)
                .compose(RxTransformer.create());
    }

    /**
     * The token comes back as a plain String payload inside the response wrapper.
     */
    public ObservableSource<BaseResponse<String>> fetchToken(RequestBody body) {
        return RequestBodyUtils.create(ApiService.class)
                .fetchToken(body)
                .compose(RxTransformer.create());
    }

    /**
     * Like logout, this gives an untyped BaseResponse, so only the wrapper's own fields are
     * available.
     */
    public ObservableSource<BaseResponse> submitReport(RequestBody body) {
        return RequestBodyUtils.create(ApiService.class)
                .submitReport(body)
                .compose(RxTransformer.create());
    }

    /**
     * Reads profile data; savePersonInfo below posts it, and both expect a PersonInfo payload
     * back.
     */
    public ObservableSource<BaseResponse<PersonInfo>> fetchPersonInfo(RequestBody body) {
        return RequestBodyUtils.create(ApiService.class)
                .fetchPersonInfo(body)
                .compose(RxTransformer.create());
    }

    public ObservableSource<BaseResponse<PersonInfo>> savePersonInfo(RequestBody body) {
        return RequestBodyUtils.create(ApiService.class)
                .savePersonInfo(body)
                .compose(RxTransformer.create());
    }
}
