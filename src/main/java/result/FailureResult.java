package result;

/**
 * The failure that FailureHandler hands to handleFailure.
 * 失败信息
 */
public class FailureResult extends BaseResult {
}
