// Stand-in for Play services' remote-config flag set (its value is FlagDefinitions.remoteConfigCheck).
package com.google.android.gms.internal.measurement;

public final class V2_2 {
}
