package binding;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

/** A name the shrunk build left for DataBindingUtil's mapper field. */
public class BindingMappers {
    public static final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
}
