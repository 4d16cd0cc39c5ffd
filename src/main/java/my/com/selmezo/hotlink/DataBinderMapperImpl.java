package my.com.selmezo.hotlink;

import app.resources2.ResourceIdsPrimary;

// Lines marked "//out: " wait for their binding classes to compile; drop the marker to bring one in
//out: import app.ui.binding.ActionButtonBinding;
//out: import app.ui.binding.ActionCardBinding;
//out: import app.ui.binding.ActionFormBinding;
//out: import app.ui.binding.ActionItemBinding;
//out: import app.ui.binding.ActionPanelBinding2;
//out: import app.ui.binding.ActionPanelBinding3;
//out: import app.ui.binding.ActionRowBinding2;
//out: import app.ui.binding.ActionRowBinding3;
//out: import app.ui.binding.ActionSheetBinding;
//out: import app.ui.binding.AnimatedButtonsBinding;
//out: import app.ui.binding.AnimatedPanelBinding;
//out: import app.ui.binding.ArticleBinding;
//out: import app.ui.binding.ArticleDetailBinding;
//out: import app.ui.binding.AvatarImageBinding;
//out: import app.ui.binding.BalanceCardBinding;
//out: import app.ui.binding.BannerItemBinding;
//out: import app.ui.binding.BannerItemBinding2;
//out: import app.ui.binding.BottomNavBinding;
//out: import app.ui.binding.BrowserScreenBinding;
//out: import app.ui.binding.ButtonBarBinding;
//out: import app.ui.binding.ButtonBarBinding2;
//out: import app.ui.binding.ButtonBinding;
//out: import app.ui.binding.ButtonRowBinding;
//out: import app.ui.binding.CardBindingImpl;
//out: import app.ui.binding.CardDetailBinding;
//out: import app.ui.binding.CardItemBinding2;
//out: import app.ui.binding.CardItemBinding4;
//out: import app.ui.binding.CardItemBinding6;
//out: import app.ui.binding.CardItemBinding8;
//out: import app.ui.binding.CardItemBinding9;
//out: import app.ui.binding.CardRibbonBinding;
//out: import app.ui.binding.CardTextBinding;
//out: import app.ui.binding.ClickableInfoRowBindingImpl;
//out: import app.ui.binding.CollectionFragmentBinding;
import app.ui.binding.ContainerBinding6;
//out: import app.ui.binding.ContentBinding3;
//out: import app.ui.binding.ContentBinding4;
//out: import app.ui.binding.CreditBalanceBinding;
//out: import app.ui.binding.CreditBalanceItemBinding;
//out: import app.ui.binding.DetailActivityBinding;
//out: import app.ui.binding.DetailBinding3;
//out: import app.ui.binding.DetailBinding4;
//out: import app.ui.binding.DetailBinding5;
//out: import app.ui.binding.DetailBinding6;
//out: import app.ui.binding.DetailBindingImpl;
//out: import app.ui.binding.DetailCardBinding;
//out: import app.ui.binding.DetailCardBinding2;
//out: import app.ui.binding.DetailFragmentBinding;
//out: import app.ui.binding.DetailHeaderBinding;
//out: import app.ui.binding.DetailPanelBinding2;
//out: import app.ui.binding.DetailPanelBinding3;
//out: import app.ui.binding.DetailScreenBinding;
//out: import app.ui.binding.DetailScreenBinding3;
//out: import app.ui.binding.DrawableTextBinding;
//out: import app.ui.binding.EditTextBinding;
import app.ui.binding.EmptyLayoutBinding;
//out: import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EmptyStateBinding2;
//out: import app.ui.binding.ESimCheckBinding;
//out: import app.ui.binding.ESimDetailBinding;
//out: import app.ui.binding.ESimDownloadBinding;
//out: import app.ui.binding.ESimStatusBinding;
//out: import app.ui.binding.ESimStatusBinding2;
//out: import app.ui.binding.EsimRegistrationBinding;
//out: import app.ui.binding.FormBinding;
//out: import app.ui.binding.FormBinding3;
//out: import app.ui.binding.FormPanelBinding;
//out: import app.ui.binding.FragmentBillBinding;
//out: import app.ui.binding.FragmentDealDetailsBinding;
//out: import app.ui.binding.FragmentDealVoucherCodeBinding;
//out: import app.ui.binding.FragmentEsimAcqActivationBinding;
//out: import app.ui.binding.FragmentEsimAlertBinding;
//out: import app.ui.binding.FragmentEstatementTacBinding;
//out: import app.ui.binding.FragmentHomeBinding;
//out: import app.ui.binding.FragmentIconDialogBinding;
//out: import app.ui.binding.FragmentInAppFullScreenWebViewBinding;
//out: import app.ui.binding.FragmentLanguagePickerBinding;
//out: import app.ui.binding.FragmentLicensesBinding;
//out: import app.ui.binding.FragmentLifestyleBinding;
//out: import app.ui.binding.FragmentListBinding;
//out: import app.ui.binding.FragmentNjjReentryPointBinding;
//out: import app.ui.binding.FragmentPassPurchaseSuccessBinding;
//out: import app.ui.binding.FragmentPaymentAmountBinding;
//out: import app.ui.binding.FragmentPostpaidPlanPromptdialogBinding;
//out: import app.ui.binding.FragmentPromptdialogBinding;
//out: import app.ui.binding.FragmentPukBinding;
//out: import app.ui.binding.FragmentRewardsRevampInternetDiscountBinding;
//out: import app.ui.binding.FragmentRewardsRevampPastRewardsBinding;
//out: import app.ui.binding.FragmentRoamingBinding;
//out: import app.ui.binding.FragmentRoamingCountryBinding;
//out: import app.ui.binding.FragmentSearchLocationBinding;
//out: import app.ui.binding.FragmentShareATopUpTacBinding;
//out: import binding.FragmentSimReplacementAlternativeBinding;
//out: import app.ui.binding.FragmentSimReplacementInstallationBinding;
//out: import app.ui.binding.FragmentWelroFenOfferPromptDialogBinding;
//out: import app.ui.binding.FragmentSo1Hpk2DeviceToCommerceBinding;
//out: import app.ui.binding.FragmentSo1hpk2DeviceElriTixBinding;
//out: import app.ui.binding.FragmentSpinTheWheelConfettiBinding;
//out: import app.ui.binding.FragmentSuccessAlertDialogBinding;
//out: import app.ui.binding.FragmentThankyoudialogBinding;
//out: import app.ui.binding.FragmentTopUpTicketBinding;
//out: import binding.FragmentTopupSuccessAlertDialogBinding;
//out: import app.ui.binding.FragmentTroubleshootStepsBinding;
//out: import app.ui.binding.FragmentUnlockedRewardsBinding;
//out: import app.ui.binding.GiveawayEventBinding;
//out: import app.ui.binding.HighlightsBinding;
//out: import app.ui.binding.ImageRowBinding;
//out: import app.ui.binding.ImageTextCardBinding;
//out: import app.ui.binding.IncludePostPurchaseUpsellBinding;
//out: import app.ui.binding.IncludeViewDividerBinding;
//out: import app.ui.binding.InfoRowBinding;
//out: import app.ui.binding.InputRowBinding;
//out: import app.ui.binding.InternetBinding;
//out: import app.ui.binding.ItemAboutEsimBinding;
//out: import app.ui.binding.ItemBillsUnbilledBinding;
//out: import app.ui.binding.ItemBinding6;
//out: import app.ui.binding.ItemBindingImpl;
//out: import app.ui.binding.ItemCardBinding2;
//out: import app.ui.binding.ItemCardBinding3;
//out: import app.ui.binding.ItemCardBinding4;
//out: import app.ui.binding.ItemDetailBinding;
//out: import app.ui.binding.ItemDetailBinding2;
//out: import app.ui.binding.ItemDetailsListBinding;
//out: import app.ui.binding.ItemWelviZoDetailsSliderBinding;
//out: import app.ui.binding.ItemEsimCriteriaBinding;
//out: import app.ui.binding.ItemHeaderBinding;
//out: import app.ui.binding.ItemLastPurchaseBinding;
//out: import app.ui.binding.ItemManageCardBinding;
//out: import app.ui.binding.ItemPartnerIconsBinding;
//out: import app.ui.binding.ItemPassPurchaseMelveVioBinding;
//out: import app.ui.binding.ItemPostpaidInternetPassBinding;
//out: import app.ui.binding.ItemQuickLinkBinding;
//out: import app.ui.binding.ItemQuickLinkCategoryBinding;
//out: import app.ui.binding.ItemRewardBinding;
//out: import app.ui.binding.ItemRewardsPreferencesCategoryBinding;
//out: import app.ui.binding.ItemRewardsPreferencesSubcategoryBinding;
//out: import app.ui.binding.ItemRewardsRevampPastDownloadDealsBinding;
//out: import app.ui.binding.ItemRewardsRevampPastRewardsVoucherClaimedBinding;
//out: import app.ui.binding.ItemSearchLocationBinding;
//out: import app.ui.binding.ItemStatusBinding;
//out: import app.ui.binding.ItemSummaryBinding;
//out: import app.ui.binding.ItemTopupMethodBinding;
//out: import app.ui.binding.LabelBinding2;
//out: import app.ui.binding.LabelBinding3;
//out: import app.ui.binding.LayoutCheckNetworkStatusBinding;
import app.ui.binding.LayoutRewardsRevampPastRewardsShimmerBinding;
//out: import app.ui.binding.LayoutTurnOnInternationalRoamingBinding;
//out: import app.ui.binding.LifestyleBinding;
//out: import app.ui.binding.ListBinding2;
//out: import app.ui.binding.ListItemBinding;
//out: import app.ui.binding.ListItemBinding10;
//out: import app.ui.binding.ListItemBinding7;
//out: import app.ui.binding.ListPanelBinding;
//out: import app.ui.binding.ListScreenBinding;
//out: import app.ui.binding.ListSectionBinding;
//out: import app.ui.binding.LoadingButtonBinding;
//out: import app.ui.binding.LoginFormBinding;
//out: import app.ui.binding.LoginFormBinding2;
//out: import app.ui.binding.LottieAnimationBinding;
//out: import app.ui.binding.ManageLocationBinding;
//out: import app.ui.binding.OfferItemBinding;
//out: import app.ui.binding.OptionRowBinding;
//out: import app.ui.binding.PageItemBinding;
//out: import app.ui.binding.PanelBinding;
//out: import app.ui.binding.PassDetailBinding;
//out: import app.ui.binding.PdfPreviewBinding;
//out: import app.ui.binding.PlanCardBinding;
//out: import app.ui.binding.PlanDetailBinding2;
//out: import app.ui.binding.PlanPriceBinding;
//out: import app.ui.binding.PlanSummaryBinding;
//out: import app.ui.binding.PlanSummaryBinding2;
//out: import app.ui.binding.PlaybackControlsBinding;
//out: import app.ui.binding.PlaylistItemBinding;
//out: import app.ui.binding.PlaylistPanelBinding;
//out: import app.ui.binding.PlayerControlsBinding;
//out: import app.ui.binding.PlayerItemBinding;
//out: import app.ui.binding.PostpaidOfferDetailBinding;
//out: import app.ui.binding.PriceItemBinding;
//out: import app.ui.binding.ProductCardBinding;
//out: import app.ui.binding.ProfileRowBinding;
//out: import app.ui.binding.ProgressButtonBinding;
//out: import app.ui.binding.ProgressListBinding;
//out: import app.ui.binding.ProgressListBinding2;
//out: import app.ui.binding.ProgressPanelBinding;
//out: import app.ui.binding.ProgressPanelBinding2;
//out: import app.ui.binding.ProgressRecyclerBinding;
//out: import app.ui.binding.PromoCardBinding;
//out: import app.ui.binding.PromoCardBinding2;
//out: import app.ui.binding.QuickLinkBinding;
//out: import app.ui.binding.QuickLinkCardBinding;
//out: import app.ui.binding.RatePlanHighlightsBindingImpl;
//out: import app.ui.binding.RatePlanInfoBinding;
//out: import app.ui.binding.ReaderControlsBinding;
//out: import app.ui.binding.RecyclerBinding2;
//out: import app.ui.binding.RecyclerPanelBinding;
//out: import app.ui.binding.RecyclerPanelBinding2;
//out: import app.ui.binding.RecyclerSectionBinding;
//out: import app.ui.binding.ReentryPointCardBinding;
//out: import app.ui.binding.RefreshBinding;
//out: import app.ui.binding.ResultCardBinding;
//out: import app.ui.binding.RewardDetailBinding;
//out: import app.ui.binding.RewardsFilterBinding;
//out: import app.ui.binding.RewardsGuideCategoryBinding;
//out: import app.ui.binding.RewardsListBinding;
//out: import app.ui.binding.RewardsRevampLandingBinding;
//out: import app.ui.binding.RewardsSegmentBinding;
//out: import app.ui.binding.RoamingSettingsBinding;
//out: import app.ui.binding.RoamingStatusBinding;
//out: import app.ui.binding.RowItemBinding;
//out: import app.ui.binding.SavedLocationsBinding;
//out: import app.ui.binding.ScreenBinding2;
//out: import app.ui.binding.ScrollDetailBinding;
//out: import app.ui.binding.ScrollDetailBinding2;
//out: import app.ui.binding.SearchBarBinding3;
//out: import app.ui.binding.SearchFieldBinding;
//out: import app.ui.binding.SearchFragmentBinding;
//out: import app.ui.binding.SearchPanelBinding;
//out: import app.ui.binding.SegmentDetailBinding;
//out: import app.ui.binding.SettingsDetailBinding;
//out: import app.ui.binding.SettingsFormBinding;
import app.ui.binding.ShimmerBinding;
import app.ui.binding.ShimmerBinding2;
import app.ui.binding.ShimmerBinding3;
import app.ui.binding.ShimmerBinding5;
import app.ui.binding.ShimmerBinding6;
import app.ui.binding.ShimmerCardBinding;
import app.ui.binding.ShimmerCardGridBinding;
//out: import app.ui.binding.ShimmerLoadingBinding;
import app.ui.binding.ShimmerLoadingBinding2;
import app.ui.binding.ShimmerLoadingBindingImpl;
import app.ui.binding.ShimmerPlaceholderBinding;
//out: import app.ui.binding.ShopItemBinding;
//out: import app.ui.binding.SingleCampaignGiveawayBinding;
//out: import app.ui.binding.SliderHomeBinding;
//out: import app.ui.binding.SliderPageBinding;
//out: import app.ui.binding.SpannableTextBinding;
//out: import app.ui.binding.StatusPanelBinding;
//out: import app.ui.binding.StatusRowBinding;
//out: import app.ui.binding.TaskDetailBinding;
//out: import app.ui.binding.TextPairBinding2;
//out: import app.ui.binding.TextRowBinding;
//out: import app.ui.binding.TicketBinding3;
//out: import app.ui.binding.TimerControlBinding;
//out: import app.ui.binding.TimerItemBinding;
//out: import app.ui.binding.TimerListBinding;
//out: import app.ui.binding.TitleItemBinding;
//out: import app.ui.binding.TitleRowBinding;
//out: import app.ui.binding.TitleSubtitleBinding;
//out: import app.ui.binding.TitleSubtitleBinding2;
//out: import app.ui.binding.ToggleCardBinding;
//out: import app.ui.binding.ToolbarBinding5;
//out: import app.ui.binding.TroubleshootListBinding;
//out: import app.ui.binding.UsageProgressBinding;
//out: import app.ui.binding.ViewTutorialBinding;
//out: import app.ui.binding.WebBinding;
//out: import app.ui.binding.WebPageBinding2;
//out: import app.ui.binding.WebPageBinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each layout resource id known to this module to a binding class. Anything not found here
 * falls through to the mappers listed in collectDependencies. Every binding is built only after
 * the root view's tag matches the expected "layout/<name>_0" string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> internal layout code (1..257)
  private static final SparseIntArray layoutCodes = new SparseIntArray(257);

  // Layout names by code (index = code - 1), read back from a root tag "layout/<name>_0"
  private static final String[] layoutNames = {
      "activity_main", "activity_segment_rewards", "fragment_about_esim", "fragment_alertdialog",
      "fragment_ask_a_top_up", "fragment_bill", "fragment_buy_roaming_alert_dialog",
      "fragment_claimed_promptdialog", "fragment_convert_to_esim", "fragment_credit_detail",
      "fragment_current", "fragment_deal_details", "fragment_deal_locations",
      "fragment_deal_voucher_code", "fragment_digital_plan_details", "fragment_digital_plan_home",
      "fragment_digital_plan_promptdialog", "fragment_direct_debit", "fragment_e_bill",
      "fragment_e_bill_email", "fragment_esim_acq_activation",
      "fragment_esim_acq_device_compatibility", "fragment_esim_alert", "fragment_esim_installation",
      "fragment_esim_installation_alternative", "fragment_esim_purchase",
      "fragment_esim_tac_verification", "fragment_estatement", "fragment_estatement_tac",
      "fragment_fibre_info", "fragment_fnf", "fragment_fnf_add", "fragment_force_update",
      "fragment_free_booster", "fragment_giveaway_campaign", "fragment_happy_hour",
      "fragment_headerless_web_view", "fragment_home", "fragment_hotlink_mu_tab",
      "fragment_icon_dialog", "fragment_in_app_full_screen_web_view", "fragment_inbox",
      "fragment_international_roaming", "fragment_internet", "fragment_internet_detail",
      "fragment_landing_page", "fragment_language_picker", "fragment_leave_page_prompt_dialog",
      "fragment_licenses", "fragment_lifestyle", "fragment_lifestyle_features_tab",
      "fragment_lifestyle_interim", "fragment_listpromptdialog", "fragment_loyalty_reward_detail",
      "fragment_m_i_rewards_details", "fragment_maintenance", "fragment_manage_location",
      "fragment_maxis_pay", "fragment_microservice_token", "fragment_lanrelix",
      "fragment_lanrelix_more_detail", "fragment_need_help", "fragment_network_checker",
      "fragment_new_to_hotlink", "fragment_next_bill", "fragment_njj_reentry_point",
      "fragment_pass_purchase_success", "fragment_passes_tab", "fragment_past_bill",
      "fragment_pay_bill", "fragment_payment_amount", "fragment_pdf", "fragment_pop_up_banner",
      "fragment_post_product_tab", "fragment_postpaid_internet_detail",
      "fragment_postpaid_plan_details", "fragment_postpaid_plan_home",
      "fragment_postpaid_plan_promptdialog", "fragment_product_purchase", "fragment_promise_to_pay",
      "fragment_promptdialog", "fragment_puk", "fragment_quicklinks_more",
      "fragment_replace_location_prompt_dialog", "fragment_report_issue",
      "fragment_reward_internet_passes", "fragment_rewards_enable_location",
      "fragment_rewards_guide_how", "fragment_rewards_preference_categories",
      "fragment_rewards_preference_subcategories", "fragment_rewards_revamp_filter",
      "fragment_rewards_revamp_internet_discount", "fragment_rewards_revamp_landing_screen",
      "fragment_rewards_revamp_my_rewards", "fragment_rewards_revamp_past_rewards",
      "fragment_rewards_revamp_search", "fragment_roaming", "fragment_roaming_country",
      "fragment_roaming_details", "fragment_save_location", "fragment_search_location",
      "fragment_select_sim_type", "fragment_share_a_top_up", "fragment_share_a_top_up_tac",
      "fragment_sim_activation", "fragment_sim_replacement_alternative",
      "fragment_sim_replacement_installation", "fragment_so1_accept_offer_prompt_dialog",
      "fragment_so1_crp_exclusive_offer", "fragment_so1_hpdata_rbt_lat_offer",
      "fragment_so1_hpk2_device_offer", "fragment_so1_hpk2_device_offer_delivery_address",
      "fragment_so1_hpk2_device_to_commerce", "fragment_so1_popup",
      "fragment_so1hpk2_device_offer_acceptance", "fragment_sos_top_up",
      "fragment_spin_the_wheel_confetti", "fragment_success_alert_dialog",
      "fragment_support_detail", "fragment_tac", "fragment_thankyoudialog",
      "fragment_third_product", "fragment_top_up_full_screen", "fragment_top_up_ticket",
      "fragment_topup_success_alert_dialog", "fragment_troubleshoot", "fragment_troubleshoot_steps",
      "fragment_unlimited_youtube", "fragment_unlocked_rewards", "fragment_use_reward",
      "fragment_voucher_detail", "fragment_whats_hot_detail", "fragment_whats_hot_left_rectangle",
      "fragment_whats_hot_right_rectangle", "fragment_whats_hot_top_rectangle",
      "gray_seekbar_progress_shimmer_layout", "include_internet_discount_search_no_result",
      "include_internet_tab_maintenance_message", "include_post_purchase_upsell",
      "include_product_purchase_redeem_viu", "include_product_purchase_thank_you",
      "include_tab_decor", "include_view_divider", "item_about_esim", "item_bills_payment",
      "item_bills_statement", "item_bills_unbilled", "item_credit", "item_deal_location",
      "item_details_list", "item_digital_plan", "item_digital_plan_details",
      "item_digital_plan_details_slider", "item_digital_plan_internet_pass", "item_esim_criteria",
      "item_estatement", "item_fnf", "item_fnf_header", "item_renroto", "item_giveaway_campaign",
      "item_hero_banner", "item_inbox", "item_internet_discount", "item_internet_pass",
      "item_last_purchase", "item_lifestyle_feature", "item_lifestyle_services_shimmer",
      "item_lifestyle_shop", "item_manage_card", "item_new_to_hotlink_quick_link",
      "item_new_to_hotlink_quick_link_list", "item_njj_reentry_point", "item_partner_icons",
      "item_partner_more_icons", "item_pass_hotlinkmu", "item_pass_other_product",
      "item_pass_product", "item_pass_purchase_add_on", "item_pass_purchase_rewards_tag",
      "item_payment_amount", "item_postpaid_internet_pass", "item_postpaid_internet_pass_bundle",
      "item_postpaid_pass_product", "item_postpaid_plan", "item_postpaid_plan_details_slider",
      "item_postpaid_plan_highlights", "item_postpaid_plan_more_info", "item_postpaid_roaming_plan",
      "item_prepaid_roaming_plan", "item_quick_link", "item_quick_link_category",
      "item_quick_link_prelogin", "item_quick_topup", "item_reward", "item_reward_internet_pass",
      "item_rewards_browse_category", "item_rewards_guide", "item_rewards_preferences_category",
      "item_rewards_preferences_subcategory", "item_rewards_revamp_deals_claimed",
      "item_rewards_revamp_download_deals", "item_rewards_revamp_filter",
      "item_rewards_revamp_label", "item_rewards_revamp_past_deals_claimed",
      "item_rewards_revamp_past_download_deals", "item_rewards_revamp_past_rewards",
      "item_rewards_revamp_past_rewards_voucher_claimed",
      "item_rewards_revamp_past_voucher_claimed", "item_rewards_revamp_rewards_voucher_claimed",
      "item_rewards_revamp_voucher_claimed", "item_ribbon_locked", "item_roaming",
      "item_roaming_country", "item_roaming_country_search", "item_roaming_search",
      "item_search_location", "item_segment_information", "item_segment_information_criteria",
      "item_segment_popup_intro", "item_segment_reward", "item_sos_amount",
      "item_sos_internet_amount", "item_topup_amount", "item_topup_method", "item_topup_offer",
      "item_unlocked_reward", "item_whatshot", "layout_activating_international_roaming",
      "layout_add_location", "layout_add_location_item", "layout_check_network_status",
      "layout_current_location", "layout_favourite_locations_item", "layout_lifestyle_shimmer",
      "layout_manage_location_shimmer", "layout_manage_locations_item",
      "layout_replace_locations_item", "layout_rewards_guide_category_shimmer",
      "layout_rewards_revamp_my_rewards_shimmer",
      "layout_rewards_revamp_my_rewards_shimmer_animation",
      "layout_rewards_revamp_past_rewards_shimmer",
      "layout_rewards_revamp_past_rewards_shimmer_animation", "layout_saved_location_shimmer",
      "layout_troubleshoot_action_item", "layout_troubleshoot_category_item",
      "layout_troubleshoot_guide_item", "layout_troubleshoot_is_issue_resolved",
      "layout_troubleshoot_navigation_buttons", "layout_troubleshoot_thank_you",
      "layout_turn_on_international_roaming", "layout_whatshot_title_shimmer",
      "redeem_reward_voucher_layout", "rewards_revamp_deals_category_shimmer_layout",
      "rewards_revamp_deals_shimmer_layout", "rewards_revamp_whatshot_shimmer_layout",
      "single_campaign_giveaway", "view_tutorial"
  };

  static {
    // Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
    // "not a layout of this module". Every code from 1 to 257 is used exactly once, and the code
    // picks both the dispatch method and the case inside it. If you renumber an entry here, you
    // must move its case to match. If you add a layout, give it the next free code and a case in
    // the right block. A repeated resource id would overwrite the earlier code, because put
    // replaces an existing key. The initial capacity of 257 equals the entry count; extra entries
    // still work, because the array grows.
//out:     layoutCodes.put(ResourceIdsPrimary.activity_main, 1);
//out:     layoutCodes.put(ResourceIdsPrimary.activity_segment_rewards, 2);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_about_esim, 3);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_alertdialog, 4);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_ask_a_top_up, 5);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_bill, 6);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_buy_roaming_alert_dialog, 7);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_claimed_promptdialog, 8);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_convert_to_esim, 9);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_credit_detail, 10);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_current, 11);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_deal_details, 12);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_deal_locations, 13);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_deal_voucher_code, 14);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_digital_plan_details, 15);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_digital_plan_home, 16);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_digital_plan_promptdialog, 17);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_direct_debit, 18);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_e_bill, 19);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_e_bill_email, 20);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_esim_acq_activation, 21);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_esim_acq_device_compatibility, 22);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_esim_alert, 23);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_esim_installation, 24);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_esim_installation_alternative, 25);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_esim_purchase, 26);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_esim_tac_verification, 27);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_estatement, 28);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_estatement_tac, 29);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_fibre_info, 30);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_fnf, 31);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_fnf_add, 32);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_force_update, 33);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_free_booster, 34);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_giveaway_campaign, 35);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_happy_hour, 36);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_headerless_web_view, 37);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_home, 38);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_mu_tab, 39);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_icon_dialog, 40);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_in_app_full_screen_web_view, 41);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_inbox, 42);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_international_roaming, 43);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_internet, 44);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_internet_detail, 45);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_landing_page, 46);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_language_picker, 47);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_leave_page_prompt_dialog, 48);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_licenses, 49);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_lifestyle, 50);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_lifestyle_features_tab, 51);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_lifestyle_interim, 52);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_listpromptdialog, 53);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_loyalty_reward_detail, 54);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_m_i_rewards_details, 55);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_maintenance, 56);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_manage_location, 57);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_wallet_pay, 58);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_microservice_token, 59);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_my_account, 60);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_my_account_more_detail, 61);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_need_help, 62);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_network_checker, 63);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_new_user, 64);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_next_bill, 65);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_njj_reentry_point, 66);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_pass_purchase_success, 67);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_passes_tab, 68);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_past_bill, 69);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_pay_bill, 70);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_payment_amount, 71);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_pdf, 72);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_pop_up_banner, 73);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_post_product_tab, 74);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_postpaid_internet_detail, 75);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_postpaid_plan_details, 76);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_postpaid_plan_home, 77);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_postpaid_plan_promptdialog, 78);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_product_purchase, 79);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_promise_to_pay, 80);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_promptdialog, 81);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_puk, 82);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_quicklinks_more, 83);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_replace_location_prompt_dialog, 84);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_report_issue, 85);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_reward_internet_passes, 86);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_enable_location, 87);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_guide_how, 88);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_preference_categories, 89);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_preference_subcategories, 90);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_filter, 91);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_internet_discount, 92);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_landing_screen, 93);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_my_rewards, 94);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_past_rewards, 95);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_search, 96);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_roaming, 97);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_roaming_country, 98);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_roaming_details, 99);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_save_location, 100);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_search_location, 101);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_select_sim_type, 102);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_share_a_top_up, 103);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_share_a_top_up_tac, 104);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_sim_activation, 105);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_sim_replacement_alternative, 106);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_sim_replacement_installation, 107);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_so1_accept_offer_prompt_dialog, 108);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_so1_crp_exclusive_offer, 109);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_so1_hpdata_rbt_lat_offer, 110);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_so1_hpk2_device_offer, 111);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_so1_hpk2_device_offer_delivery_address, 112);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_so1_hpk2_device_to_commerce, 113);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_so1_popup, 114);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_so1hpk2_device_offer_acceptance, 115);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_sos_top_up, 116);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_spin_the_wheel_confetti, 117);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_success_alert_dialog, 118);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_support_detail, 119);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_tac, 120);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_thankyoudialog, 121);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_third_product, 122);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_top_up_full_screen, 123);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_top_up_ticket, 124);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_topup_success_alert_dialog, 125);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_troubleshoot, 126);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_troubleshoot_steps, 127);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_unlimited_youtube, 128);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_unlocked_rewards, 129);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_use_reward, 130);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_voucher_detail, 131);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_whats_hot_detail, 132);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_whats_hot_left_rectangle, 133);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_whats_hot_right_rectangle, 134);
//out:     layoutCodes.put(ResourceIdsPrimary.fragment_whats_hot_top_rectangle, 135);
//out:     layoutCodes.put(ResourceIdsPrimary.gray_seekbar_progress_shimmer_layout, 136);
//out:     layoutCodes.put(ResourceIdsPrimary.include_internet_discount_search_no_result, 137);
//out:     layoutCodes.put(ResourceIdsPrimary.include_internet_tab_maintenance_message, 138);
//out:     layoutCodes.put(ResourceIdsPrimary.include_post_purchase_upsell, 139);
//out:     layoutCodes.put(ResourceIdsPrimary.include_product_purchase_redeem_viu, 140);
//out:     layoutCodes.put(ResourceIdsPrimary.include_product_purchase_thank_you, 141);
    layoutCodes.put(ResourceIdsPrimary.include_tab_decor, 142);
//out:     layoutCodes.put(ResourceIdsPrimary.include_view_divider, 143);
//out:     layoutCodes.put(ResourceIdsPrimary.item_about_esim, 144);
//out:     layoutCodes.put(ResourceIdsPrimary.item_bills_payment, 145);
//out:     layoutCodes.put(ResourceIdsPrimary.item_bills_statement, 146);
//out:     layoutCodes.put(ResourceIdsPrimary.item_bills_unbilled, 147);
//out:     layoutCodes.put(ResourceIdsPrimary.item_credit, 148);
//out:     layoutCodes.put(ResourceIdsPrimary.item_deal_location, 149);
//out:     layoutCodes.put(ResourceIdsPrimary.item_details_list, 150);
//out:     layoutCodes.put(ResourceIdsPrimary.item_digital_plan, 151);
//out:     layoutCodes.put(ResourceIdsPrimary.item_digital_plan_details, 152);
//out:     layoutCodes.put(ResourceIdsPrimary.item_digital_plan_details_slider, 153);
//out:     layoutCodes.put(ResourceIdsPrimary.item_digital_plan_internet_pass, 154);
//out:     layoutCodes.put(ResourceIdsPrimary.item_esim_criteria, 155);
//out:     layoutCodes.put(ResourceIdsPrimary.item_estatement, 156);
//out:     layoutCodes.put(ResourceIdsPrimary.item_fnf, 157);
//out:     layoutCodes.put(ResourceIdsPrimary.item_fnf_header, 158);
//out:     layoutCodes.put(ResourceIdsPrimary.item_renroto, 159);
//out:     layoutCodes.put(ResourceIdsPrimary.item_giveaway_campaign, 160);
//out:     layoutCodes.put(ResourceIdsPrimary.item_hero_banner, 161);
//out:     layoutCodes.put(ResourceIdsPrimary.item_inbox, 162);
//out:     layoutCodes.put(ResourceIdsPrimary.item_internet_discount, 163);
//out:     layoutCodes.put(ResourceIdsPrimary.item_internet_pass, 164);
//out:     layoutCodes.put(ResourceIdsPrimary.item_last_purchase, 165);
//out:     layoutCodes.put(ResourceIdsPrimary.item_lifestyle_feature, 166);
    layoutCodes.put(ResourceIdsPrimary.item_lifestyle_services_shimmer, 167);
//out:     layoutCodes.put(ResourceIdsPrimary.item_lifestyle_shop, 168);
//out:     layoutCodes.put(ResourceIdsPrimary.item_manage_card, 169);
//out:     layoutCodes.put(ResourceIdsPrimary.item_new_user_quick_link, 170);
//out:     layoutCodes.put(ResourceIdsPrimary.item_new_user_quick_link_list, 171);
//out:     layoutCodes.put(ResourceIdsPrimary.item_njj_reentry_point, 172);
//out:     layoutCodes.put(ResourceIdsPrimary.item_partner_icons, 173);
//out:     layoutCodes.put(ResourceIdsPrimary.item_partner_more_icons, 174);
//out:     layoutCodes.put(ResourceIdsPrimary.item_pass_mu, 175);
//out:     layoutCodes.put(ResourceIdsPrimary.item_pass_other_product, 176);
//out:     layoutCodes.put(ResourceIdsPrimary.item_pass_product, 177);
//out:     layoutCodes.put(ResourceIdsPrimary.item_pass_purchase_add_on, 178);
//out:     layoutCodes.put(ResourceIdsPrimary.item_pass_purchase_rewards_tag, 179);
//out:     layoutCodes.put(ResourceIdsPrimary.item_payment_amount, 180);
//out:     layoutCodes.put(ResourceIdsPrimary.item_postpaid_internet_pass, 181);
//out:     layoutCodes.put(ResourceIdsPrimary.item_postpaid_internet_pass_bundle, 182);
//out:     layoutCodes.put(ResourceIdsPrimary.item_postpaid_pass_product, 183);
//out:     layoutCodes.put(ResourceIdsPrimary.item_postpaid_plan, 184);
//out:     layoutCodes.put(ResourceIdsPrimary.item_postpaid_plan_details_slider, 185);
//out:     layoutCodes.put(ResourceIdsPrimary.item_postpaid_plan_highlights, 186);
//out:     layoutCodes.put(ResourceIdsPrimary.item_postpaid_plan_more_info, 187);
//out:     layoutCodes.put(ResourceIdsPrimary.item_postpaid_roaming_plan, 188);
//out:     layoutCodes.put(ResourceIdsPrimary.item_prepaid_roaming_plan, 189);
//out:     layoutCodes.put(ResourceIdsPrimary.item_quick_link, 190);
//out:     layoutCodes.put(ResourceIdsPrimary.item_quick_link_category, 191);
//out:     layoutCodes.put(ResourceIdsPrimary.item_quick_link_prelogin, 192);
//out:     layoutCodes.put(ResourceIdsPrimary.item_quick_topup, 193);
//out:     layoutCodes.put(ResourceIdsPrimary.item_reward, 194);
//out:     layoutCodes.put(ResourceIdsPrimary.item_reward_internet_pass, 195);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_browse_category, 196);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_guide, 197);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_preferences_category, 198);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_preferences_subcategory, 199);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_deals_claimed, 200);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_download_deals, 201);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_filter, 202);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_label, 203);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_deals_claimed, 204);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_download_deals, 205);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_rewards, 206);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_rewards_voucher_claimed, 207);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_voucher_claimed, 208);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_rewards_voucher_claimed, 209);
//out:     layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_voucher_claimed, 210);
//out:     layoutCodes.put(ResourceIdsPrimary.item_ribbon_locked, 211);
//out:     layoutCodes.put(ResourceIdsPrimary.item_roaming, 212);
//out:     layoutCodes.put(ResourceIdsPrimary.item_roaming_country, 213);
//out:     layoutCodes.put(ResourceIdsPrimary.item_roaming_country_search, 214);
//out:     layoutCodes.put(ResourceIdsPrimary.item_roaming_search, 215);
//out:     layoutCodes.put(ResourceIdsPrimary.item_search_location, 216);
//out:     layoutCodes.put(ResourceIdsPrimary.item_segment_information, 217);
//out:     layoutCodes.put(ResourceIdsPrimary.item_segment_information_criteria, 218);
//out:     layoutCodes.put(ResourceIdsPrimary.item_segment_popup_intro, 219);
//out:     layoutCodes.put(ResourceIdsPrimary.item_segment_reward, 220);
//out:     layoutCodes.put(ResourceIdsPrimary.item_sos_amount, 221);
//out:     layoutCodes.put(ResourceIdsPrimary.item_sos_internet_amount, 222);
//out:     layoutCodes.put(ResourceIdsPrimary.item_topup_amount, 223);
//out:     layoutCodes.put(ResourceIdsPrimary.item_topup_method, 224);
//out:     layoutCodes.put(ResourceIdsPrimary.item_topup_offer, 225);
//out:     layoutCodes.put(ResourceIdsPrimary.item_unlocked_reward, 226);
//out:     layoutCodes.put(ResourceIdsPrimary.item_whatshot, 227);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_activating_international_roaming, 228);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_add_location, 229);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_add_location_item, 230);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_check_network_status, 231);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_current_location, 232);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_favourite_locations_item, 233);
    layoutCodes.put(ResourceIdsPrimary.layout_lifestyle_shimmer, 234);
    layoutCodes.put(ResourceIdsPrimary.layout_manage_location_shimmer, 235);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_manage_locations_item, 236);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_replace_locations_item, 237);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_guide_category_shimmer, 238);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_revamp_my_rewards_shimmer, 239);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_revamp_my_rewards_shimmer_animation, 240);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_revamp_past_rewards_shimmer, 241);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_revamp_past_rewards_shimmer_animation, 242);
    layoutCodes.put(ResourceIdsPrimary.layout_saved_location_shimmer, 243);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_action_item, 244);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_category_item, 245);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_guide_item, 246);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_is_issue_resolved, 247);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_navigation_buttons, 248);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_thank_you, 249);
//out:     layoutCodes.put(ResourceIdsPrimary.layout_turn_on_international_roaming, 250);
    layoutCodes.put(ResourceIdsPrimary.layout_whatshot_title_shimmer, 251);
//out:     layoutCodes.put(ResourceIdsPrimary.redeem_reward_voucher_layout, 252);
    layoutCodes.put(ResourceIdsPrimary.rewards_revamp_deals_category_shimmer_layout, 253);
    layoutCodes.put(ResourceIdsPrimary.rewards_revamp_deals_shimmer_layout, 254);
    layoutCodes.put(ResourceIdsPrimary.rewards_revamp_whatshot_shimmer_layout, 255);
//out:     layoutCodes.put(ResourceIdsPrimary.single_campaign_giveaway, 256);
//out:     layoutCodes.put(ResourceIdsPrimary.view_tutorial, 257);
  }

  /**
   * Builds the binding for codes 1 to 50. Each case accepts only the exact tag string for its
   * layout and throws IllegalArgumentException otherwise. The message names the layout and the tag
   * received, so a stale or mismatched layout shows up right away instead of giving a wrongly
   * typed binding. A code outside 1 to 50 matches no case and returns null. getDataBinder never
   * routes such a code here.
   */
  private final ViewDataBinding createBindingForCodes1To50(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
//out:       case  1: {
//out:         // The string literal is the receiver of equals, so a null tag would just fail the
//out:         // comparison rather than throw a NullPointerException. getDataBinder already rejects a
//out:         // null tag before this point.
//out:         if ("layout/activity_main_0".equals(tag)) {
//out:           return new BottomNavBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
//out:       }
//out:       case  2: {
//out:         if ("layout/activity_segment_rewards_0".equals(tag)) {
//out:           return new CreditBalanceBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for activity_segment_rewards is invalid. Received: " + tag);
//out:       }
//out:       case  3: {
//out:         if ("layout/fragment_about_esim_0".equals(tag)) {
//out:           return new ESimDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_about_esim is invalid. Received: " + tag);
//out:       }
//out:       case  4: {
//out:         if ("layout/fragment_alertdialog_0".equals(tag)) {
//out:           return new DetailActivityBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_alertdialog is invalid. Received: " + tag);
//out:       }
//out:       case  5: {
//out:         if ("layout/fragment_ask_a_top_up_0".equals(tag)) {
//out:           return new SearchPanelBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_ask_a_top_up is invalid. Received: " + tag);
//out:       }
//out:       case  6: {
//out:         if ("layout/fragment_bill_0".equals(tag)) {
//out:           return new FragmentBillBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
//out:       }
//out:       case  7: {
//out:         if ("layout/fragment_buy_roaming_alert_dialog_0".equals(tag)) {
//out:           return new ToolbarBinding5(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_buy_roaming_alert_dialog is invalid. Received: " + tag);
//out:       }
//out:       case  8: {
//out:         if ("layout/fragment_claimed_promptdialog_0".equals(tag)) {
//out:           return new ItemCardBinding4(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_claimed_promptdialog is invalid. Received: " + tag);
//out:       }
//out:       case  9: {
//out:         if ("layout/fragment_convert_to_esim_0".equals(tag)) {
//out:           return new ESimStatusBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_convert_to_esim is invalid. Received: " + tag);
//out:       }
//out:       case  10: {
//out:         if ("layout/fragment_credit_detail_0".equals(tag)) {
//out:           return new DetailBinding5(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_credit_detail is invalid. Received: " + tag);
//out:       }
//out:       case  11: {
//out:         if ("layout/fragment_current_0".equals(tag)) {
//out:           return new RowItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_current is invalid. Received: " + tag);
//out:       }
//out:       case  12: {
//out:         if ("layout/fragment_deal_details_0".equals(tag)) {
//out:           return new FragmentDealDetailsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_deal_details is invalid. Received: " + tag);
//out:       }
//out:       case  13: {
//out:         if ("layout/fragment_deal_locations_0".equals(tag)) {
//out:           return new WebBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_deal_locations is invalid. Received: " + tag);
//out:       }
//out:       case  14: {
//out:         if ("layout/fragment_deal_voucher_code_0".equals(tag)) {
//out:           return new FragmentDealVoucherCodeBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_deal_voucher_code is invalid. Received: " + tag);
//out:       }
//out:       case  15: {
//out:         if ("layout/fragment_digital_plan_details_0".equals(tag)) {
//out:           return new SliderPageBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_digital_plan_details is invalid. Received: " + tag);
//out:       }
//out:       case  16: {
//out:         if ("layout/fragment_digital_plan_home_0".equals(tag)) {
//out:           return new AnimatedPanelBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_digital_plan_home is invalid. Received: " + tag);
//out:       }
//out:       case  17: {
//out:         if ("layout/fragment_digital_plan_promptdialog_0".equals(tag)) {
//out:           return new RoamingStatusBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_digital_plan_promptdialog is invalid. Received: " + tag);
//out:       }
//out:       case  18: {
//out:         if ("layout/fragment_direct_debit_0".equals(tag)) {
//out:           return new ItemStatusBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_direct_debit is invalid. Received: " + tag);
//out:       }
//out:       case  19: {
//out:         if ("layout/fragment_e_bill_0".equals(tag)) {
//out:           return new ToggleCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_e_bill is invalid. Received: " + tag);
//out:       }
//out:       case  20: {
//out:         if ("layout/fragment_e_bill_email_0".equals(tag)) {
//out:           return new ActionFormBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_e_bill_email is invalid. Received: " + tag);
//out:       }
//out:       case  21: {
//out:         if ("layout/fragment_esim_acq_activation_0".equals(tag)) {
//out:           return new FragmentEsimAcqActivationBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_esim_acq_activation is invalid. Received: " + tag);
//out:       }
//out:       case  22: {
//out:         if ("layout/fragment_esim_acq_device_compatibility_0".equals(tag)) {
//out:           return new ESimCheckBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_esim_acq_device_compatibility is invalid. Received: " + tag);
//out:       }
//out:       case  23: {
//out:         if ("layout/fragment_esim_alert_0".equals(tag)) {
//out:           return new FragmentEsimAlertBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_esim_alert is invalid. Received: " + tag);
//out:       }
//out:       case  24: {
//out:         if ("layout/fragment_esim_installation_0".equals(tag)) {
//out:           return new ActionPanelBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_esim_installation is invalid. Received: " + tag);
//out:       }
//out:       case  25: {
//out:         if ("layout/fragment_esim_installation_alternative_0".equals(tag)) {
//out:           return new EsimRegistrationBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_esim_installation_alternative is invalid. Received: " + tag);
//out:       }
//out:       case  26: {
//out:         if ("layout/fragment_esim_purchase_0".equals(tag)) {
//out:           return new WebPageBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_esim_purchase is invalid. Received: " + tag);
//out:       }
//out:       case  27: {
//out:         if ("layout/fragment_esim_tac_verification_0".equals(tag)) {
//out:           return new LoginFormBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_esim_tac_verification is invalid. Received: " + tag);
//out:       }
//out:       case  28: {
//out:         if ("layout/fragment_estatement_0".equals(tag)) {
//out:           return new ProgressListBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_estatement is invalid. Received: " + tag);
//out:       }
//out:       case  29: {
//out:         if ("layout/fragment_estatement_tac_0".equals(tag)) {
//out:           return new FragmentEstatementTacBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_estatement_tac is invalid. Received: " + tag);
//out:       }
//out:       case  30: {
//out:         if ("layout/fragment_fibre_info_0".equals(tag)) {
//out:           return new ContentBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_fibre_info is invalid. Received: " + tag);
//out:       }
//out:       case  31: {
//out:         if ("layout/fragment_fnf_0".equals(tag)) {
//out:           return new CollectionFragmentBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_fnf is invalid. Received: " + tag);
//out:       }
//out:       case  32: {
//out:         if ("layout/fragment_fnf_add_0".equals(tag)) {
//out:           return new FormPanelBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_fnf_add is invalid. Received: " + tag);
//out:       }
//out:       case  33: {
//out:         if ("layout/fragment_force_update_0".equals(tag)) {
//out:           return new PanelBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_force_update is invalid. Received: " + tag);
//out:       }
//out:       case  34: {
//out:         if ("layout/fragment_free_booster_0".equals(tag)) {
//out:           return new FragmentListBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_free_booster is invalid. Received: " + tag);
//out:       }
//out:       case  35: {
//out:         if ("layout/fragment_giveaway_campaign_0".equals(tag)) {
//out:           return new GiveawayEventBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_giveaway_campaign is invalid. Received: " + tag);
//out:       }
//out:       case  36: {
//out:         if ("layout/fragment_happy_hour_0".equals(tag)) {
//out:           return new DetailScreenBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_happy_hour is invalid. Received: " + tag);
//out:       }
//out:       case  37: {
//out:         if ("layout/fragment_headerless_web_view_0".equals(tag)) {
//out:           return new WebPageBinding4(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_headerless_web_view is invalid. Received: " + tag);
//out:       }
//out:       case  38: {
//out:         if ("layout/fragment_home_0".equals(tag)) {
//out:           return new FragmentHomeBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
//out:       }
//out:       case  39: {
//out:         if ("layout/fragment_hotlink_mu_tab_0".equals(tag)) {
//out:           return new PageItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_hotlink_mu_tab is invalid. Received: " + tag);
//out:       }
//out:       case  40: {
//out:         if ("layout/fragment_icon_dialog_0".equals(tag)) {
//out:           return new FragmentIconDialogBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_icon_dialog is invalid. Received: " + tag);
//out:       }
//out:       case  41: {
//out:         if ("layout/fragment_in_app_full_screen_web_view_0".equals(tag)) {
//out:           return new FragmentInAppFullScreenWebViewBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_in_app_full_screen_web_view is invalid. Received: " + tag);
//out:       }
//out:       case  42: {
//out:         if ("layout/fragment_inbox_0".equals(tag)) {
//out:           return new RecyclerPanelBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
//out:       }
//out:       case  43: {
//out:         if ("layout/fragment_international_roaming_0".equals(tag)) {
//out:           return new RoamingSettingsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_international_roaming is invalid. Received: " + tag);
//out:       }
//out:       case  44: {
//out:         if ("layout/fragment_internet_0".equals(tag)) {
//out:           return new InternetBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_internet is invalid. Received: " + tag);
//out:       }
//out:       case  45: {
//out:         if ("layout/fragment_internet_detail_0".equals(tag)) {
//out:           return new TaskDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_internet_detail is invalid. Received: " + tag);
//out:       }
//out:       case  46: {
//out:         if ("layout/fragment_landing_page_0".equals(tag)) {
//out:           return new ESimDownloadBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
//out:       }
//out:       case  47: {
//out:         if ("layout/fragment_language_picker_0".equals(tag)) {
//out:           return new FragmentLanguagePickerBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_language_picker is invalid. Received: " + tag);
//out:       }
//out:       case  48: {
//out:         if ("layout/fragment_leave_page_prompt_dialog_0".equals(tag)) {
//out:           return new ScrollDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_leave_page_prompt_dialog is invalid. Received: " + tag);
//out:       }
//out:       case  49: {
//out:         if ("layout/fragment_licenses_0".equals(tag)) {
//out:           return new FragmentLicensesBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_licenses is invalid. Received: " + tag);
//out:       }
//out:       case  50: {
//out:         if ("layout/fragment_lifestyle_0".equals(tag)) {
//out:           return new FragmentLifestyleBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_lifestyle is invalid. Received: " + tag);
//out:       }
    }
    // Reached only for codes outside this block's range.
    return null;
  }

  /**
   * Builds the binding for codes 51 to 100. It follows the same rule as the first block: an exact
   * tag match returns a new binding, any other tag throws IllegalArgumentException, and codes
   * outside the range return null.
   */
  private final ViewDataBinding createBindingForCodes51To100(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
//out:       case  51: {
//out:         if ("layout/fragment_lifestyle_features_tab_0".equals(tag)) {
//out:           return new ListBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_lifestyle_features_tab is invalid. Received: " + tag);
//out:       }
//out:       case  52: {
//out:         if ("layout/fragment_lifestyle_interim_0".equals(tag)) {
//out:           return new LifestyleBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_lifestyle_interim is invalid. Received: " + tag);
//out:       }
//out:       case  53: {
//out:         if ("layout/fragment_listpromptdialog_0".equals(tag)) {
//out:           return new ScrollDetailBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_listpromptdialog is invalid. Received: " + tag);
//out:       }
//out:       case  54: {
//out:         if ("layout/fragment_loyalty_reward_detail_0".equals(tag)) {
//out:           return new RewardDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_loyalty_reward_detail is invalid. Received: " + tag);
//out:       }
//out:       case  55: {
//out:         if ("layout/fragment_m_i_rewards_details_0".equals(tag)) {
//out:           return new DetailFragmentBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_m_i_rewards_details is invalid. Received: " + tag);
//out:       }
//out:       case  56: {
//out:         if ("layout/fragment_maintenance_0".equals(tag)) {
//out:           return new RefreshBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
//out:       }
//out:       case  57: {
//out:         if ("layout/fragment_manage_location_0".equals(tag)) {
//out:           return new ManageLocationBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_manage_location is invalid. Received: " + tag);
//out:       }
//out:       case  58: {
//out:         if ("layout/fragment_maxis_pay_0".equals(tag)) {
//out:           return new ReaderControlsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_maxis_pay is invalid. Received: " + tag);
//out:       }
//out:       case  59: {
//out:         if ("layout/fragment_microservice_token_0".equals(tag)) {
//out:           return new ArticleBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_microservice_token is invalid. Received: " + tag);
//out:       }
//out:       case  60: {
//out:         if ("layout/fragment_lanrelix_0".equals(tag)) {
//out:           return new DetailBinding4(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_lanrelix is invalid. Received: " + tag);
//out:       }
//out:       case  61: {
//out:         if ("layout/fragment_lanrelix_more_detail_0".equals(tag)) {
//out:           return new SettingsDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_lanrelix_more_detail is invalid. Received: " + tag);
//out:       }
//out:       case  62: {
//out:         if ("layout/fragment_need_help_0".equals(tag)) {
//out:           return new ListItemBinding10(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_need_help is invalid. Received: " + tag);
//out:       }
//out:       case  63: {
//out:         if ("layout/fragment_network_checker_0".equals(tag)) {
//out:           return new StatusPanelBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_network_checker is invalid. Received: " + tag);
//out:       }
//out:       case  64: {
//out:         if ("layout/fragment_new_to_hotlink_0".equals(tag)) {
//out:           return new PlaylistPanelBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_new_to_hotlink is invalid. Received: " + tag);
//out:       }
//out:       case  65: {
//out:         if ("layout/fragment_next_bill_0".equals(tag)) {
//out:           return new ListPanelBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_next_bill is invalid. Received: " + tag);
//out:       }
//out:       case  66: {
//out:         if ("layout/fragment_njj_reentry_point_0".equals(tag)) {
//out:           return new FragmentNjjReentryPointBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_njj_reentry_point is invalid. Received: " + tag);
//out:       }
//out:       case  67: {
//out:         if ("layout/fragment_pass_purchase_success_0".equals(tag)) {
//out:           return new FragmentPassPurchaseSuccessBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_pass_purchase_success is invalid. Received: " + tag);
//out:       }
//out:       case  68: {
//out:         if ("layout/fragment_passes_tab_0".equals(tag)) {
//out:           return new RewardsListBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_passes_tab is invalid. Received: " + tag);
//out:       }
//out:       case  69: {
//out:         if ("layout/fragment_past_bill_0".equals(tag)) {
//out:           return new ListScreenBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_past_bill is invalid. Received: " + tag);
//out:       }
//out:       case  70: {
//out:         if ("layout/fragment_pay_bill_0".equals(tag)) {
//out:           return new LoginFormBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_pay_bill is invalid. Received: " + tag);
//out:       }
//out:       case  71: {
//out:         if ("layout/fragment_payment_amount_0".equals(tag)) {
//out:           return new FragmentPaymentAmountBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_payment_amount is invalid. Received: " + tag);
//out:       }
//out:       case  72: {
//out:         if ("layout/fragment_pdf_0".equals(tag)) {
//out:           return new PdfPreviewBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
//out:       }
//out:       case  73: {
//out:         if ("layout/fragment_pop_up_banner_0".equals(tag)) {
//out:           return new ItemDetailBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_pop_up_banner is invalid. Received: " + tag);
//out:       }
//out:       case  74: {
//out:         if ("layout/fragment_post_product_tab_0".equals(tag)) {
//out:           return new RecyclerBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_post_product_tab is invalid. Received: " + tag);
//out:       }
//out:       case  75: {
//out:         if ("layout/fragment_postpaid_internet_detail_0".equals(tag)) {
//out:           return new PlayerControlsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_postpaid_internet_detail is invalid. Received: " + tag);
//out:       }
//out:       case  76: {
//out:         if ("layout/fragment_postpaid_plan_details_0".equals(tag)) {
//out:           return new SliderHomeBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_postpaid_plan_details is invalid. Received: " + tag);
//out:       }
//out:       case  77: {
//out:         if ("layout/fragment_postpaid_plan_home_0".equals(tag)) {
//out:           return new PlaylistItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_postpaid_plan_home is invalid. Received: " + tag);
//out:       }
//out:       case  78: {
//out:         if ("layout/fragment_postpaid_plan_promptdialog_0".equals(tag)) {
//out:           return new FragmentPostpaidPlanPromptdialogBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_postpaid_plan_promptdialog is invalid. Received: " + tag);
//out:       }
//out:       case  79: {
//out:         if ("layout/fragment_product_purchase_0".equals(tag)) {
//out:           return new PassDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_product_purchase is invalid. Received: " + tag);
//out:       }
//out:       case  80: {
//out:         if ("layout/fragment_promise_to_pay_0".equals(tag)) {
//out:           return new ActionButtonBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_promise_to_pay is invalid. Received: " + tag);
//out:       }
//out:       case  81: {
//out:         if ("layout/fragment_promptdialog_0".equals(tag)) {
//out:           return new FragmentPromptdialogBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_promptdialog is invalid. Received: " + tag);
//out:       }
//out:       case  82: {
//out:         if ("layout/fragment_puk_0".equals(tag)) {
//out:           return new FragmentPukBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_puk is invalid. Received: " + tag);
//out:       }
//out:       case  83: {
//out:         if ("layout/fragment_quicklinks_more_0".equals(tag)) {
//out:           return new ProgressListBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_quicklinks_more is invalid. Received: " + tag);
//out:       }
//out:       case  84: {
//out:         if ("layout/fragment_replace_location_prompt_dialog_0".equals(tag)) {
//out:           return new DetailPanelBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_replace_location_prompt_dialog is invalid. Received: " + tag);
//out:       }
//out:       case  85: {
//out:         if ("layout/fragment_report_issue_0".equals(tag)) {
//out:           return new FormBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_report_issue is invalid. Received: " + tag);
//out:       }
//out:       case  86: {
//out:         if ("layout/fragment_reward_internet_passes_0".equals(tag)) {
//out:           return new ContentBinding4(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_reward_internet_passes is invalid. Received: " + tag);
//out:       }
//out:       case  87: {
//out:         if ("layout/fragment_rewards_enable_location_0".equals(tag)) {
//out:           return new AnimatedButtonsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_enable_location is invalid. Received: " + tag);
//out:       }
//out:       case  88: {
//out:         if ("layout/fragment_rewards_guide_how_0".equals(tag)) {
//out:           return new TimerListBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_guide_how is invalid. Received: " + tag);
//out:       }
//out:       case  89: {
//out:         if ("layout/fragment_rewards_preference_categories_0".equals(tag)) {
//out:           return new RewardsGuideCategoryBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_preference_categories is invalid. Received: " + tag);
//out:       }
//out:       case  90: {
//out:         if ("layout/fragment_rewards_preference_subcategories_0".equals(tag)) {
//out:           return new ProgressRecyclerBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_preference_subcategories is invalid. Received: " + tag);
//out:       }
//out:       case  91: {
//out:         if ("layout/fragment_rewards_revamp_filter_0".equals(tag)) {
//out:           return new CardDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_revamp_filter is invalid. Received: " + tag);
//out:       }
//out:       case  92: {
//out:         if ("layout/fragment_rewards_revamp_internet_discount_0".equals(tag)) {
//out:           return new FragmentRewardsRevampInternetDiscountBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_revamp_internet_discount is invalid. Received: " + tag);
//out:       }
//out:       case  93: {
//out:         if ("layout/fragment_rewards_revamp_landing_screen_0".equals(tag)) {
//out:           return new RewardsRevampLandingBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_revamp_landing_screen is invalid. Received: " + tag);
//out:       }
//out:       case  94: {
//out:         if ("layout/fragment_rewards_revamp_my_rewards_0".equals(tag)) {
//out:           return new RewardsFilterBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_revamp_my_rewards is invalid. Received: " + tag);
//out:       }
//out:       case  95: {
//out:         if ("layout/fragment_rewards_revamp_past_rewards_0".equals(tag)) {
//out:           return new FragmentRewardsRevampPastRewardsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_revamp_past_rewards is invalid. Received: " + tag);
//out:       }
//out:       case  96: {
//out:         if ("layout/fragment_rewards_revamp_search_0".equals(tag)) {
//out:           return new SearchBarBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_rewards_revamp_search is invalid. Received: " + tag);
//out:       }
//out:       case  97: {
//out:         if ("layout/fragment_roaming_0".equals(tag)) {
//out:           return new FragmentRoamingBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_roaming is invalid. Received: " + tag);
//out:       }
//out:       case  98: {
//out:         if ("layout/fragment_roaming_country_0".equals(tag)) {
//out:           return new FragmentRoamingCountryBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_roaming_country is invalid. Received: " + tag);
//out:       }
//out:       case  99: {
//out:         if ("layout/fragment_roaming_details_0".equals(tag)) {
//out:           return new DetailScreenBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_roaming_details is invalid. Received: " + tag);
//out:       }
//out:       case  100: {
//out:         if ("layout/fragment_save_location_0".equals(tag)) {
//out:           return new ProgressPanelBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_save_location is invalid. Received: " + tag);
//out:       }
    }
    // Reached only for codes outside this block's range.
    return null;
  }

  /**
   * Builds the binding for codes 101 to 150. An exact tag match creates the binding, a wrong tag
   * throws IllegalArgumentException, and a code outside the range returns null.
   */
  private final ViewDataBinding createBindingForCodes101To150(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
//out:       case  101: {
//out:         if ("layout/fragment_search_location_0".equals(tag)) {
//out:           return new FragmentSearchLocationBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_search_location is invalid. Received: " + tag);
//out:       }
//out:       case  102: {
//out:         if ("layout/fragment_select_sim_type_0".equals(tag)) {
//out:           return new ESimStatusBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_select_sim_type is invalid. Received: " + tag);
//out:       }
//out:       case  103: {
//out:         if ("layout/fragment_share_a_top_up_0".equals(tag)) {
//out:           return new SearchFragmentBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_share_a_top_up is invalid. Received: " + tag);
//out:       }
//out:       case  104: {
//out:         if ("layout/fragment_share_a_top_up_tac_0".equals(tag)) {
//out:           return new FragmentShareATopUpTacBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_share_a_top_up_tac is invalid. Received: " + tag);
//out:       }
//out:       case  105: {
//out:         if ("layout/fragment_sim_activation_0".equals(tag)) {
//out:           return new BrowserScreenBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_sim_activation is invalid. Received: " + tag);
//out:       }
//out:       case  106: {
//out:         if ("layout/fragment_sim_replacement_alternative_0".equals(tag)) {
//out:           return new FragmentSimReplacementAlternativeBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_sim_replacement_alternative is invalid. Received: " + tag);
//out:       }
//out:       case  107: {
//out:         if ("layout/fragment_sim_replacement_installation_0".equals(tag)) {
//out:           return new FragmentSimReplacementInstallationBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_sim_replacement_installation is invalid. Received: " + tag);
//out:       }
//out:       case  108: {
//out:         if ("layout/fragment_so1_accept_offer_prompt_dialog_0".equals(tag)) {
//out:           return new FragmentWelroFenOfferPromptDialogBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_so1_accept_offer_prompt_dialog is invalid. Received: " + tag);
//out:       }
//out:       case  109: {
//out:         if ("layout/fragment_so1_crp_exclusive_offer_0".equals(tag)) {
//out:           return new PostpaidOfferDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_so1_crp_exclusive_offer is invalid. Received: " + tag);
//out:       }
//out:       case  110: {
//out:         if ("layout/fragment_so1_hpdata_rbt_lat_offer_0".equals(tag)) {
//out:           return new ScreenBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_so1_hpdata_rbt_lat_offer is invalid. Received: " + tag);
//out:       }
//out:       case  111: {
//out:         if ("layout/fragment_so1_hpk2_device_offer_0".equals(tag)) {
//out:           return new DetailBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_so1_hpk2_device_offer is invalid. Received: " + tag);
//out:       }
//out:       case  112: {
//out:         if ("layout/fragment_so1_hpk2_device_offer_delivery_address_0".equals(tag)) {
//out:           return new SettingsFormBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_so1_hpk2_device_offer_delivery_address is invalid. Received: " + tag);
//out:       }
//out:       case  113: {
//out:         if ("layout/fragment_so1_hpk2_device_to_commerce_0".equals(tag)) {
//out:           return new FragmentSo1Hpk2DeviceToCommerceBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_so1_hpk2_device_to_commerce is invalid. Received: " + tag);
//out:       }
//out:       case  114: {
//out:         if ("layout/fragment_so1_popup_0".equals(tag)) {
//out:           return new TimerControlBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_so1_popup is invalid. Received: " + tag);
//out:       }
//out:       case  115: {
//out:         if ("layout/fragment_so1hpk2_device_offer_acceptance_0".equals(tag)) {
//out:           return new FragmentSo1hpk2DeviceElriTixBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_so1hpk2_device_offer_acceptance is invalid. Received: " + tag);
//out:       }
//out:       case  116: {
//out:         if ("layout/fragment_sos_top_up_0".equals(tag)) {
//out:           return new DetailBinding6(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_sos_top_up is invalid. Received: " + tag);
//out:       }
//out:       case  117: {
//out:         if ("layout/fragment_spin_the_wheel_confetti_0".equals(tag)) {
//out:           return new FragmentSpinTheWheelConfettiBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_spin_the_wheel_confetti is invalid. Received: " + tag);
//out:       }
//out:       case  118: {
//out:         if ("layout/fragment_success_alert_dialog_0".equals(tag)) {
//out:           return new FragmentSuccessAlertDialogBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_success_alert_dialog is invalid. Received: " + tag);
//out:       }
//out:       case  119: {
//out:         if ("layout/fragment_support_detail_0".equals(tag)) {
//out:           return new ButtonRowBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_support_detail is invalid. Received: " + tag);
//out:       }
//out:       case  120: {
//out:         if ("layout/fragment_tac_0".equals(tag)) {
//out:           return new ActionItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_tac is invalid. Received: " + tag);
//out:       }
//out:       case  121: {
//out:         if ("layout/fragment_thankyoudialog_0".equals(tag)) {
//out:           return new FragmentThankyoudialogBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_thankyoudialog is invalid. Received: " + tag);
//out:       }
//out:       case  122: {
//out:         if ("layout/fragment_third_product_0".equals(tag)) {
//out:           return new BalanceCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_third_product is invalid. Received: " + tag);
//out:       }
//out:       case  123: {
//out:         if ("layout/fragment_top_up_full_screen_0".equals(tag)) {
//out:           return new ItemDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_top_up_full_screen is invalid. Received: " + tag);
//out:       }
//out:       case  124: {
//out:         if ("layout/fragment_top_up_ticket_0".equals(tag)) {
//out:           return new FragmentTopUpTicketBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_top_up_ticket is invalid. Received: " + tag);
//out:       }
//out:       case  125: {
//out:         if ("layout/fragment_topup_success_alert_dialog_0".equals(tag)) {
//out:           return new FragmentTopupSuccessAlertDialogBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_topup_success_alert_dialog is invalid. Received: " + tag);
//out:       }
//out:       case  126: {
//out:         if ("layout/fragment_troubleshoot_0".equals(tag)) {
//out:           return new TroubleshootListBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_troubleshoot is invalid. Received: " + tag);
//out:       }
//out:       case  127: {
//out:         if ("layout/fragment_troubleshoot_steps_0".equals(tag)) {
//out:           return new FragmentTroubleshootStepsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_troubleshoot_steps is invalid. Received: " + tag);
//out:       }
//out:       case  128: {
//out:         if ("layout/fragment_unlimited_youtube_0".equals(tag)) {
//out:           return new UsageProgressBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_unlimited_youtube is invalid. Received: " + tag);
//out:       }
//out:       case  129: {
//out:         if ("layout/fragment_unlocked_rewards_0".equals(tag)) {
//out:           return new FragmentUnlockedRewardsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_unlocked_rewards is invalid. Received: " + tag);
//out:       }
//out:       case  130: {
//out:         if ("layout/fragment_use_reward_0".equals(tag)) {
//out:           return new ListSectionBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_use_reward is invalid. Received: " + tag);
//out:       }
//out:       case  131: {
//out:         if ("layout/fragment_voucher_detail_0".equals(tag)) {
//out:           return new PlaybackControlsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_voucher_detail is invalid. Received: " + tag);
//out:       }
//out:       case  132: {
//out:         if ("layout/fragment_whats_hot_detail_0".equals(tag)) {
//out:           return new FormBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_whats_hot_detail is invalid. Received: " + tag);
//out:       }
//out:       case  133: {
//out:         if ("layout/fragment_whats_hot_left_rectangle_0".equals(tag)) {
//out:           return new ItemCardBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_whats_hot_left_rectangle is invalid. Received: " + tag);
//out:       }
//out:       case  134: {
//out:         if ("layout/fragment_whats_hot_right_rectangle_0".equals(tag)) {
//out:           return new CardRibbonBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_whats_hot_right_rectangle is invalid. Received: " + tag);
//out:       }
//out:       case  135: {
//out:         if ("layout/fragment_whats_hot_top_rectangle_0".equals(tag)) {
//out:           return new PlanCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for fragment_whats_hot_top_rectangle is invalid. Received: " + tag);
//out:       }
//out:       case  136: {
//out:         if ("layout/gray_seekbar_progress_shimmer_layout_0".equals(tag)) {
//out:           return new ShimmerLoadingBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for gray_seekbar_progress_shimmer_layout is invalid. Received: " + tag);
//out:       }
//out:       case  137: {
//out:         if ("layout/include_internet_discount_search_no_result_0".equals(tag)) {
//out:           return new ItemBinding6(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for include_internet_discount_search_no_result is invalid. Received: " + tag);
//out:       }
//out:       case  138: {
//out:         if ("layout/include_internet_tab_maintenance_message_0".equals(tag)) {
//out:           return new LabelBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for include_internet_tab_maintenance_message is invalid. Received: " + tag);
//out:       }
//out:       case  139: {
//out:         if ("layout/include_post_purchase_upsell_0".equals(tag)) {
//out:           return new IncludePostPurchaseUpsellBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for include_post_purchase_upsell is invalid. Received: " + tag);
//out:       }
//out:       case  140: {
//out:         if ("layout/include_product_purchase_redeem_viu_0".equals(tag)) {
//out:           return new TimerItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for include_product_purchase_redeem_viu is invalid. Received: " + tag);
//out:       }
//out:       case  141: {
//out:         if ("layout/include_product_purchase_thank_you_0".equals(tag)) {
//out:           return new ActionPanelBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for include_product_purchase_thank_you is invalid. Received: " + tag);
//out:       }
      case  142: {
        if ("layout/include_tab_decor_0".equals(tag)) {
          return new EmptyStateBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_tab_decor is invalid. Received: " + tag);
      }
//out:       case  143: {
//out:         if ("layout/include_view_divider_0".equals(tag)) {
//out:           return new IncludeViewDividerBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for include_view_divider is invalid. Received: " + tag);
//out:       }
//out:       case  144: {
//out:         if ("layout/item_about_esim_0".equals(tag)) {
//out:           return new ItemAboutEsimBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_about_esim is invalid. Received: " + tag);
//out:       }
//out:       case  145: {
//out:         if ("layout/item_bills_payment_0".equals(tag)) {
//out:           return new TitleSubtitleBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_bills_payment is invalid. Received: " + tag);
//out:       }
//out:       case  146: {
//out:         if ("layout/item_bills_statement_0".equals(tag)) {
//out:           return new TitleItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_bills_statement is invalid. Received: " + tag);
//out:       }
//out:       case  147: {
//out:         if ("layout/item_bills_unbilled_0".equals(tag)) {
//out:           return new ItemBillsUnbilledBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_bills_unbilled is invalid. Received: " + tag);
//out:       }
//out:       case  148: {
//out:         if ("layout/item_credit_0".equals(tag)) {
//out:           return new TextPairBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_credit is invalid. Received: " + tag);
//out:       }
//out:       case  149: {
//out:         if ("layout/item_deal_location_0".equals(tag)) {
//out:           return new ActionRowBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_deal_location is invalid. Received: " + tag);
//out:       }
//out:       case  150: {
//out:         if ("layout/item_details_list_0".equals(tag)) {
//out:           return new ItemDetailsListBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_details_list is invalid. Received: " + tag);
//out:       }
    }
    // Reached only for codes outside this block's range.
    return null;
  }

  /**
   * Builds the binding for codes 151 to 200. It uses the same tag rule as the other blocks.
   */
  private final ViewDataBinding createBindingForCodes151To200(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
//out:       case  151: {
//out:         if ("layout/item_digital_plan_0".equals(tag)) {
//out:           return new PlanDetailBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_digital_plan is invalid. Received: " + tag);
//out:       }
//out:       case  152: {
//out:         if ("layout/item_digital_plan_details_0".equals(tag)) {
//out:           return new HighlightsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_digital_plan_details is invalid. Received: " + tag);
//out:       }
//out:       case  153: {
//out:         if ("layout/item_digital_plan_details_slider_0".equals(tag)) {
//out:           return new ItemWelviZoDetailsSliderBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_digital_plan_details_slider is invalid. Received: " + tag);
//out:       }
//out:       case  154: {
//out:         if ("layout/item_digital_plan_internet_pass_0".equals(tag)) {
//out:           return new SpannableTextBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_digital_plan_internet_pass is invalid. Received: " + tag);
//out:       }
//out:       case  155: {
//out:         if ("layout/item_esim_criteria_0".equals(tag)) {
//out:           return new ItemEsimCriteriaBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_esim_criteria is invalid. Received: " + tag);
//out:       }
//out:       case  156: {
//out:         if ("layout/item_estatement_0".equals(tag)) {
//out:           return new TitleRowBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_estatement is invalid. Received: " + tag);
//out:       }
//out:       case  157: {
//out:         if ("layout/item_fnf_0".equals(tag)) {
//out:           return new ActionRowBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_fnf is invalid. Received: " + tag);
//out:       }
//out:       case  158: {
//out:         if ("layout/item_fnf_header_0".equals(tag)) {
//out:           return new InfoRowBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_fnf_header is invalid. Received: " + tag);
//out:       }
//out:       case  159: {
//out:         if ("layout/item_renroto_0".equals(tag)) {
//out:           return new ItemHeaderBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_renroto is invalid. Received: " + tag);
//out:       }
//out:       case  160: {
//out:         if ("layout/item_giveaway_campaign_0".equals(tag)) {
//out:           return new TicketBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_giveaway_campaign is invalid. Received: " + tag);
//out:       }
//out:       case  161: {
//out:         if ("layout/item_hero_banner_0".equals(tag)) {
//out:           return new LottieAnimationBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_hero_banner is invalid. Received: " + tag);
//out:       }
//out:       case  162: {
//out:         if ("layout/item_inbox_0".equals(tag)) {
//out:           return new ListItemBinding7(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
//out:       }
//out:       case  163: {
//out:         if ("layout/item_internet_discount_0".equals(tag)) {
//out:           return new CardItemBinding6(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_internet_discount is invalid. Received: " + tag);
//out:       }
//out:       case  164: {
//out:         if ("layout/item_internet_pass_0".equals(tag)) {
//out:           return new PlayerItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_internet_pass is invalid. Received: " + tag);
//out:       }
//out:       case  165: {
//out:         if ("layout/item_last_purchase_0".equals(tag)) {
//out:           return new ItemLastPurchaseBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_last_purchase is invalid. Received: " + tag);
//out:       }
//out:       case  166: {
//out:         if ("layout/item_lifestyle_feature_0".equals(tag)) {
//out:           return new ShopItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_lifestyle_feature is invalid. Received: " + tag);
//out:       }
      case  167: {
        if ("layout/item_lifestyle_services_shimmer_0".equals(tag)) {
          return new ShimmerBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lifestyle_services_shimmer is invalid. Received: " + tag);
      }
//out:       case  168: {
//out:         if ("layout/item_lifestyle_shop_0".equals(tag)) {
//out:           return new CardItemBinding8(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_lifestyle_shop is invalid. Received: " + tag);
//out:       }
//out:       case  169: {
//out:         if ("layout/item_manage_card_0".equals(tag)) {
//out:           return new ItemManageCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_manage_card is invalid. Received: " + tag);
//out:       }
//out:       case  170: {
//out:         if ("layout/item_new_to_hotlink_quick_link_0".equals(tag)) {
//out:           return new QuickLinkCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_new_to_hotlink_quick_link is invalid. Received: " + tag);
//out:       }
//out:       case  171: {
//out:         if ("layout/item_new_to_hotlink_quick_link_list_0".equals(tag)) {
//out:           return new ListItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_new_to_hotlink_quick_link_list is invalid. Received: " + tag);
//out:       }
//out:       case  172: {
//out:         if ("layout/item_njj_reentry_point_0".equals(tag)) {
//out:           return new ReentryPointCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_njj_reentry_point is invalid. Received: " + tag);
//out:       }
//out:       case  173: {
//out:         if ("layout/item_partner_icons_0".equals(tag)) {
//out:           return new ItemPartnerIconsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_partner_icons is invalid. Received: " + tag);
//out:       }
//out:       case  174: {
//out:         if ("layout/item_partner_more_icons_0".equals(tag)) {
//out:           return new AvatarImageBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_partner_more_icons is invalid. Received: " + tag);
//out:       }
//out:       case  175: {
//out:         if ("layout/item_pass_hotlinkmu_0".equals(tag)) {
//out:           return new DetailPanelBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_pass_hotlinkmu is invalid. Received: " + tag);
//out:       }
//out:       case  176: {
//out:         if ("layout/item_pass_other_product_0".equals(tag)) {
//out:           return new PlanPriceBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_pass_other_product is invalid. Received: " + tag);
//out:       }
//out:       case  177: {
//out:         if ("layout/item_pass_product_0".equals(tag)) {
//out:           return new PlanSummaryBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_pass_product is invalid. Received: " + tag);
//out:       }
//out:       case  178: {
//out:         if ("layout/item_pass_purchase_add_on_0".equals(tag)) {
//out:           return new ResultCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_pass_purchase_add_on is invalid. Received: " + tag);
//out:       }
//out:       case  179: {
//out:         if ("layout/item_pass_purchase_rewards_tag_0".equals(tag)) {
//out:           return new ItemPassPurchaseMelveVioBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_pass_purchase_rewards_tag is invalid. Received: " + tag);
//out:       }
//out:       case  180: {
//out:         if ("layout/item_payment_amount_0".equals(tag)) {
//out:           return new DrawableTextBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_payment_amount is invalid. Received: " + tag);
//out:       }
//out:       case  181: {
//out:         if ("layout/item_postpaid_internet_pass_0".equals(tag)) {
//out:           return new ItemPostpaidInternetPassBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_postpaid_internet_pass is invalid. Received: " + tag);
//out:       }
//out:       case  182: {
//out:         if ("layout/item_postpaid_internet_pass_bundle_0".equals(tag)) {
//out:           return new RecyclerPanelBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_postpaid_internet_pass_bundle is invalid. Received: " + tag);
//out:       }
//out:       case  183: {
//out:         if ("layout/item_postpaid_pass_product_0".equals(tag)) {
//out:           return new PriceItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_postpaid_pass_product is invalid. Received: " + tag);
//out:       }
//out:       case  184: {
//out:         if ("layout/item_postpaid_plan_0".equals(tag)) {
//out:           return new DetailBindingImpl(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_postpaid_plan is invalid. Received: " + tag);
//out:       }
//out:       case  185: {
//out:         if ("layout/item_postpaid_plan_details_slider_0".equals(tag)) {
//out:           return new DetailCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_postpaid_plan_details_slider is invalid. Received: " + tag);
//out:       }
//out:       case  186: {
//out:         if ("layout/item_postpaid_plan_highlights_0".equals(tag)) {
//out:           return new RatePlanHighlightsBindingImpl(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_postpaid_plan_highlights is invalid. Received: " + tag);
//out:       }
//out:       case  187: {
//out:         if ("layout/item_postpaid_plan_more_info_0".equals(tag)) {
//out:           return new RatePlanInfoBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_postpaid_plan_more_info is invalid. Received: " + tag);
//out:       }
//out:       case  188: {
//out:         if ("layout/item_postpaid_roaming_plan_0".equals(tag)) {
//out:           return new CardTextBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_postpaid_roaming_plan is invalid. Received: " + tag);
//out:       }
//out:       case  189: {
//out:         if ("layout/item_prepaid_roaming_plan_0".equals(tag)) {
//out:           return new TitleSubtitleBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_prepaid_roaming_plan is invalid. Received: " + tag);
//out:       }
//out:       case  190: {
//out:         if ("layout/item_quick_link_0".equals(tag)) {
//out:           return new ItemQuickLinkBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_quick_link is invalid. Received: " + tag);
//out:       }
//out:       case  191: {
//out:         if ("layout/item_quick_link_category_0".equals(tag)) {
//out:           return new ItemQuickLinkCategoryBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_quick_link_category is invalid. Received: " + tag);
//out:       }
//out:       case  192: {
//out:         if ("layout/item_quick_link_prelogin_0".equals(tag)) {
//out:           return new QuickLinkBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_quick_link_prelogin is invalid. Received: " + tag);
//out:       }
//out:       case  193: {
//out:         if ("layout/item_quick_topup_0".equals(tag)) {
//out:           return new DetailCardBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_quick_topup is invalid. Received: " + tag);
//out:       }
//out:       case  194: {
//out:         if ("layout/item_reward_0".equals(tag)) {
//out:           return new ItemRewardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
//out:       }
//out:       case  195: {
//out:         if ("layout/item_reward_internet_pass_0".equals(tag)) {
//out:           return new OfferItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_reward_internet_pass is invalid. Received: " + tag);
//out:       }
//out:       case  196: {
//out:         if ("layout/item_rewards_browse_category_0".equals(tag)) {
//out:           return new OptionRowBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_browse_category is invalid. Received: " + tag);
//out:       }
//out:       case  197: {
//out:         if ("layout/item_rewards_guide_0".equals(tag)) {
//out:           return new InputRowBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_guide is invalid. Received: " + tag);
//out:       }
//out:       case  198: {
//out:         if ("layout/item_rewards_preferences_category_0".equals(tag)) {
//out:           return new ItemRewardsPreferencesCategoryBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_preferences_category is invalid. Received: " + tag);
//out:       }
//out:       case  199: {
//out:         if ("layout/item_rewards_preferences_subcategory_0".equals(tag)) {
//out:           return new ItemRewardsPreferencesSubcategoryBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_preferences_subcategory is invalid. Received: " + tag);
//out:       }
//out:       case  200: {
//out:         if ("layout/item_rewards_revamp_deals_claimed_0".equals(tag)) {
//out:           return new PromoCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_deals_claimed is invalid. Received: " + tag);
//out:       }
    }
    // Reached only for codes outside this block's range.
    return null;
  }

  /**
   * Builds the binding for codes 201 to 250. It uses the same tag rule as the other blocks.
   */
  private final ViewDataBinding createBindingForCodes201To250(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
//out:       case  201: {
//out:         if ("layout/item_rewards_revamp_download_deals_0".equals(tag)) {
//out:           return new CardItemBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_download_deals is invalid. Received: " + tag);
//out:       }
//out:       case  202: {
//out:         if ("layout/item_rewards_revamp_filter_0".equals(tag)) {
//out:           return new ItemSummaryBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_filter is invalid. Received: " + tag);
//out:       }
//out:       case  203: {
//out:         if ("layout/item_rewards_revamp_label_0".equals(tag)) {
//out:           return new RewardsSegmentBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_label is invalid. Received: " + tag);
//out:       }
//out:       case  204: {
//out:         if ("layout/item_rewards_revamp_past_deals_claimed_0".equals(tag)) {
//out:           return new PromoCardBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_past_deals_claimed is invalid. Received: " + tag);
//out:       }
//out:       case  205: {
//out:         if ("layout/item_rewards_revamp_past_download_deals_0".equals(tag)) {
//out:           return new ItemRewardsRevampPastDownloadDealsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_past_download_deals is invalid. Received: " + tag);
//out:       }
//out:       case  206: {
//out:         if ("layout/item_rewards_revamp_past_rewards_0".equals(tag)) {
//out:           return new ButtonBarBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_past_rewards is invalid. Received: " + tag);
//out:       }
//out:       case  207: {
//out:         if ("layout/item_rewards_revamp_past_rewards_voucher_claimed_0".equals(tag)) {
//out:           return new ItemRewardsRevampPastRewardsVoucherClaimedBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_past_rewards_voucher_claimed is invalid. Received: " + tag);
//out:       }
//out:       case  208: {
//out:         if ("layout/item_rewards_revamp_past_voucher_claimed_0".equals(tag)) {
//out:           return new CardItemBinding4(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_past_voucher_claimed is invalid. Received: " + tag);
//out:       }
//out:       case  209: {
//out:         if ("layout/item_rewards_revamp_rewards_voucher_claimed_0".equals(tag)) {
//out:           return new ItemCardBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_rewards_voucher_claimed is invalid. Received: " + tag);
//out:       }
//out:       case  210: {
//out:         if ("layout/item_rewards_revamp_voucher_claimed_0".equals(tag)) {
//out:           return new CardBindingImpl(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_rewards_revamp_voucher_claimed is invalid. Received: " + tag);
//out:       }
//out:       case  211: {
//out:         if ("layout/item_ribbon_locked_0".equals(tag)) {
//out:           return new EmptyStateBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_ribbon_locked is invalid. Received: " + tag);
//out:       }
//out:       case  212: {
//out:         if ("layout/item_roaming_0".equals(tag)) {
//out:           return new ClickableInfoRowBindingImpl(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_roaming is invalid. Received: " + tag);
//out:       }
//out:       case  213: {
//out:         if ("layout/item_roaming_country_0".equals(tag)) {
//out:           return new DetailHeaderBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_roaming_country is invalid. Received: " + tag);
//out:       }
//out:       case  214: {
//out:         if ("layout/item_roaming_country_search_0".equals(tag)) {
//out:           return new SearchFieldBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_roaming_country_search is invalid. Received: " + tag);
//out:       }
//out:       case  215: {
//out:         if ("layout/item_roaming_search_0".equals(tag)) {
//out:           return new EditTextBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_roaming_search is invalid. Received: " + tag);
//out:       }
//out:       case  216: {
//out:         if ("layout/item_search_location_0".equals(tag)) {
//out:           return new ItemSearchLocationBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_search_location is invalid. Received: " + tag);
//out:       }
//out:       case  217: {
//out:         if ("layout/item_segment_information_0".equals(tag)) {
//out:           return new SegmentDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_segment_information is invalid. Received: " + tag);
//out:       }
//out:       case  218: {
//out:         if ("layout/item_segment_information_criteria_0".equals(tag)) {
//out:           return new TextRowBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_segment_information_criteria is invalid. Received: " + tag);
//out:       }
//out:       case  219: {
//out:         if ("layout/item_segment_popup_intro_0".equals(tag)) {
//out:           return new CreditBalanceItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_segment_popup_intro is invalid. Received: " + tag);
//out:       }
//out:       case  220: {
//out:         if ("layout/item_segment_reward_0".equals(tag)) {
//out:           return new CardItemBinding9(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_segment_reward is invalid. Received: " + tag);
//out:       }
//out:       case  221: {
//out:         if ("layout/item_sos_amount_0".equals(tag)) {
//out:           return new ActionCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_sos_amount is invalid. Received: " + tag);
//out:       }
//out:       case  222: {
//out:         if ("layout/item_sos_internet_amount_0".equals(tag)) {
//out:           return new BannerItemBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_sos_internet_amount is invalid. Received: " + tag);
//out:       }
//out:       case  223: {
//out:         if ("layout/item_topup_amount_0".equals(tag)) {
//out:           return new ButtonBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_topup_amount is invalid. Received: " + tag);
//out:       }
//out:       case  224: {
//out:         if ("layout/item_topup_method_0".equals(tag)) {
//out:           return new ItemTopupMethodBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_topup_method is invalid. Received: " + tag);
//out:       }
//out:       case  225: {
//out:         if ("layout/item_topup_offer_0".equals(tag)) {
//out:           return new ArticleDetailBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_topup_offer is invalid. Received: " + tag);
//out:       }
//out:       case  226: {
//out:         if ("layout/item_unlocked_reward_0".equals(tag)) {
//out:           return new StatusRowBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_unlocked_reward is invalid. Received: " + tag);
//out:       }
//out:       case  227: {
//out:         if ("layout/item_whatshot_0".equals(tag)) {
//out:           return new ProfileRowBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for item_whatshot is invalid. Received: " + tag);
//out:       }
//out:       case  228: {
//out:         if ("layout/layout_activating_international_roaming_0".equals(tag)) {
//out:           return new ButtonBarBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_activating_international_roaming is invalid. Received: " + tag);
//out:       }
//out:       case  229: {
//out:         if ("layout/layout_add_location_0".equals(tag)) {
//out:           return new SavedLocationsBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_add_location is invalid. Received: " + tag);
//out:       }
//out:       case  230: {
//out:         if ("layout/layout_add_location_item_0".equals(tag)) {
//out:           return new ImageRowBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_add_location_item is invalid. Received: " + tag);
//out:       }
//out:       case  231: {
//out:         if ("layout/layout_check_network_status_0".equals(tag)) {
//out:           return new LayoutCheckNetworkStatusBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_check_network_status is invalid. Received: " + tag);
//out:       }
//out:       case  232: {
//out:         if ("layout/layout_current_location_0".equals(tag)) {
//out:           return new ProgressPanelBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_current_location is invalid. Received: " + tag);
//out:       }
//out:       case  233: {
//out:         if ("layout/layout_favourite_locations_item_0".equals(tag)) {
//out:           return new BannerItemBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_favourite_locations_item is invalid. Received: " + tag);
//out:       }
      case  234: {
        if ("layout/layout_lifestyle_shimmer_0".equals(tag)) {
          return new ShimmerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lifestyle_shimmer is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/layout_manage_location_shimmer_0".equals(tag)) {
          return new ShimmerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_location_shimmer is invalid. Received: " + tag);
      }
//out:       case  236: {
//out:         if ("layout/layout_manage_locations_item_0".equals(tag)) {
//out:           return new ItemBindingImpl(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_manage_locations_item is invalid. Received: " + tag);
//out:       }
//out:       case  237: {
//out:         if ("layout/layout_replace_locations_item_0".equals(tag)) {
//out:           return new PlanSummaryBinding2(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_replace_locations_item is invalid. Received: " + tag);
//out:       }
      case  238: {
        if ("layout/layout_rewards_guide_category_shimmer_0".equals(tag)) {
          return new ShimmerLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rewards_guide_category_shimmer is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/layout_rewards_revamp_my_rewards_shimmer_0".equals(tag)) {
          return new ShimmerLoadingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rewards_revamp_my_rewards_shimmer is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/layout_rewards_revamp_my_rewards_shimmer_animation_0".equals(tag)) {
          return new ContainerBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rewards_revamp_my_rewards_shimmer_animation is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/layout_rewards_revamp_past_rewards_shimmer_0".equals(tag)) {
          return new LayoutRewardsRevampPastRewardsShimmerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rewards_revamp_past_rewards_shimmer is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/layout_rewards_revamp_past_rewards_shimmer_animation_0".equals(tag)) {
          return new EmptyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rewards_revamp_past_rewards_shimmer_animation is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/layout_saved_location_shimmer_0".equals(tag)) {
          return new ShimmerBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_saved_location_shimmer is invalid. Received: " + tag);
      }
//out:       case  244: {
//out:         if ("layout/layout_troubleshoot_action_item_0".equals(tag)) {
//out:           return new ImageTextCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_troubleshoot_action_item is invalid. Received: " + tag);
//out:       }
//out:       case  245: {
//out:         if ("layout/layout_troubleshoot_category_item_0".equals(tag)) {
//out:           return new RecyclerSectionBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_troubleshoot_category_item is invalid. Received: " + tag);
//out:       }
//out:       case  246: {
//out:         if ("layout/layout_troubleshoot_guide_item_0".equals(tag)) {
//out:           return new LabelBinding3(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_troubleshoot_guide_item is invalid. Received: " + tag);
//out:       }
//out:       case  247: {
//out:         if ("layout/layout_troubleshoot_is_issue_resolved_0".equals(tag)) {
//out:           return new ProgressButtonBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_troubleshoot_is_issue_resolved is invalid. Received: " + tag);
//out:       }
//out:       case  248: {
//out:         if ("layout/layout_troubleshoot_navigation_buttons_0".equals(tag)) {
//out:           return new ProductCardBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_troubleshoot_navigation_buttons is invalid. Received: " + tag);
//out:       }
//out:       case  249: {
//out:         if ("layout/layout_troubleshoot_thank_you_0".equals(tag)) {
//out:           return new LoadingButtonBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_troubleshoot_thank_you is invalid. Received: " + tag);
//out:       }
//out:       case  250: {
//out:         if ("layout/layout_turn_on_international_roaming_0".equals(tag)) {
//out:           return new LayoutTurnOnInternationalRoamingBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for layout_turn_on_international_roaming is invalid. Received: " + tag);
//out:       }
    }
    // Reached only for codes outside this block's range.
    return null;
  }

  /**
   * Builds the binding for the last, partial block, codes 251 to 257. A new layout with code 258
   * would still fall into this block's index, 257 / 50 = 5. It would need its own case here, or
   * else it would return null silently.
   */
  private final ViewDataBinding createBindingForCodes251To257(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
      case  251: {
        if ("layout/layout_whatshot_title_shimmer_0".equals(tag)) {
          return new ShimmerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_whatshot_title_shimmer is invalid. Received: " + tag);
      }
//out:       case  252: {
//out:         if ("layout/redeem_reward_voucher_layout_0".equals(tag)) {
//out:           return new ActionSheetBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for redeem_reward_voucher_layout is invalid. Received: " + tag);
//out:       }
      case  253: {
        if ("layout/rewards_revamp_deals_category_shimmer_layout_0".equals(tag)) {
          return new ShimmerPlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rewards_revamp_deals_category_shimmer_layout is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/rewards_revamp_deals_shimmer_layout_0".equals(tag)) {
          return new ShimmerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rewards_revamp_deals_shimmer_layout is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/rewards_revamp_whatshot_shimmer_layout_0".equals(tag)) {
          return new ShimmerCardGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rewards_revamp_whatshot_shimmer_layout is invalid. Received: " + tag);
      }
//out:       case  256: {
//out:         if ("layout/single_campaign_giveaway_0".equals(tag)) {
//out:           return new SingleCampaignGiveawayBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for single_campaign_giveaway is invalid. Received: " + tag);
//out:       }
//out:       case  257: {
//out:         if ("layout/view_tutorial_0".equals(tag)) {
//out:           return new ViewTutorialBinding(bindingComponent, view);
//out:         }
//out:         throw new IllegalArgumentException("The tag for view_tutorial is invalid. Received: " + tag);
//out:       }
    }
    // Reached only for codes outside 251 to 257.
    return null;
  }

  /**
   * Lists the mappers the data binding library also consults, so it can resolve layouts and
   * bindings that belong to other modules. This class answers only for ids in layoutCodes and
   * returns null for the rest.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albelio.maxis.faceid.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout id to a new binding for a single root view. It returns null when the id is
   * not one of this module's layouts, which lets the dependent mappers handle it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing id gives 0, which the check below treats as "not ours".
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here carries a tag on its root view. A null tag means the view was
      // not inflated from a matching layout, so the code fails loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in blocks of 50, one method per block
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingForCodes1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForCodes51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingForCodes101To150(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingForCodes151To200(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBindingForCodes201To250(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBindingForCodes251To257(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids not in layoutCodes. A code whose block index has no case would also end
    // here.
    return null;
  }

  /**
   * Handles layouts inflated into several root views. None of this module's layouts is built that
   * way, so this overload never returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array is rejected before views[0] is read, so reading it cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. For a known layout, a missing tag still throws,
      // just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is ever created from several root views
    return null;
  }

  /**
   * Resolves a root view's tag, "layout/<name>_0", to its layout id; 0 when the layout is not one
   * of this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag != null && tag.startsWith("layout/") && tag.endsWith("_0")) {
      int code = java.util.Arrays.asList(layoutNames).indexOf(tag.substring(7, tag.length() - 2)) + 1;
      int at = layoutCodes.indexOfValue(code);
      if (code > 0 && at >= 0) {
        return layoutCodes.keyAt(at);
      }
    }
    return 0;
  }

  /** Names a BR variable id, as the generated lookup does; null for an id BR does not hold. */
  @Override
  public String convertBrIdToString(int localId) {
    try {
      for (java.lang.reflect.Field field : Class.forName("app.BR").getFields()) {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      }
    } catch (ReflectiveOperationException e) {
      return null;
    }
    return null;
  }
}
