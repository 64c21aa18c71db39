package callback;

/**
 * 回调句柄
 *
 */
public interface RequestCallback<R extends result.BaseResult> {

    /**
     * 开始执行回调函数
     */
    void onStart();

    /**
     * 成功回调函数
     *
     * @param data 回调数据
     */
    void onSuccess(R data);

    /**
     * 失败回调函数
     *
     * @param msg 失败信息
     */
    void onFailure(R msg);

    /**
     * 完成回调函数
     */
    void onFinish();
}
