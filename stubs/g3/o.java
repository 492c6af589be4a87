package g3;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

// Stands in for the CCT log response: a is the wait in milliseconds before the next request.
public class o {
    public final long a;

    public o(long a) {
        this.a = a;
    }

    public static o a(BufferedReader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            body.append(line);
        }
        try {
            return new o(new JSONObject(body.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException exception) {
            throw new IOException(exception);
        }
    }
}
