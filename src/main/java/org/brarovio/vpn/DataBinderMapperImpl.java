/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for this module's
 * twenty layouts, and maps tags and binding-variable ids back to layout ids and names.
 * getDataBinder first translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * constant. It then switches on that constant and compares the root view's tag to pick the class
 * for the default, land or sw600dp-land variant. getLayoutId runs the other way through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All state sits in static
 * tables filled by static initializers, so the methods need no call order and keep nothing per
 * instance. collectDependencies returns the base-adapters library mapper as its only dependency.
 */
package org.brarovio.vpn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.brarovio.vpn.databinding.ActivityMainBindingImpl;
import org.brarovio.vpn.databinding.AppItemViewBindingImpl;
import org.brarovio.vpn.databinding.BridgeRequestEntryViewBindingImpl;
import org.brarovio.vpn.databinding.ErrorDnsBindingImpl;
import org.brarovio.vpn.databinding.FragmentBetaInfoBindingImpl;
import org.brarovio.vpn.databinding.FragmentConfigureBindingImpl;
import org.brarovio.vpn.databinding.FragmentConfigureBindingLandImpl;
import org.brarovio.vpn.databinding.FragmentConnectBindingImpl;
import org.brarovio.vpn.databinding.FragmentConnectBindingLandImpl;
import org.brarovio.vpn.databinding.FragmentConnectBindingSw600dpLandImpl;
import org.brarovio.vpn.databinding.FragmentConnectionsettingsBindingImpl;
import org.brarovio.vpn.databinding.FragmentConnectionsettingsBindingLandImpl;
import org.brarovio.vpn.databinding.FragmentContactSupportBottomSheetBindingImpl;
import org.brarovio.vpn.databinding.FragmentDialogBindingImpl;
import org.brarovio.vpn.databinding.FragmentHelpBindingImpl;
import org.brarovio.vpn.databinding.FragmentHelpBindingLandImpl;
import org.brarovio.vpn.databinding.FragmentLoggingBindingImpl;
import org.brarovio.vpn.databinding.FragmentOfflineHelpBindingImpl;
import org.brarovio.vpn.databinding.FragmentReportBugBottomSheetBindingImpl;
import org.brarovio.vpn.databinding.HorizontalRecyclerViewItemBindingImpl;
import org.brarovio.vpn.databinding.IconTextEntryViewBindingImpl;
import org.brarovio.vpn.databinding.IncludeConnectionStatsBindingImpl;
import org.brarovio.vpn.databinding.IncludeErrorFrameBindingImpl;
import org.brarovio.vpn.databinding.IncludeErrorFrameBindingLandImpl;
import org.brarovio.vpn.databinding.LogItemBindingImpl;
import org.brarovio.vpn.databinding.RadioButtonItemViewBindingImpl;

/**
 * The three lookup tables and the switch must agree: a layout added to one needs matching entries
 * in the others and its own case, or binding it ends in null or an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 20, one per layout, and the switch in getDataBinder tests these
   * values; they must stay positive and distinct, because an unknown id reads as 0 and
   * getDataBinder only proceeds when the value is greater than 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_APPITEMVIEW = 2;

  private static final int LAYOUT_BRIDGEREQUESTENTRYVIEW = 3;

  private static final int LAYOUT_ERRORDNS = 4;

  private static final int LAYOUT_FRAGMENTBETAINFO = 5;

  private static final int LAYOUT_FRAGMENTCONFIGURE = 6;

  private static final int LAYOUT_FRAGMENTCONNECT = 7;

  private static final int LAYOUT_FRAGMENTCONTACTSUPPORTBOTTOMSHEET = 8;

  private static final int LAYOUT_FRAGMENTDIALOG = 9;

  private static final int LAYOUT_FRAGMENTHELP = 10;

  private static final int LAYOUT_FRAGMENTLOGGING = 11;

  private static final int LAYOUT_FRAGMENTOFFLINEHELP = 12;

  private static final int LAYOUT_FRAGMENTREPORTBUGBOTTOMSHEET = 13;

  private static final int LAYOUT_HORIZONTALRECYCLERVIEWITEM = 14;

  private static final int LAYOUT_ICONTEXTENTRYVIEW = 15;

  private static final int LAYOUT_INCLUDECONNECTIONSTATS = 16;

  private static final int LAYOUT_INCLUDEERRORFRAME = 17;

  private static final int LAYOUT_LOGITEM = 18;

  private static final int LAYOUT_RADIOBUTTONITEMVIEW = 19;

  /**
   * Numbered last, as 20, though it sorts between other fragment names; only uniqueness matters,
   * not alphabetical order.
   */
  private static final int LAYOUT_FRAGMENTCONNECTIONSETTINGS = 20;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local layout constants start at 1 and 0
   * means "not a layout of this module". The capacity of 20 matches the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Keys are R.layout resource ids and values are the local constants; a layout absent here
    // makes getDataBinder return null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.app_item_view, LAYOUT_APPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.bridge_request_entry_view, LAYOUT_BRIDGEREQUESTENTRYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.error_dns, LAYOUT_ERRORDNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_beta_info, LAYOUT_FRAGMENTBETAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_configure, LAYOUT_FRAGMENTCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_contact_support_bottom_sheet, LAYOUT_FRAGMENTCONTACTSUPPORTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_dialog, LAYOUT_FRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_logging, LAYOUT_FRAGMENTLOGGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_offline_help, LAYOUT_FRAGMENTOFFLINEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_report_bug_bottom_sheet, LAYOUT_FRAGMENTREPORTBUGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.horizontal_recycler_view_item, LAYOUT_HORIZONTALRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.icon_text_entry_view, LAYOUT_ICONTEXTENTRYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.include_connection_stats, LAYOUT_INCLUDECONNECTIONSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.include_error_frame, LAYOUT_INCLUDEERRORFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.log_item, LAYOUT_LOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.radio_button_item_view, LAYOUT_RADIOBUTTONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarovio.vpn.R.layout.fragment_connectionsettings, LAYOUT_FRAGMENTCONNECTIONSETTINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_connect gives 7 and reaches the LAYOUT_FRAGMENTCONNECT case,
    // while a resource id from another module gives 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts; a missing tag throws RuntimeException
      // rather than returning null, so unknown layouts and untagged known views fail in different
      // ways.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The comparison is exact string equality with the constant on the left, so a non-String
          // tag never matches and falls through to the IllegalArgumentException, which reports the
          // received tag.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMVIEW: {
          if ("layout/app_item_view_0".equals(tag)) {
            return new AppItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BRIDGEREQUESTENTRYVIEW: {
          if ("layout/bridge_request_entry_view_0".equals(tag)) {
            return new BridgeRequestEntryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bridge_request_entry_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORDNS: {
          if ("layout/error_dns_0".equals(tag)) {
            return new ErrorDnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_dns is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBETAINFO: {
          if ("layout/fragment_beta_info_0".equals(tag)) {
            return new FragmentBetaInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beta_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURE: {
          if ("layout/fragment_configure_0".equals(tag)) {
            return new FragmentConfigureBindingImpl(component, view);
          }
          // A landscape resource folder gets its own binding class; both tags map to the same
          // layout id in InnerLayoutIdLookup.
          if ("layout-land/fragment_configure_0".equals(tag)) {
            return new FragmentConfigureBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECT: {
          // There are three variants: landscape, landscape on screens at least 600dp wide, and
          // default. Each test is exact equality, so the order of the checks does not change which
          // class is built.
          if ("layout-land/fragment_connect_0".equals(tag)) {
            return new FragmentConnectBindingLandImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_connect_0".equals(tag)) {
            return new FragmentConnectBindingSw600dpLandImpl(component, view);
          }
          if ("layout/fragment_connect_0".equals(tag)) {
            return new FragmentConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSUPPORTBOTTOMSHEET: {
          if ("layout/fragment_contact_support_bottom_sheet_0".equals(tag)) {
            return new FragmentContactSupportBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_support_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOG: {
          if ("layout/fragment_dialog_0".equals(tag)) {
            return new FragmentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          if ("layout-land/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGGING: {
          if ("layout/fragment_logging_0".equals(tag)) {
            return new FragmentLoggingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logging is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINEHELP: {
          if ("layout/fragment_offline_help_0".equals(tag)) {
            return new FragmentOfflineHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTBUGBOTTOMSHEET: {
          if ("layout/fragment_report_bug_bottom_sheet_0".equals(tag)) {
            return new FragmentReportBugBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_bug_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALRECYCLERVIEWITEM: {
          if ("layout/horizontal_recycler_view_item_0".equals(tag)) {
            return new HorizontalRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONTEXTENTRYVIEW: {
          if ("layout/icon_text_entry_view_0".equals(tag)) {
            return new IconTextEntryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_text_entry_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECONNECTIONSTATS: {
          if ("layout/include_connection_stats_0".equals(tag)) {
            return new IncludeConnectionStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_connection_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEERRORFRAME: {
          // The landscape tag is checked before the default one; any other tag, such as one
          // belonging to a different layout, throws.
          if ("layout-land/include_error_frame_0".equals(tag)) {
            return new IncludeErrorFrameBindingLandImpl(component, view);
          }
          if ("layout/include_error_frame_0".equals(tag)) {
            return new IncludeErrorFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_error_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGITEM: {
          if ("layout/log_item_0".equals(tag)) {
            return new LogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for log_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOBUTTONITEMVIEW: {
          if ("layout/radio_button_item_view_0".equals(tag)) {
            return new RadioButtonItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_button_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTIONSETTINGS: {
          if ("layout/fragment_connectionsettings_0".equals(tag)) {
            return new FragmentConnectionsettingsBindingImpl(component, view);
          }
          if ("layout-land/fragment_connectionsettings_0".equals(tag)) {
            return new FragmentConnectionsettingsBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connectionsettings is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a known id either
    // returns from its case or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws; every path through this
      // method, including a known layout with a valid tag, ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing keeps a missing key from raising NullPointerException and
    // turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by id; as a nested class it is filled only on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all" and ids 1 and 2 are plain variable names; the capacity of 3 matches
      // these entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holds 26 tags for 20 layouts, because fragment_connect has three tags and fragment_configure,
   * fragment_connectionsettings, fragment_help and include_error_frame have two each. Java
   * initializes this nested class, and so fills the map, only on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys include the folder prefix, so several tags share one resource id value; HashMap.get
     * returns null for a miss, which getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_main_0", org.brarovio.vpn.R.layout.activity_main);
      sKeys.put("layout/app_item_view_0", org.brarovio.vpn.R.layout.app_item_view);
      sKeys.put("layout/bridge_request_entry_view_0", org.brarovio.vpn.R.layout.bridge_request_entry_view);
      sKeys.put("layout/error_dns_0", org.brarovio.vpn.R.layout.error_dns);
      sKeys.put("layout/fragment_beta_info_0", org.brarovio.vpn.R.layout.fragment_beta_info);
      sKeys.put("layout/fragment_configure_0", org.brarovio.vpn.R.layout.fragment_configure);
      sKeys.put("layout-land/fragment_configure_0", org.brarovio.vpn.R.layout.fragment_configure);
      sKeys.put("layout-land/fragment_connect_0", org.brarovio.vpn.R.layout.fragment_connect);
      sKeys.put("layout-sw600dp-land/fragment_connect_0", org.brarovio.vpn.R.layout.fragment_connect);
      sKeys.put("layout/fragment_connect_0", org.brarovio.vpn.R.layout.fragment_connect);
      sKeys.put("layout/fragment_contact_support_bottom_sheet_0", org.brarovio.vpn.R.layout.fragment_contact_support_bottom_sheet);
      sKeys.put("layout/fragment_dialog_0", org.brarovio.vpn.R.layout.fragment_dialog);
      sKeys.put("layout/fragment_help_0", org.brarovio.vpn.R.layout.fragment_help);
      sKeys.put("layout-land/fragment_help_0", org.brarovio.vpn.R.layout.fragment_help);
      sKeys.put("layout/fragment_logging_0", org.brarovio.vpn.R.layout.fragment_logging);
      sKeys.put("layout/fragment_offline_help_0", org.brarovio.vpn.R.layout.fragment_offline_help);
      sKeys.put("layout/fragment_report_bug_bottom_sheet_0", org.brarovio.vpn.R.layout.fragment_report_bug_bottom_sheet);
      sKeys.put("layout/horizontal_recycler_view_item_0", org.brarovio.vpn.R.layout.horizontal_recycler_view_item);
      sKeys.put("layout/icon_text_entry_view_0", org.brarovio.vpn.R.layout.icon_text_entry_view);
      sKeys.put("layout/include_connection_stats_0", org.brarovio.vpn.R.layout.include_connection_stats);
      sKeys.put("layout-land/include_error_frame_0", org.brarovio.vpn.R.layout.include_error_frame);
      sKeys.put("layout/include_error_frame_0", org.brarovio.vpn.R.layout.include_error_frame);
      sKeys.put("layout/log_item_0", org.brarovio.vpn.R.layout.log_item);
      sKeys.put("layout/radio_button_item_view_0", org.brarovio.vpn.R.layout.radio_button_item_view);
      sKeys.put("layout/fragment_connectionsettings_0", org.brarovio.vpn.R.layout.fragment_connectionsettings);
      sKeys.put("layout-land/fragment_connectionsettings_0", org.brarovio.vpn.R.layout.fragment_connectionsettings);
    }
  }
}
