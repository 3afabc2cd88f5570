/*
 * Base for shareable content that is built from a builder or restored from a Parcel. writeToParcel
 * and the Parcel constructor must use the same field order, and subclasses append their own fields
 * after calling super.
 */
package app.share

import android.net.Uri
import android.os.Parcel

import com.facebook.share.model.ShareModel

import io.ktor.client.plugins.api.b_2

import java.util.ArrayList
import java.util.Collections

/**
 * Base of the shareable content models, written to and read from a Parcel.
 */
abstract class ShareContent : ShareModel {
    val contentUri: Uri?
    val peopleTags: List<String>?
    val placeId: String?
    val pageId: String?
    val ref: String?
    val hashtag: ShareText?

    constructor(builder: b_2) {
        // Only the Uri and the hashtag come from the builder; the tag, place, page and ref fields
        // start as null.
        contentUri = builder.c as Uri?
        peopleTags = null
        placeId = null
        pageId = null
        ref = null
        hashtag = builder.d as ShareText?
    }

    constructor(parcel: Parcel) {
        contentUri = parcel.readParcelable(Uri::class.java.classLoader)
        val peopleList = ArrayList<String>()
        parcel.readStringList(peopleList)
        // An empty list reads back as null, so null tags and empty tags both come back as null.
        peopleTags =
            if (peopleList.isEmpty()) null else Collections.unmodifiableList(peopleList)
        placeId = parcel.readString()
        pageId = parcel.readString()
        ref = parcel.readString()
        val shareHashtagBuilder = ShareTextBuilder();
        val initialHashtag = parcel.readParcelable<ShareText>(ShareText::class.java.classLoader)
        if (initialHashtag != null) {
            shareHashtagBuilder.text = initialHashtag.text
        }
        // hashtag is never null after a Parcel read: a written null comes back as a ShareText with
        // null text.
        hashtag = ShareText(shareHashtagBuilder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(contentUri, 0)
        out.writeStringList(peopleTags)
        out.writeString(placeId)
        out.writeString(pageId)
        out.writeString(ref)
        out.writeParcelable(hashtag, 0)
    }
}
