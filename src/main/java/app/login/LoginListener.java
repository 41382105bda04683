package app.login;

public interface LoginListener {
    /**
     * Receives the logged-in nmId and whether the login ran offline.
     */
    void onLogin(long nmId, boolean isOffline);
}
