/*
 * Receives sign-in details (name, email, picture URL, auth code) and a separate finish signal.
 */
package login;

public interface SignInCallback {
    void onResult(String username, String email, String picUrl, String authCode);
    void onFinish();
}
