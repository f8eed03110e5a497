/*
 * Returns the device's last known position as a float latitude/longitude pair, trying the GPS
 * provider first and then the network provider. A missing permission, a missing fix or a thrown
 * exception all yield 0f to 0f.
 */
package app.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

@SuppressLint("MissingPermission")
fun Context.lastKnownLatLng(): Pair<Float, Float> {
    val hasFineAccess = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    val hasCoarseAccess = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    // Both permissions must be granted. Holding only one still returns the zero pair without
    // touching the location service.
    val hasAccess = hasFineAccess && hasCoarseAccess;

    if (hasAccess != true) {
        return 0.0f to 0.0f
    }

    var lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    try {
        var loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (loc == null) {
            loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }
        // Converting to Float narrows the Double coordinates to fit the pair type.
        val lat = loc?.latitude?.toFloat()
        val lng = loc?.longitude?.toFloat()
        if (lat != null && lng != null) {
            return lat to lng
        }
        return 0.0f to 0.0f
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return 0.0f to 0.0f
}
