/*
 * Shows the static help layout, and its toolbar's navigation button pops the parent fragment
 * manager's back stack.
 */
package org.brarovio.vpn.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.brarovio.vpn.databinding.FragmentHelpBinding

/** The help text. */
class HelpFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHelpBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }
}
