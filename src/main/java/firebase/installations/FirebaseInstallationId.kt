/*
 * Pairs a Firebase installation ID with its auth token; either may be null.
 */
package firebase.installations

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
