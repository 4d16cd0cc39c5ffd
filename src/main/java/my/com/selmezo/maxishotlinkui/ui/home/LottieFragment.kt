package my.com.selmezo.maxishotlinkui.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import resources.R

/**
 * The pause between a finished flow (a roaming pass bought, a new-to-Hotlink entry point chosen)
 * and home. A plain view stands for its animation, which is not in the tree; it then goes home,
 * popping itself, and home reads what the flow stored under "homeArgument".
 */
class LottieFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post { findNavController().navigate(R.id.homeFragment, null, NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()) }
    }
}
