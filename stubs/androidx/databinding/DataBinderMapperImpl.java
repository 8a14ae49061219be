// Stand-in for the root androidx.databinding.DataBinderMapperImpl the data binding compiler writes: hands on to the app's mappers.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalsavo.modapet.DataBinderMapperImpl());
    }
}
