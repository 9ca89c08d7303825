/*
 * Construction adds the app package's mapper, so layout-id lookups through this merged mapper also
 * consult it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.brarovio.vpn.DataBinderMapperImpl());
  }
}
