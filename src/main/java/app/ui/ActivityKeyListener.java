/*
 * Contract for receiving key events that an activity forwards.
 */
package app.ui;

import android.view.KeyEvent;

public interface ActivityKeyListener {
    void onActivityKeyEvent(KeyEvent keyEvent);
}
