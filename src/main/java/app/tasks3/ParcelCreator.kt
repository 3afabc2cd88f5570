/*
 * Rebuilds login-related objects from a Parcel and allocates typed arrays for them. The concrete
 * type is chosen by the integer kind given at construction. Both methods switch on kind with the
 * same mapping, so each creator instance stands for one type, and any kind outside 0 to 8 maps to
 * WebViewLoginHandler.
 */
package app.tasks3

import android.os.Parcel
import android.os.Parcelable

import com.facebook.internal.J_2

/**
 * Creates the login parcelables, chosen by [kind].
 */
class ParcelCreator(
    val kind: Int
    ) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        // Most kinds hand the parcel to that type's own constructor. Kinds 1 and 6 read their
        // fields inline here, so these reads must follow the same order in which the values were
        // written.
        return when (this.kind) {
            0 -> WebLoginHandler(
                parcel
            )
            // Reads three strings and then two longs, in this fixed order.
            1 -> DeviceRequestState().apply {
                this.authorizationUri = parcel.readString()
                this.userCode = parcel.readString()
                this.requestCode = parcel.readString()
                this.interval = parcel.readLong()
                this.lastPoll = parcel.readLong()
            }
            2 -> DeviceLoginHandler(
                parcel
            )
            3 -> LiteLoginHandler(
                parcel
            )
            4 -> TokenLoginHandler(
                parcel
            )
            5 -> InstagramLoginHandler(
                parcel
            )
            6 -> LoginSession().apply {
                this.currentIndex = -1
                val requests: Array<Parcelable> =
                    parcel.readParcelableArray(LoginHandler::class.java.classLoader) ?: arrayOf<Parcelable>()
                val list = ArrayList<LoginHandler>()
                // Entries that are not LoginHandler are dropped, so handlers can be shorter than
                // the stored array. Each kept handler gets its session pointed back at this
                // session.
                for (item in requests) {
                    val handler = item as? LoginHandler
                    handler?.session = this
                    if (handler != null) list.add(handler)
                }
                this.handlers = list.toTypedArray()
                this.currentIndex = parcel.readInt()
                this.pendingRequest = parcel.readParcelable(LoginRequest::class.java.classLoader)
                // The two maps are read one after the other with J_2.L. A null result leaves the
                // field null rather than making it an empty map.
                this.loggingExtras = J_2.L(parcel)?.toMutableMap()
                this.extraData = J_2.L(parcel)?.toMutableMap()
            }
            7 -> LoginRequest(
                parcel
            )
            8 -> LoginOutcome(
                parcel
            )
            else -> WebViewLoginHandler(
                parcel
            )
        }
    }

    /**
     * Each branch builds a differently typed array, so the cast is unchecked. The runtime element
     * type still follows kind: kind 7 with size 3 gives an array of LoginRequest holding three
     * nulls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (this.kind) {
            0 -> arrayOfNulls<WebLoginHandler>(
                size
            )
            1 -> arrayOfNulls<DeviceRequestState>(
                size
            )
            2 -> arrayOfNulls<DeviceLoginHandler>(
                size
            )
            3 -> arrayOfNulls<LiteLoginHandler>(
                size
            )
            4 -> arrayOfNulls<TokenLoginHandler>(
                size
            )
            5 -> arrayOfNulls<InstagramLoginHandler>(
                size
            )
            6 -> arrayOfNulls<LoginSession>(
                size
            )
            7 -> arrayOfNulls<LoginRequest>(
                size
            )
            8 -> arrayOfNulls<LoginOutcome>(
                size
            )
            else -> arrayOfNulls<WebViewLoginHandler>(
                size
            )
        } as Array<Any?>
    }
}
