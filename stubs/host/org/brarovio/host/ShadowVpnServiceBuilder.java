/*
 * Stand-in for the device's tunnel, installed by the start example and the tests: a Robolectric
 * shadow of VpnService.Builder. It keeps the addresses, routes, DNS servers and per-app rules it
 * is given and establishes a working descriptor (on /dev/null), since the host has no tunnel.
 */
package org.brarovio.host;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** What the last established tunnel was built with. */
    public static final List<String> addresses = new ArrayList<>();
    public static final List<String> routes = new ArrayList<>();
    public static final List<String> dnsServers = new ArrayList<>();
    public static final List<String> allowedApplications = new ArrayList<>();
    public static final List<String> disallowedApplications = new ArrayList<>();

    @RealObject
    private VpnService.Builder realBuilder;
    private final List<String> pendingAddresses = new ArrayList<>();
    private final List<String> pendingRoutes = new ArrayList<>();
    private final List<String> pendingDnsServers = new ArrayList<>();
    private final List<String> pendingAllowed = new ArrayList<>();
    private final List<String> pendingDisallowed = new ArrayList<>();

    @Implementation
    protected VpnService.Builder addAddress(InetAddress address, int prefixLength) {
        pendingAddresses.add(address.getHostAddress() + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(InetAddress address, int prefixLength) {
        pendingRoutes.add(address.getHostAddress() + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(InetAddress address) {
        pendingDnsServers.add(address.getHostAddress());
        return realBuilder;
    }

    /**
     * Adds any name without checks, unlike Android, which throws NameNotFoundException for an app
     * that is not installed and UnsupportedOperationException once disallowed apps were added.
     */
    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) {
        pendingAllowed.add(packageName);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) {
        pendingDisallowed.add(packageName);
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws FileNotFoundException {
        replace(addresses, pendingAddresses);
        replace(routes, pendingRoutes);
        replace(dnsServers, pendingDnsServers);
        replace(allowedApplications, pendingAllowed);
        replace(disallowedApplications, pendingDisallowed);
        return ParcelFileDescriptor.open(new File("/dev/null"), ParcelFileDescriptor.MODE_READ_WRITE);
    }

    private static void replace(List<String> target, List<String> values) {
        target.clear();
        target.addAll(values);
    }
}
