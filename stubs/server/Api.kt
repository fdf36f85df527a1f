/*
 * Part of the event server replacement (see EventServer.kt): its in-memory state, seeded from the
 * data file, and the endpoints under /api/ that the app's ApiInterface callers use, in the JSON
 * shapes those callers parse. Ids in paths are event ids first ("events/{id}/...").
 */
package eventserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Every list is read once from the data file at construction; bookings, notes, answers, ratings
 * and prefs are mutable copies that requests change, so changes last only as long as this
 * instance.
 */
class Api(private val base: String, data: JsonObject) {
    private val events = data.list("events")
    private val visitors = data.list("visitors")
    private val exhibitors = data.list("exhibitors")
    private val delegates = data.list("delegates")
    private val programmes = data.list("programmes")
    private val bookings = data.list("bookings").toMutableList()
    private val notes = data.list("notes").toMutableList()
    private val answers = data.list("feedback_answers").toMutableList()
    /**
     * Keyed by (event id, visitor id); if the data file holds the same pair twice, associate keeps
     * the later entry's rating.
     */
    private val ratings = data.list("ratings").associate { (it.int("event_id")!! to it.int("visitor_id")!!) to it.int("rating")!! }.toMutableMap()
    /** (event, visitor) -> saved preference values per form id, and chosen product ids. */
    private val prefs = data.list("preferences").associate { p ->
        (p.int("event_id")!! to p.int("visitor_id")!!) to
            Pref(p.getAsJsonObject("fields").entrySet().associate { (k, v) -> k.toInt() to v.asJsonArray.map { it.asString } }, p.ints("products").toSet())
    }.toMutableMap()
    /**
     * A key from login is bound to one visitor and one event until verifyOtp succeeds with it.
     */
    private val logins = mutableMapOf<String, Pair<Int, Int>>() // key -> (visitor, event)
    /**
     * Holds only the newest code per login key, because each sendOtp overwrites it.
     */
    private val codes = mutableMapOf<String, String>() // key -> code not yet used
    /**
     * Bearer token to visitor id. Tokens are not tied to an event; route checks event registration
     * on each request.
     */
    private val tokens = mutableMapOf<String, Int>() // token -> visitor
    /**
     * Keyed by the generated file name that upload() looks up.
     */
    private val uploads = mutableMapOf<String, Upload>()
    /**
     * The last code sent, keyed by the lowercased login key, e-mail and delegate id, so any of the
     * three finds it.
     */
    val lastOtp = mutableMapOf<String, String>()
    private val random = SecureRandom()

    private class Pref(val fields: Map<Int, List<String>>, val products: Set<Int>)
    /**
     * Ctx.vid unwraps v, so only handlers of routes that are not open may read it; for open routes
     * v is null.
     */
    private class Ctx(val r: Request, val ev: JsonObject, val eid: Int, val args: List<String>, val v: JsonObject?) {
        val vid get() = v!!.int("visitor_id")!!
    }
    /**
     * pattern is matched segment by segment against the path after "events/{id}": "#" takes an
     * integer segment, "*" any segment, and the empty pattern takes no segment.
     */
    private class Route(val method: String, val pattern: String, val open: Boolean = false, val h: (Ctx) -> Any?)

    /**
     * A path that matches some pattern but no route with the request's method gets 405, not 404,
     * so each method of a path needs its own entry.
     */
    private val routes = listOf(
        Route("GET", "") { eventDetails(it) },
        Route("POST", "login", open = true) { login(it) },
        Route("POST", "send_otp", open = true) { sendOtp(it) },
        Route("POST", "verify_otp", open = true) { verifyOtp(it) },
        Route("GET", "visitorprefer") { getPrefs(it) },
        Route("POST", "visitorprefer") { savePrefs(it) },
        Route("GET", "myprofile") { visitorJson(it.v!!, it.eid) },
        Route("POST", "updateprofile") { updateProfile(it) },
        Route("GET", "myevents") { myEvents(it) },
        Route("GET", "badge") { badge(it.ev, it.v!!) },
        Route("POST", "signup_chat") { obj("message" to "Chat user ready", "data" to obj("firebase_token" to it.v!!.str("firebase_uuid"))) },
        Route("GET", "programmes") { c -> programmes.filter { it.int("event_id") == c.eid && (c.r.query["date"].isNullOrEmpty() || it.str("date") == c.r.query["date"]) }
            .sortedBy { it.str("date") + it.str("start") }.map { programmeJson(it) } },
        Route("GET", "programmes/#") { programmeDetails(it) },
        Route("GET", "visitors") { c -> page(c.r, eventVisitors(c.eid).filter { c.r.query["category"].isNullOrEmpty() || it.str("category") == c.r.query["category"] }.map { visitorJson(it, c.eid) }) },
        Route("GET", "visitors/#") { c -> visitorJson(eventVisitor(c.eid, c.args[0].toInt()), c.eid) },
        Route("GET", "delegates") { delegatesList(it) },
        Route("GET", "exhibitors") { c -> page(c.r, search(c, eventExhibitors(c.eid)).map { exhibitorJson(it, c) }) },
        Route("GET", "exhibitors/#") { c -> exhibitorJson(exhibitor(c, c.args[0]), c) },
        Route("GET", "aimatch") { aiMatches(it) },
        Route("GET", "b2bmeet") { b2bMeet(it) },
        Route("GET", "b2bbooking/#") { b2bBooking(it) },
        Route("GET", "b2bbookedslot/*") { bookedSlots(it) },
        Route("GET", "b2bbookeddetails") { b2bSummary(it) },
        Route("POST", "bookmeeting") { bookMeeting(it) },
        Route("GET", "notes/#") { getNote(it) },
        Route("POST", "notes") { saveNote(it) },
        Route("GET", "feedback") { getFeedback(it) },
        Route("POST", "feedback") { saveFeedback(it) }
    )

    /**
     * Steps run in a fixed order: path, method, token, event, registration. A request without a
     * token for an unknown event therefore gets 401 before 404.
     */
    fun route(r: Request): Reply {
        val p = r.path
        if (p.firstOrNull() != "events") fail(404, "Not found")
        if (p.size == 1) {
            if (r.method != "GET") fail(405, "Method not allowed")
            // The event list needs no token. It is sorted by the start date as text, which keeps
            // date order for the "yyyy-MM-dd HH:mm:ss" form that eventDays parses.
            return Reply.json(200, obj("data" to events.sortedBy { it.str("event_start_date") }.map { eventSwitching(it) }))
        }
        // For "events/3/programmes/12", rest is ["programmes", "12"].
        val rest = p.drop(2)
        val matching = routes.filter { matches(it.pattern, rest) }
        if (matching.isEmpty()) fail(404, "Not found")
        val rt = matching.find { it.method == r.method } ?: fail(405, "Method not allowed")
        // Open routes skip the token, so v stays null for them. A token found in tokens always
        // names a visitor id taken from visitors.
        val v = if (rt.open) null else (r.bearer?.let { tokens[it] } ?: fail(401, "Unauthenticated.")).let { id -> visitors.first { it.int("visitor_id") == id } }
        val ev = event(p[1])
        val eid = ev.int("event_id")!!
        // Only visitors carry the registration check; for open routes the login key itself is
        // bound to an event.
        if (v != null && eid !in v.ints("events")) fail(403, "You are not registered for this event")
        // Keeps the segments that sit under "#" or "*". "programmes/#" with rest ["programmes",
        // "12"] gives args ["12"]. Indices line up because matches required equal segment counts.
        val args = rest.filterIndexed { i, _ -> rt.pattern.split("/")[i].let { it == "#" || it == "*" } }
        // A handler that returns a Reply is sent as it is; any other value is wrapped as a 200
        // JSON reply.
        return rt.h(Ctx(r, ev, eid, args, v)).let { it as? Reply ?: Reply.json(200, json(it)) }
    }

    /**
     * Empty parts are dropped, so the pattern "" matches only an empty rest.
     */
    private fun matches(pattern: String, rest: List<String>): Boolean {
        val parts = pattern.split("/").filter { it.isNotEmpty() }
        return parts.size == rest.size && parts.indices.all { i ->
            when (parts[i]) { "#" -> rest[i].toIntOrNull() != null; "*" -> true; else -> parts[i] == rest[i] }
        }
    }

    fun upload(name: String): Reply? = uploads[name]?.let { Reply(200, it.contentType, it.bytes) }

    // ---------------------------------------------------------------- sign-in

    private fun findUser(user: String, eid: Int?) = visitors.find {
        (eid == null || eid in it.ints("events")) &&
            (it.str("visitor_email").equals(user, true) || it.str("delegate_id").equals(user, true))
    }

    /**
     * eid is the event in the path, so a visitor registered only for other events gets 404 here.
     */
    private fun login(c: Ctx): Any {
        val user = c.r.field("username")?.trim().takeUnless { it.isNullOrEmpty() } ?: invalid("username", "The username field is required.")
        val v = findUser(user, c.eid) ?: fail(404, "No registration found for this Email ID/Delegate ID")
        val key = hex(16)
        logins[key] = v.int("visitor_id")!! to c.eid
        return obj("message" to "Registration found", "data" to obj("key" to key))
    }

    /**
     * A key issued for another event is refused just as an unknown key is.
     */
    private fun loginOf(c: Ctx): Pair<Int, Int> {
        val key = c.r.field("key") ?: invalid("key", "The key field is required.")
        return logins[key]?.takeIf { it.second == c.eid } ?: fail(422, "Invalid or expired login key")
    }

    private fun sendOtp(c: Ctx): Any {
        val (vid, _) = loginOf(c)
        val v = visitors.first { it.int("visitor_id") == vid }
        // Six digits with leading zeros: a draw of 4217 becomes "004217".
        val code = String.format("%06d", random.nextInt(1_000_000))
        val key = c.r.field("key")!!
        codes[key] = code
        // The key, e-mail and delegate id may be null-checked here, but each one that exists is
        // stored lowercased.
        listOf(key, v.str("visitor_email"), v.str("delegate_id")).forEach { if (it != null) lastOtp[it.lowercase()] = code }
        println("[eventserver] OTP $code sent to ${v.str("visitor_email")} (event ${c.eid}, attempt ${c.r.field("attempt")}, key $key)")
        return obj("message" to "OTP sent to your registered Email ID")
    }

    /**
     * The code and the key are removed only on success. A wrong OTP keeps both, so the visitor can
     * retry or ask for a new code with the same key.
     */
    private fun verifyOtp(c: Ctx): Any {
        val (vid, _) = loginOf(c)
        val key = c.r.field("key")!!
        val otp = c.r.field("otp")?.trim() ?: invalid("otp", "The otp field is required.")
        // Also refuses before any sendOtp for this key, since codes then has no entry.
        if (codes[key] == null || codes[key] != otp) fail(422, "Invalid OTP")
        codes.remove(key); logins.remove(key)
        val token = hex(20)
        tokens[token] = vid
        return obj("message" to "Login successful", "data" to obj("visitor_token" to token, "visitor_info" to visitorJson(visitors.first { it.int("visitor_id") == vid }, c.eid)))
    }

    /**
     * Passes null as the event, so it matches a visitor of any event and issues a token without a
     * login key or OTP.
     */
    fun issueToken(user: String): String {
        val v = findUser(user.trim(), null) ?: throw IllegalArgumentException("No visitor $user")
        return hex(20).also { tokens[it] = v.int("visitor_id")!! }
    }

    /**
     * Each byte prints as two hex digits, so hex(16) gives 32 characters and hex(20) gives 40.
     */
    private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    // ---------------------------------------------------------------- event, people, programmes

    private fun eventSwitching(e: JsonObject) = obj(*listOf("event_id", "event_logo", "event_name", "event_start_date", "event_end_date", "event_unique").map { it to e.get(it) }.toTypedArray())

    /**
     * Works on a copy so the stored venue keeps no event id. A null venue gives null.
     */
    private fun venueJson(v: JsonObject?, eid: Int) = v?.deepCopy()?.with("venue_event_id" to eid)
    private fun venue(eid: Int, id: Int?) = events.first { it.int("event_id") == eid }.list("venues").find { it.int("venue_id") == id }

    /**
     * flag_preference is 1 once the visitor has saved preferences for this event through savePrefs
     * or the data file.
     */
    private fun eventDetails(c: Ctx) = eventSwitching(c.ev).with(
        "event_description" to c.ev.get("event_description"), "event_core_title" to c.ev.get("event_core_title"),
        "event_core_theme" to c.ev.get("event_core_theme"), "venues" to c.ev.list("venues").map { venueJson(it, c.eid) },
        "top_banners" to c.ev.get("top_banners"), "bottom_advertisements" to c.ev.get("bottom_advertisements"),
        "flag_preference" to if (prefs.containsKey(c.eid to c.vid)) 1 else 0
    )

    private fun eventVisitors(eid: Int) = visitors.filter { eid in it.ints("events") }
    private fun eventVisitor(eid: Int, id: Int?) = eventVisitors(eid).find { it.int("visitor_id") == id } ?: fail(404, "Visitor not found")
    private fun event(id: String) = events.find { it.int("event_id").toString() == id } ?: fail(404, "Event not found")

    /**
     * Each address gets a synthetic id of visitor id times ten plus its 1-based position: visitor
     * 7's first address is 71. From ten addresses on, ids overlap the next visitor's.
     */
    private fun visitorJson(v: JsonObject, eid: Int) = obj(
        *listOf("visitor_id", "visitor_name", "visitor_email", "visitor_phone", "visitor_country", "visitor_photo", "visitor_phone_status", "visitor_email_status")
            .map { it to v.get(it) }.toTypedArray(),
        "address" to v.list("address").mapIndexed { i, a ->
            a.deepCopy().with("address_id" to v.int("visitor_id")!! * 10 + i + 1, "visitor_id" to v.int("visitor_id"), "event_id" to eid)
        })

    /**
     * event_visitor_id is event id times 1000 plus visitor id: event 3, visitor 42 gives 3042.
     */
    private fun myEvents(c: Ctx) = events.filter { it.int("event_id") in c.v!!.ints("events") }
        .map { obj("event_visitor_id" to it.int("event_id")!! * 1000 + c.vid, "events" to eventSwitching(it)) }

    /**
     * delegate_event_id is sent as text. The programme list is built only when asked for, by
     * scanning every programme's sub-sessions for this delegate among the speakers.
     */
    private fun delegateJson(d: JsonObject, withProgrammes: Boolean): JsonObject = d.without("event_id", "category").with(
        "delegate_event_id" to d.int("event_id").toString(), "thumbnail" to d.get("delegate_photo"),
        "programmes" to if (withProgrammes) programmes.flatMap { p -> p.list("sub").filter { d.int("delegate_id") in it.ints("speakers") }.map { subJson(it, p) } } else null
    )

    private fun delegatesList(c: Ctx): Any {
        val list = delegates.filter { it.int("event_id") == c.eid }
        // With an id query, one delegate with programmes comes back instead of a page.
        c.r.query["id"]?.let { id ->
            return delegateJson(list.find { it.int("delegate_id").toString() == id } ?: fail(404, "Delegate not found"), true)
        }
        val cat = c.r.query["category"]
        return page(c.r, list.filter { cat.isNullOrEmpty() || it.str("category") == cat }.map { delegateJson(it, false) })
    }

    /**
     * Date "D" and "09:30" give "DT09:30:00.000Z": the stored local time is labelled UTC as it
     * stands.
     */
    private fun time(date: String?, hm: String?) = "${date}T$hm:00.000Z"

    /**
     * subs false yields an empty sub_programmes array; subJson uses it to start from the parent's
     * fields.
     */
    private fun programmeJson(p: JsonObject, subs: Boolean = true): JsonObject = obj(
        "program_schedule_id" to p.int("id"), "program_schedule_title" to p.get("title"), "program_schedule_description" to p.get("description"),
        "program_schedule_date" to p.str("date"), "program_schedule_start" to time(p.str("date"), p.str("start")),
        "program_schedule_end" to time(p.str("date"), p.str("end")), "program_schedule_type" to p.int("type"),
        "program_schedule_event_id" to p.int("event_id"), "program_schedule_parent_id" to null,
        "program_schedule_order" to p.str("start"), "program_schedule_venue_id" to p.int("venue_id"),
        "sub_programmes" to if (subs) p.list("sub").map { subJson(it, p) } else JsonArray(), "speakers_list" to JsonArray(),
        "venue" to venueJson(venue(p.int("event_id")!!, p.int("venue_id")), p.int("event_id")!!)
    )

    /**
     * A sub-session keeps the parent's date, event and venue, takes its own id, title and times,
     * and gets type 10 and the parent's id.
     */
    private fun subJson(s: JsonObject, p: JsonObject): JsonObject = programmeJson(p, false).with(
        "program_schedule_id" to s.int("id"), "program_schedule_title" to s.get("title"), "program_schedule_description" to s.get("description"),
        "program_schedule_start" to time(p.str("date"), s.str("start")), "program_schedule_end" to time(p.str("date"), s.str("end")),
        "program_schedule_type" to 10, "program_schedule_parent_id" to p.int("id"), "program_schedule_order" to s.str("start"),
        "speakers_list" to s.ints("speakers").mapNotNull { id -> delegates.find { it.int("delegate_id") == id } }.map { delegateJson(it, false) }
    )

    /**
     * Top-level programmes and their sub-sessions share one id space here: the first programme, in
     * data order, that matches as parent or child wins.
     */
    private fun programmeDetails(c: Ctx): Any {
        val id = c.args[0].toInt()
        programmes.filter { it.int("event_id") == c.eid }.forEach { p ->
            if (p.int("id") == id) return programmeJson(p)
            p.list("sub").find { it.int("id") == id }?.let { return subJson(it, p) }
        }
        fail(404, "Programme not found")
    }

    /**
     * Pages are 1-based and hold five items. For 12 items, last is 3 and page 2 gives items 6 to
     * 10. An empty list still reports last 1. A page below 1 counts as 1, and one past the end
     * gives empty data.
     */
    private fun page(r: Request, items: List<Any>, size: Int = 5): JsonObject {
        val last = maxOf(1, (items.size + size - 1) / size)
        val page = maxOf(1, r.query["page"]?.toIntOrNull() ?: 1)
        return obj("current_page" to page, "data" to items.drop((page - 1) * size).take(size), "last_page" to last, "per_page" to size, "total" to items.size)
    }

    // ---------------------------------------------------------------- exhibitors and matching

    private fun eventExhibitors(eid: Int) = exhibitors.filter { it.int("event_id") == eid }

    private fun exhibitor(c: Ctx, id: String) = eventExhibitors(c.eid).find { it.int("exhibitor_id").toString() == id } ?: fail(404, "Exhibitor not found")

    /**
     * A blank or missing search keeps all, else a case-insensitive substring match on
     * company_name.
     */
    private fun search(c: Ctx, list: List<JsonObject>): List<JsonObject> {
        val q = c.r.query["search"]?.trim().orEmpty()
        return list.filter { q.isEmpty() || it.str("company_name").orEmpty().contains(q, ignoreCase = true) }
    }

    private fun products(eid: Int) = events.first { it.int("event_id") == eid }.list("product_category")
    private fun forms(eid: Int) = events.first { it.int("event_id") == eid }.list("forms")
    private fun formJson(f: JsonObject, pref: JsonObject? = null) = f.deepCopy().with(
        "form_options" to f.list("form_options").map { it.deepCopy().with("exhibitor_form_id" to f.int("exhibitor_form_id")) },
        "visitor_preference" to pref)

    /** Exhibitor shape of the list screens: everything Serializable, so the app can pass it in an Intent. */
    private fun exhibitorJson(x: JsonObject, c: Ctx): JsonObject {
        // Products the visitor chose get the visitor's id in visitor_id, others null. The app
        // reads that as the chosen mark.
        val chosen = prefs[c.eid to c.vid]?.products.orEmpty()
        val prods = products(c.eid).filter { it.int("product_index_id") in x.ints("products") }
            .map { it.deepCopy().with("visitor_id" to if (it.int("product_index_id") in chosen) c.vid else null) }
        // Form values are removed here; b2bMeet adds them back for its screen.
        return x.without("products", "event_id", "exhibitor_form_values").with(
            "product_index" to prods, "product_index_value" to prods.map { obj("product_index" to it) },
            "matches" to fraction(score(c, x)))
    }

    /** Share of the visitor's saved criteria that the exhibitor meets: each chosen multi-select field
     * (any chosen option among the exhibitor's values), each number field (exhibitor's value at least
     * the visitor's), and the products (any in common). */
    private fun score(c: Ctx, x: JsonObject): Double {
        // Without saved preferences every exhibitor scores 0, so aiMatches then returns an empty
        // page.
        val pref = prefs[c.eid to c.vid] ?: return 0.0
        val values = x.list("exhibitor_form_values")
        var total = 0
        var hit = 0
        // Example: options chosen for field 3, "10" for number field 5, product 4; exhibitor has a
        // chosen option for 3, "8" for 5 and products [4, 9]. Total 3, hits 2, so 0.67.
        for ((fid, chosen) in pref.fields) {
            // Preference fields whose form is no longer in the event are skipped and add nothing
            // to the total.
            val form = forms(c.eid).find { it.int("exhibitor_form_id") == fid } ?: continue
            val own = values.filter { it.int("exhibitor_form_id") == fid }.mapNotNull { it.str("exhibitor_value") }
            if (form.int("field_type") == 50) {
                // A number field counts only when its saved value parses; savePrefs stores one
                // value for it.
                val min = chosen.firstOrNull()?.toDoubleOrNull() ?: continue
                total++
                if (own.any { (it.toDoubleOrNull() ?: -1.0) >= min }) hit++
            } else if (chosen.isNotEmpty()) {
                total++
                if (own.any { it in chosen }) hit++
            }
        }
        if (pref.products.isNotEmpty()) {
            total++
            if (x.ints("products").any { it in pref.products }) hit++
        }
        return if (total == 0) 0.0 else hit.toDouble() / total
    }

    /**
     * Rounds half up to two places, then drops trailing zeros: 2/3 gives "0.67", 0.5 gives "0.5",
     * 1.0 gives "1".
     */
    private fun fraction(d: Double) = BigDecimal(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /**
     * Only exhibitors with a score above zero, highest first, ties by company name ascending.
     */
    private fun aiMatches(c: Ctx) = page(c.r, eventExhibitors(c.eid).map { it to score(c, it) }.filter { it.second > 0 }
        .sortedWith(compareByDescending<Pair<JsonObject, Double>> { it.second }.thenBy { it.first.str("company_name") })
        .map { exhibitorJson(it.first, c) })

    /** order 10 is the up arrow (ascending) here, 20 descending; sort "match" (default) or "company". */
    private fun b2bMeet(c: Ctx): JsonObject {
        // sign flips the whole comparison, so "20" puts the highest score first.
        val sign = if (c.r.query["order"] == "20") -1 else 1
        val byCompany = compareBy<JsonObject> { it.str("company_name").orEmpty().lowercase() }
        val cmp = if (c.r.query["sort"] == "company") Comparator { a, b -> sign * byCompany.compare(a, b) }
        else compareBy<JsonObject> { sign * score(c, it) }.then(byCompany)
        val forms = forms(c.eid).map { formJson(it) }
        // Each exhibitor carries the visitor's latest booking with it (highest book_meeting_id) or
        // null.
        return page(c.r, search(c, eventExhibitors(c.eid)).sortedWith(cmp).map { x ->
            exhibitorJson(x, c).with("exhibitor_form_event" to forms, "exhibitor_form_values" to x.get("exhibitor_form_values"),
                "exhibitor_book_meetings" to bookings.filter { it.int("visitor_id") == c.vid && it.int("exhibitor_id") == x.int("exhibitor_id") }
                    .maxByOrNull { it.int("book_meeting_id")!! }?.let { bookingJson(it) })
        })
    }

    /**
     * Only field types 20 and 50 make up the preference form, the same set savePrefs accepts.
     */
    private fun getPrefs(c: Ctx): Any {
        val pref = prefs[c.eid to c.vid]
        val form = forms(c.eid).filter { it.int("field_type") == 20 || it.int("field_type") == 50 }.map { f ->
            val fid = f.int("exhibitor_form_id")!!
            // Synthetic id: event 2, visitor 5, form 7 gives 205007.
            val prefId = c.eid * 100000 + c.vid * 1000 + fid
            formJson(f, pref?.fields?.get(fid)?.let { vals ->
                if (f.int("field_type") == 50) obj("visitor_preference_id" to prefId, "visitor_preference_value" to vals.firstOrNull(), "prefer_options" to JsonArray())
                else obj("visitor_preference_id" to prefId, "visitor_preference_value" to null,
                    "prefer_options" to vals.map { obj("visitor_preference_id" to prefId, "visitor_prefer_option_value" to it.toInt()) })
            })
        }
        // Same chosen mark as in exhibitorJson: visitor_id set only for the visitor's own
        // products.
        val cats = products(c.eid).map { it.deepCopy().with("visitor_id" to if (pref != null && it.int("product_index_id") in pref.products) c.vid else null) }
        return obj("form" to form, "product_category" to cats)
    }

    /**
     * Everything is checked before the single store at the end, so any invalid field leaves the
     * old preferences unchanged. A save replaces them all: fields and products not sent are
     * dropped.
     */
    private fun savePrefs(c: Ctx): Any {
        val forms = forms(c.eid).filter { it.int("field_type") == 20 || it.int("field_type") == 50 }
        val fields = mutableMapOf<Int, List<String>>()
        var products = emptySet<Int>()
        for ((name, values) in c.r.form) {
            // Without a pdtarray[] entry the products become empty.
            if (name == "pdtarray[]") {
                val known = products(c.eid).map { it.int("product_index_id") }
                products = values.map { v -> v.toIntOrNull()?.takeIf { it in known } ?: invalid("pdtarray", "The selected product $v is invalid.") }.toSet()
                continue
            }
            // Accepts "formarray[E][F]" and "formarray[E][F][]", where E is the event id and F the
            // form id.
            val m = Regex("formarray\\[(\\d+)]\\[(\\d+)](\\[])?").matchEntire(name) ?: invalid(name, "The field $name is not part of the preference form.")
            val key = "formarray.${m.groupValues[1]}.${m.groupValues[2]}"
            val form = forms.find { it.int("exhibitor_form_id") == m.groupValues[2].toInt() }
            if (m.groupValues[1].toInt() != c.eid || form == null) invalid(key, "The selected field is invalid.")
            if (form.int("field_type") == 50) {
                // A number field keeps only its last value; a blank one is left unset, so a
                // required number field then fails below.
                val v = values.last().trim()
                if (v.isNotEmpty() && v.toDoubleOrNull() == null) invalid(key, "The ${form.str("field_name")} must be a number.")
                if (v.isNotEmpty()) fields[m.groupValues[2].toInt()] = listOf(v)
            } else {
                val ids = form.list("form_options").map { it.int("form_option_id").toString() }
                values.forEach { if (it !in ids) invalid(key, "The selected ${form.str("field_name")} is invalid.") }
                // Option ids must belong to the field; repeats are kept once.
                fields[m.groupValues[2].toInt()] = values.distinct()
            }
        }
        // field_required 10 marks a required field; an empty option list counts as missing.
        forms.filter { it.int("field_required") == 10 && fields[it.int("exhibitor_form_id")].isNullOrEmpty() }.forEach {
            invalid("formarray.${c.eid}.${it.int("exhibitor_form_id")}", "The ${it.str("field_name")} field is required.")
        }
        prefs[c.eid to c.vid] = Pref(fields, products)
        return obj("message" to "Preferences updated successfully")
    }

    // ---------------------------------------------------------------- B2B meetings

    private fun bookingJson(b: JsonObject) = b.deepCopy().with("venue_id" to b.int("venue_id").toString(), "attachment" to null)

    /**
     * Start 10:00, end 12:00, duration 30 gives 10:00, 10:30, 11:00, 11:30. The takeIf ends the
     * sequence if adding a step would wrap past midnight.
     */
    private fun slots(ev: JsonObject): List<String> {
        val b2b = ev.getAsJsonObject("b2b") ?: return emptyList()
        val start = b2b.str("start_time") ?: return emptyList()
        val end = LocalTime.parse(b2b.str("end_time") ?: return emptyList())
        val step = b2b.str("duration")?.toLongOrNull()?.takeIf { it > 0 } ?: return emptyList()
        return generateSequence(LocalTime.parse(start)) { it.plusMinutes(step).takeIf { n -> n > it } }.takeWhile { it < end }.map { it.toString() }.toList()
    }

    /**
     * Both ends inclusive; only the date part of each "yyyy-MM-dd HH:mm:ss" value counts.
     */
    private fun eventDays(ev: JsonObject): List<String> {
        val f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val start = LocalDateTime.parse(ev.str("event_start_date"), f).toLocalDate()
        val end = LocalDateTime.parse(ev.str("event_end_date"), f).toLocalDate()
        return generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.map { it.toString() }.toList()
    }

    private fun b2bBooking(c: Ctx): Any {
        val x = exhibitor(c, c.args[0])
        val b2b = c.ev.getAsJsonObject("b2b") ?: JsonObject()
        return obj("event_start_date" to c.ev.get("event_start_date"), "event_end_date" to c.ev.get("event_end_date"),
            "start_time" to b2b.get("start_time"), "end_time" to b2b.get("end_time"), "duration" to b2b.get("duration"),
            "exhibitor_badge" to x.get("exhibitor_badge"), "venue" to c.ev.list("venues").map { venueJson(it, c.eid) })
    }

    /** The signed-in visitor's meetings on that date (the slot grid is the visitor's own day). */
    private fun bookedSlots(c: Ctx): Any {
        // Normalises the path segment through LocalDate, so it compares equal to stored
        // booking_date text.
        val date = runCatching { LocalDate.parse(c.args[0]).toString() }.getOrNull() ?: fail(422, "The date must be yyyy-MM-dd.")
        // Includes bookings of every meeting_status.
        return bookings.filter { it.int("event_id") == c.eid && it.int("visitor_id") == c.vid && it.str("booking_date") == date }.map { bookingJson(it) }
    }

    /** order 20 is the up arrow (ascending) here, 10 descending; sort "time" (default), "company" or "status". */
    private fun b2bSummary(c: Ctx): JsonObject {
        // Joins date and time as text; this orders correctly while both keep fixed-width forms.
        val byTime = compareBy<JsonObject> { it.str("booking_date") + " " + it.str("booking_time") }
        val cmp = when (c.r.query["sort"]) {
            "company" -> compareBy<JsonObject> { company(it).lowercase() }.then(byTime)
            "status" -> compareBy<JsonObject> { it.int("meeting_status") }.then(byTime)
            else -> byTime
        }
        // The default order is ascending; only "10" reverses, the opposite of b2bMeet.
        val list = bookings.filter { it.int("event_id") == c.eid && it.int("visitor_id") == c.vid }
            .sortedWith(if (c.r.query["order"] == "10") cmp.reversed() else cmp)
        return page(c.r, list.map { b ->
            val x = exhibitors.first { it.int("exhibitor_id") == b.int("exhibitor_id") }
            bookingJson(b).with(
                "exhibitors" to obj("exhibitor_id" to x.int("exhibitor_id"), "company_name" to x.str("company_name"), "booth_no" to x.str("booth_no"), "company_logo" to x.get("company_logo")),
                "exhibitors_badge" to x.list("exhibitor_badge").find { it.int("exhibitor_badge_id") == b.int("exhibitor_badge_id") },
                "venue" to venueJson(venue(c.eid, b.int("venue_id")), c.eid))
        })
    }

    private fun company(b: JsonObject) = exhibitors.first { it.int("exhibitor_id") == b.int("exhibitor_id") }.str("company_name").orEmpty()

    /**
     * Checks run in order, so the first invalid field decides the error: exhibitor, team member,
     * date, open slots, slot, venue, then clashes.
     */
    private fun bookMeeting(c: Ctx): Any {
        val f = c.r
        val x = eventExhibitors(c.eid).find { it.int("exhibitor_id").toString() == f.field("exhibitorid") } ?: invalid("exhibitorid", "The selected exhibitor is invalid.")
        val badge = x.list("exhibitor_badge").find { it.int("exhibitor_badge_id").toString() == f.field("team") } ?: invalid("team", "The selected person is invalid.")
        // The date must be one of eventDays' inclusive days, in the same yyyy-MM-dd text.
        val date = f.field("bookingdate")?.takeIf { it in eventDays(c.ev) } ?: invalid("bookingdate", "The booking date must be a day of the event.")
        val slots = slots(c.ev)
        if (slots.isEmpty()) fail(422, "B2B meetings are not open for this event")
        val time = f.field("timeslot")?.takeIf { it in slots } ?: invalid("timeslot", "The selected time slot is invalid.")
        val venueId = f.field("venue")?.toIntOrNull() ?: invalid("venue", "The venue field is required.")
        val others = f.field("venue_others")?.trim()
        // Venue 0 means a venue typed in venue_others, which must then be non-blank; other ids
        // must be venues of the event.
        if (venueId == 0 && others.isNullOrEmpty()) invalid("venue_others", "Please enter a venue name.")
        if (venueId != 0 && venue(c.eid, venueId) == null) invalid("venue", "The selected venue is invalid.")
        // Bookings with meeting_status 5 do not hold a slot; all others do, for the visitor and
        // the chosen team member alike.
        val taken = bookings.filter { it.int("event_id") == c.eid && it.str("booking_date") == date && it.str("booking_time") == time && it.int("meeting_status") != 5 }
        if (taken.any { it.int("visitor_id") == c.vid }) fail(409, "You already have a meeting at $time on $date")
        if (taken.any { it.int("exhibitor_badge_id") == badge.int("exhibitor_badge_id") }) fail(409, "${badge.str("name")} is not available at $time on $date")
        // Ids are one above the highest so far, starting at 1 for no bookings. New requests get
        // status 10.
        val b = obj("book_meeting_id" to (bookings.maxOfOrNull { it.int("book_meeting_id")!! } ?: 0) + 1, "visitor_id" to c.vid, "event_id" to c.eid,
            "exhibitor_id" to x.int("exhibitor_id"), "exhibitor_badge_id" to badge.int("exhibitor_badge_id"), "booking_date" to date, "booking_time" to time,
            "venue_id" to venueId, "venue_others" to if (venueId == 0) others else null, "comments" to f.field("comments"), "meeting_status" to 10)
        bookings.add(b)
        return obj("message" to "Meeting request sent to ${badge.str("name")}", "data" to bookingJson(b))
    }

    // ---------------------------------------------------------------- notes, feedback, profile

    private fun noteTarget(c: Ctx, type: Int?, id: Int?) {
        // user_type 10 is a visitor, 20 an exhibitor and 30 a delegate of the event. Null or any
        // other type is rejected, which lets callers use type!! afterwards.
        val found = when (type) {
            10 -> eventVisitors(c.eid).any { it.int("visitor_id") == id }
            20 -> eventExhibitors(c.eid).any { it.int("exhibitor_id") == id }
            30 -> delegates.any { it.int("event_id") == c.eid && it.int("delegate_id") == id }
            else -> invalid("user_type", "The selected user type is invalid.")
        }
        if (!found) fail(404, "Nothing to note: not found")
    }

    /**
     * At most one note per event, visitor, target type and target id; saveNote reuses it.
     */
    private fun findNote(c: Ctx, type: Int, id: Int) = notes.find {
        it.int("event_id") == c.eid && it.int("visitor_id") == c.vid && it.int("user_type") == type && it.int("commentable_id") == id
    }

    private fun getNote(c: Ctx): Any {
        val type = c.r.query["user_type"]?.toIntOrNull()
        val id = c.args[0].toInt()
        noteTarget(c, type, id)
        // No stored note yet gives the same shape with a null title.
        return findNote(c, type!!, id) ?: obj("title" to null, "user_type" to type, "commentable_id" to id)
    }

    /**
     * The target is checked before the title, so an unknown target reports 404 even when the title
     * is missing.
     */
    private fun saveNote(c: Ctx): Any {
        val type = c.r.field("user_type")?.toIntOrNull()
        val id = c.r.field("commentable_id")?.toIntOrNull() ?: invalid("commentable_id", "The commentable id field is required.")
        noteTarget(c, type, id)
        val title = c.r.field("title") ?: invalid("title", "The title field is required.")
        (findNote(c, type!!, id) ?: obj("event_id" to c.eid, "visitor_id" to c.vid, "user_type" to type, "commentable_id" to id).also { notes.add(it) })
            .with("title" to title)
        return obj("message" to "Note saved successfully")
    }

    private fun getFeedback(c: Ctx): Any {
        // feedback_value_id is visitor id times 1000 plus question id: visitor 42, question 7
        // gives 42007.
        val feedback = c.ev.list("feedback").sortedBy { it.int("feedback_order") }.map { q ->
            q.deepCopy().with("feedback_parent" to null,
                "feedback_options" to q.list("feedback_options").map { it.deepCopy().with("feedback_id" to q.int("feedback_id")) },
                "feedback_values" to answers.find { it.int("event_id") == c.eid && it.int("visitor_id") == c.vid && it.int("feedback_id") == q.int("feedback_id") }
                    ?.let { it.deepCopy().with("feedback_value_id" to c.vid * 1000 + q.int("feedback_id")!!) })
        }
        // The rating is null until the visitor saves feedback or the data file holds one.
        return obj("feedback" to feedback,
            "event_visitors" to obj("event_visitor_id" to c.eid * 1000 + c.vid, "event_visitor_rating" to ratings[c.eid to c.vid]))
    }

    /**
     * Everything is validated before the first change, so a rejected request stores neither
     * answers nor rating.
     */
    private fun saveFeedback(c: Ctx): Any {
        val items = runCatching { JsonParser.parseString(c.r.field("data")).asJsonArray.map { it.asJsonObject } }.getOrNull()
            ?: invalid("data", "The data must be a JSON array of answers.")
        val rating = c.r.field("event_visitor_rating")?.toIntOrNull()?.takeIf { it in 0..5 } ?: invalid("event_visitor_rating", "The rating must be between 0 and 5.")
        val questions = c.ev.list("feedback")
        val given = items.map { a ->
            val q = questions.find { it.int("feedback_id") == a.int("feedback_id") } ?: invalid("data", "Unknown question ${a.get("feedback_id")}.")
            // Option -1 is read as no option.
            val option = a.int("feedback_option_id")?.takeIf { it != -1 }
            if (option != null && q.list("feedback_options").none { it.int("feedback_option_id") == option }) invalid("data", "Invalid option for \"${q.str("feedback_name")}\".")
            obj("event_id" to c.eid, "visitor_id" to c.vid, "feedback_id" to q.int("feedback_id"), "feedback_option_id" to option, "remarks" to a.str("remarks"))
        }
        // feedback_required 10 marks a required question. Type 20 needs an option, others
        // non-blank remarks. An answer not in this request may be met by one stored earlier.
        questions.filter { q -> q.int("feedback_required") == 10 }.forEach { q ->
            val a = given.find { it.int("feedback_id") == q.int("feedback_id") }
                ?: answers.find { it.int("event_id") == c.eid && it.int("visitor_id") == c.vid && it.int("feedback_id") == q.int("feedback_id") }
            val ok = if (q.int("feedback_type") == 20) a?.int("feedback_option_id") != null else !a?.str("remarks").isNullOrBlank()
            if (!ok) invalid("data", "\"${q.str("feedback_name")}\" is required.")
        }
        // Replaces the visitor's earlier answer to each question sent; questions left out keep
        // their old answers.
        given.forEach { a ->
            answers.removeIf { it.int("event_id") == c.eid && it.int("visitor_id") == c.vid && it.int("feedback_id") == a.int("feedback_id") }
            answers.add(a)
        }
        ratings[c.eid to c.vid] = rating
        return obj("message" to "Thank you for your feedback")
    }

    private fun updateProfile(c: Ctx): Any {
        // A missing or empty file is rejected.
        val file = c.r.files["visitor_photo"]?.takeIf { it.bytes.isNotEmpty() } ?: invalid("visitor_photo", "The visitor photo field is required.")
        val ext = file.filename.substringAfterLast('.', "").lowercase()
        if (!file.contentType.startsWith("image/") && ext !in listOf("jpg", "jpeg", "png")) invalid("visitor_photo", "The visitor photo must be an image.")
        // The number is uploads.size + 1, so names go visitor-42-1.jpg, then visitor-42-2.png,
        // across all visitors. With no extension the name ends in .jpg.
        val name = "visitor-${c.vid}-${uploads.size + 1}.${ext.ifEmpty { "jpg" }}"
        // Only a png extension gives image/png; every other accepted file is served as image/jpeg.
        uploads[name] = Upload(file.filename, if (ext == "png") "image/png" else "image/jpeg", file.bytes)
        c.v!!.with("visitor_photo" to "$base/uploads/$name")
        return obj("message" to "Profile photo updated successfully")
    }

    private fun badge(ev: JsonObject, v: JsonObject): Reply {
        val a = v.list("address").firstOrNull()
        // The dates are cut to their first ten characters, the yyyy-MM-dd part.
        val lines = listOf(14 to ev.str("event_name").orEmpty(), 12 to "${ev.str("event_start_date")?.take(10)} to ${ev.str("event_end_date")?.take(10)}",
            26 to "VISITOR", 20 to v.str("visitor_name").orEmpty(), 12 to listOfNotNull(a?.str("designation"), a?.str("company_name")).joinToString(", "),
            12 to v.str("visitor_email").orEmpty(), 16 to "ID ${v.str("delegate_id")}")
        // Content-Disposition makes the reply a download named from event and visitor ids.
        return Reply(200, "application/pdf", Media.pdf(lines), mapOf("Content-Disposition" to "attachment; filename=\"badge-${ev.int("event_id")}-${v.int("visitor_id")}.pdf\""))
    }

    // ---------------------------------------------------------------- pages a browser view opens, without a token

    /** "admin/transactions/events/{event}/visitors/{visitor}/pdf" (the badge) and "{event_unique}/visitor" (registration). */
    fun webPage(p: List<String>): Reply? = when {
        // Matches the badge link of seven segments; the visitor must be registered for that event
        // or the reply is 404.
        p.size == 7 && p.take(3) == listOf("admin", "transactions", "events") && p[4] == "visitors" && p[6] == "pdf" -> {
            val ev = event(p[3])
            badge(ev, eventVisitor(ev.int("event_id")!!, p[5].toIntOrNull()))
        }
        p.size == 2 && p[1] == "visitor" -> {
            val ev = events.find { it.str("event_unique") == p[0] } ?: fail(404, "Event not found")
            // Escapes & before < and >, so the entities written for those are not escaped a second
            // time.
            val h = { k: String -> ev.str(k).orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") }
            val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${h("event_name")}: visitor registration</title></head>" +
                "<body><h1>${h("event_name")}</h1><p>${h("event_start_date").take(10)} to ${h("event_end_date").take(10)}</p><h2>Visitor registration</h2></body></html>"
            Reply(200, "text/html; charset=utf-8", html.toByteArray(Charsets.UTF_8))
        }
        else -> null
    }
}
