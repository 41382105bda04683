package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settlement and kitchen tickets fit names into fixed printer columns without losing printer codes. */
@RunWith(RobolectricTestRunner::class)
class TicketColumnTest {

    @Test
    fun shortTextIsPaddedLongTextCutWithPrinterCodesKept() {
        assertEquals("abc       ", ellipsizeMarkup(10, 2, "abc"))
        // a bold code (ESC E 1 ... ESC F 0) counts no columns and survives the cut
        assertEquals("\u001bE1abcdefg\u001bF0..", ellipsizeMarkup(10, 2, "\u001bE1abcdefghijkl\u001bF0").trimEnd())
        assertEquals("abcdefghijkl", "<b>abcdefghijkl</b>".stripTags())
    }

    @Test
    fun reversePrintCodesCountNoColumns() {
        // a kitchen line crossed out as reverse print (GS B 1 ... GS B 0) fits in full and is padded
        assertEquals("\u001dB\u0001abcdefgh\u001dB\u0000  ", ellipsizeMarkup(10, 2, "\u001dB\u0001abcdefgh\u001dB\u0000"))
        assertEquals("abc", "\u001dB\u0001abc\u001dB\u0000".stripTags())
    }
}
