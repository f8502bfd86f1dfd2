package app.tls

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

import platform.Platform

/**
 * Cleans certificate chains.
 */
abstract class CertificateChainCleaner {
  /**
   * Returns the cleaned chain of certificates for `chain` and `hostname`.
   */
  abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

  /**
   * The cleaner suited to the running platform is chosen by Platform, not by this class.
   */
  companion object {
    /**
     * Returns the current platform's [CertificateChainCleaner] for `trustManager`.
     */
    fun buildCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        Platform.get().buildCertificateChainCleaner(trustManager)
  }
}
