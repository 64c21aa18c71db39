/*
 * Checks that FailureHandler.onFailure passes the same FailureResult object on to handleFailure.
 * The one-slot array lets the anonymous subclass record its argument, because the class can only
 * capture effectively final locals.
 */
package callback;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import result.BaseResult;
import result.FailureResult;

public class FailureHandlerTest {

    @Test
    public void onFailureHandsItsFailureResultToHandleFailure() {
        FailureResult[] handled = new FailureResult[1];
        FailureHandler handler = new FailureHandler() {
            @Override
            public void onSuccess(BaseResult data) {
            }

            @Override
            public void handleFailure(FailureResult data) {
                handled[0] = data;
            }
        };
        FailureResult failure = new FailureResult();
        handler.onFailure(failure);
        assertSame(failure, handled[0]);
    }
}
