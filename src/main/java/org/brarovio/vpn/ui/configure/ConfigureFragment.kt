/*
 * Builds the configure screen from a data-binding layout and acts on its entries, which reach the
 * fragment through the binding's handler variable. General, apps and about go through navigateTo
 * with a Destination. Connection settings and help are opened as fragments through
 * MainActivity.openFragment. The view model holds no state and is only set on the binding.
 */
package org.brarovio.vpn.ui.configure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.brarovio.vpn.MainActivity
import org.brarovio.vpn.databinding.FragmentConfigureBinding
import org.brarovio.vpn.extensions.navigateTo
import org.brarovio.vpn.ui.configure.model.ConfigureFragmentViewModel
import org.brarovio.vpn.ui.connectionsettings.ConnectionSettingsFragment
import org.brarovio.vpn.ui.help.HelpFragment
import org.brarovio.vpn.ui.navigation.Destination

/**
 * The configure screen: its entries open the other settings screens.
 */
class ConfigureFragment : Fragment(), ClickHandler {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentConfigureBinding.inflate(inflater, container, false)
        // Bound LiveData updates only with a lifecycle owner, and using the view's lifecycle
        // rather than the fragment's stops observers when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this
        binding.viewModel = ViewModelProvider(this)[ConfigureFragmentViewModel::class.java]
        return binding.root
    }

    override fun onGeneralClicked(view: View) {
        requireContext().navigateTo(Destination.IconSetting)
    }

    override fun onAppsClicked(view: View) {
        requireContext().navigateTo(Destination.AppRouting)
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * MainActivity.
     */
    override fun onConnectionClicked(view: View) {
        (requireActivity() as MainActivity).openFragment(ConnectionSettingsFragment())
    }

    override fun onAboutClicked(view: View) {
        requireContext().navigateTo(Destination.About)
    }

    override fun onHelpClicked(view: View) {
        (requireActivity() as MainActivity).openFragment(HelpFragment())
    }
}
