package auth;

/** The outcome of an OAuth request. */
public class AuthResult {
    public int status;
    public String message;
}
