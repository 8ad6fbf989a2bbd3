package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name, as the data binding build generates
 * it: it hands each lookup to the app module's mapper (which adds the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ltd.deepblue.eip.DataBinderMapperImpl());
  }
}
