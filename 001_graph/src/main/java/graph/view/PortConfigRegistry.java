/*
 * Keeps named NodePortConfig objects in a map so callers can build, remove, list and read them,
 * and assign one to a PortConstraint. addConfig fills a new config from seven class-keyed map
 * entries, while applyConfig and getConfigValue look configs up by name.
 */
package graph.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PortConfigRegistry {
    final Map configs = new HashMap();

    /**
     * Live read-only view of the map's keys, so it reflects later adds and removes.
     */
    final Set configNames = Collections.unmodifiableSet(this.configs.keySet());

    /**
     * Never put into configs, so it is not among the names.
     */
    final NodePortConfig defaultConfig = new NodePortConfig("DEFAULT");

    PortConfigRegistry() {
    }

    public Map createMap() {
        return new HashMap();
    }

    // Builds a named configuration from a map keyed by component class.
    public void addConfig(String name, Map values) {
        NodePortConfig config = new NodePortConfig(name);
        // A missing key leaves the field null, and a value of another type throws
        // ClassCastException.
        config.bgValue = (bg) values.get(bg.class);
        config.qqValue = (qQ) values.get(qQ.class);
        config.nyValue = (NY) values.get(NY.class);
        config.wwValue = (Ww) values.get(Ww.class);
        config.wbValue = (WB) values.get(WB.class);
        config.tvValue = (Tv) values.get(Tv.class);
        config.nkValue = (Nk) values.get(Nk.class);
        // Reusing a name replaces the earlier config.
        this.configs.put(name, config);
    }

    public void removeConfig(String name) {
        this.configs.remove(name);
    }

    public Set getConfigNames() {
        return this.configNames;
    }

    public void applyConfig(PortConstraint constraint, String name) {
        NodePortConfig npc = (NodePortConfig) this.configs.get(name);
        // An unknown name fails here and leaves the constraint unchanged.
        if (npc == null)
            throw new IllegalArgumentException(new StringBuffer().append("NodePort configuration does not exist: \"").append(name)
                    .append("\"").toString());
        if (constraint.nodePortConfig != npc)
            constraint.nodePortConfig = npc;
    }

    public Object getConfigValue(String name, Class clazz) {
        NodePortConfig npc = (NodePortConfig) this.configs.get(name);
        // Unknown names and unmatched classes both return null, so null does not tell them apart.
        if (npc == null)
            return null;
        // Exact class identity: a subclass of a key class matches nothing.
        if (clazz == bg.class)
            return npc.bgValue;
        if (clazz == qQ.class)
            return npc.qqValue;
        if (clazz == NY.class)
            return npc.nyValue;
        if (clazz == Ww.class)
            return npc.wwValue;
        if (clazz == WB.class)
            return npc.wbValue;
        if (clazz == Tv.class)
            return npc.tvValue;
        if (clazz == Nk.class)
            return npc.nkValue;
        return null;
    }

    NodePortConfig getDefaultConfig() {
        return this.defaultConfig;
    }
}
