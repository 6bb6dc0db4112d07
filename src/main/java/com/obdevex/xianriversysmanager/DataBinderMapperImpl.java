/*
 * Resolves data-binding objects for this app's layouts: given an inflated root view and its layout
 * resource id, it builds the matching binding class, and given a root tag string, it returns the
 * layout resource id. Lookups pass through two tables. INTERNAL_LAYOUT_ID_LOOKUP turns a resource
 * id into a compact constant from 1 to 46, and a switch on that constant creates the binding.
 * Before doing so, the switch checks that the view's tag equals the expected "layout/<name>_0"
 * string. InnerLayoutIdLookup holds the reverse map from tag string to resource id, and
 * InnerBrLookup maps binding-variable ids to names. The static tables are filled once during class
 * initialisation and are only read afterwards.
 */
package com.obdevex.xianriversysmanager;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obdevex.xianriversysmanager.databinding.ActivityAboutUsBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityAddrListBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityAgreementBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityDailyLogBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityForgetPassBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityHomeCheckRiverBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityHomeInfoBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityHomeNoticeBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityImageBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityImagePreviewBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityLoginBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityMainBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityModifyPassBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityMyPhotoVideoBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityNewsDetailBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityOfficeBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityPictureGalleryviewBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityQuestionAcceptBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityQuestionReportBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityRiverNotesBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityRiverNotesTrailBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityRiverPhotoVideoBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityRiverQuestionReportBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivitySplashBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivitySysSettingBindingImpl;
import com.obdevex.xianriversysmanager.databinding.ActivityVideoPreviewBindingImpl;
import com.obdevex.xianriversysmanager.databinding.DialogSelectActionBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentAreaBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentAreaChildOneBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentCameraChildImageBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentCameraChildVideoBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentHisQueryNotesListBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentHisQueryNotesReportBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentHomeBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentHomeChildOneBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentInfoTaskAndCallBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentIssueBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentMineBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentMyRiverBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentNewsBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentNewsCenterBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentNewsLisBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentNotesImageBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentNotesReportBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentNotesVideoBindingImpl;
import com.obdevex.xianriversysmanager.databinding.FragmentReportChildBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in the single-view getDataBinder, and a
 * tagToLayoutId entry. A layout left out of any of them is either reported as unknown (null or 0)
 * or rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The compact ids start at 1 on purpose. SparseIntArray.get returns 0 for a missing key, so 0
   * has to stay free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDRLIST = 2;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 3;

  private static final int LAYOUT_ACTIVITYDAILYLOG = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASS = 5;

  private static final int LAYOUT_ACTIVITYHOMECHECKRIVER = 6;

  private static final int LAYOUT_ACTIVITYHOMEINFO = 7;

  private static final int LAYOUT_ACTIVITYHOMENOTICE = 8;

  private static final int LAYOUT_ACTIVITYIMAGE = 9;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMODIFYPASS = 13;

  private static final int LAYOUT_ACTIVITYMYPHOTOVIDEO = 14;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 15;

  private static final int LAYOUT_ACTIVITYOFFICE = 16;

  private static final int LAYOUT_ACTIVITYPICTUREGALLERYVIEW = 17;

  private static final int LAYOUT_ACTIVITYQUESTIONACCEPT = 18;

  private static final int LAYOUT_ACTIVITYQUESTIONREPORT = 19;

  private static final int LAYOUT_ACTIVITYRIVERNOTES = 20;

  private static final int LAYOUT_ACTIVITYRIVERNOTESTRAIL = 21;

  private static final int LAYOUT_ACTIVITYRIVERPHOTOVIDEO = 22;

  private static final int LAYOUT_ACTIVITYRIVERQUESTIONREPORT = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSYSSETTING = 25;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 26;

  /**
   * The dialog layout gets a compact id and a binding like the activity and fragment layouts.
   * Nothing in this table treats it differently.
   */
  private static final int LAYOUT_DIALOGSELECTACTION = 27;

  private static final int LAYOUT_FRAGMENTAREA = 28;

  private static final int LAYOUT_FRAGMENTAREACHILDONE = 29;

  private static final int LAYOUT_FRAGMENTCAMERACHILDIMAGE = 30;

  private static final int LAYOUT_FRAGMENTCAMERACHILDVIDEO = 31;

  private static final int LAYOUT_FRAGMENTHISQUERYNOTESLIST = 32;

  private static final int LAYOUT_FRAGMENTHISQUERYNOTESREPORT = 33;

  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTHOMECHILDONE = 35;

  private static final int LAYOUT_FRAGMENTINFOTASKANDCALL = 36;

  private static final int LAYOUT_FRAGMENTISSUE = 37;

  private static final int LAYOUT_FRAGMENTMINE = 38;

  private static final int LAYOUT_FRAGMENTMYRIVER = 39;

  private static final int LAYOUT_FRAGMENTNEWS = 40;

  private static final int LAYOUT_FRAGMENTNEWSCENTER = 41;

  private static final int LAYOUT_FRAGMENTNEWSLIS = 42;

  private static final int LAYOUT_FRAGMENTNOTESIMAGE = 43;

  private static final int LAYOUT_FRAGMENTNOTESREPORT = 44;

  private static final int LAYOUT_FRAGMENTNOTESVIDEO = 45;

  /**
   * 46 is the highest compact id and also the number of layouts, which is why both lookup tables
   * are created with a capacity of 46.
   */
  private static final int LAYOUT_FRAGMENTREPORTCHILD = 46;

  /**
   * Keys are R.layout resource ids, which are large and scattered ints. Values are the dense
   * constants above, so the switch in getDataBinder can branch on small case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs one R.layout id with its constant, and the order of the puts does not matter.
    // If two constants were given the same number, the switch would have duplicate case labels and
    // would not compile.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_addr_list, LAYOUT_ACTIVITYADDRLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_daily_log, LAYOUT_ACTIVITYDAILYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_forget_pass, LAYOUT_ACTIVITYFORGETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_home_check_river, LAYOUT_ACTIVITYHOMECHECKRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_home_info, LAYOUT_ACTIVITYHOMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_home_notice, LAYOUT_ACTIVITYHOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_modify_pass, LAYOUT_ACTIVITYMODIFYPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_my_photo_video, LAYOUT_ACTIVITYMYPHOTOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_office, LAYOUT_ACTIVITYOFFICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_picture_galleryview, LAYOUT_ACTIVITYPICTUREGALLERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_question_accept, LAYOUT_ACTIVITYQUESTIONACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_question_report, LAYOUT_ACTIVITYQUESTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_river_notes, LAYOUT_ACTIVITYRIVERNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_river_notes_trail, LAYOUT_ACTIVITYRIVERNOTESTRAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_river_photo_video, LAYOUT_ACTIVITYRIVERPHOTOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_river_question_report, LAYOUT_ACTIVITYRIVERQUESTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_sys_setting, LAYOUT_ACTIVITYSYSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    // The dialog's layout id is registered here like any screen layout, so inflating it through
    // data binding reaches the DialogSelectActionBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.dialog_select_action, LAYOUT_DIALOGSELECTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_area, LAYOUT_FRAGMENTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_area_child_one, LAYOUT_FRAGMENTAREACHILDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_camera_child_image, LAYOUT_FRAGMENTCAMERACHILDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_camera_child_video, LAYOUT_FRAGMENTCAMERACHILDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_his_query_notes_list, LAYOUT_FRAGMENTHISQUERYNOTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_his_query_notes_report, LAYOUT_FRAGMENTHISQUERYNOTESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_home_child_one, LAYOUT_FRAGMENTHOMECHILDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_info_task_and_call, LAYOUT_FRAGMENTINFOTASKANDCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_issue, LAYOUT_FRAGMENTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_my_river, LAYOUT_FRAGMENTMYRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_news_center, LAYOUT_FRAGMENTNEWSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_news_lis, LAYOUT_FRAGMENTNEWSLIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_notes_image, LAYOUT_FRAGMENTNOTESIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_notes_report, LAYOUT_FRAGMENTNOTESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_notes_video, LAYOUT_FRAGMENTNOTESVIDEO);
    // Last of the 46 entries. Any layout added later needs its put here, or getDataBinder will
    // return null for it instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdevex.xianriversysmanager.R.layout.fragment_report_child, LAYOUT_FRAGMENTREPORTCHILD);
  }

  /**
   * Supplies the other mappers the data-binding runtime consults alongside this one. Layouts and
   * binding ids that this class does not know can still be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly one element, the base-adapters mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name for the data-binding runtime. Only ids 0 and 1 are
   * stored, so any other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Example: id 1 returns "clickListener" and id 0 returns "_all". Touching InnerBrLookup here
    // is what first builds its table.
    return InnerBrLookup.brIdToName.get(id);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. If layoutId is unknown, the
   * result is null so other mappers can try. If the layout is known but the root's tag is missing
   * or wrong, the call throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table, SparseIntArray.get yields 0. That 0 fails the
    // check below and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts (compact ids 1 to 46) go on to the tag check. Everything else
    // skips straight to the final null.
    if(localizedLayoutId > 0) {
      // The root's tag names the layout it came from. Each case compares it with its own expected
      // string to confirm the view really matches that layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as "unknown". A null here
      // means the view was not inflated from a layout set up for data binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws. So once localizedLayoutId is between 1
      // and 46, the final return null is never reached.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_about_us maps to 1 and lands here. A tag of
        // "layout/activity_about_us_0" yields ActivityAboutUsBindingImpl, and any other tag value
        // throws.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // comparison. It then reaches the exception below rather than causing a cast error.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the layout id and the
          // view's actual layout can be traced from the stack trace.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRLIST: {
          if ("layout/activity_addr_list_0".equals(tag)) {
            return new ActivityAddrListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addr_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYLOG: {
          if ("layout/activity_daily_log_0".equals(tag)) {
            return new ActivityDailyLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASS: {
          if ("layout/activity_forget_pass_0".equals(tag)) {
            return new ActivityForgetPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMECHECKRIVER: {
          if ("layout/activity_home_check_river_0".equals(tag)) {
            return new ActivityHomeCheckRiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_check_river is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEINFO: {
          if ("layout/activity_home_info_0".equals(tag)) {
            return new ActivityHomeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMENOTICE: {
          if ("layout/activity_home_notice_0".equals(tag)) {
            return new ActivityHomeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same pattern for compact id 12. The tag must be exactly "layout/activity_main_0", and
        // anything else throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASS: {
          if ("layout/activity_modify_pass_0".equals(tag)) {
            return new ActivityModifyPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPHOTOVIDEO: {
          if ("layout/activity_my_photo_video_0".equals(tag)) {
            return new ActivityMyPhotoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_photo_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICE: {
          if ("layout/activity_office_0".equals(tag)) {
            return new ActivityOfficeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_office is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREGALLERYVIEW: {
          if ("layout/activity_picture_galleryview_0".equals(tag)) {
            return new ActivityPictureGalleryviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_galleryview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONACCEPT: {
          if ("layout/activity_question_accept_0".equals(tag)) {
            return new ActivityQuestionAcceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_accept is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONREPORT: {
          if ("layout/activity_question_report_0".equals(tag)) {
            return new ActivityQuestionReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIVERNOTES: {
          if ("layout/activity_river_notes_0".equals(tag)) {
            return new ActivityRiverNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_river_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIVERNOTESTRAIL: {
          if ("layout/activity_river_notes_trail_0".equals(tag)) {
            return new ActivityRiverNotesTrailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_river_notes_trail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIVERPHOTOVIDEO: {
          if ("layout/activity_river_photo_video_0".equals(tag)) {
            return new ActivityRiverPhotoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_river_photo_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIVERQUESTIONREPORT: {
          if ("layout/activity_river_question_report_0".equals(tag)) {
            return new ActivityRiverQuestionReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_river_question_report is invalid. Received: " + tag);
        }
        // Compact id 24. Like every case, the binding constructor receives both the component and
        // the root view unchanged.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSSETTING: {
          if ("layout/activity_sys_setting_0".equals(tag)) {
            return new ActivitySysSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sys_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        // Compact id 27, the dialog layout. Its check and failure behave exactly like the activity
        // cases.
        case  LAYOUT_DIALOGSELECTACTION: {
          if ("layout/dialog_select_action_0".equals(tag)) {
            return new DialogSelectActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREA: {
          if ("layout/fragment_area_0".equals(tag)) {
            return new FragmentAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREACHILDONE: {
          if ("layout/fragment_area_child_one_0".equals(tag)) {
            return new FragmentAreaChildOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area_child_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACHILDIMAGE: {
          if ("layout/fragment_camera_child_image_0".equals(tag)) {
            return new FragmentCameraChildImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_child_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACHILDVIDEO: {
          if ("layout/fragment_camera_child_video_0".equals(tag)) {
            return new FragmentCameraChildVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_child_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISQUERYNOTESLIST: {
          if ("layout/fragment_his_query_notes_list_0".equals(tag)) {
            return new FragmentHisQueryNotesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_his_query_notes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISQUERYNOTESREPORT: {
          if ("layout/fragment_his_query_notes_report_0".equals(tag)) {
            return new FragmentHisQueryNotesReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_his_query_notes_report is invalid. Received: " + tag);
        }
        // Compact id 34. Example: R.layout.fragment_home maps to 34 here, and the tag
        // "layout/fragment_home_0" produces FragmentHomeBindingImpl.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHILDONE: {
          if ("layout/fragment_home_child_one_0".equals(tag)) {
            return new FragmentHomeChildOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_child_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOTASKANDCALL: {
          if ("layout/fragment_info_task_and_call_0".equals(tag)) {
            return new FragmentInfoTaskAndCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_task_and_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTISSUE: {
          if ("layout/fragment_issue_0".equals(tag)) {
            return new FragmentIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYRIVER: {
          if ("layout/fragment_my_river_0".equals(tag)) {
            return new FragmentMyRiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_river is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSCENTER: {
          if ("layout/fragment_news_center_0".equals(tag)) {
            return new FragmentNewsCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_center is invalid. Received: " + tag);
        }
        // Compact id 42. The expected tag string must match the one stored in tagToLayoutId, or
        // getLayoutId and this method will disagree about the same view.
        case  LAYOUT_FRAGMENTNEWSLIS: {
          if ("layout/fragment_news_lis_0".equals(tag)) {
            return new FragmentNewsLisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_lis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTESIMAGE: {
          if ("layout/fragment_notes_image_0".equals(tag)) {
            return new FragmentNotesImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTESREPORT: {
          if ("layout/fragment_notes_report_0".equals(tag)) {
            return new FragmentNotesReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTESVIDEO: {
          if ("layout/fragment_notes_video_0".equals(tag)) {
            return new FragmentNotesVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes_video is invalid. Received: " + tag);
        }
        // Compact id 46, the last case. It must stay in step with LAYOUT_FRAGMENTREPORTCHILD and
        // the final entries of both lookup tables.
        case  LAYOUT_FRAGMENTREPORTCHILD: {
          if ("layout/fragment_report_child_0".equals(tag)) {
            return new FragmentReportChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_child is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning the layout id is not one of this module's
    // 46. Null lets the runtime's other mappers try.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. Only the first root's tag is checked,
   * and no layout in this class has a multi-root case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id to compact-id translation as the single-view overload. Here 0 likewise
    // means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The tags of any further roots are not read.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws, matching the single-view overload's
      // rule.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // With no switch here, every path that does not throw returns null, whether or not the layout
    // id is known.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, used when the binding has to be
   * found from the tag alone.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. 0 doubles as the "not found" answer and is
    // never a compact or resource id in these tables.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unregistered tag. The value is kept as an Integer so the
    // null can be tested before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
    // Unboxing happens only when tmpVal is non-null, so an unknown tag gives 0 rather than a
    // NullPointerException. Example: "layout/fragment_home_0" returns R.layout.fragment_home,
    // which INTERNAL_LAYOUT_ID_LOOKUP then maps to 34.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because this is a nested holder class, its static table is built the first time
   * convertBrIdToString reads brIdToName, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids are small ints, so a SparseArray avoids boxing keys. Unknown ids simply read as null.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(3);
    static {
      // Id 0 is stored under the name "_all" and id 1 under "clickListener". These are the only
      // two ids convertBrIdToString can name.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "clickListener");
    }
  }

  /**
   * A holder class like InnerBrLookup, so the tag map is built on the first getLayoutId call with
   * a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 46 rounds up to a table
     * of 64 buckets. Its resize threshold is 48, so the 46 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(46);

    static {
      // Each key must be byte-for-byte the same string the matching getDataBinder case compares
      // against. A typo on either side makes that layout's tag unrecognisable in one direction.
      tagToLayoutId.put("layout/activity_about_us_0", com.obdevex.xianriversysmanager.R.layout.activity_about_us);
      tagToLayoutId.put("layout/activity_addr_list_0", com.obdevex.xianriversysmanager.R.layout.activity_addr_list);
      tagToLayoutId.put("layout/activity_agreement_0", com.obdevex.xianriversysmanager.R.layout.activity_agreement);
      tagToLayoutId.put("layout/activity_daily_log_0", com.obdevex.xianriversysmanager.R.layout.activity_daily_log);
      tagToLayoutId.put("layout/activity_forget_pass_0", com.obdevex.xianriversysmanager.R.layout.activity_forget_pass);
      tagToLayoutId.put("layout/activity_home_check_river_0", com.obdevex.xianriversysmanager.R.layout.activity_home_check_river);
      tagToLayoutId.put("layout/activity_home_info_0", com.obdevex.xianriversysmanager.R.layout.activity_home_info);
      tagToLayoutId.put("layout/activity_home_notice_0", com.obdevex.xianriversysmanager.R.layout.activity_home_notice);
      tagToLayoutId.put("layout/activity_image_0", com.obdevex.xianriversysmanager.R.layout.activity_image);
      tagToLayoutId.put("layout/activity_image_preview_0", com.obdevex.xianriversysmanager.R.layout.activity_image_preview);
      tagToLayoutId.put("layout/activity_login_0", com.obdevex.xianriversysmanager.R.layout.activity_login);
      tagToLayoutId.put("layout/activity_main_0", com.obdevex.xianriversysmanager.R.layout.activity_main);
      tagToLayoutId.put("layout/activity_modify_pass_0", com.obdevex.xianriversysmanager.R.layout.activity_modify_pass);
      tagToLayoutId.put("layout/activity_my_photo_video_0", com.obdevex.xianriversysmanager.R.layout.activity_my_photo_video);
      tagToLayoutId.put("layout/activity_news_detail_0", com.obdevex.xianriversysmanager.R.layout.activity_news_detail);
      tagToLayoutId.put("layout/activity_office_0", com.obdevex.xianriversysmanager.R.layout.activity_office);
      tagToLayoutId.put("layout/activity_picture_galleryview_0", com.obdevex.xianriversysmanager.R.layout.activity_picture_galleryview);
      tagToLayoutId.put("layout/activity_question_accept_0", com.obdevex.xianriversysmanager.R.layout.activity_question_accept);
      tagToLayoutId.put("layout/activity_question_report_0", com.obdevex.xianriversysmanager.R.layout.activity_question_report);
      tagToLayoutId.put("layout/activity_river_notes_0", com.obdevex.xianriversysmanager.R.layout.activity_river_notes);
      tagToLayoutId.put("layout/activity_river_notes_trail_0", com.obdevex.xianriversysmanager.R.layout.activity_river_notes_trail);
      tagToLayoutId.put("layout/activity_river_photo_video_0", com.obdevex.xianriversysmanager.R.layout.activity_river_photo_video);
      tagToLayoutId.put("layout/activity_river_question_report_0", com.obdevex.xianriversysmanager.R.layout.activity_river_question_report);
      tagToLayoutId.put("layout/activity_splash_0", com.obdevex.xianriversysmanager.R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_sys_setting_0", com.obdevex.xianriversysmanager.R.layout.activity_sys_setting);
      tagToLayoutId.put("layout/activity_video_preview_0", com.obdevex.xianriversysmanager.R.layout.activity_video_preview);
      // The dialog layout is reachable by tag just like the screens, mapping to
      // R.layout.dialog_select_action.
      tagToLayoutId.put("layout/dialog_select_action_0", com.obdevex.xianriversysmanager.R.layout.dialog_select_action);
      tagToLayoutId.put("layout/fragment_area_0", com.obdevex.xianriversysmanager.R.layout.fragment_area);
      tagToLayoutId.put("layout/fragment_area_child_one_0", com.obdevex.xianriversysmanager.R.layout.fragment_area_child_one);
      tagToLayoutId.put("layout/fragment_camera_child_image_0", com.obdevex.xianriversysmanager.R.layout.fragment_camera_child_image);
      tagToLayoutId.put("layout/fragment_camera_child_video_0", com.obdevex.xianriversysmanager.R.layout.fragment_camera_child_video);
      tagToLayoutId.put("layout/fragment_his_query_notes_list_0", com.obdevex.xianriversysmanager.R.layout.fragment_his_query_notes_list);
      tagToLayoutId.put("layout/fragment_his_query_notes_report_0", com.obdevex.xianriversysmanager.R.layout.fragment_his_query_notes_report);
      tagToLayoutId.put("layout/fragment_home_0", com.obdevex.xianriversysmanager.R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_home_child_one_0", com.obdevex.xianriversysmanager.R.layout.fragment_home_child_one);
      tagToLayoutId.put("layout/fragment_info_task_and_call_0", com.obdevex.xianriversysmanager.R.layout.fragment_info_task_and_call);
      tagToLayoutId.put("layout/fragment_issue_0", com.obdevex.xianriversysmanager.R.layout.fragment_issue);
      tagToLayoutId.put("layout/fragment_mine_0", com.obdevex.xianriversysmanager.R.layout.fragment_mine);
      tagToLayoutId.put("layout/fragment_my_river_0", com.obdevex.xianriversysmanager.R.layout.fragment_my_river);
      tagToLayoutId.put("layout/fragment_news_0", com.obdevex.xianriversysmanager.R.layout.fragment_news);
      tagToLayoutId.put("layout/fragment_news_center_0", com.obdevex.xianriversysmanager.R.layout.fragment_news_center);
      tagToLayoutId.put("layout/fragment_news_lis_0", com.obdevex.xianriversysmanager.R.layout.fragment_news_lis);
      tagToLayoutId.put("layout/fragment_notes_image_0", com.obdevex.xianriversysmanager.R.layout.fragment_notes_image);
      tagToLayoutId.put("layout/fragment_notes_report_0", com.obdevex.xianriversysmanager.R.layout.fragment_notes_report);
      tagToLayoutId.put("layout/fragment_notes_video_0", com.obdevex.xianriversysmanager.R.layout.fragment_notes_video);
      // The last of the 46 keys, so the map's size equals the number of compact layout constants.
      tagToLayoutId.put("layout/fragment_report_child_0", com.obdevex.xianriversysmanager.R.layout.fragment_report_child);
    }
  }
}
