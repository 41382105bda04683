package app.sync;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import app.cache.CacheRequest;
import app.cache.CacheUtils;
import app.cache.model.CacheItem;

/**
 * Kind 0 returns a dispatch log line; every other kind resolves the cache request against its
 * items.
 */
public final class DispatchSupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DispatchContext dispatchContext = (DispatchContext) this.target;
                return "Dispatching " + dispatchContext.eventCount + " events for " + dispatchContext.contexts.size() + " contexts";
            default:
                CacheRequest cacheRequest = (CacheRequest) this.target;
                // Reading the Lazy builds the item array on the first invoke; later reads return
                // that same array.
                return CacheUtils.resolve(cacheRequest, (CacheItem[]) ((Lazy) cacheRequest.lazyItems).getValue());
        }
    }

    public DispatchSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
