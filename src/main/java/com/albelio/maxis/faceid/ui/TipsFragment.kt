/*
 * Shows an acknowledgement screen: it inflates a data-binding layout, binds it to a view model
 * scoped to the fragment itself, and navigates onward when the view model's acknowledge event
 * fires. The binding exists only between onCreateView and onDestroyView, so every binding access
 * must fall inside that window. onViewCreated wires the layout and subscribes to the event after
 * the view exists, and each emission logs an analytics event before navigating.
 */
package com.albelio.maxis.faceid.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import base.Analytics
import app.binding2.DocumentActionsBinding
import app.ViewIds
import app.faceid.viewmodel.ActionsViewModel

class TipsFragment : Analytics() {

    /**
     * Nullable backing field, cleared in onDestroyView so the fragment does not keep the destroyed
     * view hierarchy alive.
     */
    private var _binding: DocumentActionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // Store owner backing the view model, resolved on first access
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) {
        this
    }

    /**
     * Built lazily on first access, which happens in onViewCreated; the store, creation extras and
     * factory all come from owner, which is this fragment.
     */
    private val viewModel: ActionsViewModel by createViewModelLazy(
        ActionsViewModel::class,
        {
            owner.value.viewModelStore
        },
        {
            val value = owner.value
            // A Fragment implements HasDefaultViewModelProviderFactory, so this branch is taken
            // here and Empty is only a fallback.
            if (value is HasDefaultViewModelProviderFactory) {
                value.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        },
        {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    /**
     * Runs once per acknowledge event emission; the emitted value itself is ignored.
     */
    private fun onGotItClicked(it: Any) {
        trackEvent(
            "faceid_acknowledge",
            "FaceID",
            "FaceID Acknowledge",
            "Got It!",
        )
        // Tracking happens first so the event is logged before this screen is left.
        findNavController()
            .navigate(ViewIds.acknowledgeAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DocumentActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setActionsState(viewModel)
        binding.setViewModel(uiState)
        // Lets LiveData expressions in the layout update, and stop updating, with the view
        // lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        trackScreen("Maxis Face ID Acknowledge")
        val event = viewModel.acknowledgeEvent()
        // Tying the observer to viewLifecycleOwner removes it at onDestroyView, so a recreated
        // view does not stack duplicate observers.
        event.observe(viewLifecycleOwner, ::onGotItClicked)


    }


}
