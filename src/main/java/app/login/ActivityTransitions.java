package app.login;

import mk.ebar.management.ui.LoginActivity;

public final class ActivityTransitions {
    // Open transition with no enter or exit animation.
    public static void disableActivityTransition(LoginActivity activity) {
        // overrideActivityTransition exists only on newer platform levels, so callers must check
        // first.
        activity.overrideActivityTransition(0, 0, 0);
    }
}
