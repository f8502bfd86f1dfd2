/*
 * Groups CA certificates into sets keyed by subject name, then finds a certificate's issuer by
 * looking up its issuer name and keeping the first candidate whose public key verifies its
 * signature.
 */
package app.tls

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

internal class CertificateIssuerIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    private val certsByIssuer: Map<X500Principal, Set<X509Certificate>> = buildMap {
        caCerts.forEach {
            getOrPut(it.subjectX500Principal) { mutableSetOf() } += (it)
        }
    }
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        // The first CA certificate whose key verifies the signature of cert
        return certsByIssuer[issuer]?.firstOrNull { ca ->
            try {
                // verify returns Unit on success and throws on a non-matching key, so null marks a
                // rejected candidate.
                cert.verify(ca.publicKey)
            } catch (_: Exception) {
                null
            } != null
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is CertificateIssuerIndex && other.certsByIssuer == certsByIssuer
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }
}
