package b0;

/** Another name the shrunk build left for androidx.databinding.DataBindingUtil. */
public class DataBindingUtil extends f_2 {
}
