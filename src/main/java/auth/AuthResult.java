package auth;

import android.content.Intent;

/** The outcome of an OAuth request. */
public class AuthResult {
    public int status;
    public String message;

    /** The result of a failed OAuth login: its status code and description. */
    public static Intent failureIntent(int status, String describe) {
        Intent intent = new Intent();
        intent.putExtra("extra_oauth_result_errorcode", status);
        intent.putExtra("extra_oauth_result_errormsg", describe);
        return intent;
    }
}
