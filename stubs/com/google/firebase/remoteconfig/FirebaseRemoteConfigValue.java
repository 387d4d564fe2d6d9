// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigValue, written for
// this project. One active value, kept as its string form.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
