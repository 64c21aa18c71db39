package result;

/**
 * The data of ResultHandler.
 * 处理结果
 */
public class HandledResult extends BaseResult {
}
