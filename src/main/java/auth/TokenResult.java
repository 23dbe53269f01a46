package auth;

import org.json.JSONObject;

/** The outcome of a token request, with the token response as JSON. */
public class TokenResult extends AuthResult {
    public JSONObject json;

    public String describe() {
        return message;
    }
}
