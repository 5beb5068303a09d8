// Stand-in for Google Play services' fused location provider (play-services-location needs Google
// Play services on the device, which this host lacks): the client answers with the newest last
// known position that Android's own LocationManager holds, from any provider, or null when it
// knows none.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient internal constructor(private val context: Context) {
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location?> {
        val manager = context.getSystemService(LocationManager::class.java)
        return Tasks.forResult(manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
    }
}

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
