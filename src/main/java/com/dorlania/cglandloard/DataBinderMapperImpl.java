/*
 * Maps layout resource ids and view tags to data-binding classes for 29 layouts of this module.
 * getDataBinder turns a resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag and builds the matching binding class; ids it does not know give
 * null. getLayoutId runs the other way, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable property number into its name through InnerBrLookup.
 * collectDependencies lists two further mappers that can be asked about layouts and properties
 * this one does not cover.
 */
package com.dorlania.cglandloard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.databinding.ActivityAboutUsBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityBankBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityBillBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityChartBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityCodeBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityContractBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityFeedbackBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityFirstSetPasswordBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityGetHistoryBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityListBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityLoginBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityMainBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityNewHouseDetailBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityNewNotGetBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityResetPasswordBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityRoomContractBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityRoomManBindingImpl;
import com.dorlania.cglandloard.databinding.ActivitySettingBindingImpl;
import com.dorlania.cglandloard.databinding.ActivitySignDetailBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityWebBindingImpl;
import com.dorlania.cglandloard.databinding.ActivityWithdrawBindingImpl;
import com.dorlania.cglandloard.databinding.DialogAddPersonInfoBindingImpl;
import com.dorlania.cglandloard.databinding.FragmentBaseListBindingImpl;
import com.dorlania.cglandloard.databinding.FragmentHomefBindingImpl;
import com.dorlania.cglandloard.databinding.FragmentMessageBindingImpl;
import com.dorlania.cglandloard.databinding.FragmentMessageListBindingImpl;
import com.dorlania.cglandloard.databinding.FragmentMineBindingImpl;
import com.dorlania.cglandloard.databinding.ItemDragUpBindingImpl;
import com.dorlania.cglandloard.databinding.LayoutTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 29 with no gaps; 0 is never used, because the lookup table
   * returns 0 for an id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBANK = 2;

  private static final int LAYOUT_ACTIVITYBILL = 3;

  private static final int LAYOUT_ACTIVITYCHART = 4;

  private static final int LAYOUT_ACTIVITYCODE = 5;

  private static final int LAYOUT_ACTIVITYCONTRACT = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFIRSTSETPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYGETHISTORY = 9;

  private static final int LAYOUT_ACTIVITYLIST = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYNEWHOUSEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYNEWNOTGET = 14;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYROOMCONTRACT = 16;

  private static final int LAYOUT_ACTIVITYROOMMAN = 17;

  private static final int LAYOUT_ACTIVITYSETTING = 18;

  private static final int LAYOUT_ACTIVITYSIGNDETAIL = 19;

  private static final int LAYOUT_ACTIVITYWEB = 20;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 21;

  private static final int LAYOUT_DIALOGADDPERSONINFO = 22;

  private static final int LAYOUT_FRAGMENTBASELIST = 23;

  private static final int LAYOUT_FRAGMENTHOMEF = 24;

  private static final int LAYOUT_FRAGMENTMESSAGE = 25;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  private static final int LAYOUT_ITEMDRAGUP = 28;

  /**
   * The highest local number equals the count of layouts this mapper handles; a new layout needs
   * the next number, a lookup entry, a switch case and a tag entry.
   */
  private static final int LAYOUT_LAYOUTTOP = 29;

  /**
   * Keyed by the resource id from R.layout, valued by the local numbers above; the initial
   * capacity matches the 29 entries put in below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Filled once when the class loads, so every call to getDataBinder sees the full table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_bank, LAYOUT_ACTIVITYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_chart, LAYOUT_ACTIVITYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_contract, LAYOUT_ACTIVITYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_first_set_password, LAYOUT_ACTIVITYFIRSTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_get_history, LAYOUT_ACTIVITYGETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_new_house_detail, LAYOUT_ACTIVITYNEWHOUSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_new_not_get, LAYOUT_ACTIVITYNEWNOTGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_room_contract, LAYOUT_ACTIVITYROOMCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_room_man, LAYOUT_ACTIVITYROOMMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_sign_detail, LAYOUT_ACTIVITYSIGNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.dialog_add_person_info, LAYOUT_DIALOGADDPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.fragment_base_list, LAYOUT_FRAGMENTBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.fragment_homef, LAYOUT_FRAGMENTHOMEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.item_drag_up, LAYOUT_ITEMDRAGUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlania.cglandloard.R.layout.layout_top, LAYOUT_LAYOUTTOP);
  }

  /**
   * Builds the binding for a single root view: for example, layoutId R.layout.activity_bill gives
   * local number 3, the tag must be "layout/activity_bill_0", and the result is an
   * ActivityBillBindingImpl over that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key not present, so a layout from another module gives 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local number of 0 skips all checks and falls through to return null, leaving the layout to
    // the mappers from collectDependencies.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file and its variant; it is what tells apart a view
      // inflated from the expected file.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so it fails at once instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, ending in _0; any other tag for a known layout
      // throws IllegalArgumentException with the tag received.
      switch(localizedLayoutId) {
        // For instance, layout activity_about_us with tag "layout/activity_about_us_0" gives an
        // ActivityAboutUsBindingImpl, while tag "layout/activity_about_us_1" throws.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANK: {
          if ("layout/activity_bank_0".equals(tag)) {
            return new ActivityBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHART: {
          if ("layout/activity_chart_0".equals(tag)) {
            return new ActivityChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODE: {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRACT: {
          if ("layout/activity_contract_0".equals(tag)) {
            return new ActivityContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // The tag string uses the file name with underscores, "activity_first_set_password", while
        // the local constant drops them.
        case  LAYOUT_ACTIVITYFIRSTSETPASSWORD: {
          if ("layout/activity_first_set_password_0".equals(tag)) {
            return new ActivityFirstSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETHISTORY: {
          if ("layout/activity_get_history_0".equals(tag)) {
            return new ActivityGetHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWHOUSEDETAIL: {
          if ("layout/activity_new_house_detail_0".equals(tag)) {
            return new ActivityNewHouseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_house_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWNOTGET: {
          if ("layout/activity_new_not_get_0".equals(tag)) {
            return new ActivityNewNotGetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_not_get is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMCONTRACT: {
          if ("layout/activity_room_contract_0".equals(tag)) {
            return new ActivityRoomContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMMAN: {
          if ("layout/activity_room_man_0".equals(tag)) {
            return new ActivityRoomManBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_man is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNDETAIL: {
          if ("layout/activity_sign_detail_0".equals(tag)) {
            return new ActivitySignDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        // Dialog, fragment, item and include layouts go through the same tag check as activity
        // layouts.
        case  LAYOUT_DIALOGADDPERSONINFO: {
          if ("layout/dialog_add_person_info_0".equals(tag)) {
            return new DialogAddPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASELIST: {
          if ("layout/fragment_base_list_0".equals(tag)) {
            return new FragmentBaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEF: {
          if ("layout/fragment_homef_0".equals(tag)) {
            return new FragmentHomefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homef is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAGUP: {
          if ("layout/item_drag_up_0".equals(tag)) {
            return new ItemDragUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drag_up is invalid. Received: " + tag);
        }
        // Local number 29 is the last case; a local number outside 1 to 29 cannot come from the
        // lookup table, so no default branch is needed.
        case  LAYOUT_LAYOUTTOP: {
          if ("layout/layout_top_0".equals(tag)) {
            return new LayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the lookup table.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array cannot carry a tag, so the result is null without a lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For one of this module's layouts the first view must still be tagged, or a RuntimeException
    // is thrown.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No multi-view layout is mapped here, so every call that gets past the tag check ends with
    // null.
    return null;
  }

  /**
   * Reverse of the tag check above: a tag such as "layout/activity_login_0" gives
   * R.layout.activity_login.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would not match any key, so it gives 0 straight away, the same result as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing a missing entry would throw, so the null result is turned into 0 on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property number into its name, for example 2 into "total" and 9 into "day".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a number not in the table, and that null is returned as it
    // is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Data binding also asks the mappers in this list, so layouts and properties from those
   * libraries are resolved by them rather than here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatra.keylibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of bindable properties, keyed by their numeric ids from 0 upward.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0, "_all", is the entry for all properties at once, not for a single named one.
      sKeys.put(0, "_all");
      sKeys.put(1, "showList");
      sKeys.put(2, "total");
      sKeys.put(3, "passwordLogin");
      sKeys.put(4, "activity");
      sKeys.put(5, "enable");
      sKeys.put(6, "uncollected");
      sKeys.put(7, "accepted");
      sKeys.put(8, "model");
      sKeys.put(9, "day");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId; its keys are the same tag strings that
   * getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 29 matches the number of layouts, one entry per local layout number.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", the form of tag that
      // getDataBinder accepts.
      sKeys.put("layout/activity_about_us_0", com.dorlania.cglandloard.R.layout.activity_about_us);
      sKeys.put("layout/activity_bank_0", com.dorlania.cglandloard.R.layout.activity_bank);
      sKeys.put("layout/activity_bill_0", com.dorlania.cglandloard.R.layout.activity_bill);
      sKeys.put("layout/activity_chart_0", com.dorlania.cglandloard.R.layout.activity_chart);
      sKeys.put("layout/activity_code_0", com.dorlania.cglandloard.R.layout.activity_code);
      sKeys.put("layout/activity_contract_0", com.dorlania.cglandloard.R.layout.activity_contract);
      sKeys.put("layout/activity_feedback_0", com.dorlania.cglandloard.R.layout.activity_feedback);
      sKeys.put("layout/activity_first_set_password_0", com.dorlania.cglandloard.R.layout.activity_first_set_password);
      sKeys.put("layout/activity_get_history_0", com.dorlania.cglandloard.R.layout.activity_get_history);
      sKeys.put("layout/activity_list_0", com.dorlania.cglandloard.R.layout.activity_list);
      sKeys.put("layout/activity_login_0", com.dorlania.cglandloard.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.dorlania.cglandloard.R.layout.activity_main);
      sKeys.put("layout/activity_new_house_detail_0", com.dorlania.cglandloard.R.layout.activity_new_house_detail);
      sKeys.put("layout/activity_new_not_get_0", com.dorlania.cglandloard.R.layout.activity_new_not_get);
      sKeys.put("layout/activity_reset_password_0", com.dorlania.cglandloard.R.layout.activity_reset_password);
      sKeys.put("layout/activity_room_contract_0", com.dorlania.cglandloard.R.layout.activity_room_contract);
      sKeys.put("layout/activity_room_man_0", com.dorlania.cglandloard.R.layout.activity_room_man);
      sKeys.put("layout/activity_setting_0", com.dorlania.cglandloard.R.layout.activity_setting);
      sKeys.put("layout/activity_sign_detail_0", com.dorlania.cglandloard.R.layout.activity_sign_detail);
      sKeys.put("layout/activity_web_0", com.dorlania.cglandloard.R.layout.activity_web);
      sKeys.put("layout/activity_withdraw_0", com.dorlania.cglandloard.R.layout.activity_withdraw);
      sKeys.put("layout/dialog_add_person_info_0", com.dorlania.cglandloard.R.layout.dialog_add_person_info);
      sKeys.put("layout/fragment_base_list_0", com.dorlania.cglandloard.R.layout.fragment_base_list);
      sKeys.put("layout/fragment_homef_0", com.dorlania.cglandloard.R.layout.fragment_homef);
      sKeys.put("layout/fragment_message_0", com.dorlania.cglandloard.R.layout.fragment_message);
      sKeys.put("layout/fragment_message_list_0", com.dorlania.cglandloard.R.layout.fragment_message_list);
      sKeys.put("layout/fragment_mine_0", com.dorlania.cglandloard.R.layout.fragment_mine);
      sKeys.put("layout/item_drag_up_0", com.dorlania.cglandloard.R.layout.item_drag_up);
      // The last entry matches local number 29, so this table and INTERNAL_LAYOUT_ID_LOOKUP hold
      // the same 29 layouts.
      sKeys.put("layout/layout_top_0", com.dorlania.cglandloard.R.layout.layout_top);
    }
  }
}
