/*
 * Share content restored from a Parcel that keeps only its SharePhoto items and writes them back
 * as an array after the base fields.
 */
package app.share

import auth.keyhandle.KeyHandleCreator

import android.os.Parcel
import android.os.Parcelable

/**
 * Share content keeping only the photos among its media items.
 */
class ShareMediaContent : ShareContent {
    val photos: List<SharePhoto>

    constructor(parcel: Parcel) : super(parcel) {
        // The !! throws if the array was written as null; nulls and any media that is not a
        // SharePhoto are dropped.
        photos = parcel.readParcelableArray(ShareMedia::class.java.classLoader)!!
            .map { it as ShareMedia? }
            .filterIsInstance<SharePhoto>()
            .toList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelableArray(photos.toTypedArray(), flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareMediaContent> = KeyHandleCreator(26)
    }
}
