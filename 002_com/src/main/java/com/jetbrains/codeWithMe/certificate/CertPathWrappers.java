package com.jetbrains.codeWithMe.certificate;

import java.security.Provider;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderSpi;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

// The verifier binds its store, builder and validator to one provider's implementations directly;
// these open the engine classes' protected constructors for that.

class CertStoreWrapper extends CertStore {
  CertStoreWrapper(CertificatePathVerifier verifier, CertStoreSpi spi, Provider provider, String type, CertStoreParameters params) {
    super(spi, provider, type, params);
  }
}

class CertPathBuilderWrapper extends CertPathBuilder {
  CertPathBuilderWrapper(CertificatePathVerifier verifier, CertPathBuilderSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}

class CertPathValidatorWrapper extends CertPathValidator {
  CertPathValidatorWrapper(CertificatePathVerifier verifier, CertPathValidatorSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
