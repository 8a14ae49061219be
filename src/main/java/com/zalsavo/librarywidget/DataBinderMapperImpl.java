/*
 * Maps layout resource ids and root-view tags to the generated binding classes for three layouts
 * of this library. getDataBinder first translates a layout id to a small private constant through
 * a SparseIntArray. It then checks the root view's tag against the tag expected for that layout
 * before constructing the binding. getLayoutId works the other way, from tag to layout id, and
 * collectDependencies returns the mappers of two other modules.
 */
package com.zalsavo.librarywidget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.databinding.MqButtonLayBindingImpl;
import com.zalsavo.librarywidget.databinding.MqCountdownLayBindingImpl;
import com.zalsavo.librarywidget.databinding.WToolbarLayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MQBUTTONLAY = 1;

  private static final int LAYOUT_MQCOUNTDOWNLAY = 2;

  private static final int LAYOUT_WTOOLBARLAY = 3;

  /**
   * Keys are layout resource ids, values the private constants 1 to 3. SparseIntArray.get returns
   * 0 for a missing key, which is why no constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mq_button_lay, LAYOUT_MQBUTTONLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mq_countdown_lay, LAYOUT_MQCOUNTDOWNLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w_toolbar_lay, LAYOUT_WTOOLBARLAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout is one of the three here; any other id returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each root must carry a tag, and a tag naming a different layout throws
      // IllegalArgumentException, for example a mq_button_lay root tagged for w_toolbar_lay.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MQBUTTONLAY: {
          if ("layout/mq_button_lay_0".equals(tag)) {
            return new MqButtonLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mq_button_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_MQCOUNTDOWNLAY: {
          if ("layout/mq_countdown_lay_0".equals(tag)) {
            return new MqCountdownLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mq_countdown_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_WTOOLBARLAY: {
          if ("layout/w_toolbar_lay_0".equals(tag)) {
            return new WToolbarLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for w_toolbar_lay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant. A null or empty array gives null; for a known layout it only checks that
    // the first root has a tag, and it still returns null.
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
    // Null and unknown tags both give 0, the same not-found value the forward lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get yields null for every other BR id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates a fresh list and fresh mapper instances on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baselibrary.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from each root view's tag string to its layout resource id. These strings must
   * match the ones checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/mq_button_lay_0", R.layout.mq_button_lay);
      sKeys.put("layout/mq_countdown_lay_0", R.layout.mq_countdown_lay);
      sKeys.put("layout/w_toolbar_lay_0", R.layout.w_toolbar_lay);
    }
  }
}
