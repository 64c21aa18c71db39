/*
 * Binds the callback contract to result.AdapterResult and implements none of its methods.
 */
package callback;

public abstract class ResultCallbackAdapter implements RequestCallback<result.AdapterResult> {
}
