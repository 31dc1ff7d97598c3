// Stand-in for the company's admin backend, which can't be had here: an okhttp3 mockwebserver Dispatcher that
// answers every endpoint of ApiInterface from its own data (stubs/backend/data.json, a trip's "day" counted from
// today), and what the app sends changes what it later reads. The SMS it would send with an OTP goes to its log
// and to outbox. Used by the start command and the tests.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.random.Random
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class Backend(json: String = File("stubs/backend/data.json").readText()) : Dispatcher() {
    class Version(val current: Int, val supporting: Int)
    class Person(val name: String, val mobile: Long)
    class Place(val lat: Double?, val lng: Double?)
    class Branch(val id: Int, val name: String, val location: Place, var closed: Boolean, var until: Long?)
    class State(val id: Int, val name: String, val branches: List<Branch>)
    class Status(val id: Int, val name: String, val colour: String)
    class Lead(val location: String, val comment: String, val time: String, val coordinates: JsonObject)
    class Reading(val time: String, val reading: Int, val address: String)
    class Trip(
        val id: Int, val displayid: Int, val state: Int, val branch: Int, val day: Int, val time: String,
        val user: Person, val source: String, val destination: String, val km: String, val phase: String,
        var approval: String?, var reason: String?, val status: Int, val location: Place?, val leads: List<Lead>,
        val start: Reading, val end: Reading?
    )
    class Request(
        val id: Int, val trip: Int, val km: String, val reason: String, val day: Int, val time: String,
        var status: Int, var by: String?, var rejection: String?
    )
    class Data(
        val version: Version, val admins: List<Person>, val states: List<State>, val statuses: List<Status>,
        val trips: List<Trip>, val requests: List<Request>
    )

    private val gson = Gson()
    private val data = gson.fromJson(json, Data::class.java)
    private val otps = HashMap<Long, String>()
    private val tokens = HashMap<String, Person>()
    val outbox = ArrayList<String>()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val body = JsonParser.parseString(request.body.clone().readUtf8().ifEmpty { "{}" }).asJsonObject
        val reply = when (val path = request.path!!.substringAfter("/v1/")) {
            "version" -> ok("version" to data.version.current, "supportingVersion" to data.version.supporting)
            "mobile_verification" -> requestOtp(body.get("mobile").asLong)
            "login" -> login(body.get("mobile").asLong, body.get("otp")?.asString)
            else -> tokens[request.getHeader("apptoken")]?.let { admin -> answer(path, body, admin) }
                ?: return MockResponse().setResponseCode(401)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(reply))
    }

    private fun answer(path: String, body: JsonObject, admin: Person): Map<String, Any?> {
        return when (path) {
            "branch" -> ok("state" to data.states.map { state ->
                mapOf("id" to state.id, "name" to state.name, "branch" to state.branches.map {
                    mapOf("id" to it.id, "name" to it.name, "location" to it.location)
                })
            })
            "trip/count" -> {
                val trips = trips(body)
                val state = body.get("state").asInt
                ok("count" to mapOf(
                    "totaltrip" to trips.size,
                    "wfatrip" to trips.count { it.approval == "waiting" },
                    "totalwfatrip" to data.trips.count { it.state == state && it.approval == "waiting" },
                    "ontrip" to trips.count { it.phase == "ongoing" },
                    "ended" to trips.count { it.phase == "ended" },
                    "closedbranch" to data.states.filter { it.id == state }.sumOf { s -> s.branches.count { isClosed(it) } },
                    "kmapproval" to data.requests.count { r -> r.status == 0 && trips.any { it.id == r.trip } }
                ))
            }
            "trip/location" -> ok("trips" to data.trips.filter {
                it.phase == "ongoing" && body.get("branch").asInt.let { branch -> branch == -1 || branch == it.branch }
            }.map { mapOf("tripid" to it.id, "location" to it.location, "user" to it.user, "status" to status(it.status, "color", "name")) })
            "trip/status" -> ok("status" to data.statuses.map { status(it.id, "colour", "status") })
            "trip/wfa" -> ok("page" to 0, "trips" to trips(body).filter { it.approval == "waiting" }.map { row(it) })
            "trip/ongoing" -> ok("page" to 0, "trips" to trips(body).filter {
                it.phase == "ongoing" && body.get("status").asInt.let { status -> status == -1 || status == it.status }
            }.map { row(it) + ("status" to status(it.status, "colour", "status")) })
            "trip/end" -> ok("page" to 0, "trips" to trips(body).filter { it.phase == "ended" }.map { row(it) })
            "trip/details" -> trip(body.get("tripid").asInt).let { trip ->
                ok("trips" to mapOf(
                    "id" to trip.id, "user" to trip.user, "start" to reading(trip, trip.start), "end" to trip.end?.let { reading(trip, it) },
                    "leads" to trip.leads.map {
                        mapOf("location" to it.location, "comment" to it.comment, "time" to millis(trip.day, it.time), "coordinates" to it.coordinates)
                    }
                ))
            }
            "trip/approve", "trip/reject" -> trip(body.get("tripid").asInt).let { trip ->
                if (trip.approval != "waiting") return fail("Trip ${trip.id} is not waiting for approval")
                trip.approval = if (path == "trip/approve") "approved" else "rejected"
                trip.reason = body.get("reason")?.asString
                ok("id" to trip.id, "message" to "Trip ${trip.id} ${trip.approval}")
            }
            "kmapproval" -> ok("approvallist" to data.requests.filter { it.status == 0 }.map { request ->
                val trip = trip(request.trip)
                tripFields(trip) + mapOf(
                    "id" to request.id, "km" to request.km, "comment" to request.reason,
                    "mobile" to trip.user.mobile.toString(), "date" to millis(request.day, request.time)
                )
            })
            "kmapproval/approve", "kmapproval/reject" -> {
                val tripId = body.get("tripid").asInt
                val request = data.requests.find {
                    it.trip == tripId && it.status == 0 && millis(it.day, it.time) == body.get("date").asLong
                } ?: return fail("No pending request for trip $tripId")
                request.status = if (path == "kmapproval/approve") 1 else 2
                request.by = admin.name
                request.rejection = body.get("reason")?.asString
                ok("tripid" to tripId, "message" to "Extra distance " + if (request.status == 1) "approved" else "rejected")
            }
            "kmapproval/history/list" -> ok("approvallist" to data.trips.filter { trip ->
                data.requests.any { it.trip == trip.id && date(it.day) == body.get("date").asString }
            }.map { tripFields(it) + mapOf("id" to it.id, "mobile" to it.user.mobile, "date" to millis(it.day, it.time)) })
            "kmapproval/history/get" -> ok("approvallist" to data.requests.filter { it.trip == body.get("tripid").asInt }.map {
                mapOf(
                    "date" to millis(it.day, it.time), "km" to it.km, "reason" to it.rejection, "approvedBy" to it.by,
                    "status" to mapOf("id" to it.status, "name" to listOf("Pending", "Approved", "Rejected")[it.status],
                        "color" to listOf("#1E3A8A", "#16A34A", "#DC2626")[it.status])
                )
            })
            "branch/list" -> ok("branch" to data.states.flatMap { it.branches }.map {
                mapOf("id" to it.id, "name" to it.name, "isClosed" to isClosed(it), "closedtime" to if (isClosed(it)) it.until ?: 0 else 0)
            })
            "branch/update" -> {
                val id = body.get("id").asInt
                val isClosed = body.get("isClosed").asBoolean
                val until = body.get("timeupto").asLong
                val branches = data.states.flatMap { it.branches }.filter { id == -1 || it.id == id }
                branches.forEach {
                    it.closed = isClosed
                    it.until = if (until == -1L) null else until
                }
                val name = if (id == -1) "All branches" else branches.single().name
                ok("branch" to id, "message" to name + if (isClosed) " closed" else " opened")
            }
            else -> fail("Unknown request $path")
        }
    }

    private fun requestOtp(mobile: Long): Map<String, Any?> {
        if (data.admins.none { it.mobile == mobile }) return fail("$mobile is not registered with Portal Admin")
        val otp = "%04d".format(Random.nextInt(10000))
        otps[mobile] = otp
        val sms = "<#> Your Portal Admin OTP is $otp"
        println("SMS to $mobile: $sms")
        outbox.add(sms)
        return ok("message" to "OTP sent to $mobile")
    }

    private fun login(mobile: Long, otp: String?): Map<String, Any?> {
        if (otp == null || otps[mobile] != otp) return fail("Invalid OTP")
        otps.remove(mobile)
        val admin = data.admins.first { it.mobile == mobile }
        val token = UUID.randomUUID().toString()
        tokens[token] = admin
        return ok("message" to "Welcome ${admin.name}", "corporate" to mapOf("name" to admin.name, "apptoken" to token))
    }

    private fun ok(vararg fields: Pair<String, Any?>) = mapOf("responsestatus" to 200, "response" to "success", *fields)

    private fun fail(message: String) = mapOf("responsestatus" to 400, "response" to "failure", "message" to message)

    // The trips of a state, its branch (-1: all) and a day (dd-MM-yyyy; empty: all days)
    private fun trips(body: JsonObject) = data.trips.filter {
        it.state == body.get("state").asInt &&
            body.get("branch").asInt.let { branch -> branch == -1 || branch == it.branch } &&
            body.get("date").asString.let { date -> date.isEmpty() || date == date(it.day) }
    }

    private fun trip(id: Int) = data.trips.first { it.id == id }

    private fun branch(id: Int) = data.states.flatMap { it.branches }.first { it.id == id }

    private fun isClosed(branch: Branch) = branch.closed && (branch.until ?: Long.MAX_VALUE) > System.currentTimeMillis()

    private fun status(id: Int, colour: String, name: String) = data.statuses.first { it.id == id }.let {
        mapOf("id" to it.id, colour to it.colour, name to it.name)
    }

    private fun tripFields(trip: Trip) = mapOf(
        "tripid" to trip.id, "displayid" to trip.displayid, "user" to trip.user.name, "branch" to branch(trip.branch).name,
        "source" to trip.source, "destination" to trip.destination,
        "totalapproved" to (trip.km.toInt() + data.requests.filter { it.trip == trip.id && it.status == 1 }.sumOf { it.km.toInt() }).toString()
    )

    private fun row(trip: Trip) = mapOf(
        "id" to trip.id, "date" to millis(trip.day, trip.time), "km" to trip.km, "source" to trip.source,
        "destination" to trip.destination, "leads" to trip.leads.size, "user" to trip.user.name, "branch" to branch(trip.branch).name
    )

    private fun reading(trip: Trip, reading: Reading) =
        mapOf("date" to millis(trip.day, reading.time), "address" to reading.address, "photo" to "", "reading" to reading.reading)

    private fun day(day: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, day)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun date(day: Int) = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day(day).time)

    private fun millis(day: Int, time: String) = day(day).apply {
        set(Calendar.HOUR_OF_DAY, time.substringBefore(":").toInt())
        set(Calendar.MINUTE, time.substringAfter(":").toInt())
    }.timeInMillis
}
