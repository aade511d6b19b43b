/*
 * Maps layout resource ids and view tags to binding classes for seven activity layouts.
 * getDataBinder first turns an R.layout id into a local index from 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and only on a match builds the binding for that layout. getLayoutId
 * runs the reverse path, from tag to R.layout id, and convertBrIdToString turns BR ids back into
 * property names. collectDependencies adds the base adapters mapper so that its bindings are
 * consulted as well.
 */
package com.galvedex.kidspolice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.kidspolice.databinding.ActivityCallerBindingImpl;
import com.galvedex.kidspolice.databinding.ActivityCallingBindingImpl;
import com.galvedex.kidspolice.databinding.ActivityChooseRingtoneBindingImpl;
import com.galvedex.kidspolice.databinding.ActivityComplainBindingImpl;
import com.galvedex.kidspolice.databinding.ActivityCountDownBindingImpl;
import com.galvedex.kidspolice.databinding.ActivityOfficerProfileBindingImpl;
import com.galvedex.kidspolice.databinding.ActivitySettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these seven.
   */
  private static final int LAYOUT_ACTIVITYCALLER = 1;

  private static final int LAYOUT_ACTIVITYCALLING = 2;

  private static final int LAYOUT_ACTIVITYCHOOSERINGTONE = 3;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 4;

  private static final int LAYOUT_ACTIVITYCOUNTDOWN = 5;

  private static final int LAYOUT_ACTIVITYOFFICERPROFILE = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  /**
   * Sized for the seven layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvedex.kidspolice.R.layout.activity_caller, LAYOUT_ACTIVITYCALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvedex.kidspolice.R.layout.activity_calling, LAYOUT_ACTIVITYCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvedex.kidspolice.R.layout.activity_choose_ringtone, LAYOUT_ACTIVITYCHOOSERINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvedex.kidspolice.R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvedex.kidspolice.R.layout.activity_count_down, LAYOUT_ACTIVITYCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvedex.kidspolice.R.layout.activity_officer_profile, LAYOUT_ACTIVITYOFFICERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvedex.kidspolice.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id that was never registered gives 0, fails the > 0 test and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag throws at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALLER: {
          // The tag must match exactly; for example a root tagged "layout/activity_caller_1" is
          // rejected here with IllegalArgumentException.
          if("layout/activity_caller_0".equals(tag)) {
            return new ActivityCallerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_caller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLING: {
          if("layout/activity_calling_0".equals(tag)) {
            return new ActivityCallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSERINGTONE: {
          if("layout/activity_choose_ringtone_0".equals(tag)) {
            return new ActivityChooseRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_ringtone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAIN: {
          if("layout/activity_complain_0".equals(tag)) {
            return new ActivityComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWN: {
          if("layout/activity_count_down_0".equals(tag)) {
            return new ActivityCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICERPROFILE: {
          if("layout/activity_officer_profile_0".equals(tag)) {
            return new ActivityOfficerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_officer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The switch below has no cases, so after the tag check
      // this method returns null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 and 1, the only two keys stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so renaming one side
     * without the other breaks both lookups for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_caller_0", com.galvedex.kidspolice.R.layout.activity_caller);
      sKeys.put("layout/activity_calling_0", com.galvedex.kidspolice.R.layout.activity_calling);
      sKeys.put("layout/activity_choose_ringtone_0", com.galvedex.kidspolice.R.layout.activity_choose_ringtone);
      sKeys.put("layout/activity_complain_0", com.galvedex.kidspolice.R.layout.activity_complain);
      sKeys.put("layout/activity_count_down_0", com.galvedex.kidspolice.R.layout.activity_count_down);
      sKeys.put("layout/activity_officer_profile_0", com.galvedex.kidspolice.R.layout.activity_officer_profile);
      sKeys.put("layout/activity_settings_0", com.galvedex.kidspolice.R.layout.activity_settings);
    }
  }
}
