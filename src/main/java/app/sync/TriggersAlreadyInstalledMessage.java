/*
 * Builds a log line on demand saying that changes streaming triggers are already installed. The
 * label is passed to Joiner.join between the opening text and a closing parenthesis.
 */
package app.sync;

import app.text.Joiner;

import kotlin.jvm.functions.Function0;

public final class TriggersAlreadyInstalledMessage implements Function0 {
    public final String label;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Joiner.join(new StringBuilder("changes streaming triggers already installed ("), this.label, ")");
    }

    public TriggersAlreadyInstalledMessage(String str) {
        this.label = str;
    }
}
