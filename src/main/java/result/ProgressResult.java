package result;

/**
 * The data of ProgressCallback.
 * 进度结果
 */
public class ProgressResult extends BaseResult {
}
