// Stand-in for Firebase's com.google.firebase.ktx.Firebase, written for this project: the receiver
// of the ktx extension properties (analytics, remoteConfig).
package com.google.firebase.ktx

object Firebase
