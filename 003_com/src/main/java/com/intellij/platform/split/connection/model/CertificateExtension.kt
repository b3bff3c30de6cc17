package com.intellij.platform.split.connection.model

import org.bouncycastle.asn1.ASN1ObjectIdentifier

/**
 * The extensions of a host's certificate that a client reads, by [oid]: [FLS_URL] holds the URL of the licence server
 * that serves the host. The first commit does not give the OID, so it is one minted under the UUID arc 2.25.
 */
enum class CertificateExtension(private val id: String) {
  FLS_URL("2.25.183662623153599457139346159816595268780");

  fun oid(): ASN1ObjectIdentifier = ASN1ObjectIdentifier(id)
}
