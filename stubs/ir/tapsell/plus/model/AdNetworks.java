// Stand-in for the TapsellPlus SDK type ir.tapsell.plus.model.AdNetworks, written for this project.
package ir.tapsell.plus.model;

public enum AdNetworks {
    TAPSELL
}
