package databinding;

import androidx.databinding.DataBindingUtil;

/** A name the shrunk build left for androidx.databinding.DataBindingUtil (its static inflate). */
public class BindingInflater extends DataBindingUtil {
}
