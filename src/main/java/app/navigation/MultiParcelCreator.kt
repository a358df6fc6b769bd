/*
 * Rebuilds objects from an Android Parcel for many unrelated types, using one Parcelable.Creator
 * whose kind number picks the type for both reading and array creation. Kinds 0 to 4, 19, 20 and
 * 22 read their fields directly, in a fixed order that must match the order in which they were
 * written. Kinds 5 to 18 first read a storage tag, then either turn inline bytes into a request
 * object or pass the parcel to ParcelStorage. Kinds 4 and 22 read nested items through other
 * CREATORs on the same parcel, so every read must leave the parcel just past its own object. On
 * read, kind 21, kinds 23 and up and any unlisted kind throw UnsupportedOperationException.
 */
package app.navigation

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.health.platform.client.error.ErrorStatus
import parcelstorage.`ErrorStatus$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.proto.Z0_2
import androidx.health.platform.client.proto.d1_2
import androidx.health.platform.client.proto.e0
import androidx.health.platform.client.proto.f1_2
import androidx.health.platform.client.proto.h1
import androidx.health.platform.client.proto.j1_2
import androidx.health.platform.client.proto.l1_2
import androidx.health.platform.client.proto.m1
import androidx.health.platform.client.proto.n1_2
import androidx.health.platform.client.proto.o1_2
import androidx.health.platform.client.proto.q1_2
import androidx.health.platform.client.proto.r1_2
import androidx.health.platform.client.proto.t1_2
import androidx.health.platform.client.proto.v1_2
import androidx.health.platform.client.proto.r
import androidx.health.platform.client.proto.s
import androidx.health.platform.client.proto.t
import androidx.health.platform.client.proto.u
import androidx.health.platform.client.proto.v
import androidx.health.platform.client.proto.w
import androidx.health.platform.client.proto.x
import androidx.health.platform.client.request.AggregateDataRequest
import parcelstorage.`AggregateDataRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.DeleteDataRangeRequest
import parcelstorage.`DeleteDataRangeRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.DeleteDataRequest
import parcelstorage.`DeleteDataRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.GetChangesRequest
import parcelstorage.`GetChangesRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.GetChangesTokenRequest
import parcelstorage.`GetChangesTokenRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.ReadDataRangeRequest
import parcelstorage.`ReadDataRangeRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.ReadDataRequest
import parcelstorage.`ReadDataRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.ReadExerciseRouteRequest
import parcelstorage.`ReadExerciseRouteRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.RegisterForDataNotificationsRequest
import parcelstorage.`RegisterForDataNotificationsRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.RequestContext
import parcelstorage.`RequestContext$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.UnregisterFromDataNotificationsRequest
import parcelstorage.`UnregisterFromDataNotificationsRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.UpsertDataRequest
import parcelstorage.`UpsertDataRequest$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.request.UpsertExerciseRouteRequest
import parcelstorage.`UpsertExerciseRouteRequest$special$$inlined$newCreator$connect_client_release$1$1`

import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.ClearTokenRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

import activityresult.IntentResult
import activityresult.IntentSenderRequest
import errorstatus.ErrorStatusFactory
import parcelstorage.ParcelStorage
import safeparcel.FieldReader

import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.StepMainScreenParams
import diet.dietai.domain.model.WebviewScreenParams
import diet.dietai.network.model.IngredientServingInternal
import diet.dietai.network.model.IngredientWithNutrient
import diet.dietai.network.output.DetectedMealOutput

/**
 * kind is fixed when the creator is built, and both methods branch on it, so one instance reads
 * and allocates for a single type. The kind numbers used in createFromParcel and newArray must
 * stay in step, or a reader would get arrays of a different type than the objects it decodes.
 */
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
  /**
   * Reads from the parcel's current position and returns the object as Any?, so callers must cast
   * it. Nested reads in kinds 4 and 22 depend on each branch consuming exactly the bytes its
   * writer produced.
   */
  override fun createFromParcel(parcel: Parcel): Any? {
    when (kind) {
        0 -> {
            // The int is read only to move past it; the result is always the same SettingsScreen
            // object. Dropping this read would shift every later read in an enclosing parcel by
            // four bytes.
            parcel.readInt()
            return SettingsScreen
        }
        1 -> {
            // The nested params are read with this class's class loader, and the !! turns a
            // written null into a NullPointerException instead of a screen with no params.
            return StepMainScreen(
                    param = parcel.readParcelable<StepMainScreenParams>(StepMainScreen::class.java.classLoader)!!,
                )
        }
        2 -> {
            // Same pattern as kind 1: a required nested parcelable, and a written null fails at
            // the !! rather than producing a screen.
            return WebviewScreen(parcel.readParcelable<WebviewScreenParams>(WebviewScreen::class.java.classLoader)!!)
        }
        3 -> {
            // isDefault is stored as an int, and any nonzero value reads as true. The three reads
            // must stay in this order: int, double, int.
            return IngredientServingInternal(
                        unit = parcel.readInt(),
                        amount = parcel.readDouble(),
                        isDefault = parcel.readInt() != 0,
                    )
        }
        4 -> {
            // Read order is three strings, two doubles, the nested nutrients, the servings and
            // then selectedServing, which is a presence int followed by the value only when that
            // int is nonzero. A null id, name, unit or nutrients fails at its !!.
            return IngredientWithNutrient(
                        id = parcel.readString()!!,
                        name = parcel.readString()!!,
                        unit = parcel.readString()!!,
                        amount = parcel.readDouble(),
                        nutrientsAmount = parcel.readDouble(),
                        nutrients = parcel.readParcelable<AllNutrientsCore>(IngredientWithNutrient::class.java.classLoader)!!,
                        servings = if (parcel.readInt() == 0) null else ArrayList<IngredientServingInternal>().apply {
                            // servings starts with a presence int, where 0 means null, then a
                            // count. For example the ints 1, 2 followed by (3, 1.5, 1) and (4,
                            // 2.0, 0) give two servings, and the second has isDefault false. A
                            // count of 0 or less gives an empty list, not null.
                            repeat(parcel.readInt()) {
                                // Each serving is decoded inline by the kind 3 layout through
                                // IngredientServingInternal.CREATOR, which leaves the parcel right
                                // after that serving so the next one or selectedServing reads
                                // correctly.
                                this.add(IngredientServingInternal.CREATOR.createFromParcel(parcel))
                            }
                        },
                        selectedServing = if (parcel.readInt() == 0) null else parcel.readInt(),
                    )
        }
        // Cases 5 to 18: storage 0 carries the proto bytes inline, storage 1 is read back through the creator.
        5 -> {
            // The tag is the first int for each kind from 5 to 18. Any tag other than 0 or 1
            // throws IllegalArgumentException after only the tag has been read, so a tag of 2
            // gives "Unknown storage: 2".
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        // Parcel.createByteArray gives null when a null array was written, and
                        // this case then returns null instead of an ErrorStatus. The same null
                        // result applies in every kind from 6 to 18.
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = e0.w(bytes)
                            // The first argument is always proto.s(). The second is proto.t() only
                            // when proto.u() returns true, and null otherwise.
                            ErrorStatusFactory.create(proto.s(), when {
                                proto.u() -> {
                                    proto.t()
                                }
                                else -> {
                                    null
                                }
                            })
                        }
                    }
                }
                1 -> {
                    // A new creator instance is passed on each call, and the object returned is
                    // whatever ParcelStorage.readFromStorage produces from the parcel with it.
                    ParcelStorage.readFromStorage(parcel, `ErrorStatus$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        6 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = Z0_2.q(bytes)
                            // The whole decoded message is passed to the constructor unchanged.
                            // Kinds 7, 9 to 14 and 16 follow the same pattern with their own
                            // decoder.
                            AggregateDataRequest(proto)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `AggregateDataRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        7 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = d1_2.q(bytes)
                            DeleteDataRangeRequest(proto)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `DeleteDataRangeRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        8 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = f1_2.v(bytes)
                            // The two accessor results are passed in the order t() then s(), and
                            // the constructor takes them by position.
                            DeleteDataRequest(proto.t(), proto.s())
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `DeleteDataRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        9 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = h1.s(bytes)
                            GetChangesRequest(proto)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `GetChangesRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        10 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = j1_2.t(bytes)
                            GetChangesTokenRequest(proto)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `GetChangesTokenRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        11 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = l1_2.w(bytes)
                            ReadDataRangeRequest(proto)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `ReadDataRangeRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        12 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = m1.q(bytes)
                            ReadDataRequest(proto)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `ReadDataRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        13 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = n1_2.q(bytes)
                            ReadExerciseRouteRequest(proto)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `ReadExerciseRouteRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        14 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = o1_2.q(bytes)
                            RegisterForDataNotificationsRequest(proto)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `RegisterForDataNotificationsRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        15 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = q1_2.z(bytes)
                            // Four accessor values are passed by position in the order u, x, w, v,
                            // so reordering them would silently swap constructor arguments.
                            RequestContext(proto.u(), proto.x(), proto.w(), proto.v())
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `RequestContext$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        16 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = r1_2.q(bytes)
                            UnregisterFromDataNotificationsRequest(proto)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `UnregisterFromDataNotificationsRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        17 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = t1_2.t(bytes)
                            // Only the value from proto.r() reaches the constructor; no other part
                            // of the decoded message is used.
                            UpsertDataRequest(proto.r())
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `UpsertDataRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        18 -> {
            return when (val storage = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    when {
                        bytes == null -> {
                            null
                        }
                        else -> {
                            val proto = v1_2.v(bytes)
                            // The local names show the mapping: the value read first from t() goes
                            // to the second constructor parameter, and s() goes to the first.
                            val sessionUid = proto.t()
                            val exerciseRoute = proto.s()
                            UpsertExerciseRouteRequest(exerciseRoute, sessionUid)
                        }
                    }
                }
                1 -> {
                    ParcelStorage.readFromStorage(parcel, `UpsertExerciseRouteRequest$special$$inlined$newCreator$connect_client_release$1$1`())
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storage")
                }
            }
        }
        19 -> {
            // resultCode is read before the presence int for data, which matches the written
            // order.
            val resultCode = parcel.readInt()
            return IntentResult(
                        resultCode = resultCode,
                        data = when {
                            // A presence int of 0 gives null data. Any other value makes
                            // Intent.CREATOR read the intent inline. For example the ints -1, 0
                            // give IntentResult with resultCode -1 and no data.
                            parcel.readInt() == 0 -> {
                                null
                            }
                            else -> {
                                Intent.CREATOR.createFromParcel(parcel)
                            }
                        },
                    )
        }
        20 -> {
            // The fields are read in order: the intent sender, which is required and fails at !!
            // when null, then an optional fill-in intent, then the two flag ints.
            return IntentSenderRequest(intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                        fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader),
                        flagsMask = parcel.readInt(),
                        flagsValues = parcel.readInt(),
                    )
        }
        // Kind 21 is the only kind that also throws in newArray, so this creator can neither read
        // nor allocate it.
        21 -> throw UnsupportedOperationException("library case 21: the library runs its own copy")
        22 -> {
            // The meal name is required. The ingredients list has no presence flag, so it is never
            // null. A count of 0 or less gives an empty list, and each ingredient is read inline
            // through IngredientWithNutrient.CREATOR.
            return DetectedMealOutput(
                    name = parcel.readString()!!,
                    ingredients = ArrayList<IngredientWithNutrient>().apply {
                        // This count has no presence flag before it. Each ingredient is read using
                        // the full kind 4 layout, so a change to that layout also changes how this
                        // list is read.
                        repeat(parcel.readInt()) {
                            this.add(IngredientWithNutrient.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
        }
        // Cases 23 and up: each field header carries its field id in the low 16 bits.
        23 -> throw UnsupportedOperationException("library case 23: the library runs its own copy")
        // Kinds 24 to 28 throw here in the same way as 23, but newArray still returns arrays for
        // them. As a result these kinds can be allocated but never decoded by this creator.
        24 -> throw UnsupportedOperationException("library case 24: the library runs its own copy")
        25 -> throw UnsupportedOperationException("library case 25: the library runs its own copy")
        26 -> throw UnsupportedOperationException("library case 26: the library runs its own copy")
        27 -> throw UnsupportedOperationException("library case 27: the library runs its own copy")
        28 -> throw UnsupportedOperationException("library case 28: the library runs its own copy")
        else -> throw UnsupportedOperationException("library case else: the library runs its own copy")
    }
  }

  /**
   * Each typed array is cast to Array<Any?> without a compile-time check. JVM arrays are
   * covariant, so the cast succeeds at runtime, but storing an element of another type into the
   * returned array throws ArrayStoreException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> {
    // The branches mirror the kinds in createFromParcel. Every array returned has length size and
    // holds only nulls.
    when (kind) {
        0 -> {
            return arrayOfNulls<SettingsScreen>(size) as Array<Any?>
        }
        1 -> {
            return arrayOfNulls<StepMainScreen>(size) as Array<Any?>
        }
        2 -> {
            return arrayOfNulls<WebviewScreen>(size) as Array<Any?>
        }
        3 -> {
            return arrayOfNulls<IngredientServingInternal>(size) as Array<Any?>
        }
        4 -> {
            return arrayOfNulls<IngredientWithNutrient>(size) as Array<Any?>
        }
        5 -> {
            // For kind 5 the array element type is ErrorStatus, even though a read can return null
            // when the inline bytes were null.
            return arrayOfNulls<ErrorStatus>(size) as Array<Any?>
        }
        6 -> {
            return arrayOfNulls<AggregateDataRequest>(size) as Array<Any?>
        }
        7 -> {
            return arrayOfNulls<DeleteDataRangeRequest>(size) as Array<Any?>
        }
        8 -> {
            return arrayOfNulls<DeleteDataRequest>(size) as Array<Any?>
        }
        9 -> {
            return arrayOfNulls<GetChangesRequest>(size) as Array<Any?>
        }
        10 -> {
            return arrayOfNulls<GetChangesTokenRequest>(size) as Array<Any?>
        }
        11 -> {
            return arrayOfNulls<ReadDataRangeRequest>(size) as Array<Any?>
        }
        12 -> {
            return arrayOfNulls<ReadDataRequest>(size) as Array<Any?>
        }
        13 -> {
            return arrayOfNulls<ReadExerciseRouteRequest>(size) as Array<Any?>
        }
        14 -> {
            return arrayOfNulls<RegisterForDataNotificationsRequest>(size) as Array<Any?>
        }
        15 -> {
            return arrayOfNulls<RequestContext>(size) as Array<Any?>
        }
        16 -> {
            return arrayOfNulls<UnregisterFromDataNotificationsRequest>(size) as Array<Any?>
        }
        17 -> {
            return arrayOfNulls<UpsertDataRequest>(size) as Array<Any?>
        }
        18 -> {
            return arrayOfNulls<UpsertExerciseRouteRequest>(size) as Array<Any?>
        }
        19 -> {
            return arrayOfNulls<IntentResult>(size) as Array<Any?>
        }
        20 -> {
            return arrayOfNulls<IntentSenderRequest>(size) as Array<Any?>
        }
        21 -> throw UnsupportedOperationException("library case 21: the library runs its own copy")
        22 -> {
            // Kind 22 allocates DetectedMealOutput arrays to match its read branch. From kind 23
            // on, reading throws but allocation still succeeds.
            return arrayOfNulls<DetectedMealOutput>(size) as Array<Any?>
        }
        23 -> {
            return arrayOfNulls<AuthorizationRequest>(size) as Array<Any?>
        }
        24 -> {
            // Kinds 24 to 27 each allocate an array of the type named in their branch. None of
            // these kinds has a working read branch.
            return arrayOfNulls<com.google.android.gms.auth.api.identity.b_2>(size) as Array<Any?>
        }
        25 -> {
            return arrayOfNulls<com.google.android.gms.auth.api.identity.h_2>(size) as Array<Any?>
        }
        26 -> {
            return arrayOfNulls<com.google.android.gms.auth.api.identity.i_2>(size) as Array<Any?>
        }
        27 -> {
            return arrayOfNulls<com.google.android.gms.auth.api.identity.j_2>(size) as Array<Any?>
        }
        28 -> {
            return arrayOfNulls<ClearTokenRequest>(size) as Array<Any?>
        }
        else -> {
            // Every kind not listed, including negative values and values above 28, gets an array
            // of this type here. createFromParcel throws for the same kinds.
            return arrayOfNulls<com.google.android.gms.auth.api.identity.l_2>(size) as Array<Any?>
        }
    }
  }
}
