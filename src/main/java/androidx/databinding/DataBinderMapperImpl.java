package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: the event module's, and through its
 * dependencies the shared and Sport-ID ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new nu.veldezo.event_core.DataBinderMapperImpl());
    }
}
