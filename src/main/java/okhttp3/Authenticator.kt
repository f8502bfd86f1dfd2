package okhttp3

import authenticator.ProxyAuthenticator

/**
 * Answers an authentication challenge from a server or a proxy.
 */
interface Authenticator {
    /**
     * Returns a request that answers the challenge in `response`, or null if
     * the challenge cannot be satisfied.
     */
    fun authenticate(route: Route?, response: Response): Request?

    companion object {
        // NONE always returns null, so every challenge goes unanswered.
        @JvmField
        val NONE: Authenticator = NoneAuthenticator()

        // DEFAULT is a ProxyAuthenticator, not the declining NONE.
        @JvmField
        val DEFAULT: Authenticator = ProxyAuthenticator()
    }
}

private class NoneAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }
}
