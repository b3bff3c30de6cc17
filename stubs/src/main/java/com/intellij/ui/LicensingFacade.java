// Stand-in for the host (the IDE platform): its licensing facade. It holds no licence, no licensee and no
// confirmation stamp, so it grants nothing.
package com.intellij.ui;

public class LicensingFacade {
}
