package org.brarovio.vpn.vpn

enum class ConnectionState {
    INIT,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    CONNECTION_ERROR,
    PRIVATE_DNS_ERROR,
}
