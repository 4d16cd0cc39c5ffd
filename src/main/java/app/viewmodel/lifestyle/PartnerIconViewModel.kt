package app.viewmodel.lifestyle

import androidx.lifecycle.ViewModel

/**
 * Wraps one partner icon image string and exposes it for binding.
 */
class PartnerIconViewModel(private val partnerIconImage: String) : ViewModel() {
    fun getPartnerIconImage() = partnerIconImage
}
