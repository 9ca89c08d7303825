/*
 * Hosts the connect screen and carries out what the view model cannot: asking for VPN consent and
 * navigating. Actions from ConnectFragmentViewModel are collected while the view exists. A start
 * request first calls VpnService.prepare: the service starts directly when consent is already
 * granted, and otherwise the system dialog is launched and an OK result starts the service.
 */
package org.brarovio.vpn.ui.home

import android.app.Activity
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.brarovio.vpn.databinding.FragmentConnectBinding
import org.brarovio.vpn.extensions.navigateTo
import org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.vpn.AppVpnService

/**
 * The connect screen. Starting the VPN needs the system's consent first.
 */
class ConnectFragment : Fragment() {
    /**
     * Registered as a field so that it exists before the fragment is created, as the activity
     * result API requires. A cancelled dialog starts nothing.
     */
    private val vpnConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) AppVpnService.start(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(this)[ConnectFragmentViewModel::class.java]
        val binding = FragmentConnectBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The collection runs in the view's lifecycle scope and stops when the view is destroyed.
        // An action emitted while nothing collects is not replayed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect { action ->
                when (action) {
                    ConnectFragmentViewModel.Action.RequestVpnStart -> {
                        // prepare returns null when this app may already run the VPN, and
                        // otherwise returns the Intent for the consent dialog.
                        val consent = VpnService.prepare(requireContext())
                        if (consent == null) AppVpnService.start(requireContext()) else vpnConsent.launch(consent)
                    }
                    ConnectFragmentViewModel.Action.OpenExitSelection -> requireContext().navigateTo(Destination.ExitSelection)
                }
            }
        }
        return binding.root
    }
}
