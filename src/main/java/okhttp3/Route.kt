package okhttp3

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * The address, proxy and socket address a connection uses to reach a server.
 */
class Route(
        /**
         * Returns the [Address] of this route.
         */
        val address: Address,
        /**
         * Returns the [Proxy] of this route.
         */
        val proxy: Proxy,
        /**
         * Returns the [InetSocketAddress] of this route.
         */
        val socketAddress: InetSocketAddress
) {
    /**
     * True only when address.k() is non-null and the proxy is HTTP; direct and SOCKS routes never
     * tunnel.
     */
    fun requiresTunnel(): Boolean =
            address.k() != null && proxy.type() == Proxy.Type.HTTP

    override fun equals(other: Any?): Boolean =
            other is Route && other.address == address && other.proxy == proxy &&
                    other.socketAddress == socketAddress

    /**
     * Hashes the same three fields that equals compares, so equal routes hash alike.
     */
    override fun hashCode(): Int =
            ((17 * 31 + address.hashCode()) * 31 + proxy.hashCode()) * 31 + socketAddress.hashCode()

    override fun toString(): String = "Route{$socketAddress}"
}
