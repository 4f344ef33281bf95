/*
 * Converts a User to and from a JSON object with snake_case keys, handing each field to an adapter
 * fetched from the Moshi instance once, at construction. Reading matches each key against a fixed
 * options table and stores the value in a nullable local. The User is built only after the whole
 * object is consumed, so keys may arrive in any order. id, first_name, last_name and avatar are
 * required, while the other five fields may be null or absent. Writing emits the fields in one
 * fixed order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images
import java.util.Date

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * Order matters: selectName returns the position of the matched key in this list, so the
     * numbered branches in fromJson must stay in step with it; for example "gender" is position 6
     * and "age" is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "first_name", "last_name", "date_of_birth", "email",
        "country", "gender", "avatar", "age"
    )

    /**
     * javaPrimitiveType asks for a non-null long adapter, whereas age below uses javaObjectType so
     * that its value can be null.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    /**
     * One String adapter serves both first_name and last_name.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "first_name")
    private val dateOfBirthAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "date_of_birth")
    /**
     * Shared by email and country, which are both optional strings.
     */
    private val emailAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")
    private val genderAdapter: JsonAdapter<Gender?> =
        moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val avatarAdapter: JsonAdapter<Images> =
        moshi.adapter(Images::class.java, emptySet(), "avatar")
    private val ageAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    override fun fromJson(reader: JsonReader): User {
        var id: Long? = null
        var firstname: String? = null
        var lastname: String? = null
        var dateOfBirth: Date? = null
        var email: String? = null
        var country: String? = null
        var gender: Gender? = null
        var avatar: Images? = null
        var age: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options; both its name and its value are skipped,
                    // so unknown fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A key that is present but null is rejected here with the reader's path in
                    // the error, which is separate from the missing-key error raised at the end.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    firstname = nameAdapter.fromJson(reader)
                    firstname ?: throw Util.unexpectedNull(
                        "first_name",
                        "first_name",
                        reader
                    )
                }
                2 -> {
                    lastname = nameAdapter.fromJson(reader)
                    lastname ?: throw Util.unexpectedNull("last_name", "last_name", reader)
                }
                // Optional fields accept null, and if a key repeats, the last value read wins.
                3 -> dateOfBirth = dateOfBirthAdapter.fromJson(reader)
                4 -> email = emailAdapter.fromJson(reader)
                5 -> country = emailAdapter.fromJson(reader)
                6 -> gender = genderAdapter.fromJson(reader)
                7 -> {
                    avatar = avatarAdapter.fromJson(reader)
                    avatar ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                }
                8 -> age = ageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required local can still be null here only if its key never appeared, because explicit
        // nulls were already rejected; a body without "avatar" fails here with a missing-property
        // error.
        return User(
            id ?: throw Util.missingProperty("id", "id", reader),
            firstname ?: throw Util.missingProperty("first_name", "first_name", reader),
            lastname ?: throw Util.missingProperty("last_name", "last_name", reader),
            dateOfBirth, email, country, gender,
            avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            age
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        // Only a non-null User can be written; nullable values need the adapter wrapped with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("first_name")
        nameAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nameAdapter.toJson(writer, value.lastName)
        writer.name("date_of_birth")
        dateOfBirthAdapter.toJson(writer, value.dateOfBirth)
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.name("country")
        emailAdapter.toJson(writer, value.country)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("avatar")
        avatarAdapter.toJson(writer, value.avatar)
        writer.name("age")
        ageAdapter.toJson(writer, value.age)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
