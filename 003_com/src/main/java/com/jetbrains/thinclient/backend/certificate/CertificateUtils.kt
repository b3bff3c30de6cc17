package com.jetbrains.thinclient.backend.certificate

import org.bouncycastle.asn1.ASN1String
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

/** Reads the extensions of a host's certificate. */
object CertificateUtils {
  /** The string that [certificate]'s extension [oid] holds; a certificate without it fails. */
  fun extensionValue(certificate: X509Certificate, oid: String): String {
    val value = certificate.getExtensionValue(oid) ?: throw CertificateException("The certificate has no extension $oid")
    return (JcaX509ExtensionUtils.parseExtensionValue(value) as ASN1String).string
  }
}
