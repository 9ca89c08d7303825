/*
 * Packs the device's private-DNS state into an event; hasEnforcedPrivateDNS becomes true only when
 * enforcement is requested and a hostname is given, while the other two fields take the arguments
 * as passed.
 */
package org.brarovio.onionmasq.events;

import java.net.InetAddress;

public class DNSConnectivityEvent extends OnionmasqEvent {
    public String privateDNSHostname = "";
    public InetAddress[] privateDNSServers = new InetAddress[0];
    public boolean hasEnforcedPrivateDNS = false;

    public DNSConnectivityEvent(boolean enforcePrivateDNS, String privateDNSHostname, InetAddress[] privateDNSServers) {
        super();
        this.hasEnforcedPrivateDNS = false;

        if (enforcePrivateDNS && privateDNSHostname != null) {
            hasEnforcedPrivateDNS = true;
        }

        this.privateDNSHostname = privateDNSHostname;
        this.privateDNSServers = privateDNSServers;
    }
}
