package result;

/**
 * The data of ResultCallbackAdapter.
 * 适配结果
 */
public class AdapterResult extends BaseResult {
}
