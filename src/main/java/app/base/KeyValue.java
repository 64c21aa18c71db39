package app.base;

/**
 * An EventBus message carrying one key, e.g. "home_ad".
 */
public class KeyValue {
    public String key;

    public KeyValue(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
