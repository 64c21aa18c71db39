package callback;

/**
 * 基础回调
 */
public abstract class BaseRequestCallback implements listener.RequestListener,
        RequestCallback<result.RequestResult> {

    /**
     * 开始执行回调函数
     */
    @Override
    public void onStart() {
    }

    /**
     * 完成回调函数
     */
    @Override
    public void onFinish() {
    }

}
