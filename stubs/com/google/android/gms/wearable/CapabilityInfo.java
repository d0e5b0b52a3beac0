// Stand-in for the Wear data layer's CapabilityInfo (play-services-wearable).
package com.google.android.gms.wearable;

import java.util.Set;

/**
 * The name is kept but, unlike the library's getName(), nothing here gives it back.
 */
public final class CapabilityInfo {
    private final String name;
    private final Set<Node> nodes;

    CapabilityInfo(String name, Set<Node> nodes) {
        this.name = name;
        this.nodes = nodes;
    }

    public Set<Node> getNodes() {
        return nodes;
    }

    @Override
    public String toString() {
        return "CapabilityInfo{" + name + ", " + nodes + "}";
    }
}
