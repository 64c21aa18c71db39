/*
 * Binds the callback contract to result.HandledResult and adds an abstract handleResult hook for
 * subclasses.
 */
package callback;

public abstract class ResultHandler implements RequestCallback<result.HandledResult> {

	public abstract void handleResult(result.HandledResult data);
}
