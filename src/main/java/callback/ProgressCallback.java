/*
 * Gives progress callbacks empty start and finish hooks, so subclasses supply only onSuccess and
 * onFailure.
 */
package callback;

public abstract class ProgressCallback implements RequestCallback<result.ProgressResult> {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

}
