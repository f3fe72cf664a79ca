/*
 * Bundles several unrelated listener, adapter and encoder roles into one class. Each member casts
 * target to the type it needs, so an instance only works in the roles that match what it was built
 * with, and kind picks the branch where a member has more than one. The Glide encoder copies a
 * stream to a file through a pooled buffer, and the hover listener schedules and cancels delayed
 * work on the target's Handler. The activity-result callback routes permission results to a
 * pending fragment, and the Firebase listener copies boolean children into the activity's
 * settings.
 */
package app.dispatch

import C3.F0_2
import android.app.Service
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity
import app.dispatch.b_2
import app.dispatch.t_2
import app.dispatch.u_2
import app.dispatch.z_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.EnumMap
import p.Y_2
import app.jobs.D0
import app.jobs.Z_2
import app.jobs.k_2
import app.jobs.l0_2
import app.jobs.s0_2
import y0.E_2
import y0.I_2

// One class serving several roles; [kind] selects the behaviour where members differ.
open class TaskDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Encoder<InputStream>,
    zzv,
    ActivityResultCallback<Any?>,
    u_2,
    com.google.firebase.database.ValueEventListener,
    MenuItemHoverListener,
    Y_2 {

    /**
     * Builds the target from kind alone: 8 gives an F0_2 with one fixed entry added to d, which
     * applyEmulatorAdsFlag may later remove; 9 gives an empty EnumMap keyed by D0; any other kind
     * gets an e5.d_2.
     */
    constructor(kind: Int) : this(
        when (kind) {
            8 -> F0_2().apply {
                d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            9 -> EnumMap<D0, k_2>(D0::class.java)
            else -> e5.d_2()
        },
        kind,
    )

    /**
     * Copies the entries into the new map made by the kind-9 constructor, so later
     * putConsentStatus calls leave the caller's map untouched.
     */
    constructor(map: EnumMap<D0, k_2>) : this(9) {
        val target = target as EnumMap<D0, k_2>
        target.putAll(map)
    }

    /**
     * The three u_2 callbacks do nothing for any kind.
     */
    override fun a(i: Int) {}

    override fun b(i: Int) {}

    override fun c(i: Int, f: Float) {}

    override fun onItemHoverEnter(
        menu: MenuBuilder,
        item: MenuItem,
    ) {
        val popup = this.target as o.e_2
        // Drops every pending callback on the Handler, whatever its token, so an action still
        // queued from an earlier hover is cancelled before a new one is posted.
        popup.f.removeCallbacksAndMessages(null)
        val list = popup.A
        val size = list.size
        var i = 0
        // Linear search for the entry whose b is this menu; i ends at its index, or at -1 if none
        // matches, and then nothing is scheduled. With three entries and the menu at index 1, next
        // is the entry at index 2; with the menu at index 2, next is null.
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu === (list[i] as o.d_2).b) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        i++
        val next = if (i < list.size) list[i] as o.d_2 else null
        val runnable = H3.c_2(this, next, item, menu, 4, false)
        val time = SystemClock.uptimeMillis() + 200L
        // Posting with menu as the token lets onItemHoverExit() cancel just this callback. The runnable runs 200
        // ms after now.
        popup.f.postAtTime(runnable, menu, time)
    }

    /**
     * Cancels only callbacks posted with this menu as token, leaving those of other menus queued.
     */
    override fun onItemHoverExit(
        menu: MenuBuilder,
        item: MenuItem,
    ) {
        (this.target as o.e_2).f.removeCallbacksAndMessages(menu)
    }

    override fun onActivityResult(result: Any?) {
        val map = result as Map<*, *>
        // Pairs names and results by position, relying on keys and values iterating in the same
        // order; true becomes 0 and false -1, the platform's granted and denied codes. A map
        // {A=true, B=false} gives [A, B] and [0, -1].
        val permissions = (map.keys as Set<String>).toTypedArray()
        val values = ArrayList(map.values)
        val grantResults = IntArray(values.size)
        for (i in values.indices) {
            grantResults[i] = if (values[i] as Boolean) 0 else -1
        }
        val manager = this.target as I_2
        // Takes the oldest request from the head of D; with none pending, the result is logged and
        // dropped.
        val info = manager.D.pollFirst() as E_2?
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
        } else {
            val store = manager.c
            val who = info.a
            // A null lookup for the stored who value also drops the result, with a log line.
            val fragment = store.e(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            } else {
                fragment.onRequestPermissionsResult(info.b, permissions, grantResults)
            }
        }
    }

    /**
     * Kind 0 builds a b_2 from the target Resources and the factory's Uri-to-InputStream loader;
     * any other kind needs an e5.d_2 target for j2.a.
     */
    override fun s(factory: z_2): t_2 {
        when (this.kind) {
            0 -> {
                val loader = factory.b(Uri::class.java, InputStream::class.java)
                val resources = this.target as Resources
                return b_2(resources, loader)
            }
            else -> return j2.a(this.target as e5.d_2)
        }
    }

    override fun zza(
        level: zzs,
        message: String,
        list: List<Any?>,
        isService: Boolean,
        isRemote: Boolean,
    ) {
        // Ordinals 1 and 4 also branch on the flags, checking isService before isRemote, so
        // isService wins when both are true; ordinal 4 with only isRemote true selects B, and
        // unlisted ordinals fall to E.
        val channel =
            when (level.ordinal) {
                0 -> (
                        this.target as l0_2
                        )
                    .zzj()
                    .F
                3 -> (
                        this.target as l0_2
                        )
                    .zzj()
                    .G
                4 ->
                    if (isService) {
                        (
                                this.target as l0_2
                                )
                            .zzj()
                            .C
                    } else if (!isRemote) {
                        (
                                this.target as l0_2
                                )
                            .zzj()
                            .D
                    } else {
                        (
                                this.target as l0_2
                                )
                            .zzj()
                            .B
                    }

                1 ->
                    if (isService) {
                        (
                                this.target as l0_2
                                )
                            .zzj()
                            .z
                    } else if (!isRemote) {
                        (
                                this.target as l0_2
                                )
                            .zzj()
                            .A
                    } else {
                        (
                                this.target as l0_2
                                )
                            .zzj()
                            .f
                    }

                else ->
                    (
                            this.target as l0_2
                            )
                        .zzj()
                        .E
            }
        // An empty list, or one longer than three, logs the message alone and ignores the
        // arguments.
        when (list.size) {
            1 -> channel.c(message, list[0])
            2 -> channel.a(list[0], message, list[1])
            3 -> channel.d(message, list[0], list[1], list[2])
            else -> channel.b(message)
        }
    }

    /**
     * Needs a kind-8 instance. The fixed entry is removed only when extras carries
     * _emulatorLiveAds set to true.
     */
    fun applyEmulatorAdsFlag(extras: Bundle) {
        val request = this.target as F0_2
        val name = AdMobAdapter::class.java.name
        request.b.putBundle(name, extras)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && extras.getBoolean("_emulatorLiveAds")) {
            request.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    // Maps a numeric consent source to its enum value.
    fun setConsentStatus(
        key: D0,
        status: Int,
    ) {
        // For example, -10 gives MANIFEST, both -20 and 0 give API, and 5 gives UNSET.
        val value =
            when (status) {
                -30 -> k_2.TCF
                -20 -> k_2.API
                -10 -> k_2.MANIFEST
                0 -> k_2.API
                30 -> k_2.INITIALIZATION
                else -> k_2.UNSET
            }
        putConsentStatus(key, value)
    }

    fun putConsentStatus(
        key: D0,
        status: k_2,
    ) {
        // Needs a kind-9 instance; writing a key again keeps only the last status.
        val target = target as EnumMap<D0, k_2>
        target[key] = status
    }

    /**
     * Needs a Service target; the B value from s0_2.a is passed through s0_2.e and then returned.
     */
    fun getServiceConfig(): Z_2 {
        val config = s0_2
            .a(target as Service, null, null)
            .B
        s0_2.e(config)
        return config
    }

    /**
     * Kind 9 yields "1" followed by the a value of each D0 constant's status in declaration order,
     * with absent keys counting as UNSET. With three constants and only the second set to API, the
     * result is "1" + UNSET.a + API.a + UNSET.a.
     */
    override fun toString(): String {
        when (kind) {
            9 -> {
                val sb = StringBuilder("1")
                for (key in D0.values()) {
                    var status = (target as EnumMap<D0, k_2>)[key]
                    if (status == null) {
                        status = k_2.UNSET
                    }
                    sb.append(status.a)
                }
                return sb.toString()
            }
        }
        return super.toString()
    }

    override fun encode(
        data: InputStream,
        file: File,
        options: Options,
    ): Boolean {
        // Borrows a 64 KiB array and copies the stream in chunks of up to that size until read
        // returns -1.
        val pool = this.target as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java)
        var encoded = false
        var outputStream: OutputStream? = null
        try {
            try {
                outputStream = FileOutputStream(file)
                while (true) {
                    val read = data.read(buffer)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                outputStream.close()
                encoded = true
            } catch (e: IOException) {
                // An IOException while opening, writing or closing is logged at debug level and
                // yields false instead of propagating.
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
            }
        } catch (th: Throwable) {
            // Any other throwable closes the stream quietly, returns the buffer and is rethrown,
            // so the pool gets the array back on every path.
            outputStream?.let {
                try {
                    it.close()
                } catch (unused: IOException) {
                }
            }
            pool.put(buffer)
            throw th
        }
        // The result is true only when the copy and the first close finished; either way, the
        // buffer goes back to the pool.
        outputStream?.let {
            try {
                it.close()
            } catch (unused: IOException) {
            }
        }
        pool.put(buffer)
        return encoded
    }

    override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
        // Children whose value converts to null are skipped.
        for (node in (snapshot.node as com.google.firebase.database.snapshot.IndexedNode) as Iterable<com.google.firebase.database.snapshot.NamedNode>) {
            val child = (snapshot.query as com.google.firebase.database.DatabaseReference).child(node.name.asString())
            val childNode = com.google.firebase.database.snapshot.IndexedNode.from(node.node)
            val value = com.google.firebase.database.core.utilities.encoding.CustomClassMapper.convertToCustomClass(childNode.node.getValue(), Boolean::class.java) as Boolean?
            if (value != null) {
                val key = child.key!!
                // The key must be a decimal integer naming the flag: "12" sets flag 12, and a
                // non-numeric key makes parseInt throw NumberFormatException.
                val id = Integer.parseInt(key)
                (target as FitnessActivity).getSettings().setFlag(id, value)
            }
        }
    }

    /**
     * Cancellation errors are ignored.
     */
    override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
}
