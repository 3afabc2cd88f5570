/*
 * Parcelable holder for a single nullable text string, built from ShareTextBuilder or from a
 * Parcel; the text is the only field read and written. ShareContent uses it for its hashtag.
 */
package app.share

import auth.keyhandle.KeyHandleCreator

import android.os.Parcel
import android.os.Parcelable

import com.facebook.share.model.ShareModel

/**
 * Used as a descriptor for content sharing.
 */
class ShareText : ShareModel {
    val text: String?

    constructor(builder: ShareTextBuilder) {
        text = builder.text
    }

    constructor(`in`: Parcel) {
        text = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareText> = KeyHandleCreator(20)
    }
}
