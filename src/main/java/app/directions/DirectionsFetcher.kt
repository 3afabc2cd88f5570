/*
 * Downloads walking directions between two coordinates from a directions web service and turns
 * each returned step into a Step attached to a Stage. fetchWalkingSteps drives the flow: it builds
 * the request from the stage's source and target with buildDirectionsUrl, reads the response text
 * with fetchUrl, then parses the first route's legs in order. Request URLs are rooted at the
 * shared baseUrl, which can be redirected through a system property.
 */
package app.directions

import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.core.models.Stage
import com.solnedex.jalvirix.core.models.Step
import geo.decodePolyline
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class DirectionsFetcher {

    /**
     * Reads the whole response body into one string, joining lines with no separator because
     * readLine drops line terminators. Any exception is printed and the method returns "", which
     * fetchWalkingSteps treats as no response.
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
            // Runs whether or not the read succeeded; an error while closing is only printed, so
            // disconnect still runs afterwards.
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
     * Coordinates are written with Kotlin's default Double formatting, so lat -34.6 and lng -58.4
     * give "origin=-34.6,-58.4". The path is appended directly to baseUrl, so baseUrl must end
     * with "/". The request asks for walking mode, JSON output and es-419 language.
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
        return "${baseUrl}maps/api/directions/$output?$parameters"
    }

    /**
     * Descarga el camino a pie de la etapa y le agrega sus pasos (uno por cada paso de la ruta).
     * Sin respuesta o sin rutas la etapa queda sin pasos.
     */
    fun fetchWalkingSteps(stage: Stage) {
        val data = fetchUrl(buildDirectionsUrl(stage.source, stage.target))
        // An empty body, or a body with no "routes" array, returns before any step is added. A
        // non-empty body that is not valid JSON makes the JSONObject constructor throw, and that
        // exception reaches the caller.
        val routes = (if (data.isEmpty()) null else JSONObject(data))?.optJSONArray("routes") ?: return
        if (routes.length() == 0) return
        // Only the first route is read. Steps from all of its legs are added to the stage one
        // after another, in leg order.
        val legs = routes.getJSONObject(0).getJSONArray("legs")
        for (i in 0 until legs.length()) {
            val steps = legs.getJSONObject(i).getJSONArray("steps")
            for (j in 0 until steps.length()) {
                val json = steps.getJSONObject(j)
                val start = json.getJSONObject("start_location")
                val end = json.getJSONObject("end_location")
                val step = Step(
                    Coord(start.getDouble("lat"), start.getDouble("lng")),
                    Coord(end.getDouble("lat"), end.getDouble("lng")),
                    json.optString("html_instructions"),
                    json.getJSONObject("polyline").getString("points"),
                )
                // Distance and duration become 0 when the object is missing, and also when its
                // "value" field is missing, because optInt defaults to 0.
                step.distance = json.optJSONObject("distance")?.optInt("value") ?: 0
                step.duration = json.optJSONObject("duration")?.optInt("value") ?: 0
                // A missing maneuver comes back from optString as "", which is stored as null.
                step.maneuver = json.optString("maneuver").ifEmpty { null }
                step.stage = stage
                // The decoded polyline points are added to the step's own coordinate list before
                // the step is handed to the stage.
                step.coords.addAll(decodePolyline(step.polyline))
                stage.addStep(step)
            }
        }
    }

    companion object {
        var instance: DirectionsFetcher? = null

        /**
         * Base del servicio de direcciones; las pruebas y corridas lo apuntan al servidor local
         * (propiedad jalvirix.directions.url).
         */
        @JvmStatic
        var baseUrl: String = System.getProperty("jalvirix.directions.url", "https://maps.googleapis.com/")
    }
}
