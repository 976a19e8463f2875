package androidx.databinding;

/**
 * Written by the data-binding step of an Android build; DataBindingUtil finds the app's mapper
 * through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cylero.benefits.DataBinderMapperImpl());
  }
}
