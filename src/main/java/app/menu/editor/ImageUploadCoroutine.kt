/*
 * Uploads the image at a content URI as a multipart "image" part into the restaurant's upload
 * folder, then passes the first filename the server returns to a callback. The folder is the
 * restaurant id as text, and there is none when the id is 0.
 */
package app.menu.editor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pos.RestaurantSyncController
import app.network.ApiClient2
import mk.ebar.management.ui.settings.menu.MenuEditorActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.await

suspend fun MenuEditorActivity.uploadImage(uri: Uri, action: (String) -> Unit) {
    // upload will require folder
    try {
        val folder = viewModel.repository.uploadFolder.value ?: return
        val type = contentResolver.getType(uri) ?: "image/jpg"
        val inputStream = contentResolver.openInputStream(uri) ?: return
        val bytes = inputStream.use { it.readBytes() }
        val fileToUpload = RequestBody.create(type.toMediaTypeOrNull(), bytes)
        // The name is the URI's hash code, so equal URIs get the same name.
        val filename = "${uri.hashCode()}"
        val response : Call<List<String>> = ApiClient2.getApi().upload(
            MultipartBody.Part.createFormData("image", filename, fileToUpload),
            folder
        )
        val filenames = response.await()

        val uploaded = filenames.firstOrNull() ?: return
        action(uploaded)
    } catch (ex: Exception) {
        // Failures are only printed, and the callback is not called.
        ex.printStackTrace()
    }
}

/** The backend folder the menu's images go to: the signed-in restaurant's own (its id). */
val RestaurantSyncController.uploadFolder: LiveData<String?>
    get() = MutableLiveData(settings.restaurantId.takeIf { it != 0L }?.toString())
