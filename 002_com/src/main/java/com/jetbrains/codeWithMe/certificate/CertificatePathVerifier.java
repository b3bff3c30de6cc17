/*
 * Builds and checks an X.509 certificate chain for a target certificate using the Bouncy Castle
 * PKIX builder and validator. buildPath parses several inputs with a CertificateFactory obtained
 * through ReflectionHelper: the target, the intermediates, and the certificate bytes and CRL bytes
 * held in instance fields. It then configures PKIXBuilderParameters with the parsed trusted
 * certificates as anchors and a collection cert store, builds a path and validates it again with
 * the same parameters. After that it can require a chain certificate whose subject common name
 * equals a fixed decoded string, and it rejects the result if any loaded CRL flags a certificate
 * from the store. Every failure leaves as a ValidationException, with other throwables wrapped,
 * and constant strings come from decodeString, which decodes entries of encodedStrings on first
 * use and caches them in decodedStrings.
 */
package com.jetbrains.codeWithMe.certificate;

import com.intellij.platform.split.connection.wire.ConnectionState;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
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

public class CertificatePathVerifier {
  private static final String keyAlgorithm;
  private static final String certTypeName;
  public static final String validatorName;
  private static final BouncyCastleProvider bouncyCastleProvider;
  /**
   * Encoded entries that decodeString turns into text; each slot pairs with the slot of the same
   * index in decodedStrings.
   */
  private static final String[] encodedStrings;
  public static final String label;
  /**
   * Cache for decodeString: a null slot means not yet decoded, and once filled, later calls return
   * the stored interned string without decoding again.
   */
  private static final String[] decodedStrings;

  // The code that fills the string table and the fields read from it was not shipped, and the table
  // itself ships empty like the other classes' ones: the class cannot be initialised.
  static {
    if (true) throw new IllegalStateException("CertificatePathVerifier's string table was not shipped");
  }

  /**
   * Returns a ValidatedCertPath pairing the parsed target with the built chain, or throws
   * ValidationException. target must hold one encoded certificate; intermediates may be empty, in
   * which case the cert store holds only the target. checkValidity true makes the method compare
   * the current time against two dates read from the target; false instead hands a date read from
   * the target to the builder parameters. A ValidationException from any step leaves unchanged;
   * anything else, including the unwrapped cause of a failed reflective call, is wrapped.
   */
  public final @NotNull ValidatedCertPath buildPath(byte[] target, Collection<byte[]> intermediates, boolean checkValidity) throws ValidationException {
    // The returned array is only ever compared with null. When it is non-null, many blocks and
    // loops below exit early or take other branches; the comments here trace the null case, on
    // which each check runs.
    ConnectionState[] connectionStates = ValidatedCertPath.getStates();
    try {
      // A static reflective call whose result serves as the CertificateFactory for every parse in
      // this method; its single argument is a decoded constant.
      Object[] args = ReflectionHelper.args(decodeString(1022477070 + 27343, -1022477070 + -(char) -25492, (int) 58872139233539L));
      Method method = ReflectionHelper.method(4207425333114653549L, 58872139233539L);
      CertificateFactory certificateFactory;
      try {
        certificateFactory = (CertificateFactory) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Every invoke in this method unwraps InvocationTargetException like this, so the outer
        // catch sees the real cause: a ValidationException passes through untouched and anything
        // else gets wrapped.
        throw e.getTargetException();
      }
      CertificateFactory certificateFactoryRef = certificateFactory;
      // Reads a byte[] instance field and parses it with the factory into a Collection whose
      // elements are later cast to CRL in the revocation loop; an empty collection skips that loop
      // entirely.
      args = ReflectionHelper.args(new ByteArrayInputStream((byte[]) ReflectionHelper.field(4342109128234569867L, 58872139233539L).get(this)));
      method = ReflectionHelper.method(4206989597904324636L, 58872139233539L);
      Collection generatedCrls;
      try {
        generatedCrls = (Collection) method.invoke(certificateFactoryRef, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Collection crls = generatedCrls;
      // The target bytes are parsed into one certificate and cast to X509Certificate; a non-X.509
      // result raises ClassCastException, which the outer catch wraps.
      args = ReflectionHelper.args(new ByteArrayInputStream(target));
      method = ReflectionHelper.method(4207047149049729608L, 58872139233539L);
      Object generated;
      try {
        generated = method.invoke(certificateFactoryRef, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate targetRef = (X509Certificate) generated;
      // Trusted certificates parsed from a Collection<byte[]> instance field; besides becoming
      // trust anchors, this set keeps equal intermediates out of the cert store.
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
        // With states non-null only the first trusted certificate is added before the loop ends.
        if (connectionStates != null) {
          ConnectionState.mark(new String[2]);
          break;
        }
      }

      // The selector is configured reflectively with the target certificate and becomes the target
      // constraints of the builder parameters below.
      X509CertSelector certSelectorRef = new X509CertSelector();
      args = ReflectionHelper.args(targetRef);
      method = ReflectionHelper.method(4207128861517459871L, 58872139233539L);
      try {
        method.invoke(certSelectorRef, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Each trusted certificate becomes a TrustAnchor with null name constraints, and duplicates
      // collapse in the set; an empty trust set makes this constructor throw
      // InvalidAlgorithmParameterException, which the outer catch wraps.
      PKIXBuilderParameters builderParamsRef = new PKIXBuilderParameters((Set) trustRs.stream().map((x509Certificate) -> {
        return new TrustAnchor(x509Certificate, (byte[]) null);
      }).collect(Collectors.toSet()), certSelectorRef);
      // targetOnly is assigned on every path out of the labelled blocks below before the cert
      // store is filled.
      boolean targetOnly;
      // These nested labelled blocks form one decision, each left with break to pick the next
      // step; on the null-states path both date branches end at the assignment after storeSetup,
      // which sets targetOnly from intermediates.isEmpty().
      chainSetup: {
        storeSetup: {
          validityCheck: {
            dateSetup: {
              ValidationException failure;
              try {
                // This reflective call on the builder parameters with false runs before either
                // date branch, so it applies whatever checkValidity is.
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
                  if (!checkValidity) {
                    // Validate the chain as of the target certificate's start date.
                    args = ReflectionHelper.noArgs();
                    // Uses the same getter key as the start-date comparison further down; its Date
                    // result is handed to another builder-parameter setter by key.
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
                      // Leaving dateSetup right after the setter means no current-time comparison
                      // runs for this call.
                      break dateSetup;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  // checkValidity is true here: leaving validityCheck falls through to the
                  // current-time checks below.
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
              // Reached only when a ValidationException was caught in this block; identity returns
              // the same object, so the original exception is rethrown.
              throw identity(failure);
            }
            // With states null, leaving dateSetup jumps straight to the intermediates test after
            // storeSetup.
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
                      // checkDate first holds the target's start date only to test it for null; a
                      // null start date skips the start-date comparison.
                      checkDate = (Date) method.invoke(targetRef, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (connectionStates != null) {
                      break notAfterFetched;
                    }
                    try {
                      if (checkDate != null) {
                        try {
                          // From here checkDate holds the current time rather than the start date.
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
                              // Example: a target whose start date is tomorrow makes
                              // now.before(notBefore) true and fails with a decoded message; a
                              // start date equal to now passes, since before is strict.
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
            // With the start-date step done, checkDate is reloaded with a second date from the
            // target under another getter key; a null value skips the end-date test and falls
            // through to setting targetOnly.
            args = ReflectionHelper.noArgs();
            method = ReflectionHelper.method(4216368800617896028L, 58872139233539L);
            try {
              checkDate = (Date) method.invoke(targetRef, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (connectionStates == null) {
            if (checkDate == null) {
              break storeSetup;
            }
            // Otherwise checkDate is reset to the same instant used for the start-date test.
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
            // targetOnly serves here as the pass flag of the end-date test and is overwritten by
            // intermediates.isEmpty() once the test passes. Example: an end date of yesterday
            // gives false and a ValidationException; next year passes. A time exactly equal to the
            // end date fails because before is strict.
            targetOnly = checkDate.before(notAfter);
            if (connectionStates != null) {
              break chainSetup;
            }
            try {
              if (!targetOnly) {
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
        // Reached by every successful date branch when states are null; it decides whether the
        // cert store needs anything beyond the target.
        targetOnly = intermediates.isEmpty();
      }

      Set<Certificate> certStoreRefs;
      storeFilled: {
        // With no intermediates the store is an immutable single-element set holding only the
        // target.
        if (targetOnly) {
          certStoreRefs = Collections.singleton(targetRef);
          if (connectionStates == null) {
            break storeFilled;
          }
        }
        // Otherwise a mutable set starts with the target and gets each parsed intermediate not
        // equal to a trusted certificate; certificate equality compares encoded forms, so a
        // trusted certificate resent as an intermediate is dropped and repeated intermediates
        // collapse.
        certStoreRefs = new HashSet<>();
        certStoreRefs.add(targetRef);
        // Each intermediate is parsed with the same factory; one bad entry aborts the whole call
        // through the outer catch instead of being skipped.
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

      // The same set is scanned later by the CRL loop, so trusted certificates are checked for
      // revocation only when the target itself is one of them.
      CollectionCertStoreParameters certStoreParamsRef = new CollectionCertStoreParameters(certStoreRefs);
      CertStoreCollectionSpi certStoreSpi = new CertStoreCollectionSpi(certStoreParamsRef);
      // The Bouncy Castle collection store is wrapped with a provider read from a static field and
      // a decoded type name, then passed reflectively to the builder parameters.
      args = ReflectionHelper.args(new CertStoreWrapper(this, certStoreSpi, (BouncyCastleProvider) ReflectionHelper.field(4342282454747428929L, 58872139233539L).get(null), decodeString(1022477070 + 27332, -1022477070 - 31470, (int) 58872139233539L), certStoreParamsRef));
      method = ReflectionHelper.method(4206853861785359492L, 58872139233539L);
      try {
        method.invoke(builderParamsRef, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Builder and validator come directly from Bouncy Castle SPIs, each wrapper taking this
      // instance, the same provider field and its own decoded name.
      PKIXCertPathBuilderSpi certPathBuilderSpi = new PKIXCertPathBuilderSpi();
      CertPathBuilderWrapper certPathBuilder = new CertPathBuilderWrapper(this, certPathBuilderSpi, (BouncyCastleProvider) ReflectionHelper.field(4342282454747428929L, 58872139233539L).get(null), decodeString(1022477070 + 27331, 1022477070 + 21480, (int) 58872139233539L));
      PKIXCertPathValidatorSpi certPathValidatorSpi = new PKIXCertPathValidatorSpi();
      CertPathValidatorWrapper certPathValidator = new CertPathValidatorWrapper(this, certPathValidatorSpi, (BouncyCastleProvider) ReflectionHelper.field(4342282454747428929L, 58872139233539L).get(null), decodeString(1022477070 + 27330, 1022477070 + 31403, (int) 58872139233539L));
      // Builds the path from the parameters; a build failure arrives here as the unwrapped cause
      // and is wrapped by the outer catch.
      args = ReflectionHelper.args(builderParamsRef);
      method = ReflectionHelper.method(4206923043470081981L, 58872139233539L);
      Object result;
      try {
        result = method.invoke(certPathBuilder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.noArgs();
      // A no-argument getter on the build result yields the CertPath, which is then validated a
      // second time below with the same parameters, date and store settings included.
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
            // A null path or a null validator result both leave through pathMissing to the decoded
            // not-found failure near the end.
            if (certChain == null) {
              break pathMissing;
            }
            try {
              // The validator reuses builderParamsRef, a PKIXBuilderParameters, as its PKIX
              // parameters.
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
            // The name requirement is switched by a boolean instance field; when false the whole
            // scan is skipped and the chain goes straight to the CRL loop.
            boolean checkName = ReflectionHelper.field(4341778139696454373L, 58872139233539L).getBoolean(this);
            if (connectionStates == null) {
              if (!checkName) {
                break nameCheck;
              }
              // nameMatched starts false and can only be set to true by a matching common name; it
              // is never reset during the scan.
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
            // chainLoop re-reads hasNext for each certificate; certLoop handles one certificate
            // and its unlabeled break returns to chainLoop. Once the iterator is exhausted,
            // nameMatched decides between success and failure.
            Iterator iterator = chainCertificates.iterator();
            chainLoop: while (true) {
              int hasNext = iterator.hasNext() ? 1 : 0;
              certLoop: while (true) {
                boolean isMatched;
                certDone: {
                  if (hasNext != 0) {
                    // Entries are read in the CertPath's own order; the scan does not stop at a
                    // match but runs to the end.
                    Certificate chainCert = (Certificate) iterator.next();
                    certSkipped: {
                      Certificate candidate;
                      castReady: {
                        isX509: {
                          candidate = chainCert;
                          if (connectionStates != null) {
                            break castReady;
                          }
                          // Entries that are not X509Certificate are skipped without touching
                          // nameMatched.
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
                          // A null flag array counts as unable to sign, so that certificate is
                          // skipped. Otherwise index 5 of the array decides; an array shorter than
                          // six entries would throw ArrayIndexOutOfBoundsException, which the
                          // outer catch wraps.
                          boolean[] usagesRef = usages;
                          if (connectionStates == null) {
                            if (usagesRef == null) {
                              break noUsages;
                            }
                            usagesRef = usages;
                          }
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
                        // An int read from the certificate; only a value of zero or more lets its
                        // subject be examined. Example: 0 or 3 proceed, -1 skips the certificate.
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
                      if (pathCheck >= 0) {
                        args = ReflectionHelper.noArgs();
                        method = ReflectionHelper.method(4186255458604162556L, 58872139233539L);
                        X500Principal principal;
                        try {
                          // The subject principal's encoding is re-parsed through two static
                          // reflective calls into a Bouncy Castle X500Name, so its RDNs can be
                          // searched by attribute type.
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
                        // Asks the X500Name for its RDNs of type BCStyle.CN only; a subject
                        // without a CN yields an empty array and leaves nameMatched unchanged.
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
                        // rdnLoop walks RDN indexes; rdnCursor copies rdnIndex for the bound check
                        // and is then reused as the ASN1String flag, which is why each pass
                        // restarts through continue rdnLoop to reload it after rdnIndex++.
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
                            // hasNext is zeroed here and then used as the first value index;
                            // chainLoop recomputes it from the iterator before it is read as a
                            // loop flag again.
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
                                // Only attribute values implementing ASN1String are compared; any
                                // other encodable is passed over.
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
                                          // The expected common name is a decoded constant
                                          // compared with String.equals, so the match is exact and
                                          // case-sensitive. Example: a CN differing only in letter
                                          // case does not match.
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
                                    // Reached only on an exact match, which the next assignment
                                    // records in nameMatched.
                                    equals = true;
                                  }
                                  nameMatched = equals;
                                }
                                // Every value of every CN RDN is visited even after a match; a
                                // later non-matching value does not clear an earlier match.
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
                  // After the last certificate, fail with a decoded message unless some qualifying
                  // certificate carried the expected CN; success breaks out of chainLoop to the
                  // CRL check.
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
          // crlLoop takes one CRL per pass; crlCheck is entered only while the iterator has
          // another CRL, and with none left control reaches the return.
          crlLoop: while (true) {
            boolean checkFlag = crlIterator.hasNext();
            crlCheck: while (checkFlag) {
              // Each element of the parsed collection is cast to CRL; another element type raises
              // ClassCastException, wrapped by the outer catch.
              CRL crl = (CRL) crlIterator.next();
              for (Certificate storeCert : certStoreRefs) {
                args = ReflectionHelper.args(storeCert);
                method = ReflectionHelper.method(4206639389664314732L, 58872139233539L);
                try {
                  // Each CRL is asked reflectively about each store certificate; true rejects the
                  // whole call with a decoded message, whether the flagged certificate is the
                  // target or an intermediate.
                  checkFlag = (Boolean) method.invoke(crl, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (connectionStates != null) {
                  continue crlCheck;
                }
                try {
                  if (checkFlag) {
                    throw new ValidationException(decodeString(1022477070 + 27334, 1022477070 + (char) -26278, (int) 58872139233539L));
                  }
                } catch (ValidationException caught) {
                  throw identity(caught);
                }
                if (connectionStates != null) {
                  break;
                }
              }
              // continue crlLoop re-reads hasNext; checkFlag still holds the last per-certificate
              // answer, so this re-read is what ends the scan once the CRLs run out.
              if (connectionStates == null) {
                continue crlLoop;
              }
              break;
            }
            // Reached only after every CRL has passed every store certificate; the result pairs
            // the parsed target with the chain the builder returned.
            return new ValidatedCertPath(targetRef, certChain);
          }
        }
        try {
          // The failure raised for a missing path or a missing validator result.
          throw new ValidationException(decodeString(1022477070 + 27337, 1022477070 + (char) -23775, (int) 58872139233539L));
        } catch (ValidationException caught) {
          failure = caught;
        }
      }
      throw identity(failure);
    } catch (ValidationException e) {
      // A ValidationException, including one thrown inside a reflective call, passes through
      // unchanged.
      throw e;
    } catch (Throwable e) {
      // Any other throwable, such as parse errors, an empty trust set or builder failures, becomes
      // a ValidationException with a decoded prefix followed by the cause's message, which reads
      // null when the cause has none.
      String message = e.getMessage();
      throw new ValidationException(decodeString(1022477070 + 27325, -1022477070 + -(char) -25586, (int) 58872139233539L) + message, e);
    }
  }

  /**
   * Concatenates the arrays in iteration order and appends the UTF-8 bytes of a decoded constant.
   * An empty collection yields only the constant's bytes; a null element makes write throw
   * NullPointerException rather than IOException.
   */
  private static byte[] combine(Collection<byte[]> arrays) {
    long c = 86662661043258L;

    try {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      Iterator<byte[]> iterator = arrays.iterator();

      while (iterator.hasNext()) {
         byte[] array = iterator.next();
         outputStream.write(array);
      }

      outputStream.write(decodeString(-1189067040 - -6675, -1189067040 - 3308, (int) c).getBytes(StandardCharsets.UTF_8));
      return outputStream.toByteArray();
    }
    catch (IOException exception) {
      // ByteArrayOutputStream writes to memory, but write(byte[]) is inherited from OutputStream
      // and declares IOException, so the checked exception still has to be handled.
      throw new RuntimeException(exception);
    }
  }

  /**
   * Returns its argument unchanged; throw sites use it so the exact caught object is rethrown,
   * keeping its type and stack trace.
   */
  private static Exception identity(Exception t) {
    return t;
  }

  // Decodes and caches the string table entry selected by the index key and seed.
  private static String decodeString(int indexKey, int cipherKey, int seed) {
    // Mixes indexKey, seed and a fixed mask and keeps the low 16 bits, so the index lies in 0 to
    // 65535; it must also fall inside both arrays or this throws ArrayIndexOutOfBoundsException.
    // Example: if indexKey ^ seed were 0x14d9, the index would be 1.
    int index = (indexKey ^ seed ^ 0x14d8) & 0xffff;
    // Decoding happens once per slot; later calls whose keys give the same index get the cached
    // string even if cipherKey differs.
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int offset;
      // The low byte of the first encoded character picks a shift from a fixed 256-way mapping;
      // the default branch covers 255, the only value without its own case.
      switch (chars[0] & 0xff) {
         case 0:
            offset = 160;
            break;
         case 1:
            offset = 118;
            break;
         case 2:
            offset = 57;
            break;
         case 3:
            offset = 182;
            break;
         case 4:
            offset = 0;
            break;
         case 5:
            offset = 92;
            break;
         case 6:
            offset = 119;
            break;
         case 7:
            offset = 162;
            break;
         case 8:
            offset = 142;
            break;
         case 9:
            offset = 13;
            break;
         case 10:
            offset = 116;
            break;
         case 11:
            offset = 11;
            break;
         case 12:
            offset = 50;
            break;
         case 13:
            offset = 32;
            break;
         case 14:
            offset = 69;
            break;
         case 15:
            offset = 30;
            break;
         case 16:
            offset = 113;
            break;
         case 17:
            offset = 74;
            break;
         case 18:
            offset = 134;
            break;
         case 19:
            offset = 14;
            break;
         case 20:
            offset = 131;
            break;
         case 21:
            offset = 167;
            break;
         case 22:
            offset = 64;
            break;
         case 23:
            offset = 73;
            break;
         case 24:
            offset = 17;
            break;
         case 25:
            offset = 107;
            break;
         case 26:
            offset = 105;
            break;
         case 27:
            offset = 26;
            break;
         case 28:
            offset = 254;
            break;
         case 29:
            offset = 211;
            break;
         case 30:
            offset = 210;
            break;
         case 31:
            offset = 77;
            break;
         case 32:
            offset = 139;
            break;
         case 33:
            offset = 97;
            break;
         case 34:
            offset = 94;
            break;
         case 35:
            offset = 206;
            break;
         case 36:
            offset = 2;
            break;
         case 37:
            offset = 8;
            break;
         case 38:
            offset = 163;
            break;
         case 39:
            offset = 135;
            break;
         case 40:
            offset = 230;
            break;
         case 41:
            offset = 156;
            break;
         case 42:
            offset = 48;
            break;
         case 43:
            offset = 122;
            break;
         case 44:
            offset = 140;
            break;
         case 45:
            offset = 215;
            break;
         case 46:
            offset = 141;
            break;
         case 47:
            offset = 237;
            break;
         case 48:
            offset = 35;
            break;
         case 49:
            offset = 49;
            break;
         case 50:
            offset = 110;
            break;
         case 51:
            offset = 4;
            break;
         case 52:
            offset = 191;
            break;
         case 53:
            offset = 173;
            break;
         case 54:
            offset = 86;
            break;
         case 55:
            offset = 91;
            break;
         case 56:
            offset = 228;
            break;
         case 57:
            offset = 25;
            break;
         case 58:
            offset = 248;
            break;
         case 59:
            offset = 176;
            break;
         case 60:
            offset = 33;
            break;
         case 61:
            offset = 202;
            break;
         case 62:
            offset = 195;
            break;
         case 63:
            offset = 231;
            break;
         case 64:
            offset = 213;
            break;
         case 65:
            offset = 208;
            break;
         case 66:
            offset = 61;
            break;
         case 67:
            offset = 246;
            break;
         case 68:
            offset = 196;
            break;
         case 69:
            offset = 235;
            break;
         case 70:
            offset = 39;
            break;
         case 71:
            offset = 62;
            break;
         case 72:
            offset = 70;
            break;
         case 73:
            offset = 133;
            break;
         case 74:
            offset = 111;
            break;
         case 75:
            offset = 66;
            break;
         case 76:
            offset = 114;
            break;
         case 77:
            offset = 9;
            break;
         case 78:
            offset = 34;
            break;
         case 79:
            offset = 225;
            break;
         case 80:
            offset = 12;
            break;
         case 81:
            offset = 218;
            break;
         case 82:
            offset = 54;
            break;
         case 83:
            offset = 158;
            break;
         case 84:
            offset = 112;
            break;
         case 85:
            offset = 207;
            break;
         case 86:
            offset = 6;
            break;
         case 87:
            offset = 201;
            break;
         case 88:
            offset = 22;
            break;
         case 89:
            offset = 37;
            break;
         case 90:
            offset = 96;
            break;
         case 91:
            offset = 128;
            break;
         case 92:
            offset = 27;
            break;
         case 93:
            offset = 147;
            break;
         case 94:
            offset = 216;
            break;
         case 95:
            offset = 161;
            break;
         case 96:
            offset = 138;
            break;
         case 97:
            offset = 51;
            break;
         case 98:
            offset = 44;
            break;
         case 99:
            offset = 136;
            break;
         case 100:
            offset = 31;
            break;
         case 101:
            offset = 132;
            break;
         case 102:
            offset = 170;
            break;
         case 103:
            offset = 188;
            break;
         case 104:
            offset = 47;
            break;
         case 105:
            offset = 214;
            break;
         case 106:
            offset = 169;
            break;
         case 107:
            offset = 60;
            break;
         case 108:
            offset = 155;
            break;
         case 109:
            offset = 168;
            break;
         case 110:
            offset = 197;
            break;
         case 111:
            offset = 219;
            break;
         case 112:
            offset = 7;
            break;
         case 113:
            offset = 172;
            break;
         case 114:
            offset = 87;
            break;
         case 115:
            offset = 137;
            break;
         case 116:
            offset = 36;
            break;
         case 117:
            offset = 40;
            break;
         case 118:
            offset = 193;
            break;
         case 119:
            offset = 234;
            break;
         case 120:
            offset = 126;
            break;
         case 121:
            offset = 171;
            break;
         case 122:
            offset = 101;
            break;
         case 123:
            offset = 124;
            break;
         case 124:
            offset = 232;
            break;
         case 125:
            offset = 212;
            break;
         case 126:
            offset = 194;
            break;
         case 127:
            offset = 157;
            break;
         case 128:
            offset = 180;
            break;
         case 129:
            offset = 144;
            break;
         case 130:
            offset = 108;
            break;
         case 131:
            offset = 106;
            break;
         case 132:
            offset = 181;
            break;
         case 133:
            offset = 83;
            break;
         case 134:
            offset = 150;
            break;
         case 135:
            offset = 46;
            break;
         case 136:
            offset = 28;
            break;
         case 137:
            offset = 130;
            break;
         case 138:
            offset = 15;
            break;
         case 139:
            offset = 100;
            break;
         case 140:
            offset = 242;
            break;
         case 141:
            offset = 1;
            break;
         case 142:
            offset = 72;
            break;
         case 143:
            offset = 59;
            break;
         case 144:
            offset = 45;
            break;
         case 145:
            offset = 222;
            break;
         case 146:
            offset = 184;
            break;
         case 147:
            offset = 95;
            break;
         case 148:
            offset = 143;
            break;
         case 149:
            offset = 238;
            break;
         case 150:
            offset = 68;
            break;
         case 151:
            offset = 63;
            break;
         case 152:
            offset = 166;
            break;
         case 153:
            offset = 19;
            break;
         case 154:
            offset = 164;
            break;
         case 155:
            offset = 175;
            break;
         case 156:
            offset = 117;
            break;
         case 157:
            offset = 42;
            break;
         case 158:
            offset = 221;
            break;
         case 159:
            offset = 151;
            break;
         case 160:
            offset = 125;
            break;
         case 161:
            offset = 53;
            break;
         case 162:
            offset = 127;
            break;
         case 163:
            offset = 148;
            break;
         case 164:
            offset = 185;
            break;
         case 165:
            offset = 121;
            break;
         case 166:
            offset = 247;
            break;
         case 167:
            offset = 224;
            break;
         case 168:
            offset = 253;
            break;
         case 169:
            offset = 29;
            break;
         case 170:
            offset = 55;
            break;
         case 171:
            offset = 71;
            break;
         case 172:
            offset = 10;
            break;
         case 173:
            offset = 243;
            break;
         case 174:
            offset = 145;
            break;
         case 175:
            offset = 23;
            break;
         case 176:
            offset = 38;
            break;
         case 177:
            offset = 18;
            break;
         case 178:
            offset = 236;
            break;
         case 179:
            offset = 103;
            break;
         case 180:
            offset = 233;
            break;
         case 181:
            offset = 186;
            break;
         case 182:
            offset = 220;
            break;
         case 183:
            offset = 80;
            break;
         case 184:
            offset = 20;
            break;
         case 185:
            offset = 174;
            break;
         case 186:
            offset = 115;
            break;
         case 187:
            offset = 244;
            break;
         case 188:
            offset = 3;
            break;
         case 189:
            offset = 159;
            break;
         case 190:
            offset = 149;
            break;
         case 191:
            offset = 82;
            break;
         case 192:
            offset = 178;
            break;
         case 193:
            offset = 200;
            break;
         case 194:
            offset = 250;
            break;
         case 195:
            offset = 190;
            break;
         case 196:
            offset = 251;
            break;
         case 197:
            offset = 189;
            break;
         case 198:
            offset = 120;
            break;
         case 199:
            offset = 241;
            break;
         case 200:
            offset = 89;
            break;
         case 201:
            offset = 79;
            break;
         case 202:
            offset = 104;
            break;
         case 203:
            offset = 88;
            break;
         case 204:
            offset = 226;
            break;
         case 205:
            offset = 43;
            break;
         case 206:
            offset = 192;
            break;
         case 207:
            offset = 223;
            break;
         case 208:
            offset = 198;
            break;
         case 209:
            offset = 154;
            break;
         case 210:
            offset = 227;
            break;
         case 211:
            offset = 41;
            break;
         case 212:
            offset = 109;
            break;
         case 213:
            offset = 5;
            break;
         case 214:
            offset = 98;
            break;
         case 215:
            offset = 204;
            break;
         case 216:
            offset = 239;
            break;
         case 217:
            offset = 146;
            break;
         case 218:
            offset = 183;
            break;
         case 219:
            offset = 153;
            break;
         case 220:
            offset = 165;
            break;
         case 221:
            offset = 179;
            break;
         case 222:
            offset = 81;
            break;
         case 223:
            offset = 99;
            break;
         case 224:
            offset = 58;
            break;
         case 225:
            offset = 67;
            break;
         case 226:
            offset = 16;
            break;
         case 227:
            offset = 240;
            break;
         case 228:
            offset = 255;
            break;
         case 229:
            offset = 245;
            break;
         case 230:
            offset = 21;
            break;
         case 231:
            offset = 85;
            break;
         case 232:
            offset = 65;
            break;
         case 233:
            offset = 102;
            break;
         case 234:
            offset = 129;
            break;
         case 235:
            offset = 76;
            break;
         case 236:
            offset = 56;
            break;
         case 237:
            offset = 90;
            break;
         case 238:
            offset = 209;
            break;
         case 239:
            offset = 123;
            break;
         case 240:
            offset = 75;
            break;
         case 241:
            offset = 205;
            break;
         case 242:
            offset = 187;
            break;
         case 243:
            offset = 217;
            break;
         case 244:
            offset = 229;
            break;
         case 245:
            offset = 177;
            break;
         case 246:
            offset = 93;
            break;
         case 247:
            offset = 24;
            break;
         case 248:
            offset = 84;
            break;
         case 249:
            offset = 52;
            break;
         case 250:
            offset = 152;
            break;
         case 251:
            offset = 249;
            break;
         case 252:
            offset = 203;
            break;
         case 253:
            offset = 199;
            break;
         case 254:
            offset = 78;
            break;
         default:
            offset = 252;
            break;
      }

      int shift = offset;
      int key;
      // evenKey is the low byte of cipherKey ^ seed minus the shift, wrapped into 0 to 255.
      // Example: low byte 10 with shift 30 gives -20, then 236.
      int evenKey = ((key = cipherKey ^ seed) & 0xff) - shift;
      if (evenKey < 0) {
         evenKey += 256;
      }

      // oddKey does the same with the second byte of the same mix; the upper 16 bits of cipherKey
      // ^ seed never affect the result.
      int oddKey = ((key & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
         oddKey += 256;
      }

      // Even and odd positions use separate rolling keys.
      for (int position = 0; position < chars.length; position++) {
         // After each character is decoded, its key is rotated right by 3 within 8 bits and XORed
         // with the decoded character, so each output depends on all earlier characters of the
         // same parity. Example: key 1 rotates to 32, and a decoded 'A' (65) makes the next key
         // 97. The first character, which chose the shift, is decoded too and stays in the result.
         if (position % 2 == 0) {
            chars[position] = (char) (chars[position] ^ evenKey);
            evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
         } else {
            chars[position] = (char) (chars[position] ^ oddKey);
            oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
         }
      }

      // The decoded text is interned and stored, so repeated lookups return the same String
      // instance.
      decodedStrings[index] = new String(chars).intern();
   }

    return decodedStrings[index];
  }

  /**
   * Throws any Throwable without declaring it: the cast to T is unchecked, so at runtime the
   * original object is thrown unchanged and no RuntimeException is ever returned.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
