// Stand-in for the VTBLE body-fat scale SDK (com.vtrump.vtble), which needs a Bluetooth scale: identifies a scale model by its four id bytes.
package com.vtrump.vtble;

import java.util.Arrays;

public class VTModelIdentifier {
    private final byte[] bytes;

    public VTModelIdentifier(byte protocolVersion, byte deviceType, byte deviceSubType, byte vendor) {
        bytes = new byte[]{protocolVersion, deviceType, deviceSubType, vendor};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VTModelIdentifier && Arrays.equals(bytes, ((VTModelIdentifier) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
