/*
 * Share content holding a list of media items, read from and written to a Parcel after the base
 * fields.
 */
package app.share

import auth.keyhandle.KeyHandleCreator

import android.os.Parcel
import android.os.Parcelable

/**
 * Share content carrying a list of media items.
 */
class SharePhotoContent : ShareContent {
    val items: List<ShareMedia>

    constructor(`in`: Parcel) : super(`in`) {
        // A null array becomes an empty list and null entries are dropped, so items never holds a
        // null.
        items = `in`.readParcelableArray(ShareMedia::class.java.classLoader)
            ?.mapNotNull { it as ShareMedia? }
            ?: listOf()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelableArray(items.toTypedArray(), flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharePhotoContent> = KeyHandleCreator(22)
    }
}
