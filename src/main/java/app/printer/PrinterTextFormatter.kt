/*
 * Turns markup tags in receipt text into printer control sequences, and pads an AnimatorSet so it
 * lasts as long as its longest child. The two-argument applyEscapeCodes only delegates to the
 * extension. playAnimatorsWithEndDelay is unrelated to the text code and changes the caller's
 * list.
 */
package app.printer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator

internal class PrinterTextFormatter {
    
    companion object {
        
        /** Replaces the markup tags with ESC/POS printer commands; with [isStrike] strike-through prints reversed. */
        @JvmStatic
        fun String.applyEscapeCodes(isStrike: Boolean): String {
            // The replacements run in sequence, so order matters. When isStrike is true, the
            // strike tags are consumed by the first strike mapping, and the later generic strike
            // replace finds none. Otherwise only the generic mapping applies. All three line-break
            // spellings become a newline, and &nbsp; becomes a plain space.
            return replace("<br/>", "\n").replace("<br />", "\n")
                .replace("</br>", "\n").replace("<b>", "\u001BE\u0001")
                .replace("</b>", "\u001BE\u0000").replace("<u>", "\u001B-1")
                .replace("</u>", "\u001B-0")
                .let { if (isStrike) it.replace("<strike>", "\u001DB\u0001").replace("</strike>", "\u001DB\u0000") else it }
                .replace("<strike>", "\u001BG\u0001").replace("</strike>", "\u001BG\u0000")
                .replace("<neg>", "\u001DB\u0001").replace("</neg>", "\u001DB\u0000")
                .replace("<small>", "\u001B!\u0001").replace("</small>", "\u001B!\u0000")
                .replace("<big>", "\u001B! ").replace("</big>", "\u001B!\u0000")
                .replace("<tall>", "\u001B!\u0010").replace("</tall>", "\u001B!\u0000")
                .replace("<bigTall>", "\u001B!0")
                .replace("</bigTall>", "\u001B!\u0000").replace("<left>", "\u001Ba\u0000")
                .replace("</left>", "\u001Ba\u0000").replace("<right>", "\u001Ba\u0002")
                .replace("</right>", "\u001Ba\u0000").replace("<center>", "\u001Ba\u0001")
                .replace("</center>", "\u001Ba\u0000").replace("&nbsp;", "\u0020")
        }
        
        /** The two-argument form the print test form calls. */
        @JvmStatic
        @JvmName("applyEscapeCodesTo")
        fun applyEscapeCodes(text: String, isStrike: Boolean): String = text.applyEscapeCodes(isStrike)

        /**
         * Adds a placeholder animator so the set's length covers the latest end time. The list
         * passed in is changed in place: the placeholder is inserted at index 0.
         */
        @JvmStatic
        fun playAnimatorsWithEndDelay(it: AnimatorSet, animators: ArrayList<Animator>) {
            // Takes the largest startDelay + duration over all animators. For example, 100+300 and
            // 0+250 give 400. An empty list gives 0, so the placeholder has zero duration.
            var maxDelay = 0L
        
            animators.forEach { value ->
                maxDelay = maxOf(maxDelay, value.startDelay + value.duration)
        
            }
            val trackBrightnessAnimator = ValueAnimator.ofInt(0, 0).apply { duration = maxDelay }
        
            animators.add(0, trackBrightnessAnimator) // Insert at the beginning
            it.playTogether(animators) // Play all animations including extra
        }
    }
    
}
