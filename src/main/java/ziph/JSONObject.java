package ziph;

import java.util.ArrayList;

public class JSONObject {

    public ArrayList<KeyValue> jsonData;

    // The index in jsonData of the pair whose key is key, or -1 when there is none.
    protected int checkIfSetKeyInsteadOfAddKey(String key) {
        for (int i = 0; i < jsonData.size(); i++) {
            if (jsonData.get(i).key.equals(key)) return i;
        }
        return -1;
    }
}
