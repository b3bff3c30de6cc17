package com.jetbrains.cert;

import com.intellij.ide.state.FileAnnotation;
import com.jetbrains.codeWithMe.model.MethodLookup;
import com.jetbrains.beans.Session;
import com.jetbrains.security.beans.VerifiedCertificate;
import com.jetbrains.security.beans.crypto.impl.params.rsa.RsaKeyParams;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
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
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertPathValidator {
  private final Session owner;
  private static FileAnnotation[] pendingState;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Decodes the length-prefixed segments of the two string blobs into the string table.
  static {
    String[] strings = new String[8];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    FileAnnotation[] initialState = new FileAnnotation[1];
    char segmentLength = '\u0005';
    setPendingState(initialState);
    int position = -1;
    outer:
    while (true) {
      int key = 123;
      position++;
      String segment = blob.substring(position, position + segmentLength);
      int stage = -1;
      while (true) {
        char[] chars = segment.toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0: mask = 27; break;
            case 1: mask = 113; break;
            case 2: mask = 118; break;
            case 3: mask = 77; break;
            case 4: mask = 50; break;
            case 5: mask = 108; break;
            default: mask = 56; break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        String decoded = new String(chars).intern();
        if (stage == 0) {
          strings[count++] = decoded;
          if ((position += segmentLength) < blobLength) {
            segmentLength = blob.charAt(position);
          } else {
            encryptedStrings = strings;
            decryptedStrings = new String[8];
            break outer;
          }
        } else {
          strings[count++] = decoded;
          if ((position += segmentLength) < blobLength) {
            segmentLength = blob.charAt(position);
            continue outer;
          }
          blob = "";
          blobLength = "".length();
          segmentLength = 'P';
          position = -1;
        }
        key = 23;
        position++;
        segment = blob.substring(position, position + segmentLength);
        stage = 0;
      }
    }
  }

  public CertPathValidator(Session owner) {
    this.owner = owner;
  }

  @NotNull
  protected Object readCertificate(long key) throws Exception {
    try {
      Object[] factoryArgs = MethodLookup.args(decryptString(1469321430, 1469322068, (int) key));
      Method factoryMethod = MethodLookup.method(3818668312139744752L, key);
      Object factory;
      try {
        factory = factoryMethod.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object holder = MethodLookup.field(3817474618111232209L, key).get(this);
      Object[] parseArgs = MethodLookup.args(new ByteArrayInputStream((byte[]) MethodLookup.field(3958581301644521242L, key).get(holder)));
      Method parseMethod = MethodLookup.method(3818782566573137109L, key);
      try {
        return (Certificate) parseMethod.invoke(factory, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public final Object validateCertPath(long key, byte[] certificateBytes, Collection intermediates, boolean skipCheck) throws Exception {
    try {
      long anchorKey = key ^ 0x2afcba319d96L;
      long sessionKey = key ^ 0x4aca19e91197L;
      long keyParamsKey = key ^ 0xd85812f5c93L;
      long verifyKey = key ^ 0x76a82aff25f2L;
      long resultKey = key ^ 0x60b9f0e08806L;
      int resultHigh = (int) (resultKey >>> 48);
      int resultMiddle = (int) (resultKey << 16 >>> 48);
      int resultLow = (int) (resultKey << 32 >>> 32);
      Object[] factoryArgs = MethodLookup.args(decryptString(-307917503, 307891395, (int) key));
      Method factoryMethod = MethodLookup.method(-6239587313159972762L, key);
      CertificateFactory certificateFactory;
      try {
        certificateFactory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object holder = MethodLookup.field(-6238525566918159033L, key).get(this);
      Object[] crlArgs = MethodLookup.args(new ByteArrayInputStream((byte[]) MethodLookup.field(-6090271621301784234L, key).get(holder)));
      Method crlMethod = MethodLookup.method(-6239326245728920809L, key);
      Collection crls;
      try {
        crls = (Collection) crlMethod.invoke(certificateFactory, crlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      FileAnnotation[] state = getPendingState();
      Object[] certificateArgs = MethodLookup.args(new ByteArrayInputStream(certificateBytes));
      Method parseMethod = MethodLookup.method(-6239420081978588861L, key);
      X509Certificate certificate;
      try {
        certificate = (X509Certificate) parseMethod.invoke(certificateFactory, certificateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Set certificates = new HashSet<>();
      certificates.add(certificate);
      boolean valid = false;
      int failureCode = 0;
      try {
        Object[] anchorArgs = MethodLookup.args(anchorKey);
        Method anchorMethod = MethodLookup.method(-6238556939785119874L, key);
        X509Certificate anchorCertificate;
        try {
          anchorCertificate = (X509Certificate) anchorMethod.invoke(this, anchorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        X509CertSelector selector = new X509CertSelector();
        Object[] selectorArgs = MethodLookup.args(certificate);
        Method selectorMethod = MethodLookup.method(-6239185324281617772L, key);
        try {
          selectorMethod.invoke(selector, selectorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(anchorCertificate, null)), selector);
        Object parameterValue = state;
        boolean skipParameter = false;
        if (key > 0L) {
          if (state != null) {
            Object[] flagArgs = MethodLookup.args(false);
            Method flagMethod = MethodLookup.method(-6239274160459736844L, key);
            try {
              flagMethod.invoke(parameters, flagArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            skipParameter = skipCheck;
          }
          if (!skipParameter) {
            Object[] valueArgs = MethodLookup.noArgs();
            Method valueMethod = MethodLookup.method(-6239083124609963465L, key);
            try {
              parameterValue = valueMethod.invoke(certificate, valueArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        if (!skipParameter) {
          Object[] setterArgs = MethodLookup.args(parameterValue);
          Method setterMethod = MethodLookup.method(-6239163873195259574L, key);
          try {
            setterMethod.invoke(parameters, setterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Iterator iterator = intermediates.iterator();
        Object builder;
        build:
        {
          createBuilder:
          {
            while (iterator.hasNext()) {
              byte[] intermediateBytes = (byte[]) iterator.next();
              Object[] intermediateArgs = MethodLookup.args(new ByteArrayInputStream(intermediateBytes));
              Method intermediateMethod = MethodLookup.method(-6239420081978588861L, key);
              Certificate intermediate;
              try {
                intermediate = (Certificate) intermediateMethod.invoke(certificateFactory, intermediateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              certificates.add(intermediate);
              if (key <= 0L) {
                builder = state;
                break build;
              }
              if (state == null) {
                break createBuilder;
              }
            }
            Object[] storeArgs = MethodLookup.args(decryptString(-307917502, 307900483, (int) key), new CollectionCertStoreParameters(certificates));
            Method storeMethod = MethodLookup.method(-6238357309960875960L, key);
            Object store;
            try {
              store = storeMethod.invoke(null, storeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] addStoreArgs = MethodLookup.args(store);
            Method addStoreMethod = MethodLookup.method(-6238910289028986993L, key);
            try {
              addStoreMethod.invoke(parameters, addStoreArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] builderArgs = MethodLookup.args(decryptString(-307917501, 307889903, (int) key));
          Method builderMethod = MethodLookup.method(-6238430659224373011L, key);
          try {
            builder = builderMethod.invoke(null, builderArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] buildArgs = MethodLookup.args(parameters);
        Method buildMethod = MethodLookup.method(-6238979368792101706L, key);
        Object buildResult;
        try {
          buildResult = buildMethod.invoke(builder, buildArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] pathArgs = MethodLookup.noArgs();
        Method pathMethod = MethodLookup.method(-6238818417807315244L, key);
        CertPath path;
        try {
          path = (CertPath) pathMethod.invoke(buildResult, pathArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        check:
        {
          Object validator = path;
          if (key >= 0L) {
            if (validator == null) {
              break check;
            }
            Object[] validatorArgs = MethodLookup.args(decryptString(-307917500, -307918736, (int) key));
            Method validatorMethod = MethodLookup.method(-6238230468088439434L, key);
            try {
              validator = validatorMethod.invoke(null, validatorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] validateArgs = MethodLookup.args(path, parameters);
          Method validateMethod = MethodLookup.method(-6238850200994580416L, key);
          try {
            valid = (CertPathValidatorResult) validateMethod.invoke(validator, validateArgs) != null;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] listArgs = MethodLookup.noArgs();
          Method listMethod = MethodLookup.method(-6238653281875332311L, key);
          List pathCertificates;
          try {
            pathCertificates = (List) listMethod.invoke(path, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (state != null && pathCertificates == null) {
            break check;
          }
          if (!pathCertificates.isEmpty()) {
            // Verifies each certificate of the chain with the key of the one after it.
            List chain = new ArrayList<>(pathCertificates);
            chain.add(anchorCertificate);
            X509Certificate previous = null;
            Iterator chainIterator = chain.iterator();
            do {
              if (!chainIterator.hasNext()) {
                break;
              }
              X509Certificate current = X509Certificate.class.cast((Certificate) chainIterator.next());
              if (key < 0L || state == null) {
                break;
              }
              if (previous == null) {
                previous = current;
                continue;
              }
              Object[] keyArgs = MethodLookup.noArgs();
              Method keyMethod = MethodLookup.method(-6263463189692146465L, key);
              PublicKey signerKey;
              try {
                signerKey = (PublicKey) keyMethod.invoke(current, keyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] algorithmArgs = MethodLookup.noArgs();
              Method algorithmMethod = MethodLookup.method(-6238316866541048985L, key);
              String algorithm;
              try {
                algorithm = (String) algorithmMethod.invoke(previous, algorithmArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] sessionArgs = MethodLookup.args(sessionKey, algorithm);
              Method sessionMethod = MethodLookup.method(-6242517899445407562L, key);
              Session session;
              try {
                session = (Session) sessionMethod.invoke(null, sessionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (session != null && signerKey instanceof RSAPublicKey) {
                Object[] modulusArgs = MethodLookup.noArgs();
                Method modulusMethod = MethodLookup.method(-6242359053995615301L, key);
                BigInteger modulus;
                try {
                  modulus = (BigInteger) modulusMethod.invoke(RSAPublicKey.class.cast(signerKey), modulusArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] exponentArgs = MethodLookup.noArgs();
                Method exponentMethod = MethodLookup.method(-6242199753477429004L, key);
                BigInteger exponent;
                try {
                  exponent = (BigInteger) exponentMethod.invoke(RSAPublicKey.class.cast(signerKey), exponentArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                RsaKeyParams keyParams = new RsaKeyParams(false, modulus, exponent, keyParamsKey);
                Object[] encodedArgs = MethodLookup.noArgs();
                Method encodedMethod = MethodLookup.method(-6238049856671704601L, key);
                byte[] encoded;
                try {
                  encoded = (byte[]) encodedMethod.invoke(previous, encodedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] signatureBytesArgs = MethodLookup.noArgs();
                Method signatureBytesMethod = MethodLookup.method(-6238143235182923386L, key);
                byte[] signatureBytes;
                try {
                  signatureBytes = (byte[]) signatureBytesMethod.invoke(previous, signatureBytesArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] rsaVerifyArgs = MethodLookup.args(verifyKey, session, keyParams, encoded, signatureBytes);
                Method rsaVerifyMethod = MethodLookup.method(-6242214603016617260L, key);
                try {
                  valid = (Boolean) rsaVerifyMethod.invoke(null, rsaVerifyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } else {
                Object[] signatureArgs = MethodLookup.args(algorithm);
                Method signatureMethod = MethodLookup.method(-6280136826755835919L, key);
                Signature signature;
                try {
                  signature = (Signature) signatureMethod.invoke(null, signatureArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] initArgs = MethodLookup.args(signerKey);
                Method initMethod = MethodLookup.method(-6237952485375132267L, key);
                try {
                  initMethod.invoke(signature, initArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] encodedArgs = MethodLookup.noArgs();
                Method encodedMethod = MethodLookup.method(-6238049856671704601L, key);
                byte[] encoded;
                try {
                  encoded = (byte[]) encodedMethod.invoke(previous, encodedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] updateArgs = MethodLookup.args(encoded);
                Method updateMethod = MethodLookup.method(-6279772471925745311L, key);
                try {
                  updateMethod.invoke(signature, updateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] signatureBytesArgs = MethodLookup.noArgs();
                Method signatureBytesMethod = MethodLookup.method(-6238143235182923386L, key);
                byte[] signatureBytes;
                try {
                  signatureBytes = (byte[]) signatureBytesMethod.invoke(previous, signatureBytesArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] verifyArgs = MethodLookup.args(signatureBytes);
                Method verifyMethod = MethodLookup.method(-6279816968904584798L, key);
                try {
                  valid = (Boolean) verifyMethod.invoke(signature, verifyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              if (valid && signerKey instanceof RSAPublicKey) {
                Object[] exponentArgs = MethodLookup.noArgs();
                Method exponentMethod = MethodLookup.method(-6242199753477429004L, key);
                Object exponent;
                try {
                  exponent = exponentMethod.invoke(RSAPublicKey.class.cast(signerKey), exponentArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] modulusArgs = MethodLookup.noArgs();
                Method modulusMethod = MethodLookup.method(-6242359053995615301L, key);
                Object modulus;
                try {
                  modulus = modulusMethod.invoke(RSAPublicKey.class.cast(signerKey), modulusArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] testArgs = MethodLookup.args(exponent, modulus);
                Method testMethod = MethodLookup.method(-6237994096617791886L, key);
                Supplier test;
                try {
                  test = (Supplier) testMethod.invoke(null, testArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!(Boolean) test.get()) {
                  valid = false;
                  failureCode = 1;
                }
              }
              if (!valid) {
                break;
              }
              previous = current;
            } while (state != null);
          }
        }
      } catch (Exception e) {
        valid = false;
        failureCode = 2;
      }
      if (key > 0L && valid) {
        // Rejects the chain if one of its certificates is listed in the CRLs.
        Iterator crlIterator = crls.iterator();
        boolean hasNext = crlIterator.hasNext();
        crlLoop:
        while (hasNext) {
          CRL crl = (CRL) crlIterator.next();
          Iterator certificateIterator = certificates.iterator();
          while (certificateIterator.hasNext()) {
            Object[] revokedArgs = MethodLookup.args((Certificate) certificateIterator.next());
            Method revokedMethod = MethodLookup.method(-6238695679421835673L, key);
            boolean revoked;
            try {
              revoked = (Boolean) revokedMethod.invoke(crl, revokedArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (state == null) {
              hasNext = revoked;
              continue crlLoop;
            }
            if (revoked) {
              throw new ValidationException(this, decryptString(-307917497, 307895617, (int) key));
            }
          }
          if (state == null) {
            break;
          }
          hasNext = crlIterator.hasNext();
        }
        Object[] resultArgs = MethodLookup.args((short) resultHigh, certificate, (short) resultMiddle, resultLow);
        Method resultMethod = MethodLookup.method(-6337389485632746921L, key);
        Object result;
        try {
          result = (VerifiedCertificate) resultMethod.invoke(null, resultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int count = FileAnnotation.getCount();
        if (count == 0) {
          setPendingState(new FileAnnotation[4]);
        }
        return result;
      }
      String suffix = failureCode > 0 ? decryptString(-307917499, -307917158, (int) key) + failureCode + "" : "";
      throw new PathException(this, decryptString(-307917498, 307914351, (int) key) + suffix);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Compares a reflective power of a random value with the result of computeModPow.
  private static Supplier<Boolean> createPrimalityTest(BigInteger exponent, BigInteger modulus) {
    return () -> {
      try {
        long key = 9921393126717L;
        long modPowKey = key ^ 0x134a9b6dfb1fL;
        FileAnnotation[] state = getPendingState();
        Object[] lengthArgs = MethodLookup.noArgs();
        Method lengthMethod = MethodLookup.method(-1272926757924285482L, key);
        int bitLength;
        try {
          bitLength = (Integer) lengthMethod.invoke(modulus, lengthArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BigInteger random = new BigInteger(Math.max(bitLength >> 1, 128), new Random());
        Object[] firstArgs = MethodLookup.args(random);
        Method firstMethod = MethodLookup.method(-1272847895160688041L, key);
        Object first;
        try {
          first = firstMethod.invoke(modulus, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] secondArgs = MethodLookup.args(modulus);
        Method secondMethod = MethodLookup.method(-1271627779023448910L, key);
        Object second;
        try {
          second = secondMethod.invoke(first, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] compareArgs = MethodLookup.args(second);
        Method compareMethod = MethodLookup.method(-1271172219751010633L, key);
        boolean matches;
        try {
          matches = (Boolean) compareMethod.invoke(random, compareArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (state != null && matches) {
          Object[] powArgs = MethodLookup.args(exponent, modulus);
          Method powMethod = MethodLookup.method(-1273336862178817346L, key);
          Object expected;
          try {
            expected = powMethod.invoke(random, powArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] modPowArgs = MethodLookup.args(random, modPowKey, exponent, modulus);
          Method modPowMethod = MethodLookup.method(-1273296370637710645L, key);
          Object actual;
          try {
            actual = modPowMethod.invoke(null, modPowArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] equalArgs = MethodLookup.args(actual);
          Method equalMethod = MethodLookup.method(-1271172219751010633L, key);
          try {
            matches = (Boolean) equalMethod.invoke(expected, equalArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return matches;
      } catch (Throwable t) {
        throw rethrow(t);
      }
    };
  }

  // Square-and-multiply exponentiation done through reflective calls.
  private static Object computeModPow(BigInteger base, long key, BigInteger exponent, BigInteger modulus) {
    try {
      FileAnnotation[] state = getPendingState();
      BigInteger result = (BigInteger) MethodLookup.field(1532505238070109993L, key).get(null);
      check:
      {
        Object[] checkArgs = state;
        if (key > 0L) {
          if (checkArgs == null) {
            break check;
          }
          checkArgs = MethodLookup.args(modulus);
        }
        Method checkMethod = MethodLookup.method(1532614564288959912L, key);
        boolean matches;
        try {
          matches = (Boolean) checkMethod.invoke(result, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (matches) {
          return (BigInteger) MethodLookup.field(1532668430672790834L, key).get(null);
        }
        result = (BigInteger) MethodLookup.field(1532505238070109993L, key).get(null);
      }
      Object[] reduceArgs = MethodLookup.args(modulus);
      Method reduceMethod = MethodLookup.method(1532725871211982765L, key);
      BigInteger power;
      try {
        power = (BigInteger) reduceMethod.invoke(base, reduceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] compareArgs = MethodLookup.args(MethodLookup.field(1532668430672790834L, key).get(null));
        Method compareMethod = MethodLookup.method(1532789356292351166L, key);
        int comparison;
        try {
          comparison = (Integer) compareMethod.invoke(exponent, compareArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (comparison <= 0 && key >= 0L) {
          return result;
        }
        if (state == null) {
          return exponent;
        }
        Object[] bitArgs = MethodLookup.args(0);
        Method bitMethod = MethodLookup.method(1532898412071739894L, key);
        boolean bitSet;
        try {
          bitSet = (Boolean) bitMethod.invoke(exponent, bitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (bitSet) {
          Object[] multiplyArgs = MethodLookup.args(power);
          Method multiplyMethod = MethodLookup.method(1534066109452276295L, key);
          Object product;
          try {
            product = multiplyMethod.invoke(result, multiplyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] modArgs = MethodLookup.args(modulus);
          Method modMethod = MethodLookup.method(1532725871211982765L, key);
          try {
            result = (BigInteger) modMethod.invoke(product, modArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] shiftArgs = MethodLookup.args(1);
        Method shiftMethod = MethodLookup.method(1534144350008625170L, key);
        try {
          exponent = (BigInteger) shiftMethod.invoke(exponent, shiftArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] squareArgs = MethodLookup.args(power);
        Method squareMethod = MethodLookup.method(1534066109452276295L, key);
        Object square;
        try {
          square = squareMethod.invoke(power, squareArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] squareModArgs = MethodLookup.args(modulus);
        Method squareModMethod = MethodLookup.method(1532725871211982765L, key);
        try {
          power = (BigInteger) squareModMethod.invoke(square, squareModArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void setPendingState(FileAnnotation[] fileAnnotationArr) {
    pendingState = fileAnnotationArr;
  }

  public static FileAnnotation[] getPendingState() {
    return pendingState;
  }

  private static Exception asException(Exception exc) {
    return exc;
  }

  // Decodes an entry of the string table once and caches it.
  private static String decryptString(int id, int mask, int key) {
    int slot = (id ^ key ^ 0x2748) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 146; break;
        case 1: offset = 179; break;
        case 2: offset = 192; break;
        case 3: offset = 214; break;
        case 4: offset = 5; break;
        case 5: offset = 203; break;
        case 6: offset = 11; break;
        case 7: offset = 124; break;
        case 8: offset = 72; break;
        case 9: offset = 122; break;
        case 10: offset = 151; break;
        case 11: offset = 126; break;
        case 12: offset = 81; break;
        case 13: offset = 127; break;
        case 14: offset = 209; break;
        case 15: offset = 229; break;
        case 16: offset = 135; break;
        case 17: offset = 149; break;
        case 18: offset = 193; break;
        case 19: offset = 41; break;
        case 20: offset = 156; break;
        case 21: offset = 84; break;
        case 22: offset = 17; break;
        case 23: offset = 196; break;
        case 24: offset = 16; break;
        case 25: offset = 48; break;
        case 26: offset = 160; break;
        case 27: offset = 117; break;
        case 28: offset = 61; break;
        case 29: offset = 239; break;
        case 30: offset = 9; break;
        case 31: offset = 152; break;
        case 32: offset = 132; break;
        case 33: offset = 10; break;
        case 34: offset = 220; break;
        case 35: offset = 255; break;
        case 36: offset = 96; break;
        case 37: offset = 39; break;
        case 38: offset = 40; break;
        case 39: offset = 87; break;
        case 40: offset = 222; break;
        case 41: offset = 184; break;
        case 42: offset = 236; break;
        case 43: offset = 213; break;
        case 44: offset = 189; break;
        case 45: offset = 98; break;
        case 46: offset = 50; break;
        case 47: offset = 188; break;
        case 48: offset = 105; break;
        case 49: offset = 110; break;
        case 50: offset = 3; break;
        case 51: offset = 170; break;
        case 52: offset = 141; break;
        case 53: offset = 14; break;
        case 54: offset = 143; break;
        case 55: offset = 4; break;
        case 56: offset = 15; break;
        case 57: offset = 230; break;
        case 58: offset = 71; break;
        case 59: offset = 197; break;
        case 60: offset = 202; break;
        case 61: offset = 233; break;
        case 62: offset = 163; break;
        case 63: offset = 207; break;
        case 64: offset = 106; break;
        case 65: offset = 99; break;
        case 66: offset = 176; break;
        case 67: offset = 162; break;
        case 68: offset = 116; break;
        case 69: offset = 75; break;
        case 70: offset = 247; break;
        case 71: offset = 182; break;
        case 72: offset = 234; break;
        case 73: offset = 177; break;
        case 74: offset = 95; break;
        case 75: offset = 185; break;
        case 76: offset = 129; break;
        case 77: offset = 20; break;
        case 78: offset = 140; break;
        case 79: offset = 109; break;
        case 80: offset = 253; break;
        case 81: offset = 79; break;
        case 82: offset = 94; break;
        case 83: offset = 238; break;
        case 84: offset = 18; break;
        case 85: offset = 215; break;
        case 86: offset = 27; break;
        case 87: offset = 37; break;
        case 88: offset = 123; break;
        case 89: offset = 34; break;
        case 90: offset = 232; break;
        case 91: offset = 76; break;
        case 92: offset = 70; break;
        case 93: offset = 51; break;
        case 94: offset = 224; break;
        case 95: offset = 104; break;
        case 96: offset = 22; break;
        case 97: offset = 228; break;
        case 98: offset = 69; break;
        case 99: offset = 43; break;
        case 100: offset = 195; break;
        case 101: offset = 118; break;
        case 102: offset = 73; break;
        case 103: offset = 25; break;
        case 104: offset = 13; break;
        case 105: offset = 92; break;
        case 106: offset = 0; break;
        case 107: offset = 26; break;
        case 108: offset = 254; break;
        case 109: offset = 77; break;
        case 110: offset = 100; break;
        case 111: offset = 194; break;
        case 112: offset = 133; break;
        case 113: offset = 120; break;
        case 114: offset = 153; break;
        case 115: offset = 65; break;
        case 116: offset = 2; break;
        case 117: offset = 49; break;
        case 118: offset = 45; break;
        case 119: offset = 137; break;
        case 120: offset = 240; break;
        case 121: offset = 139; break;
        case 122: offset = 136; break;
        case 123: offset = 111; break;
        case 124: offset = 57; break;
        case 125: offset = 175; break;
        case 126: offset = 113; break;
        case 127: offset = 249; break;
        case 128: offset = 56; break;
        case 129: offset = 206; break;
        case 130: offset = 173; break;
        case 131: offset = 54; break;
        case 132: offset = 28; break;
        case 133: offset = 89; break;
        case 134: offset = 125; break;
        case 135: offset = 97; break;
        case 136: offset = 244; break;
        case 137: offset = 74; break;
        case 138: offset = 225; break;
        case 139: offset = 58; break;
        case 140: offset = 155; break;
        case 141: offset = 251; break;
        case 142: offset = 112; break;
        case 143: offset = 161; break;
        case 144: offset = 231; break;
        case 145: offset = 159; break;
        case 146: offset = 223; break;
        case 147: offset = 63; break;
        case 148: offset = 91; break;
        case 149: offset = 23; break;
        case 150: offset = 130; break;
        case 151: offset = 24; break;
        case 152: offset = 165; break;
        case 153: offset = 145; break;
        case 154: offset = 7; break;
        case 155: offset = 31; break;
        case 156: offset = 172; break;
        case 157: offset = 235; break;
        case 158: offset = 158; break;
        case 159: offset = 187; break;
        case 160: offset = 83; break;
        case 161: offset = 227; break;
        case 162: offset = 221; break;
        case 163: offset = 134; break;
        case 164: offset = 186; break;
        case 165: offset = 38; break;
        case 166: offset = 147; break;
        case 167: offset = 246; break;
        case 168: offset = 102; break;
        case 169: offset = 168; break;
        case 170: offset = 183; break;
        case 171: offset = 198; break;
        case 172: offset = 154; break;
        case 173: offset = 1; break;
        case 174: offset = 64; break;
        case 175: offset = 53; break;
        case 176: offset = 86; break;
        case 177: offset = 243; break;
        case 178: offset = 252; break;
        case 179: offset = 60; break;
        case 180: offset = 108; break;
        case 181: offset = 226; break;
        case 182: offset = 52; break;
        case 183: offset = 35; break;
        case 184: offset = 93; break;
        case 185: offset = 78; break;
        case 186: offset = 245; break;
        case 187: offset = 142; break;
        case 188: offset = 208; break;
        case 189: offset = 44; break;
        case 190: offset = 217; break;
        case 191: offset = 12; break;
        case 192: offset = 46; break;
        case 193: offset = 88; break;
        case 194: offset = 201; break;
        case 195: offset = 47; break;
        case 196: offset = 55; break;
        case 197: offset = 32; break;
        case 198: offset = 218; break;
        case 199: offset = 42; break;
        case 200: offset = 30; break;
        case 201: offset = 169; break;
        case 202: offset = 157; break;
        case 203: offset = 115; break;
        case 204: offset = 8; break;
        case 205: offset = 131; break;
        case 206: offset = 191; break;
        case 207: offset = 19; break;
        case 208: offset = 178; break;
        case 209: offset = 248; break;
        case 210: offset = 212; break;
        case 211: offset = 164; break;
        case 212: offset = 119; break;
        case 213: offset = 166; break;
        case 214: offset = 59; break;
        case 215: offset = 6; break;
        case 216: offset = 219; break;
        case 217: offset = 174; break;
        case 218: offset = 200; break;
        case 219: offset = 167; break;
        case 220: offset = 211; break;
        case 221: offset = 150; break;
        case 222: offset = 90; break;
        case 223: offset = 205; break;
        case 224: offset = 85; break;
        case 225: offset = 138; break;
        case 226: offset = 36; break;
        case 227: offset = 21; break;
        case 228: offset = 82; break;
        case 229: offset = 121; break;
        case 230: offset = 148; break;
        case 231: offset = 66; break;
        case 232: offset = 67; break;
        case 233: offset = 101; break;
        case 234: offset = 241; break;
        case 235: offset = 171; break;
        case 236: offset = 114; break;
        case 237: offset = 180; break;
        case 238: offset = 210; break;
        case 239: offset = 107; break;
        case 240: offset = 216; break;
        case 241: offset = 250; break;
        case 242: offset = 68; break;
        case 243: offset = 199; break;
        case 244: offset = 80; break;
        case 245: offset = 181; break;
        case 246: offset = 204; break;
        case 247: offset = 62; break;
        case 248: offset = 128; break;
        case 249: offset = 242; break;
        case 250: offset = 33; break;
        case 251: offset = 190; break;
        case 252: offset = 29; break;
        case 253: offset = 144; break;
        case 254: offset = 103; break;
        default: offset = 237; break;
      }
      int combined = mask ^ key;
      int evenKey = (combined & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
