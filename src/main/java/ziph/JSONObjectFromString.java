/*
 * Parses a JSON object string into the inherited jsonData list as typed key/value entries,
 * rejecting input it can't classify with InvalidJSONException. The constructor sets up an empty
 * list, then parseString checks the outer braces and splits the body into pairs with splitOutside.
 * It then infers each value's type and adds the entry, or replaces an existing one with the same
 * key.
 */
package ziph;

import java.util.ArrayList;

public class JSONObjectFromString extends JSONObject {

    private void parseString(String json) throws InvalidJSONException {
        // Only newlines and spaces are removed for this check, so "{ }" returns with no entries,
        // while a body holding a tab goes on to parsing.
        if (json.replaceAll("\n", "").replaceAll(" ", "").equals("{}")) return;
        String jsonStr = json.trim();
        if (jsonStr.startsWith("{") == false || jsonStr.endsWith("}") == false) throw new InvalidJSONException();
        jsonStr = jsonStr.replaceAll("^\\{", "");
        jsonStr = jsonStr.replaceAll("}$", "");
        // A trailing comma is tolerated: "a:1," splits to ["a:1"] because splitOutside drops the
        // trailing empty part.
        String[] keysValues = splitOutside(jsonStr, ',');
        for (int i = 0; i < keysValues.length; i++) {
            keysValues[i] = keysValues[i].trim();
            KeyValue keyValue = null;
            String[] keyValueSplit = splitOutside(keysValues[i], ':');
            // Each pair needs exactly one colon: "a:b:c" and "a:" both reject the whole input.
            // Colons inside a string or nested object don't count.
            if (keyValueSplit.length != 2) throw new InvalidJSONException();
            String value = keyValueSplit[1].trim();
            // One quote is stripped from each end of the key, so unquoted keys such as a:1 are
            // accepted too.
            String k = keyValueSplit[0].trim().replaceAll("^\\\"|\"$", "");
            // Infer the value type: bool, int, float, double, string or nested object
            try {
                if (value.equals("true") != true && value.equals("false") != true) throw new Exception();
                keyValue = new KeyValue(k, "bool", value);
            } catch (Exception e1) {
                try {
                    // A value too large for an int, such as 2147483648, fails here and is stored
                    // as "float".
                    Integer.parseInt(value);
                    keyValue = new KeyValue(k, "int", value);
                } catch (Exception e2) {
                    try {
                        Float.parseFloat(value);
                        keyValue = new KeyValue(k, "float", value);
                    } catch (Exception e3) {
                        try {
                            Double.parseDouble(value);
                            keyValue = new KeyValue(k, "double", value);
                        } catch (Exception e4) {
                            if (value.startsWith("\"") && value.endsWith("\"")) {
                                // Only the outer quotes are removed; escape sequences inside stay
                                // as written.
                                keyValue = new KeyValue(k, "string", value.replaceAll("^\"", "").replaceAll("\"$", ""));
                            } else if (value.startsWith("{") && value.endsWith("}")) keyValue = new KeyValue(k, "object", value);
                        }
                    }
                }
            }
            // Values like null, which match no branch, reject the whole input.
            if (keyValue == null) throw new InvalidJSONException();
            // A repeated key overwrites the earlier entry at its index, so the list keeps
            // first-seen order.
            int setIndex = super.checkIfSetKeyInsteadOfAddKey(keyValue.key);
            if (setIndex != -1) jsonData.set(setIndex, keyValue);
            else jsonData.add(keyValue);
        }
    }
    
    // Splits s at each separator outside a quoted string and outside a nested object. Like
    // String.split, it drops trailing empty parts once a separator is found.
    private static String[] splitOutside(String s, char separator) {
        ArrayList<String> parts = new ArrayList<>();
        boolean inString = false;
        int depth = 0, start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inString) {
                // Skipping the next character keeps an escaped quote from ending the string.
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') inString = true;
            else if (c == '{') depth++;
            else if (c == '}') depth--;
            else if (c == separator && depth == 0) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        while (start > 0 && !parts.isEmpty() && parts.get(parts.size() - 1).isEmpty()) parts.remove(parts.size() - 1);
        return parts.toArray(new String[0]);
    }

    public JSONObjectFromString(String json) throws InvalidJSONException {
        super();
        // The list must exist before parseString, which adds to it.
        jsonData = new ArrayList<>();
        parseString(json);
    }
}
