package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; it hands every lookup on to the app's own
 * mapper (in an Android build this class is generated).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvedex.kidspolice.DataBinderMapperImpl());
  }
}
