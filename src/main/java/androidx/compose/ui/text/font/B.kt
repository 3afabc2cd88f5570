package androidx.compose.ui.text.font

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.reflect.KClass

/**
 * The app's listener of a realtime-database query (kind 27): every change hands the snapshot to
 * [listener]; a cancelled read hands null.
 */
class B(private val kind: Int, private val listener: Function1<DataSnapshot?, Unit>, private val classType: KClass<*>) :
    ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) = listener(snapshot)

    override fun onCancelled(error: DatabaseError) = listener(null)
}
