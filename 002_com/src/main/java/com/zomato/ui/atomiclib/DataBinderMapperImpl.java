/*
 * Answers data-binding lookups from static tables: layout names map to ids through LayoutIds,
 * binding ids map to names through BrNames, and tagRequiredIds decides which layouts demand a
 * tagged root view. Both getDataBinder overloads only run that tag check and then return null, so
 * actual binders must come from the mappers listed by collectDependencies.
 */
package com.zomato.ui.atomiclib;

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
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key reads as 0, so only layouts given a positive entry demand a tag.
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static final class LayoutIds {
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(0);
  }

  public static final class BrNames {
    public static final SparseArray<String> idToName = new SparseArray<String>(1);
    static {
      // Id 0 maps to "_all"; ids with no entry make convertBrIdToString return null.
      idToName.put(0, "_all");
    };
  }

  public final int getLayoutId(String name) {
    if(name == null) {
      return 0;
    }
    Integer tmpId = LayoutIds.nameToLayoutId.get(name);
    // A missing name returns 0 instead of unboxing a null Integer.
    return tmpId == null ? 0 : tmpId;
  }

  public final String convertBrIdToString(int id) {
    return BrNames.idToName.get(id);
  }

  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }
}
