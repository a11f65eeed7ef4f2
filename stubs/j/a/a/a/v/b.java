// Stand-in for the VK SDK's VKRequest base (minified name used by the app); it sends nothing.
package j.a.a.a.v;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class b {
    /** API method name, e.g. "users.get". */
    public final String method;
    /** Request parameters. */
    public final LinkedHashMap<String, String> a = new LinkedHashMap<>();

    public b(String method) {
        this.method = method;
    }

    /** Parses the API's response object. */
    public abstract Object b(JSONObject response) throws JSONException;

    /** Hands a response body to the parser. */
    public Object parse(String json) throws JSONException {
        return b(new JSONObject(json));
    }
}
