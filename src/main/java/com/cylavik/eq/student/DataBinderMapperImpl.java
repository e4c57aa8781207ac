/*
 * Matches each of 106 layout resource ids, together with its inflated root view, to the binding
 * class for that layout, and turns view tags back into layout ids. A static table maps every
 * R.layout id to a compact internal number from 1 to 106. getDataBinder looks up that number,
 * checks the view's tag against the one string expected for that layout, and constructs the
 * matching binding from the component and the view. getLayoutId runs the other way, from tag
 * string to R.layout id, through a second table held in a nested class. convertBrIdToString names
 * the two variable ids known here, and collectDependencies adds the base adapters mapper. Both
 * tables are filled once in static initializers and only read afterwards, so they must list the
 * same layouts and the same tag strings.
 */
package com.cylavik.eq.student;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.databinding.AppStartBindingImpl;
import com.cylavik.eq.student.databinding.AssessmentScoreBindingImpl;
import com.cylavik.eq.student.databinding.CastScreenSignBindingImpl;
import com.cylavik.eq.student.databinding.ChangePwdBindingImpl;
import com.cylavik.eq.student.databinding.CommonCardListBindingImpl;
import com.cylavik.eq.student.databinding.CommonConsentBindingImpl;
import com.cylavik.eq.student.databinding.CommonCountDownBindingImpl;
import com.cylavik.eq.student.databinding.CommonGalleryViewerBindingImpl;
import com.cylavik.eq.student.databinding.CommonMenuBindingImpl;
import com.cylavik.eq.student.databinding.CommonPageListBindingImpl;
import com.cylavik.eq.student.databinding.CommonSelectSearchListBindingImpl;
import com.cylavik.eq.student.databinding.CommonSignFailDialogBindingImpl;
import com.cylavik.eq.student.databinding.CommonSignResultBindingImpl;
import com.cylavik.eq.student.databinding.CommonSignSuccessDialogBindingImpl;
import com.cylavik.eq.student.databinding.CommonStickyHeadBindingImpl;
import com.cylavik.eq.student.databinding.CommonStickyHeadExpandableBindingImpl;
import com.cylavik.eq.student.databinding.CommonStickyHeadWithBarBindingImpl;
import com.cylavik.eq.student.databinding.CommonTransWebViewBindingImpl;
import com.cylavik.eq.student.databinding.CommonVideoPlayerBindingImpl;
import com.cylavik.eq.student.databinding.CommonWebViewBindingImpl;
import com.cylavik.eq.student.databinding.ControlBottomDialogBindingImpl;
import com.cylavik.eq.student.databinding.ControlCenterConfirmDialogBindingImpl;
import com.cylavik.eq.student.databinding.ControlCenterDialogBindingImpl;
import com.cylavik.eq.student.databinding.CourseScoreDetailBindingImpl;
import com.cylavik.eq.student.databinding.CourseScoreItemBindingImpl;
import com.cylavik.eq.student.databinding.CourseTableBindingImpl;
import com.cylavik.eq.student.databinding.CourseTableDetailRvCourseBindingImpl;
import com.cylavik.eq.student.databinding.CourseTableSegmentBindingImpl;
import com.cylavik.eq.student.databinding.CqQuizRecordBindingImpl;
import com.cylavik.eq.student.databinding.CrashBindingImpl;
import com.cylavik.eq.student.databinding.EpOrganizedBindingImpl;
import com.cylavik.eq.student.databinding.ExamItemRvDataBindingImpl;
import com.cylavik.eq.student.databinding.ExamItemRvDataDtlBindingImpl;
import com.cylavik.eq.student.databinding.ExamItemRvTitleBindingImpl;
import com.cylavik.eq.student.databinding.ExpScoreDetailBindingImpl;
import com.cylavik.eq.student.databinding.ExpScoreItemBindingImpl;
import com.cylavik.eq.student.databinding.ExpScoreRvItemBindingImpl;
import com.cylavik.eq.student.databinding.GuideAnswerQuestionJumpingBindingImpl;
import com.cylavik.eq.student.databinding.GuideAnswerQuestionSlippingBindingImpl;
import com.cylavik.eq.student.databinding.IncludeLoadErrorBindingImpl;
import com.cylavik.eq.student.databinding.IncludeMineInfoBindingImpl;
import com.cylavik.eq.student.databinding.IncludeMultipleAudioBindingImpl;
import com.cylavik.eq.student.databinding.IncludeMultipleImageBindingImpl;
import com.cylavik.eq.student.databinding.IncludeNoDataBindingImpl;
import com.cylavik.eq.student.databinding.IncludeNoDataNoRefreshBindingImpl;
import com.cylavik.eq.student.databinding.IncludeNoDataSingleLineBindingImpl;
import com.cylavik.eq.student.databinding.IncludePageTopBindingImpl;
import com.cylavik.eq.student.databinding.IncludeSearchItemBindingImpl;
import com.cylavik.eq.student.databinding.IncludeSelectSearchBindingImpl;
import com.cylavik.eq.student.databinding.IncludeSemesterBindingImpl;
import com.cylavik.eq.student.databinding.LoginBindingImpl;
import com.cylavik.eq.student.databinding.LoginScanResultBindingImpl;
import com.cylavik.eq.student.databinding.MainBindingImpl;
import com.cylavik.eq.student.databinding.McAskQuestionBindingImpl;
import com.cylavik.eq.student.databinding.McAskQuestionEditBindingImpl;
import com.cylavik.eq.student.databinding.McAskQuestionRvCommonBindingImpl;
import com.cylavik.eq.student.databinding.McAskQuestionRvSubmitBindingImpl;
import com.cylavik.eq.student.databinding.McCourseDetailBindingImpl;
import com.cylavik.eq.student.databinding.McTeachUnitBindingImpl;
import com.cylavik.eq.student.databinding.McTeachUnitRvMaterialBindingImpl;
import com.cylavik.eq.student.databinding.McTeachUnitRvUnitBindingImpl;
import com.cylavik.eq.student.databinding.MimeRvMenuBindingImpl;
import com.cylavik.eq.student.databinding.MineBindingImpl;
import com.cylavik.eq.student.databinding.MyCourseItemBindingImpl;
import com.cylavik.eq.student.databinding.MyMessageBindingImpl;
import com.cylavik.eq.student.databinding.OcDetailBindingImpl;
import com.cylavik.eq.student.databinding.OcDetailRvVideoBindingImpl;
import com.cylavik.eq.student.databinding.OcRvItemBindingImpl;
import com.cylavik.eq.student.databinding.OtClassworkAnswerBindingImpl;
import com.cylavik.eq.student.databinding.OtClassworkBindingImpl;
import com.cylavik.eq.student.databinding.OtClassworkDetailBindingImpl;
import com.cylavik.eq.student.databinding.OtClassworkHistoryBindingImpl;
import com.cylavik.eq.student.databinding.OtClassworkQuestionTopBindingImpl;
import com.cylavik.eq.student.databinding.OtCourseworkAnswerBindingImpl;
import com.cylavik.eq.student.databinding.OtCourseworkDetailBindingImpl;
import com.cylavik.eq.student.databinding.OtExamScoreDetailBindingImpl;
import com.cylavik.eq.student.databinding.OtExamScoreItemBindingImpl;
import com.cylavik.eq.student.databinding.OtExerciseAnswerBindingImpl;
import com.cylavik.eq.student.databinding.OtExerciseBindingImpl;
import com.cylavik.eq.student.databinding.OtExerciseCountDownBindingImpl;
import com.cylavik.eq.student.databinding.OtExerciseExamDetailBindingImpl;
import com.cylavik.eq.student.databinding.OtExerciseItemBindingImpl;
import com.cylavik.eq.student.databinding.OtExerciseQuestionTopBindingImpl;
import com.cylavik.eq.student.databinding.OtExerciseRightWrongBindingImpl;
import com.cylavik.eq.student.databinding.OtExerciseTopItemBindingImpl;
import com.cylavik.eq.student.databinding.OtOnlineExamBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionBlankBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionBlankRowBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionChoiceBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionGroupBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionInputBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionJudgmentBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionKeyBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionOperationBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionOptionMultipleBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionOptionSingleBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionRvNoBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionSubChoiceBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionSubInputBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionSubKeyBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionSubTitleBindingImpl;
import com.cylavik.eq.student.databinding.OtQuestionTitleBindingImpl;
import com.cylavik.eq.student.databinding.SignInBindingImpl;
import com.cylavik.eq.student.databinding.UpdateAccountInfoBindingImpl;
import com.cylavik.eq.student.databinding.UpdateUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields. Every method either reads the static tables or builds fresh objects,
 * so any number of instances give the same answers. It supplies the four lookups a data binding
 * mapper offers: layout id plus view to binding, tag to layout id, variable id to name, and the
 * list of further mappers to consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run from 1 to 106 with no gaps, one per layout, and 0 is never assigned. That
   * matters because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as a
   * layout this class does not handle. Adding a layout means four edits: a new number, a put in
   * the static block, a switch case, and a tag entry in InnerLayoutIdLookup. Leaving out the put
   * or the case makes getDataBinder return null for that layout. Leaving out the tag entry makes
   * getLayoutId return 0 for its tag.
   */
  private static final int LAYOUT_APPSTART = 1;

  /**
   * These numbers are private and used only as put values and switch labels. Their values
   * therefore have no tie to the resource ids; they only need to be distinct and above zero.
   * LAYOUT_ASSESSMENTSCORE is 2 here, whatever int R.layout.assessment_score holds.
   */
  private static final int LAYOUT_ASSESSMENTSCORE = 2;

  private static final int LAYOUT_CASTSCREENSIGN = 3;

  private static final int LAYOUT_CHANGEPWD = 4;

  private static final int LAYOUT_COMMONCARDLIST = 5;

  private static final int LAYOUT_COMMONCONSENT = 6;

  private static final int LAYOUT_COMMONCOUNTDOWN = 7;

  private static final int LAYOUT_COMMONGALLERYVIEWER = 8;

  private static final int LAYOUT_COMMONMENU = 9;

  private static final int LAYOUT_COMMONPAGELIST = 10;

  private static final int LAYOUT_COMMONSELECTSEARCHLIST = 11;

  private static final int LAYOUT_COMMONSIGNFAILDIALOG = 12;

  private static final int LAYOUT_COMMONSIGNRESULT = 13;

  private static final int LAYOUT_COMMONSIGNSUCCESSDIALOG = 14;

  private static final int LAYOUT_COMMONSTICKYHEAD = 15;

  private static final int LAYOUT_COMMONSTICKYHEADEXPANDABLE = 16;

  private static final int LAYOUT_COMMONSTICKYHEADWITHBAR = 17;

  private static final int LAYOUT_COMMONTRANSWEBVIEW = 18;

  private static final int LAYOUT_COMMONVIDEOPLAYER = 19;

  private static final int LAYOUT_COMMONWEBVIEW = 20;

  private static final int LAYOUT_CONTROLBOTTOMDIALOG = 21;

  private static final int LAYOUT_CONTROLCENTERCONFIRMDIALOG = 22;

  private static final int LAYOUT_CONTROLCENTERDIALOG = 23;

  private static final int LAYOUT_COURSESCOREDETAIL = 24;

  private static final int LAYOUT_COURSESCOREITEM = 25;

  private static final int LAYOUT_COURSETABLE = 26;

  private static final int LAYOUT_COURSETABLEDETAILRVCOURSE = 27;

  private static final int LAYOUT_COURSETABLESEGMENT = 28;

  private static final int LAYOUT_CQQUIZRECORD = 29;

  private static final int LAYOUT_CRASH = 30;

  private static final int LAYOUT_EPORGANIZED = 31;

  private static final int LAYOUT_EXAMITEMRVDATA = 32;

  private static final int LAYOUT_EXAMITEMRVDATADTL = 33;

  private static final int LAYOUT_EXAMITEMRVTITLE = 34;

  private static final int LAYOUT_EXPSCOREDETAIL = 35;

  private static final int LAYOUT_EXPSCOREITEM = 36;

  private static final int LAYOUT_EXPSCORERVITEM = 37;

  private static final int LAYOUT_GUIDEANSWERQUESTIONJUMPING = 38;

  private static final int LAYOUT_GUIDEANSWERQUESTIONSLIPPING = 39;

  private static final int LAYOUT_INCLUDELOADERROR = 40;

  private static final int LAYOUT_INCLUDEMINEINFO = 41;

  private static final int LAYOUT_INCLUDEMULTIPLEAUDIO = 42;

  private static final int LAYOUT_INCLUDEMULTIPLEIMAGE = 43;

  private static final int LAYOUT_INCLUDENODATA = 44;

  private static final int LAYOUT_INCLUDENODATANOREFRESH = 45;

  private static final int LAYOUT_INCLUDENODATASINGLELINE = 46;

  private static final int LAYOUT_INCLUDEPAGETOP = 47;

  private static final int LAYOUT_INCLUDESEARCHITEM = 48;

  private static final int LAYOUT_INCLUDESELECTSEARCH = 49;

  private static final int LAYOUT_INCLUDESEMESTER = 50;

  private static final int LAYOUT_LOGIN = 51;

  private static final int LAYOUT_LOGINSCANRESULT = 52;

  /**
   * Worked path for this entry: R.layout.main is stored with value 53. A getDataBinder call with
   * that id lands in case 53, expects the tag "layout/main_0", and returns a new MainBindingImpl.
   */
  private static final int LAYOUT_MAIN = 53;

  private static final int LAYOUT_MCASKQUESTION = 54;

  private static final int LAYOUT_MCASKQUESTIONEDIT = 55;

  private static final int LAYOUT_MCASKQUESTIONRVCOMMON = 56;

  private static final int LAYOUT_MCASKQUESTIONRVSUBMIT = 57;

  private static final int LAYOUT_MCCOURSEDETAIL = 58;

  private static final int LAYOUT_MCTEACHUNIT = 59;

  private static final int LAYOUT_MCTEACHUNITRVMATERIAL = 60;

  private static final int LAYOUT_MCTEACHUNITRVUNIT = 61;

  /**
   * LAYOUT_MIMERVMENU (62) and LAYOUT_MINE (63) have similar layout names but separate numbers,
   * cases and tag strings. A view tagged for one is rejected when the other's layout id is passed.
   */
  private static final int LAYOUT_MIMERVMENU = 62;

  private static final int LAYOUT_MINE = 63;

  private static final int LAYOUT_MYCOURSEITEM = 64;

  private static final int LAYOUT_MYMESSAGE = 65;

  private static final int LAYOUT_OCDETAIL = 66;

  private static final int LAYOUT_OCDETAILRVVIDEO = 67;

  private static final int LAYOUT_OCRVITEM = 68;

  private static final int LAYOUT_OTCLASSWORK = 69;

  private static final int LAYOUT_OTCLASSWORKANSWER = 70;

  private static final int LAYOUT_OTCLASSWORKDETAIL = 71;

  private static final int LAYOUT_OTCLASSWORKHISTORY = 72;

  private static final int LAYOUT_OTCLASSWORKQUESTIONTOP = 73;

  private static final int LAYOUT_OTCOURSEWORKANSWER = 74;

  private static final int LAYOUT_OTCOURSEWORKDETAIL = 75;

  private static final int LAYOUT_OTEXAMSCOREDETAIL = 76;

  private static final int LAYOUT_OTEXAMSCOREITEM = 77;

  private static final int LAYOUT_OTEXERCISE = 78;

  private static final int LAYOUT_OTEXERCISEANSWER = 79;

  private static final int LAYOUT_OTEXERCISECOUNTDOWN = 80;

  private static final int LAYOUT_OTEXERCISEEXAMDETAIL = 81;

  private static final int LAYOUT_OTEXERCISEITEM = 82;

  private static final int LAYOUT_OTEXERCISEQUESTIONTOP = 83;

  private static final int LAYOUT_OTEXERCISERIGHTWRONG = 84;

  private static final int LAYOUT_OTEXERCISETOPITEM = 85;

  private static final int LAYOUT_OTONLINEEXAM = 86;

  private static final int LAYOUT_OTQUESTION = 87;

  private static final int LAYOUT_OTQUESTIONBLANK = 88;

  private static final int LAYOUT_OTQUESTIONBLANKROW = 89;

  private static final int LAYOUT_OTQUESTIONCHOICE = 90;

  private static final int LAYOUT_OTQUESTIONGROUP = 91;

  private static final int LAYOUT_OTQUESTIONINPUT = 92;

  private static final int LAYOUT_OTQUESTIONJUDGMENT = 93;

  private static final int LAYOUT_OTQUESTIONKEY = 94;

  private static final int LAYOUT_OTQUESTIONOPERATION = 95;

  private static final int LAYOUT_OTQUESTIONOPTIONMULTIPLE = 96;

  private static final int LAYOUT_OTQUESTIONOPTIONSINGLE = 97;

  private static final int LAYOUT_OTQUESTIONRVNO = 98;

  private static final int LAYOUT_OTQUESTIONSUBCHOICE = 99;

  private static final int LAYOUT_OTQUESTIONSUBINPUT = 100;

  private static final int LAYOUT_OTQUESTIONSUBKEY = 101;

  private static final int LAYOUT_OTQUESTIONSUBTITLE = 102;

  private static final int LAYOUT_OTQUESTIONTITLE = 103;

  private static final int LAYOUT_SIGNIN = 104;

  private static final int LAYOUT_UPDATEACCOUNTINFO = 105;

  /**
   * The highest number, 106, equals the capacity given to both lookup tables, the number of puts
   * in each, and the number of switch cases in getDataBinder.
   */
  private static final int LAYOUT_UPDATEUSERINFO = 106;

  /**
   * Keyed by R.layout resource id, valued by the internal number above. Resource ids are large,
   * scattered ints, so a sparse map holds them instead of an array indexed by id. The capacity of
   * 106 covers the puts below. get on any id not put here returns 0, never an exception.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Runs once, when the class is initialized, which happens before getDataBinder can read the
    // table. Each put pairs one layout's resource id with its number. A repeated key would
    // overwrite the earlier pair and leave one layout unreachable. Example: R.layout.app_start
    // maps to 1, so a lookup with that id selects case LAYOUT_APPSTART.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_start, LAYOUT_APPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_score, LAYOUT_ASSESSMENTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_screen_sign, LAYOUT_CASTSCREENSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_pwd, LAYOUT_CHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_card_list, LAYOUT_COMMONCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_consent, LAYOUT_COMMONCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_count_down, LAYOUT_COMMONCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_gallery_viewer, LAYOUT_COMMONGALLERYVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_menu, LAYOUT_COMMONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_page_list, LAYOUT_COMMONPAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_select_search_list, LAYOUT_COMMONSELECTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_sign_fail_dialog, LAYOUT_COMMONSIGNFAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_sign_result, LAYOUT_COMMONSIGNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_sign_success_dialog, LAYOUT_COMMONSIGNSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_sticky_head, LAYOUT_COMMONSTICKYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_sticky_head_expandable, LAYOUT_COMMONSTICKYHEADEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_sticky_head_with_bar, LAYOUT_COMMONSTICKYHEADWITHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_trans_web_view, LAYOUT_COMMONTRANSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_video_player, LAYOUT_COMMONVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_web_view, LAYOUT_COMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_bottom_dialog, LAYOUT_CONTROLBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_center_confirm_dialog, LAYOUT_CONTROLCENTERCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_center_dialog, LAYOUT_CONTROLCENTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_score_detail, LAYOUT_COURSESCOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_score_item, LAYOUT_COURSESCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_table, LAYOUT_COURSETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_table_detail_rv_course, LAYOUT_COURSETABLEDETAILRVCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_table_segment, LAYOUT_COURSETABLESEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cq_quiz_record, LAYOUT_CQQUIZRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crash, LAYOUT_CRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ep_organized, LAYOUT_EPORGANIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_rv_data, LAYOUT_EXAMITEMRVDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_rv_data_dtl, LAYOUT_EXAMITEMRVDATADTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_rv_title, LAYOUT_EXAMITEMRVTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exp_score_detail, LAYOUT_EXPSCOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exp_score_item, LAYOUT_EXPSCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exp_score_rv_item, LAYOUT_EXPSCORERVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_answer_question_jumping, LAYOUT_GUIDEANSWERQUESTIONJUMPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_answer_question_slipping, LAYOUT_GUIDEANSWERQUESTIONSLIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_load_error, LAYOUT_INCLUDELOADERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mine_info, LAYOUT_INCLUDEMINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_multiple_audio, LAYOUT_INCLUDEMULTIPLEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_multiple_image, LAYOUT_INCLUDEMULTIPLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_data, LAYOUT_INCLUDENODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_data_no_refresh, LAYOUT_INCLUDENODATANOREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_data_single_line, LAYOUT_INCLUDENODATASINGLELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_page_top, LAYOUT_INCLUDEPAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_item, LAYOUT_INCLUDESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_select_search, LAYOUT_INCLUDESELECTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_semester, LAYOUT_INCLUDESEMESTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_scan_result, LAYOUT_LOGINSCANRESULT);
    // Worked lookup: INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.main) returns 53. The 53 passes the
    // greater-than-zero test and picks the LAYOUT_MAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main, LAYOUT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_ask_question, LAYOUT_MCASKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_ask_question_edit, LAYOUT_MCASKQUESTIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_ask_question_rv_common, LAYOUT_MCASKQUESTIONRVCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_ask_question_rv_submit, LAYOUT_MCASKQUESTIONRVSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_course_detail, LAYOUT_MCCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_teach_unit, LAYOUT_MCTEACHUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_teach_unit_rv_material, LAYOUT_MCTEACHUNITRVMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_teach_unit_rv_unit, LAYOUT_MCTEACHUNITRVUNIT);
    // mime_rv_menu and mine get separate entries, 62 and 63. Because keys are whole resource ids,
    // similar layout names can never share a slot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mime_rv_menu, LAYOUT_MIMERVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine, LAYOUT_MINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_course_item, LAYOUT_MYCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_message, LAYOUT_MYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc_detail, LAYOUT_OCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc_detail_rv_video, LAYOUT_OCDETAILRVVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc_rv_item, LAYOUT_OCRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_classwork, LAYOUT_OTCLASSWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_classwork_answer, LAYOUT_OTCLASSWORKANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_classwork_detail, LAYOUT_OTCLASSWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_classwork_history, LAYOUT_OTCLASSWORKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_classwork_question_top, LAYOUT_OTCLASSWORKQUESTIONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_coursework_answer, LAYOUT_OTCOURSEWORKANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_coursework_detail, LAYOUT_OTCOURSEWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exam_score_detail, LAYOUT_OTEXAMSCOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exam_score_item, LAYOUT_OTEXAMSCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exercise, LAYOUT_OTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exercise_answer, LAYOUT_OTEXERCISEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exercise_count_down, LAYOUT_OTEXERCISECOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exercise_exam_detail, LAYOUT_OTEXERCISEEXAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exercise_item, LAYOUT_OTEXERCISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exercise_question_top, LAYOUT_OTEXERCISEQUESTIONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exercise_right_wrong, LAYOUT_OTEXERCISERIGHTWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_exercise_top_item, LAYOUT_OTEXERCISETOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_online_exam, LAYOUT_OTONLINEEXAM);
    // ot_question and the many ot_question_* layouts are separate resources. Each gets its own
    // number here (87 to 103) and its own exact tag in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question, LAYOUT_OTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_blank, LAYOUT_OTQUESTIONBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_blank_row, LAYOUT_OTQUESTIONBLANKROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_choice, LAYOUT_OTQUESTIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_group, LAYOUT_OTQUESTIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_input, LAYOUT_OTQUESTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_judgment, LAYOUT_OTQUESTIONJUDGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_key, LAYOUT_OTQUESTIONKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_operation, LAYOUT_OTQUESTIONOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_option_multiple, LAYOUT_OTQUESTIONOPTIONMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_option_single, LAYOUT_OTQUESTIONOPTIONSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_rv_no, LAYOUT_OTQUESTIONRVNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_sub_choice, LAYOUT_OTQUESTIONSUBCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_sub_input, LAYOUT_OTQUESTIONSUBINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_sub_key, LAYOUT_OTQUESTIONSUBKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_sub_title, LAYOUT_OTQUESTIONSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ot_question_title, LAYOUT_OTQUESTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in, LAYOUT_SIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_account_info, LAYOUT_UPDATEACCOUNTINFO);
    // The last of 106 puts. After this block the table is complete and nothing in the class writes
    // to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_user_info, LAYOUT_UPDATEUSERINFO);
  }

  /**
   * Gets its result in three steps: layout id to internal number, tag check, then constructor. It
   * returns a new binding for any of the 106 layouts whose view carries the matching tag. It
   * returns null for a layout id not in the table. It throws RuntimeException when a known
   * layout's view has no tag, and IllegalArgumentException when the tag is present but differs
   * from the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id outside the table this yields 0. The method then skips the view entirely and
    // returns null, so a null view tag on an unknown layout never raises an error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Values in the table are 1 to 106 only, so this test is true exactly when the layout id was
    // one of the 106 put above.
    if(localizedLayoutId > 0) {
      // The tag is the only evidence that this view was actually inflated from the layout whose id
      // was passed. The layout id alone is not trusted.
      final Object tag = view.getTag();
      // A missing tag on a known layout throws rather than returning null. The caller gets a
      // failure instead of silently receiving no binding for a layout that should have one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every internal number from 1 to 106 has a case. Each case returns a binding or throws, so
      // no known layout reaches the final return null through this switch. There is no default
      // branch.
      switch(localizedLayoutId) {
        case  LAYOUT_APPSTART: {
          // equals is called on the string literal, not on the tag. A tag of any type is therefore
          // accepted by the comparison, and a non-String tag simply fails to match and reaches the
          // throw. Example: tag "layout/app_start_0" builds AppStartBindingImpl. Tag
          // "layout/login_0" with R.layout.app_start throws.
          if ("layout/app_start_0".equals(tag)) {
            // The component and view go to the constructor exactly as received. A new binding
            // object is made on every call; nothing is cached here.
            return new AppStartBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation. A tag of another type shows up here via its toString.
          throw new IllegalArgumentException("The tag for app_start is invalid. Received: " + tag);
        }
        // Same pattern as the first case: number 2 selects this branch, and only the exact string
        // "layout/assessment_score_0" passes.
        case  LAYOUT_ASSESSMENTSCORE: {
          if ("layout/assessment_score_0".equals(tag)) {
            return new AssessmentScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assessment_score is invalid. Received: " + tag);
        }
        case  LAYOUT_CASTSCREENSIGN: {
          if ("layout/cast_screen_sign_0".equals(tag)) {
            return new CastScreenSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cast_screen_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPWD: {
          if ("layout/change_pwd_0".equals(tag)) {
            return new ChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCARDLIST: {
          if ("layout/common_card_list_0".equals(tag)) {
            return new CommonCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCONSENT: {
          if ("layout/common_consent_0".equals(tag)) {
            return new CommonConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCOUNTDOWN: {
          if ("layout/common_count_down_0".equals(tag)) {
            return new CommonCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONGALLERYVIEWER: {
          if ("layout/common_gallery_viewer_0".equals(tag)) {
            return new CommonGalleryViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_gallery_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONMENU: {
          if ("layout/common_menu_0".equals(tag)) {
            return new CommonMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_menu is invalid. Received: " + tag);
        }
        // common_page_list is case 10. A view tagged "layout/common_page_list_0" yields
        // CommonPageListBindingImpl. Any other non-null tag throws with "common_page_list" in the
        // message.
        case  LAYOUT_COMMONPAGELIST: {
          if ("layout/common_page_list_0".equals(tag)) {
            return new CommonPageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_page_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSELECTSEARCHLIST: {
          if ("layout/common_select_search_list_0".equals(tag)) {
            return new CommonSelectSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_select_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSIGNFAILDIALOG: {
          if ("layout/common_sign_fail_dialog_0".equals(tag)) {
            return new CommonSignFailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_sign_fail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSIGNRESULT: {
          if ("layout/common_sign_result_0".equals(tag)) {
            return new CommonSignResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_sign_result is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSIGNSUCCESSDIALOG: {
          if ("layout/common_sign_success_dialog_0".equals(tag)) {
            return new CommonSignSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_sign_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSTICKYHEAD: {
          if ("layout/common_sticky_head_0".equals(tag)) {
            return new CommonStickyHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_sticky_head is invalid. Received: " + tag);
        }
        // The comparison is an exact equality test, not a prefix test. A view tagged
        // "layout/common_sticky_head_0" is rejected here even though that string is the start of
        // this layout's own tag.
        case  LAYOUT_COMMONSTICKYHEADEXPANDABLE: {
          if ("layout/common_sticky_head_expandable_0".equals(tag)) {
            return new CommonStickyHeadExpandableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_sticky_head_expandable is invalid. Received: " + tag);
        }
        // Case 17 accepts only "layout/common_sticky_head_with_bar_0". Sharing the
        // common_sticky_head name start with cases 15 and 16 has no effect, because each case
        // compares its own full string.
        case  LAYOUT_COMMONSTICKYHEADWITHBAR: {
          if ("layout/common_sticky_head_with_bar_0".equals(tag)) {
            return new CommonStickyHeadWithBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_sticky_head_with_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTRANSWEBVIEW: {
          if ("layout/common_trans_web_view_0".equals(tag)) {
            return new CommonTransWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_trans_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONVIDEOPLAYER: {
          if ("layout/common_video_player_0".equals(tag)) {
            return new CommonVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONWEBVIEW: {
          if ("layout/common_web_view_0".equals(tag)) {
            return new CommonWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLBOTTOMDIALOG: {
          if ("layout/control_bottom_dialog_0".equals(tag)) {
            return new ControlBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLCENTERCONFIRMDIALOG: {
          if ("layout/control_center_confirm_dialog_0".equals(tag)) {
            return new ControlCenterConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_center_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLCENTERDIALOG: {
          if ("layout/control_center_dialog_0".equals(tag)) {
            return new ControlCenterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_center_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESCOREDETAIL: {
          if ("layout/course_score_detail_0".equals(tag)) {
            return new CourseScoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_score_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESCOREITEM: {
          if ("layout/course_score_item_0".equals(tag)) {
            return new CourseScoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_score_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETABLE: {
          if ("layout/course_table_0".equals(tag)) {
            return new CourseTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_table is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETABLEDETAILRVCOURSE: {
          if ("layout/course_table_detail_rv_course_0".equals(tag)) {
            return new CourseTableDetailRvCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_table_detail_rv_course is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETABLESEGMENT: {
          if ("layout/course_table_segment_0".equals(tag)) {
            return new CourseTableSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_table_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_CQQUIZRECORD: {
          if ("layout/cq_quiz_record_0".equals(tag)) {
            return new CqQuizRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cq_quiz_record is invalid. Received: " + tag);
        }
        // The shortest layout name in the set, crash, still follows the same rule. The tag must be
        // exactly "layout/crash_0", and a tag of "crash_0" without the "layout/" part throws.
        case  LAYOUT_CRASH: {
          if ("layout/crash_0".equals(tag)) {
            return new CrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crash is invalid. Received: " + tag);
        }
        case  LAYOUT_EPORGANIZED: {
          if ("layout/ep_organized_0".equals(tag)) {
            return new EpOrganizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ep_organized is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMITEMRVDATA: {
          if ("layout/exam_item_rv_data_0".equals(tag)) {
            return new ExamItemRvDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_rv_data is invalid. Received: " + tag);
        }
        // exam_item_rv_data (32) and exam_item_rv_data_dtl (33) differ only by a suffix. Exact
        // matching keeps a view from one layout from ever being bound with the other's class.
        case  LAYOUT_EXAMITEMRVDATADTL: {
          if ("layout/exam_item_rv_data_dtl_0".equals(tag)) {
            return new ExamItemRvDataDtlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_rv_data_dtl is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMITEMRVTITLE: {
          if ("layout/exam_item_rv_title_0".equals(tag)) {
            return new ExamItemRvTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_rv_title is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPSCOREDETAIL: {
          if ("layout/exp_score_detail_0".equals(tag)) {
            return new ExpScoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exp_score_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPSCOREITEM: {
          if ("layout/exp_score_item_0".equals(tag)) {
            return new ExpScoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exp_score_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPSCORERVITEM: {
          if ("layout/exp_score_rv_item_0".equals(tag)) {
            return new ExpScoreRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exp_score_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEANSWERQUESTIONJUMPING: {
          if ("layout/guide_answer_question_jumping_0".equals(tag)) {
            return new GuideAnswerQuestionJumpingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_answer_question_jumping is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEANSWERQUESTIONSLIPPING: {
          if ("layout/guide_answer_question_slipping_0".equals(tag)) {
            return new GuideAnswerQuestionSlippingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_answer_question_slipping is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOADERROR: {
          if ("layout/include_load_error_0".equals(tag)) {
            return new IncludeLoadErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_load_error is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMINEINFO: {
          if ("layout/include_mine_info_0".equals(tag)) {
            return new IncludeMineInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_mine_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMULTIPLEAUDIO: {
          if ("layout/include_multiple_audio_0".equals(tag)) {
            return new IncludeMultipleAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_multiple_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMULTIPLEIMAGE: {
          if ("layout/include_multiple_image_0".equals(tag)) {
            return new IncludeMultipleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_multiple_image is invalid. Received: " + tag);
        }
        // Three related layouts (cases 44, 45, 46) each check their own tag. Passing
        // R.layout.include_no_data with a view tagged for include_no_data_single_line throws
        // rather than building either binding.
        case  LAYOUT_INCLUDENODATA: {
          if ("layout/include_no_data_0".equals(tag)) {
            return new IncludeNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENODATANOREFRESH: {
          if ("layout/include_no_data_no_refresh_0".equals(tag)) {
            return new IncludeNoDataNoRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_data_no_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENODATASINGLELINE: {
          if ("layout/include_no_data_single_line_0".equals(tag)) {
            return new IncludeNoDataSingleLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_data_single_line is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPAGETOP: {
          if ("layout/include_page_top_0".equals(tag)) {
            return new IncludePageTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_page_top is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHITEM: {
          if ("layout/include_search_item_0".equals(tag)) {
            return new IncludeSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESELECTSEARCH: {
          if ("layout/include_select_search_0".equals(tag)) {
            return new IncludeSelectSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_select_search is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEMESTER: {
          if ("layout/include_semester_0".equals(tag)) {
            return new IncludeSemesterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_semester is invalid. Received: " + tag);
        }
        // String equality is case-sensitive, so "layout/Login_0" fails this check and throws even
        // though it differs only in one letter's case.
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSCANRESULT: {
          if ("layout/login_scan_result_0".equals(tag)) {
            return new LoginScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_scan_result is invalid. Received: " + tag);
        }
        // Trace for layout id R.layout.main: the table gives 53, the tag "layout/main_0" matches,
        // and MainBindingImpl is returned. The same id with a null tag fails earlier, at the null
        // check, with a RuntimeException.
        case  LAYOUT_MAIN: {
          if ("layout/main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
        }
        case  LAYOUT_MCASKQUESTION: {
          if ("layout/mc_ask_question_0".equals(tag)) {
            return new McAskQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_ask_question is invalid. Received: " + tag);
        }
        case  LAYOUT_MCASKQUESTIONEDIT: {
          if ("layout/mc_ask_question_edit_0".equals(tag)) {
            return new McAskQuestionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_ask_question_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_MCASKQUESTIONRVCOMMON: {
          if ("layout/mc_ask_question_rv_common_0".equals(tag)) {
            return new McAskQuestionRvCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_ask_question_rv_common is invalid. Received: " + tag);
        }
        case  LAYOUT_MCASKQUESTIONRVSUBMIT: {
          if ("layout/mc_ask_question_rv_submit_0".equals(tag)) {
            return new McAskQuestionRvSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_ask_question_rv_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_MCCOURSEDETAIL: {
          if ("layout/mc_course_detail_0".equals(tag)) {
            return new McCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MCTEACHUNIT: {
          if ("layout/mc_teach_unit_0".equals(tag)) {
            return new McTeachUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_teach_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_MCTEACHUNITRVMATERIAL: {
          if ("layout/mc_teach_unit_rv_material_0".equals(tag)) {
            return new McTeachUnitRvMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_teach_unit_rv_material is invalid. Received: " + tag);
        }
        case  LAYOUT_MCTEACHUNITRVUNIT: {
          if ("layout/mc_teach_unit_rv_unit_0".equals(tag)) {
            return new McTeachUnitRvUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_teach_unit_rv_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_MIMERVMENU: {
          if ("layout/mime_rv_menu_0".equals(tag)) {
            return new MimeRvMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mime_rv_menu is invalid. Received: " + tag);
        }
        // Case 63 binds only mine. Its neighbour mime_rv_menu, case 62, needs the tag
        // "layout/mime_rv_menu_0", so views of the two layouts cannot be swapped.
        case  LAYOUT_MINE: {
          if ("layout/mine_0".equals(tag)) {
            return new MineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOURSEITEM: {
          if ("layout/my_course_item_0".equals(tag)) {
            return new MyCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYMESSAGE: {
          if ("layout/my_message_0".equals(tag)) {
            return new MyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_OCDETAIL: {
          if ("layout/oc_detail_0".equals(tag)) {
            return new OcDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OCDETAILRVVIDEO: {
          if ("layout/oc_detail_rv_video_0".equals(tag)) {
            return new OcDetailRvVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_detail_rv_video is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRVITEM: {
          if ("layout/oc_rv_item_0".equals(tag)) {
            return new OcRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_rv_item is invalid. Received: " + tag);
        }
        // ot_classwork (69) is a separate case from ot_classwork_answer, ot_classwork_detail,
        // ot_classwork_history and ot_classwork_question_top (70 to 73). Its tag is the short
        // "layout/ot_classwork_0".
        case  LAYOUT_OTCLASSWORK: {
          if ("layout/ot_classwork_0".equals(tag)) {
            return new OtClassworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_classwork is invalid. Received: " + tag);
        }
        case  LAYOUT_OTCLASSWORKANSWER: {
          if ("layout/ot_classwork_answer_0".equals(tag)) {
            return new OtClassworkAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_classwork_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_OTCLASSWORKDETAIL: {
          if ("layout/ot_classwork_detail_0".equals(tag)) {
            return new OtClassworkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_classwork_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OTCLASSWORKHISTORY: {
          if ("layout/ot_classwork_history_0".equals(tag)) {
            return new OtClassworkHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_classwork_history is invalid. Received: " + tag);
        }
        case  LAYOUT_OTCLASSWORKQUESTIONTOP: {
          if ("layout/ot_classwork_question_top_0".equals(tag)) {
            return new OtClassworkQuestionTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_classwork_question_top is invalid. Received: " + tag);
        }
        case  LAYOUT_OTCOURSEWORKANSWER: {
          if ("layout/ot_coursework_answer_0".equals(tag)) {
            return new OtCourseworkAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_coursework_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_OTCOURSEWORKDETAIL: {
          if ("layout/ot_coursework_detail_0".equals(tag)) {
            return new OtCourseworkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_coursework_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OTEXAMSCOREDETAIL: {
          if ("layout/ot_exam_score_detail_0".equals(tag)) {
            return new OtExamScoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exam_score_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OTEXAMSCOREITEM: {
          if ("layout/ot_exam_score_item_0".equals(tag)) {
            return new OtExamScoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exam_score_item is invalid. Received: " + tag);
        }
        // The ot_exercise family, numbers 78 to 85, follows the same rule: one exact tag per case
        // and one binding class per tag.
        case  LAYOUT_OTEXERCISE: {
          if ("layout/ot_exercise_0".equals(tag)) {
            return new OtExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_OTEXERCISEANSWER: {
          if ("layout/ot_exercise_answer_0".equals(tag)) {
            return new OtExerciseAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exercise_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_OTEXERCISECOUNTDOWN: {
          if ("layout/ot_exercise_count_down_0".equals(tag)) {
            return new OtExerciseCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exercise_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_OTEXERCISEEXAMDETAIL: {
          if ("layout/ot_exercise_exam_detail_0".equals(tag)) {
            return new OtExerciseExamDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exercise_exam_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OTEXERCISEITEM: {
          if ("layout/ot_exercise_item_0".equals(tag)) {
            return new OtExerciseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exercise_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTEXERCISEQUESTIONTOP: {
          if ("layout/ot_exercise_question_top_0".equals(tag)) {
            return new OtExerciseQuestionTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exercise_question_top is invalid. Received: " + tag);
        }
        case  LAYOUT_OTEXERCISERIGHTWRONG: {
          if ("layout/ot_exercise_right_wrong_0".equals(tag)) {
            return new OtExerciseRightWrongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exercise_right_wrong is invalid. Received: " + tag);
        }
        case  LAYOUT_OTEXERCISETOPITEM: {
          if ("layout/ot_exercise_top_item_0".equals(tag)) {
            return new OtExerciseTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_exercise_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTONLINEEXAM: {
          if ("layout/ot_online_exam_0".equals(tag)) {
            return new OtOnlineExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_online_exam is invalid. Received: " + tag);
        }
        // ot_question is case 87. Tags of its longer-named relatives, such as
        // "layout/ot_question_blank_0", fail this equality and throw with "ot_question" in the
        // message.
        case  LAYOUT_OTQUESTION: {
          if ("layout/ot_question_0".equals(tag)) {
            return new OtQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONBLANK: {
          if ("layout/ot_question_blank_0".equals(tag)) {
            return new OtQuestionBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONBLANKROW: {
          if ("layout/ot_question_blank_row_0".equals(tag)) {
            return new OtQuestionBlankRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_blank_row is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONCHOICE: {
          if ("layout/ot_question_choice_0".equals(tag)) {
            return new OtQuestionChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONGROUP: {
          if ("layout/ot_question_group_0".equals(tag)) {
            return new OtQuestionGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_group is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONINPUT: {
          if ("layout/ot_question_input_0".equals(tag)) {
            return new OtQuestionInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_input is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONJUDGMENT: {
          if ("layout/ot_question_judgment_0".equals(tag)) {
            return new OtQuestionJudgmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_judgment is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONKEY: {
          if ("layout/ot_question_key_0".equals(tag)) {
            return new OtQuestionKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_key is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONOPERATION: {
          if ("layout/ot_question_operation_0".equals(tag)) {
            return new OtQuestionOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_operation is invalid. Received: " + tag);
        }
        // Options for several answers and for one answer are separate layouts, cases 96 and 97,
        // each with its own tag string and binding class.
        case  LAYOUT_OTQUESTIONOPTIONMULTIPLE: {
          if ("layout/ot_question_option_multiple_0".equals(tag)) {
            return new OtQuestionOptionMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_option_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONOPTIONSINGLE: {
          if ("layout/ot_question_option_single_0".equals(tag)) {
            return new OtQuestionOptionSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_option_single is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONRVNO: {
          if ("layout/ot_question_rv_no_0".equals(tag)) {
            return new OtQuestionRvNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_rv_no is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONSUBCHOICE: {
          if ("layout/ot_question_sub_choice_0".equals(tag)) {
            return new OtQuestionSubChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_sub_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONSUBINPUT: {
          if ("layout/ot_question_sub_input_0".equals(tag)) {
            return new OtQuestionSubInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_sub_input is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONSUBKEY: {
          if ("layout/ot_question_sub_key_0".equals(tag)) {
            return new OtQuestionSubKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_sub_key is invalid. Received: " + tag);
        }
        case  LAYOUT_OTQUESTIONSUBTITLE: {
          if ("layout/ot_question_sub_title_0".equals(tag)) {
            return new OtQuestionSubTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_sub_title is invalid. Received: " + tag);
        }
        // ot_question_title (103) and ot_question_sub_title (102) differ only by the sub_ part.
        // Each case accepts only its own full tag.
        case  LAYOUT_OTQUESTIONTITLE: {
          if ("layout/ot_question_title_0".equals(tag)) {
            return new OtQuestionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ot_question_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNIN: {
          if ("layout/sign_in_0".equals(tag)) {
            return new SignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEACCOUNTINFO: {
          if ("layout/update_account_info_0".equals(tag)) {
            return new UpdateAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_account_info is invalid. Received: " + tag);
        }
        // The last case, 106. Every branch above and this one ends in a return or a throw, so
        // control leaves the switch only when the internal number matches no case, which the table
        // never produces.
        case  LAYOUT_UPDATEUSERINFO: {
          if ("layout/update_user_info_0".equals(tag)) {
            return new UpdateUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the table, since every known id ends inside the
    // switch. Null here tells the caller this mapper has no binding for that layout.
    return null;
  }

  /**
   * The overload for a layout given as several root views. It returns null for a null or empty
   * array. For a known layout it reads the tag of the first view and throws if that tag is null.
   * Its switch has no cases, so no layout listed here is bound on this path, and a known layout
   * with a tagged first view also gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup, so an empty array returns null even for a known layout id,
    // and views[0] is never read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id-to-number lookup as the single-view overload. An id outside the table gives 0 and
    // skips to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the other views in the array are never
      // read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every internal number falls straight through. The tag is checked for
      // null above but never compared to a string on this path.
      switch(localizedLayoutId) {
      }
    }
    // Returned for an empty or null array, for an unknown layout id, and for any known id whose
    // first view has a non-null tag.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. For an exact tag string it returns the R.layout
   * id whose case expects that tag, and 0 otherwise. Example: "layout/crash_0" gives
   * R.layout.crash, while "layout/crash" or "crash_0" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null skips the map lookup, and with it the first-use initialization of
    // InnerLayoutIdLookup when no real tag has yet been asked for.
    if (tag == null) {
      return 0;
    }
    // The map returns null for an unknown tag. The null test comes before the value is unboxed to
    // int; unboxing null directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a variable id in InnerBrLookup. Only ids 0 and 1 are present.
   * SparseArray.get returns null for any other id, so 2 or -1 gives null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a new instance of the base adapters
   * mapper. The caller can consult that mapper as well as this one, and may change the returned
   * list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only when first read, which is the first
   * convertBrIdToString call. Class initialization by the JVM builds it once, even if several
   * threads make that first call together.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the two entries below. Keys are variable ids and values are their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is mapped to "_all" and id 1 to "searchHint". These are the only two ids
      // convertBrIdToString can turn into a non-null string.
      sKeys.put(0, "_all");
      sKeys.put(1, "searchHint");
    }
  }

  /**
   * Also a lazily built holder, first initialized by a getLayoutId call with a non-null tag. Its
   * keys must equal, character for character, the strings getDataBinder compares against, and its
   * values must be the same resource ids put into INTERNAL_LAYOUT_ID_LOOKUP. Then getLayoutId(tag)
   * gives an id that getDataBinder accepts for a view carrying that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keys are matched with String.equals and hashCode, so lookups are exact and
     * case-sensitive. The 106 passed in is an initial capacity hint for the 106 entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(106);

    static {
      // Round trip for this entry: getLayoutId("layout/app_start_0") returns R.layout.app_start.
      // getDataBinder with that id and a view carrying that tag returns AppStartBindingImpl.
      sKeys.put("layout/app_start_0", R.layout.app_start);
      sKeys.put("layout/assessment_score_0", R.layout.assessment_score);
      sKeys.put("layout/cast_screen_sign_0", R.layout.cast_screen_sign);
      sKeys.put("layout/change_pwd_0", R.layout.change_pwd);
      sKeys.put("layout/common_card_list_0", R.layout.common_card_list);
      sKeys.put("layout/common_consent_0", R.layout.common_consent);
      sKeys.put("layout/common_count_down_0", R.layout.common_count_down);
      sKeys.put("layout/common_gallery_viewer_0", R.layout.common_gallery_viewer);
      sKeys.put("layout/common_menu_0", R.layout.common_menu);
      sKeys.put("layout/common_page_list_0", R.layout.common_page_list);
      sKeys.put("layout/common_select_search_list_0", R.layout.common_select_search_list);
      sKeys.put("layout/common_sign_fail_dialog_0", R.layout.common_sign_fail_dialog);
      sKeys.put("layout/common_sign_result_0", R.layout.common_sign_result);
      sKeys.put("layout/common_sign_success_dialog_0", R.layout.common_sign_success_dialog);
      sKeys.put("layout/common_sticky_head_0", R.layout.common_sticky_head);
      sKeys.put("layout/common_sticky_head_expandable_0", R.layout.common_sticky_head_expandable);
      sKeys.put("layout/common_sticky_head_with_bar_0", R.layout.common_sticky_head_with_bar);
      sKeys.put("layout/common_trans_web_view_0", R.layout.common_trans_web_view);
      sKeys.put("layout/common_video_player_0", R.layout.common_video_player);
      sKeys.put("layout/common_web_view_0", R.layout.common_web_view);
      sKeys.put("layout/control_bottom_dialog_0", R.layout.control_bottom_dialog);
      sKeys.put("layout/control_center_confirm_dialog_0", R.layout.control_center_confirm_dialog);
      sKeys.put("layout/control_center_dialog_0", R.layout.control_center_dialog);
      sKeys.put("layout/course_score_detail_0", R.layout.course_score_detail);
      sKeys.put("layout/course_score_item_0", R.layout.course_score_item);
      sKeys.put("layout/course_table_0", R.layout.course_table);
      sKeys.put("layout/course_table_detail_rv_course_0", R.layout.course_table_detail_rv_course);
      sKeys.put("layout/course_table_segment_0", R.layout.course_table_segment);
      sKeys.put("layout/cq_quiz_record_0", R.layout.cq_quiz_record);
      sKeys.put("layout/crash_0", R.layout.crash);
      sKeys.put("layout/ep_organized_0", R.layout.ep_organized);
      sKeys.put("layout/exam_item_rv_data_0", R.layout.exam_item_rv_data);
      sKeys.put("layout/exam_item_rv_data_dtl_0", R.layout.exam_item_rv_data_dtl);
      sKeys.put("layout/exam_item_rv_title_0", R.layout.exam_item_rv_title);
      sKeys.put("layout/exp_score_detail_0", R.layout.exp_score_detail);
      sKeys.put("layout/exp_score_item_0", R.layout.exp_score_item);
      sKeys.put("layout/exp_score_rv_item_0", R.layout.exp_score_rv_item);
      sKeys.put("layout/guide_answer_question_jumping_0", R.layout.guide_answer_question_jumping);
      sKeys.put("layout/guide_answer_question_slipping_0", R.layout.guide_answer_question_slipping);
      sKeys.put("layout/include_load_error_0", R.layout.include_load_error);
      sKeys.put("layout/include_mine_info_0", R.layout.include_mine_info);
      sKeys.put("layout/include_multiple_audio_0", R.layout.include_multiple_audio);
      sKeys.put("layout/include_multiple_image_0", R.layout.include_multiple_image);
      sKeys.put("layout/include_no_data_0", R.layout.include_no_data);
      sKeys.put("layout/include_no_data_no_refresh_0", R.layout.include_no_data_no_refresh);
      sKeys.put("layout/include_no_data_single_line_0", R.layout.include_no_data_single_line);
      sKeys.put("layout/include_page_top_0", R.layout.include_page_top);
      sKeys.put("layout/include_search_item_0", R.layout.include_search_item);
      sKeys.put("layout/include_select_search_0", R.layout.include_select_search);
      sKeys.put("layout/include_semester_0", R.layout.include_semester);
      sKeys.put("layout/login_0", R.layout.login);
      sKeys.put("layout/login_scan_result_0", R.layout.login_scan_result);
      // getLayoutId("layout/main_0") yields R.layout.main. Internally that id maps to 53, whose
      // case expects this same string, so the two tables agree for main.
      sKeys.put("layout/main_0", R.layout.main);
      sKeys.put("layout/mc_ask_question_0", R.layout.mc_ask_question);
      sKeys.put("layout/mc_ask_question_edit_0", R.layout.mc_ask_question_edit);
      sKeys.put("layout/mc_ask_question_rv_common_0", R.layout.mc_ask_question_rv_common);
      sKeys.put("layout/mc_ask_question_rv_submit_0", R.layout.mc_ask_question_rv_submit);
      sKeys.put("layout/mc_course_detail_0", R.layout.mc_course_detail);
      sKeys.put("layout/mc_teach_unit_0", R.layout.mc_teach_unit);
      sKeys.put("layout/mc_teach_unit_rv_material_0", R.layout.mc_teach_unit_rv_material);
      sKeys.put("layout/mc_teach_unit_rv_unit_0", R.layout.mc_teach_unit_rv_unit);
      sKeys.put("layout/mime_rv_menu_0", R.layout.mime_rv_menu);
      // "layout/mine_0" and "layout/mime_rv_menu_0" are different keys, so each resolves to its
      // own layout id; there is no collision.
      sKeys.put("layout/mine_0", R.layout.mine);
      sKeys.put("layout/my_course_item_0", R.layout.my_course_item);
      sKeys.put("layout/my_message_0", R.layout.my_message);
      sKeys.put("layout/oc_detail_0", R.layout.oc_detail);
      sKeys.put("layout/oc_detail_rv_video_0", R.layout.oc_detail_rv_video);
      sKeys.put("layout/oc_rv_item_0", R.layout.oc_rv_item);
      sKeys.put("layout/ot_classwork_0", R.layout.ot_classwork);
      sKeys.put("layout/ot_classwork_answer_0", R.layout.ot_classwork_answer);
      sKeys.put("layout/ot_classwork_detail_0", R.layout.ot_classwork_detail);
      sKeys.put("layout/ot_classwork_history_0", R.layout.ot_classwork_history);
      sKeys.put("layout/ot_classwork_question_top_0", R.layout.ot_classwork_question_top);
      sKeys.put("layout/ot_coursework_answer_0", R.layout.ot_coursework_answer);
      sKeys.put("layout/ot_coursework_detail_0", R.layout.ot_coursework_detail);
      sKeys.put("layout/ot_exam_score_detail_0", R.layout.ot_exam_score_detail);
      sKeys.put("layout/ot_exam_score_item_0", R.layout.ot_exam_score_item);
      sKeys.put("layout/ot_exercise_0", R.layout.ot_exercise);
      sKeys.put("layout/ot_exercise_answer_0", R.layout.ot_exercise_answer);
      sKeys.put("layout/ot_exercise_count_down_0", R.layout.ot_exercise_count_down);
      sKeys.put("layout/ot_exercise_exam_detail_0", R.layout.ot_exercise_exam_detail);
      sKeys.put("layout/ot_exercise_item_0", R.layout.ot_exercise_item);
      sKeys.put("layout/ot_exercise_question_top_0", R.layout.ot_exercise_question_top);
      sKeys.put("layout/ot_exercise_right_wrong_0", R.layout.ot_exercise_right_wrong);
      sKeys.put("layout/ot_exercise_top_item_0", R.layout.ot_exercise_top_item);
      sKeys.put("layout/ot_online_exam_0", R.layout.ot_online_exam);
      // The key for ot_question is the short "layout/ot_question_0". Its relatives have longer
      // keys, and since the map matches whole strings, a lookup never returns a relative's id by
      // accident.
      sKeys.put("layout/ot_question_0", R.layout.ot_question);
      sKeys.put("layout/ot_question_blank_0", R.layout.ot_question_blank);
      sKeys.put("layout/ot_question_blank_row_0", R.layout.ot_question_blank_row);
      sKeys.put("layout/ot_question_choice_0", R.layout.ot_question_choice);
      sKeys.put("layout/ot_question_group_0", R.layout.ot_question_group);
      sKeys.put("layout/ot_question_input_0", R.layout.ot_question_input);
      sKeys.put("layout/ot_question_judgment_0", R.layout.ot_question_judgment);
      sKeys.put("layout/ot_question_key_0", R.layout.ot_question_key);
      sKeys.put("layout/ot_question_operation_0", R.layout.ot_question_operation);
      sKeys.put("layout/ot_question_option_multiple_0", R.layout.ot_question_option_multiple);
      sKeys.put("layout/ot_question_option_single_0", R.layout.ot_question_option_single);
      sKeys.put("layout/ot_question_rv_no_0", R.layout.ot_question_rv_no);
      sKeys.put("layout/ot_question_sub_choice_0", R.layout.ot_question_sub_choice);
      sKeys.put("layout/ot_question_sub_input_0", R.layout.ot_question_sub_input);
      sKeys.put("layout/ot_question_sub_key_0", R.layout.ot_question_sub_key);
      sKeys.put("layout/ot_question_sub_title_0", R.layout.ot_question_sub_title);
      sKeys.put("layout/ot_question_title_0", R.layout.ot_question_title);
      sKeys.put("layout/sign_in_0", R.layout.sign_in);
      sKeys.put("layout/update_account_info_0", R.layout.update_account_info);
      // The last of 106 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout
      // missing here would still bind through getDataBinder, but getLayoutId would return 0 for
      // its tag.
      sKeys.put("layout/update_user_info_0", R.layout.update_user_info);
    }
  }
}
