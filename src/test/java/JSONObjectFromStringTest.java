/*
 * Checks the parser through a helper that flattens each parsed pair into "key type value" text
 * joined by "; ", so one string comparison covers keys, type names, values and their order. Cases
 * cover every value type, separators inside values, repeated keys, an empty object and malformed
 * input.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import org.junit.Test;
import ziph.InvalidJSONException;
import ziph.JSONObjectFromString;
import ziph.KeyValue;

// Outside package ziph, as a caller of the library is.
public class JSONObjectFromStringTest {

    private static String pairs(String json) throws InvalidJSONException {
        ArrayList<String> pairs = new ArrayList<>();
        for (KeyValue keyValue : new JSONObjectFromString(json).jsonData) {
            pairs.add(keyValue.key + " " + keyValue.type + " " + keyValue.value);
        }
        return String.join("; ", pairs);
    }

    @Test
    public void parsesEachValueType() throws InvalidJSONException {
        assertEquals("b bool false; i int -7; f float 1.5; s string hi; o object {}",
                pairs(" {\"b\": false, \"i\": -7, \"f\": 1.5, \"s\": \"hi\", \"o\": {}} "));
        // Colons, commas and escaped quotes inside a string or nested object stay in the value.
        assertEquals("s string 12:30, \\\"x\\\"; o object {\"a\": {}, \"b\": 1}",
                pairs("{\"s\": \"12:30, \\\"x\\\"\", \"o\": {\"a\": {}, \"b\": 1}}"));
    }

    @Test
    public void repeatedKeyReplacesInPlace() throws InvalidJSONException {
        // The later "a" takes the first one's slot ahead of b, with the new type and value.
        assertEquals("a string x; b int 2", pairs("{\"a\": 1, \"b\": 2, \"a\": \"x\"}"));
    }

    @Test
    public void emptyObjectHasNoPairs() throws InvalidJSONException {
        // Whitespace between the braces yields no pairs, so the helper returns an empty string.
        assertEquals("", pairs("{ \n }"));
    }

    @Test
    public void rejectsMalformedInput() {
        // Inputs lack braces, lack the closing brace, repeat a colon, omit a value, or use a bare
        // word.
        for (String json : new String[] {"\"a\": 1", "{\"a\": 1", "{\"a\": 1: 2}", "{\"a\":}", "{\"a\": x}"}) {
            assertThrows(json, InvalidJSONException.class, () -> new JSONObjectFromString(json));
        }
    }
}
