/*
 * Checks the pure mappings the connect screen uses by calling them directly: which string resource
 * the button and title take for each connection state, when the shared VPN status counts as
 * active, and when a DNS connectivity event counts as enforced private DNS.
 */
package org.brarovio.vpn.main

import org.brarovio.onionmasq.events.DNSConnectivityEvent
import org.brarovio.vpn.R
import org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel
import org.brarovio.vpn.vpn.ConnectionState
import org.brarovio.vpn.vpn.VpnStatusObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the connect screen rests on. */
class MainRulesTest {
    @Test
    fun theButtonAndTitleFollowTheConnectionState() {
        assertEquals(R.string.action_connect, ConnectFragmentViewModel.buttonText(ConnectionState.DISCONNECTED))
        assertEquals(R.string.action_cancel, ConnectFragmentViewModel.buttonText(ConnectionState.CONNECTING))
        assertEquals(R.string.action_disconnect, ConnectFragmentViewModel.buttonText(ConnectionState.CONNECTED))
        // A private DNS error offers connect again, as disconnected does, and INIT takes the
        // disconnected title.
        assertEquals(R.string.action_connect, ConnectFragmentViewModel.buttonText(ConnectionState.PRIVATE_DNS_ERROR))
        assertEquals(R.string.state_connection_error, ConnectFragmentViewModel.title(ConnectionState.CONNECTION_ERROR))
        assertEquals(R.string.state_disconnected, ConnectFragmentViewModel.title(ConnectionState.INIT))
        // VpnStatusObservable holds process-wide state, so this test sets it itself: connecting
        // already counts as active, a connection error does not.
        VpnStatusObservable.update(ConnectionState.CONNECTING)
        assertTrue(VpnStatusObservable.isVPNActive())
        VpnStatusObservable.update(ConnectionState.CONNECTION_ERROR)
        assertFalse(VpnStatusObservable.isVPNActive())
    }

    @Test
    fun privateDnsCountsAsEnforcedOnlyWithAHostName() {
        // Enforced needs both the flag and a host name; a null name or a false flag each gives
        // false.
        assertTrue(DNSConnectivityEvent(true, "dns.example.org", emptyArray()).hasEnforcedPrivateDNS)
        assertFalse(DNSConnectivityEvent(true, null, emptyArray()).hasEnforcedPrivateDNS)
        assertFalse(DNSConnectivityEvent(false, "dns.example.org", emptyArray()).hasEnforcedPrivateDNS)
    }
}
