/*
 * Checks the users.get request: its method name, that it asks for the photo_200 field, and that
 * parsing reads the names and photo of the first user in the response array and ignores the rest.
 */
package app.user.request;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class UsersGetRequestTest {

    @Test
    public void asksUsersGetWithPhotoAndParsesFirstUser() throws Exception {
        UsersGetRequest request = new UsersGetRequest();
        assertEquals("users.get", request.method);
        assertEquals(Collections.singletonMap("fields", "photo_200"), request.a);
        // Only the first entry is read; none of the second user's values reach the result.
        UsersGetRequest.UserInfo user = (UsersGetRequest.UserInfo) request.parse("{\"response\":["
                + "{\"id\":1,\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"photo_200\":\"https://vk.example/a.jpg\"},"
                + "{\"id\":2,\"first_name\":\"Bob\"}]}");
        assertEquals("Ann", user.firstName);
        assertEquals("Lee", user.lastName);
        assertEquals("https://vk.example/a.jpg", user.photo200);
    }

    @Test
    public void missingFieldsBecomeEmpty() throws Exception {
        // A user with only an id yields empty strings, not nulls, for each missing field.
        UsersGetRequest.UserInfo user = new UsersGetRequest().b(new org.json.JSONObject("{\"response\":[{\"id\":1}]}"));
        assertEquals("", user.firstName);
        assertEquals("", user.lastName);
        assertEquals("", user.photo200);
    }
}
