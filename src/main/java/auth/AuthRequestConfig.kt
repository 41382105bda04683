package auth

/** Where and how long the LAN server's calls out (to the backend) go. */
data class AuthRequestConfig(val host: String?, val connectTimeoutMillis: Long, val requestTimeoutMillis: Long)
