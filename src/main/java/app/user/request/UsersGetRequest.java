/*
 * Builds a "users.get" request, putting fields=photo_200 into a, and parses the reply into a
 * UserInfo holding a first name, a last name and a photo_200 string.
 */
package app.user.request;

import org.json.JSONException;
import org.json.JSONObject;

public final class UsersGetRequest extends j.a.a.a.v.b {
    public UsersGetRequest() {
        super("users.get");
        a.put("fields", "photo_200");
    }

    @Override
    public UserInfo b(JSONObject response) throws JSONException {
        // Only the first object of the "response" array is read, and a missing or empty array
        // throws JSONException. Missing name or photo keys become empty strings instead of
        // failing.
        JSONObject data = response.getJSONArray("response").getJSONObject(0);
        return new UserInfo(
                data.optString("first_name", ""),
                data.optString("last_name", ""),
                data.optString("photo_200", "")
        );
    }

    public static final class UserInfo {
        public final String firstName;
        public final String lastName;
        public final String photo200;

        public UserInfo(String firstName, String lastName, String photo200) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.photo200 = photo200;
        }
    }
}
