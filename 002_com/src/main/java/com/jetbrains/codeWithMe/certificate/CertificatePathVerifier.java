package com.jetbrains.codeWithMe.certificate;

import com.intellij.platform.split.connection.wire.ConnectionState;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

/**
 * Builds and checks a certificate path from a target certificate, optional intermediates, trust
 * anchors and CRLs held by this instance, and the expected CA common name.
 */
public class CertificatePathVerifier {
  private static final String keyAlgorithm;
  private static final String certTypeName;
  public static final String validatorName;
  private static final BouncyCastleProvider bouncyCastleProvider;
  private static final String[] encodedStrings;

  /**
   * Every failure leaves as a ValidationException. Ones raised here pass through unchanged; any
   * other Throwable is wrapped with its message appended.
   */
  public final @NotNull ValidatedCertPath buildPath(byte[] target, Collection<byte[]> intermediates, boolean checkValidity) throws ValidationException {
    // The rest of the method branches on whether this array is null. The null case is the usual
    // flow that the comments below describe.
    ConnectionState[] connectionStates = ValidatedCertPath.getStates();
    try {
      // Every reflective call unwraps InvocationTargetException and rethrows the real cause, so
      // the outer handler sees the original error.
      Object[] args = ReflectionHelper.args(decodeString(1022477070 + 27343, -1022477070 + -(char) -25492, (int) 58872139233539L));
      Method method = ReflectionHelper.method(4207425333114653549L, 58872139233539L);
      CertificateFactory certificateFactory;
      try {
        // This one factory parses the CRLs, the target, the trusted certificates and the
        // intermediates.
        certificateFactory = (CertificateFactory) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CertificateFactory certificateFactoryRef = certificateFactory;
      // The CRLs come from bytes stored in a field of this instance, not from the caller. They are
      // used again at the end for the revocation check.
      args = ReflectionHelper.args(new ByteArrayInputStream((byte[]) ReflectionHelper.field(4342109128234569867L, 58872139233539L).get(this)));
      method = ReflectionHelper.method(4206989597904324636L, 58872139233539L);
      Collection generatedCrls;
      try {
        generatedCrls = (Collection) method.invoke(certificateFactoryRef, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Collection crls = generatedCrls;
      // The target bytes must hold one parseable certificate. A parse failure is wrapped as a
      // ValidationException by the outer handler.
      args = ReflectionHelper.args(new ByteArrayInputStream(target));
      method = ReflectionHelper.method(4207047149049729608L, 58872139233539L);
      Object generated;
      try {
        generated = method.invoke(certificateFactoryRef, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate targetRef = (X509Certificate) generated;
      // A HashSet drops duplicate trusted certificates. The same set later keeps trusted
      // certificates out of the intermediate store.
      Set<X509Certificate> trustRs = new HashSet<>();
      for (byte[] bytes : (Collection<byte[]>) ReflectionHelper.field(4342196726388053622L, 58872139233539L).get(this)) {
        args = ReflectionHelper.args(new ByteArrayInputStream(bytes));
        method = ReflectionHelper.method(4207047149049729608L, 58872139233539L);
        Object trusted;
        try {
          trusted = method.invoke(certificateFactoryRef, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        trustRs.add((X509Certificate) trusted);
        // With a non-null state array, the loop stops after the first trusted certificate.
        if (connectionStates != null) {
          ConnectionState.mark(new String[2]);
          break;
        }
      }

      // The selector is constrained to the target certificate, so the builder only looks for paths
      // that end at it.
      X509CertSelector certSelectorRef = new X509CertSelector();
      args = ReflectionHelper.args(targetRef);
      method = ReflectionHelper.method(4207128861517459871L, 58872139233539L);
      try {
        method.invoke(certSelectorRef, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Every trusted certificate becomes an anchor with null name constraints. An empty trust set
      // makes the PKIXBuilderParameters constructor throw, and the outer handler wraps that error.
      PKIXBuilderParameters builderParamsRef = new PKIXBuilderParameters((Set) trustRs.stream().map((x509Certificate) -> {
        return new TrustAnchor(x509Certificate, (byte[]) null);
      }).collect(Collectors.toSet()), certSelectorRef);
      boolean targetOnly;
      chainSetup: {
        storeSetup: {
          validityCheck: {
            dateSetup: {
              ValidationException failure;
              try {
                // Called with false before any date is set. This method then applies its own
                // validity and CRL checks below.
                args = ReflectionHelper.args(false);
                method = ReflectionHelper.method(4207182685339225087L, 58872139233539L);
                try {
                  method.invoke(builderParamsRef, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (connectionStates != null) {
                  break dateSetup;
                }
                try {
                  // When validity is not being checked, the path is evaluated as of the target's
                  // start date. A certificate that has since expired still builds, provided it was
                  // valid when it was issued.
                  if (!checkValidity) {
                    // Validate the chain as of the target certificate's start date.
                    args = ReflectionHelper.noArgs();
                    method = ReflectionHelper.method(4206676089640761660L, 58872139233539L);
                    Object validFrom;
                    try {
                      validFrom = method.invoke(targetRef, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    args = ReflectionHelper.args(validFrom);
                    method = ReflectionHelper.method(4206721499319016001L, 58872139233539L);
                    try {
                      method.invoke(builderParamsRef, args);
                      // Jumps past the store setup label and goes on to compute targetOnly from
                      // the intermediates.
                      break dateSetup;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  // When checkValidity is true, the current-time checks below run instead.
                  break validityCheck;
                } catch (ValidationException caught) {
                  failure = caught;
                }
              } catch (ValidationException caught) {
                try {
                  throw identity(caught);
                } catch (ValidationException rethrown) {
                  failure = rethrown;
                }
              }
              throw identity(failure);
            }
            if (connectionStates == null) {
              break storeSetup;
            }
          }
          // Check the target certificate's validity period against the current time.
          Date now = new Date();
          Date checkDate;
          notAfterFetched: {
            notBeforeChecked: {
              ValidationException failure;
              notBeforeFailed: {
                ValidationException dateFailure;
                dateFailed: {
                  ValidationException fetchFailure;
                  try {
                    args = ReflectionHelper.noArgs();
                    method = ReflectionHelper.method(4206676089640761660L, 58872139233539L);
                    try {
                      checkDate = (Date) method.invoke(targetRef, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (connectionStates != null) {
                      break notAfterFetched;
                    }
                    try {
                      // A non-null start date is replaced by the current time before the
                      // comparison is made.
                      if (checkDate != null) {
                        try {
                          checkDate = now;
                          if (connectionStates == null) {
                            try {
                              args = ReflectionHelper.noArgs();
                              method = ReflectionHelper.method(4206676089640761660L, 58872139233539L);
                              Date notBefore;
                              try {
                                notBefore = (Date) method.invoke(targetRef, args);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              // A target whose start date is later than the current time is
                              // rejected as not yet valid.
                              if (checkDate.before(notBefore)) {
                                throw new ValidationException(decodeString(1022477070 + 27342, -1022477070 - 26127, (int) 58872139233539L));
                              }
                              break notBeforeChecked;
                            } catch (ValidationException caught) {
                              failure = caught;
                              break notBeforeFailed;
                            }
                          }
                          break notAfterFetched;
                        } catch (ValidationException caught) {
                          dateFailure = caught;
                          break dateFailed;
                        }
                      }
                      break notBeforeChecked;
                    } catch (ValidationException caught) {
                      fetchFailure = caught;
                    }
                  } catch (ValidationException caught) {
                    try {
                      throw identity(caught);
                    } catch (ValidationException rethrown) {
                      fetchFailure = rethrown;
                    }
                  }
                  try {
                    throw identity(fetchFailure);
                  } catch (ValidationException caught) {
                    dateFailure = caught;
                  }
                }
                try {
                  throw identity(dateFailure);
                } catch (ValidationException caught) {
                  failure = caught;
                }
              }
              throw identity(failure);
            }
            args = ReflectionHelper.noArgs();
            method = ReflectionHelper.method(4216368800617896028L, 58872139233539L);
            try {
              checkDate = (Date) method.invoke(targetRef, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // If the fetched date is null, the expiry check is skipped and the flow falls through to
          // computing targetOnly.
          if (connectionStates == null) {
            if (checkDate == null) {
              break storeSetup;
            }
            checkDate = now;
          }
          ValidationException failure;
          try {
            args = ReflectionHelper.noArgs();
            method = ReflectionHelper.method(4216368800617896028L, 58872139233539L);
            Date notAfter;
            try {
              notAfter = (Date) method.invoke(targetRef, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // True only while the current time is strictly before the expiry date. A certificate
            // that expires exactly now therefore fails.
            targetOnly = checkDate.before(notAfter);
            if (connectionStates != null) {
              break chainSetup;
            }
            try {
              if (!targetOnly) {
                // An expired target stops the method here, before any path is built.
                throw new ValidationException(decodeString(1022477070 + 27333, 1022477070 + (char) -20650, (int) 58872139233539L));
              }
              break storeSetup;
            } catch (ValidationException caught) {
              failure = caught;
            }
          } catch (ValidationException caught) {
            try {
              throw identity(caught);
            } catch (ValidationException rethrown) {
              failure = rethrown;
            }
          }
          throw identity(failure);
        }
        // With no intermediates, the store holds only the target. This case is the self-issued
        // one, where the target must be a trust anchor or be signed by one.
        targetOnly = intermediates.isEmpty();
      }

      Set<Certificate> certStoreRefs;
      storeFilled: {
        if (targetOnly) {
          // Collections.singleton gives an immutable one-element set, which is enough when no
          // intermediates are added.
          certStoreRefs = Collections.singleton(targetRef);
          if (connectionStates == null) {
            break storeFilled;
          }
        }
        // The target always goes into the store, so the builder can find it through the selector.
        certStoreRefs = new HashSet<>();
        certStoreRefs.add(targetRef);
        for (byte[] bytes : intermediates) {
          args = ReflectionHelper.args(new ByteArrayInputStream(bytes));
          method = ReflectionHelper.method(4207047149049729608L, 58872139233539L);
          Certificate intermediate;
          try {
            intermediate = (Certificate) method.invoke(certificateFactoryRef, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          addIntermediate: {
            // Intermediates that are already trusted are left out, so an anchor is not also
            // offered as a path element.
            boolean contains = trustRs.contains(intermediate);
            if (connectionStates != null || contains) {
              break addIntermediate;
            }
            certStoreRefs.add(intermediate);
          }
          if (connectionStates != null) {
            break;
          }
        }
      }

      // CollectionCertStoreParameters holds the set as it stands, so it must be complete before
      // this point.
      CollectionCertStoreParameters certStoreParamsRef = new CollectionCertStoreParameters(certStoreRefs);
      CertStoreCollectionSpi certStoreSpi = new CertStoreCollectionSpi(certStoreParamsRef);
      // The store, builder and validator are all bound to the same BouncyCastle provider held in a
      // static field. This keeps building and validating consistent.
      args = ReflectionHelper.args(new CertStoreWrapper(this, certStoreSpi, (BouncyCastleProvider) ReflectionHelper.field(4342282454747428929L, 58872139233539L).get(null), decodeString(1022477070 + 27332, -1022477070 - 31470, (int) 58872139233539L), certStoreParamsRef));
      method = ReflectionHelper.method(4206853861785359492L, 58872139233539L);
      try {
        method.invoke(builderParamsRef, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      PKIXCertPathBuilderSpi certPathBuilderSpi = new PKIXCertPathBuilderSpi();
      CertPathBuilderWrapper certPathBuilder = new CertPathBuilderWrapper(this, certPathBuilderSpi, (BouncyCastleProvider) ReflectionHelper.field(4342282454747428929L, 58872139233539L).get(null), decodeString(1022477070 + 27331, 1022477070 + 21480, (int) 58872139233539L));
      PKIXCertPathValidatorSpi certPathValidatorSpi = new PKIXCertPathValidatorSpi();
      CertPathValidatorWrapper certPathValidator = new CertPathValidatorWrapper(this, certPathValidatorSpi, (BouncyCastleProvider) ReflectionHelper.field(4342282454747428929L, 58872139233539L).get(null), decodeString(1022477070 + 27330, 1022477070 + 31403, (int) 58872139233539L));
      args = ReflectionHelper.args(builderParamsRef);
      method = ReflectionHelper.method(4206923043470081981L, 58872139233539L);
      Object result;
      try {
        // Runs the path build with the anchors, the target selector, the intermediate store and
        // the date set above. A failure to build propagates out and is wrapped.
        result = method.invoke(certPathBuilder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.noArgs();
      method = ReflectionHelper.method(4206376199405551071L, 58872139233539L);
      CertPath certChain;
      try {
        certChain = (CertPath) method.invoke(result, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ValidationException failure;
      pathFailed: {
        pathMissing: {
          try {
            // A null path or a null validation result both lead to the generic failure raised
            // further down.
            if (certChain == null) {
              break pathMissing;
            }
            try {
              // The built path is validated again with the same parameters, so both steps apply
              // the same anchors and date.
              args = ReflectionHelper.args(certChain, builderParamsRef);
              method = ReflectionHelper.method(4206478213037189963L, 58872139233539L);
              CertPathValidatorResult validatorResult;
              try {
                validatorResult = (CertPathValidatorResult) method.invoke(certPathValidator, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (validatorResult == null) {
                break pathMissing;
              }
            } catch (ValidationException caught) {
              failure = caught;
              break pathFailed;
            }
          } catch (ValidationException caught) {
            try {
              throw identity(caught);
            } catch (ValidationException rethrown) {
              failure = rethrown;
              break pathFailed;
            }
          }

          // Require a CA certificate in the chain with the expected common name.
          nameCheck: {
            // This flag stored on the instance controls whether the CA common name check is
            // required. When it is false, the check is skipped completely.
            boolean checkName = ReflectionHelper.field(4341778139696454373L, 58872139233539L).getBoolean(this);
            if (connectionStates == null) {
              if (!checkName) {
                break nameCheck;
              }
              // The match starts as false and becomes true only when a matching CN is found.
              checkName = false;
            }
            boolean nameMatched = checkName;
            args = ReflectionHelper.noArgs();
            method = ReflectionHelper.method(4206527584460693538L, 58872139233539L);
            List chainCertificates;
            try {
              chainCertificates = (List) method.invoke(certChain, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Iterator iterator = chainCertificates.iterator();
            chainLoop: while (true) {
              // Iterates over the certificates of the built path, which does not include the trust
              // anchor itself.
              int hasNext = iterator.hasNext() ? 1 : 0;
              certLoop: while (true) {
                boolean isMatched;
                certDone: {
                  if (hasNext != 0) {
                    Certificate chainCert = (Certificate) iterator.next();
                    certSkipped: {
                      Certificate candidate;
                      castReady: {
                        isX509: {
                          candidate = chainCert;
                          if (connectionStates != null) {
                            break castReady;
                          }
                          // Certificates that are not X.509 are skipped and never satisfy the name
                          // rule.
                          isMatched = candidate instanceof X509Certificate;
                          if (connectionStates == null) {
                            if (isMatched) {
                              break isX509;
                            }
                            break certSkipped;
                          }
                          break certDone;
                        }
                        candidate = chainCert;
                      }
                      X509Certificate x509Cert = (X509Certificate) candidate;
                      args = ReflectionHelper.noArgs();
                      method = ReflectionHelper.method(4215975182981228441L, 58872139233539L);
                      boolean[] usages;
                      try {
                        usages = (boolean[]) method.invoke(x509Cert, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      int canSign;
                      signFlag: {
                        noUsages: {
                          boolean[] usagesRef = usages;
                          if (connectionStates == null) {
                            // A certificate with no key usage extension counts as unable to sign.
                            if (usagesRef == null) {
                              break noUsages;
                            }
                            usagesRef = usages;
                          }
                          // Index 5 of the key usage array is keyCertSign. Only certificates
                          // allowed to sign other certificates are treated as CAs here.
                          canSign = usagesRef[5] ? 1 : 0;
                          if (connectionStates != null) {
                            break signFlag;
                          }
                          if (canSign != 0) {
                            canSign = 1;
                            break signFlag;
                          }
                        }
                        canSign = 0;
                      }
                      int canSignFlag = canSign;
                      args = ReflectionHelper.noArgs();
                      method = ReflectionHelper.method(4216031009930849223L, 58872139233539L);
                      int maxPath;
                      try {
                        maxPath = (Integer) method.invoke(x509Cert, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      int pathCheck = canSignFlag;
                      if (connectionStates == null) {
                        if (pathCheck == 0) {
                          break certSkipped;
                        }
                        pathCheck = maxPath;
                      }
                      // A result of -1 from getBasicConstraints-style values means "not a CA", so
                      // only non-negative values go on to the name check. For example, a path
                      // length of 0 is accepted and -1 is skipped.
                      if (pathCheck >= 0) {
                        args = ReflectionHelper.noArgs();
                        method = ReflectionHelper.method(4186255458604162556L, 58872139233539L);
                        X500Principal principal;
                        try {
                          // The subject is taken from its DER encoding and re-parsed as a
                          // BouncyCastle X500Name so its CN RDNs can be read.
                          principal = (X500Principal) method.invoke(x509Cert, args);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        args = ReflectionHelper.args(principal.getEncoded());
                        method = ReflectionHelper.method(4216097293499437388L, 58872139233539L);
                        Object asn1Object;
                        try {
                          asn1Object = method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        args = ReflectionHelper.args(asn1Object);
                        method = ReflectionHelper.method(4188150742830655035L, 58872139233539L);
                        X500Name x500Name;
                        try {
                          x500Name = (X500Name) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        X500Name subjectName = x500Name;
                        // Only the common name RDNs are examined. A subject with no CN yields an
                        // empty array and cannot match.
                        args = ReflectionHelper.args(BCStyle.CN);
                        method = ReflectionHelper.method(4216205300101574407L, 58872139233539L);
                        RDN[] rdns;
                        try {
                          rdns = (RDN[]) method.invoke(subjectName, args);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        RDN[] cnRdns = rdns;
                        int rdnCount = cnRdns.length;
                        int rdnIndex = 0;
                        rdnLoop: while (true) {
                          int rdnCursor = rdnIndex;
                          rdnCheck: while (rdnCursor < rdnCount) {
                            RDN rdn = cnRdns[rdnIndex];
                            args = ReflectionHelper.noArgs();
                            method = ReflectionHelper.method(4215659833342330303L, 58872139233539L);
                            AttributeTypeAndValue[] values;
                            try {
                              values = (AttributeTypeAndValue[]) method.invoke(rdn, args);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            AttributeTypeAndValue[] valuesRef = values;
                            int valueCount = valuesRef.length;
                            hasNext = 0;
                            if (connectionStates != null) {
                              continue certLoop;
                            }
                            int valueIndex = hasNext;
                            while (valueIndex < valueCount) {
                              AttributeTypeAndValue value = valuesRef[valueIndex];
                              args = ReflectionHelper.noArgs();
                              method = ReflectionHelper.method(4215775875701354443L, 58872139233539L);
                              ASN1Encodable attributeValue;
                              try {
                                attributeValue = (ASN1Encodable) method.invoke(value, args);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              valueDone: {
                                if (connectionStates != null) {
                                  break valueDone;
                                }
                                // Only values that are ASN.1 strings are compared. Other encodings
                                // are skipped without failing.
                                rdnCursor = attributeValue instanceof ASN1String ? 1 : 0;
                                if (connectionStates != null) {
                                  continue rdnCheck;
                                }
                                nameSkipped: {
                                  boolean equals;
                                  nameSet: {
                                    nameEqual: {
                                      ValidationException nameFailure;
                                      try {
                                        if (rdnCursor == 0) {
                                          break nameSkipped;
                                        }
                                        try {
                                          String certName = decodeString(1022477070 + 27336, 1022477070 + (char) -20949, (int) 58872139233539L);
                                          ASN1String certNameFromCert = (ASN1String) attributeValue;
                                          args = ReflectionHelper.noArgs();
                                          method = ReflectionHelper.method(4215859905141232661L, 58872139233539L);
                                          String nameString;
                                          try {
                                            nameString = (String) method.invoke(certNameFromCert, args);
                                          } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                          }
                                          // This is an exact, case-sensitive string comparison
                                          // against the expected name.
                                          equals = certName.equals(nameString);
                                          if (connectionStates == null) {
                                            if (equals) {
                                              break nameEqual;
                                            }
                                            break nameSkipped;
                                          }
                                          break nameSet;
                                        } catch (ValidationException caught) {
                                          nameFailure = caught;
                                        }
                                      } catch (ValidationException caught) {
                                        try {
                                          throw identity(caught);
                                        } catch (ValidationException rethrown) {
                                          nameFailure = rethrown;
                                        }
                                      }
                                      throw identity(nameFailure);
                                    }
                                    equals = true;
                                  }
                                  // Each comparison overwrites the flag, so a later non-matching
                                  // CN does not reset an earlier match because of the skip path.
                                  // Only equal values set it to true.
                                  nameMatched = equals;
                                }
                                valueIndex++;
                              }
                              if (connectionStates != null) {
                                break;
                              }
                            }
                            rdnIndex++;
                            if (connectionStates != null) {
                              break;
                            }
                            continue rdnLoop;
                          }
                          break;
                        }
                      }
                    }
                    if (connectionStates == null) {
                      break;
                    }
                  }
                  isMatched = nameMatched;
                }
                try {
                  // If the name check is required and no CA certificate in the path carried the
                  // expected CN, the whole verification fails.
                  if (!isMatched) {
                    throw new ValidationException(decodeString(1022477070 + 27335, 1022477070 + 18361, (int) 58872139233539L));
                  }
                  break chainLoop;
                } catch (ValidationException caught) {
                  throw identity(caught);
                }
              }
            }
          }

          // Reject the chain if any loaded CRL revokes one of its certificates.
          Iterator crlIterator = crls.iterator();
          crlLoop: while (true) {
            boolean checkFlag = crlIterator.hasNext();
            crlCheck: while (checkFlag) {
              CRL crl = (CRL) crlIterator.next();
              // Only the target and the intermediates placed in the store are tested against the
              // CRLs. Trusted certificates that were excluded from the store are not tested.
              for (Certificate storeCert : certStoreRefs) {
                args = ReflectionHelper.args(storeCert);
                method = ReflectionHelper.method(4206639389664314732L, 58872139233539L);
                try {
                  checkFlag = (Boolean) method.invoke(crl, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (connectionStates != null) {
                  continue crlCheck;
                }
                try {
                  if (checkFlag) {
                    // A single revoked certificate in any loaded CRL rejects the result. With no
                    // CRLs, this check passes.
                    throw new ValidationException(decodeString(1022477070 + 27334, 1022477070 + (char) -26278, (int) 58872139233539L));
                  }
                } catch (ValidationException caught) {
                  throw identity(caught);
                }
                if (connectionStates != null) {
                  break;
                }
              }
              if (connectionStates == null) {
                continue crlLoop;
              }
              break;
            }
            // Success returns the parsed target together with the validated path.
            return new ValidatedCertPath(targetRef, certChain);
          }
        }
        try {
          // This is reached when the build or the validation produced no usable result.
          throw new ValidationException(decodeString(1022477070 + 27337, 1022477070 + (char) -23775, (int) 58872139233539L));
        } catch (ValidationException caught) {
          failure = caught;
        }
      }
      throw identity(failure);
    } catch (ValidationException e) {
      throw e;
    } catch (Throwable e) {
      String message = e.getMessage();
      // Non-validation errors, such as parse or reflection failures, are wrapped with their
      // original message and cause so the caller sees only ValidationException.
      throw new ValidationException(decodeString(1022477070 + 27325, -1022477070 + -(char) -25586, (int) 58872139233539L) + message, e);
    }
  }
}
