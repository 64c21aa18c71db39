package result;

/**
 * The data of BaseRequestCallback.
 * 请求结果
 */
public class RequestResult extends BaseResult {
}
