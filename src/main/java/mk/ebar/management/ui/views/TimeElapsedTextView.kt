package mk.ebar.management.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util2.formatMinutesLeft
import app.util2.launchOnMain
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * This TextView updates itself every 15 seconds with the elapsed time since a given time,
 * while it is attached to a window.
 */
class TimeElapsedTextView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0)
{

    /**
     * Edit-mode previews show a value from 30 seconds ago; otherwise nothing runs until setTime
     * gives a positive time.
     */
    private var time: Long = if (isInEditMode) {
        Date().time - 1000 * 30 // Default to 30 seconds ago in edit mode
    } else {
        0
    }

    private var job: Job? = null

    private fun startTicker() {
        job?.cancel()
        // Cancelling first keeps a single loop running; no loop runs while detached or for a time
        // of 0 or less.
        if (!isAttachedToWindow || time <= 0) {
            job = null
            return
        }
        job = launchOnMain {
            var prevValue = ""
            val loc = textLocale.language
            while (isAttachedToWindow && isActive) {
                val newValue = formatMinutesLeft(time, context, loc)
                // Text is written only when the formatted value changes, avoiding needless
                // relayouts.
                if (prevValue != newValue) {
                    prevValue = newValue
                    text = newValue
                }
                // An empty formatted value ends the loop for good until the ticker is started
                // again.
                if (newValue.isEmpty()) {
                    this@TimeElapsedTextView.job = null
                    break
                }
                delay(15000)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restart the ticker
        startTicker()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancel the coroutine and clear the job reference
        job?.cancel()
        job = null
    }

    /**
     * Set the time to display elapsed time from
     */
    fun setTime(time: Long) {
        this.time = time
        startTicker()
    }
}
