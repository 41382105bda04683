package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Copy of databinding-common's BindingAdapter, until that served jar is on the build's class path. */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
