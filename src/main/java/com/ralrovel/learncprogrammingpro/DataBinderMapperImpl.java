/*
 * Maps layout resource ids and layout tag strings to generated binding classes for four layouts,
 * for the data binding library to call. A static table turns each resource id into a small local
 * constant, and that constant picks the binding class once the root view's tag is checked. A
 * second table maps tags back to resource ids, and a third maps the one BR id to its name. The
 * library's base adapters mapper is reported as the dependency.
 */
package com.ralrovel.learncprogrammingpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrovel.learncprogrammingpro.databinding.ActivityCertificateBindingImpl;
import com.ralrovel.learncprogrammingpro.databinding.ActivityCodeEditorBindingImpl;
import com.ralrovel.learncprogrammingpro.databinding.ActivityMoreAppsBindingImpl;
import com.ralrovel.learncprogrammingpro.databinding.BottonsheetCodeEditorOutputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCERTIFICATE = 1;

  private static final int LAYOUT_ACTIVITYCODEEDITOR = 2;

  private static final int LAYOUT_ACTIVITYMOREAPPS = 3;

  private static final int LAYOUT_BOTTONSHEETCODEEDITOROUTPUT = 4;

  /**
   * SparseIntArray.get returns 0 for any id not put here, so 0 marks a layout outside these four;
   * this is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Filled in the static initializer, so the table is complete before any getDataBinder call
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate, LAYOUT_ACTIVITYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_editor, LAYOUT_ACTIVITYCODEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_apps, LAYOUT_ACTIVITYMOREAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottonsheet_code_editor_output, LAYOUT_BOTTONSHEETCODEEDITOROUTPUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check and the switch, and the caller gets null.
    if(localizedLayoutId > 0) {
      // The root view must carry the layout's tag string; a view inflated without one throws here
      // instead of being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCERTIFICATE: {
          // The tag must match exactly, including the _0 suffix; for example, an
          // activity_certificate view tagged with any other string throws IllegalArgumentException
          // instead of building a binding.
          if ("layout/activity_certificate_0".equals(tag)) {
            return new ActivityCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODEEDITOR: {
          if ("layout/activity_code_editor_0".equals(tag)) {
            return new ActivityCodeEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREAPPS: {
          if ("layout/activity_more_apps_0".equals(tag)) {
            return new ActivityMoreAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTONSHEETCODEEDITOROUTPUT: {
          if ("layout/bottonsheet_code_editor_output_0".equals(tag)) {
            return new BottonsheetCodeEditorOutputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottonsheet_code_editor_output is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // The nested class's table is built on first use; a miss yields null, which becomes 0 without
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except 0, the only one registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the data binding library is the only dependency reported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 2 is just the initial size; one entry is stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag string to layout resource id, the reverse of the tag checks in getDataBinder; a tag
     * added there must also be added here for getLayoutId to find it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_certificate_0", com.ralrovel.learncprogrammingpro.R.layout.activity_certificate);
      sKeys.put("layout/activity_code_editor_0", com.ralrovel.learncprogrammingpro.R.layout.activity_code_editor);
      sKeys.put("layout/activity_more_apps_0", com.ralrovel.learncprogrammingpro.R.layout.activity_more_apps);
      sKeys.put("layout/bottonsheet_code_editor_output_0", com.ralrovel.learncprogrammingpro.R.layout.bottonsheet_code_editor_output);
    }
  }
}
