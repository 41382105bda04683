/*
 * Comparator that orders by first and asks second only when first reports a tie.
 */
package app.sort;

import io.ktor.server.auth.OAuth1aKt$parametersString$$inlined$compareBy$1;
import io.ktor.server.auth.OAuth1aKt$parametersString$$inlined$compareBy$2;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final OAuth1aKt$parametersString$$inlined$compareBy$1 first;
    public final OAuth1aKt$parametersString$$inlined$compareBy$2 second;

    public ChainedComparator(OAuth1aKt$parametersString$$inlined$compareBy$1 it, OAuth1aKt$parametersString$$inlined$compareBy$2 nCmp) {
        this.first = it;
        this.second = nCmp;

    }

    @Override
    public final int compare(Object a, Object b) {
        int c = first.compare(a, b);
        // If first returns 0 and second returns -1, the result is -1.
        return (c != 0) ? c : second.compare(a, b);
    }

}
