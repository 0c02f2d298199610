// Stand-in for the VTBLE body-fat scale SDK (com.vtrump.vtble), which needs a Bluetooth scale: a device found by a scan.
package com.vtrump.vtble;

public class VTDevice {
    private final VTModelIdentifier modelIdentifier;
    private final String address;

    protected VTDevice(VTModelIdentifier modelIdentifier, String address) {
        this.modelIdentifier = modelIdentifier;
        this.address = address;
    }

    public VTModelIdentifier getModelIdentifier() {
        return modelIdentifier;
    }

    public String getAddress() {
        return address;
    }
}
