/*
 * Maps this module's layout resource ids to data binding objects, and maps root tags back to ids.
 * The static block gives each of 259 layouts a code from 1 to 259 in layoutCodes. getDataBinder
 * reads that code and requires a tag on the root view. It then picks one of six block methods by
 * (code - 1) / 50, and that method builds the layout's binding only when the tag equals
 * "layout/<name>_0". getLayoutId goes the other way: it finds the name's position in layoutNames,
 * adds one, and asks layoutCodes which resource id holds that code. So the array order, the put
 * calls and the switch cases must agree on every code. collectDependencies returns two further
 * mappers, and convertBrIdToString names a variable id by reflecting over a BR class.
 */
package my.com.selmezo.hotlink;

import app.resources2.ResourceIdsPrimary;

import app.ui.binding.ActionButtonBinding;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.ActionFormBinding;
import app.ui.binding.ActionItemBinding;
import app.ui.binding.ActionPanelBinding2;
import app.ui.binding.ActionPanelBinding3;
import app.ui.binding.ActionRowBinding2;
import app.ui.binding.ActionRowBinding3;
import app.ui.binding.ActionSheetBinding;
import app.ui.binding.AnimatedButtonsBinding;
import app.ui.binding.AnimatedPanelBinding;
import app.ui.binding.ArticleBinding;
import app.ui.binding.ArticleDetailBinding;
import app.ui.binding.AvatarImageBinding;
import app.ui.binding.BalanceCardBinding;
import app.ui.binding.BannerItemBinding;
import app.ui.binding.BannerItemBinding2;
import app.ui.binding.BottomNavBinding;
import app.ui.binding.BrowserScreenBinding;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.ButtonBarBinding2;
import app.ui.binding.ButtonBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.CardBindingImpl;
import app.ui.binding.CardDetailBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CardItemBinding4;
import app.ui.binding.CardItemBinding6;
import app.ui.binding.CardItemBinding8;
import app.ui.binding.CardItemBinding9;
import app.ui.binding.CardRibbonBinding;
import app.ui.binding.CardTextBinding;
import app.ui.binding.ClickableInfoRowBindingImpl;
import app.ui.binding.CollectionFragmentBinding;
import app.ui.binding.ContainerBinding6;
import app.ui.binding.ContentBinding3;
import app.ui.binding.ContentBinding4;
import app.ui.binding.CreditBalanceBinding;
import app.ui.binding.CreditBalanceItemBinding;
import app.ui.binding.DeliveryAddressBinding;
import app.ui.binding.DetailActivityBinding;
import app.ui.binding.DetailBinding3;
import app.ui.binding.DetailBinding4;
import app.ui.binding.DetailBinding5;
import app.ui.binding.DetailBinding6;
import app.ui.binding.DetailBindingImpl;
import app.ui.binding.DetailCardBinding;
import app.ui.binding.DetailCardBinding2;
import app.ui.binding.DetailFragmentBinding;
import app.ui.binding.DetailHeaderBinding;
import app.ui.binding.DetailPanelBinding2;
import app.ui.binding.DetailPanelBinding3;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.DetailScreenBinding3;
import app.ui.binding.DrawableTextBinding;
import app.ui.binding.EditTextBinding;
import app.ui.binding.EmptyLayoutBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EmptyStateBinding2;
import app.ui.binding.ESimCheckBinding;
import app.ui.binding.ESimDetailBinding;
import app.ui.binding.ESimDownloadBinding;
import app.ui.binding.ESimStatusBinding;
import app.ui.binding.ESimStatusBinding2;
import app.ui.binding.EsimRegistrationBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.FormBinding3;
import app.ui.binding.FormPanelBinding;
import app.ui.binding.FragmentBillBinding;
import app.ui.binding.FragmentDealDetailsBinding;
import app.ui.binding.FragmentDealVoucherCodeBinding;
import app.ui.binding.FragmentEsimAcqActivationBinding;
import app.ui.binding.FragmentEsimAlertBinding;
import app.ui.binding.FragmentEstatementTacBinding;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.FragmentIconDialogBinding;
import app.ui.binding.FragmentInAppFullScreenWebViewBinding;
import app.ui.binding.FragmentLanguagePickerBinding;
import app.ui.binding.FragmentLicensesBinding;
import app.ui.binding.FragmentLifestyleBinding;
import app.ui.binding.FragmentListBinding;
import app.ui.binding.FragmentNjjReentryPointBinding;
import app.ui.binding.FragmentPassPurchaseSuccessBinding;
import app.ui.binding.FragmentPaymentAmountBinding;
import app.ui.binding.FragmentPostpaidPlanPromptdialogBinding;
import app.ui.binding.FragmentPromptdialogBinding;
import app.ui.binding.FragmentPukBinding;
import app.ui.binding.FragmentRewardsRevampInternetDiscountBinding;
import app.ui.binding.FragmentRewardsRevampPastRewardsBinding;
import app.ui.binding.FragmentRoamingBinding;
import app.ui.binding.FragmentRoamingCountryBinding;
import app.ui.binding.FragmentSearchLocationBinding;
import app.ui.binding.FragmentShareATopUpTacBinding;
import app.ui.binding.FragmentSimReplacementAlternativeBinding;
import app.ui.binding.FragmentSimReplacementInstallationBinding;
import app.ui.binding.FragmentWelroFenOfferPromptDialogBinding;
import app.ui.binding.FragmentSo1Hpk2DeviceToCommerceBinding;
import app.ui.binding.FragmentSo1hpk2DeviceElriTixBinding;
import app.ui.binding.FragmentSpinTheWheelConfettiBinding;
import app.ui.binding.FragmentSuccessAlertDialogBinding;
import app.ui.binding.FragmentThankyoudialogBinding;
import app.ui.binding.FragmentTopUpTicketBinding;
import app.ui.binding.FragmentTroubleshootStepsBinding;
import app.ui.binding.FragmentUnlockedRewardsBinding;
import app.ui.binding.GiveawayEventBinding;
import app.ui.binding.HighlightsBinding;
import app.ui.binding.ImageRowBinding;
import app.ui.binding.ImageTextCardBinding;
import app.ui.binding.IncludePostPurchaseUpsellBinding;
import app.ui.binding.IncludeViewDividerBinding;
import app.ui.binding.InfoRowBinding;
import app.ui.binding.InputRowBinding;
import app.ui.binding.InternetBinding;
import app.ui.binding.ItemAboutEsimBinding;
import app.ui.binding.ItemBillsUnbilledBinding;
import app.ui.binding.ItemBinding6;
import app.ui.binding.ItemBindingImpl;
import app.ui.binding.ItemCardBinding2;
import app.ui.binding.ItemCardBinding3;
import app.ui.binding.ItemCardBinding4;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ImageItemBindingImpl;
import app.ui.binding.ItemDetailBinding2;
import app.ui.binding.ItemDetailsListBinding;
import app.ui.binding.ItemWelviZoDetailsSliderBinding;
import app.ui.binding.ItemEsimCriteriaBinding;
import app.ui.binding.ItemHeaderBinding;
import app.ui.binding.ItemLastPurchaseBinding;
import app.ui.binding.ItemManageCardBinding;
import app.ui.binding.ItemPartnerIconsBinding;
import app.ui.binding.ItemPassPurchaseMelveVioBinding;
import app.ui.binding.ItemPostpaidInternetPassBinding;
import app.ui.binding.ItemQuickLinkBinding;
import app.ui.binding.ItemQuickLinkCategoryBinding;
import app.ui.binding.ItemRewardBinding;
import app.ui.binding.ItemRewardsPreferencesCategoryBinding;
import app.ui.binding.ItemRewardsPreferencesSubcategoryBinding;
import databinding.DownloadDealsBindingImpl;
import app.ui.binding.ItemRewardsRevampPastRewardsVoucherClaimedBinding;
import app.ui.binding.ItemSearchLocationBinding;
import app.ui.binding.ItemStatusBinding;
import app.ui.binding.ItemSummaryBinding;
import app.ui.binding.ItemTopupMethodBinding;
import app.ui.binding.LabelBinding2;
import app.ui.binding.LabelBinding3;
import app.ui.binding.LayoutCheckNetworkStatusBinding;
import app.ui.binding.LayoutRewardsRevampPastRewardsShimmerBinding;
import app.ui.binding.LayoutTurnOnInternationalRoamingBinding;
import app.ui.binding.LifestyleBinding;
import app.ui.binding.ListBinding2;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ListItemBinding10;
import app.ui.binding.ListItemBinding7;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.LoadingButtonBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.LoginFormBinding2;
import app.ui.binding.LottieAnimationBinding;
import app.ui.binding.ManageLocationBinding;
import app.ui.binding.OfferItemBinding;
import app.ui.binding.OptionRowBinding;
import app.ui.binding.PageItemBinding;
import app.ui.binding.PanelBinding;
import app.ui.binding.PassDetailBinding;
import app.ui.binding.PdfPreviewBinding;
import app.ui.binding.PlanCardBinding;
import app.ui.binding.PlanDetailBinding2;
import app.ui.binding.PlanPriceBinding;
import app.ui.binding.PlanSummaryBinding;
import app.ui.binding.PlanSummaryBinding2;
import app.ui.binding.PlaybackControlsBinding;
import app.ui.binding.PlaylistItemBinding;
import app.ui.binding.PlaylistPanelBinding;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PlayerItemBinding;
import app.ui.binding.PostpaidOfferDetailBinding;
import app.ui.binding.ProgressBindingImpl;
import app.ui.binding.PriceItemBinding;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProfileRowBinding;
import app.ui.binding.ProgressButtonBinding;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.ProgressListBinding2;
import app.ui.binding.ProgressPanelBinding;
import app.ui.binding.ProgressPanelBinding2;
import app.ui.binding.ProgressRecyclerBinding;
import app.ui.binding.PromoCardBinding;
import app.ui.binding.PromoCardBinding2;
import app.ui.binding.QuickLinkBinding;
import app.ui.binding.QuickLinkCardBinding;
import app.ui.binding.RatePlanHighlightsBindingImpl;
import app.ui.binding.RatePlanInfoBinding;
import app.ui.binding.ReaderControlsBinding;
import app.ui.binding.RecyclerBinding2;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.RecyclerPanelBinding2;
import app.ui.binding.RecyclerSectionBinding;
import app.ui.binding.ReentryPointCardBinding;
import app.ui.binding.RefreshBinding;
import app.ui.binding.ResultCardBinding;
import app.ui.binding.RewardDetailBinding;
import app.ui.binding.RewardsFilterBinding;
import app.ui.binding.RewardsGuideCategoryBinding;
import app.ui.binding.RewardsListBinding;
import app.ui.binding.RewardsRevampLandingBinding;
import app.ui.binding.RewardsSegmentBinding;
import app.ui.binding.RoamingSettingsBinding;
import app.ui.binding.RoamingStatusBinding;
import app.ui.binding.RowItemBinding;
import app.ui.binding.SavedLocationsBinding;
import app.ui.binding.ScreenBinding2;
import app.ui.binding.ScrollDetailBinding;
import app.ui.binding.ScrollDetailBinding2;
import app.ui.binding.SearchBarBinding3;
import app.ui.binding.SearchFieldBinding;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.SearchPanelBinding;
import app.ui.binding.SegmentDetailBinding;
import app.ui.binding.SettingsDetailBinding;
import app.ui.binding.SettingsFormBinding;
import app.ui.binding.ShimmerBinding;
import app.ui.binding.ShimmerBinding2;
import app.ui.binding.ShimmerBinding3;
import app.ui.binding.ShimmerBinding5;
import app.ui.binding.ShimmerBinding6;
import app.ui.binding.ShimmerCardBinding;
import app.ui.binding.ShimmerCardGridBinding;
import app.ui.binding.ShimmerLoadingBinding;
import app.ui.binding.ShimmerLoadingBinding2;
import app.ui.binding.ShimmerLoadingBindingImpl;
import app.ui.binding.ShimmerPlaceholderBinding;
import app.ui.binding.ShopItemBinding;
import app.ui.binding.SingleCampaignGiveawayBinding;
import app.ui.binding.SliderHomeBinding;
import app.ui.binding.SliderPageBinding;
import app.ui.binding.SpannableTextBinding;
import app.ui.binding.StatusPanelBinding;
import app.ui.binding.StatusRowBinding;
import app.ui.binding.TaskDetailBinding;
import app.ui.binding.TextPairBinding2;
import app.ui.binding.TextRowBinding;
import app.ui.binding.TicketBinding3;
import app.ui.binding.TimerControlBinding;
import app.ui.binding.TimerItemBinding;
import app.ui.binding.TimerListBinding;
import app.ui.binding.TitleItemBinding;
import app.ui.binding.TitleRowBinding;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.TitleSubtitleBinding2;
import app.ui.binding.ToggleCardBinding;
import app.ui.binding.ToolbarBinding5;
import app.ui.binding.TroubleshootListBinding;
import app.ui.binding.UsageProgressBinding;
import app.ui.binding.ViewTutorialBinding;
import app.ui.binding.WebBindingImpl;
import app.ui.binding.WebPageBinding2;
import app.ui.binding.WebPageBinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member this class reads is static and is written only during class initialisation. All
 * instances therefore share one mapping, and the lookup methods below only read the two tables,
 * never change them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> internal layout code (1..259)
  private static final SparseIntArray layoutCodes = new SparseIntArray(259);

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
      "single_campaign_giveaway", "view_tutorial", "item_subscription_progress",
      "item_reward_image"
  };

  static {
    // Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
    // "not a layout of this module". Every code from 1 to 259 is used exactly once, and the code
    // picks both the dispatch method and the case inside it. If you renumber an entry here, you
    // must move its case to match. If you add a layout, give it the next free code and a case in
    // the right block. A repeated resource id would overwrite the earlier code, because put
    // replaces an existing key. The initial capacity of 259 equals the entry count; extra entries
    // still work, because the array grows.
    layoutCodes.put(ResourceIdsPrimary.activity_main, 1);
    // Each put pairs a generated resource id with a code that must equal one plus that layout's
    // position in layoutNames. For example, activity_segment_rewards sits at index 1, so it gets
    // code 2, and case 2 of the first block checks its tag.
    layoutCodes.put(ResourceIdsPrimary.activity_segment_rewards, 2);
    layoutCodes.put(ResourceIdsPrimary.fragment_about_esim, 3);
    layoutCodes.put(ResourceIdsPrimary.fragment_alertdialog, 4);
    layoutCodes.put(ResourceIdsPrimary.fragment_ask_a_top_up, 5);
    layoutCodes.put(ResourceIdsPrimary.fragment_bill, 6);
    layoutCodes.put(ResourceIdsPrimary.fragment_buy_roaming_alert_dialog, 7);
    layoutCodes.put(ResourceIdsPrimary.fragment_claimed_promptdialog, 8);
    layoutCodes.put(ResourceIdsPrimary.fragment_convert_to_esim, 9);
    layoutCodes.put(ResourceIdsPrimary.fragment_credit_detail, 10);
    layoutCodes.put(ResourceIdsPrimary.fragment_current, 11);
    layoutCodes.put(ResourceIdsPrimary.fragment_deal_details, 12);
    layoutCodes.put(ResourceIdsPrimary.fragment_deal_locations, 13);
    layoutCodes.put(ResourceIdsPrimary.fragment_deal_voucher_code, 14);
    layoutCodes.put(ResourceIdsPrimary.fragment_digital_plan_details, 15);
    layoutCodes.put(ResourceIdsPrimary.fragment_digital_plan_home, 16);
    layoutCodes.put(ResourceIdsPrimary.fragment_digital_plan_promptdialog, 17);
    layoutCodes.put(ResourceIdsPrimary.fragment_direct_debit, 18);
    layoutCodes.put(ResourceIdsPrimary.fragment_e_bill, 19);
    layoutCodes.put(ResourceIdsPrimary.fragment_e_bill_email, 20);
    layoutCodes.put(ResourceIdsPrimary.fragment_esim_acq_activation, 21);
    layoutCodes.put(ResourceIdsPrimary.fragment_esim_acq_device_compatibility, 22);
    layoutCodes.put(ResourceIdsPrimary.fragment_esim_alert, 23);
    layoutCodes.put(ResourceIdsPrimary.fragment_esim_installation, 24);
    layoutCodes.put(ResourceIdsPrimary.fragment_esim_installation_alternative, 25);
    layoutCodes.put(ResourceIdsPrimary.fragment_esim_purchase, 26);
    layoutCodes.put(ResourceIdsPrimary.fragment_esim_tac_verification, 27);
    layoutCodes.put(ResourceIdsPrimary.fragment_estatement, 28);
    layoutCodes.put(ResourceIdsPrimary.fragment_estatement_tac, 29);
    layoutCodes.put(ResourceIdsPrimary.fragment_fibre_info, 30);
    layoutCodes.put(ResourceIdsPrimary.fragment_fnf, 31);
    layoutCodes.put(ResourceIdsPrimary.fragment_fnf_add, 32);
    layoutCodes.put(ResourceIdsPrimary.fragment_force_update, 33);
    layoutCodes.put(ResourceIdsPrimary.fragment_free_booster, 34);
    layoutCodes.put(ResourceIdsPrimary.fragment_giveaway_campaign, 35);
    layoutCodes.put(ResourceIdsPrimary.fragment_happy_hour, 36);
    layoutCodes.put(ResourceIdsPrimary.fragment_headerless_web_view, 37);
    layoutCodes.put(ResourceIdsPrimary.fragment_home, 38);
    // The field is named fragment_mu_tab, but index 38 of layoutNames and the literal in case 39
    // use a longer name. Only code 39 links them, so getLayoutId finds this resource id from the
    // longer name, and a tag built from the field name would not resolve.
    layoutCodes.put(ResourceIdsPrimary.fragment_mu_tab, 39);
    layoutCodes.put(ResourceIdsPrimary.fragment_icon_dialog, 40);
    layoutCodes.put(ResourceIdsPrimary.fragment_in_app_full_screen_web_view, 41);
    layoutCodes.put(ResourceIdsPrimary.fragment_inbox, 42);
    layoutCodes.put(ResourceIdsPrimary.fragment_international_roaming, 43);
    layoutCodes.put(ResourceIdsPrimary.fragment_internet, 44);
    layoutCodes.put(ResourceIdsPrimary.fragment_internet_detail, 45);
    layoutCodes.put(ResourceIdsPrimary.fragment_landing_page, 46);
    layoutCodes.put(ResourceIdsPrimary.fragment_language_picker, 47);
    layoutCodes.put(ResourceIdsPrimary.fragment_leave_page_prompt_dialog, 48);
    layoutCodes.put(ResourceIdsPrimary.fragment_licenses, 49);
    // Code 50 is the last one the first block takes, since (50 - 1) / 50 = 0.
    layoutCodes.put(ResourceIdsPrimary.fragment_lifestyle, 50);
    // Code 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
    // createBindingForCodes51To100.
    layoutCodes.put(ResourceIdsPrimary.fragment_lifestyle_features_tab, 51);
    layoutCodes.put(ResourceIdsPrimary.fragment_lifestyle_interim, 52);
    layoutCodes.put(ResourceIdsPrimary.fragment_listpromptdialog, 53);
    layoutCodes.put(ResourceIdsPrimary.fragment_loyalty_reward_detail, 54);
    layoutCodes.put(ResourceIdsPrimary.fragment_m_i_rewards_details, 55);
    layoutCodes.put(ResourceIdsPrimary.fragment_maintenance, 56);
    layoutCodes.put(ResourceIdsPrimary.fragment_manage_location, 57);
    // Here too the field name differs from the name stored at index 57 of layoutNames and checked
    // in case 58. Code 58 alone ties them together, so keep that code when renaming either side.
    layoutCodes.put(ResourceIdsPrimary.fragment_wallet_pay, 58);
    layoutCodes.put(ResourceIdsPrimary.fragment_microservice_token, 59);
    // Codes 60 and 61 pair the fields fragment_my_account and fragment_my_account_more_detail with
    // the names fragment_lanrelix and fragment_lanrelix_more_detail in layoutNames and in their
    // cases. Lookups in either direction go through the code and never compare these spellings.
    layoutCodes.put(ResourceIdsPrimary.fragment_my_account, 60);
    layoutCodes.put(ResourceIdsPrimary.fragment_my_account_more_detail, 61);
    layoutCodes.put(ResourceIdsPrimary.fragment_need_help, 62);
    layoutCodes.put(ResourceIdsPrimary.fragment_network_checker, 63);
    // Code 64 links a field named fragment_new_user to a differently spelled entry at index 63 of
    // layoutNames, and case 64 checks that entry.
    layoutCodes.put(ResourceIdsPrimary.fragment_new_user, 64);
    layoutCodes.put(ResourceIdsPrimary.fragment_next_bill, 65);
    layoutCodes.put(ResourceIdsPrimary.fragment_njj_reentry_point, 66);
    layoutCodes.put(ResourceIdsPrimary.fragment_pass_purchase_success, 67);
    layoutCodes.put(ResourceIdsPrimary.fragment_passes_tab, 68);
    layoutCodes.put(ResourceIdsPrimary.fragment_past_bill, 69);
    layoutCodes.put(ResourceIdsPrimary.fragment_pay_bill, 70);
    layoutCodes.put(ResourceIdsPrimary.fragment_payment_amount, 71);
    layoutCodes.put(ResourceIdsPrimary.fragment_pdf, 72);
    layoutCodes.put(ResourceIdsPrimary.fragment_pop_up_banner, 73);
    layoutCodes.put(ResourceIdsPrimary.fragment_post_product_tab, 74);
    layoutCodes.put(ResourceIdsPrimary.fragment_postpaid_internet_detail, 75);
    layoutCodes.put(ResourceIdsPrimary.fragment_postpaid_plan_details, 76);
    layoutCodes.put(ResourceIdsPrimary.fragment_postpaid_plan_home, 77);
    layoutCodes.put(ResourceIdsPrimary.fragment_postpaid_plan_promptdialog, 78);
    layoutCodes.put(ResourceIdsPrimary.fragment_product_purchase, 79);
    layoutCodes.put(ResourceIdsPrimary.fragment_promise_to_pay, 80);
    layoutCodes.put(ResourceIdsPrimary.fragment_promptdialog, 81);
    layoutCodes.put(ResourceIdsPrimary.fragment_puk, 82);
    layoutCodes.put(ResourceIdsPrimary.fragment_quicklinks_more, 83);
    layoutCodes.put(ResourceIdsPrimary.fragment_replace_location_prompt_dialog, 84);
    layoutCodes.put(ResourceIdsPrimary.fragment_report_issue, 85);
    layoutCodes.put(ResourceIdsPrimary.fragment_reward_internet_passes, 86);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_enable_location, 87);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_guide_how, 88);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_preference_categories, 89);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_preference_subcategories, 90);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_filter, 91);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_internet_discount, 92);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_landing_screen, 93);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_my_rewards, 94);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_past_rewards, 95);
    layoutCodes.put(ResourceIdsPrimary.fragment_rewards_revamp_search, 96);
    layoutCodes.put(ResourceIdsPrimary.fragment_roaming, 97);
    layoutCodes.put(ResourceIdsPrimary.fragment_roaming_country, 98);
    layoutCodes.put(ResourceIdsPrimary.fragment_roaming_details, 99);
    // (100 - 1) / 50 = 1, so code 100 is the last code of the second block.
    layoutCodes.put(ResourceIdsPrimary.fragment_save_location, 100);
    // (101 - 1) / 50 = 2, so code 101 starts the third block.
    layoutCodes.put(ResourceIdsPrimary.fragment_search_location, 101);
    layoutCodes.put(ResourceIdsPrimary.fragment_select_sim_type, 102);
    layoutCodes.put(ResourceIdsPrimary.fragment_share_a_top_up, 103);
    layoutCodes.put(ResourceIdsPrimary.fragment_share_a_top_up_tac, 104);
    layoutCodes.put(ResourceIdsPrimary.fragment_sim_activation, 105);
    layoutCodes.put(ResourceIdsPrimary.fragment_sim_replacement_alternative, 106);
    layoutCodes.put(ResourceIdsPrimary.fragment_sim_replacement_installation, 107);
    layoutCodes.put(ResourceIdsPrimary.fragment_so1_accept_offer_prompt_dialog, 108);
    layoutCodes.put(ResourceIdsPrimary.fragment_so1_crp_exclusive_offer, 109);
    layoutCodes.put(ResourceIdsPrimary.fragment_so1_hpdata_rbt_lat_offer, 110);
    layoutCodes.put(ResourceIdsPrimary.fragment_so1_hpk2_device_offer, 111);
    layoutCodes.put(ResourceIdsPrimary.fragment_so1_hpk2_device_offer_delivery_address, 112);
    layoutCodes.put(ResourceIdsPrimary.fragment_so1_hpk2_device_to_commerce, 113);
    layoutCodes.put(ResourceIdsPrimary.fragment_so1_popup, 114);
    layoutCodes.put(ResourceIdsPrimary.fragment_so1hpk2_device_offer_acceptance, 115);
    layoutCodes.put(ResourceIdsPrimary.fragment_sos_top_up, 116);
    layoutCodes.put(ResourceIdsPrimary.fragment_spin_the_wheel_confetti, 117);
    layoutCodes.put(ResourceIdsPrimary.fragment_success_alert_dialog, 118);
    layoutCodes.put(ResourceIdsPrimary.fragment_support_detail, 119);
    layoutCodes.put(ResourceIdsPrimary.fragment_tac, 120);
    layoutCodes.put(ResourceIdsPrimary.fragment_thankyoudialog, 121);
    layoutCodes.put(ResourceIdsPrimary.fragment_third_product, 122);
    layoutCodes.put(ResourceIdsPrimary.fragment_top_up_full_screen, 123);
    layoutCodes.put(ResourceIdsPrimary.fragment_top_up_ticket, 124);
    layoutCodes.put(ResourceIdsPrimary.fragment_topup_success_alert_dialog, 125);
    layoutCodes.put(ResourceIdsPrimary.fragment_troubleshoot, 126);
    layoutCodes.put(ResourceIdsPrimary.fragment_troubleshoot_steps, 127);
    layoutCodes.put(ResourceIdsPrimary.fragment_unlimited_youtube, 128);
    layoutCodes.put(ResourceIdsPrimary.fragment_unlocked_rewards, 129);
    layoutCodes.put(ResourceIdsPrimary.fragment_use_reward, 130);
    layoutCodes.put(ResourceIdsPrimary.fragment_voucher_detail, 131);
    layoutCodes.put(ResourceIdsPrimary.fragment_whats_hot_detail, 132);
    layoutCodes.put(ResourceIdsPrimary.fragment_whats_hot_left_rectangle, 133);
    layoutCodes.put(ResourceIdsPrimary.fragment_whats_hot_right_rectangle, 134);
    layoutCodes.put(ResourceIdsPrimary.fragment_whats_hot_top_rectangle, 135);
    layoutCodes.put(ResourceIdsPrimary.gray_seekbar_progress_shimmer_layout, 136);
    layoutCodes.put(ResourceIdsPrimary.include_internet_discount_search_no_result, 137);
    layoutCodes.put(ResourceIdsPrimary.include_internet_tab_maintenance_message, 138);
    layoutCodes.put(ResourceIdsPrimary.include_post_purchase_upsell, 139);
    layoutCodes.put(ResourceIdsPrimary.include_product_purchase_redeem_viu, 140);
    layoutCodes.put(ResourceIdsPrimary.include_product_purchase_thank_you, 141);
    layoutCodes.put(ResourceIdsPrimary.include_tab_decor, 142);
    layoutCodes.put(ResourceIdsPrimary.include_view_divider, 143);
    layoutCodes.put(ResourceIdsPrimary.item_about_esim, 144);
    layoutCodes.put(ResourceIdsPrimary.item_bills_payment, 145);
    layoutCodes.put(ResourceIdsPrimary.item_bills_statement, 146);
    layoutCodes.put(ResourceIdsPrimary.item_bills_unbilled, 147);
    layoutCodes.put(ResourceIdsPrimary.item_credit, 148);
    layoutCodes.put(ResourceIdsPrimary.item_deal_location, 149);
    // Code 150 closes the third block, as 149 / 50 = 2.
    layoutCodes.put(ResourceIdsPrimary.item_details_list, 150);
    // Code 151 starts the fourth block, as 150 / 50 = 3.
    layoutCodes.put(ResourceIdsPrimary.item_digital_plan, 151);
    layoutCodes.put(ResourceIdsPrimary.item_digital_plan_details, 152);
    layoutCodes.put(ResourceIdsPrimary.item_digital_plan_details_slider, 153);
    layoutCodes.put(ResourceIdsPrimary.item_digital_plan_internet_pass, 154);
    layoutCodes.put(ResourceIdsPrimary.item_esim_criteria, 155);
    layoutCodes.put(ResourceIdsPrimary.item_estatement, 156);
    layoutCodes.put(ResourceIdsPrimary.item_fnf, 157);
    layoutCodes.put(ResourceIdsPrimary.item_fnf_header, 158);
    layoutCodes.put(ResourceIdsPrimary.item_renroto, 159);
    layoutCodes.put(ResourceIdsPrimary.item_giveaway_campaign, 160);
    layoutCodes.put(ResourceIdsPrimary.item_hero_banner, 161);
    layoutCodes.put(ResourceIdsPrimary.item_inbox, 162);
    layoutCodes.put(ResourceIdsPrimary.item_internet_discount, 163);
    layoutCodes.put(ResourceIdsPrimary.item_internet_pass, 164);
    layoutCodes.put(ResourceIdsPrimary.item_last_purchase, 165);
    layoutCodes.put(ResourceIdsPrimary.item_lifestyle_feature, 166);
    layoutCodes.put(ResourceIdsPrimary.item_lifestyle_services_shimmer, 167);
    layoutCodes.put(ResourceIdsPrimary.item_lifestyle_shop, 168);
    layoutCodes.put(ResourceIdsPrimary.item_manage_card, 169);
    // Codes 170 and 171 join the fields item_new_user_quick_link and item_new_user_quick_link_list
    // to differently spelled names at indexes 169 and 170 of layoutNames. Their cases check those
    // names, not the field names.
    layoutCodes.put(ResourceIdsPrimary.item_new_user_quick_link, 170);
    layoutCodes.put(ResourceIdsPrimary.item_new_user_quick_link_list, 171);
    layoutCodes.put(ResourceIdsPrimary.item_njj_reentry_point, 172);
    layoutCodes.put(ResourceIdsPrimary.item_partner_icons, 173);
    layoutCodes.put(ResourceIdsPrimary.item_partner_more_icons, 174);
    // Code 175 links the field item_pass_mu to a longer name at index 174 of layoutNames, and case
    // 175 checks that longer name.
    layoutCodes.put(ResourceIdsPrimary.item_pass_mu, 175);
    layoutCodes.put(ResourceIdsPrimary.item_pass_other_product, 176);
    layoutCodes.put(ResourceIdsPrimary.item_pass_product, 177);
    layoutCodes.put(ResourceIdsPrimary.item_pass_purchase_add_on, 178);
    layoutCodes.put(ResourceIdsPrimary.item_pass_purchase_rewards_tag, 179);
    layoutCodes.put(ResourceIdsPrimary.item_payment_amount, 180);
    layoutCodes.put(ResourceIdsPrimary.item_postpaid_internet_pass, 181);
    layoutCodes.put(ResourceIdsPrimary.item_postpaid_internet_pass_bundle, 182);
    layoutCodes.put(ResourceIdsPrimary.item_postpaid_pass_product, 183);
    layoutCodes.put(ResourceIdsPrimary.item_postpaid_plan, 184);
    layoutCodes.put(ResourceIdsPrimary.item_postpaid_plan_details_slider, 185);
    layoutCodes.put(ResourceIdsPrimary.item_postpaid_plan_highlights, 186);
    layoutCodes.put(ResourceIdsPrimary.item_postpaid_plan_more_info, 187);
    layoutCodes.put(ResourceIdsPrimary.item_postpaid_roaming_plan, 188);
    layoutCodes.put(ResourceIdsPrimary.item_prepaid_roaming_plan, 189);
    layoutCodes.put(ResourceIdsPrimary.item_quick_link, 190);
    layoutCodes.put(ResourceIdsPrimary.item_quick_link_category, 191);
    layoutCodes.put(ResourceIdsPrimary.item_quick_link_prelogin, 192);
    layoutCodes.put(ResourceIdsPrimary.item_quick_topup, 193);
    layoutCodes.put(ResourceIdsPrimary.item_reward, 194);
    layoutCodes.put(ResourceIdsPrimary.item_reward_internet_pass, 195);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_browse_category, 196);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_guide, 197);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_preferences_category, 198);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_preferences_subcategory, 199);
    // 199 / 50 = 3, so code 200 is still handled by the fourth block.
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_deals_claimed, 200);
    // 200 / 50 = 4, so codes 201 up to 250 go to the fifth block.
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_download_deals, 201);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_filter, 202);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_label, 203);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_deals_claimed, 204);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_download_deals, 205);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_rewards, 206);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_rewards_voucher_claimed, 207);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_past_voucher_claimed, 208);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_rewards_voucher_claimed, 209);
    layoutCodes.put(ResourceIdsPrimary.item_rewards_revamp_voucher_claimed, 210);
    layoutCodes.put(ResourceIdsPrimary.item_ribbon_locked, 211);
    layoutCodes.put(ResourceIdsPrimary.item_roaming, 212);
    layoutCodes.put(ResourceIdsPrimary.item_roaming_country, 213);
    layoutCodes.put(ResourceIdsPrimary.item_roaming_country_search, 214);
    layoutCodes.put(ResourceIdsPrimary.item_roaming_search, 215);
    layoutCodes.put(ResourceIdsPrimary.item_search_location, 216);
    layoutCodes.put(ResourceIdsPrimary.item_segment_information, 217);
    layoutCodes.put(ResourceIdsPrimary.item_segment_information_criteria, 218);
    layoutCodes.put(ResourceIdsPrimary.item_segment_popup_intro, 219);
    layoutCodes.put(ResourceIdsPrimary.item_segment_reward, 220);
    layoutCodes.put(ResourceIdsPrimary.item_sos_amount, 221);
    layoutCodes.put(ResourceIdsPrimary.item_sos_internet_amount, 222);
    layoutCodes.put(ResourceIdsPrimary.item_topup_amount, 223);
    layoutCodes.put(ResourceIdsPrimary.item_topup_method, 224);
    layoutCodes.put(ResourceIdsPrimary.item_topup_offer, 225);
    layoutCodes.put(ResourceIdsPrimary.item_unlocked_reward, 226);
    layoutCodes.put(ResourceIdsPrimary.item_whatshot, 227);
    layoutCodes.put(ResourceIdsPrimary.layout_activating_international_roaming, 228);
    layoutCodes.put(ResourceIdsPrimary.layout_add_location, 229);
    layoutCodes.put(ResourceIdsPrimary.layout_add_location_item, 230);
    layoutCodes.put(ResourceIdsPrimary.layout_check_network_status, 231);
    layoutCodes.put(ResourceIdsPrimary.layout_current_location, 232);
    layoutCodes.put(ResourceIdsPrimary.layout_favourite_locations_item, 233);
    layoutCodes.put(ResourceIdsPrimary.layout_lifestyle_shimmer, 234);
    layoutCodes.put(ResourceIdsPrimary.layout_manage_location_shimmer, 235);
    layoutCodes.put(ResourceIdsPrimary.layout_manage_locations_item, 236);
    layoutCodes.put(ResourceIdsPrimary.layout_replace_locations_item, 237);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_guide_category_shimmer, 238);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_revamp_my_rewards_shimmer, 239);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_revamp_my_rewards_shimmer_animation, 240);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_revamp_past_rewards_shimmer, 241);
    layoutCodes.put(ResourceIdsPrimary.layout_rewards_revamp_past_rewards_shimmer_animation, 242);
    layoutCodes.put(ResourceIdsPrimary.layout_saved_location_shimmer, 243);
    layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_action_item, 244);
    layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_category_item, 245);
    layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_guide_item, 246);
    layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_is_issue_resolved, 247);
    layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_navigation_buttons, 248);
    layoutCodes.put(ResourceIdsPrimary.layout_troubleshoot_thank_you, 249);
    // Code 250 is the fifth block's last, as 249 / 50 = 4.
    layoutCodes.put(ResourceIdsPrimary.layout_turn_on_international_roaming, 250);
    // Code 251 starts the sixth and last block, as 250 / 50 = 5.
    layoutCodes.put(ResourceIdsPrimary.layout_whatshot_title_shimmer, 251);
    layoutCodes.put(ResourceIdsPrimary.redeem_reward_voucher_layout, 252);
    layoutCodes.put(ResourceIdsPrimary.rewards_revamp_deals_category_shimmer_layout, 253);
    layoutCodes.put(ResourceIdsPrimary.rewards_revamp_deals_shimmer_layout, 254);
    layoutCodes.put(ResourceIdsPrimary.rewards_revamp_whatshot_shimmer_layout, 255);
    layoutCodes.put(ResourceIdsPrimary.single_campaign_giveaway, 256);
    layoutCodes.put(ResourceIdsPrimary.view_tutorial, 257);
    // The last two entries use the fields progressLayout and imageItemLayout, which do not follow
    // the layout names. Code 258 maps to item_subscription_progress at index 257 of layoutNames,
    // and the root tag checked in its case uses that name.
    layoutCodes.put(ResourceIdsPrimary.progressLayout, 258);
    // As the highest code, 259 requires its name, item_reward_image, at position 258 of
    // layoutNames, the array's last slot. getLayoutId adds one to that position to recover the
    // code.
    layoutCodes.put(ResourceIdsPrimary.imageItemLayout, 259);
  }

  /**
   * First of six block methods, for codes 1 to 50. Each case calls equals on the string literal,
   * so a tag that is not a String fails to match instead of throwing ClassCastException. A
   * mismatch throws IllegalArgumentException naming the layout and the tag received. A match
   * constructs a new binding over the given view and passes bindingComponent through unchanged.
   * The method keeps no state, so the same view can be passed again and gets a second, separate
   * binding object.
   */
  private final ViewDataBinding createBindingForCodes1To50(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    // The switch is on the module code, not on layoutId, so these cases never depend on the
    // numeric resource ids. Only the static block and getLayoutId touch those ids.
    switch(layoutCode) {
      case  1: {
        // The root view must be tagged exactly "layout/activity_main_0". Any other string,
        // including one that differs only in the trailing digit, falls to the throw below.
        if ("layout/activity_main_0".equals(tag)) {
          // Binding class names here need not echo the layout name: activity_main builds
          // BottomNavBinding. To find a layout's binding, follow its code to its case rather than
          // searching for a similar class name.
          return new BottomNavBinding(bindingComponent, view);
        }
        // Throwing, rather than returning null, separates a known layout with a wrong root tag
        // from an unknown layout, for which getDataBinder returns null. The received tag is
        // appended to the message to help locate the mismatched view.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_segment_rewards_0".equals(tag)) {
          return new CreditBalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_segment_rewards is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/fragment_about_esim_0".equals(tag)) {
          // Trace: fragment_about_esim has code 3, and (3 - 1) / 50 = 0 routes it to this method,
          // which returns an ESimDetailBinding.
          return new ESimDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_esim is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/fragment_alertdialog_0".equals(tag)) {
          return new DetailActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alertdialog is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/fragment_ask_a_top_up_0".equals(tag)) {
          return new SearchPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask_a_top_up is invalid. Received: " + tag);
      }
      // Trace: fragment_bill's resource id yields code 6, and (6 - 1) / 50 = 0 routes the call
      // here. A root tag of "layout/fragment_bill_0" returns a FragmentBillBinding.
      case  6: {
        if ("layout/fragment_bill_0".equals(tag)) {
          return new FragmentBillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/fragment_buy_roaming_alert_dialog_0".equals(tag)) {
          return new ToolbarBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_roaming_alert_dialog is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/fragment_claimed_promptdialog_0".equals(tag)) {
          return new ItemCardBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claimed_promptdialog is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/fragment_convert_to_esim_0".equals(tag)) {
          // fragment_convert_to_esim, code 9, builds ESimStatusBinding2. The similarly named
          // ESimStatusBinding belongs to code 102, so do not swap the two when editing.
          return new ESimStatusBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_convert_to_esim is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/fragment_credit_detail_0".equals(tag)) {
          return new DetailBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_detail is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/fragment_current_0".equals(tag)) {
          return new RowItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/fragment_deal_details_0".equals(tag)) {
          return new FragmentDealDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deal_details is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/fragment_deal_locations_0".equals(tag)) {
          // fragment_deal_locations builds WebBindingImpl. Only this case sets the pairing, so
          // changing the layout's binding class means editing this return.
          return new WebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deal_locations is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/fragment_deal_voucher_code_0".equals(tag)) {
          return new FragmentDealVoucherCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deal_voucher_code is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_digital_plan_details_0".equals(tag)) {
          return new SliderPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_plan_details is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_digital_plan_home_0".equals(tag)) {
          return new AnimatedPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_plan_home is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_digital_plan_promptdialog_0".equals(tag)) {
          // Trace: fragment_digital_plan_promptdialog, code 17, (17 - 1) / 50 = 0, becomes a
          // RoamingStatusBinding.
          return new RoamingStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_plan_promptdialog is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_direct_debit_0".equals(tag)) {
          return new ItemStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direct_debit is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_e_bill_0".equals(tag)) {
          return new ToggleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_bill is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_e_bill_email_0".equals(tag)) {
          return new ActionFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_bill_email is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_esim_acq_activation_0".equals(tag)) {
          // Code 21, (21 - 1) / 50 = 0: fragment_esim_acq_activation is built here as
          // FragmentEsimAcqActivationBinding.
          return new FragmentEsimAcqActivationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_acq_activation is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_esim_acq_device_compatibility_0".equals(tag)) {
          return new ESimCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_acq_device_compatibility is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_esim_alert_0".equals(tag)) {
          return new FragmentEsimAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_alert is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_esim_installation_0".equals(tag)) {
          // Code 24 returns ActionPanelBinding2. ActionPanelBinding3 is a separate class, used for
          // code 141 in the third block.
          return new ActionPanelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_installation is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_esim_installation_alternative_0".equals(tag)) {
          return new EsimRegistrationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_installation_alternative is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_esim_purchase_0".equals(tag)) {
          return new WebPageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_purchase is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_esim_tac_verification_0".equals(tag)) {
          return new LoginFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_tac_verification is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_estatement_0".equals(tag)) {
          // fragment_estatement, code 28, builds ProgressListBinding. Code 83 uses
          // ProgressListBinding2, a different class.
          return new ProgressListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_estatement is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_estatement_tac_0".equals(tag)) {
          return new FragmentEstatementTacBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_estatement_tac is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_fibre_info_0".equals(tag)) {
          return new ContentBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fibre_info is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_fnf_0".equals(tag)) {
          // For fragment_fnf, code 31 sits at index 30 of layoutNames. getLayoutId on
          // "layout/fragment_fnf_0" returns the resource id that this case then turns into a
          // CollectionFragmentBinding.
          return new CollectionFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fnf is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_fnf_add_0".equals(tag)) {
          return new FormPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fnf_add is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_force_update_0".equals(tag)) {
          return new PanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_update is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_free_booster_0".equals(tag)) {
          return new FragmentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_booster is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_giveaway_campaign_0".equals(tag)) {
          return new GiveawayEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_giveaway_campaign is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_happy_hour_0".equals(tag)) {
          return new DetailScreenBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_happy_hour is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_headerless_web_view_0".equals(tag)) {
          // fragment_headerless_web_view, code 37, builds WebPageBinding4. Code 26 builds
          // WebPageBinding2, another class.
          return new WebPageBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_headerless_web_view is invalid. Received: " + tag);
      }
      case  38: {
        // fragment_home has code 38, so the block index is 37 / 50 = 0.
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  39: {
        // The literal here uses the name at index 38 of layoutNames, not the field fragment_mu_tab
        // that the static block puts under code 39.
        if ("layout/fragment_hotlink_mu_tab_0".equals(tag)) {
          return new PageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotlink_mu_tab is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_icon_dialog_0".equals(tag)) {
          return new FragmentIconDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_icon_dialog is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_in_app_full_screen_web_view_0".equals(tag)) {
          return new FragmentInAppFullScreenWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_full_screen_web_view is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new RecyclerPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_international_roaming_0".equals(tag)) {
          return new RoamingSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_international_roaming is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_internet_0".equals(tag)) {
          // Trace: fragment_internet, code 44, 43 / 50 = 0, returns an InternetBinding when its
          // tag matches.
          return new InternetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internet is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_internet_detail_0".equals(tag)) {
          return new TaskDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internet_detail is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_landing_page_0".equals(tag)) {
          return new ESimDownloadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_language_picker_0".equals(tag)) {
          // Code 47: fragment_language_picker's tag must read "layout/fragment_language_picker_0"
          // for a FragmentLanguagePickerBinding to be built.
          return new FragmentLanguagePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_picker is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_leave_page_prompt_dialog_0".equals(tag)) {
          return new ScrollDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leave_page_prompt_dialog is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_licenses_0".equals(tag)) {
          return new FragmentLicensesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_licenses is invalid. Received: " + tag);
      }
      case  50: {
        // Code 50 is this method's last case; the next code belongs to
        // createBindingForCodes51To100.
        if ("layout/fragment_lifestyle_0".equals(tag)) {
          return new FragmentLifestyleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lifestyle is invalid. Received: " + tag);
      }
    }
    // getDataBinder routes only codes 1 to 50 here, and each of them has a case. This null is
    // therefore reached only if the method is called with some other code.
    return null;
  }

  /**
   * Second block, for codes 51 to 100, reached when (code - 1) / 50 = 1. It keeps the first
   * block's tag rule and exception. Example: fragment_roaming holds code 97, 96 / 50 = 1, and case
   * 97 returns FragmentRoamingBinding for the tag "layout/fragment_roaming_0". A tag of the right
   * form but for another layout, such as "layout/fragment_pdf_0" arriving with code 97, still
   * throws, because each case compares only against its own literal.
   */
  private final ViewDataBinding createBindingForCodes51To100(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
      case  51: {
        // Code 51 is the lowest this block handles. A view tagged for
        // fragment_lifestyle_features_tab becomes a ListBinding2.
        if ("layout/fragment_lifestyle_features_tab_0".equals(tag)) {
          return new ListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lifestyle_features_tab is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_lifestyle_interim_0".equals(tag)) {
          return new LifestyleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lifestyle_interim is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_listpromptdialog_0".equals(tag)) {
          return new ScrollDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listpromptdialog is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_loyalty_reward_detail_0".equals(tag)) {
          // Trace: fragment_loyalty_reward_detail, code 54, (54 - 1) / 50 = 1, returns
          // RewardDetailBinding.
          return new RewardDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_reward_detail is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_m_i_rewards_details_0".equals(tag)) {
          return new DetailFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_m_i_rewards_details is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_maintenance_0".equals(tag)) {
          return new RefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_manage_location_0".equals(tag)) {
          // Code 57, 56 / 50 = 1: fragment_manage_location becomes a ManageLocationBinding.
          return new ManageLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_location is invalid. Received: " + tag);
      }
      case  58: {
        // Case 58 checks the name at index 57 of layoutNames, which differs from the
        // ResourceIdsPrimary field stored under code 58. The two meet only through that code.
        if ("layout/fragment_maxis_pay_0".equals(tag)) {
          return new ReaderControlsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maxis_pay is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_microservice_token_0".equals(tag)) {
          return new ArticleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_microservice_token is invalid. Received: " + tag);
      }
      case  60: {
        // Cases 60 and 61 check the fragment_lanrelix names, while the static block files codes 60
        // and 61 under fields named fragment_my_account. A root tag built from the field name
        // would land in the throw below.
        if ("layout/fragment_lanrelix_0".equals(tag)) {
          return new DetailBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lanrelix is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_lanrelix_more_detail_0".equals(tag)) {
          return new SettingsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lanrelix_more_detail is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_need_help_0".equals(tag)) {
          return new ListItemBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_need_help is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_network_checker_0".equals(tag)) {
          return new StatusPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_checker is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_new_to_hotlink_0".equals(tag)) {
          // Case 64's literal follows index 63 of layoutNames, not the field name
          // fragment_new_user.
          return new PlaylistPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_to_hotlink is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_next_bill_0".equals(tag)) {
          return new ListPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_next_bill is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_njj_reentry_point_0".equals(tag)) {
          return new FragmentNjjReentryPointBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_njj_reentry_point is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_pass_purchase_success_0".equals(tag)) {
          return new FragmentPassPurchaseSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pass_purchase_success is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_passes_tab_0".equals(tag)) {
          return new RewardsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_passes_tab is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_past_bill_0".equals(tag)) {
          // fragment_past_bill, code 69, 68 / 50 = 1, builds ListScreenBinding.
          return new ListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_past_bill is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_pay_bill_0".equals(tag)) {
          return new LoginFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_bill is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_payment_amount_0".equals(tag)) {
          // Trace: fragment_payment_amount has code 71, and (71 - 1) / 50 = 1, so the call arrives
          // here and yields a FragmentPaymentAmountBinding.
          return new FragmentPaymentAmountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_amount is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_pdf_0".equals(tag)) {
          // Code 72, fragment_pdf, builds PdfPreviewBinding once the tag "layout/fragment_pdf_0"
          // matches.
          return new PdfPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_pop_up_banner_0".equals(tag)) {
          return new ItemDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_up_banner is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_post_product_tab_0".equals(tag)) {
          return new RecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_product_tab is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_postpaid_internet_detail_0".equals(tag)) {
          return new PlayerControlsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_postpaid_internet_detail is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_postpaid_plan_details_0".equals(tag)) {
          return new SliderHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_postpaid_plan_details is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_postpaid_plan_home_0".equals(tag)) {
          return new PlaylistItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_postpaid_plan_home is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_postpaid_plan_promptdialog_0".equals(tag)) {
          return new FragmentPostpaidPlanPromptdialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_postpaid_plan_promptdialog is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_product_purchase_0".equals(tag)) {
          return new PassDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_purchase is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_promise_to_pay_0".equals(tag)) {
          return new ActionButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promise_to_pay is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_promptdialog_0".equals(tag)) {
          return new FragmentPromptdialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promptdialog is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_puk_0".equals(tag)) {
          // fragment_puk has code 82, at index 81 of layoutNames. FragmentPukBinding is built only
          // when the root tag matches exactly.
          return new FragmentPukBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_puk is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_quicklinks_more_0".equals(tag)) {
          return new ProgressListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quicklinks_more is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_replace_location_prompt_dialog_0".equals(tag)) {
          return new DetailPanelBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replace_location_prompt_dialog is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_report_issue_0".equals(tag)) {
          // fragment_report_issue, code 85, builds FormBinding3. Plain FormBinding is a separate
          // class, used for code 132.
          return new FormBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_issue is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_reward_internet_passes_0".equals(tag)) {
          return new ContentBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_internet_passes is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_rewards_enable_location_0".equals(tag)) {
          return new AnimatedButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_enable_location is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_rewards_guide_how_0".equals(tag)) {
          return new TimerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_guide_how is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_rewards_preference_categories_0".equals(tag)) {
          return new RewardsGuideCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_preference_categories is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_rewards_preference_subcategories_0".equals(tag)) {
          return new ProgressRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_preference_subcategories is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_rewards_revamp_filter_0".equals(tag)) {
          return new CardDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_revamp_filter is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_rewards_revamp_internet_discount_0".equals(tag)) {
          return new FragmentRewardsRevampInternetDiscountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_revamp_internet_discount is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_rewards_revamp_landing_screen_0".equals(tag)) {
          // Trace: fragment_rewards_revamp_landing_screen, code 93, 92 / 50 = 1, returns
          // RewardsRevampLandingBinding.
          return new RewardsRevampLandingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_revamp_landing_screen is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_rewards_revamp_my_rewards_0".equals(tag)) {
          return new RewardsFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_revamp_my_rewards is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_rewards_revamp_past_rewards_0".equals(tag)) {
          return new FragmentRewardsRevampPastRewardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_revamp_past_rewards is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_rewards_revamp_search_0".equals(tag)) {
          return new SearchBarBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_revamp_search is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_roaming_0".equals(tag)) {
          return new FragmentRoamingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_roaming_country_0".equals(tag)) {
          // Code 98, 97 / 50 = 1: fragment_roaming_country becomes a
          // FragmentRoamingCountryBinding.
          return new FragmentRoamingCountryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_country is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_roaming_details_0".equals(tag)) {
          return new DetailScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_details is invalid. Received: " + tag);
      }
      case  100: {
        // Code 100 ends this block: (100 - 1) / 50 = 1, while 101 gives 2.
        if ("layout/fragment_save_location_0".equals(tag)) {
          return new ProgressPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_location is invalid. Received: " + tag);
      }
    }
    // This null is not reached from getDataBinder, which sends only codes 51 to 100 here, and all
    // of them have cases.
    return null;
  }

  /**
   * Third block, codes 101 to 150, chosen when (code - 1) / 50 = 2. It covers the later fragment_
   * layouts, the include_ layouts and the first item_ layouts, in the same order as layoutNames.
   * Example: include_view_divider has code 143, 142 / 50 = 2, and case 143 returns
   * IncludeViewDividerBinding. As in the other blocks, a matching tag yields a new binding and a
   * wrong one throws, so the caller never gets null for a code in this range.
   */
  private final ViewDataBinding createBindingForCodes101To150(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
      case  101: {
        // Code 101 opens this block; (101 - 1) / 50 = 2 is what routes it here.
        if ("layout/fragment_search_location_0".equals(tag)) {
          return new FragmentSearchLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_location is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_select_sim_type_0".equals(tag)) {
          // fragment_select_sim_type, code 102, builds ESimStatusBinding, not the
          // ESimStatusBinding2 that code 9 uses.
          return new ESimStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_sim_type is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_share_a_top_up_0".equals(tag)) {
          return new SearchFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_a_top_up is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_share_a_top_up_tac_0".equals(tag)) {
          return new FragmentShareATopUpTacBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_a_top_up_tac is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_sim_activation_0".equals(tag)) {
          return new BrowserScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sim_activation is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_sim_replacement_alternative_0".equals(tag)) {
          return new FragmentSimReplacementAlternativeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sim_replacement_alternative is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_sim_replacement_installation_0".equals(tag)) {
          // Trace: fragment_sim_replacement_installation has code 107, and 106 / 50 = 2, so it
          // returns FragmentSimReplacementInstallationBinding.
          return new FragmentSimReplacementInstallationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sim_replacement_installation is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_so1_accept_offer_prompt_dialog_0".equals(tag)) {
          return new FragmentWelroFenOfferPromptDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_so1_accept_offer_prompt_dialog is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_so1_crp_exclusive_offer_0".equals(tag)) {
          return new PostpaidOfferDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_so1_crp_exclusive_offer is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_so1_hpdata_rbt_lat_offer_0".equals(tag)) {
          return new ScreenBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_so1_hpdata_rbt_lat_offer is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_so1_hpk2_device_offer_0".equals(tag)) {
          return new DetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_so1_hpk2_device_offer is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_so1_hpk2_device_offer_delivery_address_0".equals(tag)) {
          // Code 112, 111 / 50 = 2: the delivery address layout builds DeliveryAddressBinding.
          return new DeliveryAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_so1_hpk2_device_offer_delivery_address is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_so1_hpk2_device_to_commerce_0".equals(tag)) {
          return new FragmentSo1Hpk2DeviceToCommerceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_so1_hpk2_device_to_commerce is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_so1_popup_0".equals(tag)) {
          return new TimerControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_so1_popup is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_so1hpk2_device_offer_acceptance_0".equals(tag)) {
          return new FragmentSo1hpk2DeviceElriTixBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_so1hpk2_device_offer_acceptance is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_sos_top_up_0".equals(tag)) {
          return new DetailBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sos_top_up is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_spin_the_wheel_confetti_0".equals(tag)) {
          return new FragmentSpinTheWheelConfettiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spin_the_wheel_confetti is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_success_alert_dialog_0".equals(tag)) {
          // fragment_success_alert_dialog, code 118, returns FragmentSuccessAlertDialogBinding.
          // The top-up success dialog at code 125 uses SettingsFormBinding instead.
          return new FragmentSuccessAlertDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success_alert_dialog is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_support_detail_0".equals(tag)) {
          return new ButtonRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_detail is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_tac_0".equals(tag)) {
          return new ActionItemBinding(bindingComponent, view);
        }
        // With a tag of "layout/fragment_tac_1", this throws with the message "The tag for
        // fragment_tac is invalid. Received: layout/fragment_tac_1". With a null tag it is never
        // reached, since getDataBinder throws first.
        throw new IllegalArgumentException("The tag for fragment_tac is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_thankyoudialog_0".equals(tag)) {
          return new FragmentThankyoudialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thankyoudialog is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_third_product_0".equals(tag)) {
          return new BalanceCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_product is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_top_up_full_screen_0".equals(tag)) {
          return new ItemDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_up_full_screen is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_top_up_ticket_0".equals(tag)) {
          // Trace: fragment_top_up_ticket, code 124, 123 / 50 = 2, yields
          // FragmentTopUpTicketBinding.
          return new FragmentTopUpTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_up_ticket is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_topup_success_alert_dialog_0".equals(tag)) {
          return new SettingsFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topup_success_alert_dialog is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_troubleshoot_0".equals(tag)) {
          return new TroubleshootListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshoot is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_troubleshoot_steps_0".equals(tag)) {
          return new FragmentTroubleshootStepsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshoot_steps is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_unlimited_youtube_0".equals(tag)) {
          return new UsageProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unlimited_youtube is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_unlocked_rewards_0".equals(tag)) {
          return new FragmentUnlockedRewardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unlocked_rewards is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_use_reward_0".equals(tag)) {
          return new ListSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_use_reward is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_voucher_detail_0".equals(tag)) {
          return new PlaybackControlsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_detail is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_whats_hot_detail_0".equals(tag)) {
          // fragment_whats_hot_detail, code 132, builds FormBinding, while code 85 builds
          // FormBinding3.
          return new FormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whats_hot_detail is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_whats_hot_left_rectangle_0".equals(tag)) {
          return new ItemCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whats_hot_left_rectangle is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_whats_hot_right_rectangle_0".equals(tag)) {
          return new CardRibbonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whats_hot_right_rectangle is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_whats_hot_top_rectangle_0".equals(tag)) {
          return new PlanCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whats_hot_top_rectangle is invalid. Received: " + tag);
      }
      case  136: {
        // Layouts whose names do not begin with fragment_ or item_, such as this shimmer layout,
        // use the same "layout/<name>_0" pattern for their root tag. Code 136 gives 135 / 50 = 2.
        if ("layout/gray_seekbar_progress_shimmer_layout_0".equals(tag)) {
          return new ShimmerLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gray_seekbar_progress_shimmer_layout is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/include_internet_discount_search_no_result_0".equals(tag)) {
          return new ItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_internet_discount_search_no_result is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/include_internet_tab_maintenance_message_0".equals(tag)) {
          return new LabelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_internet_tab_maintenance_message is invalid. Received: " + tag);
      }
      case  139: {
        // include_post_purchase_upsell has code 139, and 138 / 50 = 2 sends it here.
        if ("layout/include_post_purchase_upsell_0".equals(tag)) {
          return new IncludePostPurchaseUpsellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_post_purchase_upsell is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/include_product_purchase_redeem_viu_0".equals(tag)) {
          return new TimerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_product_purchase_redeem_viu is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/include_product_purchase_thank_you_0".equals(tag)) {
          // include_product_purchase_thank_you, code 141, builds ActionPanelBinding3. Code 24 in
          // the first block uses ActionPanelBinding2.
          return new ActionPanelBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_product_purchase_thank_you is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/include_tab_decor_0".equals(tag)) {
          return new EmptyStateBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_tab_decor is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/include_view_divider_0".equals(tag)) {
          return new IncludeViewDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_view_divider is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_about_esim_0".equals(tag)) {
          // Code 144 is the first item_ layout in layoutNames; 143 / 50 = 2 keeps it in this
          // block.
          return new ItemAboutEsimBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_about_esim is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_bills_payment_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bills_payment is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/item_bills_statement_0".equals(tag)) {
          return new TitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bills_statement is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_bills_unbilled_0".equals(tag)) {
          // item_bills_unbilled holds code 147, at index 146 of layoutNames. getLayoutId reverses
          // this case's literal back to that code.
          return new ItemBillsUnbilledBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bills_unbilled is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_credit_0".equals(tag)) {
          return new TextPairBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_deal_location_0".equals(tag)) {
          return new ActionRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_deal_location is invalid. Received: " + tag);
      }
      case  150: {
        // Code 150 is this block's last; code 151 goes to createBindingForCodes151To200.
        if ("layout/item_details_list_0".equals(tag)) {
          return new ItemDetailsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_details_list is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only codes 101 to 150, each with a case, so this return is reached only
    // by a direct call with another code.
    return null;
  }

  /**
   * Fourth block, codes 151 to 200, chosen when (code - 1) / 50 = 3; it holds only item_ layouts.
   * Example: item_reward has code 194, 193 / 50 = 3, and case 194 returns ItemRewardBinding when
   * the tag is "layout/item_reward_0". Adding a layout between existing names here would shift
   * every later position in layoutNames, so new layouts take the next free code at the end
   * instead.
   */
  private final ViewDataBinding createBindingForCodes151To200(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
      case  151: {
        // Code 151: 150 / 50 = 3 is the first quotient for this block.
        if ("layout/item_digital_plan_0".equals(tag)) {
          return new PlanDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_plan is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/item_digital_plan_details_0".equals(tag)) {
          return new HighlightsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_plan_details is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_digital_plan_details_slider_0".equals(tag)) {
          return new ItemWelviZoDetailsSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_plan_details_slider is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_digital_plan_internet_pass_0".equals(tag)) {
          return new SpannableTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_plan_internet_pass is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/item_esim_criteria_0".equals(tag)) {
          // Trace: item_esim_criteria, code 155, 154 / 50 = 3, returns ItemEsimCriteriaBinding.
          return new ItemEsimCriteriaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_esim_criteria is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_estatement_0".equals(tag)) {
          return new TitleRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_estatement is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_fnf_0".equals(tag)) {
          return new ActionRowBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fnf is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_fnf_header_0".equals(tag)) {
          return new InfoRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fnf_header is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/item_renroto_0".equals(tag)) {
          // item_renroto, code 159, builds ItemHeaderBinding. The layout name is used as it
          // appears in layoutNames and ResourceIdsPrimary.
          return new ItemHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_renroto is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/item_giveaway_campaign_0".equals(tag)) {
          return new TicketBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_giveaway_campaign is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_hero_banner_0".equals(tag)) {
          return new LottieAnimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hero_banner is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_inbox_0".equals(tag)) {
          return new ListItemBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_internet_discount_0".equals(tag)) {
          return new CardItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_internet_discount is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/item_internet_pass_0".equals(tag)) {
          return new PlayerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_internet_pass is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_last_purchase_0".equals(tag)) {
          // Code 165, 164 / 50 = 3: item_last_purchase becomes an ItemLastPurchaseBinding.
          return new ItemLastPurchaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_last_purchase is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_lifestyle_feature_0".equals(tag)) {
          return new ShopItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lifestyle_feature is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_lifestyle_services_shimmer_0".equals(tag)) {
          return new ShimmerBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lifestyle_services_shimmer is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_lifestyle_shop_0".equals(tag)) {
          return new CardItemBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lifestyle_shop is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_manage_card_0".equals(tag)) {
          return new ItemManageCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manage_card is invalid. Received: " + tag);
      }
      case  170: {
        // The literals for codes 170 and 171 use the names in layoutNames, not the fields
        // item_new_user_quick_link and item_new_user_quick_link_list that the static block maps to
        // these codes.
        if ("layout/item_new_to_hotlink_quick_link_0".equals(tag)) {
          return new QuickLinkCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_to_hotlink_quick_link is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/item_new_to_hotlink_quick_link_list_0".equals(tag)) {
          return new ListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_to_hotlink_quick_link_list is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/item_njj_reentry_point_0".equals(tag)) {
          return new ReentryPointCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_njj_reentry_point is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_partner_icons_0".equals(tag)) {
          // item_partner_icons, code 173, builds ItemPartnerIconsBinding. The neighbouring
          // item_partner_more_icons at code 174 uses AvatarImageBinding.
          return new ItemPartnerIconsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_partner_icons is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_partner_more_icons_0".equals(tag)) {
          return new AvatarImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_partner_more_icons is invalid. Received: " + tag);
      }
      case  175: {
        // Code 175's literal uses the layoutNames spelling, while the static block puts the field
        // item_pass_mu under the same code.
        if ("layout/item_pass_hotlinkmu_0".equals(tag)) {
          return new DetailPanelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_hotlinkmu is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_pass_other_product_0".equals(tag)) {
          return new PlanPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_other_product is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/item_pass_product_0".equals(tag)) {
          return new PlanSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_product is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_pass_purchase_add_on_0".equals(tag)) {
          return new ResultCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_purchase_add_on is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/item_pass_purchase_rewards_tag_0".equals(tag)) {
          return new ItemPassPurchaseMelveVioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_purchase_rewards_tag is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_payment_amount_0".equals(tag)) {
          return new DrawableTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_amount is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/item_postpaid_internet_pass_0".equals(tag)) {
          // item_postpaid_internet_pass, code 181, returns ItemPostpaidInternetPassBinding. The
          // similar item_internet_pass at code 164 builds PlayerItemBinding.
          return new ItemPostpaidInternetPassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_postpaid_internet_pass is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/item_postpaid_internet_pass_bundle_0".equals(tag)) {
          return new RecyclerPanelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_postpaid_internet_pass_bundle is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/item_postpaid_pass_product_0".equals(tag)) {
          return new PriceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_postpaid_pass_product is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/item_postpaid_plan_0".equals(tag)) {
          return new DetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_postpaid_plan is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/item_postpaid_plan_details_slider_0".equals(tag)) {
          return new DetailCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_postpaid_plan_details_slider is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/item_postpaid_plan_highlights_0".equals(tag)) {
          // Trace: item_postpaid_plan_highlights has code 186, and 185 / 50 = 3, so it yields
          // RatePlanHighlightsBindingImpl.
          return new RatePlanHighlightsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_postpaid_plan_highlights is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/item_postpaid_plan_more_info_0".equals(tag)) {
          return new RatePlanInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_postpaid_plan_more_info is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/item_postpaid_roaming_plan_0".equals(tag)) {
          return new CardTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_postpaid_roaming_plan is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/item_prepaid_roaming_plan_0".equals(tag)) {
          return new TitleSubtitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prepaid_roaming_plan is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/item_quick_link_0".equals(tag)) {
          // Codes 190, 191 and 192 are three quick link layouts with three separate binding
          // classes. Each tag must name its own layout exactly.
          return new ItemQuickLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_link is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_quick_link_category_0".equals(tag)) {
          return new ItemQuickLinkCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_link_category is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/item_quick_link_prelogin_0".equals(tag)) {
          return new QuickLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_link_prelogin is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/item_quick_topup_0".equals(tag)) {
          return new DetailCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_topup is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_reward_0".equals(tag)) {
          return new ItemRewardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_reward_internet_pass_0".equals(tag)) {
          return new OfferItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_internet_pass is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/item_rewards_browse_category_0".equals(tag)) {
          return new OptionRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_browse_category is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/item_rewards_guide_0".equals(tag)) {
          return new InputRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_guide is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_rewards_preferences_category_0".equals(tag)) {
          // item_rewards_preferences_category, code 198, returns
          // ItemRewardsPreferencesCategoryBinding. The subcategory layout at code 199 has its own
          // class.
          return new ItemRewardsPreferencesCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_preferences_category is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/item_rewards_preferences_subcategory_0".equals(tag)) {
          return new ItemRewardsPreferencesSubcategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_preferences_subcategory is invalid. Received: " + tag);
      }
      case  200: {
        // Code 200 is this block's last: (200 - 1) / 50 = 3.
        if ("layout/item_rewards_revamp_deals_claimed_0".equals(tag)) {
          return new PromoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_deals_claimed is invalid. Received: " + tag);
      }
    }
    // Codes 151 to 200 all have cases above, so only a direct call with another code reaches this
    // null.
    return null;
  }

  /**
   * Fifth block, codes 201 to 250, chosen when (code - 1) / 50 = 4. It finishes the item_ layouts
   * and holds most layout_ ones. Example: layout_check_network_status has code 231, 230 / 50 = 4,
   * and case 231 returns LayoutCheckNetworkStatusBinding for the tag
   * "layout/layout_check_network_status_0". A null tag never reaches this method, because
   * getDataBinder throws before dispatching.
   */
  private final ViewDataBinding createBindingForCodes201To250(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
      case  201: {
        // Code 201 begins this block because (201 - 1) / 50 = 4.
        if ("layout/item_rewards_revamp_download_deals_0".equals(tag)) {
          return new CardItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_download_deals is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/item_rewards_revamp_filter_0".equals(tag)) {
          return new ItemSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_filter is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/item_rewards_revamp_label_0".equals(tag)) {
          return new RewardsSegmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_label is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/item_rewards_revamp_past_deals_claimed_0".equals(tag)) {
          // item_rewards_revamp_past_deals_claimed, code 204, builds PromoCardBinding2. Code 200
          // in the fourth block uses PromoCardBinding.
          return new PromoCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_past_deals_claimed is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/item_rewards_revamp_past_download_deals_0".equals(tag)) {
          // This binding class is the only one imported from the databinding package; all others
          // come from app.ui.binding. Moving it means changing that single import.
          return new DownloadDealsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_past_download_deals is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/item_rewards_revamp_past_rewards_0".equals(tag)) {
          return new ButtonBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_past_rewards is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/item_rewards_revamp_past_rewards_voucher_claimed_0".equals(tag)) {
          return new ItemRewardsRevampPastRewardsVoucherClaimedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_past_rewards_voucher_claimed is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/item_rewards_revamp_past_voucher_claimed_0".equals(tag)) {
          return new CardItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_past_voucher_claimed is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/item_rewards_revamp_rewards_voucher_claimed_0".equals(tag)) {
          return new ItemCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_rewards_voucher_claimed is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/item_rewards_revamp_voucher_claimed_0".equals(tag)) {
          // Trace: item_rewards_revamp_voucher_claimed, code 210, 209 / 50 = 4, returns
          // CardBindingImpl.
          return new CardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_revamp_voucher_claimed is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/item_ribbon_locked_0".equals(tag)) {
          return new EmptyStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ribbon_locked is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/item_roaming_0".equals(tag)) {
          // Trace: item_roaming has code 212, and 211 / 50 = 4, so it returns
          // ClickableInfoRowBindingImpl.
          return new ClickableInfoRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_roaming is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/item_roaming_country_0".equals(tag)) {
          return new DetailHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_roaming_country is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/item_roaming_country_search_0".equals(tag)) {
          return new SearchFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_roaming_country_search is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/item_roaming_search_0".equals(tag)) {
          return new EditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_roaming_search is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/item_search_location_0".equals(tag)) {
          // item_search_location, code 216, builds ItemSearchLocationBinding.
          // fragment_search_location at code 101 has its own FragmentSearchLocationBinding.
          return new ItemSearchLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_location is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/item_segment_information_0".equals(tag)) {
          return new SegmentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_segment_information is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/item_segment_information_criteria_0".equals(tag)) {
          return new TextRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_segment_information_criteria is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/item_segment_popup_intro_0".equals(tag)) {
          return new CreditBalanceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_segment_popup_intro is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/item_segment_reward_0".equals(tag)) {
          return new CardItemBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_segment_reward is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/item_sos_amount_0".equals(tag)) {
          return new ActionCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sos_amount is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/item_sos_internet_amount_0".equals(tag)) {
          return new BannerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sos_internet_amount is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/item_topup_amount_0".equals(tag)) {
          return new ButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topup_amount is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/item_topup_method_0".equals(tag)) {
          // Code 224, 223 / 50 = 4: item_topup_method becomes an ItemTopupMethodBinding.
          return new ItemTopupMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topup_method is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/item_topup_offer_0".equals(tag)) {
          return new ArticleDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topup_offer is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/item_unlocked_reward_0".equals(tag)) {
          return new StatusRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_unlocked_reward is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/item_whatshot_0".equals(tag)) {
          return new ProfileRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_whatshot is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/layout_activating_international_roaming_0".equals(tag)) {
          // Code 228 is the first layout_ entry in layoutNames. It builds ButtonBarBinding, while
          // code 206 uses ButtonBarBinding2.
          return new ButtonBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_activating_international_roaming is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/layout_add_location_0".equals(tag)) {
          return new SavedLocationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_location is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/layout_add_location_item_0".equals(tag)) {
          return new ImageRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_location_item is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/layout_check_network_status_0".equals(tag)) {
          return new LayoutCheckNetworkStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_network_status is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/layout_current_location_0".equals(tag)) {
          return new ProgressPanelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_location is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/layout_favourite_locations_item_0".equals(tag)) {
          return new BannerItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_favourite_locations_item is invalid. Received: " + tag);
      }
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
      case  236: {
        if ("layout/layout_manage_locations_item_0".equals(tag)) {
          // layout_manage_locations_item, code 236, returns ItemBindingImpl when its tag matches.
          return new ItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_locations_item is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/layout_replace_locations_item_0".equals(tag)) {
          return new PlanSummaryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_replace_locations_item is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/layout_rewards_guide_category_shimmer_0".equals(tag)) {
          // layout_rewards_guide_category_shimmer, code 238, builds ShimmerLoadingBindingImpl.
          // This is a different class from the ShimmerLoadingBinding used by code 136.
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
          // Code 241 builds LayoutRewardsRevampPastRewardsShimmerBinding. Its animation variant at
          // code 242 uses EmptyLayoutBinding.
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
      case  244: {
        if ("layout/layout_troubleshoot_action_item_0".equals(tag)) {
          // Codes 244 to 249 are the six troubleshoot layouts, each with its own binding class.
          // Code 244 gives 243 / 50 = 4.
          return new ImageTextCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_action_item is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/layout_troubleshoot_category_item_0".equals(tag)) {
          return new RecyclerSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_category_item is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/layout_troubleshoot_guide_item_0".equals(tag)) {
          return new LabelBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_guide_item is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/layout_troubleshoot_is_issue_resolved_0".equals(tag)) {
          return new ProgressButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_is_issue_resolved is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/layout_troubleshoot_navigation_buttons_0".equals(tag)) {
          return new ProductCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_navigation_buttons is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/layout_troubleshoot_thank_you_0".equals(tag)) {
          return new LoadingButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_thank_you is invalid. Received: " + tag);
      }
      case  250: {
        // Code 250 is the fifth block's last; 251 moves to the sixth.
        if ("layout/layout_turn_on_international_roaming_0".equals(tag)) {
          return new LayoutTurnOnInternationalRoamingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_turn_on_international_roaming is invalid. Received: " + tag);
      }
    }
    // Only codes 201 to 250 arrive from getDataBinder, and each has a case, so this null needs a
    // direct call with another code.
    return null;
  }

  /**
   * Builds the binding for the last, partial block, codes 251 to 259. A new layout with code 260
   * would still fall into this block's index, 259 / 50 = 5. It would need its own case here, or
   * else it would return null silently.
   */
  private final ViewDataBinding createBindingForCodes251To259(DataBindingComponent bindingComponent,
      View view, int layoutCode, Object tag) {
    switch(layoutCode) {
      // Code 251: (251 - 1) / 50 = 5, the only quotient that leads to this method.
      case  251: {
        if ("layout/layout_whatshot_title_shimmer_0".equals(tag)) {
          return new ShimmerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_whatshot_title_shimmer is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/redeem_reward_voucher_layout_0".equals(tag)) {
          // Trace: redeem_reward_voucher_layout, code 252, 251 / 50 = 5, returns
          // ActionSheetBinding.
          return new ActionSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for redeem_reward_voucher_layout is invalid. Received: " + tag);
      }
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
      case  256: {
        if ("layout/single_campaign_giveaway_0".equals(tag)) {
          // single_campaign_giveaway, code 256, yields SingleCampaignGiveawayBinding for the tag
          // "layout/single_campaign_giveaway_0".
          return new SingleCampaignGiveawayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for single_campaign_giveaway is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/view_tutorial_0".equals(tag)) {
          // Code 257, view_tutorial, builds ViewTutorialBinding.
          return new ViewTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tutorial is invalid. Received: " + tag);
      }
      case  258: {
        // The literal follows index 257 of layoutNames, while the static block stores this code
        // under the field progressLayout.
        if ("layout/item_subscription_progress_0".equals(tag)) {
          return new ProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_progress is invalid. Received: " + tag);
      }
      case  259: {
        // Code 259, the highest, pairs item_reward_image at index 258 of layoutNames with the
        // field imageItemLayout.
        if ("layout/item_reward_image_0".equals(tag)) {
          return new ImageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_image is invalid. Received: " + tag);
      }
    }
    // Reached only for codes outside 251 to 259.
    return null;
  }

  /**
   * Builds a new list on every call, with capacity two for the two mappers it adds. The order is
   * fixed: the data binding library's base-adapters mapper first, then the mapper of another
   * module. A new instance of each is created per call, and this class keeps no reference to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both dependencies are written with full package names because their simple name is
    // DataBinderMapperImpl, the same as this class. An unqualified name would refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albelio.maxis.faceid.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and its inflated root view into a binding, or returns null when the id is
   * not in layoutCodes. Example: for fragment_home's id, get returns 38, (38 - 1) / 50 = 0, and
   * createBindingForCodes1To50 checks the tag "layout/fragment_home_0" before constructing
   * FragmentHomeBinding. A known id with a wrong tag throws rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get does a binary search over its sorted keys. An id from another module
    // comes back as the default 0 and skips to the final return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Testing for > 0 rather than != 0 also excludes negative codes, though the static block
    // stores none.
    if(localizedLayoutId > 0) {
      // The tag is read only after the code is known, so views of foreign layouts are not required
      // to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root cannot be matched to any case. This throws a plain
        // RuntimeException rather than returning null, which would look like an unknown layout to
        // the caller.
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in blocks of 50, one method per block
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Quotient 0 covers codes 1 to 50; for example, code 50 gives 49 / 50 = 0.
          return createBindingForCodes1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Quotient 1 covers codes 51 to 100; code 51 gives 50 / 50 = 1.
          return createBindingForCodes51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Quotient 2 covers codes 101 to 150; code 150 gives 149 / 50 = 2.
          return createBindingForCodes101To150(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          // Quotient 3 covers codes 151 to 200; code 194 gives 193 / 50 = 3.
          return createBindingForCodes151To200(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          // Quotient 4 covers codes 201 to 250; code 231 gives 230 / 50 = 4.
          return createBindingForCodes201To250(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          // Quotient 5: code 259 gives 258 / 50 = 5, the largest quotient any stored code
          // produces.
          return createBindingForCodes251To259(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an id not in layoutCodes, and also for any stored code above 300, whose quotient
    // of 6 or more matches no case in the switch.
    return null;
  }

  /**
   * Overload for a layout with several root views. After the same lookup and tag check as the
   * single-view method, it returns null for every input, so no binding is built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read, so the method returns before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // A result of 0 from get means the layout is not this module's, and then no tag is required.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view overload, so a missing tag on a known
        // layout fails the same way on both paths.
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
    // Both tests together force a length of at least 9, since "layout/" takes 7 characters and the
    // "_0" must start after the slash. So the substring's start, 7, never exceeds its end, the
    // length minus 2.
    if (tag != null && tag.startsWith("layout/") && tag.endsWith("_0")) {
      // Trace for "layout/fragment_bill_0": the length is 22, substring(7, 20) is "fragment_bill",
      // found at index 5, so the code is 6. A name not in layoutNames gives -1 from indexOf and a
      // code of 0. Arrays.asList wraps the array anew on each call, and indexOf compares the names
      // one by one.
      int code = java.util.Arrays.asList(layoutNames).indexOf(tag.substring(7, tag.length() - 2)) + 1;
      // indexOfValue scans the values linearly for the code. It returns a position in the sparse
      // array, which is ordered by key, so that position is not the code. keyAt turns it into the
      // resource id the static block stored with that code.
      int at = layoutCodes.indexOfValue(code);
      // code > 0 rejects names missing from layoutNames. at >= 0 rejects a code that no put
      // stored, for instance if layoutNames held more names than there are codes.
      if (code > 0 && at >= 0) {
        return layoutCodes.keyAt(at);
      }
    }
    // Also the result for a null tag, a tag without the "layout/" prefix, or one ending in another
    // suffix such as "_1".
    return 0;
  }

  /** Names a BR variable id, as the generated lookup does; null for an id BR does not hold. */
  @Override
  public String convertBrIdToString(int localId) {
    // Loads the class app.BR by name on every call, so this class needs no compile-time reference
    // to it. If it cannot be loaded, the catch returns null.
    try {
      // getFields lists only public fields, including inherited ones, and the first whose value
      // equals localId wins. Java does not fix the order of that array, so two fields with equal
      // values could yield either name.
      for (java.lang.reflect.Field field : Class.forName("app.BR").getFields()) {
        // A null receiver is how reflection reads the value of a static field.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      }
    } catch (ReflectiveOperationException e) {
      // ClassNotFoundException and IllegalAccessException both extend
      // ReflectiveOperationException, so either failure yields null instead of propagating.
      return null;
    }
    // Reached when every field was checked and none held localId.
    return null;
  }
}
