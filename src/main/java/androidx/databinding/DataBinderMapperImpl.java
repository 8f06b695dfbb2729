package androidx.databinding;

/**
 * The app's list of binding mappers: its own layouts' mapper and, through it, the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelbemex.android.DataBinderMapperImpl());
    }
}
