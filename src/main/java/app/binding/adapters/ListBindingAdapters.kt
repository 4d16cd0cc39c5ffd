/*
 * Turns model lists into RecyclerView contents: each setter builds the adapter for one list type
 * and hands it the rows, plus any navigator or callback that adapter needs. The short-named
 * setters only forward to a full one with the same arguments. Most setters act only on a non-null
 * list and leave the current adapter in place otherwise; the postpaid setter instead attaches a
 * fresh adapter on every call.
 */
@file:JvmName("ViewBindingAdapters")
@file:JvmMultifileClass

package app.binding.adapters

import androidx.recyclerview.widget.RecyclerView
import app.segment.SegmentCriteriaAdapter
import hotlink.quicklink.HeaderState
import hotlink.quicklink.NewToHotlinkQuickLinkItemAdapter
import app.segment.SegmentInformationAdapter
import app.segment.SegmentPopupIntroAdapter
import lorvizo.OfferListAdapter
import lorvizo.TroubleshootIssueListAdapter
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.LorviZoModel
import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem
import my.com.selmezo.hotlink.model.PostpaidDataBalance
import ui.listener.ItemViewCallback
import ui.listener.SubscriptionAdapter

// The list adapters whose rows and models are in the build, apart from the rest of
// ViewBindingAdapters.kt so the bindings that use them can come in. They share the
// ViewBindingAdapters class with ViewBindingAdapters.kt and ViewStateBindingAdapters.kt.

fun setSegmentInformationAdapter(
    recyclerView: RecyclerView,
    planList: List<CreditBalance.Segment.Information>?
) {
    // A null list keeps whatever adapter the view already has, so the earlier rows stay on screen.
    planList?.let {
        recyclerView.adapter = SegmentInformationAdapter(it)
    }
}

fun setSegmentPopupIntroAdapter(
    recyclerView: RecyclerView,
    planList: List<CreditBalance.Segment.Item>?
) {
    planList?.let {
        recyclerView.adapter = SegmentPopupIntroAdapter(it)
    }
}

fun setSegmentCriteriaAdapter(
    recyclerView: RecyclerView,
    planList: List<String>?
) {
    planList?.let {
        recyclerView.adapter = SegmentCriteriaAdapter(it)
    }
}

// A segment's criteria, one text row each.
fun setPlanListAdapterB(recyclerView: RecyclerView, planList: List<String>?) = setSegmentCriteriaAdapter(recyclerView, planList)

/**
 * Same as setSegmentInformationAdapter, under the name some bindings use.
 */
fun setPlanListAdapterD(recyclerView: RecyclerView, planList: List<CreditBalance.Segment.Information>?) =
    setSegmentInformationAdapter(recyclerView, planList)

fun setPlanListAdapterH(recyclerView: RecyclerView, planList: List<CreditBalance.Segment.Item>?) =
    setSegmentPopupIntroAdapter(recyclerView, planList)

fun setTroubleshootAdapter(
    recyclerView: RecyclerView,
    list: List<LorviZoModel.LorviZo>?,
    lorviZoNavigator: OfferListAdapter
) {
    list?.also {
        // The adapter is attached to the view before setIssues fills it, so the view shows the
        // same instance that receives the issues.
        val adapter = TroubleshootIssueListAdapter(lorviZoNavigator)
        recyclerView.adapter = adapter
        adapter.setIssues(list)
    }
}

fun setNewToHotlinkAdapter(
    recyclerView: RecyclerView,
    list: List<NewToHotlinkQuickLinkItem.QuickLinkItem>?,
    newToHotlinkQuickLinkItemNavigator: HeaderState
) {
    list?.also {
        // The adapter gets its own mutable copy of the list, not the caller's list.
        recyclerView.adapter = NewToHotlinkQuickLinkItemAdapter(list.toMutableList(), newToHotlinkQuickLinkItemNavigator)
    }
}

fun setItems(
    recyclerView: RecyclerView,
    list: List<NewToHotlinkQuickLinkItem.QuickLinkItem>?,
    headerState: HeaderState
) = setNewToHotlinkAdapter(recyclerView, list, headerState)

fun setPostpaidInternetExpandableAdapter(
    recyclerView: RecyclerView,
    list: List<PostpaidDataBalance.SubscriptionGroup.Subscription>?,
    expanded: Boolean,
    postpaidInternetDetailNavigator: ItemViewCallback
) {
    // Unlike the other setters, a new adapter is attached even when the list is null, so a null
    // list leaves the view empty rather than showing the old rows.
    val adapter = SubscriptionAdapter()
    recyclerView.adapter = adapter
    list?.let { adapter.submitSubscriptions(list, expanded, postpaidInternetDetailNavigator) }
}

/**
 * Forwards unchanged to setPostpaidInternetExpandableAdapter.
 */
fun setPostpaidInternetAdapterAlt(
    recyclerView: RecyclerView,
    list: List<PostpaidDataBalance.SubscriptionGroup.Subscription>?,
    expanded: Boolean,
    postpaidInternetDetailNavigator: ItemViewCallback
) = setPostpaidInternetExpandableAdapter(recyclerView, list, expanded, postpaidInternetDetailNavigator)
