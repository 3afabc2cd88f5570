/*
 * Adds a description string to the base share content, taken from builder.f or read from a Parcel.
 */
package app.share

import auth.keyhandle.KeyHandleCreator

import android.os.Parcel
import android.os.Parcelable

import io.ktor.client.plugins.api.b_2

/**
 * Share content carrying one extra text field.
 */
class ShareLinkContent : ShareContent {
    val description: String?

    constructor(builder: b_2) : super(builder) {
        description = builder.f as String?
    }

    constructor(`in`: Parcel) : super(`in`) {
        description = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Written after the base fields, which matches the Parcel constructor reading it after
        // super.
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareLinkContent> = KeyHandleCreator(21)
    }
}
