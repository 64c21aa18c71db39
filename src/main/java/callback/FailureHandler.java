/*
 * Casts each incoming failure result to result.FailureResult and forwards it to handleFailure,
 * which does nothing unless a subclass overrides it.
 */
package callback;

public abstract class FailureHandler implements RequestCallback {

	/**
	 * 失败回调函数
	 *
	 * @param data 失败信息
	 */
	@Override
	public void onFailure(result.BaseResult data) {
		handleFailure((result.FailureResult) data);
	}

	public void handleFailure(result.FailureResult data) {

	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onStart() {
	}
}
