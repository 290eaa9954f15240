/*
 * Holds one parsed pair: its key, a type name such as int or object, and the value text.
 */
package ziph;

public class KeyValue {

    public final String key;
    public final String type;
    public final String value;

    public KeyValue(String key, String type, String value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }
}
