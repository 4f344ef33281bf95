/*
 * Turns an inflated view and its layout resource id into a new generated data-binding object for
 * one of this package's layouts. The static layoutCodes table maps each R.layout id to a code from
 * 1 to 175. getDataBinder reads the view's tag and splits the codes into blocks of fifty. It
 * handles the first two blocks inline and passes the third to getItemBinding and the fourth to
 * getUpdateBinding; every case checks the tag string before constructing a binding. A second
 * getDataBinder overload takes an array of views and accepts only three layouts, and
 * collectDependencies lists three mappers from other packages.
 */
package nu.veldezo.event_core;

import app.databinding.ItemEventFilterRaceStateBinding;
import app.databinding.ItemFilterToggleBinding;
import app.databinding.ItemSelfieActionBinding;
import app.databinding.ItemSponsorBinding;
import app.databinding.ListItemRaceBinding;
import app.databinding.FragmentContactBottomSheetBinding;
import app.databinding.FragmentNewsletterBottomSheetBinding;
import app.databinding.FragmentProgramBottomSheetBinding;
import app.databinding.FragmentSelfieActionBottomSheetBinding;
import app.databinding.FragmentSettingsPinCodeBinding;
import app.databinding.HorizontalListItemSportBinding;
import app.databinding.ItemNotificationGeneralBinding;
import app.databinding.ActivityEventMainBinding2;
import app.databinding.PinInputIndicatorBinding;
import app.databinding.ItemEventFilterSportBinding;
import app.databinding.ItemGlobalProfileExploreEventsBinding;
import app.databinding.ItemSettingsButtonBinding;
import app.databinding.ItemStatisticsBinding;
import app.databinding.ListItemRaceSportBinding;
import app.databinding.FragmentCountryListBinding;
import app.databinding.FragmentNotificationsBinding;
import app.databinding.FragmentJalnoRexBottomSheetBinding;
import app.databinding.FragmentSelfieBinding;
import app.databinding.FragmentSettingsUnitsBinding;
import app.databinding.HorizontalParticipantItemBinding;
import app.databinding.ItemNotificationHeaderBinding;
import app.databinding.ActivityEventsListBinding;
import app.databinding.PinInputKeyboardBinding;
import app.databinding.ItemMireRiaHeaderBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemSettingsHeaderBinding;
import app.databinding.ItemSwitchBinding;
import app.databinding.InitialsBinding;
import app.databinding.ParticipantBinding;
import app.databinding.HorizontalPoiItemBinding;
import app.databinding.ItemNotificationOfficialResultsBinding;
import app.databinding.ActivityMireRiaMainBinding;
import app.databinding.PoiInfoBottomSheetBinding;
import app.databinding.ItemExploreHeaderImageBinding;
import app.databinding.ItemHeaderButtonBinding;
import app.databinding.ItemSettingsImageBinding;
import app.databinding.ItemTimelineInfoBinding;
import app.databinding.MarkerPoiBinding;
import app.databinding.FragmentEventDetailBottomSheetBinding;
import app.databinding.FragmentProfileAnonymousBinding;
import app.databinding.FragmentRaceListBottomSheetBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentShortcutDetailBottomSheetBinding;
import app.databinding.HorizontalProfileParticipantItemBinding;
import app.databinding.ItemNotificationParticipantBinding;
import app.databinding.ArticleFeaturedBinding;
import app.databinding.SelfieConfirmationBinding;
import app.databinding.ItemExploreHeaderMapBinding;
import app.databinding.ItemHeaderCounterBinding;
import app.databinding.ItemSettingsSpaceBinding;
import app.databinding.ItemTimelineSponsorBinding;
import app.databinding.MarkerStartBinding;
import app.databinding.FragmentEventFilterBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentRankingFilterBinding;
import app.databinding.FragmentSettingsEditProfileBinding;
import app.databinding.FragmentShortcutListBinding;
import app.databinding.HorizontalProfilePlaceholderItemBinding;
import app.databinding.ItemNotificationParticipantFinishedBinding;
import app.databinding.ArticleGeneralBinding;
import app.databinding.StartNumberInputLayoutBinding;
import app.databinding.ItemFaqBinding;
import app.databinding.ItemHeaderStatisticsBinding;
import app.databinding.ItemNotificationParticipantStartedBinding;
import app.databinding.ItemSettingsSwitchBinding;
import app.databinding.ItemTimetableBinding;
import app.databinding.MarkerStopBinding;
import app.databinding.FragmentEventsFilterMapBinding;
import app.databinding.FragmentProfileEventBinding;
import app.databinding.FragmentRankingInfoBottomSheetBinding;
import app.databinding.FragmentSettingsEditProfileCountryBinding;
import app.databinding.FragmentSponsorListBottomSheetBinding;
import app.databinding.HorizontalRaceItemBinding;
import app.databinding.ButtonEventBinding;
import app.databinding.ItemFavoritesEmptyBinding;
import app.databinding.ItemHorizontalEventListBinding;
import app.databinding.ItemOverlayDynamicBinding;
import app.databinding.ItemSettingsUnitBinding;
import app.databinding.ItemUpdateFeaturedBinding;
import app.databinding.OverlayMapBinding;
import app.databinding.FragmentMireRiaBinding;
import app.databinding.FragmentProfileGlobalBinding;
import app.databinding.FragmentRankingListBinding;
import app.databinding.FragmentSettingsEditProfileDateOfBirthBinding2;
import app.databinding.FragmentStartNumberInfoBottomSheetBinding;
import app.databinding.HorizontalRankingItemBinding;
import app.databinding.ButtonProfileStateBinding;
import app.databinding.ItemFilterButtonBinding;
import app.databinding.ItemHorizontalInfoListBinding;
import app.databinding.ItemOverlayImageBinding;
import app.databinding.ItemSettingsUnitContainerBinding;
import app.databinding.ItemUpdateGeneralBinding;
import app.databinding.OverlaySelfieBinding;
import app.databinding.FragmentExploreBinding;
import app.databinding.FragmentProfileQrBottomSheetBinding;
import app.databinding.FragmentResultsBinding;
import app.databinding.FragmentSettingsEditProfileEmailBinding2;
import app.databinding.FragmentTimelineBinding;
import app.databinding.ItemCountriesBinding;
import app.databinding.EventAlertDialogBinding;
import app.databinding.OverlaySelfieNnBinding;
import app.databinding.ItemFilterDatePickerBinding;
import app.databinding.ItemHorizontalSponsorListBinding;
import app.databinding.ItemOverlayNameBinding;
import app.databinding.ItemSettingsValueButtonBinding;
import app.databinding.ItemUpdateParticipantFinishedBinding;
import app.databinding.FragmentFaqArticleBottomSheetBinding;
import app.databinding.FragmentProfileSetupBinding;
import app.databinding.FragmentSavedEventsBinding;
import app.databinding.FragmentSettingsEditProfileGenderBinding2;
import app.databinding.FragmentTimetableBinding;
import app.databinding.EventAlertDialogIconBinding;
import app.databinding.PagerItemParticipantBinding;
import app.databinding.ItemEmptyBinding;
import app.databinding.ItemFilterRangeSliderBinding;
import app.databinding.ItemHorizontalSportsListBinding;
import app.databinding.ItemParticipantBinding;
import app.databinding.ItemSocialLinkBinding;
import app.databinding.ItemUpdateParticipantStartedBinding;
import app.databinding.FragmentFindParticipantsBinding;
import app.databinding.FragmentProfileSetupImageBinding;
import app.databinding.FragmentScanQrBinding;
import app.databinding.FragmentSettingsEditProfileNameBinding;
import app.databinding.FragmentTrackingMapBinding;
import app.databinding.EventsFilterBottomSheetBinding;
import app.databinding.PagerItemTourBinding;
import app.databinding.ItemEventFilterCountryBinding;
import app.databinding.ItemFilterSliderBinding;
import app.databinding.ItemInfoBinding;
import app.databinding.ItemParticipantGlobalBinding;
import app.databinding.ItemSplitBinding2;
import app.databinding.ItemUpdateSelfieBinding;
import app.databinding.FragmentFollowPinCodeBinding;
import app.databinding.FragmentProfileSetupRoleBinding;
import app.databinding.FragmentSearchEventsBinding;
import app.databinding.FragmentSettingsEditProfilePasswordBinding;
import app.databinding.HorizontalAddParticipantItemBinding;
import app.databinding.ItemLanguageBinding;
import app.databinding.FilterButtonBinding;
import app.databinding.ParticipantDetailAfterBinding;
import app.databinding.ItemEventFilterDateRangeBinding;
import app.databinding.ItemFilterTextInputBinding;
import app.databinding.ItemParticipantRankingBinding;
import app.databinding.ItemSplitHeaderBinding2;
import app.databinding.ItemUpdatesEmptyBinding;
import app.databinding.FragmentFollowingBinding;
import app.databinding.FragmentProfileSetupStartNumberBinding;
import app.databinding.FragmentSearchParticipantsBinding;
import app.databinding.FragmentSettingsEditProfileRoleBinding;
import app.databinding.HorizontalListItemEventBinding;
import app.databinding.ItemLoaderBinding;
import app.databinding.FragmentAboutBottomSheetBinding;
import app.databinding.ParticipantDetailBeforeBinding;
import app.databinding.ItemEventFilterDistanceBinding;
import app.databinding.ItemFilterTextPickerBinding;
import app.databinding.ItemProgramRaceBinding;
import app.databinding.ItemSplitStartTimeBinding2;
import app.databinding.ListItemEventBinding;
import app.databinding.FragmentImageOverlayBinding;
import app.databinding.FragmentProfileStartNumberBottomSheetBinding;
import app.databinding.FragmentSearchRankingsBinding;
import app.databinding.FragmentSettingsEditProfileStartNumberBinding;
import app.databinding.HorizontalListItemShowAllBinding;
import app.databinding.ItemNoRankingBinding;
import app.databinding.FragmentArticleBottomSheetBinding;
import app.databinding.ParticipantDetailDuringBinding;
import app.databinding.VerifyEmailBinding;
import app.databinding.FinishDialogBinding;
import app.databinding.TitledContentBinding;
import app.databinding.EventMapBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, only the static layoutCodes table, so every instance gives the same
 * answers and the table is filled once, when the class is loaded, before any method can read it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local layout codes used below.
  public static final SparseIntArray layoutCodes = new SparseIntArray(175);

  static {
    // Codes rise one by one in the alphabetical order of the layout names, from 1 to 175 with no
    // gaps and no repeats. Every switch below keys on the code, not on the resource id, so
    // changing a number here means moving its case to the block given by (code - 1) / 50. For
    // example, activity_event_main gets 1, and (1 - 1) / 50 = 0 selects the first inline block.
    layoutCodes.put(R.layout.activity_event_main, 1);
    layoutCodes.put(R.layout.activity_events_list, 2);
    layoutCodes.put(R.layout.activity_events_overview_main, 3);
    layoutCodes.put(R.layout.article_featured, 4);
    layoutCodes.put(R.layout.article_general, 5);
    // button_event (6) and button_profile_state (7) also appear in the View-array overload of
    // getDataBinder, so their codes must match in both switches.
    layoutCodes.put(R.layout.button_event, 6);
    layoutCodes.put(R.layout.button_profile_state, 7);
    layoutCodes.put(R.layout.event_alert_dialog, 8);
    layoutCodes.put(R.layout.event_alert_dialog_icon, 9);
    layoutCodes.put(R.layout.events_filter_bottom_sheet, 10);
    layoutCodes.put(R.layout.filter_button, 11);
    layoutCodes.put(R.layout.fragment_about_bottom_sheet, 12);
    layoutCodes.put(R.layout.fragment_article_bottom_sheet, 13);
    layoutCodes.put(R.layout.fragment_contact_bottom_sheet, 14);
    layoutCodes.put(R.layout.fragment_country_list, 15);
    // Because codes follow the alphabetical order of the layout names, a layout inserted into that
    // order shifts every later code by one, and with it the block that each later case must sit
    // in.
    layoutCodes.put(R.layout.fragment_email_validation, 16);
    layoutCodes.put(R.layout.fragment_event_detail_bottom_sheet, 17);
    layoutCodes.put(R.layout.fragment_event_filter, 18);
    layoutCodes.put(R.layout.fragment_events_filter_map, 19);
    layoutCodes.put(R.layout.fragment_events_overview, 20);
    layoutCodes.put(R.layout.fragment_explore, 21);
    layoutCodes.put(R.layout.fragment_faq_article_bottom_sheet, 22);
    layoutCodes.put(R.layout.fragment_find_participants, 23);
    layoutCodes.put(R.layout.fragment_follow_pin_code, 24);
    layoutCodes.put(R.layout.fragment_following, 25);
    layoutCodes.put(R.layout.fragment_image_overlay, 26);
    layoutCodes.put(R.layout.fragment_newsletter_bottom_sheet, 27);
    layoutCodes.put(R.layout.fragment_notifications, 28);
    layoutCodes.put(R.layout.fragment_participant_detail_bottom_sheet, 29);
    // The fragment_* layouts run from code 12 to code 75, so they span blocks 0 and 1:
    // fragment_search_events is 50 and fragment_search_participants is 51.
    layoutCodes.put(R.layout.fragment_profile, 30);
    layoutCodes.put(R.layout.fragment_profile_anonymous, 31);
    layoutCodes.put(R.layout.fragment_profile_event, 32);
    layoutCodes.put(R.layout.fragment_profile_global, 33);
    layoutCodes.put(R.layout.fragment_profile_qr_bottom_sheet, 34);
    layoutCodes.put(R.layout.fragment_profile_setup, 35);
    layoutCodes.put(R.layout.fragment_profile_setup_image, 36);
    layoutCodes.put(R.layout.fragment_profile_setup_role, 37);
    layoutCodes.put(R.layout.fragment_profile_setup_start_number, 38);
    layoutCodes.put(R.layout.fragment_profile_start_number_bottom_sheet, 39);
    layoutCodes.put(R.layout.fragment_program_bottom_sheet, 40);
    layoutCodes.put(R.layout.fragment_race_detail_bottom_sheet, 41);
    layoutCodes.put(R.layout.fragment_race_finish_dialog, 42);
    layoutCodes.put(R.layout.fragment_race_list_bottom_sheet, 43);
    layoutCodes.put(R.layout.fragment_ranking_filter, 44);
    layoutCodes.put(R.layout.fragment_ranking_info_bottom_sheet, 45);
    layoutCodes.put(R.layout.fragment_ranking_list, 46);
    layoutCodes.put(R.layout.fragment_results, 47);
    layoutCodes.put(R.layout.fragment_saved_events, 48);
    layoutCodes.put(R.layout.fragment_scan_qr, 49);
    // Code 50 is the last in block 0, since (50 - 1) / 50 = 0, while the next code, 51, gives 50 /
    // 50 = 1.
    layoutCodes.put(R.layout.fragment_search_events, 50);
    layoutCodes.put(R.layout.fragment_search_participants, 51);
    layoutCodes.put(R.layout.fragment_search_rankings, 52);
    layoutCodes.put(R.layout.fragment_selfie, 53);
    layoutCodes.put(R.layout.fragment_selfie_action_bottom_sheet, 54);
    layoutCodes.put(R.layout.fragment_selfie_create_profile_bottom_sheet, 55);
    layoutCodes.put(R.layout.fragment_settings, 56);
    layoutCodes.put(R.layout.fragment_settings_edit_profile, 57);
    layoutCodes.put(R.layout.fragment_settings_edit_profile_country, 58);
    layoutCodes.put(R.layout.fragment_settings_edit_profile_date_of_birth, 59);
    layoutCodes.put(R.layout.fragment_settings_edit_profile_email, 60);
    layoutCodes.put(R.layout.fragment_settings_edit_profile_gender, 61);
    layoutCodes.put(R.layout.fragment_settings_edit_profile_name, 62);
    layoutCodes.put(R.layout.fragment_settings_edit_profile_password, 63);
    layoutCodes.put(R.layout.fragment_settings_edit_profile_role, 64);
    layoutCodes.put(R.layout.fragment_settings_edit_profile_start_number, 65);
    layoutCodes.put(R.layout.fragment_settings_pin_code, 66);
    layoutCodes.put(R.layout.fragment_settings_units, 67);
    layoutCodes.put(R.layout.fragment_share_result, 68);
    layoutCodes.put(R.layout.fragment_shortcut_detail_bottom_sheet, 69);
    layoutCodes.put(R.layout.fragment_shortcut_list, 70);
    layoutCodes.put(R.layout.fragment_sponsor_list_bottom_sheet, 71);
    layoutCodes.put(R.layout.fragment_start_number_info_bottom_sheet, 72);
    layoutCodes.put(R.layout.fragment_timeline, 73);
    layoutCodes.put(R.layout.fragment_timetable, 74);
    layoutCodes.put(R.layout.fragment_tracking_map, 75);
    // The horizontal_* layouts take codes 76 to 85, all inside block 1 and handled by the inline
    // second switch.
    layoutCodes.put(R.layout.horizontal_add_participant_item, 76);
    layoutCodes.put(R.layout.horizontal_list_item_event, 77);
    layoutCodes.put(R.layout.horizontal_list_item_show_all, 78);
    layoutCodes.put(R.layout.horizontal_list_item_sport, 79);
    layoutCodes.put(R.layout.horizontal_participant_item, 80);
    layoutCodes.put(R.layout.horizontal_poi_item, 81);
    layoutCodes.put(R.layout.horizontal_profile_participant_item, 82);
    layoutCodes.put(R.layout.horizontal_profile_placeholder_item, 83);
    layoutCodes.put(R.layout.horizontal_race_item, 84);
    layoutCodes.put(R.layout.horizontal_ranking_item, 85);
    // The item_* layouts run from 86 to 155, so they fall into blocks 1, 2 and 3 and are served by
    // the inline switch, by getItemBinding and by getUpdateBinding.
    layoutCodes.put(R.layout.item_countries, 86);
    layoutCodes.put(R.layout.item_empty, 87);
    layoutCodes.put(R.layout.item_event_filter_country, 88);
    layoutCodes.put(R.layout.item_event_filter_date_range, 89);
    layoutCodes.put(R.layout.item_event_filter_distance, 90);
    layoutCodes.put(R.layout.item_event_filter_race_state, 91);
    layoutCodes.put(R.layout.item_event_filter_sport, 92);
    layoutCodes.put(R.layout.item_events_overview_header, 93);
    layoutCodes.put(R.layout.item_explore_header_image, 94);
    layoutCodes.put(R.layout.item_explore_header_map, 95);
    layoutCodes.put(R.layout.item_faq, 96);
    layoutCodes.put(R.layout.item_favorites_empty, 97);
    layoutCodes.put(R.layout.item_filter_button, 98);
    layoutCodes.put(R.layout.item_filter_date_picker, 99);
    // Code 100 closes block 1 because 99 / 50 = 1. The next code, 101, gives 100 / 50 = 2 and goes
    // to getItemBinding instead of the inline switch.
    layoutCodes.put(R.layout.item_filter_range_slider, 100);
    layoutCodes.put(R.layout.item_filter_slider, 101);
    layoutCodes.put(R.layout.item_filter_text_input, 102);
    layoutCodes.put(R.layout.item_filter_text_picker, 103);
    layoutCodes.put(R.layout.item_filter_toggle, 104);
    layoutCodes.put(R.layout.item_global_profile_explore_events, 105);
    layoutCodes.put(R.layout.item_header, 106);
    layoutCodes.put(R.layout.item_header_button, 107);
    layoutCodes.put(R.layout.item_header_counter, 108);
    layoutCodes.put(R.layout.item_header_statistics, 109);
    layoutCodes.put(R.layout.item_horizontal_event_list, 110);
    layoutCodes.put(R.layout.item_horizontal_info_list, 111);
    layoutCodes.put(R.layout.item_horizontal_sponsor_list, 112);
    layoutCodes.put(R.layout.item_horizontal_sports_list, 113);
    layoutCodes.put(R.layout.item_info, 114);
    layoutCodes.put(R.layout.item_language, 115);
    layoutCodes.put(R.layout.item_loader, 116);
    layoutCodes.put(R.layout.item_no_ranking, 117);
    layoutCodes.put(R.layout.item_notification_general, 118);
    layoutCodes.put(R.layout.item_notification_header, 119);
    layoutCodes.put(R.layout.item_notification_official_results, 120);
    layoutCodes.put(R.layout.item_notification_participant, 121);
    layoutCodes.put(R.layout.item_notification_participant_finished, 122);
    layoutCodes.put(R.layout.item_notification_participant_started, 123);
    layoutCodes.put(R.layout.item_overlay_dynamic, 124);
    layoutCodes.put(R.layout.item_overlay_image, 125);
    layoutCodes.put(R.layout.item_overlay_name, 126);
    layoutCodes.put(R.layout.item_participant, 127);
    layoutCodes.put(R.layout.item_participant_global, 128);
    layoutCodes.put(R.layout.item_participant_ranking, 129);
    layoutCodes.put(R.layout.item_program_race, 130);
    layoutCodes.put(R.layout.item_selfie_action, 131);
    layoutCodes.put(R.layout.item_settings_button, 132);
    layoutCodes.put(R.layout.item_settings_header, 133);
    layoutCodes.put(R.layout.item_settings_image, 134);
    layoutCodes.put(R.layout.item_settings_space, 135);
    layoutCodes.put(R.layout.item_settings_switch, 136);
    layoutCodes.put(R.layout.item_settings_unit, 137);
    layoutCodes.put(R.layout.item_settings_unit_container, 138);
    layoutCodes.put(R.layout.item_settings_value_button, 139);
    layoutCodes.put(R.layout.item_social_link, 140);
    layoutCodes.put(R.layout.item_split, 141);
    layoutCodes.put(R.layout.item_split_header, 142);
    layoutCodes.put(R.layout.item_split_start_time, 143);
    layoutCodes.put(R.layout.item_sponsor, 144);
    layoutCodes.put(R.layout.item_statistics, 145);
    // item_switch (146) is the one code in getItemBinding's range that the View-array overload
    // also accepts.
    layoutCodes.put(R.layout.item_switch, 146);
    layoutCodes.put(R.layout.item_timeline_info, 147);
    layoutCodes.put(R.layout.item_timeline_sponsor, 148);
    layoutCodes.put(R.layout.item_timetable, 149);
    // Code 150 is the last one routed to getItemBinding, as 149 / 50 = 2.
    layoutCodes.put(R.layout.item_update_featured, 150);
    // From 151 upward, (code - 1) / 50 = 3, which sends lookups to getUpdateBinding.
    layoutCodes.put(R.layout.item_update_general, 151);
    layoutCodes.put(R.layout.item_update_participant_finished, 152);
    layoutCodes.put(R.layout.item_update_participant_started, 153);
    layoutCodes.put(R.layout.item_update_selfie, 154);
    layoutCodes.put(R.layout.item_updates_empty, 155);
    layoutCodes.put(R.layout.list_item_event, 156);
    layoutCodes.put(R.layout.list_item_race, 157);
    layoutCodes.put(R.layout.list_item_race_sport, 158);
    // The marker_*, overlay_*, pager_*, participant_detail_* and remaining layouts take codes 159
    // to 175, all in block 3.
    layoutCodes.put(R.layout.marker_participant, 159);
    layoutCodes.put(R.layout.marker_poi, 160);
    layoutCodes.put(R.layout.marker_start, 161);
    layoutCodes.put(R.layout.marker_stop, 162);
    layoutCodes.put(R.layout.overlay_map, 163);
    layoutCodes.put(R.layout.overlay_selfie, 164);
    layoutCodes.put(R.layout.overlay_selfie_nn, 165);
    layoutCodes.put(R.layout.pager_item_participant, 166);
    layoutCodes.put(R.layout.pager_item_tour, 167);
    layoutCodes.put(R.layout.participant_detail_after, 168);
    layoutCodes.put(R.layout.participant_detail_before, 169);
    layoutCodes.put(R.layout.participant_detail_during, 170);
    layoutCodes.put(R.layout.pin_input_indicator, 171);
    layoutCodes.put(R.layout.pin_input_keyboard, 172);
    layoutCodes.put(R.layout.poi_info_bottom_sheet, 173);
    layoutCodes.put(R.layout.selfie_confirmation, 174);
    // Code 175 is the highest and matches the capacity hint given to the SparseIntArray; adding
    // entries beyond that only makes the array grow.
    layoutCodes.put(R.layout.start_number_input_layout, 175);
  }

  /**
   * Each call builds a new list and new mapper instances, and nothing is cached between calls. The
   * list holds, in order, the library's base adapters mapper, then the mappers from
   * nu.veldezo.shared and nu.veldezo.sportid.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three adds below, so the list does not resize while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nu.veldezo.shared.DataBinderMapperImpl());
    result.add(new nu.veldezo.sportid.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds one root view. It returns null when layoutId is not in this package's table. It throws
   * RuntimeException when the view has no tag, and IllegalArgumentException when the tag differs
   * from the layout's expected "layout/<name>_0" string. Otherwise it returns a new binding built
   * from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no layout here maps to 0, so an id from
    // any other package yields 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only positive codes belong to this table. For any other id the view is neither read nor
    // rejected, and the method goes straight to its null return.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down to getItemBinding and getUpdateBinding, which
      // never read the view's tag themselves.
      final Object tag = view.getTag();
      if(tag == null) {
        // The null check runs before dispatch, so a missing tag fails the same way for every code.
        // Without it, a null tag would fail the equals check and surface as an
        // IllegalArgumentException reading "Received: null".
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are dispatched in groups of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds codes 1 to 50, each with its own case in the nested switch. For example,
        // code 24 gives 23 / 50 = 0 and reaches fragment_follow_pin_code.
        case 0:  {
          switch(localizedLayoutId) {
            // Every case follows one pattern. The expected tag literal calls equals, so a tag that
            // is not a String simply fails the match. On a mismatch the case throws instead of
            // falling into the next case, so a wrong tag can never bind as a different layout.
            case  1: {
              if("layout/activity_event_main_0".equals(tag)) {
                // The class produced for activity_event_main is ActivityEventMainBinding2, and
                // callers that cast the result must use that type.
                return new ActivityEventMainBinding2(component, view);
              }
              // Throwing here, rather than breaking out, keeps "known layout, wrong tag" separate
              // from "unknown layout", which returns null. The message names the layout and echoes
              // the tag that was received.
              throw new IllegalArgumentException("The tag for activity_event_main is invalid. Received: " + tag);
            }
            case  2: {
              if("layout/activity_events_list_0".equals(tag)) {
                return new ActivityEventsListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_events_list is invalid. Received: " + tag);
            }
            case  3: {
              if("layout/activity_events_overview_main_0".equals(tag)) {
                // For activity_events_overview_main the class created is
                // ActivityMireRiaMainBinding, so the layout name alone does not give the returned
                // type.
                return new ActivityMireRiaMainBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_events_overview_main is invalid. Received: " + tag);
            }
            case  4: {
              if("layout/article_featured_0".equals(tag)) {
                return new ArticleFeaturedBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for article_featured is invalid. Received: " + tag);
            }
            case  5: {
              if("layout/article_general_0".equals(tag)) {
                return new ArticleGeneralBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for article_general is invalid. Received: " + tag);
            }
            // button_event's binding is built through its array-taking constructor, with the
            // single root view wrapped in a one-element array. The View-array overload produces
            // the same class for code 6.
            case  6: {
              if("layout/button_event_0".equals(tag)) {
                return new ButtonEventBinding(component, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for button_event is invalid. Received: " + tag);
            }
            // As for code 6, a one-element array wraps the root, so ButtonProfileStateBinding is
            // built through its array constructor both here and in the View-array overload.
            case  7: {
              if("layout/button_profile_state_0".equals(tag)) {
                return new ButtonProfileStateBinding(component, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for button_profile_state is invalid. Received: " + tag);
            }
            case  8: {
              if("layout/event_alert_dialog_0".equals(tag)) {
                return new EventAlertDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for event_alert_dialog is invalid. Received: " + tag);
            }
            case  9: {
              if("layout/event_alert_dialog_icon_0".equals(tag)) {
                return new EventAlertDialogIconBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for event_alert_dialog_icon is invalid. Received: " + tag);
            }
            case  10: {
              if("layout/events_filter_bottom_sheet_0".equals(tag)) {
                return new EventsFilterBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for events_filter_bottom_sheet is invalid. Received: " + tag);
            }
            case  11: {
              if("layout/filter_button_0".equals(tag)) {
                return new FilterButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for filter_button is invalid. Received: " + tag);
            }
            case  12: {
              if("layout/fragment_about_bottom_sheet_0".equals(tag)) {
                return new FragmentAboutBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_about_bottom_sheet is invalid. Received: " + tag);
            }
            case  13: {
              if("layout/fragment_article_bottom_sheet_0".equals(tag)) {
                return new FragmentArticleBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_article_bottom_sheet is invalid. Received: " + tag);
            }
            case  14: {
              if("layout/fragment_contact_bottom_sheet_0".equals(tag)) {
                return new FragmentContactBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_contact_bottom_sheet is invalid. Received: " + tag);
            }
            case  15: {
              if("layout/fragment_country_list_0".equals(tag)) {
                return new FragmentCountryListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
            }
            // fragment_email_validation produces VerifyEmailBinding, so a cast must use that class
            // and not one named after the layout.
            case  16: {
              if("layout/fragment_email_validation_0".equals(tag)) {
                return new VerifyEmailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_email_validation is invalid. Received: " + tag);
            }
            case  17: {
              if("layout/fragment_event_detail_bottom_sheet_0".equals(tag)) {
                return new FragmentEventDetailBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_event_detail_bottom_sheet is invalid. Received: " + tag);
            }
            case  18: {
              if("layout/fragment_event_filter_0".equals(tag)) {
                return new FragmentEventFilterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_event_filter is invalid. Received: " + tag);
            }
            case  19: {
              if("layout/fragment_events_filter_map_0".equals(tag)) {
                return new FragmentEventsFilterMapBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_events_filter_map is invalid. Received: " + tag);
            }
            // fragment_events_overview produces FragmentMireRiaBinding.
            case  20: {
              if("layout/fragment_events_overview_0".equals(tag)) {
                return new FragmentMireRiaBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_events_overview is invalid. Received: " + tag);
            }
            case  21: {
              if("layout/fragment_explore_0".equals(tag)) {
                return new FragmentExploreBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
            }
            case  22: {
              if("layout/fragment_faq_article_bottom_sheet_0".equals(tag)) {
                return new FragmentFaqArticleBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_faq_article_bottom_sheet is invalid. Received: " + tag);
            }
            case  23: {
              if("layout/fragment_find_participants_0".equals(tag)) {
                return new FragmentFindParticipantsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_find_participants is invalid. Received: " + tag);
            }
            case  24: {
              if("layout/fragment_follow_pin_code_0".equals(tag)) {
                return new FragmentFollowPinCodeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_follow_pin_code is invalid. Received: " + tag);
            }
            case  25: {
              if("layout/fragment_following_0".equals(tag)) {
                return new FragmentFollowingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
            }
            case  26: {
              if("layout/fragment_image_overlay_0".equals(tag)) {
                return new FragmentImageOverlayBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_image_overlay is invalid. Received: " + tag);
            }
            case  27: {
              if("layout/fragment_newsletter_bottom_sheet_0".equals(tag)) {
                return new FragmentNewsletterBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_newsletter_bottom_sheet is invalid. Received: " + tag);
            }
            case  28: {
              if("layout/fragment_notifications_0".equals(tag)) {
                return new FragmentNotificationsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
            }
            // fragment_participant_detail_bottom_sheet produces ParticipantBinding.
            case  29: {
              if("layout/fragment_participant_detail_bottom_sheet_0".equals(tag)) {
                return new ParticipantBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_participant_detail_bottom_sheet is invalid. Received: " + tag);
            }
            // A view of fragment_profile whose tag was set by a different layout fails the equals
            // check and throws here, naming fragment_profile and the tag it received.
            case  30: {
              if("layout/fragment_profile_0".equals(tag)) {
                return new FragmentProfileBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            }
            case  31: {
              if("layout/fragment_profile_anonymous_0".equals(tag)) {
                return new FragmentProfileAnonymousBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_anonymous is invalid. Received: " + tag);
            }
            case  32: {
              if("layout/fragment_profile_event_0".equals(tag)) {
                return new FragmentProfileEventBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_event is invalid. Received: " + tag);
            }
            case  33: {
              if("layout/fragment_profile_global_0".equals(tag)) {
                return new FragmentProfileGlobalBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_global is invalid. Received: " + tag);
            }
            case  34: {
              if("layout/fragment_profile_qr_bottom_sheet_0".equals(tag)) {
                return new FragmentProfileQrBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_qr_bottom_sheet is invalid. Received: " + tag);
            }
            case  35: {
              if("layout/fragment_profile_setup_0".equals(tag)) {
                return new FragmentProfileSetupBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_setup is invalid. Received: " + tag);
            }
            case  36: {
              if("layout/fragment_profile_setup_image_0".equals(tag)) {
                return new FragmentProfileSetupImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_setup_image is invalid. Received: " + tag);
            }
            case  37: {
              if("layout/fragment_profile_setup_role_0".equals(tag)) {
                return new FragmentProfileSetupRoleBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_setup_role is invalid. Received: " + tag);
            }
            case  38: {
              if("layout/fragment_profile_setup_start_number_0".equals(tag)) {
                return new FragmentProfileSetupStartNumberBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_setup_start_number is invalid. Received: " + tag);
            }
            case  39: {
              if("layout/fragment_profile_start_number_bottom_sheet_0".equals(tag)) {
                return new FragmentProfileStartNumberBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_start_number_bottom_sheet is invalid. Received: " + tag);
            }
            case  40: {
              if("layout/fragment_program_bottom_sheet_0".equals(tag)) {
                return new FragmentProgramBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_program_bottom_sheet is invalid. Received: " + tag);
            }
            // fragment_race_detail_bottom_sheet produces FragmentJalnoRexBottomSheetBinding.
            case  41: {
              if("layout/fragment_race_detail_bottom_sheet_0".equals(tag)) {
                return new FragmentJalnoRexBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_race_detail_bottom_sheet is invalid. Received: " + tag);
            }
            // fragment_race_finish_dialog produces FinishDialogBinding.
            case  42: {
              if("layout/fragment_race_finish_dialog_0".equals(tag)) {
                return new FinishDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_race_finish_dialog is invalid. Received: " + tag);
            }
            case  43: {
              if("layout/fragment_race_list_bottom_sheet_0".equals(tag)) {
                return new FragmentRaceListBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_race_list_bottom_sheet is invalid. Received: " + tag);
            }
            case  44: {
              if("layout/fragment_ranking_filter_0".equals(tag)) {
                return new FragmentRankingFilterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ranking_filter is invalid. Received: " + tag);
            }
            case  45: {
              if("layout/fragment_ranking_info_bottom_sheet_0".equals(tag)) {
                return new FragmentRankingInfoBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ranking_info_bottom_sheet is invalid. Received: " + tag);
            }
            case  46: {
              if("layout/fragment_ranking_list_0".equals(tag)) {
                return new FragmentRankingListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
            }
            case  47: {
              if("layout/fragment_results_0".equals(tag)) {
                return new FragmentResultsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_results is invalid. Received: " + tag);
            }
            case  48: {
              if("layout/fragment_saved_events_0".equals(tag)) {
                return new FragmentSavedEventsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_saved_events is invalid. Received: " + tag);
            }
            case  49: {
              if("layout/fragment_scan_qr_0".equals(tag)) {
                return new FragmentScanQrBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_scan_qr is invalid. Received: " + tag);
            }
            // Code 50 is the last case in block 0; fragment_search_participants, at 51, is handled
            // in block 1.
            case  50: {
              if("layout/fragment_search_events_0".equals(tag)) {
                return new FragmentSearchEventsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search_events is invalid. Received: " + tag);
            }
          }
          // Every code from 1 to 50 has a case above that returns or throws. This break is reached
          // only by a block-0 code with no case, which then ends in the method's null return.
          break;
        }
        // Block 1 holds codes 51 to 100. For example, code 75, fragment_tracking_map, gives 74 /
        // 50 = 1.
        case 1: {
          switch(localizedLayoutId) {
            case  51: {
              if("layout/fragment_search_participants_0".equals(tag)) {
                return new FragmentSearchParticipantsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search_participants is invalid. Received: " + tag);
            }
            case  52: {
              if("layout/fragment_search_rankings_0".equals(tag)) {
                return new FragmentSearchRankingsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search_rankings is invalid. Received: " + tag);
            }
            case  53: {
              if("layout/fragment_selfie_0".equals(tag)) {
                return new FragmentSelfieBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_selfie is invalid. Received: " + tag);
            }
            case  54: {
              if("layout/fragment_selfie_action_bottom_sheet_0".equals(tag)) {
                return new FragmentSelfieActionBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_selfie_action_bottom_sheet is invalid. Received: " + tag);
            }
            // fragment_selfie_create_profile_bottom_sheet produces TitledContentBinding.
            case  55: {
              if("layout/fragment_selfie_create_profile_bottom_sheet_0".equals(tag)) {
                return new TitledContentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_selfie_create_profile_bottom_sheet is invalid. Received: " + tag);
            }
            case  56: {
              if("layout/fragment_settings_0".equals(tag)) {
                return new FragmentSettingsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case  57: {
              if("layout/fragment_settings_edit_profile_0".equals(tag)) {
                return new FragmentSettingsEditProfileBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_edit_profile is invalid. Received: " + tag);
            }
            case  58: {
              if("layout/fragment_settings_edit_profile_country_0".equals(tag)) {
                return new FragmentSettingsEditProfileCountryBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_country is invalid. Received: " + tag);
            }
            // Codes 59, 60 and 61 each produce a class whose name ends in Binding2, and a cast
            // must use that exact name.
            case  59: {
              if("layout/fragment_settings_edit_profile_date_of_birth_0".equals(tag)) {
                return new FragmentSettingsEditProfileDateOfBirthBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_date_of_birth is invalid. Received: " + tag);
            }
            case  60: {
              if("layout/fragment_settings_edit_profile_email_0".equals(tag)) {
                return new FragmentSettingsEditProfileEmailBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_email is invalid. Received: " + tag);
            }
            case  61: {
              if("layout/fragment_settings_edit_profile_gender_0".equals(tag)) {
                return new FragmentSettingsEditProfileGenderBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_gender is invalid. Received: " + tag);
            }
            case  62: {
              if("layout/fragment_settings_edit_profile_name_0".equals(tag)) {
                return new FragmentSettingsEditProfileNameBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_name is invalid. Received: " + tag);
            }
            case  63: {
              if("layout/fragment_settings_edit_profile_password_0".equals(tag)) {
                return new FragmentSettingsEditProfilePasswordBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_password is invalid. Received: " + tag);
            }
            case  64: {
              if("layout/fragment_settings_edit_profile_role_0".equals(tag)) {
                return new FragmentSettingsEditProfileRoleBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_role is invalid. Received: " + tag);
            }
            case  65: {
              if("layout/fragment_settings_edit_profile_start_number_0".equals(tag)) {
                return new FragmentSettingsEditProfileStartNumberBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_start_number is invalid. Received: " + tag);
            }
            case  66: {
              if("layout/fragment_settings_pin_code_0".equals(tag)) {
                return new FragmentSettingsPinCodeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_pin_code is invalid. Received: " + tag);
            }
            case  67: {
              if("layout/fragment_settings_units_0".equals(tag)) {
                return new FragmentSettingsUnitsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_units is invalid. Received: " + tag);
            }
            // fragment_share_result produces EventMapBinding.
            case  68: {
              if("layout/fragment_share_result_0".equals(tag)) {
                return new EventMapBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_share_result is invalid. Received: " + tag);
            }
            case  69: {
              if("layout/fragment_shortcut_detail_bottom_sheet_0".equals(tag)) {
                return new FragmentShortcutDetailBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_shortcut_detail_bottom_sheet is invalid. Received: " + tag);
            }
            case  70: {
              if("layout/fragment_shortcut_list_0".equals(tag)) {
                return new FragmentShortcutListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_shortcut_list is invalid. Received: " + tag);
            }
            case  71: {
              if("layout/fragment_sponsor_list_bottom_sheet_0".equals(tag)) {
                return new FragmentSponsorListBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_sponsor_list_bottom_sheet is invalid. Received: " + tag);
            }
            case  72: {
              if("layout/fragment_start_number_info_bottom_sheet_0".equals(tag)) {
                return new FragmentStartNumberInfoBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_start_number_info_bottom_sheet is invalid. Received: " + tag);
            }
            case  73: {
              if("layout/fragment_timeline_0".equals(tag)) {
                return new FragmentTimelineBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
            }
            case  74: {
              if("layout/fragment_timetable_0".equals(tag)) {
                return new FragmentTimetableBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_timetable is invalid. Received: " + tag);
            }
            case  75: {
              if("layout/fragment_tracking_map_0".equals(tag)) {
                return new FragmentTrackingMapBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_tracking_map is invalid. Received: " + tag);
            }
            // For horizontal_add_participant_item, code 76 gives 75 / 50 = 1, so it is matched in
            // this block.
            case  76: {
              if("layout/horizontal_add_participant_item_0".equals(tag)) {
                return new HorizontalAddParticipantItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_add_participant_item is invalid. Received: " + tag);
            }
            case  77: {
              if("layout/horizontal_list_item_event_0".equals(tag)) {
                return new HorizontalListItemEventBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_list_item_event is invalid. Received: " + tag);
            }
            case  78: {
              if("layout/horizontal_list_item_show_all_0".equals(tag)) {
                return new HorizontalListItemShowAllBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_list_item_show_all is invalid. Received: " + tag);
            }
            case  79: {
              if("layout/horizontal_list_item_sport_0".equals(tag)) {
                return new HorizontalListItemSportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_list_item_sport is invalid. Received: " + tag);
            }
            case  80: {
              if("layout/horizontal_participant_item_0".equals(tag)) {
                return new HorizontalParticipantItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_participant_item is invalid. Received: " + tag);
            }
            case  81: {
              if("layout/horizontal_poi_item_0".equals(tag)) {
                return new HorizontalPoiItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_poi_item is invalid. Received: " + tag);
            }
            case  82: {
              if("layout/horizontal_profile_participant_item_0".equals(tag)) {
                return new HorizontalProfileParticipantItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_profile_participant_item is invalid. Received: " + tag);
            }
            case  83: {
              if("layout/horizontal_profile_placeholder_item_0".equals(tag)) {
                return new HorizontalProfilePlaceholderItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_profile_placeholder_item is invalid. Received: " + tag);
            }
            case  84: {
              if("layout/horizontal_race_item_0".equals(tag)) {
                return new HorizontalRaceItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_race_item is invalid. Received: " + tag);
            }
            case  85: {
              if("layout/horizontal_ranking_item_0".equals(tag)) {
                return new HorizontalRankingItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_ranking_item is invalid. Received: " + tag);
            }
            // item_countries, code 86, is the first item_* layout, and it is still handled inline
            // because 85 / 50 = 1.
            case  86: {
              if("layout/item_countries_0".equals(tag)) {
                return new ItemCountriesBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_countries is invalid. Received: " + tag);
            }
            case  87: {
              if("layout/item_empty_0".equals(tag)) {
                return new ItemEmptyBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
            }
            case  88: {
              if("layout/item_event_filter_country_0".equals(tag)) {
                return new ItemEventFilterCountryBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_event_filter_country is invalid. Received: " + tag);
            }
            case  89: {
              if("layout/item_event_filter_date_range_0".equals(tag)) {
                return new ItemEventFilterDateRangeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_event_filter_date_range is invalid. Received: " + tag);
            }
            case  90: {
              if("layout/item_event_filter_distance_0".equals(tag)) {
                return new ItemEventFilterDistanceBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_event_filter_distance is invalid. Received: " + tag);
            }
            case  91: {
              if("layout/item_event_filter_race_state_0".equals(tag)) {
                return new ItemEventFilterRaceStateBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_event_filter_race_state is invalid. Received: " + tag);
            }
            case  92: {
              if("layout/item_event_filter_sport_0".equals(tag)) {
                return new ItemEventFilterSportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_event_filter_sport is invalid. Received: " + tag);
            }
            // item_events_overview_header produces ItemMireRiaHeaderBinding.
            case  93: {
              if("layout/item_events_overview_header_0".equals(tag)) {
                return new ItemMireRiaHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_events_overview_header is invalid. Received: " + tag);
            }
            case  94: {
              if("layout/item_explore_header_image_0".equals(tag)) {
                return new ItemExploreHeaderImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_explore_header_image is invalid. Received: " + tag);
            }
            case  95: {
              if("layout/item_explore_header_map_0".equals(tag)) {
                return new ItemExploreHeaderMapBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_explore_header_map is invalid. Received: " + tag);
            }
            case  96: {
              if("layout/item_faq_0".equals(tag)) {
                return new ItemFaqBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
            }
            case  97: {
              if("layout/item_favorites_empty_0".equals(tag)) {
                return new ItemFavoritesEmptyBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_favorites_empty is invalid. Received: " + tag);
            }
            case  98: {
              if("layout/item_filter_button_0".equals(tag)) {
                return new ItemFilterButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_filter_button is invalid. Received: " + tag);
            }
            case  99: {
              if("layout/item_filter_date_picker_0".equals(tag)) {
                return new ItemFilterDatePickerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_filter_date_picker is invalid. Received: " + tag);
            }
            // Code 100 is the last case in block 1; code 101 goes to getItemBinding.
            case  100: {
              if("layout/item_filter_range_slider_0".equals(tag)) {
                return new ItemFilterRangeSliderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_filter_range_slider is invalid. Received: " + tag);
            }
          }
          // As in block 0, every code from 51 to 100 has a case that returns or throws. This break
          // only carries a block-1 code with no case to the null return.
          break;
        }
        case 2: {
          // Codes 101 to 150 are passed on with the tag that was already read. Whatever
          // getItemBinding returns, including null, becomes this method's result unchanged.
          return getItemBinding(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Codes 151 to 175 exist in the table. getUpdateBinding returns null for any other code
          // in 151 to 200 that reaches it.
          return getUpdateBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids missing from the table (code 0) and for any code without a matching block or
    // case. Callers receive null rather than an exception in those situations.
    return null;
  }

  /**
   * Returns 0 for every tag string, so this mapper resolves no layout id from a tag.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every localId, so this mapper supplies no name for any id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Only codes 6, 7 and 146 are accepted here. Any other layout in the table returns null from
   * this overload, even though the single-view overload would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, which also keeps views[0] below
    // from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views reach the binding's constructor
      // without any tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A null tag on views[0] throws even when later views carry tags, with the same message as
        // the single-view path.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // There is no block split here because only three codes are handled. The caller's whole
        // array is passed to the constructor, not wrapped in a new array as in the single-view
        // path.
        case  6: {
          if("layout/button_event_0".equals(tag)) {
            return new ButtonEventBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for button_event is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/button_profile_state_0".equals(tag)) {
            return new ButtonProfileStateBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for button_profile_state is invalid. Received: " + tag);
        }
        // item_switch is code 146. The single-view path reaches the same class through
        // getItemBinding, wrapping its one view in an array.
        case  146: {
          if("layout/item_switch_0".equals(tag)) {
            return new ItemSwitchBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_switch is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from the table and for table codes other than 6, 7 and 146.
    return null;
  }

  /**
   * Binds codes 101 to 150 with a tag the caller has already read. It is public, so it can be
   * called directly: a code outside that range returns null instead of throwing. The tag is not
   * null-checked here, so a null tag for a code in range throws IllegalArgumentException ending in
   * "Received: null".
   */
  public final ViewDataBinding getItemBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 101 is the first one getDataBinder sends here, since (101 - 1) / 50 = 2.
      case  101: {
        if("layout/item_filter_slider_0".equals(tag)) {
          return new ItemFilterSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_slider is invalid. Received: " + tag);
      }
      case  102: {
        if("layout/item_filter_text_input_0".equals(tag)) {
          return new ItemFilterTextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_text_input is invalid. Received: " + tag);
      }
      case  103: {
        if("layout/item_filter_text_picker_0".equals(tag)) {
          return new ItemFilterTextPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_text_picker is invalid. Received: " + tag);
      }
      case  104: {
        if("layout/item_filter_toggle_0".equals(tag)) {
          return new ItemFilterToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_toggle is invalid. Received: " + tag);
      }
      case  105: {
        if("layout/item_global_profile_explore_events_0".equals(tag)) {
          return new ItemGlobalProfileExploreEventsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_profile_explore_events is invalid. Received: " + tag);
      }
      case  106: {
        // A view tagged "layout/item_header_0" yields ItemHeaderBinding. A view from another
        // layout passed with item_header's id carries a different tag and throws here, naming
        // item_header and that tag.
        if("layout/item_header_0".equals(tag)) {
          return new ItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      }
      case  107: {
        if("layout/item_header_button_0".equals(tag)) {
          return new ItemHeaderButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_button is invalid. Received: " + tag);
      }
      case  108: {
        if("layout/item_header_counter_0".equals(tag)) {
          return new ItemHeaderCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_counter is invalid. Received: " + tag);
      }
      case  109: {
        if("layout/item_header_statistics_0".equals(tag)) {
          return new ItemHeaderStatisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_statistics is invalid. Received: " + tag);
      }
      case  110: {
        if("layout/item_horizontal_event_list_0".equals(tag)) {
          return new ItemHorizontalEventListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_event_list is invalid. Received: " + tag);
      }
      case  111: {
        if("layout/item_horizontal_info_list_0".equals(tag)) {
          return new ItemHorizontalInfoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_info_list is invalid. Received: " + tag);
      }
      case  112: {
        if("layout/item_horizontal_sponsor_list_0".equals(tag)) {
          return new ItemHorizontalSponsorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_sponsor_list is invalid. Received: " + tag);
      }
      case  113: {
        if("layout/item_horizontal_sports_list_0".equals(tag)) {
          return new ItemHorizontalSportsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_sports_list is invalid. Received: " + tag);
      }
      case  114: {
        if("layout/item_info_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
      }
      case  115: {
        if("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  116: {
        if("layout/item_loader_0".equals(tag)) {
          return new ItemLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loader is invalid. Received: " + tag);
      }
      case  117: {
        if("layout/item_no_ranking_0".equals(tag)) {
          return new ItemNoRankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_ranking is invalid. Received: " + tag);
      }
      // The item_notification_* layouts, codes 118 to 123, all fall in this block, since 117 / 50
      // and 122 / 50 both equal 2.
      case  118: {
        if("layout/item_notification_general_0".equals(tag)) {
          return new ItemNotificationGeneralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_general is invalid. Received: " + tag);
      }
      case  119: {
        if("layout/item_notification_header_0".equals(tag)) {
          return new ItemNotificationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
      }
      case  120: {
        if("layout/item_notification_official_results_0".equals(tag)) {
          return new ItemNotificationOfficialResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_official_results is invalid. Received: " + tag);
      }
      case  121: {
        if("layout/item_notification_participant_0".equals(tag)) {
          return new ItemNotificationParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_participant is invalid. Received: " + tag);
      }
      case  122: {
        if("layout/item_notification_participant_finished_0".equals(tag)) {
          return new ItemNotificationParticipantFinishedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_participant_finished is invalid. Received: " + tag);
      }
      case  123: {
        if("layout/item_notification_participant_started_0".equals(tag)) {
          return new ItemNotificationParticipantStartedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_participant_started is invalid. Received: " + tag);
      }
      case  124: {
        if("layout/item_overlay_dynamic_0".equals(tag)) {
          return new ItemOverlayDynamicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_overlay_dynamic is invalid. Received: " + tag);
      }
      case  125: {
        if("layout/item_overlay_image_0".equals(tag)) {
          return new ItemOverlayImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_overlay_image is invalid. Received: " + tag);
      }
      case  126: {
        if("layout/item_overlay_name_0".equals(tag)) {
          return new ItemOverlayNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_overlay_name is invalid. Received: " + tag);
      }
      case  127: {
        if("layout/item_participant_0".equals(tag)) {
          return new ItemParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_participant is invalid. Received: " + tag);
      }
      case  128: {
        if("layout/item_participant_global_0".equals(tag)) {
          return new ItemParticipantGlobalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_participant_global is invalid. Received: " + tag);
      }
      case  129: {
        if("layout/item_participant_ranking_0".equals(tag)) {
          return new ItemParticipantRankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_participant_ranking is invalid. Received: " + tag);
      }
      case  130: {
        if("layout/item_program_race_0".equals(tag)) {
          return new ItemProgramRaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_race is invalid. Received: " + tag);
      }
      case  131: {
        if("layout/item_selfie_action_0".equals(tag)) {
          return new ItemSelfieActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selfie_action is invalid. Received: " + tag);
      }
      case  132: {
        if("layout/item_settings_button_0".equals(tag)) {
          return new ItemSettingsButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_button is invalid. Received: " + tag);
      }
      case  133: {
        if("layout/item_settings_header_0".equals(tag)) {
          return new ItemSettingsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_header is invalid. Received: " + tag);
      }
      case  134: {
        if("layout/item_settings_image_0".equals(tag)) {
          return new ItemSettingsImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_image is invalid. Received: " + tag);
      }
      case  135: {
        if("layout/item_settings_space_0".equals(tag)) {
          return new ItemSettingsSpaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_space is invalid. Received: " + tag);
      }
      case  136: {
        if("layout/item_settings_switch_0".equals(tag)) {
          return new ItemSettingsSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
      }
      case  137: {
        if("layout/item_settings_unit_0".equals(tag)) {
          return new ItemSettingsUnitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_unit is invalid. Received: " + tag);
      }
      case  138: {
        if("layout/item_settings_unit_container_0".equals(tag)) {
          return new ItemSettingsUnitContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_unit_container is invalid. Received: " + tag);
      }
      case  139: {
        if("layout/item_settings_value_button_0".equals(tag)) {
          return new ItemSettingsValueButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_value_button is invalid. Received: " + tag);
      }
      case  140: {
        if("layout/item_social_link_0".equals(tag)) {
          return new ItemSocialLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_social_link is invalid. Received: " + tag);
      }
      // Codes 141, 142 and 143 produce classes whose names end in Binding2.
      case  141: {
        if("layout/item_split_0".equals(tag)) {
          return new ItemSplitBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_split is invalid. Received: " + tag);
      }
      case  142: {
        if("layout/item_split_header_0".equals(tag)) {
          return new ItemSplitHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_split_header is invalid. Received: " + tag);
      }
      case  143: {
        if("layout/item_split_start_time_0".equals(tag)) {
          return new ItemSplitStartTimeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_split_start_time is invalid. Received: " + tag);
      }
      case  144: {
        if("layout/item_sponsor_0".equals(tag)) {
          return new ItemSponsorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sponsor is invalid. Received: " + tag);
      }
      case  145: {
        if("layout/item_statistics_0".equals(tag)) {
          return new ItemStatisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_statistics is invalid. Received: " + tag);
      }
      // The view is wrapped in a one-element array so that ItemSwitchBinding is built through its
      // array constructor, matching how the View-array overload builds the same class for code
      // 146.
      case  146: {
        if("layout/item_switch_0".equals(tag)) {
          return new ItemSwitchBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_switch is invalid. Received: " + tag);
      }
      case  147: {
        if("layout/item_timeline_info_0".equals(tag)) {
          return new ItemTimelineInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline_info is invalid. Received: " + tag);
      }
      case  148: {
        if("layout/item_timeline_sponsor_0".equals(tag)) {
          return new ItemTimelineSponsorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline_sponsor is invalid. Received: " + tag);
      }
      case  149: {
        if("layout/item_timetable_0".equals(tag)) {
          return new ItemTimetableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timetable is invalid. Received: " + tag);
      }
      // Code 150 is the last case here. Code 151 passed to this method returns null, and
      // getDataBinder sends 151 to getUpdateBinding instead.
      case  150: {
        if("layout/item_update_featured_0".equals(tag)) {
          return new ItemUpdateFeaturedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_featured is invalid. Received: " + tag);
      }
    }
    // Reached for codes without a case here, such as 1 to 100 or 151 to 175 when the method is
    // called directly.
    return null;
  }

  /**
   * Binds codes 151 to 175, the top of the table, with a tag already read by the caller. As with
   * getItemBinding, the tag is not null-checked and codes without a case return null. Codes 176 to
   * 200 would also be routed here by getDataBinder, since they give 3, but they have no case.
   */
  public final ViewDataBinding getUpdateBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 151 is the first case in this method: (151 - 1) / 50 = 3.
      case  151: {
        if("layout/item_update_general_0".equals(tag)) {
          return new ItemUpdateGeneralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_general is invalid. Received: " + tag);
      }
      case  152: {
        if("layout/item_update_participant_finished_0".equals(tag)) {
          return new ItemUpdateParticipantFinishedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_participant_finished is invalid. Received: " + tag);
      }
      case  153: {
        if("layout/item_update_participant_started_0".equals(tag)) {
          return new ItemUpdateParticipantStartedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_participant_started is invalid. Received: " + tag);
      }
      case  154: {
        if("layout/item_update_selfie_0".equals(tag)) {
          return new ItemUpdateSelfieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_selfie is invalid. Received: " + tag);
      }
      case  155: {
        if("layout/item_updates_empty_0".equals(tag)) {
          return new ItemUpdatesEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_updates_empty is invalid. Received: " + tag);
      }
      // The list_item_* layouts, codes 156 to 158, follow the item_* layouts alphabetically and so
      // sit in this block.
      case  156: {
        if("layout/list_item_event_0".equals(tag)) {
          return new ListItemEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
      }
      case  157: {
        if("layout/list_item_race_0".equals(tag)) {
          return new ListItemRaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_race is invalid. Received: " + tag);
      }
      case  158: {
        if("layout/list_item_race_sport_0".equals(tag)) {
          return new ListItemRaceSportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_race_sport is invalid. Received: " + tag);
      }
      // marker_participant produces InitialsBinding.
      case  159: {
        if("layout/marker_participant_0".equals(tag)) {
          return new InitialsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for marker_participant is invalid. Received: " + tag);
      }
      case  160: {
        if("layout/marker_poi_0".equals(tag)) {
          return new MarkerPoiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for marker_poi is invalid. Received: " + tag);
      }
      case  161: {
        if("layout/marker_start_0".equals(tag)) {
          return new MarkerStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for marker_start is invalid. Received: " + tag);
      }
      case  162: {
        if("layout/marker_stop_0".equals(tag)) {
          return new MarkerStopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for marker_stop is invalid. Received: " + tag);
      }
      case  163: {
        if("layout/overlay_map_0".equals(tag)) {
          return new OverlayMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_map is invalid. Received: " + tag);
      }
      case  164: {
        if("layout/overlay_selfie_0".equals(tag)) {
          return new OverlaySelfieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_selfie is invalid. Received: " + tag);
      }
      case  165: {
        if("layout/overlay_selfie_nn_0".equals(tag)) {
          return new OverlaySelfieNnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_selfie_nn is invalid. Received: " + tag);
      }
      case  166: {
        if("layout/pager_item_participant_0".equals(tag)) {
          return new PagerItemParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_item_participant is invalid. Received: " + tag);
      }
      case  167: {
        if("layout/pager_item_tour_0".equals(tag)) {
          return new PagerItemTourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_item_tour is invalid. Received: " + tag);
      }
      case  168: {
        if("layout/participant_detail_after_0".equals(tag)) {
          return new ParticipantDetailAfterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for participant_detail_after is invalid. Received: " + tag);
      }
      case  169: {
        if("layout/participant_detail_before_0".equals(tag)) {
          return new ParticipantDetailBeforeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for participant_detail_before is invalid. Received: " + tag);
      }
      case  170: {
        if("layout/participant_detail_during_0".equals(tag)) {
          return new ParticipantDetailDuringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for participant_detail_during is invalid. Received: " + tag);
      }
      // The pin_input_* layouts are codes 171 and 172; each case rejects a view whose tag belongs
      // to any other layout.
      case  171: {
        if("layout/pin_input_indicator_0".equals(tag)) {
          return new PinInputIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_input_indicator is invalid. Received: " + tag);
      }
      case  172: {
        if("layout/pin_input_keyboard_0".equals(tag)) {
          return new PinInputKeyboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_input_keyboard is invalid. Received: " + tag);
      }
      case  173: {
        if("layout/poi_info_bottom_sheet_0".equals(tag)) {
          return new PoiInfoBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  174: {
        if("layout/selfie_confirmation_0".equals(tag)) {
          return new SelfieConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selfie_confirmation is invalid. Received: " + tag);
      }
      // Code 175 is the highest in the table. A layout added as 176 would need a case in this
      // method, because (176 - 1) / 50 = 3 still routes here.
      case  175: {
        if("layout/start_number_input_layout_0".equals(tag)) {
          return new StartNumberInputLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for start_number_input_layout is invalid. Received: " + tag);
      }
    }
    // Reached for any code without a case in this method, including codes below 151 when it is
    // called directly.
    return null;
  }
}
