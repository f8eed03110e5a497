// Stand-in for Play services' FavaDiagnosticsEntity: a version, a name and a value read from a SafeParcel.
package com.google.android.gms.common.server;

public class FavaDiagnosticsEntity {
    public final int zza;
    public final String zzb;
    public final int zzc;

    public FavaDiagnosticsEntity(int version, String name, int value) {
        this.zza = version;
        this.zzb = name;
        this.zzc = value;
    }
}
