// Stand-in for the host (the IDE platform): what a licence request says about the machine it comes from.
package com.jetbrains.platform.env;

public interface EnvironmentInfo {
}
