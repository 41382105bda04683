package network

import mk.ebar.management.api.model.ApiResponse
import retrofit2.Call

/**
 * Runs the call and gives its body; a failed status, an error in the body or a missing body throw.
 */
fun <T> Call<ApiResponse<T>>.executeNonNull(): ApiResponse<T> {
    val response = execute()
    val body = response.body()
    if (!response.isSuccessful || body == null) {
        throw Exception(body?.error ?: response.errorBody()?.string() ?: "HTTP ${response.code()}")
    }
    body.error?.let { throw Exception(it) }
    return body
}
