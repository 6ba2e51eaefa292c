/*
 * Registers one mapper at construction, so every layout id lookup goes through the app's binding
 * mapper.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; the data-binding compiler generates it in a
 * normal build. It hands layout ids to the app's own mapper (and, through it, the libraries').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalvoza.lorlera.DataBinderMapperImpl());
    }
}
