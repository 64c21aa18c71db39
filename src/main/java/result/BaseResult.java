package result;

/**
 * The data that a RequestCallback receives.
 * 回调数据基类
 */
public class BaseResult {
}
