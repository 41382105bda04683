package app.login;

public interface LoginListener {
    /**
     * Receives the logged-in userId and whether the login ran offline.
     */
    void onLogin(long userId, boolean isOffline);
}
