package app.login

/** Where a password reset stands: none asked yet, or done. */
enum class ResetPasswordState {
    NONE,
    RESETED
}
