package android.databinding;

/**
 * The mapper DataBindingUtil creates by this name: it merges the app's layout mapper, which brings
 * in the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.obdevex.xianriversysmanager.DataBinderMapperImpl());
    }
}
