/*
 * Gathers app-wide helpers in one singleton: locale lookup, meal-slot and record-name mapping,
 * JSON conversion, resource lookup by name, hashing, AES decryption, and bitmap scaling and
 * encoding. Its shared state is the volatile locale override and the late-set input provider. Most
 * locale getters read locale2, which falls back to the device locale while no override is set.
 * Every JSON helper goes through the single modelGSON instance. decodeBitmapFromUri loads and
 * shrinks an image off the main thread, and its result can be handed to prepareBitmap for Base64
 * JPEG text; many other functions are aliases that delegate to one implementation under another
 * name.
 */
package diet.dietai.core.common.utils

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Base64

import androidx.core.graphics.scale
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.WeightRecord

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import diet.dietai.core.common.enums.MealTypeEnum

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Modifier
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalTime
import java.util.Locale
import java.util.UUID

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.SecretKeySpec

import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import input.BaseInputProvider
import input.crashlytics

object AppUtils {
    /**
     * Pool of 62 letters and digits that generateId draws from.
     */
    private val alphanumericChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    private val hexChars = "0123456789ABCDEF".toCharArray()

    /**
     * Override set from outside; volatile so a write on one thread is seen by readers on others,
     * and null means use the device default.
     */
    @Volatile
    var locale: Locale? = null

    /**
     * reportException and appContext check isInitialized before use, but getInputProvider and the
     * inputProvider getter throw if it is still unset.
     */
    lateinit var baseInputProvider: BaseInputProvider

    val country2: String
        get() = locale2.country

    val language2: String
        get() = locale2.language

    /**
     * While no override is set this reads Locale.getDefault() on every call, so a device locale
     * change is picked up.
     */
    val locale2: Locale
        get() = locale ?: Locale.getDefault()

    /**
     * Rounds the value to a multiple of 5, going up to the next one
     * when it lies more than 2.5 above the lower one.
     */
    fun roundToNearestFive(value: Double): Int {
        // Walks down from value/5 to the first multiple of 5 strictly below value; 12.6 gives
        // candidate 10 and, being above 12.5, returns 15, while 12.5 returns 10, and 10.0 skips
        // 10, lands on 5 and returns 10 since 10 > 7.5.
        for (base in (value / 5).toInt() downTo 0) {
            val candidate = base * 5
            if (value > candidate) {
                return if (value > candidate + 2.5) {
                    (base + 1) * 5
                } else {
                    candidate
                }
            }
        }
        // Reached for zero or negative values: either no candidate lies below, or for values at or
        // below -5 the range is empty.
        return 0
    }

    /**
     * Decided by hour alone: 5–10 breakfast, 11–15 lunch, 16–22 dinner, and 23:00 through 04:59
     * fall to snack.
     */
    fun mealTypeFor(time: LocalTime): MealTypeEnum =
        when (time.hour) {
            in 5..10 -> MealTypeEnum.BREAKFAST
            in 11..15 -> MealTypeEnum.LUNCH
            in 16..22 -> MealTypeEnum.DINNER
            else -> MealTypeEnum.SNACK
        }

    /**
     * Compares the exact class, so any class not listed, subclasses included, falls through to the
     * KClass's own toString.
     */
    fun recordTypeName(clasz: KClass<*>): String = when (clasz) {
        ExerciseSessionRecord::class -> "ExerciseSessionRecord"
        HeightRecord::class -> "HeightRecord"
        NutritionRecord::class -> "NutritionRecord"
        TotalCaloriesBurnedRecord::class -> "TotalCaloriesBurnedRecord"
        WeightRecord::class -> "WeightRecord"
        HydrationRecord::class -> "HydrationRecord"
        else -> clasz.toString()
    }

    /**
     * Parses with the shared modelGSON, so its date pattern and field rules apply.
     */
    fun <T> parseJson(classVal: Class<T>, value: String): T = modelGSON.fromJson(value, classVal)

    /** parseJson for a type named at the call. */
    inline fun <reified T> parseJson(value: String): T = parseJson(T::class.java, value) as T

    fun getStringResource(context: Context, id: String): String? {
        // getIdentifier returns 0 when no string resource has that name, which the check below
        // turns into null.
        val resourceId = context.resources.getIdentifier(id, "string", context.packageName)
        return if (resourceId > 0) {
            context.getString(resourceId)
        } else {
            null
        }
    }
    fun getDrawableResId(context: Context, id: String): Int? {
        val resourceId = context.resources.getIdentifier(id, "drawable", context.packageName)
        return if (resourceId > 0) resourceId else null
    }

    fun pendingIntentFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 (API 31) a PendingIntent must state its mutability, so
            // FLAG_IMMUTABLE is added only there.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    /**
     * An exception raised before a provider is registered is dropped with no report.
     */
    fun reportException(e: Throwable) {
        if (::baseInputProvider.isInitialized) {
            this.baseInputProvider.crashlytics.recordException(e)
        }
    }

    /**
     * Decodes the Base64 input with default flags, hashes the raw bytes with SHA-256 and returns
     * 64 lowercase hex characters, two per byte; invalid Base64 makes the decode throw, uncaught
     * here.
     */
    fun shortSha256Hash(base64: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(Base64.decode(base64, 0))
        return hashBytes.joinToString("") { byte ->
            "%02x".format(byte)
        }.lowercase()
    }

    fun randomUuid(): String {
        return UUID.randomUUID().toString()
    }

    private fun aesKey(): SecretKeySpec {
        val ks = "YOUR_AES_KEY_16B"
        val sks = SecretKeySpec(ks.toByteArray(charset("UTF8")), "AES")
        return sks
    }

    /**
     * Any name containing "dev" has ".dev" replaced by ".app", so "a.b.dev" becomes "a.b.app",
     * while a name holding "dev" without ".dev" comes back unchanged.
     */
    fun getAppId(context: Context): String {
        var applicationId = context.packageName
        if (applicationId.contains("dev")) {
            applicationId = applicationId.replace(".dev", ".app")
        }

        return applicationId
    }

    /**
     * Returns the plaintext, or null when one of the caught crypto exceptions occurs; other
     * exceptions propagate.
     */
    fun decryptAes(bytesToDecrypt: ByteArray): String? {
        try {
            val aesKey = aesKey()

            // Locking on the Cipher class makes concurrent calls to this method run one at a time.
            synchronized(Cipher::class.java) {
                val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
                cipher.init(Cipher.DECRYPT_MODE, aesKey)

                // decrypt the text
                var decryptPlainText = ByteArray(cipher.getOutputSize(bytesToDecrypt.size))

                // getOutputSize can exceed the real plaintext length once padding is removed, so
                // the buffer's unused tail stays zero-filled.
                var ctLength =
                    cipher.update(bytesToDecrypt, 0, bytesToDecrypt.size, decryptPlainText, 0)
                ctLength += cipher.doFinal(decryptPlainText, ctLength)

                // Bytes are read with the platform default charset; trimming every char at or
                // below a space strips that zero tail, and also any leading or trailing whitespace
                // in the plaintext itself.
                return String(decryptPlainText).trim { it <= ' ' }
            }
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
        } catch (e1: IllegalBlockSizeException) {
            e1.printStackTrace()
        } catch (e1: BadPaddingException) {
            e1.printStackTrace()
        } catch (e1: InvalidKeyException) {
            e1.printStackTrace()
        } catch (e1: NoSuchPaddingException) {
            e1.printStackTrace()
        } catch (e1: NoSuchAlgorithmException) {
            e1.printStackTrace()
        } catch (e1: ShortBufferException) {
            e1.printStackTrace()
        }

        return null
    }

    /**
     * Runs on the IO dispatcher and returns null when decoding yields no bitmap.
     */
    suspend fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        val original = context.contentResolver.openInputStream(uri).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }

        original?.run {
            val maxDim = AppConstants.MAX_IMAGE_UPLOAD_DIMENSION
            // Only images whose larger side exceeds the limit are scaled, the longer side becoming
            // the limit; with a limit of 1000, 4000×2000 has ratio 2 and becomes 1000×500, and a
            // square image takes the else branch to 1000×1000.
            if (width > maxDim || height > maxDim) {
                val ratio = width.toFloat() / height.toFloat()
                val (newWidth, newHeight) = if (ratio > 1) {
                    maxDim to (maxDim / ratio).toInt()
                } else {
                    (maxDim * ratio).toInt() to maxDim
                }
                original.scale(newWidth, newHeight)
            } else {
                original
            }
        }
    }

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which inserts line breaks
     * into the text.
     */
    suspend fun prepareBitmap(bitmap: Bitmap): String = withContext(Dispatchers.IO) {
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val byteArray = bos.toByteArray()
        Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * Naming only STATIC replaces Gson's default exclusion of static and transient fields, so
     * transient fields are serialized too; the date pattern covers java.util.Date both ways.
     */
    val modelGSON: Gson = GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.STATIC)
        .setDateFormat("yyyy-MM-dd")
        .create()


    fun toJson2(o: Any?): String = modelGSON.toJson(o)

    /**
     * Same output as toJson2; both use modelGSON.
     */
    fun toJson(o: Any?): String = modelGSON.toJson(o)

    fun <T> fromJson(classVal: Class<T>, value: String): T = modelGSON.fromJson(value, classVal)

    /** The app's locale: the one set from the store region or settings, else the device's. */
    @JvmName("appLocale")
    fun getLocale(): Locale = locale2

    /**
     * Same value as getLocale, read through locale2.
     */
    fun currentLocale(): Locale = locale2

    /** The same locale as [locale], under the name the billing region check writes. */
    var currentLocale: Locale?
        get() = locale
        set(value) {
            // Writes the shared volatile override, so every getter built on locale2 sees it.
            locale = value
        }

    /**
     * This and the next five functions return locale2's language or country code, which is empty
     * when that locale has none.
     */
    fun getLanguage(): String = locale2.language

    fun getRegion(): String = locale2.country

    fun getCurrentLanguage(): String = locale2.language

    fun getCurrentRegion(): String = locale2.country

    @JvmName("language2Code")
    fun getLanguage2(): String = language2

    @JvmName("country2Code")
    fun getCountry2(): String = country2

    fun getPendingIntentFlags(): Int = pendingIntentFlags()

    /** The same flags under the property name the winback task reads. */
    @get:JvmName("pendingIntentFlagsValue")
    val pendingIntentFlags: Int get() = pendingIntentFlags()

    /**
     * Both names delegate to mealTypeFor.
     */
    fun getMealTypeForTime(time: LocalTime): MealTypeEnum = mealTypeFor(time)

    fun mealTypeFromTime(time: LocalTime): MealTypeEnum = mealTypeFor(time)

    /**
     * Alias of recordTypeName.
     */
    fun retrieveKlassName(clasz: KClass<*>): String = recordTypeName(clasz)

    /** A new random id of 20 letters and digits for a locally created record. */
    fun generateId(): String = (1..20).map { alphanumericChars.random() }.joinToString("")

    /** Room's column form of a string set and of a float map: JSON. */
    fun setToString(set: Set<String>): String = modelGSON.toJson(set)

    /**
     * Written with modelGSON, so the map becomes a JSON object of numbers.
     */
    fun mapToString(map: Map<String, Float>): String = modelGSON.toJson(map)

    fun remindersToJson(reminders: List<*>): String = modelGSON.toJson(reminders)

    /** The provider registered by the app (AppInfoProvider registers itself on construction). */
    var inputProvider: BaseInputProvider
        get() = baseInputProvider
        set(value) {
            // Sets the lateinit provider that reportException and appContext check.
            baseInputProvider = value
        }

    /**
     * Throws if no provider has registered yet, whereas appContext returns null.
     */
    @JvmName("inputProviderOf")
    fun getInputProvider(): BaseInputProvider = baseInputProvider

    /** The application context, null until a provider has registered. */
    val appContext: Context?
        get() = if (::baseInputProvider.isInitialized) baseInputProvider.getAppContext() else null

    /** The store page of this app, to rate it. */
    fun getRateUri(context: Context): Uri = Uri.parse("market://details?id=${getAppId(context)}")
}
