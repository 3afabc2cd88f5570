/*
 * Media item that adds an image Uri to the inherited bundle, built from UriMediaBuilder or from a
 * Parcel.
 */
package app.share

import auth.keyhandle.KeyHandleCreator

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class SharePhotoUri : ShareMedia {
    val imageUri: Uri?

    constructor(builder: UriMediaBuilder) : super(builder) {
        imageUri = builder.imageUri
    }

    constructor(`in`: Parcel) : super(`in`) {
        imageUri = `in`.readParcelable(Uri::class.java.classLoader)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes bundle first, then imageUri; the Parcel constructor reads imageUri after the
     * superclass part, so this order must hold.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeBundle(bundle)
        out.writeParcelable(imageUri, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharePhotoUri> =
            KeyHandleCreator(28)
    }
}
