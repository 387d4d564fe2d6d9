// Stand-in for Vungle's com.vungle.warren.Vungle, written for this project. Only its Consent
// enum is used.
package com.vungle.warren;

public class Vungle {

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }
}
