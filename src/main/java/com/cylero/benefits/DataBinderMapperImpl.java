/*
 * Connects layout resources to their generated binding classes so that data binding can build the
 * right binding for an inflated view. getDataBinder turns an R.layout id into a local number from
 * 1 to 16 through layoutIdMap. It then checks that the root view's tag is exactly
 * "layout/<name>_0" and builds the matching binding, or throws if the tag is wrong. getLayoutId
 * does the reverse through layoutIdsByTag, turning a root tag into an R.layout id. Both tables and
 * the switch must list the same sixteen layouts.
 */
package com.cylero.benefits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountFormImplBinding;
import app.databinding.ActivityApplicationStatusBinding;
import app.databinding.ActivityDashboardBinding;
import app.databinding.ActivityLoginBinding;
import app.databinding.ChildListItemBinding;
import app.databinding.ConstraintItemBinding;
import app.databinding.ImagePickBinding;
import app.databinding.ImagePickerFormBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.MaincontentlayoutImplBinding;
import app.databinding.NavDrawerContentImplBinding;
import app.databinding.PasswordChangeBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.SummaryCardImplBinding;
import app.databinding.ToolbarImplBinding;
import app.databinding.UnsendRecordsBinding;

import com.pk.pitb.gov.cylero.benefits.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the case numbers used by getDataBinder's switch. No value
   * is 0, because SparseIntArray.get returns 0 for a missing key and callers read 0 as "not
   * registered". A new layout needs an entry here, an entry in layoutIdsByTag and a new case.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(16);

  static  {
    layoutIdMap.put(R.layout.activity_application_status, 1);
    layoutIdMap.put(R.layout.activity_dashboard, 2);
    layoutIdMap.put(R.layout.activity_login, 3);
    layoutIdMap.put(R.layout.activity_main, 4);
    layoutIdMap.put(R.layout.activity_signup, 5);
    layoutIdMap.put(R.layout.activity_splash, 6);
    layoutIdMap.put(R.layout.activity_unsend, 7);
    layoutIdMap.put(R.layout.activity_updaetforgetpassword, 8);
    layoutIdMap.put(R.layout.activity_uploadfiles, 9);
    layoutIdMap.put(R.layout.activity_worker_detail, 10);
    layoutIdMap.put(R.layout.bottom_sheet_dialoge, 11);
    layoutIdMap.put(R.layout.content_drawer_main, 12);
    layoutIdMap.put(R.layout.image_pick_layout, 13);
    layoutIdMap.put(R.layout.maincontentlayout, 14);
    layoutIdMap.put(R.layout.nav_drawer_content, 15);
    layoutIdMap.put(R.layout.toolbar, 16);
  }

  /** Root tags of the registered layouts, "layout/<name>_0", mapped to their R.layout ids. */
  public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(16);

  static  {
    layoutIdsByTag.put("layout/activity_application_status_0", R.layout.activity_application_status);
    layoutIdsByTag.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
    layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
    layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
    layoutIdsByTag.put("layout/activity_signup_0", R.layout.activity_signup);
    layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
    layoutIdsByTag.put("layout/activity_unsend_0", R.layout.activity_unsend);
    layoutIdsByTag.put("layout/activity_updaetforgetpassword_0", R.layout.activity_updaetforgetpassword);
    layoutIdsByTag.put("layout/activity_uploadfiles_0", R.layout.activity_uploadfiles);
    layoutIdsByTag.put("layout/activity_worker_detail_0", R.layout.activity_worker_detail);
    layoutIdsByTag.put("layout/bottom_sheet_dialoge_0", R.layout.bottom_sheet_dialoge);
    layoutIdsByTag.put("layout/content_drawer_main_0", R.layout.content_drawer_main);
    layoutIdsByTag.put("layout/image_pick_layout_0", R.layout.image_pick_layout);
    layoutIdsByTag.put("layout/maincontentlayout_0", R.layout.maincontentlayout);
    layoutIdsByTag.put("layout/nav_drawer_content_0", R.layout.nav_drawer_content);
    layoutIdsByTag.put("layout/toolbar_0", R.layout.toolbar);
  }

  /** Variable ids: every binding's single model variable is id 1 (see notifyPropertyChanged(1)). */
  public static final String[] brNames = {"_all", "viewModel"};

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered without a lookup. Like any tag not in the table, it gives 0, so
    // "layout/unknown_0" returns 0 rather than throwing.
    Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bounds check returns null instead of throwing for ids outside the array. For example, 1
    // gives "viewModel", while 2 or -1 give null.
    return localId >= 0 && localId < brNames.length ? brNames[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the androidx base-adapters mapper as the one dependency, so the framework can also
    // consult that mapper alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table reads as 0 and skips the whole switch, so the method
    // returns null. This happens, for example, with a layout owned by another mapper.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each registered root carries the tag "layout/<name>_0". Without a tag the method cannot
      // check which layout the view came from, so it fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals. Any other value throws, including the tag of a
      // different registered layout: a view tagged "layout/toolbar_0" passed with activity_login's
      // id throws IllegalArgumentException. The case body, not the layout name, decides which
      // class is built.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_application_status_0".equals(tag)) {
            return new ActivityApplicationStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_application_status is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            // activity_main builds MainDrawerBinding. This pairing comes only from this case, so
            // renaming either side means editing this line as well.
            return new MainDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new RegisterFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_splash_0".equals(tag)) {
            // activity_splash builds SummaryCardImplBinding, a class name unrelated to the
            // layout's name.
            return new SummaryCardImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_unsend_0".equals(tag)) {
            return new UnsendRecordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unsend is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_updaetforgetpassword_0".equals(tag)) {
            return new PasswordChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_updaetforgetpassword is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_uploadfiles_0".equals(tag)) {
            return new ImagePickerFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uploadfiles is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_worker_detail_0".equals(tag)) {
            // activity_worker_detail builds AccountFormImplBinding.
            return new AccountFormImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_worker_detail is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/bottom_sheet_dialoge_0".equals(tag)) {
            // bottom_sheet_dialoge builds ChildListItemBinding.
            return new ChildListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialoge is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/content_drawer_main_0".equals(tag)) {
            return new ConstraintItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_drawer_main is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/image_pick_layout_0".equals(tag)) {
            return new ImagePickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_pick_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/maincontentlayout_0".equals(tag)) {
            return new MaincontentlayoutImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for maincontentlayout is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/nav_drawer_content_0".equals(tag)) {
            return new NavDrawerContentImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_drawer_content is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layouts. Every one of the sixteen cases either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only verifies that the first view carries a tag
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other root views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even for a registered layout with a valid tag, this overload builds nothing and returns
    // null.
    return null;
  }
}
