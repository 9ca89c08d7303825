/*
 * Builds the connection settings screen from a data-binding layout backed by
 * ConnectionFragmentViewModel. Bridge settings open through navigateTo, always-on through the
 * system's VPN settings screen, and the logs as a fragment inside MainActivity. The toolbar's back
 * button pops the parent fragment manager's back stack. The use-bridge switch is wired by hand
 * here instead of through the handler.
 */
package org.brarovio.vpn.ui.connectionsettings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.brarovio.vpn.MainActivity
import org.brarovio.vpn.databinding.FragmentConnectionsettingsBinding
import org.brarovio.vpn.extensions.navigateTo
import org.brarovio.vpn.ui.connectionsettings.model.ConnectionFragmentViewModel
import org.brarovio.vpn.ui.logging.LoggingFragment
import org.brarovio.vpn.ui.navigation.Destination

/**
 * The connection settings: the bridge switch and type, always-on VPN and the logs.
 */
class ConnectionSettingsFragment : Fragment(), ClickHandler {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(this)[ConnectionFragmentViewModel::class.java]
        val binding = FragmentConnectionsettingsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this
        binding.viewModel = viewModel
        // isChecked is read after the click has already toggled the switch, and the view model
        // ignores a value that matches the stored bridge type, so repeated clicks do not reset the
        // type.
        binding.switchUseBridge.setOnClickListener { viewModel.onUseBridgeChanged(binding.switchUseBridge.isChecked) }
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }

    override fun onBridgeSettingsClicked(view: View) {
        requireContext().navigateTo(Destination.BridgeSettings)
    }

    override fun onAlwaysOnClicked(view: View) {
        // Always-on VPN is a system setting, so the app can only open the VPN settings page and
        // let the user change it there.
        startActivity(Intent(Settings.ACTION_VPN_SETTINGS))
    }

    override fun onTorLogsClicked(view: View) {
        (requireActivity() as MainActivity).openFragment(LoggingFragment())
    }
}
