package androidx.databinding;

/**
 * Stands in for the class that the data-binding step of an Android build writes; DataBindingUtil
 * finds the app's mapper through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's mapper so DataBindingUtil can resolve its layouts to these
    // bindings.
    addMapper(new com.cylero.benefits.DataBinderMapperImpl());
  }
}
