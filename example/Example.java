/*
 * Parses the first command-line argument as a JSON object and prints each pair's key, type and
 * value.
 */
import ziph.JSONObjectFromString;
import ziph.KeyValue;

public class Example {

    public static void main(String[] args) throws Exception {
        for (KeyValue keyValue : new JSONObjectFromString(args[0]).jsonData) {
            System.out.println(keyValue.key + " " + keyValue.type + " " + keyValue.value);
        }
    }
}
