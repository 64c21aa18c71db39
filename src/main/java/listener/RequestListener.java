package listener;

/**
 * Marks a listener of one request; BaseRequestCallback is one.
 * 请求监听标记
 */
public interface RequestListener {
}
