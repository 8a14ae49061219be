/*
 * Answers the data binding runtime's lookups for the app package: layout ids to binding objects,
 * layout tags to layout ids, and variable ids to names. Its layout tables are empty, so layout
 * lookups give null or 0. Variable ids 0 to 18 map back to the names declared in BR.
 * collectDependencies hands the runtime two further mappers, one for the base adapters library and
 * one for the modulehome package.
 */
package com.zalsavo.modapet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, and this table has no entries, so every
    // layoutId yields 0, the tag check is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Unknown tags, like a null one, give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 18, so such ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalsavo.modapet.modulehome.DataBinderMapperImpl());
    return result;
  }

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    /**
     * Sized 19 for the ids 0 to 18.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adsCoinRet");
      sKeys.put(2, "cancel");
      sKeys.put(3, "choice1");
      sKeys.put(4, "choice2");
      sKeys.put(5, "close");
      sKeys.put(6, "getCode");
      sKeys.put(7, "hotListRet");
      sKeys.put(8, "inviteTask");
      sKeys.put(9, "newListRet");
      sKeys.put(10, "petItem");
      sKeys.put(11, "petListRet");
      sKeys.put(12, "petLuckPayRet");
      sKeys.put(13, "petLuckRet");
      sKeys.put(14, "shut");
      sKeys.put(15, "signTask");
      sKeys.put(16, "submit");
      sKeys.put(17, "userInfo");
      sKeys.put(18, "videoTask");
    }
  }
}
