package layout.hierarchic.incremental.sameLayer;

import layout.base.BendList;

/**
 * What the constraints and the local graph say about one candidate leaf, by node key: partners
 * that must share its layer (also its links), local-graph sources and targets, and whether a
 * relative constraint keeps it out of any shared layer.
 */
class CandidateInfo {
  private BendList partners;
  private BendList links;
  private BendList sources;
  private BendList targets;
  private boolean blocked;

  CandidateInfo(BendList partners) {
    this.partners = partners;
    if (partners != null) {
      links = new BendList();
      links.addAll(partners);
    }
  }

  void addPartner(Object key) {
    if (partners == null) {
      partners = new BendList();
      links = new BendList();
    }
    partners.add(key);
    links.add(key);
  }

  /** A source neighbour (the local edge ends at this candidate) is recorded with true. */
  void addNeighbor(Object key, boolean isSource) {
    if (isSource) {
      sources = add(sources, key);
    } else {
      targets = add(targets, key);
    }
  }

  private static BendList add(BendList list, Object key) {
    BendList result = list != null ? list : new BendList();
    result.add(key);
    return result;
  }

  BendList getLinks() {
    return links;
  }

  BendList getSources() {
    return sources;
  }

  BendList getTargets() {
    return targets;
  }

  boolean containsSource(Object key) {
    return sources != null && sources.contains(key);
  }

  boolean containsTarget(Object key) {
    return targets != null && targets.contains(key);
  }

  static BendList getPartners(CandidateInfo info) {
    return info.partners;
  }

  static boolean isBlocked(CandidateInfo info) {
    return info.blocked;
  }

  static void setBlocked(CandidateInfo info, boolean blocked) {
    info.blocked = blocked;
  }
}
