/*
 * Pins the JSON mapping of the event models with a Moshi built from the app's ZonedDateTime
 * adapter, a GeoJSON adapter factory and an RFC 3339 Date adapter. Each test reads API-shaped JSON
 * and checks chosen fields and the exact errors for bad input. It also checks that writing and
 * reading again gives an equal object. PARTICIPANT is a full finished participant that
 * ParticipantTest also parses.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import data.moshi.GeoJsonAdapterFactory
import geojson.FeatureCollection
import geojson.LineString
import geojson.Point
import geojson.Position
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.util.Date
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.UserToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonAdaptersTest {
    /**
     * The Date adapter is made null-safe, so a JSON null gives a null Date instead of an error.
     */
    private val moshi = Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .add(GeoJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()

    @Test
    fun participantReadsAndWritesTheApiKeys() {
        val adapter = moshi.adapter(Participant::class.java)
        val participant = adapter.fromJson(PARTICIPANT)!!

        assertEquals("Anna", participant.first_name)
        // Start 08:00 at +02:00 is 06:00 UTC; compared in UTC because ZonedDateTime equality also
        // compares the zone.
        assertEquals(ZonedDateTime.of(2024, 5, 1, 6, 0, 0, 0, ZoneOffset.UTC), participant.start.withZoneSameInstant(ZoneOffset.UTC))
        assertEquals(Gender.FEMALE, participant.gender)
        assertEquals(ParticipantState.FINISHED, participant.state)
        assertEquals(3, participant.positions.genderPosition)
        assertEquals(ParticipantEvent(1, "City Marathon"), participant.event)
        assertEquals(RaceState.AFTER, participant.race!!.state)
        assertEquals(listOf(Split(0.5)), participant.splits)
        // Reading back what was written must give an equal participant, so each field is written
        // under the key it is read from.
        assertEquals(participant, adapter.fromJson(adapter.toJson(participant)))
    }

    @Test
    fun missingOrNullRequiredValuesFail() {
        val participants = moshi.adapter(Participant::class.java)
        val missing = assertThrows(JsonDataException::class.java) { participants.fromJson(PARTICIPANT.replace("\"first_name\":\"Anna\",", "")) }
        // The message names the JSON key and the path, where $ is the root object.
        assertEquals("Required value 'first_name' missing at $", missing.message)

        val overlays = moshi.adapter(SelfieOverlay::class.java)
        val nullName = assertThrows(JsonDataException::class.java) { overlays.fromJson("""{"id":1,"name":null,"image_url":"u"}""") }
        assertEquals("Non-null value 'name' was null at $.name", nullName.message)

        val tokens = moshi.adapter(UserToken::class.java)
        // A null second in api_token is accepted; only the missing user fails.
        val noUser = assertThrows(JsonDataException::class.java) { tokens.fromJson("""{"api_token":{"first":"t","second":null}}""") }
        assertEquals("Required value 'user' missing at $", noUser.message)

        // A state name that isn't an enum constant is rejected rather than mapped to a default.
        assertThrows(JsonDataException::class.java) { participants.fromJson(PARTICIPANT.replace("\"FINISHED\"", "\"RUNNING\"")) }
    }

    @Test
    fun rankingPageReadsMetaPaginationAndDefaultsItems() {
        val adapter = moshi.adapter(RankingPagedCollection::class.java)
        // pagination and ranking_meta are nested objects; linked_participant reuses the full
        // participant fixture.
        val page = adapter.fromJson(
            """{"pagination":{"total":40,"links":{"next":"http://h/rankings?page=2","previous":null}},
               "ranking_meta":{"linked_participant":$PARTICIPANT,"linked_participant_link":"http://h/rankings?page=4"},
               "items":[$PARTICIPANT]}"""
        )!!
        assertEquals(40, page.pagination!!.total)
        assertEquals("http://h/rankings?page=2", page.pagination!!.links!!.next)
        assertEquals(7L, page.rankingMeta.linkedParticipant!!.id)
        assertEquals("http://h/rankings?page=4", page.rankingMeta.linkedParticipantLink)
        assertEquals(1, page.items.size)
        assertEquals(page, adapter.fromJson(adapter.toJson(page)))

        // With only ranking_meta present, pagination becomes null and items an empty list, while
        // ranking_meta itself is required.
        val empty = adapter.fromJson("""{"ranking_meta":{}}""")!!
        assertNull(empty.pagination)
        assertEquals(emptyList<Participant>(), empty.items)
        val noMeta = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"items":[]}""") }
        assertEquals("Required value 'ranking_meta' missing at $", noMeta.message)

        val ranking = moshi.adapter(Ranking::class.java).fromJson("""{"id":2,"name":"Overall","race_id":3}""")!!
        // An absent filterable defaults to false.
        assertEquals(Ranking(2, "Overall", 3, filterable = false), ranking)
    }

    @Test
    fun selfieOverlayAndItsTypeUseTheApiNames() {
        val adapter = moshi.adapter(SelfieOverlay::class.java)
        val overlay = adapter.fromJson("""{"id":5,"name":"Finish","image_url":"http://h/o.png"}""")!!
        // image_url fills the third property, and dynamic defaults to false when absent.
        assertEquals(SelfieOverlay(5, "Finish", "http://h/o.png", dynamic = false), overlay)
        assertTrue(adapter.toJson(overlay).contains("\"image_url\":\"http://h/o.png\""))

        val types = moshi.adapter(SelfieOverlayType::class.java)
        assertEquals(SelfieOverlayType.TRACX, types.fromJson("\"tracx\""))
        // Enum constants are read and written by their lower-case API names.
        assertEquals("\"juichmoment\"", types.toJson(SelfieOverlayType.JUICHMOMENT))
    }

    @Test
    fun userTokenReadsTheSportIdDates() {
        val token = moshi.adapter(UserToken::class.java).fromJson(
            """{"api_token":{"first":"abc","second":"def"},"user":{"id":9,"first_name":"Bo","last_name":"Li",
               "date_of_birth":"1990-02-03T00:00:00Z","email":"bo@example.com","country":"NLD","gender":"MALE","avatar":{},"age":34}}"""
        )!!
        assertEquals("abc", token.api_token!!.first)
        // Compared as instants, so the zone the adapter gives the birth date doesn't matter.
        assertEquals(ZonedDateTime.of(1990, 2, 3, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(), token.user.dateOfBirth!!.toInstant())
        assertEquals(Gender.MALE, token.user.gender)
    }

    @Test
    fun datesAreReadWithTheirOffsetAndWrittenInUtc() {
        val adapter = ZonedDateTimeAdapter()
        val time = adapter.fromJson("2024-05-01T06:00:00+08:00")!!
        // 06:00 at +08:00 is 22:00 UTC on the previous day.
        assertEquals(ZonedDateTime.of(2024, 4, 30, 22, 0, 0, 0, ZoneOffset.UTC).toInstant(), time.toInstant())
        // Written back in UTC with the Z suffix, not with the original offset.
        assertEquals("2024-04-30T22:00:00Z", adapter.toJson(time))
        // A time without offset fails with the parser's own exception, not a JsonDataException.
        assertThrows(DateTimeParseException::class.java) { adapter.fromJson("2024-05-01T06:00:00") }

        val range = moshi.adapter(DateRange::class.java).fromJson("""{"start":"2024-05-01T00:00:00Z"}""")!!
        // A missing end is read as null and returned as the second of the two dates.
        assertEquals(listOf(range.start, null), range.getRangeDates())
    }

    @Test
    fun positionsAreLatLngArraysInsideGeoJson() {
        val positions = moshi.adapter(Position::class.java)
        // Two numbers fill the first two fields and leave the third null.
        assertEquals(Position(52.1, 4.3, null), positions.fromJson("[52.1,4.3]"))
        // A third number fills the third field; any further numbers are dropped, e.g. 9.9 here.
        assertEquals(Position(52.1, 4.3, 2.0), positions.fromJson("[52.1,4.3,2.0,9.9]"))
        // A null third field is left out when writing.
        assertEquals("[52.1,4.3]", positions.toJson(Position(52.1, 4.3)))
        // Fewer than two numbers fail.
        assertThrows(JsonDataException::class.java) { positions.fromJson("[52.1]") }

        val features = moshi.adapter(FeatureCollection::class.java)
        val route = features.fromJson(
            """{"type":"FeatureCollection","features":[
               {"type":"Feature","geometry":{"type":"LineString","coordinates":[[52.0,4.0],[52.1,4.1]]},"properties":{"name":"route"}},
               {"type":"Feature","geometry":{"type":"Point","coordinates":[52.2,4.2,1.0]},"properties":null}]}"""
        )!!
        // The geometry's type picks the class: LineString takes a list of positions, Point a
        // single one.
        assertEquals(LineString(listOf(Position(52.0, 4.0), Position(52.1, 4.1))), route.features[0].geometry)
        assertEquals(mapOf("name" to "route"), route.features[0].properties)
        // A feature whose properties are null in the JSON still reads.
        assertEquals(Point(Position(52.2, 4.2, 1.0)), route.features[1].geometry)
        // The whole collection survives writing and reading again unchanged.
        assertEquals(route, features.fromJson(features.toJson(route)))
        assertThrows(JsonDataException::class.java) {
            // An unknown geometry type fails instead of being skipped.
            features.fromJson("""{"type":"FeatureCollection","features":[{"type":"Feature","geometry":{"type":"Circle","coordinates":[]}}]}""")
        }
    }

    companion object {
        /**
         * Finished, started 08:00 and finished 11:30:15 at +02:00, so 3:30:15 elapsed over 42195
         * m, position 12, followed and trackable.
         */
        val PARTICIPANT = """{"id":7,"first_name":"Anna","last_name":"van Dijk","chip_code":"C7","start_number":"101",
            "start":"2024-05-01T08:00:00+02:00","ranking_start":null,"finish_time":"2024-05-01T11:30:15+02:00",
            "race_id":3,"race_distance":42195.0,"current_position":12,"gender":"FEMALE","state":"FINISHED",
            "positions":{"overall_position":12,"gender_position":3},"speed":3.3,"is_following":true,
            "is_linked_participant":false,"splits":[{"progress":0.5}],"profile":{"image_url":null,"can_be_tracked":true},
            "event":{"id":1,"name":"City Marathon"},
            "race":{"id":3,"name":"Marathon","start":"2024-05-01T08:00:00+02:00","distance":42195.0,"state":"AFTER","registration_url":null},
            "last_passing":{"time":"2024-05-01T11:30:15+02:00","distance":42195.0},"order":1}"""
    }
}
