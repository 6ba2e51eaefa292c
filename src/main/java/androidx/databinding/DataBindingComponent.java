package androidx.databinding;

/**
 * The data-binding compiler generates this interface in a normal build; no library holds it.
 * The bindings here call no binding adapter through it.
 */
public interface DataBindingComponent {
}
