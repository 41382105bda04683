/*
 * Editable translation row for one id and language that keeps the original text beside a live
 * edited value. Its item code, equality and hash identify the row for the list adapter.
 */
package app.pos.ui

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.UniqueItem

class TranslationEdit(
    val id: Long,
    val lang: String,
    val orgVal: String,
    val value: MutableLiveData<String?>
) : UniqueItem {
    /** The edited text, as the translation dialog's binding reads it. */
    val valueLiveData get() = value

    override val itemIdCode: Long get() {
        // For example, id 2 gives 200,000,000 plus the language string's hash. The product is
        // computed as a Long, so it does not wrap at the Int range.
        return id*100_000_000+(lang.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslationEdit) return false

        if (id != other.id) return false
        if (lang != other.lang) return false
        if (value != other.value) return false
        if (orgVal != other.orgVal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lang.hashCode()
        result = 31 * result + orgVal.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "TranslationEdit(id=$id, lang=$lang, orgVal=$orgVal, value=$value)"
    }
}
