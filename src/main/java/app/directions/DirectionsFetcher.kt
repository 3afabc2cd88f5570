package app.directions

import com.solnedex.jalvirix.core.models.Coord
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class DirectionsFetcher {

    /**
     * Returns an empty string on any failure, and the exception is only printed. Lines are joined
     * without separators, which a JSON body tolerates.
     */
    fun fetchUrl(url: String): String {
        var data = ""
        var iStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            val u = URL(url)
            urlConnection = u.openConnection() as HttpURLConnection
            urlConnection.connect()
            iStream = urlConnection.getInputStream()
            val br = BufferedReader(InputStreamReader(iStream))
            val sb = StringBuilder()
            var line = br.readLine()
            while (line != null) {
                sb.append(line)
                line = br.readLine()
            }
            data = sb.toString()
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and on failure, so the stream is closed and the connection released
            // either way.
            try {
                iStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }


            urlConnection?.disconnect()
        }

        return data
    }

    /**
     * Coordinates go into the query unencoded, as Kotlin prints the numbers. For example, lat 4.6
     * and lng -74.08 give "origin=4.6,-74.08".
     */
    fun buildDirectionsUrl(origin: Coord, destination: Coord): String {
        // Origin of route
        val str_origin = "origin=" + origin.lat + "," + origin.lng

        // Destination of route
        val str_dest = "destination=" + destination.lat + "," + destination.lng

        // Building the parameters to the web service
        val parameters = "$str_origin&$str_dest&sensor=false&mode=walking&key=YOUR_API_KEY&language=es-419"

        // Output format
        val output = "json"

        // Building the url to the web service
        return "https://maps.googleapis.com/maps/api/directions/$output?$parameters"
    }

    companion object {
        var instance: DirectionsFetcher? = null
    }
}
