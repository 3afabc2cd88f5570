package com.solnedex.jalvirix

import android.os.Binder
import android.os.Looper
import com.android.vending.billing.IInAppBillingService
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stand-ins in stubs/: the in-memory Realtime Database and the billing service. */
@RunWith(RobolectricTestRunner::class)
class StandInsTest {
    class Record {
        var userId: Int = 0
        var roadId: Int = 0
    }

    @Test fun databaseStoresQueriesAndTellsListeners() {
        val records = FirebaseDatabase.getInstance("https://stand-in.test").getReference("road_transports").child("records")
        val seen = mutableListOf<Int>()
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { seen.add(snapshot.children.count()) }
            override fun onCancelled(error: DatabaseError) {}
        }
        records.addValueEventListener(listener)
        listOf(3 to 10, 4 to 11, 3 to 12).forEach { (user, road) ->
            records.push().setValue(Record().apply { userId = user; roadId = road })
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 1, 2, 3), seen)

        val mine = records.orderByChild("userId").equalTo(3.0).get().result.children.map { it.getValue(Record::class.java)!!.roadId }
        assertEquals(listOf(10, 12), mine)

        records.removeEventListener(listener)
        records.setValue(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, seen.size)
        assertTrue(!records.get().result.exists())
    }

    @Test fun billingServiceAnswersUnpaid() {
        val purchases = IInAppBillingService.Stub.asInterface(Binder()).getPurchases(3, "com.solnedex.jalvirix", "inapp", null)
        assertEquals(0, purchases.getInt("RESPONSE_CODE"))
        assertTrue(purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST")!!.isEmpty())
    }
}
