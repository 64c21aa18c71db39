package repository;

import android.app.Application;

import com.torrilio.wct.cleandar.bean.AppCustomBean;
import com.torrilio.wct.cleandar.bean.PersonInfo;
import com.torrilio.wct.comlib.internet.BaseResponse;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import okhttp3.RequestBody;

import network.RequestBodyUtils;
import network.TransformerProvider;

/**
 * Every method gets ApiService through RequestBodyUtils.create and applies
 * TransformerProvider.transformer(), so changing either affects every request here.
 */
public class PersonInfoRepository extends base.BaseModel {
    public PersonInfoRepository(Application app) {
        super(app);
    }

    /**
     * The body is passed on as given, and delete replies with a PersonInfo payload.
     */
    public ObservableSource<BaseResponse<PersonInfo>> deleteUser(RequestBody file) {
        return RequestBodyUtils.create(api.ApiService.class)
                .deleteUser(file)
                .compose(TransformerProvider.transformer());
    }

    public ObservableSource<BaseResponse<PersonInfo>> updatePersonInfo(RequestBody file) {
        return RequestBodyUtils.create(api.ApiService.class)
                .updatePersonInfo(file)
                .compose(TransformerProvider.transformer());
    }

    /**
     * 退出登录
     */
    public ObservableSource<BaseResponse> logout(RequestBody body) {
        // Raw BaseResponse, so callers get no typed payload from logout.
        return RequestBodyUtils.create(api.ApiService.class)
                .logout(body)
                .compose(TransformerProvider.transformer());
    }

    /**
     * 查询app自定义内容
     */
    public ObservableSource<BaseResponse<List<AppCustomBean>>> queryAppCustomList(RequestBody body){
        return RequestBodyUtils.create(api.ApiService.class)
                .queryAppCustomList(body)
                .compose(TransformerProvider.transformer());
    }

    /**
     * The token comes back as the String payload of the response.
     */
    public ObservableSource<BaseResponse<String>> fetchToken(RequestBody body) {
        return RequestBodyUtils.create(api.ApiService.class)
                .fetchToken(body)
                .compose(TransformerProvider.transformer());
    }

    /**
     * Raw BaseResponse like logout, with no typed payload.
     */
    public ObservableSource<BaseResponse> submitReport(RequestBody file) {
        return RequestBodyUtils.create(api.ApiService.class)
                .submitReport(file)
                .compose(TransformerProvider.transformer());
    }

    public ObservableSource<BaseResponse<PersonInfo>> fetchPersonInfo(RequestBody file) {
        return RequestBodyUtils.create(api.ApiService.class)
                .fetchPersonInfo(file)
                .compose(TransformerProvider.transformer());
    }

    /**
     * Save and fetch both reply with PersonInfo.
     */
    public ObservableSource<BaseResponse<PersonInfo>> savePersonInfo(RequestBody file) {
        return RequestBodyUtils.create(api.ApiService.class)
                .savePersonInfo(file)
                .compose(TransformerProvider.transformer());
    }
}
