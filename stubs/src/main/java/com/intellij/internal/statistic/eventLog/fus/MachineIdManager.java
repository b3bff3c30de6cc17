// Stand-in for the host (the IDE platform): the statistics machine id, salted by the caller's purpose.
package com.intellij.internal.statistic.eventLog.fus;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public final class MachineIdManager {
  public static final MachineIdManager INSTANCE = new MachineIdManager();

  public String getAnonymizedMachineId(String purpose) {
    String host = System.getenv().getOrDefault("HOSTNAME", System.getProperty("user.name", ""));
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest((purpose + host).getBytes(StandardCharsets.UTF_8));
      return HexFormat.of().formatHex(digest);
    }
    catch (NoSuchAlgorithmException e) {
      return null;
    }
  }
}
