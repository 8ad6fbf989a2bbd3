/*
 * Turns layout resource ids into binding objects for the data binding library, and root-view tags
 * back into layout ids. getDataBinder maps a layout id through a static SparseIntArray to an
 * internal id from 1 to 206, reads the root view's tag, and passes both to one of five helpers
 * chosen by (internalId - 1) / 50. Each helper checks the tag against one exact string, then
 * constructs that layout's BindingImpl or throws. An overload taking a View[] builds only the two
 * bindings whose constructors accept an array, and getLayoutId reverses the mapping through a
 * HashMap keyed by the same tag strings. Every table is static and filled once at class
 * initialization.
 */
package ltd.deepblue.eip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ltd.deepblue.eip.databinding.ActivityAddFamilyMemberBindingImpl;
import ltd.deepblue.eip.databinding.ActivityEipEmailDetailsBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceRecyclerBinMultiSelectBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceMultiSelectBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceQrcodeScanBindingImpl;
import ltd.deepblue.eip.databinding.FragmentInvoiceManage4BindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceUploadBindingImpl;
import ltd.deepblue.eip.databinding.EipActivityMainBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceEditBindingImpl;
import ltd.deepblue.eip.databinding.ActivityAddPersonalMailBindingImpl;
import ltd.deepblue.eip.databinding.ActivityAliDepartmentAppBindingImpl;
import ltd.deepblue.eip.databinding.ActivityAlipayInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityAllTasksBindingImpl;
import ltd.deepblue.eip.databinding.ActivityAuthSettingBindingImpl;
import ltd.deepblue.eip.databinding.ActivityAutomaticTicketCollectionBindingImpl;
import ltd.deepblue.eip.databinding.ActivityBindPhoneBindingImpl;
import ltd.deepblue.eip.databinding.ActivityBrowserBindingImpl;
import ltd.deepblue.eip.databinding.ActivityChangeIspServiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityChangePasswordBindingImpl;
import ltd.deepblue.eip.databinding.ActivityCrawlInvoiceMailResultBindingImpl;
import ltd.deepblue.eip.databinding.ActivityCrawlOpenInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityCrawlResultBindingImpl;
import ltd.deepblue.eip.databinding.ActivityCrawlThirdPlatformGuideBindingImpl;
import ltd.deepblue.eip.databinding.ActivityCrawlThirdPlatformInvoiceResultBindingImpl;
import ltd.deepblue.eip.databinding.ActivityCrawlThirdPlatformInvoicesBindingImpl;
import ltd.deepblue.eip.databinding.ActivityCrawlThirdPlatformProcessBindingImpl;
import ltd.deepblue.eip.databinding.ActivityCreateFamilyBindingImpl;
import ltd.deepblue.eip.databinding.ActivityCreateInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityDevBindingImpl;
import ltd.deepblue.eip.databinding.ActivityEipMailBindingImpl;
import ltd.deepblue.eip.databinding.ActivityEipMailIntroduceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityEipWebviewBindingImpl;
import ltd.deepblue.eip.databinding.ActivityFamilyInvitationBindingImpl;
import ltd.deepblue.eip.databinding.ActivityFamilyInvoiceFolderBindingImpl;
import ltd.deepblue.eip.databinding.ActivityFamilyMemberListBindingImpl;
import ltd.deepblue.eip.databinding.ActivityFeeDescriptionBindingImpl;
import ltd.deepblue.eip.databinding.ActivityFeedbackBindingImpl;
import ltd.deepblue.eip.databinding.ActivityFolderEditBindingImpl;
import ltd.deepblue.eip.databinding.ActivityFolderEditNameBindingImpl;
import ltd.deepblue.eip.databinding.ActivityFuntionsMoreBindingImpl;
import ltd.deepblue.eip.databinding.ActivityGalleryBindingImpl;
import ltd.deepblue.eip.databinding.ActivityGuideBindingImpl;
import ltd.deepblue.eip.databinding.ActivityIntroductionPagerBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInviteBySelfBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInviteByWeChatBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceDetailBottomBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceDetailTopBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceExportBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceGrabingBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceMail2BindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoicePrintingBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleAddOrEditBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleChooseBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleDetailBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleListBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleRemarkBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceUploadByPdfBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceValidateBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoiceValidateDetailBindingImpl;
import ltd.deepblue.eip.databinding.ActivityInvoicesManageBindingImpl;
import ltd.deepblue.eip.databinding.ActivityJoinEnterpriseBindingImpl;
import ltd.deepblue.eip.databinding.ActivityLoginBindingImpl;
import ltd.deepblue.eip.databinding.ActivityLogoffApplyBindingImpl;
import ltd.deepblue.eip.databinding.ActivityLogoffConditionBindingImpl;
import ltd.deepblue.eip.databinding.ActivityLogoffConfirmBindingImpl;
import ltd.deepblue.eip.databinding.ActivityMailboxSettingBindingImpl;
import ltd.deepblue.eip.databinding.ActivityManualInspectionInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityMedalDetailBindingImpl;
import ltd.deepblue.eip.databinding.ActivityMessageListBindingImpl;
import ltd.deepblue.eip.databinding.ActivityMyMedalBindingImpl;
import ltd.deepblue.eip.databinding.ActivityMemberInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityMemberInvoiceHistBindingImpl;
import ltd.deepblue.eip.databinding.ActivityMemberShipBindingImpl;
import ltd.deepblue.eip.databinding.ActivityMyTaoCanBindingImpl;
import ltd.deepblue.eip.databinding.ActivityPackageDetailBindingImpl;
import ltd.deepblue.eip.databinding.ActivityNewInvoiceDetails1BindingImpl;
import ltd.deepblue.eip.databinding.ActivityNewInvoiceDetailsBindingImpl;
import ltd.deepblue.eip.databinding.ActivityNewResultForCollectionBindingImpl;
import ltd.deepblue.eip.databinding.ActivityNewSettingReceiveInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityNewsBindingImpl;
import ltd.deepblue.eip.databinding.ActivityOpenFileTipsBindingImpl;
import ltd.deepblue.eip.databinding.ActivityOpenInvoiceSuccessBindingImpl;
import ltd.deepblue.eip.databinding.ActivityPersonalMailListBindingImpl;
import ltd.deepblue.eip.databinding.ActivityPictureDetailBindingImpl;
import ltd.deepblue.eip.databinding.ActivityPreviewInvoicePrintingBindingImpl;
import ltd.deepblue.eip.databinding.ActivityQrcodeScanBindingImpl;
import ltd.deepblue.eip.databinding.ActivityReceiveInvoicesBindingImpl;
import ltd.deepblue.eip.databinding.ActivityRecycleBin1BindingImpl;
import ltd.deepblue.eip.databinding.ActivityRecycleBinSearchBindingImpl;
import ltd.deepblue.eip.databinding.ActivityRegisterBindingImpl;
import ltd.deepblue.eip.databinding.ActivityRegisterEmailBindingImpl;
import ltd.deepblue.eip.databinding.ActivityRegisterSuccessNewBindingImpl;
import ltd.deepblue.eip.databinding.ActivityReimbursementManufacturersListBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySafeSettingBindingImpl;
import ltd.deepblue.eip.databinding.ActivityScannedInvoiceDetailsBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySdkLoginBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySearch1BindingImpl;
import ltd.deepblue.eip.databinding.ActivitySearch2BindingImpl;
import ltd.deepblue.eip.databinding.ActivitySecureMailBoxBindPhoneBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySecureMailBoxOpenBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySecureMailBoxRealBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySecureMailBoxSetBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySelectPdfBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySelectPicturePreviewBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySetPasswordBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySettingBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySettingReceiveInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySettingUnbindReceiveInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityShareEipFriendBindingImpl;
import ltd.deepblue.eip.databinding.ActivityShareHistoryBindingImpl;
import ltd.deepblue.eip.databinding.ActivityShareHistoryInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivitySmsinvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ActivityTaskPhotoBindingImpl;
import ltd.deepblue.eip.databinding.ActivityTaxMomentBindingImpl;
import ltd.deepblue.eip.databinding.ActivityThirdPlatformCrawlOrOpenGuideBindingImpl;
import ltd.deepblue.eip.databinding.ActivityUserInfoBindingImpl;
import ltd.deepblue.eip.databinding.ActivityVideoDetailBindingImpl;
import ltd.deepblue.eip.databinding.ActivityWebBindingImpl;
import ltd.deepblue.eip.databinding.ActivityWebThirdBindingImpl;
import ltd.deepblue.eip.databinding.DialogShareInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.DialogShareInvoicePrintFileBindingImpl;
import ltd.deepblue.eip.databinding.EipActivityAddFirstInvoiceTitleBindingImpl;
import ltd.deepblue.eip.databinding.EipFragmentFamilyFolderInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.EipFragmentFamilyInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.EipFragmentFamilyMemberInvoicesFolderBindingImpl;
import ltd.deepblue.eip.databinding.FragmentCameraBindingImpl;
import ltd.deepblue.eip.databinding.FragmentHome3BindingImpl;
import ltd.deepblue.eip.databinding.FragmentHomeReimburseBindingImpl;
import ltd.deepblue.eip.databinding.FragmentHomeTabBindingImpl;
import ltd.deepblue.eip.databinding.FragmentInvoiceFolderBindingImpl;
import ltd.deepblue.eip.databinding.FragmentInvoiceManage2BindingImpl;
import ltd.deepblue.eip.databinding.FragmentNoLoginBindingImpl;
import ltd.deepblue.eip.databinding.FragmentPersonalIncomeTaxBindingImpl;
import ltd.deepblue.eip.databinding.FragmentReceiptBindingImpl;
import ltd.deepblue.eip.databinding.FragmentReimburseBindingImpl;
import ltd.deepblue.eip.databinding.FragmentReimburseUploadBindingImpl;
import ltd.deepblue.eip.databinding.FragmentReviceInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.FragmentServiceBindingImpl;
import ltd.deepblue.eip.databinding.ItemActivityNewsRecyclerviewNewsBindingImpl;
import ltd.deepblue.eip.databinding.ItemActivityShareHistoryRecyclerviewItemBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewBannerBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewCardEmailGroupBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewFocusButtonGroupBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewFocusButtonGroupDarkBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewFocusButtonGroupDarkNobackgroundBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewFocusButtonGroupItemBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewHotMomentGroupItemBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewHotMomentGroupReycyclerBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewHotRecommendGroupBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewInformationBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewInvoiceButtonGroupBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewMessageBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewMessageSummaryGroupBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeGrid2BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeGridBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeGridPaddingBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeGridPaddingBottomBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeSpacing1BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeSpacing2BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeSpacing3BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeSpacingBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeTab1BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewNativeTabBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewPicture1BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewPicture2BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewPictureBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewPicturePictureBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewRecommendGroup2BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewRecommendGroupBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewRobotGroupBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewTable2BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewTableBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewTaxButtonGroup2BindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewTaxButtonGroupBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentHomeRecyclerviewVideoBindingImpl;
import ltd.deepblue.eip.databinding.ItemFragmentReceiveInvoiceRecyclerviewBindingImpl;
import ltd.deepblue.eip.databinding.ItemInvoiceManageFilterResetBindingImpl;
import ltd.deepblue.eip.databinding.ItemInvoiceTitleDetailBindingImpl;
import ltd.deepblue.eip.databinding.ItemPictureDetailRecyclerviewContentTextBindingImpl;
import ltd.deepblue.eip.databinding.ItemPictureDetailRecyclerviewPictureBindingImpl;
import ltd.deepblue.eip.databinding.ItemPictureDetailRecyclerviewTitleBindingImpl;
import ltd.deepblue.eip.databinding.ItemPictureDetailRecyclerviewUserInfoBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewEipMailAttachmentBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewEipMailBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewFolderEditBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewFolderMenuBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewInvoice2BindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewInvoiceGroupMonthBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewInvoiceMultiBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewInvoicePrintMultiBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewMailInvoiceBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewPrintListBindingImpl;
import ltd.deepblue.eip.databinding.ItemRecyclerviewSmsInvoiceGroupBindingImpl;
import ltd.deepblue.eip.databinding.LayoutCameraBottomBindingImpl;
import ltd.deepblue.eip.databinding.LayoutShowcasePhotoMultipleBindingImpl;
import ltd.deepblue.eip.databinding.LayoutShowcasePhotoSampleBindingImpl;
import ltd.deepblue.eip.databinding.LayoutShowcasePhotoSwitchBindingImpl;
import ltd.deepblue.eip.databinding.LayoutTicketErrorBindingImpl;
import ltd.deepblue.eip.databinding.LayoutTicketNormalBindingImpl;
import ltd.deepblue.eip.databinding.ViewAliTopbarSearch1BindingImpl;
import ltd.deepblue.eip.databinding.ViewAliTopbarSearch3BindingImpl;
import ltd.deepblue.eip.databinding.ViewAliTopbarSearch4BindingImpl;
import ltd.deepblue.eip.databinding.ViewAliTopbarSearch5BindingImpl;
import ltd.deepblue.eip.databinding.ViewLogoffConditionBindingImpl;

/**
 * Has no instance fields: everything it reads lives in static tables, so any number of instances
 * behave the same and each call depends only on its arguments and the view's tag. The overridden
 * lookups do not depend on one another, and none needs another to have run first. The only
 * ordering rule is the one Java enforces itself, that a static initializer finishes before its
 * table is first read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 206 with no gaps. 0 is left unused because an unmapped lookup
   * returns 0. The value of each constant also decides which helper handles it, through
   * (internalId - 1) / 50, so renumbering moves cases between the helper methods.
   */
  private static final int LAYOUT_ACTIVITYADDFAMILYMEMBER = 1;

  /**
   * Every LAYOUT_ constant is a compile-time constant, which is what lets it serve as a case label
   * in the helper switches. Its numeric value is the only link between the static lookup table,
   * which stores it, and the switch that later matches it. The names play no part at run time, so
   * renaming a constant changes nothing, while changing its number changes both which case matches
   * and which helper must hold that case.
   */
  private static final int LAYOUT_ACTIVITYADDPERSONALMAIL = 2;

  private static final int LAYOUT_ACTIVITYALIDEPARTMENTAPP = 3;

  private static final int LAYOUT_ACTIVITYALIPAYINVOICE = 4;

  private static final int LAYOUT_ACTIVITYALLTASKS = 5;

  private static final int LAYOUT_ACTIVITYAUTHSETTING = 6;

  private static final int LAYOUT_ACTIVITYAUTOMATICTICKETCOLLECTION = 7;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 8;

  private static final int LAYOUT_ACTIVITYBROWSER = 9;

  private static final int LAYOUT_ACTIVITYCHANGEISPSERVICE = 10;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYCRAWLINVOICEMAILRESULT = 12;

  private static final int LAYOUT_ACTIVITYCRAWLOPENINVOICE = 13;

  private static final int LAYOUT_ACTIVITYCRAWLRESULT = 14;

  private static final int LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMGUIDE = 15;

  private static final int LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMINVOICERESULT = 16;

  private static final int LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMINVOICES = 17;

  private static final int LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMPROCESS = 18;

  private static final int LAYOUT_ACTIVITYCREATEFAMILY = 19;

  private static final int LAYOUT_ACTIVITYCREATEINVOICE = 20;

  private static final int LAYOUT_ACTIVITYDEV = 21;

  /**
   * The layout name for this id has a double underscore where the constant has none. It sorts
   * before activity_eip_email_details because an underscore comes before the letter e in ASCII.
   * Across ids 1 to 201 the numbering follows the ASCII order of the layout names, so the next id
   * in a helper is usually the next layout alphabetically.
   */
  private static final int LAYOUT_ACTIVITYEIPMAILINTRODUCE = 22;

  private static final int LAYOUT_ACTIVITYEIPEMAILDETAILS = 23;

  private static final int LAYOUT_ACTIVITYEIPMAIL = 24;

  private static final int LAYOUT_ACTIVITYEIPWEBVIEW = 25;

  private static final int LAYOUT_ACTIVITYFAMILYINVITATION = 26;

  private static final int LAYOUT_ACTIVITYFAMILYINVOICEFOLDER = 27;

  private static final int LAYOUT_ACTIVITYFAMILYMEMBERLIST = 28;

  private static final int LAYOUT_ACTIVITYFEEDESCRIPTION = 29;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 30;

  private static final int LAYOUT_ACTIVITYFOLDEREDIT = 31;

  private static final int LAYOUT_ACTIVITYFOLDEREDITNAME = 32;

  private static final int LAYOUT_ACTIVITYFUNTIONSMORE = 33;

  private static final int LAYOUT_ACTIVITYGALLERY = 34;

  private static final int LAYOUT_ACTIVITYGUIDE = 35;

  private static final int LAYOUT_ACTIVITYINTRODUCTIONPAGER = 36;

  private static final int LAYOUT_ACTIVITYINVITEBYSELF = 37;

  private static final int LAYOUT_ACTIVITYINVITEBYWECHAT = 38;

  /**
   * One of only two ids that the View[] overload of getDataBinder also handles. Its binding class
   * is built from an array of root views in both overloads: here from the array passed in, and on
   * the single-view path from a one-element array wrapped around the lone view.
   */
  private static final int LAYOUT_ACTIVITYINVOICEDETAILBOTTOM = 39;

  /**
   * Pairs with id 39 as the other layout whose binding takes a View[]. Both fall in the 1 to 50
   * range, so the single-view path reaches them through internalGetViewDataBinding0. The array
   * path switches on them directly and never does the range arithmetic.
   */
  private static final int LAYOUT_ACTIVITYINVOICEDETAILTOP = 40;

  private static final int LAYOUT_ACTIVITYINVOICEEDIT = 41;

  private static final int LAYOUT_ACTIVITYINVOICEEXPORT = 42;

  private static final int LAYOUT_ACTIVITYINVOICEGRABING = 43;

  private static final int LAYOUT_ACTIVITYINVOICEMAIL2 = 44;

  private static final int LAYOUT_ACTIVITYINVOICEMULTISELECT = 45;

  private static final int LAYOUT_ACTIVITYINVOICEPRINTING = 46;

  private static final int LAYOUT_ACTIVITYINVOICEQRCODESCAN = 47;

  private static final int LAYOUT_ACTIVITYINVOICERECYCLERBINMULTISELECT = 48;

  private static final int LAYOUT_ACTIVITYINVOICETITLEADDOREDIT = 49;

  /**
   * The highest id internalGetViewDataBinding0 can receive, because (50 - 1) / 50 = 49 / 50 = 0 in
   * integer division. The next id, 51, gives 50 / 50 = 1 and moves to the next helper. This is why
   * the subtraction of 1 comes before the division in the dispatch.
   */
  private static final int LAYOUT_ACTIVITYINVOICETITLECHOOSE = 50;

  /**
   * First id routed to internalGetViewDataBinding1. Without the minus one in the dispatch, 50
   * would give 50 / 50 = 1 and be sent here, where it has no case, so every layout at a multiple
   * of 50 would come back as null. Ids 1 to 49 would be unaffected, which is what makes such a
   * shift hard to notice.
   */
  private static final int LAYOUT_ACTIVITYINVOICETITLEDETAIL = 51;

  private static final int LAYOUT_ACTIVITYINVOICETITLELIST = 52;

  private static final int LAYOUT_ACTIVITYINVOICETITLEREMARK = 53;

  private static final int LAYOUT_ACTIVITYINVOICEUPLOAD = 54;

  private static final int LAYOUT_ACTIVITYINVOICEUPLOADBYPDF = 55;

  private static final int LAYOUT_ACTIVITYINVOICEVALIDATE = 56;

  private static final int LAYOUT_ACTIVITYINVOICEVALIDATEDETAIL = 57;

  private static final int LAYOUT_ACTIVITYINVOICESMANAGE = 58;

  private static final int LAYOUT_ACTIVITYJOINENTERPRISE = 59;

  private static final int LAYOUT_ACTIVITYLOGIN = 60;

  private static final int LAYOUT_ACTIVITYLOGOFFAPPLY = 61;

  private static final int LAYOUT_ACTIVITYLOGOFFCONDITION = 62;

  private static final int LAYOUT_ACTIVITYLOGOFFCONFIRM = 63;

  private static final int LAYOUT_ACTIVITYMAILBOXSETTING = 64;

  private static final int LAYOUT_ACTIVITYMANUALINSPECTIONINVOICE = 65;

  private static final int LAYOUT_ACTIVITYMEDALDETAIL = 66;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 67;

  private static final int LAYOUT_ACTIVITYMYMEDAL = 68;

  private static final int LAYOUT_ACTIVITYNEWINVOICEDETAILS = 69;

  private static final int LAYOUT_ACTIVITYNEWINVOICEDETAILS1 = 70;

  private static final int LAYOUT_ACTIVITYNEWRESULTFORCOLLECTION = 71;

  private static final int LAYOUT_ACTIVITYNEWSETTINGRECEIVEINVOICE = 72;

  private static final int LAYOUT_ACTIVITYNEWS = 73;

  private static final int LAYOUT_ACTIVITYOPENFILETIPS = 74;

  private static final int LAYOUT_ACTIVITYOPENINVOICESUCCESS = 75;

  private static final int LAYOUT_ACTIVITYPERSONALMAILLIST = 76;

  private static final int LAYOUT_ACTIVITYPICTUREDETAIL = 77;

  private static final int LAYOUT_ACTIVITYPREVIEWINVOICEPRINTING = 78;

  private static final int LAYOUT_ACTIVITYQRCODESCAN = 79;

  private static final int LAYOUT_ACTIVITYRECEIVEINVOICES = 80;

  private static final int LAYOUT_ACTIVITYRECYCLEBIN1 = 81;

  private static final int LAYOUT_ACTIVITYRECYCLEBINSEARCH = 82;

  private static final int LAYOUT_ACTIVITYREGISTER = 83;

  private static final int LAYOUT_ACTIVITYREGISTEREMAIL = 84;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESSNEW = 85;

  private static final int LAYOUT_ACTIVITYREIMBURSEMENTMANUFACTURERSLIST = 86;

  private static final int LAYOUT_ACTIVITYSAFESETTING = 87;

  private static final int LAYOUT_ACTIVITYSCANNEDINVOICEDETAILS = 88;

  private static final int LAYOUT_ACTIVITYSDKLOGIN = 89;

  private static final int LAYOUT_ACTIVITYSEARCH1 = 90;

  private static final int LAYOUT_ACTIVITYSEARCH2 = 91;

  private static final int LAYOUT_ACTIVITYSECUREMAILBOXBINDPHONE = 92;

  private static final int LAYOUT_ACTIVITYSECUREMAILBOXOPEN = 93;

  private static final int LAYOUT_ACTIVITYSECUREMAILBOXREAL = 94;

  private static final int LAYOUT_ACTIVITYSECUREMAILBOXSET = 95;

  private static final int LAYOUT_ACTIVITYSELECTPDF = 96;

  private static final int LAYOUT_ACTIVITYSELECTPICTUREPREVIEW = 97;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 98;

  private static final int LAYOUT_ACTIVITYSETTING = 99;

  private static final int LAYOUT_ACTIVITYSETTINGRECEIVEINVOICE = 100;

  private static final int LAYOUT_ACTIVITYSETTINGUNBINDRECEIVEINVOICE = 101;

  private static final int LAYOUT_ACTIVITYSHAREEIPFRIEND = 102;

  private static final int LAYOUT_ACTIVITYSHAREHISTORY = 103;

  private static final int LAYOUT_ACTIVITYSHAREHISTORYINVOICE = 104;

  private static final int LAYOUT_ACTIVITYSMSINVOICE = 105;

  private static final int LAYOUT_ACTIVITYTASKPHOTO = 106;

  private static final int LAYOUT_ACTIVITYTAXMOMENT = 107;

  private static final int LAYOUT_ACTIVITYTHIRDPLATFORMCRAWLOROPENGUIDE = 108;

  private static final int LAYOUT_ACTIVITYUSERINFO = 109;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 110;

  private static final int LAYOUT_ACTIVITYWEB = 111;

  private static final int LAYOUT_ACTIVITYWEBTHIRD = 112;

  /**
   * Dialog layouts share one numbering with activity, fragment, item and view layouts. The mapper
   * treats every kind of layout alike, keyed only on its resource id and its root tag, and never
   * on what hosts the view.
   */
  private static final int LAYOUT_DIALOGSHAREINVOICE = 113;

  private static final int LAYOUT_DIALOGSHAREINVOICEPRINTFILE = 114;

  private static final int LAYOUT_EIPACTIVITYADDFIRSTINVOICETITLE = 115;

  private static final int LAYOUT_EIPACTIVITYMAIN = 116;

  private static final int LAYOUT_EIPFRAGMENTFAMILYFOLDERINVOICE = 117;

  private static final int LAYOUT_EIPFRAGMENTFAMILYINVOICE = 118;

  private static final int LAYOUT_EIPFRAGMENTFAMILYMEMBERINVOICESFOLDER = 119;

  private static final int LAYOUT_FRAGMENTCAMERA = 120;

  private static final int LAYOUT_FRAGMENTHOME3 = 121;

  private static final int LAYOUT_FRAGMENTHOMEREIMBURSE = 122;

  private static final int LAYOUT_FRAGMENTHOMETAB = 123;

  private static final int LAYOUT_FRAGMENTINVOICEFOLDER = 124;

  private static final int LAYOUT_FRAGMENTINVOICEMANAGE2 = 125;

  private static final int LAYOUT_FRAGMENTINVOICEMANAGE4 = 126;

  private static final int LAYOUT_FRAGMENTNOLOGIN = 127;

  private static final int LAYOUT_FRAGMENTPERSONALINCOMETAX = 128;

  private static final int LAYOUT_FRAGMENTRECEIPT = 129;

  private static final int LAYOUT_FRAGMENTREIMBURSE = 130;

  private static final int LAYOUT_FRAGMENTREIMBURSEUPLOAD = 131;

  private static final int LAYOUT_FRAGMENTREVICEINVOICE = 132;

  private static final int LAYOUT_FRAGMENTSERVICE = 133;

  private static final int LAYOUT_ITEMACTIVITYNEWSRECYCLERVIEWNEWS = 134;

  private static final int LAYOUT_ITEMACTIVITYSHAREHISTORYRECYCLERVIEWITEM = 135;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWBANNER = 136;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWCARDEMAILGROUP = 137;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUP = 138;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUPDARK = 139;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUPDARKNOBACKGROUND = 140;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUPITEM = 141;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWHOTMOMENTGROUPITEM = 142;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWHOTMOMENTGROUPREYCYCLER = 143;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWHOTRECOMMENDGROUP = 144;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWINFORMATION = 145;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWINVOICE = 146;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWINVOICEBUTTONGROUP = 147;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWMESSAGE = 148;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWMESSAGESUMMARYGROUP = 149;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRID = 150;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRID2 = 151;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRIDPADDING = 152;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRIDPADDINGBOTTOM = 153;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING = 154;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING1 = 155;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING2 = 156;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING3 = 157;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVETAB = 158;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVETAB1 = 159;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTURE = 160;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTURE1 = 161;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTURE2 = 162;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTUREPICTURE = 163;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWRECOMMENDGROUP = 164;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWRECOMMENDGROUP2 = 165;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWROBOTGROUP = 166;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTABLE = 167;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTABLE2 = 168;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTAXBUTTONGROUP = 169;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTAXBUTTONGROUP2 = 170;

  private static final int LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWVIDEO = 171;

  private static final int LAYOUT_ITEMFRAGMENTRECEIVEINVOICERECYCLERVIEW = 172;

  private static final int LAYOUT_ITEMINVOICEMANAGEFILTERRESET = 173;

  private static final int LAYOUT_ITEMINVOICETITLEDETAIL = 174;

  private static final int LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWCONTENTTEXT = 175;

  private static final int LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWPICTURE = 176;

  private static final int LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWTITLE = 177;

  private static final int LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWUSERINFO = 178;

  private static final int LAYOUT_ITEMRECYCLERVIEWEIPMAIL = 179;

  private static final int LAYOUT_ITEMRECYCLERVIEWEIPMAILATTACHMENT = 180;

  private static final int LAYOUT_ITEMRECYCLERVIEWFOLDEREDIT = 181;

  private static final int LAYOUT_ITEMRECYCLERVIEWFOLDERMENU = 182;

  private static final int LAYOUT_ITEMRECYCLERVIEWINVOICE = 183;

  private static final int LAYOUT_ITEMRECYCLERVIEWINVOICE2 = 184;

  private static final int LAYOUT_ITEMRECYCLERVIEWINVOICEGROUPMONTH = 185;

  private static final int LAYOUT_ITEMRECYCLERVIEWINVOICEMULTI = 186;

  private static final int LAYOUT_ITEMRECYCLERVIEWINVOICEPRINTMULTI = 187;

  private static final int LAYOUT_ITEMRECYCLERVIEWMAILINVOICE = 188;

  private static final int LAYOUT_ITEMRECYCLERVIEWPRINTLIST = 189;

  private static final int LAYOUT_ITEMRECYCLERVIEWSMSINVOICEGROUP = 190;

  private static final int LAYOUT_LAYOUTCAMERABOTTOM = 191;

  private static final int LAYOUT_LAYOUTSHOWCASEPHOTOMULTIPLE = 192;

  private static final int LAYOUT_LAYOUTSHOWCASEPHOTOSAMPLE = 193;

  private static final int LAYOUT_LAYOUTSHOWCASEPHOTOSWITCH = 194;

  private static final int LAYOUT_LAYOUTTICKETERROR = 195;

  private static final int LAYOUT_LAYOUTTICKETNORMAL = 196;

  private static final int LAYOUT_VIEWALITOPBARSEARCH1 = 197;

  private static final int LAYOUT_VIEWALITOPBARSEARCH3 = 198;

  private static final int LAYOUT_VIEWALITOPBARSEARCH4 = 199;

  private static final int LAYOUT_VIEWALITOPBARSEARCH5 = 200;

  /**
   * The first id in internalGetViewDataBinding4's range, since (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_VIEWLOGOFFCONDITION = 201;

  /**
   * The membership screens' layouts, added after the others (ids 202 to 206) so that no id above
   * moves; they are in internalGetViewDataBinding4's range too.
   */
  private static final int LAYOUT_ACTIVITYMEMBERINVOICE = 202;

  private static final int LAYOUT_ACTIVITYMEMBERINVOICEHIST = 203;

  private static final int LAYOUT_ACTIVITYMEMBERSHIP = 204;

  private static final int LAYOUT_ACTIVITYMYTAOCAN = 205;

  private static final int LAYOUT_ACTIVITYPACKAGEDETAIL = 206;

  /**
   * Maps R.layout ids to the internal ids above. The capacity of 206 equals the number of puts in
   * the static block, so filling it needs no growth. An id that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(206);

  static {
    // R.layout values come from the resource build and need not be contiguous, and this block
    // translates each one into 1 to 206. Put order does not matter, since SparseIntArray keeps its
    // keys sorted. A repeated key would replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_family_member, LAYOUT_ACTIVITYADDFAMILYMEMBER);
    // Each put pairs an R.layout field with the matching constant. The key is whatever value the
    // resource build assigned to that layout, while the internal id on the right is fixed in this
    // file, so the table is the one place where the two numbering schemes meet.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_personal_mail, LAYOUT_ACTIVITYADDPERSONALMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ali_department_app, LAYOUT_ACTIVITYALIDEPARTMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alipay_invoice, LAYOUT_ACTIVITYALIPAYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_tasks, LAYOUT_ACTIVITYALLTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_setting, LAYOUT_ACTIVITYAUTHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_automatic_ticket_collection, LAYOUT_ACTIVITYAUTOMATICTICKETCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_isp_service, LAYOUT_ACTIVITYCHANGEISPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crawl_invoice_mail_result, LAYOUT_ACTIVITYCRAWLINVOICEMAILRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crawl_open_invoice, LAYOUT_ACTIVITYCRAWLOPENINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crawl_result, LAYOUT_ACTIVITYCRAWLRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crawl_third_platform_guide, LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crawl_third_platform_invoice_result, LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMINVOICERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crawl_third_platform_invoices, LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crawl_third_platform_process, LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_family, LAYOUT_ACTIVITYCREATEFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_invoice, LAYOUT_ACTIVITYCREATEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev, LAYOUT_ACTIVITYDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eip__mail_introduce, LAYOUT_ACTIVITYEIPMAILINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eip_email_details, LAYOUT_ACTIVITYEIPEMAILDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eip_mail, LAYOUT_ACTIVITYEIPMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eip_webview, LAYOUT_ACTIVITYEIPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_invitation, LAYOUT_ACTIVITYFAMILYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_invoice_folder, LAYOUT_ACTIVITYFAMILYINVOICEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_member_list, LAYOUT_ACTIVITYFAMILYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fee_description, LAYOUT_ACTIVITYFEEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder_edit, LAYOUT_ACTIVITYFOLDEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder_edit_name, LAYOUT_ACTIVITYFOLDEREDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_funtions_more, LAYOUT_ACTIVITYFUNTIONSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction_pager, LAYOUT_ACTIVITYINTRODUCTIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_by_self, LAYOUT_ACTIVITYINVITEBYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_by_we_chat, LAYOUT_ACTIVITYINVITEBYWECHAT);
    // Maps activity_invoice_detail_bottom to 39. Both getDataBinder overloads read this same
    // entry, so the array path and the single-view path agree on the internal id before their
    // separate switches run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail_bottom, LAYOUT_ACTIVITYINVOICEDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail_top, LAYOUT_ACTIVITYINVOICEDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_edit, LAYOUT_ACTIVITYINVOICEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_export, LAYOUT_ACTIVITYINVOICEEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_grabing, LAYOUT_ACTIVITYINVOICEGRABING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_mail2, LAYOUT_ACTIVITYINVOICEMAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_multi_select, LAYOUT_ACTIVITYINVOICEMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_printing, LAYOUT_ACTIVITYINVOICEPRINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_qrcode_scan, LAYOUT_ACTIVITYINVOICEQRCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_recycler_bin_multi_select, LAYOUT_ACTIVITYINVOICERECYCLERBINMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_title_add_or_edit, LAYOUT_ACTIVITYINVOICETITLEADDOREDIT);
    // Last entry whose value lands in internalGetViewDataBinding0's range: 50 gives method index
    // 0. The put on the next line maps to 51 and therefore to a different helper, even though the
    // two layouts differ only in the last word of their names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_title_choose, LAYOUT_ACTIVITYINVOICETITLECHOOSE);
    // From this put on, values start at 51, so lookups for these layouts reach
    // internalGetViewDataBinding1. The order of puts is irrelevant to SparseIntArray, but in this
    // block it mirrors the order of the constants, which makes a missed or doubled entry easier to
    // spot when comparing the two lists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_title_detail, LAYOUT_ACTIVITYINVOICETITLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_title_list, LAYOUT_ACTIVITYINVOICETITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_title_remark, LAYOUT_ACTIVITYINVOICETITLEREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_upload, LAYOUT_ACTIVITYINVOICEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_upload_by_pdf, LAYOUT_ACTIVITYINVOICEUPLOADBYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_validate, LAYOUT_ACTIVITYINVOICEVALIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_validate_detail, LAYOUT_ACTIVITYINVOICEVALIDATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoices_manage, LAYOUT_ACTIVITYINVOICESMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_enterprise, LAYOUT_ACTIVITYJOINENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff_apply, LAYOUT_ACTIVITYLOGOFFAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff_condition, LAYOUT_ACTIVITYLOGOFFCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff_confirm, LAYOUT_ACTIVITYLOGOFFCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mailbox_setting, LAYOUT_ACTIVITYMAILBOXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_inspection_invoice, LAYOUT_ACTIVITYMANUALINSPECTIONINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_medal, LAYOUT_ACTIVITYMYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_invoice_details, LAYOUT_ACTIVITYNEWINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_invoice_details1, LAYOUT_ACTIVITYNEWINVOICEDETAILS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_result_for_collection, LAYOUT_ACTIVITYNEWRESULTFORCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_setting_receive_invoice, LAYOUT_ACTIVITYNEWSETTINGRECEIVEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_file_tips, LAYOUT_ACTIVITYOPENFILETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_invoice_success, LAYOUT_ACTIVITYOPENINVOICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_mail_list, LAYOUT_ACTIVITYPERSONALMAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_detail, LAYOUT_ACTIVITYPICTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_invoice_printing, LAYOUT_ACTIVITYPREVIEWINVOICEPRINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_scan, LAYOUT_ACTIVITYQRCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_invoices, LAYOUT_ACTIVITYRECEIVEINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_bin1, LAYOUT_ACTIVITYRECYCLEBIN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_bin_search, LAYOUT_ACTIVITYRECYCLEBINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_email, LAYOUT_ACTIVITYREGISTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success_new, LAYOUT_ACTIVITYREGISTERSUCCESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reimbursement_manufacturers_list, LAYOUT_ACTIVITYREIMBURSEMENTMANUFACTURERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe_setting, LAYOUT_ACTIVITYSAFESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanned_invoice_details, LAYOUT_ACTIVITYSCANNEDINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sdk_login, LAYOUT_ACTIVITYSDKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search1, LAYOUT_ACTIVITYSEARCH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search2, LAYOUT_ACTIVITYSEARCH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secure_mail_box_bind_phone, LAYOUT_ACTIVITYSECUREMAILBOXBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secure_mail_box_open, LAYOUT_ACTIVITYSECUREMAILBOXOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secure_mail_box_real, LAYOUT_ACTIVITYSECUREMAILBOXREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secure_mail_box_set, LAYOUT_ACTIVITYSECUREMAILBOXSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pdf, LAYOUT_ACTIVITYSELECTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_picture_preview, LAYOUT_ACTIVITYSELECTPICTUREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    // Maps to 100, the highest id handled by internalGetViewDataBinding1, since (100 - 1) / 50 =
    // 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_receive_invoice, LAYOUT_ACTIVITYSETTINGRECEIVEINVOICE);
    // Maps to 101: (101 - 1) / 50 = 2, so this layout's binding is built by
    // internalGetViewDataBinding2 even though its name shares a long prefix with the layout on the
    // line above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_unbind_receive_invoice, LAYOUT_ACTIVITYSETTINGUNBINDRECEIVEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_eip_friend, LAYOUT_ACTIVITYSHAREEIPFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_history, LAYOUT_ACTIVITYSHAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_history_invoice, LAYOUT_ACTIVITYSHAREHISTORYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smsinvoice, LAYOUT_ACTIVITYSMSINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_photo, LAYOUT_ACTIVITYTASKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tax_moment, LAYOUT_ACTIVITYTAXMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_platform_crawl_or_open_guide, LAYOUT_ACTIVITYTHIRDPLATFORMCRAWLOROPENGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_third, LAYOUT_ACTIVITYWEBTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_invoice, LAYOUT_DIALOGSHAREINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_invoice_print_file, LAYOUT_DIALOGSHAREINVOICEPRINTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eip_activity_add_first_invoice_title, LAYOUT_EIPACTIVITYADDFIRSTINVOICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eip_activity_main, LAYOUT_EIPACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eip_fragment_family_folder_invoice, LAYOUT_EIPFRAGMENTFAMILYFOLDERINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eip_fragment_family_invoice, LAYOUT_EIPFRAGMENTFAMILYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eip_fragment_family_member_invoices_folder, LAYOUT_EIPFRAGMENTFAMILYMEMBERINVOICESFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home3, LAYOUT_FRAGMENTHOME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_reimburse, LAYOUT_FRAGMENTHOMEREIMBURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_folder, LAYOUT_FRAGMENTINVOICEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_manage2, LAYOUT_FRAGMENTINVOICEMANAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_manage4, LAYOUT_FRAGMENTINVOICEMANAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_login, LAYOUT_FRAGMENTNOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_income_tax, LAYOUT_FRAGMENTPERSONALINCOMETAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt, LAYOUT_FRAGMENTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reimburse, LAYOUT_FRAGMENTREIMBURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reimburse_upload, LAYOUT_FRAGMENTREIMBURSEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_revice_invoice, LAYOUT_FRAGMENTREVICEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_news_recyclerview_news, LAYOUT_ITEMACTIVITYNEWSRECYCLERVIEWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_share_history_recyclerview_item, LAYOUT_ITEMACTIVITYSHAREHISTORYRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_banner, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_card_email_group, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWCARDEMAILGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_focus_button_group, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_focus_button_group_dark, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUPDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_focus_button_group_dark_nobackground, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUPDARKNOBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_focus_button_group_item, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_hot_moment_group_item, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWHOTMOMENTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_hot_moment_group_reycycler, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWHOTMOMENTGROUPREYCYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_hot_recommend_group, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWHOTRECOMMENDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_information, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_invoice, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_invoice_button_group, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWINVOICEBUTTONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_message, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_message_summary_group, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWMESSAGESUMMARYGROUP);
    // Maps to 150, the last id for internalGetViewDataBinding2. The layout on the next line
    // differs from it by one character yet lands in the next helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_grid, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_grid2, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRID2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_grid_padding, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRIDPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_grid_padding_bottom, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRIDPADDINGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_spacing, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_spacing1, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_spacing2, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_spacing3, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_tab, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_native_tab1, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVETAB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_picture, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_picture1, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTURE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_picture2, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_picture_picture, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTUREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_recommend_group, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWRECOMMENDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_recommend_group2, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWRECOMMENDGROUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_robot_group, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWROBOTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_table, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_table2, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTABLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_tax_button_group, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTAXBUTTONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_tax_button_group2, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTAXBUTTONGROUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_recyclerview_video, LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_receive_invoice_recyclerview, LAYOUT_ITEMFRAGMENTRECEIVEINVOICERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_manage_filter_reset, LAYOUT_ITEMINVOICEMANAGEFILTERRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_title_detail, LAYOUT_ITEMINVOICETITLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_detail_recyclerview_content_text, LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWCONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_detail_recyclerview_picture, LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_detail_recyclerview_title, LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_detail_recyclerview_user_info, LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_eip_mail, LAYOUT_ITEMRECYCLERVIEWEIPMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_eip_mail_attachment, LAYOUT_ITEMRECYCLERVIEWEIPMAILATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_folder_edit, LAYOUT_ITEMRECYCLERVIEWFOLDEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_folder_menu, LAYOUT_ITEMRECYCLERVIEWFOLDERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_invoice, LAYOUT_ITEMRECYCLERVIEWINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_invoice2, LAYOUT_ITEMRECYCLERVIEWINVOICE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_invoice_group_month, LAYOUT_ITEMRECYCLERVIEWINVOICEGROUPMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_invoice_multi, LAYOUT_ITEMRECYCLERVIEWINVOICEMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_invoice_print_multi, LAYOUT_ITEMRECYCLERVIEWINVOICEPRINTMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_mail_invoice, LAYOUT_ITEMRECYCLERVIEWMAILINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_print_list, LAYOUT_ITEMRECYCLERVIEWPRINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_sms_invoice_group, LAYOUT_ITEMRECYCLERVIEWSMSINVOICEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_bottom, LAYOUT_LAYOUTCAMERABOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_showcase_photo_multiple, LAYOUT_LAYOUTSHOWCASEPHOTOMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_showcase_photo_sample, LAYOUT_LAYOUTSHOWCASEPHOTOSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_showcase_photo_switch, LAYOUT_LAYOUTSHOWCASEPHOTOSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_error, LAYOUT_LAYOUTTICKETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_normal, LAYOUT_LAYOUTTICKETNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ali_topbar_search1, LAYOUT_VIEWALITOPBARSEARCH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ali_topbar_search3, LAYOUT_VIEWALITOPBARSEARCH3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ali_topbar_search4, LAYOUT_VIEWALITOPBARSEARCH4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ali_topbar_search5, LAYOUT_VIEWALITOPBARSEARCH5);
    // This put and the five after it are the only ones whose values give method index 4. The table
    // still holds 206 keys in all, one per constant, so the SparseIntArray's initial capacity is
    // used up exactly by the end of this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_logoff_condition, LAYOUT_VIEWLOGOFFCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_invoice, LAYOUT_ACTIVITYMEMBERINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_invoice_hist, LAYOUT_ACTIVITYMEMBERINVOICEHIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_ship, LAYOUT_ACTIVITYMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tao_can, LAYOUT_ACTIVITYMYTAOCAN);
    // Last put. A layout with a case in a helper but no put here would read back 0 from the
    // lookup, and getDataBinder would return null for it without ever reaching that case, so a new
    // layout needs both a put here and a matching case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_detail, LAYOUT_ACTIVITYPACKAGEDETAIL);
  }

  /**
   * Builds bindings for internal ids 1 to 50. The caller has already found the layout in the
   * lookup table and checked that the tag is not null. This method only selects the case for
   * internalId and confirms the tag is the exact string that layout's root carries. Each of ids 1
   * to 50 has a case here, so for an id taken from the lookup the method returns a binding or
   * throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case order has no effect on the result, because the switch selects on the int value alone.
    // The cases are kept in ascending id order, so they line up with the constants and the lookup
    // puts.
    switch(internalId) {
      // Each case body sits in braces and ends in a return or a throw, so control never falls
      // through into the next label. A new case must keep that shape, or a tag mismatch would run
      // on into an unrelated layout's check.
      case  LAYOUT_ACTIVITYADDFAMILYMEMBER: {
        // The literal is on the left of equals, so equals is called on the string constant and
        // never on the tag. A tag that is not a String, or is a different string, just yields
        // false. Only the exact text with the _0 suffix passes: for example
        // "layout/activity_add_family_member" without the suffix is rejected and reaches the throw
        // below.
        if ("layout/activity_add_family_member_0".equals(tag)) {
          // A new binding object is created on every call; the mapper keeps no reference to it, so
          // repeated calls for the same view produce separate instances. The component argument is
          // passed through unchanged and may be whatever the caller supplied.
          return new ActivityAddFamilyMemberBindingImpl(component, view);
        }
        // Reached when the layout id is in the table but the root view's tag is some other value,
        // such as the tag of a view inflated from a different layout. String concatenation calls
        // toString on the tag, which is safe to do here only because getDataBinder has already
        // rejected a null tag.
        throw new IllegalArgumentException("The tag for activity_add_family_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPERSONALMAIL: {
        if ("layout/activity_add_personal_mail_0".equals(tag)) {
          return new ActivityAddPersonalMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_personal_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALIDEPARTMENTAPP: {
        if ("layout/activity_ali_department_app_0".equals(tag)) {
          return new ActivityAliDepartmentAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ali_department_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALIPAYINVOICE: {
        if ("layout/activity_alipay_invoice_0".equals(tag)) {
          return new ActivityAlipayInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alipay_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLTASKS: {
        if ("layout/activity_all_tasks_0".equals(tag)) {
          return new ActivityAllTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHSETTING: {
        if ("layout/activity_auth_setting_0".equals(tag)) {
          return new ActivityAuthSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTOMATICTICKETCOLLECTION: {
        if ("layout/activity_automatic_ticket_collection_0".equals(tag)) {
          return new ActivityAutomaticTicketCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_automatic_ticket_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSER: {
        if ("layout/activity_browser_0".equals(tag)) {
          return new ActivityBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEISPSERVICE: {
        if ("layout/activity_change_isp_service_0".equals(tag)) {
          return new ActivityChangeIspServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_isp_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRAWLINVOICEMAILRESULT: {
        if ("layout/activity_crawl_invoice_mail_result_0".equals(tag)) {
          return new ActivityCrawlInvoiceMailResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crawl_invoice_mail_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRAWLOPENINVOICE: {
        if ("layout/activity_crawl_open_invoice_0".equals(tag)) {
          return new ActivityCrawlOpenInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crawl_open_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRAWLRESULT: {
        if ("layout/activity_crawl_result_0".equals(tag)) {
          return new ActivityCrawlResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crawl_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMGUIDE: {
        if ("layout/activity_crawl_third_platform_guide_0".equals(tag)) {
          return new ActivityCrawlThirdPlatformGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crawl_third_platform_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMINVOICERESULT: {
        if ("layout/activity_crawl_third_platform_invoice_result_0".equals(tag)) {
          return new ActivityCrawlThirdPlatformInvoiceResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crawl_third_platform_invoice_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMINVOICES: {
        if ("layout/activity_crawl_third_platform_invoices_0".equals(tag)) {
          return new ActivityCrawlThirdPlatformInvoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crawl_third_platform_invoices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRAWLTHIRDPLATFORMPROCESS: {
        if ("layout/activity_crawl_third_platform_process_0".equals(tag)) {
          return new ActivityCrawlThirdPlatformProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crawl_third_platform_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEFAMILY: {
        if ("layout/activity_create_family_0".equals(tag)) {
          return new ActivityCreateFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_family is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEINVOICE: {
        if ("layout/activity_create_invoice_0".equals(tag)) {
          return new ActivityCreateInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEV: {
        if ("layout/activity_dev_0".equals(tag)) {
          return new ActivityDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEIPMAILINTRODUCE: {
        // The tag literal keeps the double underscore of the layout name and must match the key in
        // InnerLayoutIdLookup character for character. If the two differed, getLayoutId could
        // return this layout's id for a tag that this check then rejects.
        if ("layout/activity_eip__mail_introduce_0".equals(tag)) {
          return new ActivityEipMailIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eip__mail_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEIPEMAILDETAILS: {
        if ("layout/activity_eip_email_details_0".equals(tag)) {
          return new ActivityEipEmailDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eip_email_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEIPMAIL: {
        if ("layout/activity_eip_mail_0".equals(tag)) {
          return new ActivityEipMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eip_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEIPWEBVIEW: {
        if ("layout/activity_eip_webview_0".equals(tag)) {
          return new ActivityEipWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eip_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYINVITATION: {
        if ("layout/activity_family_invitation_0".equals(tag)) {
          return new ActivityFamilyInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYINVOICEFOLDER: {
        if ("layout/activity_family_invoice_folder_0".equals(tag)) {
          return new ActivityFamilyInvoiceFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_invoice_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYMEMBERLIST: {
        if ("layout/activity_family_member_list_0".equals(tag)) {
          return new ActivityFamilyMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDESCRIPTION: {
        if ("layout/activity_fee_description_0".equals(tag)) {
          return new ActivityFeeDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fee_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLDEREDIT: {
        if ("layout/activity_folder_edit_0".equals(tag)) {
          return new ActivityFolderEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_folder_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLDEREDITNAME: {
        if ("layout/activity_folder_edit_name_0".equals(tag)) {
          return new ActivityFolderEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_folder_edit_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNTIONSMORE: {
        if ("layout/activity_funtions_more_0".equals(tag)) {
          return new ActivityFuntionsMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_funtions_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCTIONPAGER: {
        if ("layout/activity_introduction_pager_0".equals(tag)) {
          return new ActivityIntroductionPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEBYSELF: {
        if ("layout/activity_invite_by_self_0".equals(tag)) {
          return new ActivityInviteBySelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_by_self is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEBYWECHAT: {
        if ("layout/activity_invite_by_we_chat_0".equals(tag)) {
          return new ActivityInviteByWeChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_by_we_chat is invalid. Received: " + tag);
      }
      // One of two cases here whose binding constructor takes a View[]. The single root view is
      // wrapped in a one-element array, so the constructor used by the array overload serves this
      // path too.
      case  LAYOUT_ACTIVITYINVOICEDETAILBOTTOM: {
        if ("layout/activity_invoice_detail_bottom_0".equals(tag)) {
          // The array is built fresh for each call, so on this path the constructor always sees a
          // View[] of length 1, while the array overload may hand it more than one view.
          return new ActivityInvoiceDetailBottomBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for activity_invoice_detail_bottom is invalid. Received: " + tag);
      }
      // Same wrapping as the case above. For these two layouts, a call through this overload and a
      // call through the array overload with a one-element array reach the same constructor after
      // the same tag check.
      case  LAYOUT_ACTIVITYINVOICEDETAILTOP: {
        if ("layout/activity_invoice_detail_top_0".equals(tag)) {
          return new ActivityInvoiceDetailTopBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for activity_invoice_detail_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEEDIT: {
        if ("layout/activity_invoice_edit_0".equals(tag)) {
          return new ActivityInvoiceEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEEXPORT: {
        if ("layout/activity_invoice_export_0".equals(tag)) {
          return new ActivityInvoiceExportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_export is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEGRABING: {
        if ("layout/activity_invoice_grabing_0".equals(tag)) {
          return new ActivityInvoiceGrabingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_grabing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEMAIL2: {
        if ("layout/activity_invoice_mail2_0".equals(tag)) {
          return new ActivityInvoiceMail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_mail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEMULTISELECT: {
        if ("layout/activity_invoice_multi_select_0".equals(tag)) {
          return new ActivityInvoiceMultiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_multi_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEPRINTING: {
        if ("layout/activity_invoice_printing_0".equals(tag)) {
          return new ActivityInvoicePrintingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_printing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEQRCODESCAN: {
        if ("layout/activity_invoice_qrcode_scan_0".equals(tag)) {
          return new ActivityInvoiceQrcodeScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_qrcode_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICERECYCLERBINMULTISELECT: {
        if ("layout/activity_invoice_recycler_bin_multi_select_0".equals(tag)) {
          return new ActivityInvoiceRecyclerBinMultiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_recycler_bin_multi_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICETITLEADDOREDIT: {
        if ("layout/activity_invoice_title_add_or_edit_0".equals(tag)) {
          return new ActivityInvoiceTitleAddOrEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_title_add_or_edit is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this helper. A case for 51 placed here instead would never run,
      // because the dispatch sends 51 to internalGetViewDataBinding1, and lookups for that layout
      // would come back null.
      case  LAYOUT_ACTIVITYINVOICETITLECHOOSE: {
        if ("layout/activity_invoice_title_choose_0".equals(tag)) {
          return new ActivityInvoiceTitleChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_title_choose is invalid. Received: " + tag);
      }
    }
    // The caller gets this null unchanged, which is the same result as for a layout that is not in
    // the table at all. From the return value alone the two situations cannot be told apart.
    return null;
  }

  /**
   * Handles ids 51 to 100, reached when (internalId - 1) / 50 is 1; for example id 75 gives 74 /
   * 50 = 1. It repeats the tag-then-construct pattern of the first helper, and splitting the 206
   * cases across methods keeps each switch to at most 50 cases.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Case 51, the lowest id this helper is ever given. It is also the layout that follows
      // activity_invoice_title_choose in name order, so this block continues where the previous
      // helper's block stopped.
      case  LAYOUT_ACTIVITYINVOICETITLEDETAIL: {
        // Comparing the tag here means a binding for one layout is never built over a root view
        // whose tag names another layout. The check uses only the tag, so a view carrying the
        // right tag string is accepted whatever its actual contents.
        if ("layout/activity_invoice_title_detail_0".equals(tag)) {
          return new ActivityInvoiceTitleDetailBindingImpl(component, view);
        }
        // IllegalArgumentException is unchecked and nothing in this class catches it, so it
        // propagates out of getDataBinder to whoever requested the binding.
        throw new IllegalArgumentException("The tag for activity_invoice_title_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICETITLELIST: {
        if ("layout/activity_invoice_title_list_0".equals(tag)) {
          return new ActivityInvoiceTitleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_title_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICETITLEREMARK: {
        if ("layout/activity_invoice_title_remark_0".equals(tag)) {
          return new ActivityInvoiceTitleRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_title_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEUPLOAD: {
        if ("layout/activity_invoice_upload_0".equals(tag)) {
          return new ActivityInvoiceUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEUPLOADBYPDF: {
        if ("layout/activity_invoice_upload_by_pdf_0".equals(tag)) {
          return new ActivityInvoiceUploadByPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_upload_by_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEVALIDATE: {
        if ("layout/activity_invoice_validate_0".equals(tag)) {
          return new ActivityInvoiceValidateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_validate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEVALIDATEDETAIL: {
        if ("layout/activity_invoice_validate_detail_0".equals(tag)) {
          return new ActivityInvoiceValidateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_validate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICESMANAGE: {
        if ("layout/activity_invoices_manage_0".equals(tag)) {
          return new ActivityInvoicesManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoices_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINENTERPRISE: {
        if ("layout/activity_join_enterprise_0".equals(tag)) {
          return new ActivityJoinEnterpriseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_enterprise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOFFAPPLY: {
        if ("layout/activity_logoff_apply_0".equals(tag)) {
          return new ActivityLogoffApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logoff_apply is invalid. Received: " + tag);
      }
      // Id 62, activity_logoff_condition, is a separate layout from view_logoff_condition at 201
      // in the last helper. Each has its own R.layout key, internal id and tag, so a root view
      // from one never satisfies the other's check.
      case  LAYOUT_ACTIVITYLOGOFFCONDITION: {
        if ("layout/activity_logoff_condition_0".equals(tag)) {
          return new ActivityLogoffConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logoff_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOFFCONFIRM: {
        if ("layout/activity_logoff_confirm_0".equals(tag)) {
          return new ActivityLogoffConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logoff_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAILBOXSETTING: {
        if ("layout/activity_mailbox_setting_0".equals(tag)) {
          return new ActivityMailboxSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mailbox_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUALINSPECTIONINVOICE: {
        if ("layout/activity_manual_inspection_invoice_0".equals(tag)) {
          return new ActivityManualInspectionInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual_inspection_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDALDETAIL: {
        if ("layout/activity_medal_detail_0".equals(tag)) {
          return new ActivityMedalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new ActivityMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMEDAL: {
        if ("layout/activity_my_medal_0".equals(tag)) {
          return new ActivityMyMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWINVOICEDETAILS: {
        if ("layout/activity_new_invoice_details_0".equals(tag)) {
          return new ActivityNewInvoiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_invoice_details is invalid. Received: " + tag);
      }
      // Ids 69 and 70 belong to two layouts whose names differ only by a trailing 1. Their tags
      // differ the same way, "details_0" against "details1_0", and the exact-string check is the
      // only thing that tells them apart.
      case  LAYOUT_ACTIVITYNEWINVOICEDETAILS1: {
        if ("layout/activity_new_invoice_details1_0".equals(tag)) {
          return new ActivityNewInvoiceDetails1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_invoice_details1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWRESULTFORCOLLECTION: {
        if ("layout/activity_new_result_for_collection_0".equals(tag)) {
          return new ActivityNewResultForCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_result_for_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSETTINGRECEIVEINVOICE: {
        if ("layout/activity_new_setting_receive_invoice_0".equals(tag)) {
          return new ActivityNewSettingReceiveInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_setting_receive_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWS: {
        if ("layout/activity_news_0".equals(tag)) {
          return new ActivityNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENFILETIPS: {
        if ("layout/activity_open_file_tips_0".equals(tag)) {
          return new ActivityOpenFileTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_file_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENINVOICESUCCESS: {
        if ("layout/activity_open_invoice_success_0".equals(tag)) {
          return new ActivityOpenInvoiceSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_invoice_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALMAILLIST: {
        if ("layout/activity_personal_mail_list_0".equals(tag)) {
          return new ActivityPersonalMailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_mail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTUREDETAIL: {
        if ("layout/activity_picture_detail_0".equals(tag)) {
          return new ActivityPictureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWINVOICEPRINTING: {
        if ("layout/activity_preview_invoice_printing_0".equals(tag)) {
          return new ActivityPreviewInvoicePrintingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_invoice_printing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODESCAN: {
        if ("layout/activity_qrcode_scan_0".equals(tag)) {
          return new ActivityQrcodeScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVEINVOICES: {
        if ("layout/activity_receive_invoices_0".equals(tag)) {
          return new ActivityReceiveInvoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receive_invoices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLEBIN1: {
        if ("layout/activity_recycle_bin1_0".equals(tag)) {
          return new ActivityRecycleBin1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle_bin1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLEBINSEARCH: {
        if ("layout/activity_recycle_bin_search_0".equals(tag)) {
          return new ActivityRecycleBinSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle_bin_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTEREMAIL: {
        if ("layout/activity_register_email_0".equals(tag)) {
          return new ActivityRegisterEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERSUCCESSNEW: {
        if ("layout/activity_register_success_new_0".equals(tag)) {
          return new ActivityRegisterSuccessNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_success_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREIMBURSEMENTMANUFACTURERSLIST: {
        if ("layout/activity_reimbursement_manufacturers_list_0".equals(tag)) {
          return new ActivityReimbursementManufacturersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reimbursement_manufacturers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAFESETTING: {
        if ("layout/activity_safe_setting_0".equals(tag)) {
          return new ActivitySafeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_safe_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNEDINVOICEDETAILS: {
        if ("layout/activity_scanned_invoice_details_0".equals(tag)) {
          return new ActivityScannedInvoiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanned_invoice_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSDKLOGIN: {
        if ("layout/activity_sdk_login_0".equals(tag)) {
          return new ActivitySdkLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sdk_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH1: {
        if ("layout/activity_search1_0".equals(tag)) {
          return new ActivitySearch1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH2: {
        if ("layout/activity_search2_0".equals(tag)) {
          return new ActivitySearch2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECUREMAILBOXBINDPHONE: {
        if ("layout/activity_secure_mail_box_bind_phone_0".equals(tag)) {
          return new ActivitySecureMailBoxBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secure_mail_box_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECUREMAILBOXOPEN: {
        if ("layout/activity_secure_mail_box_open_0".equals(tag)) {
          return new ActivitySecureMailBoxOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secure_mail_box_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECUREMAILBOXREAL: {
        if ("layout/activity_secure_mail_box_real_0".equals(tag)) {
          return new ActivitySecureMailBoxRealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secure_mail_box_real is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECUREMAILBOXSET: {
        if ("layout/activity_secure_mail_box_set_0".equals(tag)) {
          return new ActivitySecureMailBoxSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secure_mail_box_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPDF: {
        if ("layout/activity_select_pdf_0".equals(tag)) {
          return new ActivitySelectPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPICTUREPREVIEW: {
        if ("layout/activity_select_picture_preview_0".equals(tag)) {
          return new ActivitySelectPicturePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_picture_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPASSWORD: {
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Id 100 ends this helper, since (100 - 1) / 50 = 99 / 50 = 1. Every id from 51 to 100 has
      // one case in this switch, 50 in all, so for ids taken from the lookup the final null below
      // is not reached.
      case  LAYOUT_ACTIVITYSETTINGRECEIVEINVOICE: {
        if ("layout/activity_setting_receive_invoice_0".equals(tag)) {
          return new ActivitySettingReceiveInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_receive_invoice is invalid. Received: " + tag);
      }
    }
    // Not reached for any id the lookup can produce, because the dispatch only sends 51 to 100
    // here and each of those has a case above.
    return null;
  }

  /**
   * Handles ids 101 to 150, method index 2. Because ids follow layout names rather than kinds,
   * this block spans the last activity layouts, both dialog layouts, the eip_ layouts, the
   * fragment layouts and the first item layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Case 101 opens this helper: (101 - 1) / 50 = 100 / 50 = 2 exactly. It is the layout right
      // after activity_setting_receive_invoice in name order, which closed the previous helper at
      // 100.
      case  LAYOUT_ACTIVITYSETTINGUNBINDRECEIVEINVOICE: {
        if ("layout/activity_setting_unbind_receive_invoice_0".equals(tag)) {
          return new ActivitySettingUnbindReceiveInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_unbind_receive_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREEIPFRIEND: {
        if ("layout/activity_share_eip_friend_0".equals(tag)) {
          return new ActivityShareEipFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_eip_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREHISTORY: {
        if ("layout/activity_share_history_0".equals(tag)) {
          return new ActivityShareHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREHISTORYINVOICE: {
        if ("layout/activity_share_history_invoice_0".equals(tag)) {
          return new ActivityShareHistoryInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_history_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSINVOICE: {
        if ("layout/activity_smsinvoice_0".equals(tag)) {
          return new ActivitySmsinvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smsinvoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKPHOTO: {
        if ("layout/activity_task_photo_0".equals(tag)) {
          return new ActivityTaskPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAXMOMENT: {
        if ("layout/activity_tax_moment_0".equals(tag)) {
          return new ActivityTaxMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tax_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPLATFORMCRAWLOROPENGUIDE: {
        if ("layout/activity_third_platform_crawl_or_open_guide_0".equals(tag)) {
          return new ActivityThirdPlatformCrawlOrOpenGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_platform_crawl_or_open_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEODETAIL: {
        if ("layout/activity_video_detail_0".equals(tag)) {
          return new ActivityVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBTHIRD: {
        if ("layout/activity_web_third_0".equals(tag)) {
          return new ActivityWebThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_third is invalid. Received: " + tag);
      }
      // The dialog layout goes through the same tag check as every activity layout. Nothing in the
      // mapper looks at what kind of screen or widget will host the view.
      case  LAYOUT_DIALOGSHAREINVOICE: {
        if ("layout/dialog_share_invoice_0".equals(tag)) {
          return new DialogShareInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREINVOICEPRINTFILE: {
        if ("layout/dialog_share_invoice_print_file_0".equals(tag)) {
          return new DialogShareInvoicePrintFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_invoice_print_file is invalid. Received: " + tag);
      }
      case  LAYOUT_EIPACTIVITYADDFIRSTINVOICETITLE: {
        if ("layout/eip_activity_add_first_invoice_title_0".equals(tag)) {
          return new EipActivityAddFirstInvoiceTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eip_activity_add_first_invoice_title is invalid. Received: " + tag);
      }
      case  LAYOUT_EIPACTIVITYMAIN: {
        if ("layout/eip_activity_main_0".equals(tag)) {
          return new EipActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eip_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_EIPFRAGMENTFAMILYFOLDERINVOICE: {
        if ("layout/eip_fragment_family_folder_invoice_0".equals(tag)) {
          return new EipFragmentFamilyFolderInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eip_fragment_family_folder_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_EIPFRAGMENTFAMILYINVOICE: {
        if ("layout/eip_fragment_family_invoice_0".equals(tag)) {
          return new EipFragmentFamilyInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eip_fragment_family_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_EIPFRAGMENTFAMILYMEMBERINVOICESFOLDER: {
        if ("layout/eip_fragment_family_member_invoices_folder_0".equals(tag)) {
          return new EipFragmentFamilyMemberInvoicesFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eip_fragment_family_member_invoices_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME3: {
        if ("layout/fragment_home3_0".equals(tag)) {
          return new FragmentHome3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEREIMBURSE: {
        if ("layout/fragment_home_reimburse_0".equals(tag)) {
          return new FragmentHomeReimburseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_reimburse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEFOLDER: {
        if ("layout/fragment_invoice_folder_0".equals(tag)) {
          return new FragmentInvoiceFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEMANAGE2: {
        if ("layout/fragment_invoice_manage2_0".equals(tag)) {
          return new FragmentInvoiceManage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_manage2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEMANAGE4: {
        if ("layout/fragment_invoice_manage4_0".equals(tag)) {
          return new FragmentInvoiceManage4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_manage4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOLOGIN: {
        if ("layout/fragment_no_login_0".equals(tag)) {
          return new FragmentNoLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINCOMETAX: {
        if ("layout/fragment_personal_income_tax_0".equals(tag)) {
          return new FragmentPersonalIncomeTaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_income_tax is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPT: {
        if ("layout/fragment_receipt_0".equals(tag)) {
          return new FragmentReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREIMBURSE: {
        if ("layout/fragment_reimburse_0".equals(tag)) {
          return new FragmentReimburseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reimburse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREIMBURSEUPLOAD: {
        if ("layout/fragment_reimburse_upload_0".equals(tag)) {
          return new FragmentReimburseUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reimburse_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVICEINVOICE: {
        if ("layout/fragment_revice_invoice_0".equals(tag)) {
          return new FragmentReviceInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_revice_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICE: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new FragmentServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYNEWSRECYCLERVIEWNEWS: {
        if ("layout/item_activity_news_recyclerview_news_0".equals(tag)) {
          return new ItemActivityNewsRecyclerviewNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_news_recyclerview_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYSHAREHISTORYRECYCLERVIEWITEM: {
        if ("layout/item_activity_share_history_recyclerview_item_0".equals(tag)) {
          return new ItemActivityShareHistoryRecyclerviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_share_history_recyclerview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWBANNER: {
        if ("layout/item_fragment_home_recyclerview_banner_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWCARDEMAILGROUP: {
        if ("layout/item_fragment_home_recyclerview_card_email_group_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewCardEmailGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_card_email_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUP: {
        if ("layout/item_fragment_home_recyclerview_focus_button_group_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewFocusButtonGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_focus_button_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUPDARK: {
        if ("layout/item_fragment_home_recyclerview_focus_button_group_dark_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewFocusButtonGroupDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_focus_button_group_dark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUPDARKNOBACKGROUND: {
        if ("layout/item_fragment_home_recyclerview_focus_button_group_dark_nobackground_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewFocusButtonGroupDarkNobackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_focus_button_group_dark_nobackground is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWFOCUSBUTTONGROUPITEM: {
        if ("layout/item_fragment_home_recyclerview_focus_button_group_item_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewFocusButtonGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_focus_button_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWHOTMOMENTGROUPITEM: {
        if ("layout/item_fragment_home_recyclerview_hot_moment_group_item_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewHotMomentGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_hot_moment_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWHOTMOMENTGROUPREYCYCLER: {
        if ("layout/item_fragment_home_recyclerview_hot_moment_group_reycycler_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewHotMomentGroupReycyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_hot_moment_group_reycycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWHOTRECOMMENDGROUP: {
        if ("layout/item_fragment_home_recyclerview_hot_recommend_group_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewHotRecommendGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_hot_recommend_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWINFORMATION: {
        if ("layout/item_fragment_home_recyclerview_information_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWINVOICE: {
        if ("layout/item_fragment_home_recyclerview_invoice_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWINVOICEBUTTONGROUP: {
        if ("layout/item_fragment_home_recyclerview_invoice_button_group_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewInvoiceButtonGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_invoice_button_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWMESSAGE: {
        if ("layout/item_fragment_home_recyclerview_message_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWMESSAGESUMMARYGROUP: {
        if ("layout/item_fragment_home_recyclerview_message_summary_group_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewMessageSummaryGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_message_summary_group is invalid. Received: " + tag);
      }
      // Id 150 is the last case here. Its name-order neighbour native_grid2 sits at 151 and so is
      // built by internalGetViewDataBinding3, even though the two layout names differ by one
      // character.
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRID: {
        if ("layout/item_fragment_home_recyclerview_native_grid_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_grid is invalid. Received: " + tag);
      }
    }
    // Returns null rather than throwing when no case matched. With ids 101 to 150 each present
    // above, an id from the lookup never ends here.
    return null;
  }

  /**
   * Handles ids 151 to 200, method index 3, which covers most of the item_ layouts plus the
   * layout_ and view_ search-bar layouts. Like the three helpers before it, it has exactly 50
   * cases, one for each id in its range.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Case 151 opens this block. Moving it into the previous helper would not break compilation
      // but would make its lookups return null, because the dispatch computes index 3 for this id.
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRID2: {
        if ("layout/item_fragment_home_recyclerview_native_grid2_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeGrid2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_grid2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRIDPADDING: {
        if ("layout/item_fragment_home_recyclerview_native_grid_padding_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeGridPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_grid_padding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVEGRIDPADDINGBOTTOM: {
        if ("layout/item_fragment_home_recyclerview_native_grid_padding_bottom_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeGridPaddingBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_grid_padding_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING: {
        if ("layout/item_fragment_home_recyclerview_native_spacing_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeSpacingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_spacing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING1: {
        if ("layout/item_fragment_home_recyclerview_native_spacing1_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeSpacing1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_spacing1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING2: {
        if ("layout/item_fragment_home_recyclerview_native_spacing2_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeSpacing2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_spacing2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVESPACING3: {
        if ("layout/item_fragment_home_recyclerview_native_spacing3_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeSpacing3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_spacing3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVETAB: {
        if ("layout/item_fragment_home_recyclerview_native_tab_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWNATIVETAB1: {
        if ("layout/item_fragment_home_recyclerview_native_tab1_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewNativeTab1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_native_tab1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTURE: {
        if ("layout/item_fragment_home_recyclerview_picture_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTURE1: {
        if ("layout/item_fragment_home_recyclerview_picture1_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewPicture1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_picture1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTURE2: {
        if ("layout/item_fragment_home_recyclerview_picture2_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewPicture2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_picture2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWPICTUREPICTURE: {
        if ("layout/item_fragment_home_recyclerview_picture_picture_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewPicturePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_picture_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWRECOMMENDGROUP: {
        if ("layout/item_fragment_home_recyclerview_recommend_group_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewRecommendGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_recommend_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWRECOMMENDGROUP2: {
        if ("layout/item_fragment_home_recyclerview_recommend_group2_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewRecommendGroup2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_recommend_group2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWROBOTGROUP: {
        if ("layout/item_fragment_home_recyclerview_robot_group_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewRobotGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_robot_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTABLE: {
        if ("layout/item_fragment_home_recyclerview_table_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTABLE2: {
        if ("layout/item_fragment_home_recyclerview_table2_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewTable2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_table2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTAXBUTTONGROUP: {
        if ("layout/item_fragment_home_recyclerview_tax_button_group_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewTaxButtonGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_tax_button_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWTAXBUTTONGROUP2: {
        if ("layout/item_fragment_home_recyclerview_tax_button_group2_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewTaxButtonGroup2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_tax_button_group2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTHOMERECYCLERVIEWVIDEO: {
        if ("layout/item_fragment_home_recyclerview_video_0".equals(tag)) {
          return new ItemFragmentHomeRecyclerviewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_home_recyclerview_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTRECEIVEINVOICERECYCLERVIEW: {
        if ("layout/item_fragment_receive_invoice_recyclerview_0".equals(tag)) {
          return new ItemFragmentReceiveInvoiceRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_receive_invoice_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICEMANAGEFILTERRESET: {
        if ("layout/item_invoice_manage_filter_reset_0".equals(tag)) {
          return new ItemInvoiceManageFilterResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_manage_filter_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICETITLEDETAIL: {
        if ("layout/item_invoice_title_detail_0".equals(tag)) {
          return new ItemInvoiceTitleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_title_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWCONTENTTEXT: {
        if ("layout/item_picture_detail_recyclerview_content_text_0".equals(tag)) {
          return new ItemPictureDetailRecyclerviewContentTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_detail_recyclerview_content_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWPICTURE: {
        if ("layout/item_picture_detail_recyclerview_picture_0".equals(tag)) {
          return new ItemPictureDetailRecyclerviewPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_detail_recyclerview_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWTITLE: {
        if ("layout/item_picture_detail_recyclerview_title_0".equals(tag)) {
          return new ItemPictureDetailRecyclerviewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_detail_recyclerview_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTUREDETAILRECYCLERVIEWUSERINFO: {
        if ("layout/item_picture_detail_recyclerview_user_info_0".equals(tag)) {
          return new ItemPictureDetailRecyclerviewUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_detail_recyclerview_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWEIPMAIL: {
        if ("layout/item_recyclerview_eip_mail_0".equals(tag)) {
          return new ItemRecyclerviewEipMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_eip_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWEIPMAILATTACHMENT: {
        if ("layout/item_recyclerview_eip_mail_attachment_0".equals(tag)) {
          return new ItemRecyclerviewEipMailAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_eip_mail_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWFOLDEREDIT: {
        if ("layout/item_recyclerview_folder_edit_0".equals(tag)) {
          return new ItemRecyclerviewFolderEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_folder_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWFOLDERMENU: {
        if ("layout/item_recyclerview_folder_menu_0".equals(tag)) {
          return new ItemRecyclerviewFolderMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_folder_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWINVOICE: {
        if ("layout/item_recyclerview_invoice_0".equals(tag)) {
          return new ItemRecyclerviewInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWINVOICE2: {
        if ("layout/item_recyclerview_invoice2_0".equals(tag)) {
          return new ItemRecyclerviewInvoice2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_invoice2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWINVOICEGROUPMONTH: {
        if ("layout/item_recyclerview_invoice_group_month_0".equals(tag)) {
          return new ItemRecyclerviewInvoiceGroupMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_invoice_group_month is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWINVOICEMULTI: {
        if ("layout/item_recyclerview_invoice_multi_0".equals(tag)) {
          return new ItemRecyclerviewInvoiceMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_invoice_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWINVOICEPRINTMULTI: {
        if ("layout/item_recyclerview_invoice_print_multi_0".equals(tag)) {
          return new ItemRecyclerviewInvoicePrintMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_invoice_print_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWMAILINVOICE: {
        if ("layout/item_recyclerview_mail_invoice_0".equals(tag)) {
          return new ItemRecyclerviewMailInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_mail_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWPRINTLIST: {
        if ("layout/item_recyclerview_print_list_0".equals(tag)) {
          return new ItemRecyclerviewPrintListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_print_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWSMSINVOICEGROUP: {
        if ("layout/item_recyclerview_sms_invoice_group_0".equals(tag)) {
          return new ItemRecyclerviewSmsInvoiceGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_sms_invoice_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAMERABOTTOM: {
        if ("layout/layout_camera_bottom_0".equals(tag)) {
          return new LayoutCameraBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_camera_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOWCASEPHOTOMULTIPLE: {
        if ("layout/layout_showcase_photo_multiple_0".equals(tag)) {
          return new LayoutShowcasePhotoMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_showcase_photo_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOWCASEPHOTOSAMPLE: {
        if ("layout/layout_showcase_photo_sample_0".equals(tag)) {
          return new LayoutShowcasePhotoSampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_showcase_photo_sample is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOWCASEPHOTOSWITCH: {
        if ("layout/layout_showcase_photo_switch_0".equals(tag)) {
          return new LayoutShowcasePhotoSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_showcase_photo_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTICKETERROR: {
        if ("layout/layout_ticket_error_0".equals(tag)) {
          return new LayoutTicketErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ticket_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTICKETNORMAL: {
        if ("layout/layout_ticket_normal_0".equals(tag)) {
          return new LayoutTicketNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ticket_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALITOPBARSEARCH1: {
        if ("layout/view_ali_topbar_search1_0".equals(tag)) {
          return new ViewAliTopbarSearch1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ali_topbar_search1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALITOPBARSEARCH3: {
        if ("layout/view_ali_topbar_search3_0".equals(tag)) {
          return new ViewAliTopbarSearch3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ali_topbar_search3 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALITOPBARSEARCH4: {
        if ("layout/view_ali_topbar_search4_0".equals(tag)) {
          return new ViewAliTopbarSearch4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ali_topbar_search4 is invalid. Received: " + tag);
      }
      // Case 200 closes the last full block. The four search-bar layouts end in 1, 3, 4 and 5 yet
      // hold the consecutive ids 197 to 200, so suffix numbers in layout names say nothing about
      // ids.
      case  LAYOUT_VIEWALITOPBARSEARCH5: {
        if ("layout/view_ali_topbar_search5_0".equals(tag)) {
          return new ViewAliTopbarSearch5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ali_topbar_search5 is invalid. Received: " + tag);
      }
    }
    // Ends like the other helpers; each id from 151 to 200 has a case above, so ids taken from the
    // lookup do not reach this return.
    return null;
  }

  /**
   * Builds the binding for internal ids 201 to 206. Any new internal id up to 250 would also be
   * routed here, since (internalId - 1) / 50 is 4 for all of them.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case order here follows the ids, not the layout names: view_logoff_condition at 201 comes
    // before five activity_ layouts at 202 to 206. The ASCII name order seen in the other helpers
    // therefore does not hold in this one, and a new layout cannot be placed by its name alone.
    switch(internalId) {
      // Id 201 checks the tag view_logoff_condition_0, a different string from
      // activity_logoff_condition_0 at id 62. A view with either tag can only ever match its own
      // case.
      case  LAYOUT_VIEWLOGOFFCONDITION: {
        if ("layout/view_logoff_condition_0".equals(tag)) {
          return new ViewLogoffConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_logoff_condition is invalid. Received: " + tag);
      }
      // Id 202 gives (202 - 1) / 50 = 201 / 50 = 4, so these five activity_ layouts reach this
      // helper with no change to the dispatch, although their names would place them among the
      // first two helpers.
      case  LAYOUT_ACTIVITYMEMBERINVOICE: {
        if ("layout/activity_member_invoice_0".equals(tag)) {
          return new ActivityMemberInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERINVOICEHIST: {
        if ("layout/activity_member_invoice_hist_0".equals(tag)) {
          return new ActivityMemberInvoiceHistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_invoice_hist is invalid. Received: " + tag);
      }
      // The constant, the class and the tag spell this name in three different ways: MEMBERSHIP,
      // MemberShip and member_ship. Only the tag string and the R.layout name have to agree for
      // the check to pass; the other two spellings are never compared with anything.
      case  LAYOUT_ACTIVITYMEMBERSHIP: {
        if ("layout/activity_member_ship_0".equals(tag)) {
          return new ActivityMemberShipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_ship is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTAOCAN: {
        if ("layout/activity_my_tao_can_0".equals(tag)) {
          return new ActivityMyTaoCanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_tao_can is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPACKAGEDETAIL: {
        if ("layout/activity_package_detail_0".equals(tag)) {
          return new ActivityPackageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_package_detail is invalid. Received: " + tag);
      }
    }
    // This switch holds 6 cases against a 50-id range. An id from 207 to 250 put into the lookup
    // without a case here would end at this null.
    return null;
  }

  /**
   * Single-root entry point. It returns null for layouts this mapper does not know, throws
   * RuntimeException when a known layout's root view has no tag, and throws
   * IllegalArgumentException when the tag belongs to another layout. Otherwise it returns a new
   * binding object on each call; nothing is cached between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // The layout id is a raw R.layout value. SparseIntArray finds it by binary search over its
    // sorted keys, so each lookup takes about eight comparisons for the 206 entries.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in the table skip everything below, the tag read included, and go straight to
    // the final null. The view is never dereferenced for them, so a null view does not fail on
    // that path.
    if (internalId > 0) {
      // Only the root view's own tag is read here; no child view is inspected by this class.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag throws instead of returning null. The caller can
      // therefore tell this case apart from an unmapped layout, which returns null, and the
      // helpers below never see a null tag.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper covers 50 internal ids; the first id is 1
      int methodIndex = (internalId - 1) / 50;
      // Worked ranges for (internalId - 1) / 50: ids 1 to 50 give index 0, 51 to 100 give 1, 101
      // to 150 give 2, 151 to 200 give 3, and 201 to 206 give 4. For example, id 151 gives
      // 150 / 50 = 3.
      // Each helper's cases must stay inside its range. An id sent to the wrong helper matches no
      // case there and falls through to that helper's null.
      switch(methodIndex) {
        // Each case returns the helper's result directly, so a helper's binding, null or exception
        // passes through unchanged. No case falls through into the next.
        case 0: {
          // The helper receives the internal id already looked up and the tag already read, so it
          // needs neither the lookup table nor a second getTag call.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    // Also reached if a mapped id gave a method index outside 0 to 4. With the highest id at 206,
    // the largest index is (206 - 1) / 50 = 4, so the current numbering cannot produce one.
    return null;
  }

  /**
   * Overload for layouts whose binding is built from several root views. Only
   * activity_invoice_detail_bottom and activity_invoice_detail_top have cases here. Any other
   * mapped layout with a tagged first view gets null from this method, even though the single-view
   * overload would build a binding for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always refers to an
    // existing element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload; a layout not in it gives 0 and skips to the
    // final null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // The first element's tag stands for the whole array; this method does not check the tags on
      // the remaining views.
      final Object tag = views[0].getTag();
      // The same no-tag rule as the single-view overload, applied to views[0] only.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly rather than through the (internalId - 1) / 50
      // dispatch, since just two ids, 39 and 40, have array constructors.
      switch(internalId) {
        // Same constant as the matching case in internalGetViewDataBinding0, so both paths agree
        // on which layout this is and check the same tag string.
        case LAYOUT_ACTIVITYINVOICEDETAILBOTTOM: {
          if("layout/activity_invoice_detail_bottom_0".equals(tag)) {
            // The whole array goes to the constructor, not only views[0], so the binding receives
            // every root view that the caller passed.
            return new ActivityInvoiceDetailBottomBindingImpl(component, views);
          }
          // Thrown when the first view carries some other layout's tag. The message is the same as
          // on the single-view path, so both overloads fail in the same way.
          throw new IllegalArgumentException("The tag for activity_invoice_detail_bottom is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYINVOICEDETAILTOP: {
          if("layout/activity_invoice_detail_top_0".equals(tag)) {
            return new ActivityInvoiceDetailTopBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail_top is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not in the table, and for mapped layouts that have no array case: for
    // example id 1, activity_add_family_member, with a correctly tagged first view returns null
    // here.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. It returns 0 both for a null tag and
   * for a tag not in the table, so 0 means unknown here just as it does for internal ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before InnerLayoutIdLookup is touched, so a null tag neither reaches HashMap.get nor
    // causes that class's static block to run.
    if (tag == null) {
      return 0;
    }
    // Only exact tags match. For example "layout/activity_login_0" returns
    // R.layout.activity_login, while "layout/activity_login" or "layout/activity_login_1" finds no
    // key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int, so a non-null Integer is unboxed. The null test picks the 0
    // branch first, so unboxing is never attempted on null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a BR id, or null when the id is not in InnerBrLookup. With a
   * single entry in that table, only id 0 produces a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys it does not hold, so an unknown id comes back as null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. A new list and a new base-adapters mapper are
   * created on every call, and the list always holds exactly one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the BR-id-to-name table. Its static initializer runs the first time sKeys is
   * read, which in this file happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all"; no other BR id has a name in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Loaded lazily on first use, like InnerBrLookup. Each key is the exact tag string a helper case
   * compares against, and each value is the R.layout id of that layout. There are 206 entries, one
   * per mapped layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids, the opposite direction to
     * INTERNAL_LAYOUT_ID_LOOKUP, which maps R.layout ids to internal ids. Neither table refers to
     * the other; R.layout values are the only thing they share.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(206);

    static {
      // Each key here must equal the literal compared in the matching helper case. For id 1,
      // "layout/activity_add_family_member_0" appears in both places, so getLayoutId and
      // getDataBinder accept the same tag.
      sKeys.put("layout/activity_add_family_member_0", R.layout.activity_add_family_member);
      sKeys.put("layout/activity_add_personal_mail_0", R.layout.activity_add_personal_mail);
      sKeys.put("layout/activity_ali_department_app_0", R.layout.activity_ali_department_app);
      sKeys.put("layout/activity_alipay_invoice_0", R.layout.activity_alipay_invoice);
      sKeys.put("layout/activity_all_tasks_0", R.layout.activity_all_tasks);
      sKeys.put("layout/activity_auth_setting_0", R.layout.activity_auth_setting);
      sKeys.put("layout/activity_automatic_ticket_collection_0", R.layout.activity_automatic_ticket_collection);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_change_isp_service_0", R.layout.activity_change_isp_service);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_crawl_invoice_mail_result_0", R.layout.activity_crawl_invoice_mail_result);
      sKeys.put("layout/activity_crawl_open_invoice_0", R.layout.activity_crawl_open_invoice);
      sKeys.put("layout/activity_crawl_result_0", R.layout.activity_crawl_result);
      sKeys.put("layout/activity_crawl_third_platform_guide_0", R.layout.activity_crawl_third_platform_guide);
      sKeys.put("layout/activity_crawl_third_platform_invoice_result_0", R.layout.activity_crawl_third_platform_invoice_result);
      sKeys.put("layout/activity_crawl_third_platform_invoices_0", R.layout.activity_crawl_third_platform_invoices);
      sKeys.put("layout/activity_crawl_third_platform_process_0", R.layout.activity_crawl_third_platform_process);
      sKeys.put("layout/activity_create_family_0", R.layout.activity_create_family);
      sKeys.put("layout/activity_create_invoice_0", R.layout.activity_create_invoice);
      sKeys.put("layout/activity_dev_0", R.layout.activity_dev);
      sKeys.put("layout/activity_eip__mail_introduce_0", R.layout.activity_eip__mail_introduce);
      sKeys.put("layout/activity_eip_email_details_0", R.layout.activity_eip_email_details);
      sKeys.put("layout/activity_eip_mail_0", R.layout.activity_eip_mail);
      sKeys.put("layout/activity_eip_webview_0", R.layout.activity_eip_webview);
      sKeys.put("layout/activity_family_invitation_0", R.layout.activity_family_invitation);
      sKeys.put("layout/activity_family_invoice_folder_0", R.layout.activity_family_invoice_folder);
      sKeys.put("layout/activity_family_member_list_0", R.layout.activity_family_member_list);
      sKeys.put("layout/activity_fee_description_0", R.layout.activity_fee_description);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_folder_edit_0", R.layout.activity_folder_edit);
      sKeys.put("layout/activity_folder_edit_name_0", R.layout.activity_folder_edit_name);
      sKeys.put("layout/activity_funtions_more_0", R.layout.activity_funtions_more);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_introduction_pager_0", R.layout.activity_introduction_pager);
      sKeys.put("layout/activity_invite_by_self_0", R.layout.activity_invite_by_self);
      sKeys.put("layout/activity_invite_by_we_chat_0", R.layout.activity_invite_by_we_chat);
      // The tags for ids 39 and 40 are the same strings that both getDataBinder overloads compare
      // against.
      sKeys.put("layout/activity_invoice_detail_bottom_0", R.layout.activity_invoice_detail_bottom);
      sKeys.put("layout/activity_invoice_detail_top_0", R.layout.activity_invoice_detail_top);
      sKeys.put("layout/activity_invoice_edit_0", R.layout.activity_invoice_edit);
      sKeys.put("layout/activity_invoice_export_0", R.layout.activity_invoice_export);
      sKeys.put("layout/activity_invoice_grabing_0", R.layout.activity_invoice_grabing);
      sKeys.put("layout/activity_invoice_mail2_0", R.layout.activity_invoice_mail2);
      sKeys.put("layout/activity_invoice_multi_select_0", R.layout.activity_invoice_multi_select);
      sKeys.put("layout/activity_invoice_printing_0", R.layout.activity_invoice_printing);
      sKeys.put("layout/activity_invoice_qrcode_scan_0", R.layout.activity_invoice_qrcode_scan);
      sKeys.put("layout/activity_invoice_recycler_bin_multi_select_0", R.layout.activity_invoice_recycler_bin_multi_select);
      sKeys.put("layout/activity_invoice_title_add_or_edit_0", R.layout.activity_invoice_title_add_or_edit);
      sKeys.put("layout/activity_invoice_title_choose_0", R.layout.activity_invoice_title_choose);
      sKeys.put("layout/activity_invoice_title_detail_0", R.layout.activity_invoice_title_detail);
      sKeys.put("layout/activity_invoice_title_list_0", R.layout.activity_invoice_title_list);
      sKeys.put("layout/activity_invoice_title_remark_0", R.layout.activity_invoice_title_remark);
      sKeys.put("layout/activity_invoice_upload_0", R.layout.activity_invoice_upload);
      sKeys.put("layout/activity_invoice_upload_by_pdf_0", R.layout.activity_invoice_upload_by_pdf);
      sKeys.put("layout/activity_invoice_validate_0", R.layout.activity_invoice_validate);
      sKeys.put("layout/activity_invoice_validate_detail_0", R.layout.activity_invoice_validate_detail);
      sKeys.put("layout/activity_invoices_manage_0", R.layout.activity_invoices_manage);
      sKeys.put("layout/activity_join_enterprise_0", R.layout.activity_join_enterprise);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logoff_apply_0", R.layout.activity_logoff_apply);
      sKeys.put("layout/activity_logoff_condition_0", R.layout.activity_logoff_condition);
      sKeys.put("layout/activity_logoff_confirm_0", R.layout.activity_logoff_confirm);
      sKeys.put("layout/activity_mailbox_setting_0", R.layout.activity_mailbox_setting);
      sKeys.put("layout/activity_manual_inspection_invoice_0", R.layout.activity_manual_inspection_invoice);
      sKeys.put("layout/activity_medal_detail_0", R.layout.activity_medal_detail);
      sKeys.put("layout/activity_message_list_0", R.layout.activity_message_list);
      sKeys.put("layout/activity_my_medal_0", R.layout.activity_my_medal);
      sKeys.put("layout/activity_new_invoice_details_0", R.layout.activity_new_invoice_details);
      sKeys.put("layout/activity_new_invoice_details1_0", R.layout.activity_new_invoice_details1);
      sKeys.put("layout/activity_new_result_for_collection_0", R.layout.activity_new_result_for_collection);
      sKeys.put("layout/activity_new_setting_receive_invoice_0", R.layout.activity_new_setting_receive_invoice);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_open_file_tips_0", R.layout.activity_open_file_tips);
      sKeys.put("layout/activity_open_invoice_success_0", R.layout.activity_open_invoice_success);
      sKeys.put("layout/activity_personal_mail_list_0", R.layout.activity_personal_mail_list);
      sKeys.put("layout/activity_picture_detail_0", R.layout.activity_picture_detail);
      sKeys.put("layout/activity_preview_invoice_printing_0", R.layout.activity_preview_invoice_printing);
      sKeys.put("layout/activity_qrcode_scan_0", R.layout.activity_qrcode_scan);
      sKeys.put("layout/activity_receive_invoices_0", R.layout.activity_receive_invoices);
      sKeys.put("layout/activity_recycle_bin1_0", R.layout.activity_recycle_bin1);
      sKeys.put("layout/activity_recycle_bin_search_0", R.layout.activity_recycle_bin_search);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_email_0", R.layout.activity_register_email);
      sKeys.put("layout/activity_register_success_new_0", R.layout.activity_register_success_new);
      sKeys.put("layout/activity_reimbursement_manufacturers_list_0", R.layout.activity_reimbursement_manufacturers_list);
      sKeys.put("layout/activity_safe_setting_0", R.layout.activity_safe_setting);
      sKeys.put("layout/activity_scanned_invoice_details_0", R.layout.activity_scanned_invoice_details);
      sKeys.put("layout/activity_sdk_login_0", R.layout.activity_sdk_login);
      sKeys.put("layout/activity_search1_0", R.layout.activity_search1);
      sKeys.put("layout/activity_search2_0", R.layout.activity_search2);
      sKeys.put("layout/activity_secure_mail_box_bind_phone_0", R.layout.activity_secure_mail_box_bind_phone);
      sKeys.put("layout/activity_secure_mail_box_open_0", R.layout.activity_secure_mail_box_open);
      sKeys.put("layout/activity_secure_mail_box_real_0", R.layout.activity_secure_mail_box_real);
      sKeys.put("layout/activity_secure_mail_box_set_0", R.layout.activity_secure_mail_box_set);
      sKeys.put("layout/activity_select_pdf_0", R.layout.activity_select_pdf);
      sKeys.put("layout/activity_select_picture_preview_0", R.layout.activity_select_picture_preview);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_receive_invoice_0", R.layout.activity_setting_receive_invoice);
      sKeys.put("layout/activity_setting_unbind_receive_invoice_0", R.layout.activity_setting_unbind_receive_invoice);
      sKeys.put("layout/activity_share_eip_friend_0", R.layout.activity_share_eip_friend);
      sKeys.put("layout/activity_share_history_0", R.layout.activity_share_history);
      sKeys.put("layout/activity_share_history_invoice_0", R.layout.activity_share_history_invoice);
      sKeys.put("layout/activity_smsinvoice_0", R.layout.activity_smsinvoice);
      sKeys.put("layout/activity_task_photo_0", R.layout.activity_task_photo);
      sKeys.put("layout/activity_tax_moment_0", R.layout.activity_tax_moment);
      sKeys.put("layout/activity_third_platform_crawl_or_open_guide_0", R.layout.activity_third_platform_crawl_or_open_guide);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_third_0", R.layout.activity_web_third);
      sKeys.put("layout/dialog_share_invoice_0", R.layout.dialog_share_invoice);
      sKeys.put("layout/dialog_share_invoice_print_file_0", R.layout.dialog_share_invoice_print_file);
      sKeys.put("layout/eip_activity_add_first_invoice_title_0", R.layout.eip_activity_add_first_invoice_title);
      sKeys.put("layout/eip_activity_main_0", R.layout.eip_activity_main);
      sKeys.put("layout/eip_fragment_family_folder_invoice_0", R.layout.eip_fragment_family_folder_invoice);
      sKeys.put("layout/eip_fragment_family_invoice_0", R.layout.eip_fragment_family_invoice);
      sKeys.put("layout/eip_fragment_family_member_invoices_folder_0", R.layout.eip_fragment_family_member_invoices_folder);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_home3_0", R.layout.fragment_home3);
      sKeys.put("layout/fragment_home_reimburse_0", R.layout.fragment_home_reimburse);
      sKeys.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_invoice_folder_0", R.layout.fragment_invoice_folder);
      sKeys.put("layout/fragment_invoice_manage2_0", R.layout.fragment_invoice_manage2);
      sKeys.put("layout/fragment_invoice_manage4_0", R.layout.fragment_invoice_manage4);
      sKeys.put("layout/fragment_no_login_0", R.layout.fragment_no_login);
      sKeys.put("layout/fragment_personal_income_tax_0", R.layout.fragment_personal_income_tax);
      sKeys.put("layout/fragment_receipt_0", R.layout.fragment_receipt);
      sKeys.put("layout/fragment_reimburse_0", R.layout.fragment_reimburse);
      sKeys.put("layout/fragment_reimburse_upload_0", R.layout.fragment_reimburse_upload);
      sKeys.put("layout/fragment_revice_invoice_0", R.layout.fragment_revice_invoice);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/item_activity_news_recyclerview_news_0", R.layout.item_activity_news_recyclerview_news);
      sKeys.put("layout/item_activity_share_history_recyclerview_item_0", R.layout.item_activity_share_history_recyclerview_item);
      sKeys.put("layout/item_fragment_home_recyclerview_banner_0", R.layout.item_fragment_home_recyclerview_banner);
      sKeys.put("layout/item_fragment_home_recyclerview_card_email_group_0", R.layout.item_fragment_home_recyclerview_card_email_group);
      sKeys.put("layout/item_fragment_home_recyclerview_focus_button_group_0", R.layout.item_fragment_home_recyclerview_focus_button_group);
      sKeys.put("layout/item_fragment_home_recyclerview_focus_button_group_dark_0", R.layout.item_fragment_home_recyclerview_focus_button_group_dark);
      sKeys.put("layout/item_fragment_home_recyclerview_focus_button_group_dark_nobackground_0", R.layout.item_fragment_home_recyclerview_focus_button_group_dark_nobackground);
      sKeys.put("layout/item_fragment_home_recyclerview_focus_button_group_item_0", R.layout.item_fragment_home_recyclerview_focus_button_group_item);
      sKeys.put("layout/item_fragment_home_recyclerview_hot_moment_group_item_0", R.layout.item_fragment_home_recyclerview_hot_moment_group_item);
      sKeys.put("layout/item_fragment_home_recyclerview_hot_moment_group_reycycler_0", R.layout.item_fragment_home_recyclerview_hot_moment_group_reycycler);
      sKeys.put("layout/item_fragment_home_recyclerview_hot_recommend_group_0", R.layout.item_fragment_home_recyclerview_hot_recommend_group);
      sKeys.put("layout/item_fragment_home_recyclerview_information_0", R.layout.item_fragment_home_recyclerview_information);
      sKeys.put("layout/item_fragment_home_recyclerview_invoice_0", R.layout.item_fragment_home_recyclerview_invoice);
      sKeys.put("layout/item_fragment_home_recyclerview_invoice_button_group_0", R.layout.item_fragment_home_recyclerview_invoice_button_group);
      sKeys.put("layout/item_fragment_home_recyclerview_message_0", R.layout.item_fragment_home_recyclerview_message);
      sKeys.put("layout/item_fragment_home_recyclerview_message_summary_group_0", R.layout.item_fragment_home_recyclerview_message_summary_group);
      sKeys.put("layout/item_fragment_home_recyclerview_native_grid_0", R.layout.item_fragment_home_recyclerview_native_grid);
      sKeys.put("layout/item_fragment_home_recyclerview_native_grid2_0", R.layout.item_fragment_home_recyclerview_native_grid2);
      sKeys.put("layout/item_fragment_home_recyclerview_native_grid_padding_0", R.layout.item_fragment_home_recyclerview_native_grid_padding);
      sKeys.put("layout/item_fragment_home_recyclerview_native_grid_padding_bottom_0", R.layout.item_fragment_home_recyclerview_native_grid_padding_bottom);
      sKeys.put("layout/item_fragment_home_recyclerview_native_spacing_0", R.layout.item_fragment_home_recyclerview_native_spacing);
      sKeys.put("layout/item_fragment_home_recyclerview_native_spacing1_0", R.layout.item_fragment_home_recyclerview_native_spacing1);
      sKeys.put("layout/item_fragment_home_recyclerview_native_spacing2_0", R.layout.item_fragment_home_recyclerview_native_spacing2);
      sKeys.put("layout/item_fragment_home_recyclerview_native_spacing3_0", R.layout.item_fragment_home_recyclerview_native_spacing3);
      sKeys.put("layout/item_fragment_home_recyclerview_native_tab_0", R.layout.item_fragment_home_recyclerview_native_tab);
      sKeys.put("layout/item_fragment_home_recyclerview_native_tab1_0", R.layout.item_fragment_home_recyclerview_native_tab1);
      sKeys.put("layout/item_fragment_home_recyclerview_picture_0", R.layout.item_fragment_home_recyclerview_picture);
      sKeys.put("layout/item_fragment_home_recyclerview_picture1_0", R.layout.item_fragment_home_recyclerview_picture1);
      sKeys.put("layout/item_fragment_home_recyclerview_picture2_0", R.layout.item_fragment_home_recyclerview_picture2);
      sKeys.put("layout/item_fragment_home_recyclerview_picture_picture_0", R.layout.item_fragment_home_recyclerview_picture_picture);
      sKeys.put("layout/item_fragment_home_recyclerview_recommend_group_0", R.layout.item_fragment_home_recyclerview_recommend_group);
      sKeys.put("layout/item_fragment_home_recyclerview_recommend_group2_0", R.layout.item_fragment_home_recyclerview_recommend_group2);
      sKeys.put("layout/item_fragment_home_recyclerview_robot_group_0", R.layout.item_fragment_home_recyclerview_robot_group);
      sKeys.put("layout/item_fragment_home_recyclerview_table_0", R.layout.item_fragment_home_recyclerview_table);
      sKeys.put("layout/item_fragment_home_recyclerview_table2_0", R.layout.item_fragment_home_recyclerview_table2);
      sKeys.put("layout/item_fragment_home_recyclerview_tax_button_group_0", R.layout.item_fragment_home_recyclerview_tax_button_group);
      sKeys.put("layout/item_fragment_home_recyclerview_tax_button_group2_0", R.layout.item_fragment_home_recyclerview_tax_button_group2);
      sKeys.put("layout/item_fragment_home_recyclerview_video_0", R.layout.item_fragment_home_recyclerview_video);
      sKeys.put("layout/item_fragment_receive_invoice_recyclerview_0", R.layout.item_fragment_receive_invoice_recyclerview);
      sKeys.put("layout/item_invoice_manage_filter_reset_0", R.layout.item_invoice_manage_filter_reset);
      sKeys.put("layout/item_invoice_title_detail_0", R.layout.item_invoice_title_detail);
      sKeys.put("layout/item_picture_detail_recyclerview_content_text_0", R.layout.item_picture_detail_recyclerview_content_text);
      sKeys.put("layout/item_picture_detail_recyclerview_picture_0", R.layout.item_picture_detail_recyclerview_picture);
      sKeys.put("layout/item_picture_detail_recyclerview_title_0", R.layout.item_picture_detail_recyclerview_title);
      sKeys.put("layout/item_picture_detail_recyclerview_user_info_0", R.layout.item_picture_detail_recyclerview_user_info);
      sKeys.put("layout/item_recyclerview_eip_mail_0", R.layout.item_recyclerview_eip_mail);
      sKeys.put("layout/item_recyclerview_eip_mail_attachment_0", R.layout.item_recyclerview_eip_mail_attachment);
      sKeys.put("layout/item_recyclerview_folder_edit_0", R.layout.item_recyclerview_folder_edit);
      sKeys.put("layout/item_recyclerview_folder_menu_0", R.layout.item_recyclerview_folder_menu);
      sKeys.put("layout/item_recyclerview_invoice_0", R.layout.item_recyclerview_invoice);
      sKeys.put("layout/item_recyclerview_invoice2_0", R.layout.item_recyclerview_invoice2);
      sKeys.put("layout/item_recyclerview_invoice_group_month_0", R.layout.item_recyclerview_invoice_group_month);
      sKeys.put("layout/item_recyclerview_invoice_multi_0", R.layout.item_recyclerview_invoice_multi);
      sKeys.put("layout/item_recyclerview_invoice_print_multi_0", R.layout.item_recyclerview_invoice_print_multi);
      sKeys.put("layout/item_recyclerview_mail_invoice_0", R.layout.item_recyclerview_mail_invoice);
      sKeys.put("layout/item_recyclerview_print_list_0", R.layout.item_recyclerview_print_list);
      sKeys.put("layout/item_recyclerview_sms_invoice_group_0", R.layout.item_recyclerview_sms_invoice_group);
      sKeys.put("layout/layout_camera_bottom_0", R.layout.layout_camera_bottom);
      sKeys.put("layout/layout_showcase_photo_multiple_0", R.layout.layout_showcase_photo_multiple);
      sKeys.put("layout/layout_showcase_photo_sample_0", R.layout.layout_showcase_photo_sample);
      sKeys.put("layout/layout_showcase_photo_switch_0", R.layout.layout_showcase_photo_switch);
      sKeys.put("layout/layout_ticket_error_0", R.layout.layout_ticket_error);
      sKeys.put("layout/layout_ticket_normal_0", R.layout.layout_ticket_normal);
      sKeys.put("layout/view_ali_topbar_search1_0", R.layout.view_ali_topbar_search1);
      sKeys.put("layout/view_ali_topbar_search3_0", R.layout.view_ali_topbar_search3);
      sKeys.put("layout/view_ali_topbar_search4_0", R.layout.view_ali_topbar_search4);
      sKeys.put("layout/view_ali_topbar_search5_0", R.layout.view_ali_topbar_search5);
      // For this tag getLayoutId returns R.layout.view_logoff_condition, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 201, so the two tables chain back to the case in
      // internalGetViewDataBinding4.
      sKeys.put("layout/view_logoff_condition_0", R.layout.view_logoff_condition);
      // These last five entries follow the id order of constants 202 to 206 rather than name
      // order. Insertion order has no effect on a HashMap, so placement here does not change any
      // lookup.
      sKeys.put("layout/activity_member_invoice_0", R.layout.activity_member_invoice);
      sKeys.put("layout/activity_member_invoice_hist_0", R.layout.activity_member_invoice_hist);
      sKeys.put("layout/activity_member_ship_0", R.layout.activity_member_ship);
      sKeys.put("layout/activity_my_tao_can_0", R.layout.activity_my_tao_can);
      // Last entry. A repeated key anywhere above would leave the map with fewer than 206 entries,
      // because a later put replaces the earlier value for the same key.
      sKeys.put("layout/activity_package_detail_0", R.layout.activity_package_detail);
    }
  }

}
