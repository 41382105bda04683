/*
 * Callable that performs one font fetch for whoever submits it. It wraps its single loader in an
 * unmodifiable one-element list. It then hands the name, context, that list and the version to
 * FontFetcher.fetch and returns that call's result.
 */
package app.font;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class FontLoadCallable
		implements Callable {
	public final String name;
	public final Context context;
	public final FontLoader loader;
	public final int version;

	public FontLoadCallable(String name, Context context, FontLoader loader, int version) {
		this.name = name;
		this.context = context;
		this.loader = loader;
		this.version = version;
	}

	@Override
	public final Object call()
			throws Exception {
		// Immutable one-element list; a null loader is rejected
		Object[] loaders = {this.loader};
		ArrayList<Object> list = new ArrayList<>(1);
		Object first = loaders[0];
		Objects.requireNonNull(first);
		list.add(first);
		List<Object> loaderList = Collections.unmodifiableList(list);
		return FontFetcher.fetch(this.name, this.context, loaderList, this.version);
	}
}
